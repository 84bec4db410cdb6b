package com.cr.nxjyz_android.base;

/**
 * Envelope of a failed response (code and msg) handed to BaseView.handleFailResponse.
 */
public class NetBean {

    /**
     * code reads 0 and msg reads null until set.
     */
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
