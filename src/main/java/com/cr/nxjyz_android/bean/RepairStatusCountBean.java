/*
 * Holds a list of status entries. Each entry pairs a status code with a display name and a total
 * count, all stored as Strings.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in FragmengMaintenanceHistory,
 * MaintenancePageAdapter.
 */
public class RepairStatusCountBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String statusName;
        /**
         * Kept as text, so it can be shown as is but must be parsed before counts are summed
         * across statuses.
         */
        private String totalNumber;
        /**
         * Also a String, so matching a status must use equals rather than ==.
         */
        private String status;

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
