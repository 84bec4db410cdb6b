package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in SocketController, TestManagerActivity, TestWaitActivity.
 */
public class SocketEventBean {

    private String msg;
    private int type;

    /**
     * msg can be replaced after posting through setMsg, but type is fixed at construction.
     */
    public SocketEventBean(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
