/*
 * Shows short toast messages; TextUtils.isEmpty treats both null and an empty string as nothing to
 * show.
 */
package com.cr.wlibrary.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cr.wlibrary.app.MyApplication;

public class ToastUtils {
    /**
     * 短提示，用应用的 Context；空文字不提示
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
