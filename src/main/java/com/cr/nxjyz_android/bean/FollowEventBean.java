package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in TeacherDynamicdetailActivity, TeacherIntroActivity.
 */
public class FollowEventBean {

    /**
     * Both fields are set only by the constructor and have no getters here.
     */
    private long id;
    private boolean follow;

    public FollowEventBean(long id, boolean follow) {
        this.id = id;
        this.follow = follow;
    }
}
