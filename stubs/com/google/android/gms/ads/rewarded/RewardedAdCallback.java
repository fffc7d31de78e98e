// Stand-in for the Google Mobile Ads SDK's (before 20.0) rewarded-ad show callback.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's class also has opened and failed-to-show callbacks.
 */
public abstract class RewardedAdCallback {
	public abstract void onUserEarnedReward(RewardItem reward);

	public void onRewardedAdClosed() {
	}
}
