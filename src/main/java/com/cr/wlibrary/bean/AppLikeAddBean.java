/*
 * Holds the single id returned when a like is added.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 点赞成功后返回的点赞记录，id 用来取消点赞
 */
public class AppLikeAddBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
