package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ClassDetailActivity, ClassDetailVActivity,
 * ClassListActivity, ClassTestQuestionManagerActivity and others.
 */
public class ClassTestChangeEventBean {

    private boolean state;

    public ClassTestChangeEventBean(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    /**
     * EventBus hands the same posted object to every subscriber, so a change made here is seen by
     * later receivers.
     */
    public void setState(boolean state) {
        this.state = state;
    }
}
