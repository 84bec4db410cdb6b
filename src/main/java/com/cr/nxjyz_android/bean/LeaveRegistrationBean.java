/*
 * Defines a record with a name, an auditor name, completion and registration-end times as text,
 * and an int status. The outer class and DataBean hold nothing and only nest RecordsBean, which is
 * static and so can be created as new LeaveRegistrationBean.DataBean.RecordsBean(). The accessors
 * only store and return values.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in LeaveSchoolTaskAdapter.
 */
public class LeaveRegistrationBean {

    public static class DataBean {

        public static class RecordsBean {

            private String auditSysStaffIdName;
            private String completedTime;
            private String name;
            private String registrationEndTime;
            /**
             * Primitive int, so a record with no status set reads as 0; the class defines no named
             * values for it.
             */
            private int status;

            public String getAuditSysStaffIdName() {
                return auditSysStaffIdName;
            }

            public void setAuditSysStaffIdName(String auditSysStaffIdName) {
                this.auditSysStaffIdName = auditSysStaffIdName;
            }

            public String getCompletedTime() {
                return completedTime;
            }

            public void setCompletedTime(String completedTime) {
                this.completedTime = completedTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRegistrationEndTime() {
                return registrationEndTime;
            }

            public void setRegistrationEndTime(String registrationEndTime) {
                this.registrationEndTime = registrationEndTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
