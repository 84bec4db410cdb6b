/*
 * Holds a list of ClassTeacher entries under data, each made of five String fields set and read
 * through plain accessors.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment.
 */
public class ClassTeacherListBean {

    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<ClassTeacher> data;

    public List<ClassTeacher> getData() {
        return data;
    }

    public void setData(List<ClassTeacher> data) {
        this.data = data;
    }

    public class ClassTeacher {

        private String avatarUrl;
        private String name;
        private String profession;
        private String title;
        /**
         * A String, unlike the long ids in ClassTagBean and ClassTBean. Compare it with equals,
         * and parse it to get a number; for example, Long.parseLong("7") gives 7.
         */
        private String id;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
