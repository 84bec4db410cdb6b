// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. Turns the raw codes of one call
// type into an error code, a handled flag and a message. Only code 0 (success) is known here; any
// other code is an unknown error.
package com.alibaba.sdk.android.push.f;

public class b {

    private final int type;

    public b(int type) {
        this.type = type;
    }

    /** The error code text for a raw code. */
    public String a(int code) {
        return code == 0 ? "0" : com.alibaba.sdk.android.push.common.a.a.ACCS_UNKNOWN_ERROR.a();
    }

    /** Whether the raw code means the call succeeded. */
    public boolean b(int code) {
        return code == 0;
    }

    /** A message for a raw code. */
    public String c(int code) {
        return code == 0 ? "success" : "unknown error of call type " + type;
    }
}
