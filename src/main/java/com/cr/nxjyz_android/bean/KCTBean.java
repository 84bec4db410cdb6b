/*
 * Describes a list of content sections, each DataBean giving a name, details, an order type, an
 * int type and a list of ArticleVOListBean entries. Each entry holds a cover, counts, a timestamp
 * and ids. A caller reads data, then each section's article list. Both nested types are static, so
 * they can be built without enclosing instances, and none of them validate or compute anything.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in KCTHolder.
 */
public class KCTBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private List<ArticleVOListBean> articleVOList;
        private String details;
        /**
         * orderType is a string while type is an int. Neither is interpreted here, and an unset
         * type reads as 0.
         */
        private String orderType;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Null until set, so iterating it needs a null check.
         */
        public List<ArticleVOListBean> getArticleVOList() {
            return articleVOList;
        }

        public void setArticleVOList(List<ArticleVOListBean> articleVOList) {
            this.articleVOList = articleVOList;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class ArticleVOListBean {

            /**
             * The counts are strings, so showing them needs no conversion, but sorting or adding
             * them needs parsing. A null or non-numeric value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String collectSum;
            private String coverUrl;
            private String createTime;
            private String currentWeekStudySum;
            private String name;
            private String programaName;
            /**
             * A boxed Integer here, unlike the int type on DataBean, so it can be null; unboxing a
             * null to int throws NullPointerException.
             */
            private Integer type;
            /**
             * Primitive longs default to 0, so an entry without an article or tag id reads as 0
             * and cannot be told apart from a real id of 0.
             */
            private long articleId;
            private long tagId;

            public String getCollectSum() {
                return collectSum;
            }

            public void setCollectSum(String collectSum) {
                this.collectSum = collectSum;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCurrentWeekStudySum() {
                return currentWeekStudySum;
            }

            public void setCurrentWeekStudySum(String currentWeekStudySum) {
                this.currentWeekStudySum = currentWeekStudySum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProgramaName() {
                return programaName;
            }

            public void setProgramaName(String programaName) {
                this.programaName = programaName;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public long getArticleId() {
                return articleId;
            }

            public void setArticleId(long articleId) {
                this.articleId = articleId;
            }

            public long getTagId() {
                return tagId;
            }

            public void setTagId(long tagId) {
                this.tagId = tagId;
            }
        }
    }
}
