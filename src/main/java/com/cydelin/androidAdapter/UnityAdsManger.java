package com.cydelin.androidAdapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityAdsManger implements IUnityAdsListener{

	private final static String TAG = "UnityAds";
	private static final String GameId = "YOUR_UNITY_GAME_ID";
	private static final Boolean DebugMode = false;

	private static UnityAdsManger _unityAdsManager = null;
	private static Context currentContext = null;
	private static Activity currentActivity = null;

	public static UnityAdsManger GetInstance(){
		return _unityAdsManager;
	}

	public static Context GetContext(){
		return currentContext;
	}

	public static Activity GetActivity(){
		return currentActivity;
	}

	/**
	 * _unityAdsManager is set before initialize because the listener is read back through
	 * GetInstance(); a null _unityAds passes null as the listener.
	 */
	public static void InitUnityAds(Context _con, Activity _activ, UnityAdsManger _unityAds){
		currentContext = _con;
		currentActivity = _activ;
		_unityAdsManager = _unityAds;

		// Initializing the Unity Ads SDK.
		UnityAds.initialize(currentActivity, GameId, UnityAdsManger.GetInstance(), DebugMode);

	}

	public static void ShowUnityAd() {
		// When nothing is ready, the game is released at once instead of waiting for a finish
		// callback.
		if (UnityAds.isReady()) {
			UnityAds.show(currentActivity);
		}else{
			//No ad ready, tell the game to go on
			UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
		}

	}

	// Implement the IUnityAdsListener interface methods:
	@Override
	public void onUnityAdsReady(final String zoneId) {
		// Called when an ad is ready to show.
		Log.d(TAG, "onUnityAdsReady: " + zoneId);
	}

	@Override
	public void onUnityAdsStart(String zoneId) {
		// Called when a user starts to watch an ad.
		Log.d(TAG, "onUnityAdsStart: " + zoneId);

	}

	/**
	 * Sends AdCompleted whatever finishState is, so any ending lets the game continue.
	 */
	@Override
	public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
		// Called when an ad is completed.
		Log.d(TAG, "onUnityAdsFinish: " + zoneId + " - " + finishState);
		//Tell the game the ad is done
		UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");

	}

	/**
	 * Errors release the game too, so a failed ad does not hold the loading screen.
	 */
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		// Called when a Unity Ads service error occurs.
		Log.d(TAG, "onUnityAdsError: " + error + " - " + message);
		//Tell the game to go on
		UnityPlayer.UnitySendMessage("Loading Screen", "AdCompleted", "true");
	}
}
