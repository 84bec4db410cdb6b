package com.cr.nxjyz_android.bean;

/**
 * EventBus event; posted and received in AboutActivity, AchievementActivity,
 * CreditQualityActivity, DownloadIntentService and others.
 */
public class EventBean {

    private int code;
    /**
     * data is a String, so a sender must turn any payload into text for receivers to parse.
     */
    private String data;

    public EventBean(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
