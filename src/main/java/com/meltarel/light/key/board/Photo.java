/*
 * Builds a screen whose onCreate picks one bottom banner and opens the shared "photo_keyboard"
 * prefs. The banner is Facebook when fbBannerEnabled is 1, else an adaptive Google banner when
 * admobBannerEnabled is 1, else none. 200 ms later, onCreate also installs a pager and tab
 * listeners in place of a progress bar. The static instance, set in onCreate, lets the static
 * askPermission and createAppFolder act on the live activity. On API 23 and above, askPermission
 * asks for WRITE_EXTERNAL_STORAGE with request code 1, and onRequestPermissionsResult creates the
 * folder once it is granted.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.keyboard.theme.ImagePagerAdapter;
import app.keyboard.theme.PhotoTab0ClickListener;
import app.keyboard.theme.PhotoTab1ClickListener;
import app.keyboard.theme.TabPageChangeListener;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.util.ActivityLauncher;
import app.keyboard.theme.config.AdConfig;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

@SuppressLint("WrongConstant")
public class Photo extends AppCompatActivity {

    public static Uri pickedImageUri, croppedImageUri;

    public ViewPager pager;
    public RelativeLayout portLayout, landLayout;
    public TextView tab0Label, tab1Label;
    public ImageView tab0Indicator, tab1Indicator;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only in onCreate, so askPermission and createAppFolder must not be called before the
     * first Photo has been created.
     */
    public static Photo instance;
    public RelativeLayout contentLayout;
    public ProgressBar progressBar;

    /**
     * Also stores the folder name in ActivityLauncher.folderName. For example, a storage root of
     * /storage/emulated/0 and an app_name of Keys gives /storage/emulated/0/Keys. An existing
     * folder is left as is, and mkdirs creates any missing parents.
     */
    public static void createAppFolder() {
        String path = Environment.getExternalStorageDirectory().toString();
        ActivityLauncher.folderName = instance.getResources().getString(R.string.app_name);
        File appFolder = new File(path + "/" + ActivityLauncher.folderName);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
    }

    public static void askPermission() {
        int i = Build.VERSION.SDK_INT;
        // On API 23 and above, the answer arrives later in onRequestPermissionsResult with code 1.
        // Below that, storage permission is granted at install time, so the folder is made right
        // away.
        if (i >= Build.VERSION_CODES.M) {
            Photo photo = instance;
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(photo, strArr, 1);
        } else {
            createAppFolder();
        }
    }

    @Override
    public void onBackPressed() {
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);
        NativeAdLayout facebookBanner = (NativeAdLayout) findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout adRelativeBottom = (FrameLayout) findViewById(R.id.adrelative);
        FrameLayout googleBanner = (FrameLayout) findViewById(R.id.adViewAdaptiveBanner);
        AdConfig adConfig = AdConfigHolder.config;
        // adConfig is read without a null check, so AdConfigHolder.config must be set before this
        // screen opens. Facebook takes priority when both banner flags are 1.
        if (adConfig.fbBannerEnabled == 1) {
            facebookBanner.setVisibility(View.VISIBLE);
            adRelativeBottom.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this, AdConfigHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            facebookBanner.addView(adView);
            adView.loadAd();
        } else if (adConfig.admobBannerEnabled == 1) {
            // The adaptive size is computed from googleBanner itself before the banner is loaded
            // into it.
            AdManager.getInstance().loadAdaptiveBanner(this, googleBanner, AdManager.getInstance().getAdaptiveAdSize(this, googleBanner));
            googleBanner.setVisibility(View.VISIBLE);
            adRelativeBottom.setVisibility(View.VISIBLE);
        } else {
            googleBanner.setVisibility(View.GONE);
            facebookBanner.setVisibility(View.GONE);
            adRelativeBottom.setVisibility(View.GONE);
        }
        this.contentLayout = (RelativeLayout) findViewById(R.id.loutall);
        this.progressBar = (ProgressBar) findViewById(R.id.progressnar);
        this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // Assigned after the views are found, and every later onCreate replaces it with the newest
        // Photo.
        instance = this;
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Photo.this.onBackPressed();
            }
        });
        // Set up the pager after a short delay, then swap the progress bar for the content.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the thread that called onCreate, 200 ms later. Until it has run, the
                // pager, tab views and their listeners are all unset.
                Photo.this.portLayout = (RelativeLayout) Photo.this.findViewById(R.id.rel_port);
                Photo.this.landLayout = (RelativeLayout) Photo.this.findViewById(R.id.rel_land);
                Photo.this.tab0Label = (TextView) Photo.this.findViewById(R.id.t1);
                Photo.this.tab1Label = (TextView) Photo.this.findViewById(R.id.tv2);
                Photo.this.tab0Indicator = (ImageView) Photo.this.findViewById(R.id.iv1);
                Photo.this.tab1Indicator = (ImageView) Photo.this.findViewById(R.id.iv2);
                Photo.this.pager = (ViewPager) Photo.this.findViewById(R.id.pager);
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(Photo.this.getSupportFragmentManager(), 2);
                Photo.this.pager.setAdapter(imagePagerAdapter);
                Photo.this.progressBar.setVisibility(View.GONE);
                Photo.this.contentLayout.setVisibility(View.VISIBLE);
                // Page 0 is selected before setOnPageChangeListener, so TabPageChangeListener is
                // not called for this first selection.
                Photo.this.pager.setCurrentItem(0);
                Photo.this.pager.setOnPageChangeListener(new TabPageChangeListener(Photo.this));
                Photo.this.portLayout.setOnClickListener(new PhotoTab0ClickListener(Photo.this));
                Photo.this.landLayout.setOnClickListener(new PhotoTab1ClickListener(Photo.this));
            }
        }, 200);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the one askPermission uses, is handled here.
        if (requestCode != 1) {
            return;
        }
        // An empty result array (a cancelled request) or a first result other than
        // PERMISSION_GRANTED shows the hint and creates no folder.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo on Keyboard", Toast.LENGTH_SHORT).show();
            return;
        }
        createAppFolder();
        // The gallery hint shows only on the first granted result. Later grants still create the
        // folder but show nothing.
        if (!this.prefs.getBoolean("first_time_permission", false)) {
            this.prefsEditor.putBoolean("first_time_permission", true);
            this.prefsEditor.commit();
            Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT).show();
        }
    }
}
