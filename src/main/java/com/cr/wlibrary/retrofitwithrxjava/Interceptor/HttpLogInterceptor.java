/*
 * Adds the stored access token as a header to every outgoing request and logs the request line
 * together with the response body. Before each call, intercept checks the preference store: if a
 * User is saved, the token is copied into the static tokenMap, otherwise its entry is removed.
 * Each tokenMap entry is then added as a header to a rebuilt request. After the chain proceeds,
 * text or JSON responses are peeked and appended to one log block, other types are logged by
 * content type only, and the response itself is returned. Helper methods render request bodies as
 * JSON-style text.
 */
package com.cr.wlibrary.retrofitwithrxjava.Interceptor;

import android.text.TextUtils;

import com.cr.wlibrary.bean.User;
import com.cr.wlibrary.utils.LogUtils;
import com.cr.wlibrary.utils.PreferenceUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpLogInterceptor implements Interceptor {

    /**
     * Static, so a token stored by one interceptor instance is added by all instances. The token is
     * removed from the map once the user data is gone.
     */
    private static HashMap<String, String> tokenMap = new HashMap<>();
    String TAG = "";

    /**
     * Every log line goes through this one method under a fixed tag, so a subclass can override it
     * to redirect or silence the output.
     */
    protected void log(String message) {
        LogUtils.i("网络请求", message);
    }

    /**
     * A body counts as printable when its content type contains "text" or "application/json":
     * "application/json; charset=utf-8" and "text/html" give true, while "image/png" or a null
     * type give false.
     */
    private boolean isPlainText(MediaType mediaType) {
        if (mediaType != null) {
            String mediaTypeString = (mediaType != null ? mediaType.toString() : null);
            if (!TextUtils.isEmpty(mediaTypeString)) {
                mediaTypeString = mediaTypeString.toLowerCase();
                if (mediaTypeString.contains("text") || mediaTypeString.contains("application/json")) {

                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = "";
        // The token is refreshed only while a User is stored under "user_data". Otherwise the
        // cached token is removed from tokenMap.
        if (PreferenceUtil.getByClass("user_data", User.class) != null) {
            token = PreferenceUtil.get("token", "").toString();
            tokenMap.put("X-Access-Token", token == null ? "" : token);
        } else {
            tokenMap.remove("X-Access-Token");
        }
        // never write the token itself to the log
        log("token==" + (TextUtils.isEmpty(token) ? "" : "***"));
        //request
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        StringBuilder logString = new StringBuilder();
        String url = request.url().toString();
        logString.append("----------Request Start----------");
        logString.append("\n");
        logString.append(request.method() + " " + url);
        logString.append("\n");
        RequestBody requestBody = request.body();
        // Headers go onto the builder, not onto the original request, and addHeader keeps any
        // header of the same name that is already present. The only key ever stored is
        // X-Access-Token, so with no saved user the map is empty and the request is rebuilt
        // unchanged.
        Iterator<String> keyIterator = tokenMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            newRequest.addHeader(key, tokenMap.get(key));
        }

        // request bodies are passed through unchanged
        if (requestBody instanceof FormBody || requestBody instanceof MultipartBody) {
        } else if (requestBody instanceof RequestBody) {
        }

        //proceed
        Response response = chain.proceed(newRequest.build());

        //response
        String responseString = "";

        ResponseBody responseBody = response.body();
        // A response without a body logs an empty string after "Response Body:".
        if (responseBody != null) {
            if (isPlainText(responseBody.contentType())) {
                responseString = readContent(response);
            } else {
                responseString = "other-type=" + responseBody.contentType();
            }
        }
        logString.append("Response Body:" + responseString);
        logString.append("\n");
        logString.append("----------Request End----------");


        log(logString.toString());

        // The response from proceed is returned as is; only a peeked copy of its body was read for
        // the log.
        return response;
    }

    private String getParamContent(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    private void buildRequestBody() {

    }

    /**
     * Multipart bodies are rendered part by part, separated by commas: text and JSON parts go
     * through readContent, and any other part is shown by its content type. Every other body is
     * read whole. For two text parts "a=1" and "b=2" the result is {"a":"1"},{"b":"2"}.
     */
    private String readRequestParamString(RequestBody requestBody) {
        String paramString;
        if (requestBody instanceof MultipartBody) {
            StringBuilder sb = new StringBuilder();
            MultipartBody mpb = (MultipartBody) requestBody;
            List<MultipartBody.Part> parts = mpb.parts();
            RequestBody rb;
            for (int i = 0, len = parts.size(); i < len; i++) {
                rb = parts.get(i).body();
                if (rb != null) {
                    if (sb.length() > 0) sb.append(",");
                    if (isPlainText(rb.contentType())) {
                        sb.append(readContent(rb));
                    } else {
                        sb.append("other-param-type=");
                        sb.append(rb.contentType());
                    }
                }
            }

            paramString = sb.toString();
        } else
            paramString = readContent(requestBody);

        return paramString;
    }

    /**
     * peekBody copies the body into a separate buffer without consuming it, so the caller still
     * gets a readable response; with Long.MAX_VALUE the whole body is buffered in memory. Any read
     * error is printed and "" is returned.
     */
    private String readContent(Response response) {
        if (response == null) return "";

        String content = "";
        try {
            content = response.peekBody(Long.MAX_VALUE).string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    private String readContent(RequestBody requestBody) {
        if (requestBody == null) return "";

        String content = "";
        Buffer buffer = new Buffer();
        try {
            // Limit request param size ( more than max, suppress printing )
            if (requestBody.contentLength() > 2 * 1024 * 1024/* 2M */) {
                // contentLength() is -1 when the length is unknown, which passes this check, so
                // such bodies are still written out in full.
                return "content is more than 2M";
            } else {
                requestBody.writeTo(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If writeTo threw, the exception was only printed and whatever reached the buffer is
        // still decoded here.
        content = buffer.readUtf8();
        return parseParamsToJson(content);
    }

    /**
     * Treats the text as key=value pairs joined by '&': "a=1&b=x%20y" becomes {"a":"1","b":"x y"},
     * a key without '=' maps to "", and a repeated key keeps its last value. A single pair is
     * stored without URL decoding. Text with no '=' makes the value lookup throw; that exception
     * is caught, so "{}" is returned.
     */
    private String parseParamsToJson(String params) {
        if (params.isEmpty()) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        if (params.contains("&")) {
            String[] paramsGroup = params.split("&");
            for (int i = 0; i < paramsGroup.length; i++) {
                String[] paramChild = paramsGroup[i].split("=");
                try {
                    jsonObject.put(paramChild[0], paramChild.length > 1 ? URLDecoder.decode(paramChild[1]) : "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String[] paramChild = params.split("=");
            try {
                jsonObject.put(paramChild[0], paramChild[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject.toString();

    }

}
