/*
 * Defines the fields of one internship application row as Internship, inside an outer class that
 * has no fields or methods of its own. All values, including id, status, type and every time, are
 * kept as strings, so any parsing of dates or status codes is left to the caller.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in InternshipByMyAdapter.
 */
public class InternshipByMyBean {

    /**
     * Non-static inner class, so an instance created with new needs an enclosing
     * InternshipByMyBean, even though the outer object holds no state.
     */
    public class Internship {

        private String academicYearSemester;
        private String applicationTime;
        private String approvalTime;
        private String auditOpinion;
        private String beginTime;
        private String companyName;
        private String endTime;
        /**
         * The id is a string, so comparing two ids needs equals rather than ==.
         */
        private String id;
        private String internshipType;
        /**
         * Status and internshipType are raw strings with no mapping here. An absent value stays
         * null, so calling methods on them needs a null check first.
         */
        private String status;

        public String getAcademicYearSemester() {
            return academicYearSemester;
        }

        public void setAcademicYearSemester(String academicYearSemester) {
            this.academicYearSemester = academicYearSemester;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInternshipType() {
            return internshipType;
        }

        public void setInternshipType(String internshipType) {
            this.internshipType = internshipType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
