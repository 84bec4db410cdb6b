/*
 * Holds a list of CommentB entries under data. Each CommentB can carry a subList of further
 * CommentB entries, so the data forms a tree whose depth this class does not limit. Members only
 * store and return values. Nothing links id, parentCommentId and subList, and nothing keeps
 * likeNumber in step with userLike.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityOptionActivity,
 * ActivityWorkActivity, AirCommentHolder, AlbumPhotoCommentAdapter and others.
 */
public class Comment {

    /**
     * Null until setData runs. getData returns the stored list itself.
     */
    private List<Comment.CommentB> data;

    public List<Comment.CommentB> getData() {
        return data;
    }

    public void setData(List<Comment.CommentB> data) {
        this.data = data;
    }

    public class CommentB {

        private String avatar;
        private String content;
        private String createTime;
        /**
         * id and parentCommentId are primitive longs. An unset parentCommentId reads 0, which this
         * class cannot tell apart from an explicit 0.
         */
        private long id;
        /**
         * Kept apart from userLike: setting userLike leaves likeNumber unchanged. A caller that
         * changes one has to update the other itself, for example moving likeNumber from 5 to 6.
         */
        private int likeNumber;
        private String nickName;
        private long objectId;
        private long parentCommentId;
        /**
         * rnickName and nickName are separate Strings with no link kept between them.
         */
        private String rnickName;
        /**
         * Same type as the enclosing entry, so reaching every comment means recursing into each
         * subList, any of which may be null.
         */
        private List<CommentB> subList;
        private boolean userLike;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getObjectId() {
            return objectId;
        }

        public void setObjectId(long objectId) {
            this.objectId = objectId;
        }

        public long getParentCommentId() {
            return parentCommentId;
        }

        public void setParentCommentId(long parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public String getRnickName() {
            return rnickName;
        }

        public void setRnickName(String rnickName) {
            this.rnickName = rnickName;
        }

        public List<CommentB> getSubList() {
            return subList;
        }

        public void setSubList(List<CommentB> subList) {
            this.subList = subList;
        }

        public boolean isUserLike() {
            return userLike;
        }

        public void setUserLike(boolean userLike) {
            this.userLike = userLike;
        }
    }
}
