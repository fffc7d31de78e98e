package com.cydelin.androidAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.UnityPlayer;

@SuppressLint("NewApi")
public class AdMobManager extends Activity {

	private final static String TAG = "Admob";
	private static AdView mAdView;
	private static InterstitialAd mInterstitialAd;
	private static RewardedAd mRewardedAd;
	private static String appId = "YOUR_ADMOB_APP_ID";
	private static String bannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static String interstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	private static String rewardVideoId = "YOUR_ADMOB_REWARD_VIDEO_UNIT_ID";

	private static AdMobManager _adMobManager = null;
	private static Context currentContext = null;
	private static Activity currentActivity = null;

	public static AdMobManager GetInstance(){
		return _adMobManager;
	}

	public static Context GetContext(){
		return currentContext;
	}

	public static Activity GetActivity(){
		return currentActivity;
	}

	/**
	 * Stores the context, activity and instance before building, since InitAdmobBuilder reads
	 * currentContext; _adMob must not be null.
	 */
	public static void InitAdmob(Context _con, Activity _activ, AdMobManager _adMob){
		currentContext = _con;
		currentActivity = _activ;
		_adMobManager = _adMob;

		_adMobManager.InitAdmobBuilder();

	}

	public void InitAdmobBuilder(){
		MobileAds.initialize(currentContext, appId);

		mInterstitialAd = new InterstitialAd(currentContext);
		mInterstitialAd.setAdUnitId(interstitialId);

		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();

		// Closing the interstitial sends the same AdCompleted message as the not-loaded path in
		// ShowInterstitial, so the loading screen continues either way.
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				//Tell the game the ad is done
				UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
				CacheInterstitial();
			}
		});

		// Start loading the ad now so that it is ready when it is shown.
		mInterstitialAd.loadAd(adRequest);
		CacheRewardVideo();

		// The banner goes at the bottom centre of the game's screen.
		GetActivity().runOnUiThread( new Runnable() {
			   @Override
			   public void run()
			   {
					mAdView = new AdView(currentActivity);
					mAdView.setAdSize(AdSize.BANNER);
					mAdView.setAdUnitId(bannerId);
					currentActivity.addContentView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			   }
		 });

	}

	public static void ShowBanner(){
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	public static void HideBanner(){
		// Does nothing while no banner view exists.
		if(mAdView != null){
			mAdView.destroy();
		}
	}
	public static void CacheInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static void ShowInterstitial() {
		// Needs InitAdmob first, or GetActivity() is null; the interstitial is checked and shown
		// on the UI thread.
		GetActivity().runOnUiThread( new Runnable() {
			   @Override
			   public void run()
			   {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						//No ad loaded, tell the game to go on
						UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
					}
			   }
		 });

	}

	// A rewarded ad is shown once, so each video gets a new one.
	private static void CacheRewardVideo() {
		mRewardedAd = new RewardedAd(currentContext, rewardVideoId);
		mRewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {});
	}

	public static void ShowRewardVideo() {
		GetActivity().runOnUiThread( new Runnable() {
			   @Override
			   public void run()
			   {
					if (mRewardedAd.isLoaded()) {
						mRewardedAd.show(GetActivity(), new RewardedAdCallback() {
							@Override
							public void onUserEarnedReward(RewardItem reward) {
								Log.d(TAG, "onUserEarnedReward: " + reward.getAmount());
							}

							@Override
							public void onRewardedAdClosed() {
								//Tell the game the ad is done
								UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
								CacheRewardVideo();
							}
						});
					} else {
						//No ad loaded, tell the game to go on
						UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
					}
			   }
		 });
	}
	//Pause AdMobBanner
	public void AdMobPause(){
		// Pause and resume do nothing while no banner view exists.
		if(mAdView != null){
			mAdView.pause();
		}
	}
	//Resume AdMobBanner
	public void AdMobResume(){
		if(mAdView != null){
			mAdView.resume();
		}
	}
	public void AdMobDestroy(){
		if(mAdView != null){
			mAdView.destroy();
		}
	}
}
