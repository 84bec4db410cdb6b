package com.cr.wlibrary.common;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 与对象互转
 */
public class JSONS {

    private static final Gson GSON = new Gson();

    /**
     * 对象转 JSON 文字（值为 null 的键不输出）
     */
    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 文字转 JSONObject；不是合法的 JSON 对象时返回空的 JSONObject
     */
    public static JSONObject toJsonObject(String json) {
        // A JSON array or a bare value also throws here, so the caller gets an empty object rather
        // than an error.
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
