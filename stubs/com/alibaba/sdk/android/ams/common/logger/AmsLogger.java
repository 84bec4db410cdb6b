// Stand-in for the Aliyun AMS SDK's AmsLogger (not served here): a named logger over
// android.util.Log.
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

public class AmsLogger {

    private final String tag;

    private AmsLogger(String tag) {
        this.tag = tag;
    }

    public static AmsLogger getLogger(String tag) {
        return new AmsLogger(tag);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
