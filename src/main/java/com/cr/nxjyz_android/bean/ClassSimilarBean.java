/*
 * Wraps one ClassSimilar payload in data, and that payload pairs a single CourseVo with a list of
 * more CourseVo entries of the same shape. Each type only stores what its setters receive and
 * returns it unchanged. Object fields stay null, and id stays 0, until a setter runs.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassSimilarActivity.
 */
public class ClassSimilarBean {

    /**
     * Null until setData runs, so callers must check it before reading courseVo or courseVos.
     */
    private ClassSimilar data;

    public ClassSimilar getData() {
        return data;
    }

    public void setData(ClassSimilar data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing ClassSimilarBean instance,
     * as in outer.new ClassSimilar().
     */
    public class ClassSimilar {

        private CourseVo courseVo;
        /**
         * Same element type as courseVo. The getter returns this list itself, not a copy, so edits
         * made through it change the bean.
         */
        private List<CourseVo> courseVos;

        public CourseVo getCourseVo() {
            return courseVo;
        }

        public void setCourseVo(CourseVo courseVo) {
            this.courseVo = courseVo;
        }

        public List<CourseVo> getCourseVos() {
            return courseVos;
        }

        public void setCourseVos(List<CourseVo> courseVos) {
            this.courseVos = courseVos;
        }

        /**
         * Inner class of ClassSimilar, so an instance needs an enclosing ClassSimilar. The
         * primitive id reads 0 when never set, while the String fields read null.
         */
        public class CourseVo {

            private String courseCategory;
            private String courseNature;
            private long id;
            private String name;
            private String smallCoverUrl;
            private String teacherName;

            public String getCourseCategory() {
                return courseCategory;
            }

            public void setCourseCategory(String courseCategory) {
                this.courseCategory = courseCategory;
            }

            public String getCourseNature() {
                return courseNature;
            }

            public void setCourseNature(String courseNature) {
                this.courseNature = courseNature;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
}
