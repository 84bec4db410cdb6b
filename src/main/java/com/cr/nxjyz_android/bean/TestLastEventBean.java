/*
 * Carries one boolean posted flag, set through its only constructor and changeable later by
 * setPosted.
 */
package com.cr.nxjyz_android.bean;

public class TestLastEventBean {
    private boolean posted;

    public TestLastEventBean(boolean posted) {
        this.posted = posted;
    }

    public boolean isPosted() {
        return posted;
    }

    public void setPosted(boolean posted) {
        this.posted = posted;
    }
}
