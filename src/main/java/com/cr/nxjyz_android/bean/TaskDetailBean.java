/*
 * Maps the data object of that answer onto one static DataBean of sixteen fields: fourteen Strings
 * and two ints. The fields come in pairs, annex/submitAnnex, img/submitImg and video/submitVideo,
 * and each is stored separately with nothing copying one into the other. All members are plain
 * accessors, so every value reaches the screen exactly as set.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in TaskDetailActivity.
 */
public class TaskDetailBean {

    /**
     * This is null until setData runs. getData returns the stored object itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * annex is a single String. This class does not split or decode it into separate file
         * entries, and the same holds for submitAnnex.
         */
        private String annex;
        /**
         * This is the same int type as TaskBean.cycleType, but the two classes share no code. A
         * change to one does not reach the other.
         */
        private int cycleType;
        private String details;
        private String endTime;
        private String img;
        /**
         * An int, unlike the String izPass. An absent value reads as 0.
         */
        private int izCanEdit;
        private String izPass;
        private String name;
        private String period;
        /**
         * These submission fields start out null. The reader must tell an empty submission apart
         * from one that was never sent.
         */
        private String submitAnnex;
        private String submitContent;
        private String submitImg;
        private String submitTime;
        private String submitVideo;
        private String video;
        /**
         * This is raw text. No set of allowed types is defined or enforced here.
         */
        private String worksAllowType;

        public String getAnnex() {
            return annex;
        }

        public void setAnnex(String annex) {
            this.annex = annex;
        }

        public int getCycleType() {
            return cycleType;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIzCanEdit() {
            return izCanEdit;
        }

        public void setIzCanEdit(int izCanEdit) {
            this.izCanEdit = izCanEdit;
        }

        public String getIzPass() {
            return izPass;
        }

        public void setIzPass(String izPass) {
            this.izPass = izPass;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getSubmitAnnex() {
            return submitAnnex;
        }

        public void setSubmitAnnex(String submitAnnex) {
            this.submitAnnex = submitAnnex;
        }

        public String getSubmitContent() {
            return submitContent;
        }

        public void setSubmitContent(String submitContent) {
            this.submitContent = submitContent;
        }

        public String getSubmitImg() {
            return submitImg;
        }

        public void setSubmitImg(String submitImg) {
            this.submitImg = submitImg;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getSubmitVideo() {
            return submitVideo;
        }

        public void setSubmitVideo(String submitVideo) {
            this.submitVideo = submitVideo;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getWorksAllowType() {
            return worksAllowType;
        }

        public void setWorksAllowType(String worksAllowType) {
            this.worksAllowType = worksAllowType;
        }
    }
}
