/*
 * Holds a tree of grade, credit, study-time, rank and medal figures with no logic of its own. An
 * envelope with code, msg, ok and showMsg wraps a DataBean of figures, and that DataBean holds a
 * list of MedalIconListBean entries. Every field has a getter that returns it as stored and a
 * setter that overwrites it, with no validation or derived values. Almost every field is a wrapper
 * type (Integer or Boolean) and reads null until set, so unboxing it into int or boolean, as in an
 * if test or arithmetic, throws NullPointerException.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Envelope around one DataBean; getData returns null until setData is called.
 */
public class MyselfGradeInfo {

    /**
     * Integer rather than int, so code is null until set. Comparing it with == against an int
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * ok and showMsg are Boolean wrappers, and their is-prefixed getters return the wrapper
     * itself. A test such as if (info.isOk()) throws NullPointerException when the field was never
     * set, while Boolean.TRUE.equals(info.isOk()) returns false instead.
     */
    private Boolean ok;
    private Boolean showMsg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Figures for one user, each an independent wrapper field that nothing here computes from
     * another. For example, nextGradeNeedCredit and upGradePercentage are stored as given and not
     * derived from totalCredit, so they can disagree if set separately.
     */
    public static class DataBean {

        private String content;
        /**
         * These Integer counters and ranks read null until set. An expression such as
         * currentWeekCredit + currentDayCredit unboxes both values and throws if either is null.
         */
        private Integer continueStudyDay;
        private Integer currentDayCredit;
        private Integer currentDayStudyMinute;
        private Integer currentMonthCredit;
        private Integer currentMonthLearnedMinute;
        private Integer currentMonthSignInNum;
        private Integer currentWeekCredit;
        private Integer currentWeekLearnedMinute;
        private Integer currentWeekRank;
        /**
         * grade and nextGrade are Strings, while MedalIconListBean.grade is an Integer, so they
         * can't be compared without a conversion.
         */
        private String grade;
        private String gradeIcon;
        private Integer izQualify;
        private String name;
        private String nextGrade;
        private Integer nextGradeNeedCredit;
        private Integer qualityCredit;
        private Integer totalCredit;
        private Integer totalLearnedMinute;
        /**
         * Stored as given; nothing here clamps it to a range.
         */
        private Integer upGradePercentage;
        private Integer yearRank;
        /**
         * Medal entries, null until setMedalIconList is called. haveMedalNum is a separate field
         * and is not updated from this list's size.
         */
        private List<MedalIconListBean> medalIconList;
        private Integer haveMedalNum;

        public Integer getHaveMedalNum() {
            return haveMedalNum;
        }

