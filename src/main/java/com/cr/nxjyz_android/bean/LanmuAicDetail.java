/*
 * Holds one article's detail: ids, author, source, content, resource and top addresses, and string
 * counts. It also holds two int markers for collect and like, a study record and a complement
 * flag. DataBean is static and only stores values; a caller reads data and fills its view from the
 * fields.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in LanmuDetailAActivity,
 * LanmuDetailPicActivity, LanmuDetailVActivity.
 */
public class LanmuAicDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both ids are primitive longs, so an absent id reads as 0.
         */
        private long articleId;
        private long attachmentId;
        private String author;
        /**
         * Counts are strings, so changing one means parsing it, and Long.parseLong throws
         * NumberFormatException on null or non-numeric text.
         */
        private String collectSum;
        private String commentSum;
        /**
         * Content is a plain string with no format fixed by this class.
         */
        private String content;
        private String createTime;
        /**
         * The markers are ints rather than booleans, so this class does not fix which values mean
         * set. An unset marker reads as 0.
         */
        private int isAppCollect;
        private int isAppLike;
        private String likeSum;
        private String name;
        /**
         * resourceUrl and topUrl are separate addresses, and nothing here checks that either is
         * valid or non-empty.
         */
        private String resourceUrl;
        private String source;
        /**
         * Null until set, so reading through it needs a null check.
         */
        private StudyRecordVo studyRecordVo;
        private String topUrl;
        /**
         * A boolean field, so its getter follows the bean rule for booleans and is named
         * isIzComplement, not getIzComplement. This matters to any code that maps properties by
         * getter name.
         */
        private boolean izComplement;

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public long getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(long attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public StudyRecordVo getStudyRecordVo() {
            return studyRecordVo;
        }

        public void setStudyRecordVo(StudyRecordVo studyRecordVo) {
            this.studyRecordVo = studyRecordVo;
        }

        public String getTopUrl() {
            return topUrl;
        }

        public void setTopUrl(String topUrl) {
            this.topUrl = topUrl;
        }

        public boolean isIzComplement() {
            return izComplement;
        }

        public void setIzComplement(boolean izComplement) {
            this.izComplement = izComplement;
        }
    }
}
