/*
 * Runs a typical sequence of game calls once through all three managers and the stubs, with no
 * assertions. All managers are initialised before the first idle, so their first ad loads complete
 * together. Each started intent is printed afterwards, along with the inner intent when it is a
 * share chooser.
 */
package com.cydelin.androidAdapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's calls, in order; prints the log and what Android was asked to start. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
	@Test
	public void play() {
		// This is set before the activity is built, so the log lines from setup and init are
		// printed too.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdapterManager.InitAdapterManager(activity, activity, new AdapterManager());
		AdMobManager.InitAdmob(activity, activity, new AdMobManager());
		UnityAdsManger.InitUnityAds(activity, activity, new UnityAdsManger());

		shadowOf(Looper.getMainLooper()).idle(); // the ads load
		AdMobManager.ShowBanner();
		AdMobManager.HideBanner();
		// One idle has run, so this shows the loaded interstitial; its reload needs the next idle.
		AdapterManager.ShowAdInterstitial(false);
		// The cache request and the idle after it make the second AdMob interstitial at 231 find
		// an ad.
		AdMobManager.CacheInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		AdapterManager.ShowAdInterstitial(false);
		AdapterManager.ShowAdInterstitial(true);
		AdMobManager.ShowRewardVideo();
		AdapterManager.NativeShare();
		AdapterManager.ShowRateUs();
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick(); // Rate

		// getNextStartedActivity removes each intent it returns, so the loop stops at null once
		// all have been printed.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			// Only the share chooser carries EXTRA_INTENT; the store intent gives null here.
			Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("started: " + intent.toUri(0) + (shared == null ? "" : " sharing " + shared.toUri(0)));
		}
	}
}
