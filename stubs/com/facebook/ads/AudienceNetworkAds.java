// Stand-in for the Facebook Audience Network start-up call: there is no network to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
