/*
 * Carries an internship summary response: an envelope of code, msg and showMsg around an
 * InternshipData payload whose figures are all held as Strings. Both classes implement
 * Serializable, so the pair can be written out and restored together, and each accessor just reads
 * or replaces one field. Neither class declares a serialVersionUID, so the JVM derives one from
 * each class's structure. Adding, removing or retyping fields changes that value, and data
 * serialized earlier then fails to deserialize.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

/**
 * @Description:  实习实训数据bean
 */
public class InternshipDataBean implements Serializable {


    /**
     * code and showMsg are primitives, so when never set they read as 0 and false rather than
     * null.
     */
    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * This is the only reference-typed payload field and may be null. InternshipData implements
     * Serializable, so it is serialized together with this object.
     */
    private InternshipData data;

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

    public InternshipData getData() {
        return data;
    }

    public void setData(InternshipData data) {
        this.data = data;
    }

    /**
     * InternshipData is an inner, non-static class. Each instance holds a hidden reference to the
     * InternshipDataBean that created it and must be made through an existing outer instance, as
     * outer.new InternshipData(). Serializing it also serializes that outer object.
     */
    public class InternshipData implements Serializable {

        /**
         * Every field here is a String, including counts of days and weeks. Arithmetic or
         * comparison needs parsing first, and Integer.parseInt throws on a null or non-numeric
         * value.
         */
        private String beginTime;
        private String cardAbsenceDays;
        private String daysElapsed;
        private String endTime;
        private String leaveDays;
        private String noWeeklyReportsNumber;
        private String passWeeks;
        private String punishCount;
        private String punishScore;
        private String status;
        private String statusName;
        private String totalDays;
        private String totalWeeks;
        private String weeklyReportsNumber;
        /**
         * Nothing relates punchDays, cardAbsenceDays or leaveDays to totalDays; each figure is
         * stored and returned exactly as set.
         */
        private String punchDays;
        private String awardScore;
        private String awardCount;

        public String getWeeklyReportsNumber() {
            return weeklyReportsNumber;
        }

        public void setWeeklyReportsNumber(String weeklyReportsNumber) {
            this.weeklyReportsNumber = weeklyReportsNumber;
        }

        public String getTotalWeeks() {
            return totalWeeks;
        }

        public void setTotalWeeks(String totalWeeks) {
            this.totalWeeks = totalWeeks;
        }

        public String getDaysElapsed() {
            return daysElapsed;
        }

        public void setDaysElapsed(String daysElapsed) {
            this.daysElapsed = daysElapsed;
        }

        public String getPassWeeks() {
            return passWeeks;
        }

        public void setPassWeeks(String passWeeks) {
            this.passWeeks = passWeeks;
        }

        public String getPunishCount() {
            return punishCount;
        }

        public void setPunishCount(String punishCount) {
            this.punishCount = punishCount;
        }

        public String getLeaveDays() {
            return leaveDays;
        }

        public void setLeaveDays(String leaveDays) {
            this.leaveDays = leaveDays;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public String getPunchDays() {
            return punchDays;
        }

        public void setPunchDays(String punchDays) {
            this.punchDays = punchDays;
        }

        public String getCardAbsenceDays() {
            return cardAbsenceDays;
        }

        public void setCardAbsenceDays(String cardAbsenceDays) {
            this.cardAbsenceDays = cardAbsenceDays;
        }

        public String getAwardScore() {
            return awardScore;
        }

        public void setAwardScore(String awardScore) {
            this.awardScore = awardScore;
        }

        public String getAwardCount() {
            return awardCount;
        }

        public void setAwardCount(String awardCount) {
            this.awardCount = awardCount;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getNoWeeklyReportsNumber() {
            return noWeeklyReportsNumber;
        }

        public void setNoWeeklyReportsNumber(String noWeeklyReportsNumber) {
            this.noWeeklyReportsNumber = noWeeklyReportsNumber;
        }

        public String getPunishScore() {
            return punishScore;
        }

        public void setPunishScore(String punishScore) {
            this.punishScore = punishScore;
        }

        /**
         * beginTime and endTime are plain Strings, and no check ensures that beginTime comes
         * before endTime.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
