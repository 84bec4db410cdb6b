/*
 * Defines record entries for a list of leave applications. The outer class and DataBean declare no
 * fields or methods of their own and only form the path to RecordsBean. RecordsBean carries
 * address, contact, times, title, flowTitle and description as Strings, a list of annex Strings,
 * an int id, and int codes for approval status, leave type, student type, izLeavaLocal and
 * businessStatus. Every accessor stores or returns a field unchanged, so nothing is parsed,
 * checked or defaulted beyond Java's null and 0.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Model used in LeaveAdapter, LeaveHistoryAdapter.
 */
public class LeaveListBean {

    /**
     * Static and empty, adding no state; records are built directly as new
     * LeaveListBean.DataBean.RecordsBean().
     */
    public static class DataBean {

        public static class RecordsBean {

            private String address;
            /**
             * Returned by reference and null when never set, so callers iterating the annexes must
             * check for null first.
             */
            private List<String> applicationAnnexList;
            private String applicationDescribe;
            /**
             * approvalStatus and businessStatus are two separate int codes. The class keeps no
             * link between them, and both read 0 when absent.
             */
            private int approvalStatus;
            private String beginTime;
            private String contactPhone;
            private String contactUser;
            private String endTime;
            /**
             * flowTitle is held alongside title; both are plain text and either may be null.
             */
            private String flowTitle;
            /**
             * The id is an int here, so it can only hold values up to Integer.MAX_VALUE
             * (2147483647).
             */
            private int id;
            private String internshipUnit;
            private int izLeavaLocal;
            private int leaveType;
            private int studentType;
            private String title;
            private int businessStatus;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<String> getApplicationAnnexList() {
                return applicationAnnexList;
            }

            public void setApplicationAnnexList(List<String> applicationAnnexList) {
                this.applicationAnnexList = applicationAnnexList;
            }

            public String getApplicationDescribe() {
                return applicationDescribe;
            }

            public void setApplicationDescribe(String applicationDescribe) {
                this.applicationDescribe = applicationDescribe;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getContactUser() {
                return contactUser;
            }

            public void setContactUser(String contactUser) {
                this.contactUser = contactUser;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFlowTitle() {
                return flowTitle;
            }

            public void setFlowTitle(String flowTitle) {
                this.flowTitle = flowTitle;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInternshipUnit() {
                return internshipUnit;
            }

            public void setInternshipUnit(String internshipUnit) {
                this.internshipUnit = internshipUnit;
            }

            public int getIzLeavaLocal() {
                return izLeavaLocal;
            }

            public void setIzLeavaLocal(int izLeavaLocal) {
                this.izLeavaLocal = izLeavaLocal;
            }

            public int getLeaveType() {
                return leaveType;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public int getStudentType() {
                return studentType;
            }

            public void setStudentType(int studentType) {
                this.studentType = studentType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(int businessStatus) {
                this.businessStatus = businessStatus;
            }
        }
    }
}
