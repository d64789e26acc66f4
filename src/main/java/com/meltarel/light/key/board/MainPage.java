/*
 * Runs the home screen. onCreate requests in-app review info, loads one native ad, sets up the
 * navigation drawer and wires five tiles. The ad is Facebook when fbNativeEnabled is 1, otherwise
 * Google when googleNativeEnabled is 1; with neither flag, the ad views are hidden. Each tile
 * builds an Intent for its screen and hands it to launchWithAd. When facebookInterstitialEnabled
 * is 1, launchWithAd shows a LoadingDialog and loads a Facebook interstitial with an
 * InterstitialAdHandler as its listener. Otherwise startWithInterstitial starts the screen, either
 * after showing a loaded Google interstitial or at once. The prefs and prefsEditor fields, opened
 * in onCreate, are shared with onActivityResult, which stores a returned background URI.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.theme.LoadingDialog;
import app.keyboard.theme.AdTaskCompleteListener;
import app.keyboard.theme.InterstitialAdHandler;
import app.keyboard.theme.AdLoadListener;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.config.AdConfig;
import c.f.b.b.a.d_2;
import c.f.b.b.a.l;
import c.f.b.b.a.u.k;
import c.f.b.b.g.a.bo2;
import c.f.b.b.g.a.cb;
import c.f.b.b.g.a.em2;
import c.f.b.b.g.a.eo2;
import c.f.b.b.g.a.fo2;
import c.f.b.b.g.a.hl2;
import c.f.b.b.g.a.lm2;
import c.f.b.b.g.a.pl2;
import c.f.b.b.g.a.s5;
import c.f.b.b.g.a.tl2;
import c.f.b.b.g.a.uk2;
import c.f.b.d.a.d.f;
import c.f.b.d.a.f.c_2;
import c.f.b.d.a.f.h;
import c.f.b.d.a.h.g;
import c.f.b.d.a.h.n;
import c.f.b.d.a.h.r;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import java.util.Objects;
import java.util.concurrent.Executor;

public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Found by id in onCreate, and set to GONE together with fbAdLayout and adCardView when
     * neither native ad flag is 1.
     */
    public FrameLayout gooogleAdContainer;
    /**
     * Home-screen tiles. Each one's click listener builds an Intent for a single target activity
     * and routes it through launchWithAd rather than calling startActivity itself.
     */
    public ConstraintLayout themeLayout, settingLayout, backgroundLayout,
            keyboardBackgroundStoreLayout, languageLayout;
    /**
     * Opened on "photo_keyboard" in onCreate and null before that, so onActivityResult depends on
     * onCreate having run first, as the activity lifecycle ensures.
     */
    public SharedPreferences prefs;
    /**
     * One editor is reused for every write in this class. Each batch of puts ends in commit(),
     * which writes synchronously on the calling thread.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only when fbNativeEnabled is 1. onAdLoaded compares the delivered ad against it by
     * identity, and onDestroy releases it.
     */
    public NativeAd fbNativeAd;
    public NativeAdLayout fbAdLayout;
    public CardView adCardView;
    public k googleNativeAd;
    /**
     * Clicking it opens the store page for this package through an ACTION_VIEW intent.
     */
    public LinearLayout ratingLayout;

    /**
     * Every caller in this class passes the same activity as both mainPage and activity. On the
     * Facebook path nothing here starts the target: the intent and the dialog go to
     * InterstitialAdHandler. Any exception inside the try is printed and swallowed, including one
     * from a null AdConfigHolder.config, so the click then opens nothing.
     */
    public static void launchWithAd(MainPage mainPage, Activity activity, Intent intent) {
        // Sits outside the try, so a null mainPage throws NullPointerException to the caller
        // instead of being swallowed.
        Objects.requireNonNull(mainPage);
        try {
            if (AdConfigHolder.config.facebookInterstitialEnabled == 1) {
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                // Each dialog call has its own try, so a failure to configure or show the dialog
                // still lets the ad load go ahead.
                try {
                    loadingDialog.dialog.setCancelable(false);
                    loadingDialog.dialog.setCanceledOnTouchOutside(false);
                } catch (Exception ignored) {
                }
                try {
                    loadingDialog.dialog.show();
                } catch (Exception ignored) {
                }

                AdManager.getInstance()
                        .getFbInterstitial(activity)
                        .buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(mainPage, intent, loadingDialog, activity))
                        .build();
                AdManager.getInstance().getFbInterstitial(activity).loadAd();
            } else {
                // With the Facebook interstitial off, startWithInterstitial alone decides whether
                // a Google interstitial shows before the target opens.
                mainPage.startWithInterstitial(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only request code 1 with RESULT_OK and a non-null intent. Any other
        // result leaves the prefs unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            // Both keys go out in one commit(), so a reader never sees the new bg_uri without
            // theme_bg also set to 0.
            this.prefsEditor.putString("bg_uri", intent.getData().toString());
            this.prefsEditor.putInt("theme_bg", 0);
            this.prefsEditor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handler is not called, so back always ends this screen directly.
        finish();
    }

    @Override
    public void onDestroy() {
        // fbNativeAd stays null unless the Facebook native branch ran in onCreate, hence the check
        // before destroy.
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer names no menu, so no item is ever selected.
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page__main);
        // Passes this package's PlayCoreDialogWrapperActivity component and
        // COMPONENT_ENABLED_STATE_ENABLED to c.f.b.c.a_2.w. The review listener below later starts
        // that same activity by class.
        ComponentName componentName = new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        c.f.b.c.a_2.w(getPackageManager(), componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        if (applicationContext == null) {
            applicationContext = this;
        }
        // Request the in-app review info; once it arrives the review flow is launched.
        c_2 reviewManager = new c_2(new h(applicationContext));
        h reviewService = reviewManager.a;
        f logger = h.c_4;
        logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
        r reviewTask;
        // When reviewService.a is null, an error is logged and reviewTask is a new r given a
        // c.f.b.d.a.f.e through b. Otherwise a task source n is handed to reviewService.a and its
        // a is used. Either way, the listener below is registered on whichever reviewTask results.
        if (reviewService.a == null) {
            logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            c.f.b.d.a.f.e reviewException = new c.f.b.d.a.f.e();
            reviewTask = new r();
            reviewTask.b(reviewException);
        } else {
            n taskSource = new n<>();
            reviewService.a.a(new c.f.b.d.a.f.f(reviewService, taskSource, taskSource));
            reviewTask = taskSource.a;
        }
        // Does nothing unless task.e() is true. The ReviewInfo from task.d() provides the
        // confirmation_intent extra, and the decor view's system UI visibility goes in as
        // window_flags. A fresh n source, wrapped with manager.b in a c.f.b.d.a.f.b_2, is the
        // result_receiver, and the task of that source gets the AdTaskCompleteListener.
        c.f.b.d.a.h.a_2 reviewListener = new c.f.b.d.a.h.a_2<ReviewInfo>() {
            @Override
            public void a(r<ReviewInfo> task) {
                if (task.e()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.d();
                    c_2 manager = reviewManager;
                    Activity activity = MainPage.this;
                    Objects.requireNonNull(manager);
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    n flowSource = new n<>();
                    intent.putExtra("result_receiver", new c.f.b.d.a.f.b_2(manager.b, flowSource));
                    activity.startActivity(intent);
                    r flowTask = flowSource.a;
                    // Inside this anonymous class, this is the listener object, not MainPage, so
                    // AdTaskCompleteListener receives the listener.
                    AdTaskCompleteListener completeListener = new AdTaskCompleteListener(this);
                    Objects.requireNonNull(flowTask);
                    Executor flowExecutor = c.f.b.d.a.h.e.a;
                    flowTask.b.a(new g<>(flowExecutor, completeListener));
                    flowTask.c();
                }
            }
        };
        // Registration passes the executor c.f.b.d.a.h.e.a and the listener into reviewTask.b and
        // then calls reviewTask.c(). This is the same pair of steps used for flowTask inside the
        // listener.
        Objects.requireNonNull(reviewTask);
        Executor reviewExecutor = c.f.b.d.a.h.e.a;
        reviewTask.b.a(new g<>(reviewExecutor, reviewListener));
        reviewTask.c();

        this.gooogleAdContainer = (FrameLayout) findViewById(R.id.gooogleadViewNative);
        this.fbAdLayout = (NativeAdLayout) findViewById(R.id.fbnative_ad_container);
        this.adCardView = (CardView) findViewById(R.id.adrelative);
        AdConfig adConfig = AdConfigHolder.config;
        // Facebook takes priority when both native flags are 1. A null adConfig fails both checks
        // and reaches the branch that hides all three ad views.
        if (adConfig != null && adConfig.fbNativeEnabled == 1) {
            this.fbNativeAd = new NativeAd(this, adConfig.fbNativeId);
            this.fbNativeAd.loadAd(this.fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                @SuppressLint({"LongLogTag"})
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        NativeAd nativeAd = MainPage.this.fbNativeAd;
                        // Acts only for the ad this activity requested, matched by identity with
                        // fbNativeAd. If showFbNativeAd throws, the two setVisibility calls are
                        // skipped and the exception is swallowed.
                        if (nativeAd != null && nativeAd == ad) {
                            AdManager.getInstance().showFbNativeAd(MainPage.this, MainPage.this.fbNativeAd, MainPage.this.fbAdLayout);
                            MainPage.this.fbAdLayout.setVisibility(View.VISIBLE);
                            MainPage.this.adCardView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else {
            if (adConfig != null && adConfig.googleNativeEnabled == 1) {
                c.f.b.b.b.a_2.o(this, "context cannot be null");
                hl2 clientFactory = tl2.j.b;
                cb adapterCreator = new cb();
                Objects.requireNonNull(clientFactory);
                // The loader builder is created from pl2 with this activity,
                // adConfig.admobNativeId and a new cb. AdLoadListener(this), wrapped in s5, is
                // then attached through I6.
                em2 loaderBuilder = (em2) new pl2(clientFactory, this, adConfig.admobNativeId, adapterCreator).b(this, false);
                AdLoadListener loadListener = new AdLoadListener(this);
                try {
                    // A RemoteException here is logged and building continues without the
                    // listener.
                    loaderBuilder.I6(new s5(loadListener));
                } catch (RemoteException e) {
                    c.f.b.b.b.a_2.h2("Failed to add google native ad listener", e);
                }
                d_2 adLoader;
                try {
                    // If building throws RemoteException, adLoader is left null and the request
                    // below is skipped. The ad views keep whatever visibility the layout gave
                    // them.
                    adLoader = new d_2(this, loaderBuilder.G1());
                } catch (RemoteException e) {
                    c.f.b.b.b.a_2.d2("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                eo2 requestParams = new eo2();
                requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                bo2 request = new bo2(requestParams);
                if (adLoader != null) {
                    try {
                        // A RemoteException on load is logged, and no retry follows.
                        adLoader.b.w1(uk2.a(adLoader.a, request));
                    } catch (RemoteException e) {
                        c.f.b.b.b.a_2.d2("Failed to load ad.", e);
                    }
                }
            } else {
                this.fbAdLayout.setVisibility(View.GONE);
                this.gooogleAdContainer.setVisibility(View.GONE);
                this.adCardView.setVisibility(View.GONE);
            }
        }
        this.ratingLayout = (LinearLayout) findViewById(R.id.ratingbarrr);
        this.ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built from the package name at click time, so it always points to the
                // running app's own listing.
                MainPage.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(MainPage.this.getApplicationContext().getPackageName()).toString())));
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle is added as a drawer listener, and syncState matches the toolbar icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // Drawer effect settings for the start gravity, created on first use.
        int gravity = drawerLayout.y(Gravity.START);
        AdvanceDrawerLayout.b_2 settings;
        if (!drawerLayout.F.containsKey(gravity)) {
            settings = drawerLayout.new b_2();
            drawerLayout.F.put(gravity, settings);
        } else {
            settings = drawerLayout.F.get(gravity);
        }
        settings.a = 0.9f;
        drawerLayout.setStatusBarBackground(null);
        drawerLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        settings.b = 0;
        settings.d = 0.0f;

        // All three lookup-or-create blocks use the same Gravity.START key, so settings, settings2
        // and settings3 are one b_2 object. The first block creates it on a fresh drawer, and the
        // next two find it in F. Later writes overwrite earlier ones, so b = 0 and d = 0.0f are
        // set twice and keep those values.
        int gravity2 = drawerLayout.y(Gravity.START);
        AdvanceDrawerLayout.b_2 settings2;
        if (!drawerLayout.F.containsKey(gravity2)) {
            settings2 = drawerLayout.new b_2();
            drawerLayout.F.put(gravity2, settings2);
        } else {
            settings2 = drawerLayout.F.get(gravity2);
        }
        settings2.e = 35.0f;

        int gravity3 = drawerLayout.y(Gravity.START);
        AdvanceDrawerLayout.b_2 settings3;
        if (!drawerLayout.F.containsKey(gravity3)) {
            settings3 = drawerLayout.new b_2();
            drawerLayout.F.put(gravity3, settings3);
        } else {
            settings3 = drawerLayout.F.get(gravity3);
        }
        settings3.b = 0;
        settings3.d = 0.0f;
        settings3.c = 20.0f;

        this.settingLayout = (ConstraintLayout) findViewById(R.id.cl_setting);
        this.themeLayout = (ConstraintLayout) findViewById(R.id.cl_theme);
        this.backgroundLayout = (ConstraintLayout) findViewById(R.id.cl_background);
        this.keyboardBackgroundStoreLayout = (ConstraintLayout) findViewById(R.id.cl_keyboard_background_store);
        this.languageLayout = (ConstraintLayout) findViewById(R.id.cl_language);
        // "photo_keyboard" is the same file Photo opens. Changing a key
        // string leaves existing stored values under the old key.
        this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // first_home is false on a fresh install, so the defaults (viberation false, sound false,
        // preview true) are written once with the flag. Later launches find it true and leave the
        // stored values alone. Readers must use the keys exactly as spelled here.
        if (!this.prefs.getBoolean("first_home", false)) {
            this.prefsEditor.putBoolean("viberation", false);
            this.prefsEditor.putBoolean("sound", false);
            this.prefsEditor.putBoolean("preview", true);
            this.prefsEditor.putBoolean("first_home", true);
            this.prefsEditor.commit();
        }
        // Each tile listener swallows exceptions from launchWithAd. Because MainPage.this is never
        // null, the requireNonNull check there cannot throw on these calls.
        this.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainPage.this, Photo.class);
                try {
                    launchWithAd(MainPage.this, MainPage.this, intent);
                } catch (Exception ignored) {
                }
            }
        });
        this.keyboardBackgroundStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainPage.this, Backgroundstore.class);
                try {
                    launchWithAd(MainPage.this, MainPage.this, intent);
                } catch (Exception ignored) {
                }
            }
        });
        this.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainPage.this, Languages.class);
                try {
                    launchWithAd(MainPage.this, MainPage.this, intent);
                } catch (Exception ignored) {
                }
            }
        });
        this.themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainPage.this, Theme.class);
                try {
                    launchWithAd(MainPage.this, MainPage.this, intent);
                } catch (Exception ignored) {
                }
            }
        });
        this.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other four tiles, the settings screen opens only through launchWithAd,
                // so the same interstitial flags apply to it.
                Intent intent = new Intent(MainPage.this, KeyboardSetting.class);
                try {
                    launchWithAd(MainPage.this, MainPage.this, intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Has three outcomes. With admobInterstitialEnabled not 1, the target starts at once. With
     * h0() true, a c_2 whose m() starts the target is passed to b, and then e() is called.
     * Otherwise x() is checked, a new request is made only when it is false, and the target starts
     * at once. A null interstitialImpl.e counts as neither loaded nor loading, so that case
     * requests again and opens the target without an ad.
     */
    public final void startWithInterstitial(Activity activity, Intent intent) {
        if (AdConfigHolder.config
                .admobInterstitialEnabled == 1) {
            fo2 interstitialImpl = AdManager.getInstance().getGoogleInterstitial(activity).a;
            Objects.requireNonNull(interstitialImpl);
            boolean loading = false;
            boolean loaded;
            try {
                lm2 adManagerStub = interstitialImpl.e;
                if (adManagerStub != null) {
                    loaded = adManagerStub.h0();
                } else {
                    loaded = false;
                }
            } catch (RemoteException e) {
                c.f.b.b.b.a_2.m2("#007 Could not call remote method.", e);
                loaded = false;
            }
            if (loaded) {
                // Open the screen once the interstitial is closed, and load the next one.
                AdManager.getInstance().getGoogleInterstitial(activity).b(new c.f.b.b.a.c_2() {
                    @Override
                    public void m() {
                        try {
                            // Passes a plain c_2 to b and builds a new request before starting the
                            // target, the same steps as the not-loading branch below.
                            AdManager.getInstance().getGoogleInterstitial(activity).b(new c.f.b.b.a.c_2());
                            Objects.requireNonNull(AdManager.getInstance());
                            try {
                                l interstitial = AdManager.googleInterstitial;
                                c.f.b.b.a.e.a_2 requestBuilder = new c.f.b.b.a.e.a_2();
                                interstitial.a(new c.f.b.b.a.e(requestBuilder));
                            } catch (Exception ignored) {
                            }
                            // On this path the target starts only inside m(). If m() is never
                            // called, the click opens nothing.
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                });
                AdManager.getInstance().getGoogleInterstitial(activity).e();
            } else {
                fo2 currentImpl = AdManager.getInstance().getGoogleInterstitial(activity).a;
                Objects.requireNonNull(currentImpl);
                try {
                    lm2 adManagerStub = currentImpl.e;
                    if (adManagerStub != null) {
                        loading = adManagerStub.x();
                    }
                } catch (RemoteException e) {
                    c.f.b.b.b.a_2.m2("#007 Could not call remote method.", e);
                }
                // A request is made only when x() returned false, so a load already in progress is
                // not duplicated.
                if (!loading) {
                    AdManager.getInstance().getGoogleInterstitial(activity).b(new c.f.b.b.a.c_2());
                    Objects.requireNonNull(AdManager.getInstance());
                    try {
                        l interstitial = AdManager.googleInterstitial;
                        c.f.b.b.a.e.a_2 requestBuilder = new c.f.b.b.a.e.a_2();
                        interstitial.a(new c.f.b.b.a.e(requestBuilder));
                    } catch (Exception ignored) {
                    }
                }
                // On this path the target opens immediately, without waiting for any ad.
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(intent);
        }
    }
}
