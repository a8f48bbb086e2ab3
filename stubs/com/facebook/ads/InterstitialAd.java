// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad: when shown it reports displayed, then dismissed.
 */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void played(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
