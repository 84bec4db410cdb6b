/*
 * Keeps one shared instance over the private preferences file "videoplaytime", storing long,
 * string and boolean values; every write commits synchronously and returns whether it succeeded.
 */
package com.cr.nxjyz_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference工具
 * 防止SharedPreferences因重复初始化等引起的问题
 */
public class SPUtils {
    private static SPUtils instance = null;
    private static SharedPreferences mSharedPreferences = null;

    private SPUtils() {

    }

    // 构造方法为private，只通过这里获取单例，避免重复创建
    public static SPUtils getInstance(Context context) {
        // 多线程的情况下 防止读取到半初始化的问题
        if (mSharedPreferences == null || instance == null) {
            // Double-checked creation: the lock and the second test stop two threads from both
            // building the instance.
            synchronized (SPUtils.class) {
                if (mSharedPreferences == null || instance == null) {
                    instance = new SPUtils();
                    // The context is used only on this first call; later calls ignore the
                    // argument.
                    mSharedPreferences = context.getSharedPreferences("videoplaytime", Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public boolean clear() {
        // Removes every key in this file, not just one.
        return mSharedPreferences.edit().clear().commit();
    }

    /**
     * commit writes before returning, so it blocks the calling thread.
     */
    public boolean save(String key, long val) {
        return mSharedPreferences.edit().putLong(key, val).commit();
    }

    /**
     * Returns defvalue when the key is absent.
     */
    public long get(String key, long defvalue) {
        return mSharedPreferences.getLong(key, defvalue);
    }

    public boolean save(String key, String val) {
        return mSharedPreferences.edit().putString(key, val).commit();
    }

    public String get(String key, String defvalue) {
        return mSharedPreferences.getString(key, defvalue);
    }

    public boolean saveBoolean(String key, boolean val) {
        return mSharedPreferences.edit().putBoolean(key, val).commit();
    }

    public boolean getBoolean(String key, boolean defvalue) {
        return mSharedPreferences.getBoolean(key, defvalue);
    }
}
