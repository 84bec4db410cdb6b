/*
 * Keeps long values in the private "download_sp" preferences file through one lazily created
 * shared instance.
 */
package com.cr.depends.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 断点续传：按文件名保存已下载的长度
 */
public class SPDownloadUtil {

    private static final String SP_NAME = "download_sp";

    private static volatile SPDownloadUtil instance;

    private final SharedPreferences mSharedPreferences;

    private SPDownloadUtil(Context context) {
        // The application context is used so the singleton does not hold on to whichever activity
        // first asked for it.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPDownloadUtil getInstance(Context context) {
        // Double-checked locking on the volatile field creates the instance only once across
        // threads.
        if (instance == null) {
            synchronized (SPDownloadUtil.class) {
                if (instance == null) {
                    instance = new SPDownloadUtil(context);
                }
            }
        }
        return instance;
    }

    public void save(String key, long value) {
        // apply writes to disk in the background; get on a key never saved returns defValue.
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public long get(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }
}
