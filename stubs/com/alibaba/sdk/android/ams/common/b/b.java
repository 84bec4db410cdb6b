// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. Device information sent with
// error reports.
package com.alibaba.sdk.android.ams.common.b;

public class b {

    private final String deviceId;

    public b(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The device id. */
    public String b() {
        return deviceId;
    }
}
