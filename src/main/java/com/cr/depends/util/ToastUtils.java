/*
 * Shows a short-duration toast with the given text.
 */
package com.cr.depends.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void toastShort(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
