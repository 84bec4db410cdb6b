package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ClassTestQuestionManagerActivity.
 */
public class TestCloseEventBean {

    private int type;

    /**
     * No setter, so every subscriber reads the type exactly as the poster passed it in.
     */
    public TestCloseEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
