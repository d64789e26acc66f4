/*
 * Passes a loaded native ad to its UnifiedNativeAdView through one lazily created, process-wide
 * NativeAdManager.
 */
package app.keyboard.theme.ads;

import c.f.b.b.a.u.k;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts a loaded Google native ad into its view.
 */
public class NativeAdManager {
    private static NativeAdManager instance;

    /**
     * Created on the first call and reused after that.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void populateNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }
}
