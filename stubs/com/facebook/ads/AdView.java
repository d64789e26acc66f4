// Stand-in for the Facebook banner view: an empty view whose load never brings an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
        // No ad network here: nothing is loaded and no listener was given to tell.
    }

    public void destroy() {
        // No ad network here: a stand-in view holds nothing to release.
    }
}
