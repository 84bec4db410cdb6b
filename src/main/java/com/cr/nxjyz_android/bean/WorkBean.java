/*
 * Holds a list of Work items under data, each one assignment record: linked assignment and record
 * ids, course and section names, teacher, name, score, state codes and several timestamps.
 * Timestamps and score are strings, so any date comparison or arithmetic needs parsing by the
 * caller; state fields are ints that read 0 when never set. The list itself is null until set, and
 * no method filters, sorts or checks its entries.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in WorkActivity, WorkListFragment.
 */
public class WorkBean {

    private List<Work> data;

    public List<Work> getData() {
        return data;
    }

    public void setData(List<Work> data) {
        this.data = data;
    }

    /**
     * Non-static inner class; constructing it in Java code needs an enclosing WorkBean instance,
     * as outer.new Work().
     */
    public class Work {

        /**
         * assignmentId and id are separate longs; both read 0 if never set, so 0 can't tell a
         * missing id from a real zero.
         */
        private long assignmentId;
        /**
         * assignmentSubmitTime and the other time fields are strings in whatever format they were
         * set with; this class does no date parsing.
         */
        private String assignmentSubmitTime;
        /**
         * correctingState, status and submitWay are int codes with no named constants in this
         * class, so their meanings are not fixed here.
         */
        private int correctingState;
        private String courseName;
        private String courseSectionName;
        private String createTime;
        private String endTime;
        private String firstScoreTime;
        private long id;
        /**
         * isDeleted is an int, not a boolean; unset reads as 0.
         */
        private int isDeleted;
        private String name;
        /**
         * score is a string, so it may be null or non-numeric; parse it before any arithmetic.
         */
        private String score;
        private int status;
        private int submitWay;
        private String teacherName;
        private String updateScoreTime;
        private String updateTime;

        public long getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(long assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentSubmitTime() {
            return assignmentSubmitTime;
        }

        public void setAssignmentSubmitTime(String assignmentSubmitTime) {
            this.assignmentSubmitTime = assignmentSubmitTime;
        }

        public int getCorrectingState() {
            return correctingState;
        }

        public void setCorrectingState(int correctingState) {
            this.correctingState = correctingState;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseSectionName() {
            return courseSectionName;
        }

        public void setCourseSectionName(String courseSectionName) {
            this.courseSectionName = courseSectionName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFirstScoreTime() {
            return firstScoreTime;
        }

        public void setFirstScoreTime(String firstScoreTime) {
            this.firstScoreTime = firstScoreTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSubmitWay() {
            return submitWay;
        }

        public void setSubmitWay(int submitWay) {
            this.submitWay = submitWay;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getUpdateScoreTime() {
            return updateScoreTime;
        }

        public void setUpdateScoreTime(String updateScoreTime) {
            this.updateScoreTime = updateScoreTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
