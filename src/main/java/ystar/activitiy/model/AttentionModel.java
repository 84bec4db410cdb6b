/*
 * Read-only model of one page of followed teacher columns. The total sits beside the page's
 * entries, and each entry exposes a column's identity, title, avatar, follower, course and dynamic
 * counts and its follow flag through getters. Nothing inside the class assigns any field.
 */
package ystar.activitiy.model;

import java.util.List;

/**
 * A page of followed teacher columns.
 */
public class AttentionModel {
    /**
     * Read separately from the list; nothing here ties it to the list's size.
     */
    private int total;
    private List<AppTeacherSpecialNumVoListBean> appTeacherSpecialNumVoList;

    public int getTotal() {
        return total;
    }

    public List<AppTeacherSpecialNumVoListBean> getAppTeacherSpecialNumVoList() {
        return appTeacherSpecialNumVoList;
    }

    public static class AppTeacherSpecialNumVoListBean {
        private long id;
        private String name;
        private String title;
        private String avatarUrl;
        private int attentionSum;
        private int courseNum;
        private int userDynamicNum;
        /** 1 followed */
        private int isAttention;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getAttentionSum() {
            return attentionSum;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public int getUserDynamicNum() {
            return userDynamicNum;
        }

        /**
         * Returns the raw int flag, so callers compare it with 1 instead of getting a boolean.
         */
        public int getIsAttention() {
            return isAttention;
        }
    }
}
