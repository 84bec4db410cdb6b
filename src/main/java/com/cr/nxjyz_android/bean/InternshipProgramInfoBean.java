/*
 * Holds the settings of one internship program: dates, company and post, and the punch location as
 * latitude, longitude, a name and an allowed range. It also holds the punch time window, the
 * attendance weekdays and the teacher list. DataBean is a static nested class, so it can be
 * created without an outer instance, and it only stores values without checking any of them.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in InternshipProgramActivity,
 * InternshipProgramInfoActivity.
 */
public class InternshipProgramInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int with no unit given in this class. When unset it reads as 0, the same as an
         * explicit zero.
         */
        private int allowPunchRange;
        /**
         * The weekdays are stored twice, as a list and as one string. This class does not derive
         * either from the other, so they can differ.
         */
        private List<String> attendanceWeekList;
        private String attendanceWeekListString;
        private String beginTime;
        private String companyName;
        private String companyPostName;
        private String endTime;
        private String internshipProgramGroupName;
        /**
         * Stored as a string, so deciding whether the program is field work means comparing text;
         * nothing here maps it to a boolean.
         */
        private String izFieldwork;
        /**
         * Primitive doubles default to 0.0, so a program without coordinates reads as the point
         * 0.0, 0.0 rather than as missing. Check this case before measuring distance.
         */
        private double latitude;
        private double longitude;
        /**
         * Status is kept both raw and as a display name, each set on its own.
         */
        private String programStatus;
        private String programStatusName;
        private String punchLocationName;
        /**
         * The window bounds are strings, not times, so comparing them to a clock needs parsing
         * first. Plain text comparison only works when both sides use the same zero-padded format:
         * "09:00" sorts before "17:30", but "9:00" sorts after it.
         */
        private String punchTimeBegin;
        private String punchTimeEnd;
        /**
         * Null when unset, so a caller listing teachers must check before iterating.
         */
        private List<Teacher> teacherList;

        public int getAllowPunchRange() {
            return allowPunchRange;
        }

        public void setAllowPunchRange(int allowPunchRange) {
            this.allowPunchRange = allowPunchRange;
        }

        public List<String> getAttendanceWeekList() {
            return attendanceWeekList;
        }

        public void setAttendanceWeekList(List<String> attendanceWeekList) {
            this.attendanceWeekList = attendanceWeekList;
        }

        public String getAttendanceWeekListString() {
            return attendanceWeekListString;
        }

        public void setAttendanceWeekListString(String attendanceWeekListString) {
            this.attendanceWeekListString = attendanceWeekListString;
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

        public String getCompanyPostName() {
            return companyPostName;
        }

        public void setCompanyPostName(String companyPostName) {
            this.companyPostName = companyPostName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInternshipProgramGroupName() {
            return internshipProgramGroupName;
        }

        public void setInternshipProgramGroupName(String internshipProgramGroupName) {
            this.internshipProgramGroupName = internshipProgramGroupName;
        }

        public String getIzFieldwork() {
            return izFieldwork;
        }

        public void setIzFieldwork(String izFieldwork) {
            this.izFieldwork = izFieldwork;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getProgramStatus() {
            return programStatus;
        }

        public void setProgramStatus(String programStatus) {
            this.programStatus = programStatus;
        }

        public String getProgramStatusName() {
            return programStatusName;
        }

        public void setProgramStatusName(String programStatusName) {
            this.programStatusName = programStatusName;
        }

        public String getPunchLocationName() {
            return punchLocationName;
        }

        public void setPunchLocationName(String punchLocationName) {
            this.punchLocationName = punchLocationName;
        }

        public String getPunchTimeBegin() {
            return punchTimeBegin;
        }

        public void setPunchTimeBegin(String punchTimeBegin) {
            this.punchTimeBegin = punchTimeBegin;
        }

        public String getPunchTimeEnd() {
            return punchTimeEnd;
        }

        public void setPunchTimeEnd(String punchTimeEnd) {
            this.punchTimeEnd = punchTimeEnd;
        }

        public List<Teacher> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<Teacher> teacherList) {
            this.teacherList = teacherList;
        }
    }
}
