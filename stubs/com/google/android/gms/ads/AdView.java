// Stand-in for the Google Mobile Ads SDK's (before 20.0) banner view: no ad service is here,
// so it shows nothing and logs each call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		Log.d(TAG, "setAdSize " + adSize);
	}

	public void setAdUnitId(String adUnitId) {
		Log.d(TAG, "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
