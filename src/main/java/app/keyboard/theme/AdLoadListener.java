/*
 * Handles a loaded native ad for MainPage. It makes both ad containers visible and destroys any ad
 * the page still holds. It then stores the new ad on the page, inflates the ad_unified layout, has
 * NativeAdManager fill that view from the ad, and puts the view in the container as its only
 * child.
 */
package app.keyboard.theme;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import app.keyboard.theme.ads.NativeAdManager;
import c.f.b.b.a.u.k;
import c.f.b.b.g.a.j5;

import com.meltarel.light.key.board.MainPage;
import com.meltarel.light.key.board.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdLoadListener implements k.a_2 {

    public final MainPage page;

    public AdLoadListener(MainPage page) {
        this.page = page;
    }

    @Override
    public final void f(k nativeAd) {
        // Both containers are shown before the new ad is inflated.
        this.page.gooogleAdContainer.setVisibility(View.VISIBLE);
        this.page.adCardView.setVisibility(View.VISIBLE);
        try {
            // Release the previously loaded ad before replacing it.
            if (this.page.googleNativeAd != null) {
                try {
                    ((j5) this.page.googleNativeAd).a.destroy();
                } catch (RemoteException e) {
                    // A RemoteException from the destroy call goes to d2 with an empty message,
                    // and the new ad is still installed.
                    c.f.b.b.b.a_2.d2("", e);
                }
            }
            // The page field is replaced only after the old ad's destroy call, so the page holds
            // one ad at a time.
            this.page.googleNativeAd = nativeAd;
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(this.page).inflate(R.layout.ad_unified, null);
            NativeAdManager.getInstance().populateNativeAdView(nativeAd, unifiedNativeAdView);
            // Clearing the container first keeps repeated loads from stacking ad views on top of
            // each other.
            this.page.gooogleAdContainer.removeAllViews();
            this.page.gooogleAdContainer.addView(unifiedNativeAdView);
        } catch (Exception e) {
        }
    }
}
