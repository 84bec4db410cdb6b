/*
 * Holds a response envelope whose data is a list of CourseOnline entries. Each entry has an id, a
 * name, a cover URL, three int counts and optional first-section details. Values pass through the
 * setters and getters unchanged.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

public class CourseOnlineBean implements Serializable{

    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * Null if it was never set; the getter returns the stored list itself.
     */
    private List<CourseOnline> data;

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

    public List<CourseOnline> getData() {
        return data;
    }

    public void setData(List<CourseOnline> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an entry is created as bean.new CourseOnline() and holds a
     * reference to its CourseOnlineBean.
     */
    public class CourseOnline{
        /**
         * Primitive id, so an absent value reads as 0.
         */
        private long courseId;
        private String name;
        /**
         * complementNum and totalNum are stored independently; nothing here keeps complementNum at
         * or below totalNum.
         */
        private int complementNum;
        private int totalNum;
        /**
         * The three first-section fields are boxed types or a string, so each may be null when no
         * first section is given. Unboxing firstSectionId or firstSectionType into an int then
         * throws NullPointerException.
         */
        private Integer firstSectionId;
        private String firstSectionName;
        private Integer firstSectionType;
        private String smallCoverUrl;
        private int userExperienceNum;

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
    }
}
