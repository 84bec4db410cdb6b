/*
 * Data holder for a response made of code, msg and a list of CourseTag entries, each pairing a
 * long course id with a name and an int count. CourseTag is a non-static inner class, so each
 * instance keeps a reference to its enclosing BijiCourse.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

public class BijiCourse {


    private int code;
    private String msg;
    private List<CourseTag> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CourseTag> getData() {
        return data;
    }

    public void setData(List<CourseTag> data) {
        this.data = data;
    }

    public class CourseTag {
        /**
         * The id is a long, so values beyond the int range are kept without loss.
         */
        private long courseId;
        private int countCourse;
        private String nameCourse;

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public int getCountCourse() {
            return countCourse;
        }

        public void setCountCourse(int countCourse) {
            this.countCourse = countCourse;
        }

        public String getNameCourse() {
            return nameCourse;
        }

        public void setNameCourse(String nameCourse) {
            this.nameCourse = nameCourse;
        }
    }

}
