/*
 * A plain value for one picture: two paths fixed at construction plus a mutable selection flag,
 * Serializable so it can travel in an Intent or Bundle.
 */
package com.cr.wlibrary.albumselector.entity.impl;

import java.io.Serializable;

/**
 * 本地相册里的一张图片
 */
public class ImageMediaEntity implements Serializable {

    // 图片文件路径
    private String path;

    // 列表里显示用的路径（本地图片直接用原图路径）
    private String thumbnailPath;

    /**
     * Public and false by default; callers set it directly, with no getter or setter.
     */
    public boolean isSelected;

    public ImageMediaEntity(String path, String thumbnailPath) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}
