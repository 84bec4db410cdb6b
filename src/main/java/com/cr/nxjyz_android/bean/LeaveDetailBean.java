/*
 * Holds one leave record in a DataBean: applicant and contact text; begin, end and application
 * times as Strings; int codes for approval status, leave type, student type and izLeavaLocal; a
 * list of annex strings; and a list of FlowRuTasksBean steps. Each step carries a name, a
 * username, a comment, a time, a URL list and two booleans. Both nested classes are static. No
 * accessor validates or converts anything, so readers get exactly what was set: null for absent
 * objects and 0 or false for absent primitives.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in LeaveDetailActivity.
 */
public class LeaveDetailBean {

    /**
     * Null until setData is called; getData() then returns that same DataBean, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        /**
         * A list of plain Strings returned by reference. It is null, not empty, when never set, so
         * loops over it need a null check.
         */
        private List<String> applicationAnnexList;
        private String applicationDescribe;
        private String applicationTime;
        /**
         * approvalStatus, leaveType, studentType and izLeavaLocal are primitive ints, so a missing
         * value reads as 0 and cannot be told apart from a real 0 code.
         */
        private int approvalStatus;
        /**
         * beginTime, endTime and applicationTime are kept as text. Nothing here checks their
         * format or that beginTime comes before endTime.
         */
        private String beginTime;
        private String contactPhone;
        private String contactUser;
        private String endTime;
        /**
         * Steps stay in the order the list was built; this class never sorts them, so the order
         * shown depends entirely on the list as set.
         */
        private List<FlowRuTasksBean> flowRuTasks;
        private String internshipUnit;
        private int izLeavaLocal;
        /**
         * Text field kept beside the int leaveType; nothing here keeps the two consistent with
         * each other.
         */
        private String leaveTypeValue;
        private String studentName;
        private int studentType;
        private String title;
        private int leaveType;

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

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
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

        public List<FlowRuTasksBean> getFlowRuTasks() {
            return flowRuTasks;
        }

        public void setFlowRuTasks(List<FlowRuTasksBean> flowRuTasks) {
            this.flowRuTasks = flowRuTasks;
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

        public String getLeaveTypeValue() {
            return leaveTypeValue;
        }

        public void setLeaveTypeValue(String leaveTypeValue) {
            this.leaveTypeValue = leaveTypeValue;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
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

        public int getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(int leaveType) {
            this.leaveType = leaveType;
        }

        /**
         * Static, so it is created without a LeaveDetailBean instance; there is one of these per
         * element of flowRuTasks.
         */
        public static class FlowRuTasksBean {

            private String comment;
            private String hiCreateTime;
            private String name;
            private List<String> urls;
            private String username;
            /**
             * The field is named isPendingTask, so its accessors are isIsPendingTask and
             * setIsPendingTask. Bean tools that read accessors see a property called
             * isPendingTask, and renaming either the field or the accessors changes what they see.
             */
            private boolean isPendingTask;
            /**
             * passed and isPendingTask both default to false, so a step with neither value set
             * reads as not pending and not passed.
             */
            private boolean passed;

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

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public boolean isIsPendingTask() {
                return isPendingTask;
            }

            public void setIsPendingTask(boolean isPendingTask) {
                this.isPendingTask = isPendingTask;
            }

            public boolean isPassed() {
                return passed;
            }

            public void setPassed(boolean passed) {
                this.passed = passed;
            }
        }
    }
}
