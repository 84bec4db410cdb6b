/*
 * Data model of one work's detail answer. data holds the work's name, author, serial number,
 * introduction, cover, start and end time, status, vote counts and attached resources, each
 * resource with an address, type and name.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityWorkActivity.
 */
public class ActivityWorkBean {

    private ActivityWork data;

    public ActivityWork getData() {
        return data;
    }

    public void setData(ActivityWork data) {
        this.data = data;
    }

    /**
     * A non-static inner class like its resource class below, so building one outside the bean
     * needs an enclosing instance, as in bean.new ActivityWork().
     */
    public class ActivityWork {

        /**
         * The list has no initial value, so it is null until set and needs a null check before
         * iterating.
         */
        private List<AppDynamicActivityResource> appDynamicActivityResourceVoList;
        private String authorName;
        private String commentSum;
        private String coverUrl;
        /**
         * createTime, startTime and endTime are kept as strings exactly as received; nothing here
         * parses or compares them.
         */
        private String createTime;
        private String endTime;
        private String introduction;
        private int isCommentWorks;
        private String serialNumber;
        /**
         * showPollingNumber and commentSum are strings, so a vote or comment count needs parsing
         * before arithmetic.
         */
        private String showPollingNumber;
        private String startTime;
        /**
         * status and isCommentWorks are primitive ints and read as 0 until set, so 0 cannot be
         * told apart from a missing value.
         */
        private int status;
        /**
         * The remaining vote counts are primitive ints here, unlike the Integer ones in
         * ActivityOptionBean. An unset count reads as 0 rather than null, and reading it cannot
         * throw on unboxing.
         */
        private int userSurplusVoteNum;
        private String worksName;
        private int allSurplusVoteNum;

        public List<AppDynamicActivityResource> getAppDynamicActivityResourceVoList() {
            return appDynamicActivityResourceVoList;
        }

        public void setAppDynamicActivityResourceVoList(List<AppDynamicActivityResource> appDynamicActivityResourceVoList) {
            this.appDynamicActivityResourceVoList = appDynamicActivityResourceVoList;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getShowPollingNumber() {
            return showPollingNumber;
        }

        public void setShowPollingNumber(String showPollingNumber) {
            this.showPollingNumber = showPollingNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserSurplusVoteNum() {
            return userSurplusVoteNum;
        }

        public void setUserSurplusVoteNum(int userSurplusVoteNum) {
            this.userSurplusVoteNum = userSurplusVoteNum;
        }

        public String getWorksName() {
            return worksName;
        }

        public void setWorksName(String worksName) {
            this.worksName = worksName;
        }

        public int getAllSurplusVoteNum() {
            return allSurplusVoteNum;
        }

        public void setAllSurplusVoteNum(int allSurplusVoteNum) {
            this.allSurplusVoteNum = allSurplusVoteNum;
        }

        /**
         * Separate from ActivityOptionBean's resource class of the same name, because this one
         * also carries type and name.
         */
        public class AppDynamicActivityResource {

            private String url;
            /**
             * A primitive int, so a resource whose type is never set reads as 0.
             */
            private int type;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
