package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in ClassFragment, FragmengMaintenanceList, StudyFragment.
 */
public class ClassHomeChangeEventBean {

    private boolean state;

    public ClassHomeChangeEventBean(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    /**
     * EventBus gives every subscriber the same instance, so changing state here is seen by any
     * other subscriber that reads it afterwards.
     */
    public void setState(boolean state) {
        this.state = state;
    }
}
