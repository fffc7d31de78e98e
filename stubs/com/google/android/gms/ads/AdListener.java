// Stand-in for the Google Mobile Ads SDK's (before 20.0) ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * The SDK's listener also has onAdLoaded and onAdFailedToLoad.
	 */
	public void onAdClosed() {
	}
}
