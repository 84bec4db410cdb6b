/*
 * Holds a response envelope whose ClassTesting payload gives day, hour and minute counts, an exam
 * id, int flags, names and one nested ClassTestBefore record. That record type repeats the fields
 * of ClassTestBeforeBean.ClassTestBefore but is a separate class, so a value of one type cannot be
 * assigned to the other. The nesting goes three levels deep as inner classes, so each level needs
 * the instance above it, and all three types implement Serializable.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

public class ClassTestingHint implements Serializable {

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private ClassTesting data;
    private String msg;
    private boolean showMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public ClassTesting getData() {
        return data;
    }

    public void setData(ClassTesting data) {
        this.data = data;
    }

    /**
     * Non-static inner class, serialized together with its enclosing wrapper.
     */
    public class ClassTesting implements Serializable {

        /**
         * day, hour and minute are separate ints with no combining or range check here, so a value
         * such as 90 minutes is stored as given.
         */
        private int day;
        /**
         * ClassTesting and its nested record each hold their own examStudentId, so setting one
         * leaves the other untouched.
         */
        private long examStudentId;
        private int hour;
        private int minute;
        /**
         * izHaveProcessExam and izLimitTime are ints, not booleans, and both default to 0 when
         * unset.
         */
        private int izHaveProcessExam;
        private int izLimitTime;
        /**
         * Strings are stored unchanged; nothing here trims or checks them.
         */
        private String packName;
        private String studentName;
        /**
         * Null until it is set. Its type is ClassTesting.ClassTestBefore, not the class of the
         * same name in ClassTestBeforeBean.
         */
        private ClassTestBefore kcStudentExamInfoVO;

        /**
         * Returns the stored reference itself, so changes made through it show up in this
         * ClassTesting.
         */
        public ClassTestBefore getKcStudentExamInfoVO() {
            return kcStudentExamInfoVO;
        }

        public void setKcStudentExamInfoVO(ClassTestBefore kcStudentExamInfoVO) {
            this.kcStudentExamInfoVO = kcStudentExamInfoVO;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public long getExamStudentId() {
            return examStudentId;
        }

        public void setExamStudentId(long examStudentId) {
            this.examStudentId = examStudentId;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getIzHaveProcessExam() {
            return izHaveProcessExam;
        }

        public void setIzHaveProcessExam(int izHaveProcessExam) {
            this.izHaveProcessExam = izHaveProcessExam;
        }

        public int getIzLimitTime() {
            return izLimitTime;
        }

        public void setIzLimitTime(int izLimitTime) {
            this.izLimitTime = izLimitTime;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * Inner class of ClassTesting, so it is built as testing.new ClassTestBefore().
         * Serializing it also serializes the enclosing ClassTesting and ClassTestingHint.
         */
        public class ClassTestBefore implements Serializable {
            private String enterExamTime;
            private String examPrepare;
            private int examStatus;
            private long examStudentId;
            private int examTime;
            private int imgNum;
            /**
             * Holds its own izLimitTime, independent of the one on ClassTesting.
             */
            private int izLimitTime;
            private String paperTitle;
            private String studentImg;
            private String studentName;
            private String studentNo;

            public String getEnterExamTime() {
                return enterExamTime;
            }

            public void setEnterExamTime(String enterExamTime) {
                this.enterExamTime = enterExamTime;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public void setExamStatus(int examStatus) {
                this.examStatus = examStatus;
            }

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }

            public int getImgNum() {
                return imgNum;
            }

            public void setImgNum(int imgNum) {
                this.imgNum = imgNum;
            }

            public int getIzLimitTime() {
                return izLimitTime;
            }

            public void setIzLimitTime(int izLimitTime) {
                this.izLimitTime = izLimitTime;
            }

            public String getPaperTitle() {
                return paperTitle;
            }

            public void setPaperTitle(String paperTitle) {
                this.paperTitle = paperTitle;
            }

            public String getExamPrepare() {
                return examPrepare;
            }

            public void setExamPrepare(String examPrepare) {
                this.examPrepare = examPrepare;
            }

            public long getExamStudentId() {
                return examStudentId;
            }

            public void setExamStudentId(long examStudentId) {
                this.examStudentId = examStudentId;
            }

            public String getStudentImg() {
                return studentImg;
            }

            public void setStudentImg(String studentImg) {
                this.studentImg = studentImg;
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

}
