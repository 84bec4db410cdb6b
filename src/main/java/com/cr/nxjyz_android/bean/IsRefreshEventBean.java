package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in InternshipByMyApplyActivity,
 * InternshipByMyDetailActivity.
 */
public class IsRefreshEventBean {

    private int type;

    /**
     * type is fixed here, and the class offers no setter to change it.
     */
    public IsRefreshEventBean(int type) {
        this.type = type;
    }
}
