/*
 * Holds the full record of one internship application: student and company details, dates, status
 * and audit opinion as strings, plus three lists. The lists are the approval steps in flowRuTasks,
 * the submitted material groups in independentMaterialVos, and the review attachment addresses.
 * Readers start at data, then walk each list. Nothing validates or parses the values, and list
 * fields left unset stay null rather than empty.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in InternshipByMyDetailActivity.
 */
public class InternshipByMyDetailBean {

    private InternshipInfo data;

    public InternshipInfo getData() {
        return data;
    }

    public void setData(InternshipInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class, and FlowRuTasks and IndependentMaterialVos are inner to it. Building
     * either of those directly therefore needs an InternshipInfo, which itself needs an outer
     * InternshipByMyDetailBean.
     */
    public class InternshipInfo {

        /**
         * Both the term value and its display name are stored. Nothing here keeps them in step, so
         * setting one leaves the other unchanged.
         */
        private String academicYearSemester;
        private String academicYearSemesterName;
        private String auditOpinion;
        private String beginTime;
        private String companyContact;
        private String companyContactPhone;
        private String companyName;
        private String endTime;
        /**
         * The three list fields stay null when never set, so iterating them without a check throws
         * NullPointerException.
         */
        private List<FlowRuTasks> flowRuTasks;
        private List<IndependentMaterialVos> independentMaterialVos;
        /**
         * As with the term, the type is kept both raw and as a name, each set independently.
         */
        private String internshipType;
        private String internshipTypeName;
        private String postName;
        /**
         * Holds attachment addresses as bare strings, not grouped by material type as in
         * IndependentMaterialVos.
         */
        private List<String> reviewAttachmentList;
        /**
         * Status is a string with no mapping in this class, so comparing it needs equals.
         */
        private String status;
        private String studentName;
        private String studentNo;
        /**
         * Workplace, post and company contact fields are free text with no format enforced. The
         * contact phone is kept as a string, so leading zeros and separators pass through
         * unchanged.
         */
        private String workPlace;

        public String getAcademicYearSemester() {
            return academicYearSemester;
        }

        public void setAcademicYearSemester(String academicYearSemester) {
            this.academicYearSemester = academicYearSemester;
        }

        public String getAcademicYearSemesterName() {
            return academicYearSemesterName;
        }

        public void setAcademicYearSemesterName(String academicYearSemesterName) {
            this.academicYearSemesterName = academicYearSemesterName;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getCompanyContact() {
            return companyContact;
        }

        public void setCompanyContact(String companyContact) {
            this.companyContact = companyContact;
        }

        public String getCompanyContactPhone() {
            return companyContactPhone;
        }

        public void setCompanyContactPhone(String companyContactPhone) {
            this.companyContactPhone = companyContactPhone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<FlowRuTasks> getFlowRuTasks() {
            return flowRuTasks;
        }

        public void setFlowRuTasks(List<FlowRuTasks> flowRuTasks) {
            this.flowRuTasks = flowRuTasks;
        }

        public List<IndependentMaterialVos> getIndependentMaterialVos() {
            return independentMaterialVos;
        }

        public void setIndependentMaterialVos(List<IndependentMaterialVos> independentMaterialVos) {
            this.independentMaterialVos = independentMaterialVos;
        }

        public String getInternshipType() {
            return internshipType;
        }

        public void setInternshipType(String internshipType) {
            this.internshipType = internshipType;
        }

        public String getInternshipTypeName() {
            return internshipTypeName;
        }

        public void setInternshipTypeName(String internshipTypeName) {
            this.internshipTypeName = internshipTypeName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public List<String> getReviewAttachmentList() {
            return reviewAttachmentList;
        }

        public void setReviewAttachmentList(List<String> reviewAttachmentList) {
            this.reviewAttachmentList = reviewAttachmentList;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        /**
         * One step of the approval flow, with its name, username, comment and creation time as
         * strings. passed is a string rather than a boolean, so a reader must compare its text to
         * decide the outcome.
         */
        public class FlowRuTasks {

            private String comment;
            private String hiCreateTime;
            private String name;
            /**
             * Stays null when absent, which a text comparison must handle, for example by calling
             * equals on the constant rather than on this value.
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

        /**
         * Groups the addresses of one submitted material under its submission id and material
         * type, so one submission can hold several urls.
         */
        public class IndependentMaterialVos {

            /**
             * Null when unset, so a caller showing the files must check for null before calling
             * size or iterating.
             */
            private List<String> urls;
            private String independentMaterialSubmissionId;
            private String internshipMaterialType;

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public String getIndependentMaterialSubmissionId() {
                return independentMaterialSubmissionId;
            }

            public void setIndependentMaterialSubmissionId(String independentMaterialSubmissionId) {
                this.independentMaterialSubmissionId = independentMaterialSubmissionId;
            }

            public String getInternshipMaterialType() {
                return internshipMaterialType;
            }

            public void setInternshipMaterialType(String internshipMaterialType) {
                this.internshipMaterialType = internshipMaterialType;
            }
        }
    }
}
