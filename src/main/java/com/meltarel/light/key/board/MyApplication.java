/*
 * Stores the running Application object in the static instance when onCreate runs.
 */
package com.meltarel.light.key.board;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