        public void setHaveMedalNum(Integer haveMedalNum) {
            this.haveMedalNum = haveMedalNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getContinueStudyDay() {
            return continueStudyDay;
        }

        public void setContinueStudyDay(Integer continueStudyDay) {
            this.continueStudyDay = continueStudyDay;
        }

        public Integer getCurrentDayCredit() {
            return currentDayCredit;
        }

        public void setCurrentDayCredit(Integer currentDayCredit) {
            this.currentDayCredit = currentDayCredit;
        }

        public Integer getCurrentDayStudyMinute() {
            return currentDayStudyMinute;
        }

        public void setCurrentDayStudyMinute(Integer currentDayStudyMinute) {
            this.currentDayStudyMinute = currentDayStudyMinute;
        }

        public Integer getCurrentMonthCredit() {
            return currentMonthCredit;
        }

        public void setCurrentMonthCredit(Integer currentMonthCredit) {
            this.currentMonthCredit = currentMonthCredit;
        }

        public Integer getCurrentMonthLearnedMinute() {
            return currentMonthLearnedMinute;
        }

        public void setCurrentMonthLearnedMinute(Integer currentMonthLearnedMinute) {
            this.currentMonthLearnedMinute = currentMonthLearnedMinute;
        }

        public Integer getCurrentMonthSignInNum() {
            return currentMonthSignInNum;
        }

        public void setCurrentMonthSignInNum(Integer currentMonthSignInNum) {
            this.currentMonthSignInNum = currentMonthSignInNum;
        }

        public Integer getCurrentWeekCredit() {
            return currentWeekCredit;
        }

        public void setCurrentWeekCredit(Integer currentWeekCredit) {
            this.currentWeekCredit = currentWeekCredit;
        }

        public Integer getCurrentWeekLearnedMinute() {
            return currentWeekLearnedMinute;
        }

        public void setCurrentWeekLearnedMinute(Integer currentWeekLearnedMinute) {
            this.currentWeekLearnedMinute = currentWeekLearnedMinute;
        }

        public Integer getCurrentWeekRank() {
            return currentWeekRank;
        }

        public void setCurrentWeekRank(Integer currentWeekRank) {
            this.currentWeekRank = currentWeekRank;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeIcon() {
            return gradeIcon;
        }

        public void setGradeIcon(String gradeIcon) {
            this.gradeIcon = gradeIcon;
        }

        public Integer getIzQualify() {
            return izQualify;
        }

        public void setIzQualify(Integer izQualify) {
            this.izQualify = izQualify;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNextGrade() {
            return nextGrade;
        }

        public void setNextGrade(String nextGrade) {
            this.nextGrade = nextGrade;
        }

        public Integer getNextGradeNeedCredit() {
            return nextGradeNeedCredit;
        }

        public void setNextGradeNeedCredit(Integer nextGradeNeedCredit) {
            this.nextGradeNeedCredit = nextGradeNeedCredit;
        }

        public Integer getQualityCredit() {
            return qualityCredit;
        }

        public void setQualityCredit(Integer qualityCredit) {
            this.qualityCredit = qualityCredit;
        }

        public Integer getTotalCredit() {
            return totalCredit;
        }

        public void setTotalCredit(Integer totalCredit) {
            this.totalCredit = totalCredit;
        }

        public Integer getTotalLearnedMinute() {
            return totalLearnedMinute;
        }

        public void setTotalLearnedMinute(Integer totalLearnedMinute) {
            this.totalLearnedMinute = totalLearnedMinute;
        }

        public Integer getUpGradePercentage() {
            return upGradePercentage;
        }

        public void setUpGradePercentage(Integer upGradePercentage) {
            this.upGradePercentage = upGradePercentage;
        }

        public Integer getYearRank() {
            return yearRank;
        }

        public void setYearRank(Integer yearRank) {
            this.yearRank = yearRank;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<MedalIconListBean> getMedalIconList() {
            return medalIconList;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setMedalIconList(List<MedalIconListBean> medalIconListBeans) {
            this.medalIconList = medalIconListBeans;
        }
    }

    /**
     * Nested directly in MyselfGradeInfo beside DataBean, not inside it, so its full name is
     * MyselfGradeInfo.MedalIconListBean. Every field except smallTypeId is a wrapper and reads
     * null until set.
     */
    public static class MedalIconListBean {

        private Integer id;
        private String icon;
        private Integer status;
        private String details;
        private String motivateInfo;
        private String name;
        private Integer obtainPeopleNum;
        /**
         * A raw String that nothing here parses or checks.
         */
        private String obtainDate;
        private Integer grade;
        private Integer progress;
        private Integer typeId;
        /**
         * Primitive long, unlike the Integer fields around it. It reads 0 rather than null when
         * unset, and it is 64-bit while typeId is a 32-bit Integer.
         */
        private long smallTypeId;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public Integer getGrade() {
            return grade;
        }

        public void setGrade(Integer grade) {
            this.grade = grade;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMotivateInfo() {
            return motivateInfo;
        }

        public void setMotivateInfo(String motivateInfo) {
            this.motivateInfo = motivateInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getObtainDate() {
            return obtainDate;
        }

        public void setObtainDate(String obtainDate) {
            this.obtainDate = obtainDate;
        }

        public Integer getObtainPeopleNum() {
            return obtainPeopleNum;
        }

        public void setObtainPeopleNum(Integer obtainPeopleNum) {
            this.obtainPeopleNum = obtainPeopleNum;
        }

        public Integer getProgress() {
            return progress;
        }

        public void setProgress(Integer progress) {
            this.progress = progress;
        }

        public long getSmallTypeId() {
            return smallTypeId;
        }

        public void setSmallTypeId(long smallTypeId) {
            this.smallTypeId = smallTypeId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getTypeId() {
            return typeId;
        }

        /**
         * The parameter is named type, but this setter writes the typeId field.
         */
        public void setTypeId(Integer type) {
            this.typeId = type;
        }
    }
}
