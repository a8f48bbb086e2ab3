/*
 * Starts the libGDX game inside a full-screen Android activity and serves interstitial ads for it.
 * onCreate builds MainGame with this activity as its interstitial handler and a CrossRewardedAds
 * for rewarded videos, then requests a first interstitial. A call to startShowAds posts a message
 * to handler2, which runs showInterstitial on the thread that built the activity. Each show
 * attempt starts a three-second timer that then loads a fresh interstitial into the shared
 * interstitialAd field.
 */
package com.belralix.carrescue;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.belralix.carrescue.ads.AdsInterstialHandler;
import com.belralix.carrescue.permission.BeginRuntimePermission;

public class AndroidLauncher extends AndroidApplication implements AdsInterstialHandler {

	/**
	 * Replaced by every requestNewInterstitial call; showInterstitial only shows it once the SDK
	 * reports it loaded.
	 */
	InterstitialAd interstitialAd;

	private BeginRuntimePermission runtimePermission;

	CountDownTimer timer;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);
		// Do the stuff that initialize() would do for you
		layout.addView(initializeForView(new MainGame(this, new CrossRewardedAds(this) ), config));
		AudienceNetworkAds.initialize(this);
		setContentView(layout);
		// The first interstitial is requested at launch, so one may be ready by the first
		// startShowAds call.
		requestNewInterstitial();


	}

	private void requestNewInterstitial() {
		try {
			interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
			interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
					// Interstitial displayed callback
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// Interstitial dismissed callback
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					// Ad error callback
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Interstitial ad is loaded and ready to be displayed
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
				}
			}).build());
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public void showInterstitial() {
		try {
			if (interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// Runs whether or not an ad was shown: after 3000 ms, with empty ticks every 1000 ms, a
		// new interstitial is requested.
		timer = new CountDownTimer(3000,1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}
			@Override
			public void onFinish() {
				requestNewInterstitial();
			}
		}.start();
	}

	/**
	 * The message code handler2 acts on; it ignores any other code.
	 */
	private final int START_SHOW = 1;


	@Override
	public void startShowAds() {
		handler2.sendEmptyMessage(START_SHOW);
	}

	/**
	 * Created with the no-argument constructor while the activity is built, so it handles messages
	 * on that thread's looper.
	 */
	Handler handler2 = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == START_SHOW) {
				showInterstitial();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
