/*
 * Holds a list of credit-quality applications reached through getData().getRecords(). Each
 * ScoreRecord carries a long id, project and credit names, review data and two int codes. Apply
 * and ScoreRecord are both inner classes, so each needs an enclosing instance to exist. No field
 * is initialized, so references start null while the ints and the id start at 0.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditApplyAdapter,
 * CreditQualityActivity.
 */
public class CreditQualityApplyListBean {

    /**
     * Null until setData, so callers must check it before reading records.
     */
    private Apply data;

    public Apply getData() {
        return data;
    }

    public void setData(Apply data) {
        this.data = data;
    }

    /**
     * Inner class, created as bean.new Apply().
     */
    public class Apply {

        /**
         * Returned as stored, so the list can be null and is shared with the caller.
         */
        private List<ScoreRecord> records;

        public List<ScoreRecord> getRecords() {
            return records;
        }

        public void setRecords(List<ScoreRecord> records) {
            this.records = records;
        }

        /**
         * Inner class of Apply, created as apply.new ScoreRecord().
         */
        public class ScoreRecord {

            private String applyTime;
            private String approvalTeacherName;
            private String creditClassifyName;
            private String creditLevelName;
            /**
             * Primitive long, so an unset id and an id of 0 look the same.
             */
            private long id;
            private String projectName;
            /**
             * There is only one review comment field here, unlike the two review stages in
             * CreditQualityApplyByid.
             */
            private String reviewComments;
            /**
             * reviewStatus and type are plain ints with no range check, and unset values read as
             * 0.
             */
            private int reviewStatus;
            /**
             * Score is text and needs parsing for any arithmetic.
             */
            private String score;
            private int type;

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

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getReviewComments() {
                return reviewComments;
            }

            public void setReviewComments(String reviewComments) {
                this.reviewComments = reviewComments;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
