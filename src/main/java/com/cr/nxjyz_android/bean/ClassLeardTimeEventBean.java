/*
 * Carries a learned count as a long and a boolean state; the only constructor sets both, and the
 * setters can change them later.
 */
package com.cr.nxjyz_android.bean;

public class ClassLeardTimeEventBean {
    private long learned;
    private boolean state;
    private long total;

    public ClassLeardTimeEventBean(long learned, boolean state) {
        this.learned = learned;
        this.state = state;
    }

    public long getLearned() {
        return learned;
    }

    public void setLearned(long learned) {
        this.learned = learned;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
