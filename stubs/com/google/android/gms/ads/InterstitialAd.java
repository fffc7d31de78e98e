// Stand-in for the Google Mobile Ads SDK's (before 20.0) interstitial: no ad service is here;
// loadAd loads one ad on the main thread's next turn, and show shows it and the user closes it
// at once. Each step is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd " + adUnitId);
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Logs, shows and closes even when nothing is loaded, unlike the SDK, which shows nothing
	 * then.
	 */
	public void show() {
		Log.d(TAG, "show " + adUnitId);
		loaded = false;
		adListener.onAdClosed();
	}
}
