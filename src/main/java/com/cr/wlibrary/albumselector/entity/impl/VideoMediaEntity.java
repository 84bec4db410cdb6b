/*
 * Same shape as ImageMediaEntity but with a single path and no thumbnail path; Serializable for
 * passing between pages.
 */
package com.cr.wlibrary.albumselector.entity.impl;

import java.io.Serializable;

/**
 * 本地相册里的一个视频
 */
public class VideoMediaEntity implements Serializable {

    // 视频文件路径
    private String path;

    /**
     * Public, false by default, changed directly with no accessor.
     */
    public boolean isSelected;

    public VideoMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
