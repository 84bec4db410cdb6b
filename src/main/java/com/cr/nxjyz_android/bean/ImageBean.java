/*
 * Pairs a media address with an isVideo marker. The marker is a boxed Integer that may be null, so
 * unboxing it to an int throws NullPointerException.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in PathMainDetailAdapter.
 */
public class ImageBean {

    private Integer isVideo;
    private String url;

    public Integer getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(Integer isVideo) {
        this.isVideo = isVideo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
