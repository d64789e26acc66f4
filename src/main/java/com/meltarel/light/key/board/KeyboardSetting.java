/*
 * Runs the main settings screen. It shows an ad slot chosen by AdConfigHolder, rows that open
 * mail, sharing, the store page and the privacy policy, and entries for key colour, key icons and
 * the Photo screen. Vibration, sound and key preview are boolean flags in the shared
 * "photo_keyboard" preferences, each read as true when absent. Tapping a row flips the stored
 * flag, commits it, then mirrors it onto the row's switch. Every handler and onActivityResult
 * write through the editor created in onCreate.
 */
package com.meltarel.light.key.board;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import c.d.a.h.c_2;

import app.keyboard.theme.KeyboardSettingCallback;
import app.keyboard.theme.KeyboardSettingDialogNoOpListener;
import app.keyboard.theme.TextColorCallback;
import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.ads.AdManager;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

public class KeyboardSetting extends AppCompatActivity {
    public LinearLayout colorLayout;
    public ImageView colorPreview;
    public LinearLayout feedbackButton;
    public LinearLayout iconLayout;
    public ImageView backButton;

    /**
     * One editor is shared by every click handler and by onActivityResult; each writer commits
     * right after its puts.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public LinearLayout modificationLayout;
    public LinearLayout policyButton;
    public LinearLayout previewLayout;
    public Switch previewSwitch;
    public LinearLayout rateButton;
    public LinearLayout shareButton;
    public LinearLayout soundLayout;
    public Switch soundSwitch;
    public Switch vibrationSwitch;
    public LinearLayout vibrationLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with RESULT_OK stores the picked image URI and sets theme_bg
        // to 0; a result with no data URI would throw here.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            this.editor.putString("bg_uri", intent.getData().toString());
            this.editor.putInt("theme_bg", 0);
            this.editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike HotKeys, KeyIcon and Languages, back here only finishes and does not run
        // BackPressAction.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_keyboard_settind);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adrelative);
        FrameLayout adaptiveBannerLayout = (FrameLayout) findViewById(R.id.adViewAdaptiveBanner);
        // Show a Facebook banner, an adaptive banner, or no ad at all, as configured
        if (AdConfigHolder.config.settingsFbBanner == 1) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            // A new banner view is created on each onCreate and added to the native layout before
            // loadAd is called.
            AdView banneridView = new AdView(this, AdConfigHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            nativeAdLayout.addView(banneridView);
            banneridView.loadAd();
        } else if (AdConfigHolder.config.settingsAdaptiveBanner == 1) {
            // The adaptive size is computed from the same container the banner is loaded into;
            // that container and the outer frame are then made visible.
            AdManager.getInstance().loadAdaptiveBanner(this, adaptiveBannerLayout, AdManager.getInstance().getAdaptiveAdSize(this, adaptiveBannerLayout));
            adaptiveBannerLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // All three containers are set to GONE, so the ad area takes no space when neither
            // flag is 1.
            adaptiveBannerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }

        this.colorLayout = (LinearLayout) findViewById(R.id.key_color);
        this.iconLayout = (LinearLayout) findViewById(R.id.key_icon);
        this.vibrationLayout = (LinearLayout) findViewById(R.id.rl_key_viberation);
        this.soundLayout = (LinearLayout) findViewById(R.id.rl_key_sound);
        this.previewLayout = (LinearLayout) findViewById(R.id.rl_key_preview);
        this.colorPreview = (ImageView) findViewById(R.id.iv_key_color);
        this.vibrationSwitch = (Switch) findViewById(R.id.viberation);
        this.soundSwitch = (Switch) findViewById(R.id.sound);
        this.previewSwitch = (Switch) findViewById(R.id.preview);
        this.modificationLayout = (LinearLayout) findViewById(R.id.ll_modification_layout);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        // This is the same preference file HotKeys uses, so values written here and there end up
        // in one store.
        this.preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.feedbackButton = (LinearLayout) findViewById(R.id.ll_feedback);
        this.shareButton = (LinearLayout) findViewById(R.id.ll_share_app);
        this.rateButton = (LinearLayout) findViewById(R.id.ll_rate_setting);
        this.policyButton = (LinearLayout) findViewById(R.id.ll_policy);
        this.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a mail target by sending ACTION_VIEW with a mailto URI.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:support@keyboard.example"));
                KeyboardSetting.this.startActivity(intent);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The share text ends with this app's package name appended to a store page
                // prefix, so it points at whatever package is installed.
                StringBuilder shareText = new StringBuilder("Let me Recommend you this application \nhttps://play.google.com/store/apps/details?id=");
                shareText.append(KeyboardSetting.this.getApplicationContext().getPackageName());
                intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                KeyboardSetting.this.startActivity(Intent.createChooser(intent, "Share Using"));
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same store page address used in the share text and opens it with
                // ACTION_VIEW.
                StringBuilder storeUrl = new StringBuilder("https://play.google.com/store/apps/details?id=");
                storeUrl.append(KeyboardSetting.this.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl.toString()));
                KeyboardSetting.this.startActivity(intent);
            }
        });
        this.policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy address is read from the ad config at click time, not during
                // onCreate.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AdConfigHolder.config.privacyPolicyUrl));
                KeyboardSetting.this.startActivity(intent);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardSetting.this.onBackPressed();
            }
        });
        this.modificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSetting.this, Photo.class);
                // resolveActivity guards the start: if no component matches the intent, the click
                // does nothing instead of throwing.
                if (intent.resolveActivity(KeyboardSetting.this.getPackageManager()) != null) {
                    KeyboardSetting.this.startActivity(intent);
                }
            }
        });
        // A stored 0 means no colour chosen and shows white; it also means a chosen colour of
        // exactly 0 can't be told apart from unset.
        if (this.preferences.getInt("text_color", 0) == 0) {
            this.colorPreview.setBackgroundColor(Color.WHITE);
        } else {
            this.colorPreview.setBackgroundColor(this.preferences.getInt("text_color", 0));
        }

        this.colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds and shows a fresh colour picker dialog on every tap. The title and both
                // buttons go on the AlertDialog.Builder held in builder.a, and a TextColorCallback
                // for this activity is added to builder.c_4.s. OK is routed through a b_2 made
                // from the builder and a KeyboardSettingCallback, and cancel goes to
                // KeyboardSettingDialogNoOpListener.
                c_2 builder = new c_2(KeyboardSetting.this);
                builder.a.setTitle("Choose color");
                builder.e(ContextCompat.getColor(KeyboardSetting.this.getApplicationContext(), R.color.white));
                builder.f(c.d.a.c_2.b_2.FLOWER);
                builder.c_4.setDensity(12);
                builder.c_4.s.add(new TextColorCallback(KeyboardSetting.this));
                KeyboardSettingCallback positiveListener = new KeyboardSettingCallback(KeyboardSetting.this);
                AlertDialog.Builder dialogBuilder = builder.a;
                c.d.a.h.b_2 positiveClick = new c.d.a.h.b_2(builder, positiveListener);
                dialogBuilder.setPositiveButton("ok", positiveClick);
                KeyboardSettingDialogNoOpListener cancelListener = new KeyboardSettingDialogNoOpListener(KeyboardSetting.this);
                dialogBuilder.setNegativeButton("cancel", cancelListener);
                builder.a().show();
            }
        });
        this.iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSetting.this, KeyIcon.class);
                // The same resolveActivity guard as the Photo row, here for the KeyIcon screen.
                if (intent.resolveActivity(KeyboardSetting.this.getPackageManager()) != null) {
                    KeyboardSetting.this.startActivity(intent);
                }
            }
        });
        // An absent key counts as true, so a fresh install shows vibration on; the click handler
        // uses the same default, so its first tap reads the value the switch shows.
        if (this.preferences.getBoolean("viberation", true)) {
            this.vibrationSwitch.setChecked(true);
        } else {
            this.vibrationSwitch.setChecked(false);
        }
        // The switches only display state; taps are handled by their rows, so the stored flag is
        // the one source of truth and each switch only mirrors it.
        this.vibrationSwitch.setClickable(false);
        this.soundSwitch.setClickable(false);
        this.previewSwitch.setClickable(false);
        this.vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored flag rather than the switch, writes its opposite, commits, then
                // updates the switch; the early return stops the second branch from also running.
                // Example: with the key absent it reads true, so the first tap stores false and
                // unchecks the switch.
                if (KeyboardSetting.this.preferences.getBoolean("viberation", true)) {
                    KeyboardSetting.this.editor.putBoolean("viberation", false);
                    KeyboardSetting.this.editor.commit();
                    KeyboardSetting.this.vibrationSwitch.setChecked(false);
                    return;
                }
                KeyboardSetting.this.editor.putBoolean("viberation", true);
                KeyboardSetting.this.editor.commit();
                KeyboardSetting.this.vibrationSwitch.setChecked(true);
            }
        });
        if (this.preferences.getBoolean("sound", true)) {
            this.soundSwitch.setChecked(true);
        } else {
            this.soundSwitch.setChecked(false);
        }
        this.soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same flip as vibration, applied to the "sound" key with a default of true.
                if (KeyboardSetting.this.preferences.getBoolean("sound", true)) {
                    KeyboardSetting.this.editor.putBoolean("sound", false);
                    KeyboardSetting.this.editor.commit();
                    KeyboardSetting.this.soundSwitch.setChecked(false);
                    return;
                }
                KeyboardSetting.this.editor.putBoolean("sound", true);
                KeyboardSetting.this.editor.commit();
                KeyboardSetting.this.soundSwitch.setChecked(true);
            }
        });
        if (this.preferences.getBoolean("preview", true)) {
            this.previewSwitch.setChecked(true);
        } else {
            this.previewSwitch.setChecked(false);
        }
        this.previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same flip on "preview"; the key spelled here must match the one read at
                // startup above.
                if (KeyboardSetting.this.preferences.getBoolean("preview", true)) {
                    KeyboardSetting.this.editor.putBoolean("preview", false);
                    KeyboardSetting.this.editor.commit();
                    KeyboardSetting.this.previewSwitch.setChecked(false);
                    return;
                }
                KeyboardSetting.this.editor.putBoolean("preview", true);
                KeyboardSetting.this.editor.commit();
                KeyboardSetting.this.previewSwitch.setChecked(true);
            }
        });
    }
}
