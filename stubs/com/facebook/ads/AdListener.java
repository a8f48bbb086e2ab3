// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

/**
 * What every ad reports, whatever its kind.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
