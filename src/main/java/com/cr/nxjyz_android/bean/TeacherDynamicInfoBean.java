/*
 * Holds one post under data: a TeacherDynamic with its text, creation time, author name and user
 * id, comment and like counts, attention and like flags, and a list of Resourse attachments, each
 * with a url, type and name. Readers go from getData() into the post and then into its resource
 * list, reaching each value through getters, with setters to fill or change them. No method checks
 * or converts anything, so every field returns what was set or, if never set, its Java default
 * (null or 0).
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in TeacherDynamicdetailActivity.
 */
public class TeacherDynamicInfoBean {

    private TeacherDynamic data;

    public TeacherDynamic getData() {
        return data;
    }

    public void setData(TeacherDynamic data) {
        this.data = data;
    }

    /**
     * Non-static inner class: constructing one in Java code needs an enclosing
     * TeacherDynamicInfoBean instance, written as outer.new TeacherDynamic().
     */
    public class TeacherDynamic {

        /**
         * Null until set; callers that iterate should check for null as well as for an empty list.
         */
        private List<Resourse> appClassifyResourceVoList;
        /**
         * Counts are kept as strings here, so arithmetic on commentSum or likeSum needs parsing
         * first.
         */
        private String commentSum;
        private String content;
        private String createTime;
        private long id;
        /**
         * isAttention and isLike are ints, not booleans; an unset value reads as 0.
         */
        private int isAttention;
        private int isLike;
        private String likeSum;
        private String name;
        private long userId;

        public List<Resourse> getAppClassifyResourceVoList() {
            return appClassifyResourceVoList;
        }

        public void setAppClassifyResourceVoList(List<Resourse> appClassifyResourceVoList) {
            this.appClassifyResourceVoList = appClassifyResourceVoList;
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

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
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

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Also non-static, so it needs a TeacherDynamic instance to be constructed.
         */
        public class Resourse {

            private String url;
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
