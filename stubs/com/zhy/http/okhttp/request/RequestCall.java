// Stand-in for okhttputils' RequestCall (not served here): one built request, sent with execute().
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    /** The id handed to the callback; this app never sets one, so it is always 0. */
    private static final int ID = 0;

    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request asynchronously. A 2xx answer goes to onResponse with the body text; a
     * network failure, or any other status, goes to onError. Both run on the main thread.
     */
    public void execute(final StringCallback callback) {
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.getDelivery().post(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response code is: " + response.code());
                        OkHttpUtils.getDelivery().post(() -> callback.onError(call, e, ID));
                        return;
                    }
                    String body = response.body().string();
                    OkHttpUtils.getDelivery().post(() -> callback.onResponse(body, ID));
                } catch (IOException e) {
                    OkHttpUtils.getDelivery().post(() -> callback.onError(call, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Builds one request: url and headers, then build(). */
    public static class Builder {
        private final String method;
        private final Request.Builder request = new Request.Builder();

        public Builder(String method) {
            this.method = method;
        }

        public Builder url(String url) {
            request.url(url);
            return this;
        }

        public Builder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public RequestCall build() {
            RequestBody body = "POST".equals(method) ? new FormBody.Builder().build()
                    : RequestBody.create(null, new byte[0]);
            return new RequestCall(request.method(method, body).build());
        }
    }
}
