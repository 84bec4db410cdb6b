package com.cr.nxjyz_android.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Rows of a list answer: data is the array itself, or data.records when the list is paged.
 */
public final class ListRows {

    private ListRows() {
    }

    public static JSONArray of(JSONObject response) {
        Object data = response.get("data");
        if (data instanceof JSONArray) return (JSONArray) data;
        if (data instanceof JSONObject && ((JSONObject) data).get("records") instanceof JSONArray) {
            return ((JSONObject) data).getJSONArray("records");
        }
        // Null, absent or any other shape of data gives an empty array, so callers can iterate
        // without a null check.
        return new JSONArray();
    }
}
