// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. Gives the device information,
// which only the SDK's registration with the push server would provide; that never runs here, so
// there is none and a() returns null (b.java then skips its report).
package com.alibaba.sdk.android.ams.common.b;

public class c_2 {

    public static b a() {
        return null;
    }
}
