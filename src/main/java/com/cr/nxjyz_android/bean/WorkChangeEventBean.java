package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ClassHomeFragment, FragmengMaintenanceList, WorkActivity,
 * WorkCreateActivity and others.
 */
public class WorkChangeEventBean {

    private int change;

    public WorkChangeEventBean(int change) {
        this.change = change;
    }

    public int getChange() {
        return change;
    }

    /**
     * The value can be set after posting. Subscribers share the one instance, so a change here
     * reaches the ones that run later.
     */
    public void setChange(int change) {
        this.change = change;
    }
}
