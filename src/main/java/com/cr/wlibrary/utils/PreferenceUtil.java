/*
 * Stores values in one private SharedPreferences file, reached through the application context on
 * every call. put and get pick the typed setter or getter from the runtime class of the value or
 * the default. putByClass and getByClass keep whole objects as Gson JSON strings under a key.
 * Writes use apply, so the in-memory values change at once and the disk write happens in the
 * background.
 */
package com.cr.wlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cr.wlibrary.app.MyApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取。get/put 存基本类型（按默认值/值的类型），
 * getByClass/putByClass 把对象转成 JSON 存取。
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "wlibrary_share_data";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存：String、Integer、Boolean、Float、Long，其它类型存 toString()
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            // Any other type, such as a Double, is stored as its toString text and reads back only
            // as a String.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取；没有存过时返回默认值
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or any unlisted type reads the key as a String with a null fallback;
        // reading a key stored under a different type throws ClassCastException.
        return sp.getString(key, null);
    }

    public static void putByClass(String key, Object object) {
        if (object == null) {
            getSp().edit().remove(key).apply();
            return;
        }
        getSp().edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * 没有存过时返回 null
     */
    public static <T> T getByClass(String key, Class<T> clazz) {
        String json = getSp().getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public static void removeByClass(String key, Class<?> clazz) {
        getSp().edit().remove(key).apply();
    }
}
