// Stand-in for the Google native ad view: a FrameLayout used as a layout root.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.b.a.u.k;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(k nativeAd) {
        // A stand-in ad has no content to bind to the view.
    }
}
