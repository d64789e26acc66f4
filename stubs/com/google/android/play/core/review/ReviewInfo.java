// Stand-in for the Play Core review info: a() is the store's confirmation intent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent a();
}
