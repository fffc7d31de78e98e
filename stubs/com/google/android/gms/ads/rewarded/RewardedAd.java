// Stand-in for the Google Mobile Ads SDK's (before 20.0) rewarded ad: no ad service is here;
// loadAd loads one video on the main thread's next turn, and show plays it, earns its reward
// and closes it. Each step is logged.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	private static final String TAG = "RewardedAd";
	private final String adUnitId;
	private boolean loaded;

	public RewardedAd(Context context, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
		Log.d(TAG, "loadAd " + adUnitId);
		// The callback is never called; the SDK reports a load or a failure to it.
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show(Activity activity, RewardedAdCallback callback) {
		Log.d(TAG, "show " + adUnitId);
		loaded = false;
		// The amount is always 1.
		callback.onUserEarnedReward(() -> 1);
		callback.onRewardedAdClosed();
	}
}
