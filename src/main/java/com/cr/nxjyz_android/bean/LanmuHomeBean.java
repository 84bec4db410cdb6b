/*
 * Holds one decoded reply: a LanmuHome object with a name, two image URLs, an articleNum kept as
 * text and a list of Article entries. The nesting runs LanmuHomeBean to LanmuHome to Article. Both
 * inner levels are non-static, so in plain Java each instance needs an instance of the class
 * around it (outer.new Inner()). No method computes anything. Each getter hands back the stored
 * field and nothing checks or converts values, so a null, empty or malformed entry reaches the
 * reader exactly as it was set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in HomeListVideoAdapter, KuaixunTHolder,
 * LanmuActivity, LanmuAirListAdapter and others.
 */
public class LanmuHomeBean {

    /**
     * Stays null until setData runs, so a chain such as getData().getArticleList() needs a null
     * check at each level.
     */
    private LanmuHome data;

    public LanmuHome getData() {
        return data;
    }

    public void setData(LanmuHome data) {
        this.data = data;
    }

    public class LanmuHome {

        /**
         * The getter and setter pass this same List reference through without copying. Adding or
         * removing items through getArticleList() changes the list held here, and the field is
         * null, not an empty list, when never set.
         */
        private List<LanmuHomeBean.LanmuHome.Article> articleList;
        /**
         * Kept as a String, not a number, so any arithmetic on it needs a parse by the caller.
         */
        private String articleNum;
        private String figureUrl;
        private String iconUrl;
        private String name;

        public List<LanmuHomeBean.LanmuHome.Article> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<LanmuHomeBean.LanmuHome.Article> articleList) {
            this.articleList = articleList;
        }

        public String getArticleNum() {
            return articleNum;
        }

        public void setArticleNum(String articleNum) {
            this.articleNum = articleNum;
        }

        public String getFigureUrl() {
            return figureUrl;
        }

        public void setFigureUrl(String figureUrl) {
            this.figureUrl = figureUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Non-static inner class of LanmuHome, so creating one in plain Java needs an existing
         * LanmuHome instance. It mixes primitive and boxed fields, whose defaults differ when no
         * value is set.
         */
        public class Article {

            /**
             * Primitive long, so an unset id reads as 0 rather than null, and callers cannot tell
             * a missing id from an id of 0.
             */
            private long articleId;
            /**
             * browseSum, collectSum, likeSum, studyPeopleSum and currentWeekStudySum are all
             * Strings, so they are shown as given or parsed by callers; nothing here adds them up.
             */
            private String browseSum;
            private String collectSum;
            private String coverUrl;
            private String createDate;
            private String createTime;
            private String currentWeekStudySum;
            /**
             * duration and studyProgress are primitive ints that default to 0. No range is
             * enforced, so a negative or oversized value passes through the setter unchanged.
             */
            private int duration;
            private String introduction;
            /**
             * Boxed Integer, unlike the int fields around it, so it can be null. Assigning
             * getIzRecommend() to an int unboxes it and throws NullPointerException when it is
             * null.
             */
            private Integer izRecommend;
            private String likeSum;
            private String name;
            private String studyPeopleSum;
            private int studyProgress;
            private String tagDetail;
            /**
             * Public and boxed: code may read or write tagId directly as well as through getTagId
             * and setTagId, and both routes touch this one field. It may be null, and unboxing it
             * to long then throws NullPointerException.
             */
            public Long tagId;
            private String tagName;
            private String type;
            /**
             * Primitive boolean read through isIzComplement; it stays false unless
             * setIzComplement(true) is called.
             */
            private boolean izComplement;

            public long getArticleId() {
                return articleId;
            }

            public void setArticleId(long articleId) {
                this.articleId = articleId;
            }

            public String getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(String browseSum) {
                this.browseSum = browseSum;
            }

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public Integer getIzRecommend() {
                return izRecommend;
            }

            public void setIzRecommend(Integer izRecommend) {
                this.izRecommend = izRecommend;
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

            public String getStudyPeopleSum() {
                return studyPeopleSum;
            }

            public void setStudyPeopleSum(String studyPeopleSum) {
                this.studyPeopleSum = studyPeopleSum;
            }

            public int getStudyProgress() {
                return studyProgress;
            }

            public void setStudyProgress(int studyProgress) {
                this.studyProgress = studyProgress;
            }

            public String getTagDetail() {
                return tagDetail;
            }

            public void setTagDetail(String tagDetail) {
                this.tagDetail = tagDetail;
            }

            public Long getTagId() {
                return tagId;
            }

            public void setTagId(Long tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isIzComplement() {
                return izComplement;
            }

            public void setIzComplement(boolean izComplement) {
                this.izComplement = izComplement;
            }
        }
    }
}
