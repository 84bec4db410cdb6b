// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. Error codes reported to
// callbacks; a() is the code text.
package com.alibaba.sdk.android.push.common.a;

public enum a {
    ACCS_UNKNOWN_ERROR;

    public String a() {
        return name();
    }
}
