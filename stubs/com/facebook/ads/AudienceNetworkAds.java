// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Starts the ad SDK. The stand-in has nothing to start; it only knows whether the device is online,
 * which decides whether a load succeeds.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
