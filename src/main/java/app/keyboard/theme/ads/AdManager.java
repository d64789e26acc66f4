/*
 * Lazily builds and caches ad objects behind one process-wide AdManager: the Facebook
 * interstitial, a static googleInterstitial, and adaptive Google banners sized to their container.
 * Unit ids are read from AdConfigHolder.config when each object is first built or a banner is
 * loaded. A call made before the splash fills the config therefore gets the unset ids.
 */
package app.keyboard.theme.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import c.f.b.b.a.e;
import c.f.b.b.a.l;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * One shared place for the app's ads: the two interstitials, the Facebook native ad and the
 * adaptive Google banner.
 */
public class AdManager {
    private static AdManager instance;
    public static l googleInterstitial;
    private InterstitialAd fbInterstitial;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public InterstitialAd getFbInterstitial(Context context) {
        if (fbInterstitial == null) {
            // Built once. Later calls return the same ad and ignore both their context and any
            // later change to placementId.
            fbInterstitial = new InterstitialAd(context, AdConfigHolder.config.placementId);
        }
        return fbInterstitial;
    }

    public l getGoogleInterstitial(Context context) {
        if (googleInterstitial == null) {
            googleInterstitial = new l();
        }
        return googleInterstitial;
    }

    public void showFbNativeAd(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        nativeAd.registerViewForInteraction(layout);
    }

    /** The adaptive banner size for the container's width, or the screen's before layout. */
    public AdSize getAdaptiveAdSize(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A zero width means the container has not been laid out yet, so the screen width is used
        // instead. Pixels are turned into dp: 1080 px at density 2.625 gives 411 dp once the cast
        // truncates.
        float width = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / metrics.density));
    }

    public void loadAdaptiveBanner(Activity activity, FrameLayout container, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfigHolder.config.admobBannerId);
        adView.setAdSize(adSize);
        // Clearing the container first keeps a single banner in it when loads repeat.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new e(new e.a_2()));
    }
}
