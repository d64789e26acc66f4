/*
 * Routes the user on launch while setting up ads for the rest of the app. onCreate fills a shared
 * AdConfig with ad unit IDs and on/off flags, initializes the AdManager singleton and both ad
 * SDKs, then reads the system input-method settings. If this keyboard is both enabled and the
 * default, it opens MainPage; otherwise it opens EnableActivity. It finishes itself in every
 * branch, so Back never returns to the splash.
 */
package com.meltarel.light.key.board;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.theme.config.AdConfig;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A new AdConfig replaces any earlier one in the shared holder each time this screen is
        // created, and the fields set below are what other screens read, such as Theme reading
        // facebookNativeBannerEnabled.
        AdConfigHolder.config = new AdConfig();

        // Initialize AdManager
        AdManager.getInstance();

        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);

        AdConfig adConfig = AdConfigHolder.config;
        adConfig.admobBannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adConfig.admobNativeId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adConfig.admobInterstitialId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adConfig.placementId = "YOUR_PLACEMENT_ID";

        // Facebook
        adConfig.facebookBannerId = "YOUR_FACEBOOK_PLACEMENT_ID";
        adConfig.facebookNativeBannerId = "YOUR_FACEBOOK_PLACEMENT_ID";

        // Flags are ints that readers compare with 1. Here every enabled flag is 0 except
        // adaptiveBannerEnabled, so Theme skips the Facebook branch and shows the adaptive banner.
        adConfig.admobBannerEnabled = 0;
        adConfig.admobBannerPersonalized = 1;

        adConfig.facebookNativeBannerEnabled = 0;
        adConfig.adaptiveBannerEnabled = 1;

        adConfig.admobNativeInterstitialEnabled = 0;
        adConfig.admobNativeInterstitialPersonalized = 1;

        adConfig.admobInterstitialEnabled = 0;
        adConfig.admobInterstitialPersonalized = 1;

        adConfig.playAdsEnabled = 0;
        adConfig.playAdsPersonalized = 1;

        adConfig.facebookNativeInterstitialEnabled = 0;
        adConfig.facebookNativeInterstitialPersonalized = 1;

        adConfig.facebookInterstitialEnabled = 0;
        adConfig.facebookInterstitialPersonalized = 1;
        adConfig.privacyPolicyUrl = "https://privacy-policy.example/privacy-policy.html";

        // keyboardEnabled stays false when the setting is null or empty, which leads straight to
        // EnableActivity.
        boolean keyboardEnabled = false;
        String enabledInputMethods =
                Settings.Secure.getString(SplashActivity.this.getContentResolver(),
                        Settings.Secure.ENABLED_INPUT_METHODS);
        if (!TextUtils.isEmpty(enabledInputMethods)) {
            ComponentName.unflattenFromString(enabledInputMethods);
            // The test is a substring match of the package name against the whole setting value,
            // which lists the enabled input methods as flattened component names, so any entry
            // containing the name counts.
            keyboardEnabled = enabledInputMethods.contains("com.meltarel.light.key.board");
        }
        if (keyboardEnabled) {
            String defaultInputMethod =
                    Settings.Secure.getString(SplashActivity.this.getContentResolver(),
                            Settings.Secure.DEFAULT_INPUT_METHOD);
            boolean keyboardSelected = false;
            if (!TextUtils.isEmpty(defaultInputMethod)) {
                ComponentName.unflattenFromString(defaultInputMethod);
                // The default input method gets the same substring test, and an empty value leaves
                // keyboardSelected false.
                keyboardSelected = defaultInputMethod.contains("com.meltarel.light.key.board");
            }
            // MainPage opens only when both checks pass. Each finish() call removes this screen
            // from the back stack.
            if (keyboardSelected) {
                startActivity(new Intent(this, MainPage.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, EnableActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(SplashActivity.this, EnableActivity.class));
            finish();
        }

    }
}
