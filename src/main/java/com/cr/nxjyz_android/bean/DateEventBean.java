package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ClassHomeFragment, DateCreateActivity.
 */
public class DateEventBean {

    /**
     * Set only by the constructor, and no getter or setter is declared.
     */
    private int type;

    public DateEventBean(int type) {
        this.type = type;
    }
}
