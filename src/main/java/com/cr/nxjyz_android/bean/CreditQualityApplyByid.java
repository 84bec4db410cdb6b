/*
 * Describes one credit-quality application as a single CreditQualityApply object under data. It
 * holds names, review times and comments, a score as text, several int status codes and a list of
 * Task history entries. Both CreditQualityApply and Task are inner classes, so each is tied to an
 * enclosing instance. Getters and setters pass references straight through, so lists and strings
 * are shared with the caller and may be null.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditQualityApplyDetailActivity.
 */
public class CreditQualityApplyByid {

    /**
     * Unlike the list beans, data here is one object, not a list, and it stays null until setData
     * runs.
     */
    private CreditQualityApply data;

    public CreditQualityApply getData() {
        return data;
    }

    public void setData(CreditQualityApply data) {
        this.data = data;
    }

    /**
     * Inner class, so instances come from bean.new CreditQualityApply().
     */
    public class CreditQualityApply {

        /**
         * activityStatus, izImport and reviewStatus are primitive ints. An unset one reads as 0
         * and cannot be told apart from an explicit 0.
         */
        private int activityStatus;
        /**
         * applyDate and applyTime are separate Strings, and nothing here keeps them in step.
         */
        private String applyDate;
        private String applyForTeacherName;
        /**
         * Two review stages are kept side by side: the applyReview fields and the evaluateReview
         * fields each hold their own comments, time and reviewer name.
         */
        private String applyReviewComments;
        private String applyReviewTime;
        private String applyReviewerName;
        private String applyTime;
        private String approvalTeacherName;
        private String creditClassifyName;
        private String creditLevelName;
        private String evaluateReviewComments;
        private String evaluateReviewTime;
        private String evaluateReviewerName;
        /**
         * Held exactly as given, so both null and an empty list are possible, and a caller
         * iterating it must check for null first.
         */
        private List<Task> hiTasksVOList;
        private int izImport;
        private String projectName;
        private String remark;
        private int reviewStatus;
        /**
         * Score is stored as a String, so it must be parsed before any arithmetic, and an unset
         * score stays null.
         */
        private String score;
        private String studentName;
        /**
         * surfacePlotUrl is a plain String, and nothing here checks its form.
         */
        private String surfacePlotUrl;

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getApplyForTeacherName() {
            return applyForTeacherName;
        }

        public void setApplyForTeacherName(String applyForTeacherName) {
            this.applyForTeacherName = applyForTeacherName;
        }

        public String getApplyReviewComments() {
            return applyReviewComments;
        }

        public void setApplyReviewComments(String applyReviewComments) {
            this.applyReviewComments = applyReviewComments;
        }

        public String getApplyReviewTime() {
            return applyReviewTime;
        }

        public void setApplyReviewTime(String applyReviewTime) {
            this.applyReviewTime = applyReviewTime;
        }

        public String getApplyReviewerName() {
            return applyReviewerName;
        }

        public void setApplyReviewerName(String applyReviewerName) {
            this.applyReviewerName = applyReviewerName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getApprovalTeacherName() {
            return approvalTeacherName;
        }

        public void setApprovalTeacherName(String approvalTeacherName) {
            this.approvalTeacherName = approvalTeacherName;
        }

        public String getCreditClassifyName() {
            return creditClassifyName;
        }

        public void setCreditClassifyName(String creditClassifyName) {
            this.creditClassifyName = creditClassifyName;
        }

        public String getCreditLevelName() {
            return creditLevelName;
        }

        public void setCreditLevelName(String creditLevelName) {
            this.creditLevelName = creditLevelName;
        }

        public String getEvaluateReviewComments() {
            return evaluateReviewComments;
        }

        public void setEvaluateReviewComments(String evaluateReviewComments) {
            this.evaluateReviewComments = evaluateReviewComments;
        }

        public String getEvaluateReviewTime() {
            return evaluateReviewTime;
        }

        public void setEvaluateReviewTime(String evaluateReviewTime) {
            this.evaluateReviewTime = evaluateReviewTime;
        }

        public String getEvaluateReviewerName() {
            return evaluateReviewerName;
        }

        public void setEvaluateReviewerName(String evaluateReviewerName) {
            this.evaluateReviewerName = evaluateReviewerName;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this object.
         */
        public List<Task> getHiTasksVOList() {
            return hiTasksVOList;
        }

        public void setHiTasksVOList(List<Task> hiTasksVOList) {
            this.hiTasksVOList = hiTasksVOList;
        }

        public int getIzImport() {
            return izImport;
        }

        public void setIzImport(int izImport) {
            this.izImport = izImport;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSurfacePlotUrl() {
            return surfacePlotUrl;
        }

        public void setSurfacePlotUrl(String surfacePlotUrl) {
            this.surfacePlotUrl = surfacePlotUrl;
        }

        /**
         * Inner class of CreditQualityApply, so a Task needs that instance to be created, as in
         * apply.new Task().
         */
        public class Task {

            private String comment;
            /**
             * hiCreateTime is raw text and is not parsed here.
             */
            private String hiCreateTime;
            private String name;
            /**
             * passed is a String rather than a boolean, so callers compare text, and it is null
             * when unset.
             */
            private String passed;
            private String username;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getHiCreateTime() {
                return hiCreateTime;
            }

            public void setHiCreateTime(String hiCreateTime) {
                this.hiCreateTime = hiCreateTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPassed() {
                return passed;
            }

            public void setPassed(String passed) {
                this.passed = passed;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
