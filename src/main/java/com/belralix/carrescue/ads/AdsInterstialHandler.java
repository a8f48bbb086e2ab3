/*
 * Lets shared code ask the platform to start showing an interstitial ad.
 */
package com.belralix.carrescue.ads;

public interface AdsInterstialHandler {
    public void startShowAds();
}
