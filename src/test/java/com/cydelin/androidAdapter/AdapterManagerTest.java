/*
 * Robolectric tests for AdapterManager's static calls. They check how ShowAdInterstitial routes to
 * Unity Ads or AdMob, the share chooser that NativeShare starts, and what each button of the
 * rate-us dialog does. InitAdapterManager is called with a fresh activity before every test, and
 * each ad test also initialises the ad manager it needs. Results are read from the logs collected
 * by AdMobManagerTest.log and from the intents Robolectric records as started.
 */
package com.cydelin.androidAdapter;

import static com.cydelin.androidAdapter.AdMobManagerTest.DONE;
import static com.cydelin.androidAdapter.AdMobManagerTest.log;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdapterManagerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Before
	public void initAdapterManager() {
		AdapterManager.InitAdapterManager(activity, activity, new AdapterManager());
	}

	@Test
	public void unityAdsShowTheReadyAdThenReleaseTheGameAtOnceWhenNoneIsReadyOrOnAnError() {
		// The stub makes its one ad ready inside InitUnityAds, so the show below plays it at once.
		UnityAdsManger.InitUnityAds(activity, activity, new UnityAdsManger());
		AdapterManager.ShowAdInterstitial(true);
		// These lines come from UnityAdsManger's listener under the UnityAds tag. The stub SDK
		// logs under UnityAdsSdk, so its own lines are not counted here.
		assertEquals(asList("onUnityAdsReady: video", "onUnityAdsStart: video", "onUnityAdsFinish: video - COMPLETED"),
				log("UnityAds"));
		assertEquals(asList(DONE), log("Unity"));
		// The stub's only ad is used up, so this call shows nothing: the UnityAds log stays at
		// three lines and only DONE is sent.
		AdapterManager.ShowAdInterstitial(true);
		assertEquals(3, log("UnityAds").size());
		// An error reported through the listener is expected to send DONE as well, which makes the
		// third one.
		UnityAdsManger.GetInstance().onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "no fill");
		assertEquals(asList(DONE, DONE, DONE), log("Unity"));
	}

	@Test
	public void showAdInterstitialFalseGoesToAdMob() {
		AdMobManager.InitAdmob(activity, activity, new AdMobManager());
		shadowOf(Looper.getMainLooper()).idle();
		AdapterManager.ShowAdInterstitial(false);
		// Index 0 is the loadAd started by InitAdmob. Index 1 shows that the ad loaded by the idle
		// was then shown.
		assertEquals("show YOUR_ADMOB_INTERSTITIAL_UNIT_ID", log("InterstitialAd").get(1));
	}

	@Test
	public void nativeShareOffersTheStoreLinkAsText() {
		AdapterManager.NativeShare();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The ACTION_SEND text intent is expected to be wrapped in a chooser, so it is read back
		// from the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Mad Fist", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Check out this awesome game : https://play.google.com/store/apps/details?id=com.example.sharedapp",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Opens the dialog and checks that the first child of its content holds the message, Rate and
	 * No, thanks, in that order. It returns that group so tests can click child 1 or 2.
	 */
	private ViewGroup showRateUs() {
		AdapterManager.ShowRateUs();
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup buttons = (ViewGroup) content.getChildAt(0);
		assertEquals(asList("If you enjoy playing Street Muscle 3D, please take a moment to rate it. Thanks for your support!",
				"Rate", "No, thanks"), asList(text(buttons, 0), text(buttons, 1), text(buttons, 2)));
		return buttons;
	}

	private static String text(ViewGroup group, int index) {
		return ((TextView) group.getChildAt(index)).getText().toString();
	}

	@Test
	public void rateOpensTheStoreTellsTheGameAndDismisses() {
		showRateUs().getChildAt(1).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), market.getData());
		// The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, so any added flag fails this test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, market.getFlags());
		assertEquals(asList("AdmobRateUS.OnRateUsTrue(true)"), log("Unity"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateOpensTheWebStoreWithoutAStoreApp() {
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		// Only the web URL resolves to an activity. With checkActivities(true), starting an intent
		// that does not resolve throws, so the market: intent fails and the manager is expected to
		// fall back to the http link.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(activity.getApplication()).checkActivities(true);

		showRateUs().getChildAt(1).performClick();
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
		assertEquals(asList("AdmobRateUS.OnRateUsTrue(true)"), log("Unity"));
	}

	@Test
	public void noThanksOnlyDismisses() {
		// Declining is expected to start nothing and send the game no message; it only closes the
		// dialog.
		showRateUs().getChildAt(2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(asList(), log("Unity"));
	}
}
