package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in BijiCreateActivity, ClassDetailAActivity,
 * ClassDetailActivity, ClassDetailPicActivity and others.
 */
public class BijiEventBean {

    /**
     * No setters: type and msg are fixed at construction, and EventBus hands every subscriber this
     * same instance, so no receiver can change it for the others.
     */
    private int type;
    private String msg;

    public BijiEventBean(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
