package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in CreditTenthousandActivity,
 * CreditTenthousandApplyActivity, DynamicPostActivity, DynamicPostFromPhotoActivity and others.
 */
public class PostEventBean {

    private int code;
    private String url;

    /**
     * Nothing checks url. Whatever the poster passes, null included, reaches every receiver along
     * with code.
     */
    public PostEventBean(int code, String url) {
        this.code = code;
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
