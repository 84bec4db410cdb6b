/*
 * Holds a response envelope with a status code, a message, a flag and one nested course-detail
 * object, which in turn holds a tree of child nodes. Every member is a plain field with a getter
 * and setter, and nothing is computed, validated or copied, so values read back exactly as they
 * were set. The nested types are inner, not static, classes. A detail object is therefore tied to
 * an enclosing envelope instance, and each child node to an enclosing detail instance.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code and showMsg are primitives, so when unset they read as 0 and false rather than null.
 */
public class CourseOnlineDetailBean implements Serializable {

    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * Stays null until setData is called, so callers must check it before reading any course
     * field.
     */
    private CourseOnlineDetail data;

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

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public CourseOnlineDetail getData() {
        return data;
    }

    public void setData(CourseOnlineDetail data) {
        this.data = data;
    }

    /**
     * Because this is a non-static inner class, creating one outside the envelope needs the form
     * envelope.new CourseOnlineDetail(), and it keeps a reference to that envelope.
     */
    public class CourseOnlineDetail {

        private long courseId;
        private String name;
        /**
         * complementNum and totalNum are independent ints, and nothing here keeps one at or below
         * the other.
         */
        private int complementNum;
        private int totalNum;
        /**
         * Boxed, so an absent value stays null. Unboxing that null throws NullPointerException, as
         * in int id = detail.getFirstSectionId() when the field was never set.
         */
        private Integer firstSectionId;
        private Integer firstSectionType;
        private String firstSectionName;
        /**
         * Top level of the node tree, which is null if never set.
         */
        private List<CourseChildren> children;
        private String smallCoverUrl;// 封面
        private int userExperienceNum;//体验生学习资料数目

        public int getUserExperienceNum() {
            return userExperienceNum;
        }

        public void setUserExperienceNum(int userExperienceNum) {
            this.userExperienceNum = userExperienceNum;
        }

        public String getSmallCoverUrl() {
            return smallCoverUrl;
        }

        public void setSmallCoverUrl(String smallCoverUrl) {
            this.smallCoverUrl = smallCoverUrl;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object's tree.
         */
        public List<CourseChildren> getChildren() {
            return children;
        }

        public void setChildren(List<CourseChildren> children) {
            this.children = children;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getComplementNum() {
            return complementNum;
        }

        public void setComplementNum(int complementNum) {
            this.complementNum = complementNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public Integer getFirstSectionId() {
            return firstSectionId;
        }

        public void setFirstSectionId(Integer firstSectionId) {
            this.firstSectionId = firstSectionId;
        }

        public String getFirstSectionName() {
            return firstSectionName;
        }

        public void setFirstSectionName(String firstSectionName) {
            this.firstSectionName = firstSectionName;
        }

        public Integer getFirstSectionType() {
            return firstSectionType;
        }

        public void setFirstSectionType(Integer firstSectionType) {
            this.firstSectionType = firstSectionType;
        }

        /**
         * A tree node whose children field holds more nodes of the same type, so nesting depth is
         * unbounded. Code walking it must recurse or iterate, and should treat a null or empty
         * list as having no children. As an inner class of an inner class, each node is bound to a
         * detail instance.
         */
        public class CourseChildren {

            private long id;
            private int type;
            private String name;
            /**
             * The section counters and sectionProgress are stored separately. sectionProgress is
             * not derived here from sectionStudyNum and sectionTotalNum, so the values can
             * disagree.
             */
            private long sectionTotalNum;
            private long sectionStudyNum;
            private int sectionProgress;
            private long catalogueTotalNum;
            private int userExperienceNum;
            /**
             * Kept as a free-form string, with no allowed set of values checked.
             */
            private String state;
            private List<CourseChildren> children;
            private long lastStudyNum;

            public long getLastStudyNum() {
                return lastStudyNum;
            }

            public void setLastStudyNum(long lastStudyNum) {
                this.lastStudyNum = lastStudyNum;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getUserExperienceNum() {
                return userExperienceNum;
            }

            public void setUserExperienceNum(int userExperienceNum) {
                this.userExperienceNum = userExperienceNum;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public long getSectionTotalNum() {
                return sectionTotalNum;
            }

            public void setSectionTotalNum(long sectionTotalNum) {
                this.sectionTotalNum = sectionTotalNum;
            }

            public long getSectionStudyNum() {
                return sectionStudyNum;
            }

            public void setSectionStudyNum(long sectionStudyNum) {
                this.sectionStudyNum = sectionStudyNum;
            }

            public int getSectionProgress() {
                return sectionProgress;
            }

            public void setSectionProgress(int sectionProgress) {
                this.sectionProgress = sectionProgress;
            }

            public long getCatalogueTotalNum() {
                return catalogueTotalNum;
            }

            public void setCatalogueTotalNum(long catalogueTotalNum) {
                this.catalogueTotalNum = catalogueTotalNum;
            }

            /**
             * Returns the same list reference that was stored, or null if no list was ever set.
             */
            public List<CourseChildren> getChildren() {
                return children;
            }

            public void setChildren(List<CourseChildren> children) {
                this.children = children;
            }
        }
    }
}
