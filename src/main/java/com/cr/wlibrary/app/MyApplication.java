package com.cr.wlibrary.app;

import android.app.Application;
import android.content.Context;

/**
 * The library's Application: keeps the application context for the library's helpers.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs. It holds the application context, which outlives any single
     * Activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
