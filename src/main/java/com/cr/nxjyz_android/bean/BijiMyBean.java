/*
 * Wraps a list of Biji records, each with text, creation time, an experienceId, a name, counts, an
 * isSo int and attachment addresses. It follows the same layout as BijiClassBean's Biji but with
 * different fields: no avatar, nickName or userLike, and experienceId instead of id. The two Biji
 * types therefore cannot be swapped. Biji and Attachments are inner classes, each created through
 * an instance of its enclosing class.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BijiCreateActivity, BijiDetailActivity,
 * BijiListActivity.
 */
public class BijiMyBean {

    /**
     * Null until set. The getter returns the same list object that was stored.
     */
    private List<Biji> data;

    public List<Biji> getData() {
        return data;
    }

    public void setData(List<Biji> data) {
        this.data = data;
    }

    /**
     * Inner and Serializable, and tied to an enclosing BijiMyBean instance.
     */
    public class Biji implements Serializable {

        private List<Attachments> attachments;
        /**
         * commentSum and likeNumber are strings, so they must be parsed before any arithmetic.
         * Null or non-numeric text makes that parsing throw.
         */
        private String commentSum;
        private String content;
        private String createTime;
        /**
         * experienceId is a long that reads 0 when unset.
         */
        private long experienceId;
        private int isSo;
        private String likeNumber;
        private String name;

        public List<Attachments> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<Attachments> attachments) {
            this.attachments = attachments;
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

        public long getExperienceId() {
            return experienceId;
        }

        public void setExperienceId(long experienceId) {
            this.experienceId = experienceId;
        }

        public int getIsSo() {
            return isSo;
        }

        public void setIsSo(int isSo) {
            this.isSo = isSo;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(String likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Inner to Biji and holds one attachment address. It is null unless set.
         */
        public class Attachments implements Serializable {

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
