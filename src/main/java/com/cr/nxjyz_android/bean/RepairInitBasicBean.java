/*
 * Holds default form values under data: a contact name, a contact phone and a repair area, all as
 * plain Strings.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in FragmengMaintenanceAdd.
 */
public class RepairInitBasicBean {

    /**
     * Null when the answer carries no data, and each String inside stays null until set. Filling
     * fields from this bean needs a null check at both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String contactName;
        private String contactPhone;
        private String repairArea;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getRepairArea() {
            return repairArea;
        }

        public void setRepairArea(String repairArea) {
            this.repairArea = repairArea;
        }
    }
}
