/*
 * Nests three levels. data holds a TeacherCourse, whose appCourseTeacherSpecialVoList holds Course
 * entries with a long courseId and five String fields. Both nested types are inner classes, so
 * making a Course directly needs a TeacherCourse, which needs a TeacherCourseBean.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in TeacherCourseAdapter,
 * TeacherCourseFragment.
 */
public class TeacherCourseBean {

    /**
     * This is null until setData runs. getData returns the stored object itself.
     */
    private TeacherCourse data;

    public TeacherCourse getData() {
        return data;
    }

    public void setData(TeacherCourse data) {
        this.data = data;
    }

    /**
     * Non-static, so it is created as bean.new TeacherCourse() and holds a reference to its outer
     * bean.
     */
    public class TeacherCourse {

        /**
         * This is null until set. The getter hands out this same list, so edits through it change
         * the bean.
         */
        private List<TeacherCourseBean.TeacherCourse.Course> appCourseTeacherSpecialVoList;

        public List<TeacherCourseBean.TeacherCourse.Course> getAppCourseTeacherSpecialVoList() {
            return appCourseTeacherSpecialVoList;
        }

        public void setAppCourseTeacherSpecialVoList(List<TeacherCourseBean.TeacherCourse.Course> appCourseTeacherSpecialVoList) {
            this.appCourseTeacherSpecialVoList = appCourseTeacherSpecialVoList;
        }

        /**
         * An inner class two levels down. A direct construction reads course = teacherCourse.new
         * Course().
         */
        public class Course {

            /**
             * browseSum, collectSum and courseNum stay as text. This class does no numeric
             * parsing.
             */
            private String browseSum;
            private String collectSum;
            /**
             * Primitive long, which reads as 0 when never set.
             */
            private long courseId;
            private String courseNum;
            private String name;
            private String url;

            public String getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(String browseSum) {
                this.browseSum = browseSum;
            }

            public String getCollectSum() {
                return collectSum;
            }

            public void setCollectSum(String collectSum) {
                this.collectSum = collectSum;
            }

            public long getCourseId() {
                return courseId;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
