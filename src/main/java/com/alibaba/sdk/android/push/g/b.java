/*
 * Routes a result object to a CommonCallback, branching on the value from result.a(). For values 1
 * and 4, result.b() is compared against a fixed success constant; otherwise the map b supplies the
 * code text, a success flag and a message for result.b(). Success calls onSuccess. Failure calls
 * onFailed and also passes the code and message to the private a(String, String). The callback may
 * be null; failures are still passed on to a(String, String) in that case.
 */
package com.alibaba.sdk.android.push.g;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashMap;
import java.util.Map;

public class b {

    /**
     * Written to only by the table-driven branch, which logs the derived code, flag and message
     * before invoking the callback.
     */
    static AmsLogger logger = AmsLogger.getLogger("MPS:CallbackConvert");


    // error code handlers keyed by result type
    static Map<Integer, com.alibaba.sdk.android.push.f.b> b = new HashMap<>();

    static {
        // Key 2 is the only entry registered here, so the table-driven branch of a(CommonCallback,
        // e) finds a handler when result.a() returns 2.
        b.put(2, new com.alibaba.sdk.android.push.f.b(2));
    }

    public static void a(CommonCallback callback, e result) {
        int type = result.a();
        if(type == 1) {
            // For value 1 the code must equal OK's a() value; any other code reaches onFailed as
            // its decimal string, e.g. code 5 gives "5".
            if (result.b() == com.alibaba.sdk.android.push.common.a.f.OK.a()) {
                if(callback != null) {
                    callback.onSuccess(result.c());
                }

            } else {
                if(callback != null) {
                    callback.onFailed(String.valueOf(result.b()), result.c());
                }
                // Runs whether or not a callback was supplied.
                a(String.valueOf(result.b()), result.c());
            }
            return;
        }

        if(type == 4) {
            if(result.b() == com.alibaba.sdk.android.push.common.a.e.SUCCESS.a()) {
                if(callback != null) {
                    callback.onSuccess(result.c());
                }
            } else {
                if(callback != null) {
                    callback.onFailed(String.valueOf(result.b()), result.c());
                }
                a(String.valueOf(result.b()), result.c());
            }
            return;
        }

        // Looked up by the same value the first two branches tested, so any value other than 1 and
        // 4 is resolved through this map.
        com.alibaba.sdk.android.push.f.b handler = b.get(type);
        String errorCode = handler.a(result.b());
        // The raw numeric code is appended only when the handler maps it to the unknown-error
        // text, e.g. code 9 becomes that text followed by "(9)".
        if(errorCode.equals(com.alibaba.sdk.android.push.common.a.a.ACCS_UNKNOWN_ERROR.a())) {
            errorCode += "(" + result.b() + ")";
        }
        // A true flag turns the result into a success, so onSuccess receives the composed message
        // and nothing is reported.
        boolean process = handler.b(result.b());
        // The handler's text is joined with result.c() in angle brackets, e.g. "x" and "y" give
        // "x<y>".
        String message = handler.c(result.b()) + "<" + result.c() + ">";
        logger.i("[AMS]errorCode:" + errorCode + " -- process:" + process + " -- message:" + message);
        if(process) {
            if(callback != null) {
                callback.onSuccess(message);
            }
        } else {
            if(callback != null) {
                callback.onFailed(errorCode, message);
            }
            a(errorCode, message);
        }
    }

    /**
     * The code, the message and info.b() reach the reporter only when both the reporter and info
     * are non-null; otherwise the failure is dropped without logging.
     */
    private static void a(String errorCode, String message) {
        com.alibaba.sdk.android.ams.common.b.b info = com.alibaba.sdk.android.ams.common.b.c_2.a();
        com.alibaba.sdk.android.push.d.a reporter = com.alibaba.sdk.android.push.d.a.a();
        if(reporter != null && info != null) {
            reporter.a(errorCode, message, info.b());
        }
    }
}
