/*
 * Holds a ranking list: data is a list of DataBean entries. Each entry has an avatar, an icon, a
 * credit, a grade, a rank number, a student id, minutes studied and xm. Entries keep the order of
 * the list they were set in. Nothing here sorts them or checks rankNum against an entry's
 * position.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in StudyRankingAdapter,
 * StudyRankingFragment.
 */
public class RankingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String credit;
        private String grade;
        /**
         * rankNum and credit are Strings, so sorting by them compares text, where "10" sorts
         * before "9". Parse them to numbers for numeric order.
         */
        private String rankNum;
        /**
         * Primitive here, so an unset id reads as 0. RankingMyBean holds the same id as a boxed
         * Long.
         */
        private long studentId;
        /**
         * Boxed Integer, so it is null until set, and unboxing it then throws a
         * NullPointerException.
         */
        private Integer studyMinute;
        private String xm;
        private String icon;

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

        public String getRankNum() {
            return rankNum;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public long getStudentId() {
            return studentId;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public Integer getStudyMinute() {
            return studyMinute;
        }

        public void setStudyMinute(Integer studyMinute) {
            this.studyMinute = studyMinute;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
