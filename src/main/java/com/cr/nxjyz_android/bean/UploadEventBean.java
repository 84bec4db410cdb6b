/*
 * Carries an upload result as an int code with url and path strings; all three can be changed
 * later through setters.
 */
package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in BijiCreateActivity, BijiEditForClassActivity,
 * ClassTestStudentInputActivity, FeedbackActivity and others.
 */
public class UploadEventBean {

    private int code;
    private String path;
    private String url;

    /**
     * Parameters come as (code, url, path), not in field order, so passing the two strings the
     * other way round compiles but swaps them.
     */
    public UploadEventBean(int code, String url, String path) {
        this.code = code;
        this.url = url;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
