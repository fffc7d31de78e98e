// Stand-in for the Google Mobile Ads SDK's (before 20.0) reward.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's interface also has getType().
 */
public interface RewardItem {
	int getAmount();
}
