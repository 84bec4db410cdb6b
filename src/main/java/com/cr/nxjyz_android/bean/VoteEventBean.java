package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in Action1BottomFragment, Action1Fragment,
 * Action2BottomFragment, Action2Fragment and others.
 */
public class VoteEventBean {

    private int code;
    private int position;

    public VoteEventBean(int code, int position) {
        this.code = code;
        this.position = position;
    }

    public int getCode() {
        return code;
    }

    /**
     * EventBus hands the same instance to every subscriber, so a value set here is seen by the
     * subscribers that run later.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
