/*
 * Data model of one option's detail answer, with only data mapped. ActivityOption carries the
 * option's texts, cover and video addresses, comment count, remaining votes and a list of attached
 * resources, each resource reduced to its address.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityOptionActivity.
 */
public class ActivityOptionBean {

    private ActivityOption data;

    public ActivityOption getData() {
        return data;
    }

    public void setData(ActivityOption data) {
        this.data = data;
    }

    /**
     * ActivityOption is a non-static inner class, so code that builds one itself needs an
     * enclosing bean, as in bean.new ActivityOption(). The same holds for
     * AppDynamicActivityResource inside it.
     */
    public class ActivityOption {

        /**
         * The list has no initial value, so it is null until set and callers iterate it only after
         * a null check.
         */
        private List<AppDynamicActivityResource> appDynamicActivityResourceVoList;
        /**
         * Counts and numbers such as commentSum and showOptionNumber are kept as strings, so they
         * are shown as received and need parsing before any arithmetic.
         */
        private String commentSum;
        private String coverUrl;
        private String createTime;
        private String description;
        private String introduction;
        /**
         * A primitive int, so it reads as 0 until set and a 0 cannot be told apart from a missing
         * value.
         */
        private int isCommentWorks;
        private String optionName;
        private String showOptionNumber;
        private String videoUrl;
        /**
         * Boxed Integer, unlike the int counts in ActivityWorkBean, so an unset value is null.
         * Unboxing it, for example in an int comparison, throws NullPointerException.
         */
        private Integer allSurplusVoteNum;
        private Integer userSurplusVoteNum;

        public List<AppDynamicActivityResource> getAppDynamicActivityResourceVoList() {
            return appDynamicActivityResourceVoList;
        }

        public void setAppDynamicActivityResourceVoList(List<AppDynamicActivityResource> appDynamicActivityResourceVoList) {
            this.appDynamicActivityResourceVoList = appDynamicActivityResourceVoList;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIsCommentWorks() {
            return isCommentWorks;
        }

        public void setIsCommentWorks(int isCommentWorks) {
            this.isCommentWorks = isCommentWorks;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public String getShowOptionNumber() {
            return showOptionNumber;
        }

        public void setShowOptionNumber(String showOptionNumber) {
            this.showOptionNumber = showOptionNumber;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Integer getAllSurplusVoteNum() {
            return allSurplusVoteNum;
        }

        public void setAllSurplusVoteNum(Integer allSurplusVoteNum) {
            this.allSurplusVoteNum = allSurplusVoteNum;
        }

        public Integer getUserSurplusVoteNum() {
            return userSurplusVoteNum;
        }

        public void setUserSurplusVoteNum(Integer userSurplusVoteNum) {
            this.userSurplusVoteNum = userSurplusVoteNum;
        }

        /**
         * This resource class maps only url, whereas the class of the same name in
         * ActivityWorkBean also has type and name. The two are separate types and not
         * interchangeable in a list.
         */
        public class AppDynamicActivityResource {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
