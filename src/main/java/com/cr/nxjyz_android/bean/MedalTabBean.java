/*
 * Pairs a text label with a selected flag that starts false and changes only through setSelected;
 * nothing here stops several tabs from being selected at once.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in MedalDetailActivity, MedalTabAdapter.
 */
public class MedalTabBean {

    private boolean selected;
    private String content;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
