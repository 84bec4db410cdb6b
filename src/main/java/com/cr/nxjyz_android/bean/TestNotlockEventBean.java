package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ImageCameraHolder, TestBooleanHolder, TestFullHolder,
 * TestMultipleHolder and others.
 */
public class TestNotlockEventBean {

    private int type;

    /**
     * The type is fixed at construction; receivers can read it but not change it.
     */
    public TestNotlockEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
