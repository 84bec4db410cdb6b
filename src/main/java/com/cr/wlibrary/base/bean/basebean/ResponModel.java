/*
 * Generic wrapper that Gson fills from the server's JSON envelope, with T as the type of result;
 * BaseModel.observeGo casts each response to it before wrapping it in a Resource.
 */
package com.cr.wlibrary.base.bean.basebean;

import java.io.Serializable;

/**
 * 服务器返回的外层结构：{code, message, result, success}
 */
public class ResponModel<T> implements Serializable {

    /**
     * Gson matches JSON keys to these field names; a key missing from the reply leaves the default
     * 0, null or false.
     */
    private int code;

    private String message;

    private T result;

    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 同 getMessage（服务器的提示文字）
     */
    public String getMsg() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Includes result through its own toString, for logging.
        return "ResponModel{code=" + code + ", message='" + message + "', result=" + result + ", success=" + success + "}";
    }
}
