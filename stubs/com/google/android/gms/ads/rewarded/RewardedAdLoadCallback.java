// Stand-in for the Google Mobile Ads SDK's (before 20.0) rewarded-ad load callback.
package com.google.android.gms.ads.rewarded;

/**
 * Empty; the SDK's class has loaded and failed-to-load callbacks.
 */
public abstract class RewardedAdLoadCallback {
}
