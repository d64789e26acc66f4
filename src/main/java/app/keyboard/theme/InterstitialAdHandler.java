/*
 * Reacts to a full-screen ad so that the stored intent is started from MainPage when the ad fails
 * or after it is dismissed. When the ad loads, the loading dialog held by dialogHolder is
 * dismissed and cleared first. AdManager's interstitial for the activity is then shown. An error
 * also closes the dialog, after the intent has been started.
 */
package app.keyboard.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.meltarel.light.key.board.MainPage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.keyboard.theme.ads.AdManager;

public  class InterstitialAdHandler implements InterstitialAdListener {

	public final Intent intent;
	public final MainPage page;
	public final LoadingDialog dialogHolder;
	public final Activity activity;

	public InterstitialAdHandler(MainPage page, Intent intent,
								 LoadingDialog dialogHolder, Activity activity) {
		this.page = page;
		this.intent = intent;
		this.dialogHolder = dialogHolder;
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {

		try {
			// The inner try lets the ad still be shown if dismissing the dialog throws.
			try {
				Dialog dialog = dialogHolder.dialog;
				if (dialog != null) {
					dialog.dismiss();
					// Clearing the field makes any later callback skip a second dismiss.
					dialogHolder.dialog = null;
				}
			} catch (Exception ignored) {
			}
			AdManager.getInstance().getFbInterstitial(activity).show();
		} catch (Exception ignored) {
			
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {
		System.currentTimeMillis();
		// The intent is started before the dialog is closed, so a failed ad still moves the user
		// on.
		page.startActivity(this.intent);
		try {
			Dialog dialog = dialogHolder.dialog;
			if (dialog != null) {
				dialog.dismiss();
				dialogHolder.dialog = null;
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		System.currentTimeMillis();

		try {
			page.startActivity(this.intent);
		} catch (Exception ignored) {
			
		}
	}
}
