/*
 * Writes info logs in chunks of at most 3000 characters, so a 7000-character message becomes lines
 * of 3000, 3000 and 1000.
 */
package com.cr.wlibrary.utils;

import android.util.Log;

public class LogUtils {
    /**
     * logcat 单条有长度上限，长消息分段输出
     */
    public static void i(String tag, String msg) {
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        int max = 3000;
        for (int i = 0; i < msg.length(); i += max) {
            Log.i(tag, msg.substring(i, Math.min(msg.length(), i + max)));
        }
    }
}
