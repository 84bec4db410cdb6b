/*
 * Gson-mapped flag and two URLs for the home activity entry.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 首页活动：isShow 为真时显示 bannerUrl 的图，点开 activityUrl 网页
 */
public class ActivityBean implements Serializable {

    /**
     * The JSON key is isShow, matching the field name, even though the setter is named setShow.
     */
    private boolean isShow;
    private String activityUrl;
    private String bannerUrl;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
