// Stand-in for okhttputils (com.zhy:okhttputils, not served here), over okhttp3 3.14: post() and
// put() builders with url/addHeader/build().execute(callback); results reach the callback on the
// main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A POST with an empty form body. */
    public static RequestCall.Builder post() {
        return new RequestCall.Builder("POST");
    }

    /** A PUT with an empty body. */
    public static RequestCall.Builder put() {
        return new RequestCall.Builder("PUT");
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static Handler getDelivery() {
        return MAIN;
    }
}
