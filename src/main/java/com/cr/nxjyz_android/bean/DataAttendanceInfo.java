/*
 * Holds a response envelope with a code, a message, two flags and one attendance data block for a
 * course. That block carries summary counts plus two lists of per-row records. Every numeric and
 * flag field in the envelope and data block is boxed, so any unset value reads as null. The nested
 * classes are static, so they can be created without an outer instance. No method computes or
 * checks anything: each getter returns the field as set, and the list getters return the stored
 * list itself.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

public class DataAttendanceInfo {

    private Integer code;
    private String msg;
    /**
     * isShowMsg and isOk return Boolean, which may be null. Using either directly in an if
     * condition unboxes it and throws NullPointerException when unset, so compare with
     * Boolean.TRUE.equals.
     */
    private Boolean showMsg;
    private DataBean data;
    private Boolean ok;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public static class DataBean {

        private String courseName;
        private String semesterName;
        /**
         * attendanceNumber, actualNumber and upClassNumber are stored side by side with no
         * relation enforced. A reader cannot assume actualNumber is at most attendanceNumber.
         */
        private Integer attendanceNumber;
        private Integer actualNumber;
        private String teacherName;
        private Integer upClassNumber;
        /**
         * Either list may be null when unset, and iterating it without a check throws
         * NullPointerException.
         */
        private List<AttendanceVOListBean> attendanceVOList;
        private List<AttendanceStatisticsVOSBean> attendanceStatisticsVOS;
        public Integer getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(Integer actualNumber) {
            this.actualNumber = actualNumber;
        }

        public Integer getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(Integer attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getSemesterName() {
            return semesterName;
        }

        public void setSemesterName(String semesterName) {
            this.semesterName = semesterName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public Integer getUpClassNumber() {
            return upClassNumber;
        }

        public void setUpClassNumber(Integer upClassNumber) {
            this.upClassNumber = upClassNumber;
        }

        public List<AttendanceStatisticsVOSBean> getAttendanceStatisticsVOS() {
            return attendanceStatisticsVOS;
        }

        public void setAttendanceStatisticsVOS(List<AttendanceStatisticsVOSBean> attendanceStatisticsVOS) {
            this.attendanceStatisticsVOS = attendanceStatisticsVOS;
        }

        public List<AttendanceVOListBean> getAttendanceVOList() {
            return attendanceVOList;
        }

        public void setAttendanceVOList(List<AttendanceVOListBean> attendanceVOList) {
            this.attendanceVOList = attendanceVOList;
        }

        /**
         * Rows pairing a status with a studentNumber. Both are boxed, so either can be null.
         */
        public static class AttendanceVOListBean {

            /**
             * An Integer code whose meaning is not defined here; a matching text label exists only
             * in AttendanceStatisticsVOSBean.
             */
            private Integer attendanceStatus;
            private Integer studentNumber;


            public Integer getAttendanceStatus() {
                return attendanceStatus;
            }

            public void setAttendanceStatus(Integer attendanceStatus) {
                this.attendanceStatus = attendanceStatus;
            }

            public Integer getStudentNumber() {
                return studentNumber;
            }

            public void setStudentNumber(Integer studentNumber) {
                this.studentNumber = studentNumber;
            }

        }

        /**
         * Unlike the other row type, this carries both a numeric status and its name string. The
         * two are set independently, so they can disagree.
         */
        public static class AttendanceStatisticsVOSBean {

            /**
             * A primitive int, so when never set it reads 0 rather than null, and that default
             * cannot be told apart from a real id of 0.
             */
            private int xsApplyLeaveId;
            /**
             * A plain string, with no date parsing or format check done here.
             */
            private String attendanceDatePeriod;
            private Integer attendanceStatus;
            private String attendanceStatusName;

            public int getXsApplyLeaveId() {
                return xsApplyLeaveId;
            }

            public void setXsApplyLeaveId(int xsApplyLeaveId) {
                this.xsApplyLeaveId = xsApplyLeaveId;
            }

            public String getAttendanceStatusName() {
                return attendanceStatusName;
            }

            public void setAttendanceStatusName(String attendanceStatusName) {
                this.attendanceStatusName = attendanceStatusName;
            }

            public String getAttendanceDatePeriod() {
                return attendanceDatePeriod;
            }

            public void setAttendanceDatePeriod(String attendanceDatePeriod) {
                this.attendanceDatePeriod = attendanceDatePeriod;
            }

            public Integer getAttendanceStatus() {
                return attendanceStatus;
            }

            public void setAttendanceStatus(Integer attendanceStatus) {
                this.attendanceStatus = attendanceStatus;
            }


        }
    }
}
