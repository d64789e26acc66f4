// Stand-in for the Facebook native ad: a load always ends in the listener's onError.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Calls onError before returning; the real SDK answers asynchronously.
     */
    public void loadAd(LoadConfigBuilder config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public void registerViewForInteraction(View view) {
        // A stand-in ad has no content to bind to the view.
    }

    public void destroy() {
        // No ad network here: a stand-in ad holds nothing to release.
    }

    public class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfigBuilder build() {
            return this;
        }
    }
}
