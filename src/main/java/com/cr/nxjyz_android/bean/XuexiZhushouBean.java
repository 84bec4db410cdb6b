/*
 * Plain data holder for one server reply: the outer bean carries a single payload, and the payload
 * holds a course list and a schedule list whose elements are mutable beans with getters and
 * setters. Every nested type is an inner (non-static) class, so each Course or Schedule instance
 * keeps a reference to the XuexiZhushou that created it, and that payload keeps one to its outer
 * bean. Nothing here validates or copies values: setters store exactly what they are given, and
 * getters return the same references.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, DateDetailActivity,
 * XuexizhushouHolder.
 */
public class XuexiZhushouBean {

    /**
     * Stays null until setData is called, so a chain such as getData().getCourseLit() needs a null
     * check first.
     */
    private XuexiZhushou data;

    public XuexiZhushou getData() {
        return data;
    }

    public void setData(XuexiZhushou data) {
        this.data = data;
    }

    /**
     * Inner class, so code outside this bean must create it as bean.new XuexiZhushou() rather than
     * with a plain new.
     */
    public class XuexiZhushou {

        /**
         * Null until set; an empty list and a null list are different states that callers must
         * both handle.
         */
        private List<Course> courseLit;
        private List<Schedule> scheduleList;

        public List<Course> getCourseLit() {
            return courseLit;
        }

        public void setCourseLit(List<Course> courseLit) {
            this.courseLit = courseLit;
        }

        public List<Schedule> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<Schedule> scheduleList) {
            this.scheduleList = scheduleList;
        }

        /**
         * Inner class of XuexiZhushou; courseId is a numeric long while id is a String, so the two
         * identifiers compare differently (== versus equals) and cannot be swapped.
         */
        public class Course {

            private String classRoom;
            private String courseEndTime;
            /**
             * A primitive long, so it reads as 0 when never set, not null.
             */
            private long courseId;
            private String courseName;
            private String courseNum;
            private String dayStr;
            private String id;

            public String getClassRoom() {
                return classRoom;
            }

            public void setClassRoom(String classRoom) {
                this.classRoom = classRoom;
            }

            public String getCourseEndTime() {
                return courseEndTime;
            }

            public void setCourseEndTime(String courseEndTime) {
                this.courseEndTime = courseEndTime;
            }

            public long getCourseId() {
                return courseId;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public String getDayStr() {
                return dayStr;
            }

            public void setDayStr(String dayStr) {
                this.dayStr = dayStr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * isAllDay and isCompleted are ints rather than booleans, and no range is enforced, so any
         * int value can be stored and returned.
         */
        public class Schedule implements Serializable {

            private String assignmentName;
            private String beginTime;
            private String endTime;
            /**
             * Here the id is a long, unlike Course, whose id is a String.
             */
            private long id;
            /**
             * Primitive int fields default to 0 when never set, so an unset flag and an explicit 0
             * look the same.
             */
            private int isAllDay;
            private int isCompleted;
            private long relationId;
            private String scheduleContent;
            /**
             * No allowed values are checked in this class; whatever int is stored is returned
             * unchanged.
             */
            private int scheduleType;

            public String getAssignmentName() {
                return assignmentName;
            }

            public void setAssignmentName(String assignmentName) {
                this.assignmentName = assignmentName;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getIsAllDay() {
                return isAllDay;
            }

            public void setIsAllDay(int isAllDay) {
                this.isAllDay = isAllDay;
            }

            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }

            public long getRelationId() {
                return relationId;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public String getScheduleContent() {
                return scheduleContent;
            }

            public void setScheduleContent(String scheduleContent) {
                this.scheduleContent = scheduleContent;
            }

            public int getScheduleType() {
                return scheduleType;
            }

            public void setScheduleType(int scheduleType) {
                this.scheduleType = scheduleType;
            }
        }
    }
}
