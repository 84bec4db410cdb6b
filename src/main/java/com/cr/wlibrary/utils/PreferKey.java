/*
 * Defines one string constant, used as a key for stored user data.
 */
package com.cr.wlibrary.utils;

public class PreferKey {
    public static final String KEY_USER = "user_data";
}
