/*
 * Holds a course detail reply as a list of DataBean entries, each with a course name, a cover
 * address, three sums kept as text and two int flags. Values enter only through the setters, which
 * store what they are given without checks or copies. No field has an initializer, so references
 * read as null and the flags as 0 until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityCourseDetail.
 */
public class CourseDetailBean {

    /**
     * Starts null, so getData() returns null until setData runs, and callers must check it before
     * iterating or indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be created without an enclosing CourseDetailBean instance.
     */
    public static class DataBean {

        /**
         * The three sums are stored as text, not numbers, so a caller that compares or adds them
         * must parse them first, and any of them may be null.
         */
        private String collectSum;
        private String commentSum;
        private String coverUrl;
        /**
         * Both flags are primitive int, so a flag that was never set reads as 0 rather than null.
         */
        private int isAppCollect;
        private int isAppLike;
        private String likeSum;
        private String name;

        public String getCollectSum() {
            return collectSum;
        }

        public void setCollectSum(String collectSum) {
            this.collectSum = collectSum;
        }

        public String getCommentSum() {
            return commentSum;
        }

        public void setCommentSum(String commentSum) {
            this.commentSum = commentSum;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getIsAppCollect() {
            return isAppCollect;
        }

        public void setIsAppCollect(int isAppCollect) {
            this.isAppCollect = isAppCollect;
        }

        public int getIsAppLike() {
            return isAppLike;
        }

        public void setIsAppLike(int isAppLike) {
            this.isAppLike = isAppLike;
        }

        public String getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(String likeSum) {
            this.likeSum = likeSum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
