// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. The error reporter: with no
// push server to send to, reports are written to the log.
package com.alibaba.sdk.android.push.d;

import android.util.Log;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(String errorCode, String message, String deviceId) {
        Log.w("MPS:ErrorReport", "errorCode:" + errorCode + " message:" + message + " device:" + deviceId);
    }
}
