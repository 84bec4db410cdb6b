// Stand-in for KLog (com.github.zhaokaiqiang.klog, not served here): only the two calls this app
// makes, written straight to android.util.Log under the tag "KLog".
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    /** Logs at ASSERT level. */
    public static void a(Object msg) {
        Log.println(Log.ASSERT, TAG, String.valueOf(msg));
    }

    /** Logs at INFO level. */
    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
