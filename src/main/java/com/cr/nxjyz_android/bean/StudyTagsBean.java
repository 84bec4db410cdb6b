/*
 * Holds the data list of that answer. Each DataBean entry is an id, a name and a check flag.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in StudyMustcourseActivity.
 */
public class StudyTagsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Wrapper types, so id and ischeck can both be null, unlike a long or boolean field.
         */
        private Long id;
        private Boolean ischeck;
        private String name;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        /**
         * This may return null. Unboxing a null result into a boolean throws NullPointerException,
         * so callers must test for null before using it in a condition.
         */
        public Boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(Boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
