/*
 * Robolectric tests that drive AdMobManager's static calls against the logging ad stubs and
 * compare the calls logged under each tag with the expected order. A fresh activity is built for
 * each test, and InitAdmob is called with it before the test runs. The interstitial and rewarded
 * stubs only become loaded when the main looper is idled, so where each idle falls decides which
 * show finds an ad. The Unity tag holds the messages sent to the game.
 */
package com.cydelin.androidAdapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
	/**
	 * The message the game is expected to get each time an ad closes or when none is ready to
	 * show; AdapterManagerTest imports it as well.
	 */
	static final String DONE = "Loading Screen.AdCompleted(true)";
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdMobManager adMob = new AdMobManager();

	/**
	 * Returns only the message texts logged under the tag, oldest first; Robolectric clears these
	 * logs between tests, so each test starts with none.
	 */
	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Before
	public void initAdmob() {
		AdMobManager.InitAdmob(activity, activity, adMob);
	}

	@Test
	public void interstitialShowsTheLoadedAdReleasesTheGameWhenNoneIsLoadedAndCachesTheNext() {
		shadowOf(Looper.getMainLooper()).idle();
		// This call finds the ad loaded by the idle above, so it logs show, the close sends DONE,
		// and a new loadAd follows.
		AdMobManager.ShowInterstitial();
		// The new load is still queued on the looper, so nothing is shown and only DONE is sent.
		AdMobManager.ShowInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		// This logs a third loadAd even though the idle above has already loaded an ad.
		AdMobManager.CacheInterstitial();
		AdMobManager.ShowInterstitial();
		String load = "loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID", show = "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		assertEquals(asList(load, show, load, load, show, load), log("InterstitialAd"));
		assertEquals(asList(DONE, DONE, DONE), log("Unity"));
	}

	@Test
	public void theBannerSitsAtTheBottomAndIsLoadedPausedResumedAndDestroyed() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the content view's first child, added during InitAdmob.
		AdView banner = (AdView) content.getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		AdMobManager.ShowBanner();
		adMob.AdMobPause();
		adMob.AdMobResume();
		// The log is expected to end in destroy, so hiding removes the banner rather than only
		// pausing it.
		AdMobManager.HideBanner();
		assertEquals(asList("setAdSize 320x50", "setAdUnitId YOUR_ADMOB_BANNER_UNIT_ID", "loadAd", "pause", "resume", "destroy"),
				log("AdView"));
	}

	@Test
	public void rewardVideoEarnsItsRewardThenReleasesTheGameAtOnceUntilTheNextHasLoaded() {
		shadowOf(Looper.getMainLooper()).idle();
		// The video loaded by the idle plays: reward 1 is logged under Admob, DONE is sent, and a
		// reload starts.
		AdMobManager.ShowRewardVideo();
		assertEquals(asList("onUserEarnedReward: 1"), log("Admob"));
		// That reload has not run yet, so DONE is sent at once with no show logged.
		AdMobManager.ShowRewardVideo();
		assertEquals(asList(DONE, DONE), log("Unity"));
		shadowOf(Looper.getMainLooper()).idle();
		// After the idle the video is ready again, so this call shows it and starts the fifth
		// loadAd.
		AdMobManager.ShowRewardVideo();
		assertEquals(asList("loadAd YOUR_ADMOB_REWARD_VIDEO_UNIT_ID", "show YOUR_ADMOB_REWARD_VIDEO_UNIT_ID",
				"loadAd YOUR_ADMOB_REWARD_VIDEO_UNIT_ID", "show YOUR_ADMOB_REWARD_VIDEO_UNIT_ID",
				"loadAd YOUR_ADMOB_REWARD_VIDEO_UNIT_ID"), log("RewardedAd"));
	}
}
