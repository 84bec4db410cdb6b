/*
 * Attachment model of a name, a suffix and an address. The three strings are plain fields with no
 * checks, so each is null until set and suffix is stored as given.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in DynamicActSignupActivity, DynamicActVoteActivity, DynamicDetailActivity,
 * DynamicHomeAdapter and others.
 */
public class Annex {

    private String name;
    private String suffix;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
