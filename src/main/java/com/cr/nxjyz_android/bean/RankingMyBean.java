/*
 * Holds one ranking entry under data, with the same kinds of fields as a RankingBean entry plus a
 * tip text. Unlike that entry, studentId is a boxed Long here, so both it and studyMinute can be
 * null.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in StudyRankingFragment.
 */
public class RankingMyBean {

    /**
     * Null when the answer has no data, so getData() must be checked before reading any entry
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String credit;
        private String grade;
        private String icon;
        /**
         * Stored as text like credit and grade. Comparing it with another rankNum through equals
         * compares the text, so "05" and "5" differ.
         */
        private String rankNum;
        /**
         * Boxed, so comparing it with == to a primitive long studentId unboxes it and throws a
         * NullPointerException when it is null. Long.valueOf(id).equals(studentId) avoids that.
         */
        private Long studentId;
        private Integer studyMinute;
        private String tip;
        private String xm;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRankNum() {
            return rankNum;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public Long getStudentId() {
            return studentId;
        }

        public void setStudentId(Long studentId) {
            this.studentId = studentId;
        }

        public Integer getStudyMinute() {
            return studyMinute;
        }

        public void setStudyMinute(Integer studyMinute) {
            this.studyMinute = studyMinute;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
