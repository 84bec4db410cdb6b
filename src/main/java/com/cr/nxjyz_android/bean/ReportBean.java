/*
 * Pairs a content string with a selected flag for one entry in a choice list.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ReportActivity.
 */
public class ReportBean {

    private String content;
    private boolean select;

    /**
     * The only constructor in this class, so every instance is created with both values given.
     */
    public ReportBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
