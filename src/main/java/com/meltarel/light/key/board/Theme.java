/*
 * Shows a list of ten background images through ThemeAdapter and at most one banner ad picked from
 * the shared AdConfig flags. The Facebook banner wins when its flag is 1; otherwise the adaptive
 * banner appears when its flag is 1; otherwise all ad containers are hidden. The Back key and the
 * on-screen back arrow share one exit path, and onDestroy releases the Facebook banner if one was
 * made.
 */
package com.meltarel.light.key.board;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ui.ThemeAdapter;
import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.theme.config.AdConfig;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class Theme extends AppCompatActivity {
	public ListView themeList;
	/**
	 * Because adapter and instance are static, other code can reach the most recently created
	 * Theme screen and its adapter.
	 */
	public static ThemeAdapter adapter;
	public ArrayList<Integer> themeIds;
	public ImageView backButton;
	public AdView adView;

	@Override
	public void onBackPressed() {
		// BackPressAction runs before finish, both for the system Back key and for the on-screen back
		// button.
		BackPressAction.run();
		finish();
	}

	public static Theme instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_theme);

		NativeAdLayout nativeAdLayout = findViewById(R.id.fbnative_banner_ad_container);
		FrameLayout frameLayout = findViewById(R.id.adrelative);
		FrameLayout adViewAdaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);

		AdConfig adConfig = AdConfigHolder.config;

		if (adConfig.facebookNativeBannerEnabled == 1) {
			nativeAdLayout.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.VISIBLE);

			// The banner is kept in a field so onDestroy can release it. It stays null when the
			// other branches run.
			adView = new AdView(this, AdConfigHolder.config.facebookNativeBannerId, AdSize.BANNER_HEIGHT_50);
			nativeAdLayout.addView(adView);
			adView.loadAd();

		} else if (adConfig.adaptiveBannerEnabled == 1) {
			// Initialize AdManager and show banner
			AdManager.getInstance().loadAdaptiveBanner(this, adViewAdaptiveBanner, AdManager.getInstance().getAdaptiveAdSize(this, adViewAdaptiveBanner));
			adViewAdaptiveBanner.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.VISIBLE);
		} else {
			// With neither flag at 1, all three containers are hidden so no empty ad area remains.
			adViewAdaptiveBanner.setVisibility(View.GONE);
			nativeAdLayout.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
		}

		instance = this;
		backButton = (ImageView) findViewById(R.id.iv_back);
		themeList = (ListView) findViewById(R.id.lv_theme);
		themeIds = new ArrayList<>();
		this.themeIds.clear();
		themeIds.add(R.mipmap.bg1);
		themeIds.add(R.mipmap.bg2);
		themeIds.add(R.mipmap.bg3);
		themeIds.add(R.mipmap.bg4);
		themeIds.add(R.mipmap.bg5);
		themeIds.add(R.mipmap.bg6);
		themeIds.add(R.mipmap.bg7);
		themeIds.add(R.mipmap.bg8);
		themeIds.add(R.mipmap.bg9);
		themeIds.add(R.mipmap.bg10);
		// The ten mipmap resource IDs go to ThemeAdapter with the application context, not this
		// activity.
		adapter = new ThemeAdapter(getApplicationContext(), this.themeIds);
		themeList.setAdapter(adapter);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Theme.this.onBackPressed();
			}
		});
	}

	@Override
	public void onDestroy() {
		// adView exists only after the Facebook branch ran, hence the null check before destroy.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
