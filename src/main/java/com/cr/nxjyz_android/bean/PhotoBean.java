/*
 * Describes one picture in a selection list: its path, size, list position, a selected flag and
 * the order in which it was selected. It implements Serializable so an instance can be written to
 * an Intent or Bundle as a Serializable extra.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

/**
 * Model used in BijiCreateActivity, BijiEditForClassActivity, ChangeErrorDialog,
 * DynamicPhotoSelectAdapter and others.
 */
public class PhotoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping a field makes copies serialized before that change fail to read back.
     */
    private String path;
    private int position;
    private int selectIndex;
    private int type;
    private boolean select;
    private int height;
    private int width;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
