package com.example.ystar_network.rx;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: a server envelope whose code is not 200, or an error on the way (network,
 * HTTP status, unreadable body). getMessage() is the text to show.
 */
public class ResponeThrowable extends Exception {
    private final int code;

    public ResponeThrowable(int code, String message) {
        super(message);
        this.code = code;
    }

    public ResponeThrowable(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Turns any error from the stream into a ResponeThrowable. */
    public static ResponeThrowable handle(Throwable e) {
        // Envelope errors from RxTransformer pass through unchanged, keeping the server's code and
        // msg.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            // code is the HTTP status: a 404 reads "网络错误(404)".
            int code = ((HttpException) e).code();
            return new ResponeThrowable(code, "网络错误(" + code + ")", e);
        }
        if (e instanceof JsonParseException) {
            // Negative codes mark failures raised on the device: -1 parse, -2 I/O, -3 anything
            // else.
            return new ResponeThrowable(-1, "数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(-2, "网络连接失败，请检查网络", e);
        }
        // Falls back to toString() so the text to show is never null here.
        return new ResponeThrowable(-3, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}
