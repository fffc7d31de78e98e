/*
 * Keeps the context and activity handed over by InitAdapterManager in static fields, and uses them
 * to serve calls from the game. It passes interstitial requests to either UnityAdsManger or
 * AdMobManager, opens a share chooser, and shows a rate dialog. The share and rate work is posted
 * to the activity's UI thread, so InitAdapterManager must run first.
 */
package com.cydelin.androidAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class AdapterManager {

	private static AdapterManager mAdapterManager = null;

	private static Context currentContext = null;
	private static Activity currentActivity = null;

	public static AdapterManager GetInstance(){
		return mAdapterManager;
	}

	public static Context GetContext(){
		return currentContext;
	}

	public static Activity GetActivity(){
		return currentActivity;
	}

	/**
	 * Only stores its arguments. Until this runs, GetActivity and GetContext return null, and
	 * NativeShare and ShowRateUs would fail on their first call to them.
	 */
	public static void InitAdapterManager(Context _con, Activity _activ, AdapterManager _adapterManager){
		currentContext = _con;
		currentActivity = _activ;
		mAdapterManager = _adapterManager;
	}

	/**
	 * true goes to UnityAdsManger.ShowUnityAd and false to AdMobManager.ShowInterstitial. Both
	 * send "AdCompleted" to "Loading Screen" when no ad is ready, so the game still moves on.
	 */
	public static void ShowAdInterstitial(boolean isUnity){
		if(isUnity){
			//Show Unity Ad
			UnityAdsManger.ShowUnityAd();
		}else{
			//Show AdMob Ad
			AdMobManager.ShowInterstitial();
		}
	}

	public static void NativeShare() {
		//Create Share Pannel / Dialog
		GetActivity().runOnUiThread( new Runnable() {
			   @Override
			   public void run()
			   {
					Intent sendIntent = new Intent();

					sendIntent.setAction(Intent.ACTION_SEND);

					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Mad Fist");
					sendIntent.putExtra(
					  Intent.EXTRA_TEXT,
					  "Check out this awesome game : "
					  + "https://play.google.com/store/apps/details?id=com.example.sharedapp");
					sendIntent.setType("text/plain");
					// createChooser wraps the send intent so the user picks the target app each
					// time.
					GetActivity().startActivity(Intent.createChooser(
					  sendIntent, "Share via"));
			   }
		 });
	}

	//This just makes the dialog appear
	public static void ShowRateUs()
	{
		// The dialog and its views are built inside a runnable on the UI thread, as Android
		// requires for UI work.
		GetActivity().runOnUiThread( new Runnable() {
			   @Override
			   public void run()
			   {
				   //Need to create a dialog to then override and set what it does
					   	final Dialog dialog = new Dialog(currentActivity);
					    dialog.setTitle("Rate Street Muscle 3D");

					    LinearLayout ll = new LinearLayout(currentActivity);
					    ll.setOrientation(LinearLayout.VERTICAL);

					    // Text View Part
					    TextView tv = new TextView(currentActivity);
					    tv.setText("If you enjoy playing Street Muscle 3D, please take a moment to rate it. Thanks for your support!");
					    // The width is in pixels, so the same value takes up a different share of
					    // the screen on each device.
					    tv.setWidth(800);
					    tv.setPadding(4, 0, 4, 4);
					    ll.addView(tv);

					    // The Rating Button
					     Button b1 = new Button(currentActivity);
					     b1.setText("Rate");
					     b1.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(android.view.View v) {
								Uri uri = Uri.parse("market://details?id=" + GetContext().getPackageName());
								Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
								// NEW_TASK is set because the intent is started from the stored
								// Context, which need not be an activity.
								goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								try {
									GetContext().startActivity(goToMarket);
								} catch (ActivityNotFoundException e) {
									// Runs when no app handles the market: scheme; the same
									// package page opens in a browser instead.
									Intent newGoToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="  + GetContext().getPackageName()));
									newGoToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									GetContext().startActivity(newGoToMarket);
								}
								//Send message back to the main Unity script.
								UnityPlayer.UnitySendMessage("AdmobRateUS", "OnRateUsTrue", "true");
								// Reached only after one of the two starts succeeds. If the
								// fallback also throws, no message is sent and the dialog stays
								// open.
								dialog.dismiss();
							}
					     });
					    ll.addView(b1);

					     Button b3 = new Button(currentActivity);
					     b3.setText("No, thanks");
					     b3.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(android.view.View v) {
								// Only closes the dialog; Unity gets no message for this choice.
								dialog.dismiss();
							}
					     });
					     ll.addView(b3);

					     dialog.setContentView(ll);
					     dialog.show();
			   }
		});
		//End of Runnable
 	}
 	//End of show rate us
}
