/*
 * Models a course list reply: a list of DataBean items, each describing one resource with ids,
 * counts, flags, tag data, a resource address and an optional nested study record. Plain getters
 * and setters move values in and out without checks or copies, so a caller sees whatever was last
 * set, including null. Object-typed fields (Long, String and the nested record) start null, while
 * primitive ones start at 0.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityCourseListDetail.
 */
public class CourseListInfo {

    /**
     * getData() returns this same list object, so changes made through it alter this bean's data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * articleId is a primitive long and defaults to 0, while attachmentId and tagId are boxed
         * Long and may be null. Assigning a null Long to a long variable throws
         * NullPointerException on unboxing.
         */
        private long articleId;
        private Long attachmentId;
        /**
         * collectSum and likeSum are int here while commentSum stays a String, so the three counts
         * need different handling when shown or compared.
         */
        private int collectSum;
        private String commentSum;
        private String coverUrl;
        private int isAppCollect;
        private int isAppLike;
        private int likeSum;
        private String musicCharactersInfo;
        private String name;
        private String resourceUrl;
        /**
         * May be null when no study record was set, so check it before reading any of its fields.
         */
        private StudyRecordVoBean studyRecordVo;
        private String tagDetail;
        private Long tagId;
        private String tagName;
        /**
         * Plain int with no range check, so an unset type reads as 0.
         */
        private int type;

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public Long getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(Long attachmentId) {
            this.attachmentId = attachmentId;
        }

        public int getCollectSum() {
            return collectSum;
        }

        public void setCollectSum(int collectSum) {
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

        public int getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(int likeSum) {
            this.likeSum = likeSum;
        }

        public String getMusicCharactersInfo() {
            return musicCharactersInfo;
        }

        public void setMusicCharactersInfo(String musicCharactersInfo) {
            this.musicCharactersInfo = musicCharactersInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public StudyRecordVoBean getStudyRecordVo() {
            return studyRecordVo;
        }

        public void setStudyRecordVo(StudyRecordVoBean studyRecordVo) {
            this.studyRecordVo = studyRecordVo;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Static nested, so it is created without an outer instance. All three fields are object
         * types and start null. For example, long p = getExitProgress() throws
         * NullPointerException when exitProgress was never set.
         */
        public static class StudyRecordVoBean {

            private Long exitProgress;
            /**
             * exitTime is kept as raw text, and no parsing into a date happens here.
             */
            private String exitTime;
            private Long maxProgress;

            public Long getExitProgress() {
                return exitProgress;
            }

            public void setExitProgress(Long exitProgress) {
                this.exitProgress = exitProgress;
            }

            public String getExitTime() {
                return exitTime;
            }

            public void setExitTime(String exitTime) {
                this.exitTime = exitTime;
            }

            public Long getMaxProgress() {
                return maxProgress;
            }

            public void setMaxProgress(Long maxProgress) {
                this.maxProgress = maxProgress;
            }
        }
    }
}
