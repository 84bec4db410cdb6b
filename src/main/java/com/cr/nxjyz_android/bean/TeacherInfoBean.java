/*
 * Wraps one teacher profile in TeacherInfo: avatar URL, id, attention flag, name, personal
 * particulars, profession and title, each with a getter and setter. The outer class has a getter
 * for data but no setter, so code using this class can only read it, and it stays null until it is
 * assigned by means outside this class.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

/**
 * Model used in TeacherColumnContract, TeacherColumnPresenter, TeacherIntroActivity.
 */
public class TeacherInfoBean {

    private TeacherInfo data;

    public TeacherInfo getData() {
        return data;
    }

    /**
     * Non-static inner class; constructing it in Java code needs an enclosing TeacherInfoBean
     * instance, as outer.new TeacherInfo().
     */
    public class TeacherInfo implements Serializable {

        private String avatarUrl;
        private long id;
        /**
         * An int flag rather than a boolean; it reads 0 when never set.
         */
        private int isAttention;
        private String name;
        private String personalParticulars;
        private String profession;
        private String title;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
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

        public String getPersonalParticulars() {
            return personalParticulars;
        }

        public void setPersonalParticulars(String personalParticulars) {
            this.personalParticulars = personalParticulars;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
