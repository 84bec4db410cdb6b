/*
 * Holds the data list of that answer as TeacherColumnRecommend entries. Each entry has seven
 * fields: a long id, an int isAttention and five Strings. TeacherColumnRecommend is an inner
 * class, so each entry is tied to an outer bean.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassTeachercolumnFragment,
 * TeacherColumnHomeActivity, TeacherColumnHomeAdapter.
 */
public class TeacherColumnRecommendListBean {

    /**
     * This is null until setData runs. getData returns the stored list itself, so changes to it
     * are seen by this bean.
     */
    private List<TeacherColumnRecommendListBean.TeacherColumnRecommend> data;

    public List<TeacherColumnRecommendListBean.TeacherColumnRecommend> getData() {
        return data;
    }

    public void setData(List<TeacherColumnRecommendListBean.TeacherColumnRecommend> data) {
        this.data = data;
    }

    /**
     * Non-static, so creating one directly needs an outer instance, as bean.new
     * TeacherColumnRecommend().
     */
    public class TeacherColumnRecommend {

        private String avatarUrl;
        /**
         * courseNum and userDynamicNum are Strings. Counting or comparing them needs the caller to
         * parse the text first.
         */
        private String courseNum;
        private long id;
        /**
         * Primitive int, so an unset value reads as 0. This class allows any int value, not just 0
         * or 1.
         */
        private int isAttention;
        private String name;
        private String title;
        private String userDynamicNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserDynamicNum() {
            return userDynamicNum;
        }

        public void setUserDynamicNum(String userDynamicNum) {
            this.userDynamicNum = userDynamicNum;
        }
    }
}
