/*
 * Serializable list of resources in which each RecordsBean carries an id, name, URI, format type,
 * author, cover URL, description, teacher and creation time as plain strings. Because
 * resourceFormatType is a String and not an int, any check against the codes in the class comment
 * must compare text, for example "1" rather than 1.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资源列表
 */
public class ResourceBean implements Serializable {

    /**
     * Empty by default, so iterating a freshly built instance runs zero times instead of failing.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一个资源。resourceFormatType：1 视频，2 图文，3 和 -1 文件（pdf/doc），4 音频；author 为\"竖屏\"表示竖屏视频
     */
    public static class RecordsBean implements Serializable {

        private String id;
        private String resourceName;
        private String resourceUri;
        /**
         * Kept as text. Per the class comment, both "3" and "-1" mean a file, so code that
         * branches on this value has to handle both.
         */
        private String resourceFormatType;
        /**
         * Besides a name, this may hold the vertical-video marker from the class comment, so it is
         * not always a person's name.
         */
        private String author;
        private String coverUrl;
        private String description;
        private String thematicTeacher;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceUri() {
            return resourceUri;
        }

        public void setResourceUri(String resourceUri) {
            this.resourceUri = resourceUri;
        }

        public String getResourceFormatType() {
            return resourceFormatType;
        }

        public void setResourceFormatType(String resourceFormatType) {
            this.resourceFormatType = resourceFormatType;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getThematicTeacher() {
            return thematicTeacher;
        }

        public void setThematicTeacher(String thematicTeacher) {
            this.thematicTeacher = thematicTeacher;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

}
