/*
 * Wraps a list of Biji records, each a post with text, creation time, id, author avatar and
 * nickname, counts, a like flag and a list of attachment addresses. Biji and its Attachments are
 * inner, non-static classes, so each is created through an enclosing instance, for example
 * bean.new Biji(). Both inner types implement Serializable. The getters only hand back stored
 * values.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BijiClassActivity,
 * BijiDetailClassActivity, BijiEditForClassActivity, ClassDetailAActivity and others.
 */
public class BijiClassBean {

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
     * Inner class of BijiClassBean, so each instance is tied to an enclosing BijiClassBean.
     */
    public class Biji implements Serializable {

        private List<Attachments> attachments;
        private String avatar;
        /**
         * commentSum and likeNumber are kept as strings, so arithmetic on them needs parsing
         * first. A null or non-numeric value makes that parsing throw.
         */
        private String commentSum;
        private String content;
        private String createTime;
        private long id;
        /**
         * isSo is an int that reads 0 when unset. This class gives it no fixed set of values.
         */
        private int isSo;
        private String likeNumber;
        private String nickName;
        /**
         * userLike defaults to false when it is never set.
         */
        private boolean userLike;

        public List<Attachments> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<Attachments> attachments) {
            this.attachments = attachments;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isUserLike() {
            return userLike;
        }

        public void setUserLike(boolean userLike) {
            this.userLike = userLike;
        }

        /**
         * Holds one attachment address. Being inner to Biji, it is created through a Biji
         * instance.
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
