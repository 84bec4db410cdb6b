/*
 * Holds a list of XuejiInfo records under data, each a flat set of student record fields: names,
 * numbers, school and faculty, major, class, campus, dates, status, origin and personal details.
 * Every field is a String, including dates, codes and years, so this class does no parsing,
 * formatting or checking; whatever text is set is returned unchanged, and unset fields read null.
 * The outer list is also null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in XuejiNewDetailActivity.
 */
public class XuejiInfoBean {

    private List<XuejiInfo> data;

    public List<XuejiInfo> getData() {
        return data;
    }

    public void setData(List<XuejiInfo> data) {
        this.data = data;
    }

    /**
     * Non-static inner class; constructing it in Java code needs an enclosing XuejiInfoBean
     * instance, written as outer.new XuejiInfo().
     */
    public class XuejiInfo {

        /**
         * birthday, startDate, expectedGraduationDate and getStatusDate are strings in whatever
         * format was set; parse them before comparing dates.
         */
        private String birthday;
        private String campus;
        private String className;
        private String examNum;
        private String expectedGraduationDate;
        private String facultyName;
        private String genderName;
        /**
         * The field named getStatusDate yields the accessor pair getGetStatusDate and
         * setGetStatusDate; renaming the field means renaming both accessors to keep the get/set
         * pattern.
         */
        private String getStatusDate;
        /**
         * idCard is a plain string; no length or format check happens here.
         */
        private String idCard;
        private String learningStyle;
        private String level;
        /**
         * majorCode and majorName are separate fields; nothing here keeps them consistent with
         * each other.
         */
        private String majorCode;
        private String majorName;
        private String nation;
        private String nativePlace;
        private String politicalOutlook;
        private String readYear;
        /**
         * registerStatus is free text, not an int code, so comparisons must match the exact string
         * that was set.
         */
        private String registerStatus;
        /**
         * schoolCode, like majorCode and sourceCityCode, is a string, so leading zeros survive and
         * comparisons must use equals.
         */
        private String schoolCode;
        private String schoolName;
        private String sourceCityCode;
        private String startDate;
        private String studentName;
        /**
         * studentNo is a string, so it is matched by equals, not numerically.
         */
        private String studentNo;
        /**
         * year and readYear are both strings; convert them before any arithmetic, and expect null
         * when absent.
         */
        private String year;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCampus() {
            return campus;
        }

        public void setCampus(String campus) {
            this.campus = campus;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getExamNum() {
            return examNum;
        }

        public void setExamNum(String examNum) {
            this.examNum = examNum;
        }

        public String getExpectedGraduationDate() {
            return expectedGraduationDate;
        }

        public void setExpectedGraduationDate(String expectedGraduationDate) {
            this.expectedGraduationDate = expectedGraduationDate;
        }

        public String getFacultyName() {
            return facultyName;
        }

        public void setFacultyName(String facultyName) {
            this.facultyName = facultyName;
        }

        public String getGenderName() {
            return genderName;
        }

        public void setGenderName(String genderName) {
            this.genderName = genderName;
        }

        public String getGetStatusDate() {
            return getStatusDate;
        }

        public void setGetStatusDate(String getStatusDate) {
            this.getStatusDate = getStatusDate;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getLearningStyle() {
            return learningStyle;
        }

        public void setLearningStyle(String learningStyle) {
            this.learningStyle = learningStyle;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMajorCode() {
            return majorCode;
        }

        public void setMajorCode(String majorCode) {
            this.majorCode = majorCode;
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

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getPoliticalOutlook() {
            return politicalOutlook;
        }

        public void setPoliticalOutlook(String politicalOutlook) {
            this.politicalOutlook = politicalOutlook;
        }

        public String getReadYear() {
            return readYear;
        }

        public void setReadYear(String readYear) {
            this.readYear = readYear;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSourceCityCode() {
            return sourceCityCode;
        }

        public void setSourceCityCode(String sourceCityCode) {
            this.sourceCityCode = sourceCityCode;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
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
