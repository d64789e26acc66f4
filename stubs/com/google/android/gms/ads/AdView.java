// Stand-in for the Google banner view: an empty frame whose load never brings an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import c.f.b.b.a.e;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(e request) {
        // No ad network here: nothing is loaded.
    }
}
