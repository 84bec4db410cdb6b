/*
 * Maps the data object of that answer onto one static DataBean of twelve String fields, each with
 * a getter and setter pair. No method validates, trims or formats a value: what is stored is
 * returned as is, and every field starts out null.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in XuejiInfoActivity.
 */
public class StudentInfoBean {

    /**
     * This is null until setData runs. getData returns this same object, not a copy, so changes
     * made through it are seen by every holder of the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with plain new DataBean() and no outer instance.
     */
    public static class DataBean {

        /**
         * birthday and year are kept as text. Any date or number handling, and any failure on a
         * malformed value, happens in the reader, not here.
         */
        private String birthday;
        private String className;
        private String facultyName;
        private String gender;
        private String graduateSchool;
        /**
         * This is returned exactly as stored. This class applies no format check to it.
         */
        private String idCard;
        private String majorName;
        private String nation;
        private String politicalOutlook;
        private String studentName;
        private String studentNo;
        private String year;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public void setGraduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getPoliticalOutlook() {
            return politicalOutlook;
        }

        public void setPoliticalOutlook(String politicalOutlook) {
            this.politicalOutlook = politicalOutlook;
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

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
