/*
 * Carries one student's identity fields (student name and number, plus class, major and faculty
 * names) as a single DataBean under data. All five values are Strings that start null, and no
 * score field is present.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditTenthousandActivity.
 */
public class CreditTenthousandAllScoreBean {

    /**
     * Null until setData. The getter returns the stored object, so edits made through it change
     * this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner classes in the credit-quality beans, so it can be created
     * without an outer instance.
     */
    public static class DataBean {

        private String className;
        private String facultyName;
        private String majorName;
        private String studentName;
        private String studentNo;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getFacultyName() {
            return facultyName;
        }

        public void setFacultyName(String facultyName) {
            this.facultyName = facultyName;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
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
    }
}
