/*
 * Wraps a list of ClassPlan records, each a course entry with a category, name, nature, packId,
 * score, small cover address and teacher name. ClassPlan is an inner class, created through a
 * ClassPlanBean instance. Nothing here sorts, groups or checks the entries.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassPlanActivity.
 */
public class ClassPlanBean {

    /**
     * Null until set. The getter returns the stored list itself, so changes made through it are
     * seen here.
     */
    private List<ClassPlan> data;

    public List<ClassPlan> getData() {
        return data;
    }

    public void setData(List<ClassPlan> data) {
        this.data = data;
    }

    public class ClassPlan {

        /**
         * courseCategory and courseNature are free strings, not checked against any set of values.
         */
        private String courseCategory;
        private String courseName;
        private String courseNature;
        /**
         * packId is a long that reads 0 when unset.
         */
        private long packId;
        /**
         * score is a string, so sorting or summing scores needs parsing first. Double.parseDouble
         * turns "9.5" into 9.5, but throws on null or non-numeric text.
         */
        private String score;
        private String smallCoverUrl;
        private String teacherName;

        public String getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(String courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseNature() {
            return courseNature;
        }

        public void setCourseNature(String courseNature) {
            this.courseNature = courseNature;
        }

        public long getPackId() {
            return packId;
        }

        public void setPackId(long packId) {
            this.packId = packId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSmallCoverUrl() {
            return smallCoverUrl;
        }

        public void setSmallCoverUrl(String smallCoverUrl) {
            this.smallCoverUrl = smallCoverUrl;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
