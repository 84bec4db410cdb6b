/*
 * Holds the single id returned when a collection is added.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 收藏成功后返回的收藏记录，id 用来取消收藏
 */
public class CollectionAddBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
