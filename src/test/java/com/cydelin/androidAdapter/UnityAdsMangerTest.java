package com.cydelin.androidAdapter;

import static com.cydelin.androidAdapter.AdMobManagerTest.DONE;
import static com.cydelin.androidAdapter.AdMobManagerTest.log;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsMangerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Before
	public void initUnityAds() {
		UnityAdsManger.InitUnityAds(activity, activity, new UnityAdsManger());
	}

	@Test
	public void showsTheReadyAdThenReleasesTheGameAtOnceWhenNoneIsReady() {
		UnityAdsManger.ShowUnityAd();
		assertEquals(asList("onUnityAdsReady: video", "onUnityAdsStart: video", "onUnityAdsFinish: video - COMPLETED"),
				log("UnityAds"));
		assertEquals(asList(DONE), log("Unity"));

		UnityAdsManger.ShowUnityAd();
		assertEquals(3, log("UnityAds").size());
		assertEquals(asList(DONE, DONE), log("Unity"));
	}

	@Test
	public void anErrorReleasesTheGame() {
		UnityAdsManger.GetInstance().onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "no fill");
		assertEquals(asList(DONE), log("Unity"));
	}
}
