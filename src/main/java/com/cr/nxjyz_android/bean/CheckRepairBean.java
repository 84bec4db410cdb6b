/*
 * Carries a single DataBean rather than a list. It holds an approval status, an id, a picture
 * address and a reason, all as strings, and none of them is checked or derived here.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in InternshipRepairClockActivity.
 */
public class CheckRepairBean {

    /**
     * Null until set, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * approvalStatus is free text. This class does not limit it to any fixed set of values.
         */
        private String approvalStatus;
        /**
         * id is a String here, unlike the long ids in the other beans of this package.
         */
        private String id;
        private String punchAvatarUrl;
        private String reason;

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPunchAvatarUrl() {
            return punchAvatarUrl;
        }

        public void setPunchAvatarUrl(String punchAvatarUrl) {
            this.punchAvatarUrl = punchAvatarUrl;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
