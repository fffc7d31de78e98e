// Stand-in for the Unity Ads 3.x SDK: no ad service is here; initialize makes one ad ready,
// show plays it to the end, and each step is logged.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	/**
	 * Only COMPLETED exists here; the SDK also has ERROR and SKIPPED.
	 */
	public enum FinishState { COMPLETED }

	public enum UnityAdsError { INTERNAL_ERROR }

	private static final String TAG = "UnityAdsSdk";
	private static final String PLACEMENT = "video";
	private static IUnityAdsListener listener;
	private static boolean ready;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
		Log.d(TAG, "initialize " + gameId);
		listener = adsListener;
		ready = true;
		// Ready is reported inside initialize itself; the SDK reports it later, once an ad has
		// loaded.
		listener.onUnityAdsReady(PLACEMENT);
	}

	public static boolean isReady() {
		return ready;
	}

	public static void show(Activity activity) {
		Log.d(TAG, "show " + PLACEMENT);
		ready = false;
		listener.onUnityAdsStart(PLACEMENT);
		listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
