// Stand-in for an obfuscated internal of the Aliyun push SDK (not served here), needed only so the
// app's own patched com/alibaba/sdk/android/push/g/b.java compiles. It is a call result: its type,
// raw code and message.
package com.alibaba.sdk.android.push.g;

public class e {

    private final int type;
    private final int code;
    private final String message;

    public e(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    /** The kind of call the result belongs to. */
    public int a() {
        return type;
    }

    /** The raw result code. */
    public int b() {
        return code;
    }

    /** The result message. */
    public String c() {
        return message;
    }
}
