/*
 * Describes one application detail as a single ApplyDetail under data. It holds a name, type,
 * small type and level names, a credit score as text, a review status, a list of URL strings and a
 * list of Task history entries. ApplyDetail and Task are inner classes, so each needs an enclosing
 * instance. Values pass through the getters and setters unchanged, and lists are shared rather
 * than copied.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditTenthousandApplyDetailActivity.
 */
public class CreditTenthousandApplyDetail {

    /**
     * One object, not a list, and null until setData runs.
     */
    private ApplyDetail data;

    public ApplyDetail getData() {
        return data;
    }

    public void setData(ApplyDetail data) {
        this.data = data;
    }

    /**
     * Inner class, created as bean.new ApplyDetail().
     */
    public class ApplyDetail {

        private String createTime;
        /**
         * creditScore is a String, so it needs parsing before arithmetic and may be null.
         */
        private String creditScore;
        /**
         * Stored as given, so the list may be null and must be checked before iterating.
         */
        private List<Task> hiTasksVOList;
        private String levelName;
        private String name;
        /**
         * Primitive int, so an unset status reads as 0.
         */
        private int reviewStatus;
        private String smallTypeName;
        private String typeName;
        /**
         * Each element is a plain String. The list may be null or empty, or contain duplicates,
         * since nothing checks it.
         */
        private List<String> urls;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(String creditScore) {
            this.creditScore = creditScore;
        }

        public List<Task> getHiTasksVOList() {
            return hiTasksVOList;
        }

        public void setHiTasksVOList(List<Task> hiTasksVOList) {
            this.hiTasksVOList = hiTasksVOList;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }

        public void setSmallTypeName(String smallTypeName) {
            this.smallTypeName = smallTypeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        /**
         * Has the same fields as the Task type in CreditQualityApplyByid but is a separate class,
         * so an instance of one cannot be used as the other.
         */
        public class Task {

            private String comment;
            private String hiCreateTime;
            private String name;
            /**
             * passed is text, not a boolean, and is null when unset.
             */
            private String passed;
            private String username;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getHiCreateTime() {
                return hiCreateTime;
            }

            public void setHiCreateTime(String hiCreateTime) {
                this.hiCreateTime = hiCreateTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPassed() {
                return passed;
            }

            public void setPassed(String passed) {
                this.passed = passed;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
