/*
 * Checks under Robolectric how the launcher activity hosts the game. The activity must hand the
 * game itself as the interstitial handler and a CrossRewardedAds as the rewarded-video interface.
 * An interstitial asked for from another thread must be shown once the main looper runs, and a
 * freshly loaded one must replace it a few seconds later. A rewarded video must report complete
 * then cancelled, or only error when the device has no network.
 */
package com.belralix.carrescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belralix.carrescue.dialog.CrossCallback;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    AndroidLauncher activity;

    @Before
    public void startLauncher() {
        // Building and creating the activity runs its onCreate, so the game and the first
        // interstitial exist before each test.
        activity = Robolectric.buildActivity(AndroidLauncher.class).create().get();
    }

    @Test
    public void launcherHostsTheGameAndShowsInterstitialsFromAnyThread() throws Exception {
        MainGame game = (MainGame) activity.getApplicationListener();
        assertSame(activity, game.adsInterstialHandler);
        assertTrue(game.crossPlatformInterface instanceof CrossRewardedAds);
        InterstitialAd first = activity.interstitialAd;
        assertTrue(first.isAdLoaded());

        // The call comes from a plain thread, as it would from the game thread; join makes sure it
        // has returned before the main looper is drained.
        Thread gameThread = new Thread(activity::startShowAds);
        gameThread.start();
        gameThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the loaded interstitial was shown", first.isAdLoaded());

        // Advancing the main looper's clock by 3.1 s runs work delayed up to then; by that time
        // the test expects a new interstitial object that has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNotSame(first, activity.interstitialAd);
        assertTrue(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void rewardedVideoCompletesOrReportsAFailedLoad() {
        List<String> calls = new ArrayList<>();
        CrossCallback callback = new CrossCallback() {
            @Override
            public void complete() {
                calls.add("complete");
            }

            @Override
            public void cancelled() {
                calls.add("cancelled");
            }

            @Override
            public void error() {
                calls.add("error");
            }
        };
        new CrossRewardedAds(activity).create(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete", "cancelled"), calls);

        calls.clear();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline; the test then expects
        // error alone, with no complete or cancelled.
        shadowOf(manager).setActiveNetworkInfo(null);
        new CrossRewardedAds(activity).create(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), calls);
    }
}
