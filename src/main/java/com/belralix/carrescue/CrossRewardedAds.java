/*
 * Shows a rewarded video for the game and reports its outcome through a CrossCallback. create
 * initializes the ad SDK and then, on the activity's UI thread, builds a new ad, loads it and
 * shows it the moment loading ends. A load or playback error calls error, playing to the end calls
 * complete, and closing the video calls cancelled, so a video watched to the end and then closed
 * can report both complete and cancelled.
 */
package com.belralix.carrescue;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.belralix.carrescue.dialog.CrossCallback;
import com.belralix.carrescue.dialog.CrossPlatformInterface;

public class CrossRewardedAds implements CrossPlatformInterface {
    AndroidLauncher activity;
    private RewardedVideoAd rewardedVideoAd;
    private ProgressDialog progressDialog;
    private final String TAG = "Ok RewardedVideoAd";

    public CrossRewardedAds(AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void create(final CrossCallback callback) {
        AudienceNetworkAds.initialize(activity);
        // Building and loading move to the UI thread through runOnUiThread, whichever thread
        // called create.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardedVideoAd(callback);
            }
        });
    }
    private void loadRewardedVideoAd(final CrossCallback callback) {
        // A new ad object on each call; no loaded ad is kept between requests.
        rewardedVideoAd = new RewardedVideoAd(activity, "YOUR_REWARDED_PLACEMENT_ID");
        // Create a listener for rewarded video ad events
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.error();
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown straight from the load callback, so the caller has no separate show step
                // and each successful load plays at once.
                rewardedVideoAd.show();
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression logged
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded video played to the end
                Log.d(TAG, "Rewarded video completed!");
                callback.complete();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Rewarded video ad closed
                callback.cancelled();
                Log.d(TAG, "Rewarded video ad closed!");
            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
