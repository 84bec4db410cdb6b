/*
 * Holds a list of Article summaries, each with an article id, a name, a cover address, a type, and
 * browse and collect counts kept as strings. The types only store values and do no checking.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in SearchActivity.
 */
public class LanmuAicS {

    private List<Article> data;

    public List<Article> getData() {
        return data;
    }

    public void setData(List<Article> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Article built directly needs an enclosing LanmuAicS
     * instance.
     */
    public class Article {

        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long articleId;
        private String browseSum;
        private String collectSum;
        private String coverUrl;
        private String name;
        /**
         * type is a string here, while the similar article entries in KCTBean use a boxed Integer,
         * so code moving values between them must convert.
         */
        private String type;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
