/*
 * Parses JSON text into an instance of the given class through one shared Gson.
 */
package com.cr.wlibrary.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * JSON 文字转对象
     */
    public static <T> T deser(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
