/*
 * Holds the code and msg of a server reply, filled by Gson from JSON keys of the same names;
 * BaseResponse adds the data on top.
 */
package com.example.ystar_network.java.com.ystar.lib_network.model;

/**
 * The server envelope without its data: {code, msg}.
 */
public class BaseResponseBody {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
