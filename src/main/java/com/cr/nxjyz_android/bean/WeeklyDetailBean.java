/*
 * Holds a response made of a status code, a message, a show-message flag and one WeeklyDetail
 * record. The record keeps twenty string fields covering ids, approval and audit data, week
 * numbers, the week's begin and finish times, content, summary and remarks. There is no logic
 * beyond getters and setters, so every format or range check belongs to callers. Both classes
 * implement Serializable, so a whole response can be passed or stored as one object graph.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to
 * deserialize.
 */
public class WeeklyDetailBean implements Serializable {

    /**
     * An unset code reads as 0, and no value is checked or mapped here.
     */
    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * Null until setData is called; a WeeklyDetail to put here can only be created through an
     * existing bean, as in bean.new WeeklyDetail(), because the inner class needs an enclosing
     * instance.
     */
    private WeeklyDetail data;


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


    public WeeklyDetail getData() {
        return data;
    }

    public void setData(WeeklyDetail data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance holds a reference to its enclosing
     * WeeklyDetailBean. It implements Serializable so it travels with its enclosing bean.
     */
    public class WeeklyDetail implements Serializable {

        /**
         * Every field, ids, week numbers and year included, is a String, so nothing here confirms
         * that a value is numeric; comparing weeks or years numerically needs parsing first.
         */
        private String approvalStatus;
        private String auditData;
        private String companyPostId;
        private String currentWeekNumber;
        private String id;
        private String internshipProgramGroupId;
        private String internshipProgramId;
        private String internshipStudentId;
        private String izMakeUp;
        /**
         * izMakeUp and izReport are strings, not booleans, so callers must compare them against
         * the exact text the server sends.
         */
        private String izReport;
        private String remark;
        private String reviewerStaffId;
        private String studentId;
        private String submitTime;
        /**
         * weekBeginTime and weekFinishTime are stored independently, and nothing checks that the
         * begin comes before the finish.
         */
        private String weekBeginTime;
        private String weekFinishTime;
        private String weeklyContent;
        private String weeklySummary;
        private String weeklyWeekNumber;
        private String weeklyYear;

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getAuditData() {
            return auditData;
        }

        public void setAuditData(String auditData) {
            this.auditData = auditData;
        }

        public String getCompanyPostId() {
            return companyPostId;
        }

        public void setCompanyPostId(String companyPostId) {
            this.companyPostId = companyPostId;
        }

        public String getCurrentWeekNumber() {
            return currentWeekNumber;
        }

        public void setCurrentWeekNumber(String currentWeekNumber) {
            this.currentWeekNumber = currentWeekNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInternshipProgramGroupId() {
            return internshipProgramGroupId;
        }

        public void setInternshipProgramGroupId(String internshipProgramGroupId) {
            this.internshipProgramGroupId = internshipProgramGroupId;
        }

        public String getInternshipProgramId() {
            return internshipProgramId;
        }

        public void setInternshipProgramId(String internshipProgramId) {
            this.internshipProgramId = internshipProgramId;
        }

        public String getInternshipStudentId() {
            return internshipStudentId;
        }

        public void setInternshipStudentId(String internshipStudentId) {
            this.internshipStudentId = internshipStudentId;
        }

        public String getIzMakeUp() {
            return izMakeUp;
        }

        public void setIzMakeUp(String izMakeUp) {
            this.izMakeUp = izMakeUp;
        }

        public String getIzReport() {
            return izReport;
        }

        public void setIzReport(String izReport) {
            this.izReport = izReport;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReviewerStaffId() {
            return reviewerStaffId;
        }

        public void setReviewerStaffId(String reviewerStaffId) {
            this.reviewerStaffId = reviewerStaffId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getWeekBeginTime() {
            return weekBeginTime;
        }

        public void setWeekBeginTime(String weekBeginTime) {
            this.weekBeginTime = weekBeginTime;
        }

        public String getWeekFinishTime() {
            return weekFinishTime;
        }

        public void setWeekFinishTime(String weekFinishTime) {
            this.weekFinishTime = weekFinishTime;
        }

        public String getWeeklyContent() {
            return weeklyContent;
        }

        public void setWeeklyContent(String weeklyContent) {
            this.weeklyContent = weeklyContent;
        }

        public String getWeeklySummary() {
            return weeklySummary;
        }

        public void setWeeklySummary(String weeklySummary) {
            this.weeklySummary = weeklySummary;
        }

        public String getWeeklyWeekNumber() {
            return weeklyWeekNumber;
        }

        public void setWeeklyWeekNumber(String weeklyWeekNumber) {
            this.weeklyWeekNumber = weeklyWeekNumber;
        }

        public String getWeeklyYear() {
            return weeklyYear;
        }

        public void setWeeklyYear(String weeklyYear) {
            this.weeklyYear = weeklyYear;
        }
    }
}
