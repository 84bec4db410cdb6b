/*
 * Holds a response envelope whose data is one ClassTestBefore record with exam and student fields,
 * such as a title, a status, a time limit and an image count. The wrapper and its inner class both
 * implement Serializable, so a filled bean can be written with Java serialization. Fields are
 * primitives or strings, and no method checks them.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

public class ClassTestBeforeBean implements Serializable {

    /**
     * Primitive int, so an absent code reads as 0, which cannot be told apart from an explicit 0.
     */
    private int code;
    private ClassTestBefore data;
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

    public ClassTestBefore getData() {
        return data;
    }

    public void setData(ClassTestBefore data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so each instance holds a hidden reference to a ClassTestBeforeBean.
     * Code outside must create it as outer.new ClassTestBefore(), and serializing it also
     * serializes that enclosing bean.
     */
    public class ClassTestBefore implements Serializable{
        /**
         * Times stay as strings, and nothing here parses them.
         */
        private String enterExamTime;
        private String examPrepare;
        private int examStatus;
        /**
         * A long, unlike the int counters beside it; an unset id reads as 0.
         */
        private long examStudentId;
        private int examTime;
        private int imgNum;
        /**
         * Numeric rather than boolean, so callers compare it against specific int values; it
         * defaults to 0.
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
