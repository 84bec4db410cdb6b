/*
 * Holds a page of credit application records. The data field wraps an Apply, whose records list
 * holds one ScoreRecord per application with its time, score, levelName, name, smallTypeName,
 * review status and review comments. All three types only store and return what their setters
 * receive, with no parsing or checks, so every reading screen sees values exactly as they were
 * set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditTenthousandActivity,
 * CreditTenthousandApplyAdapter.
 */
public class CreditTenthousandApplyListBean {

    /**
     * Null until setData is called, so a caller reading getData().getRecords() must check both
     * steps for null.
     */
    private Apply data;

    public Apply getData() {
        return data;
    }

    public void setData(Apply data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Apply is tied to an enclosing
     * CreditTenthousandApplyListBean; code outside this class must create one with outer.new
     * Apply().
     */
    public class Apply {

        /**
         * Null until set; the setter keeps the reference it receives, so an empty list and a null
         * list stay distinct.
         */
        private List<ScoreRecord> records;

        public List<ScoreRecord> getRecords() {
            return records;
        }

        public void setRecords(List<ScoreRecord> records) {
            this.records = records;
        }

        public class ScoreRecord {

            private String createTime;
            /**
             * Kept as text here, while the ScoreRecord in CreditTenthousandSubclassDetail uses an
             * int for the same name; any arithmetic on it needs parsing first.
             */
            private String creditScore;
            private long id;
            private String levelName;
            private String name;
            private String reviewComments;
            /**
             * A plain int with no range check; a record whose status was never set also reads 0.
             */
            private int reviewStatus;
            private String smallTypeName;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(String creditScore) {
                this.creditScore = creditScore;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getSmallTypeName() {
                return smallTypeName;
            }

            public void setSmallTypeName(String smallTypeName) {
                this.smallTypeName = smallTypeName;
            }
        }
    }
}
