/*
 * Wraps one private SharedPreferences file, chosen by name at construction, behind typed get and
 * set methods. Each setter opens an editor, puts one key and commits it synchronously, and each
 * getter returns the given default when the key is absent.
 */
package com.cr.nxjyz_android.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    /**
     * Protected so subclasses such as AppSetting can reach the preferences directly; it is set
     * once in the constructor.
     */
    protected SharedPreferences sConfigSP = null;

    public ConfigManager(Context context, String configName) {
        sConfigSP = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
    }

    public void setLong(String key, long value) {
        // commit() writes to disk on the calling thread and returns a success flag, which is
        // discarded here.
        sConfigSP.edit().putLong(key, value).commit();
    }

    public void setInt(String key, int value) {
        sConfigSP.edit().putInt(key, value).commit();
    }

    public void setString(String key, String value) {
        sConfigSP.edit().putString(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return sConfigSP.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sConfigSP.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sConfigSP.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Reading a key stored under a different type, such as a string read with getBoolean,
        // throws ClassCastException instead of returning the default.
        return sConfigSP.getBoolean(key, defValue);
    }

    public boolean hasKey(String key) {
        // Returns true even when the stored value equals a getter's default, so it tells a saved
        // value apart from a missing one.
        return sConfigSP.contains(key);
    }

    public void setBoolean(String key, boolean value) {
        sConfigSP.edit().putBoolean(key, value).commit();
    }
}
