/*
 * Holds one uploaded file's name, size and address as three plain fields with getters and setters.
 * It carries no logic and checks none of its values.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in TaskDetailActivity.
 */
public class FileUpBean {

    private String name;
    private int size;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
