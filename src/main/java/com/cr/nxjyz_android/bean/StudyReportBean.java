/*
 * Holds a study report as plain mutable values: an outer object carries code, msg, ok and showMsg
 * beside a DataBean payload. DataBean nests two lists, one of LastSevenDayStudyMinuteBean entries
 * and one of MedalIconListBean entries. Every method is a plain getter or setter with no
 * validation, derivation or defaulting, so whatever a caller sets is what later callers read back.
 * Nearly every field is a boxed Integer, String or Boolean, so it can be null until set, and
 * readers must check before unboxing. The nested classes are static, so each can be created
 * without an outer instance.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * It declares no constructor, so the implicit no-argument one leaves every field null.
 */
public class StudyReportBean {

    /**
     * Payload object; it stays null until setData is called, so a chain such as
     * getData().getTotalCredit() needs a null check first.
     */
    private DataBean data;
    /**
     * Boxed status number; comparing it with == against another Integer compares references
     * outside the small cached range, so use equals, or unbox after a null check.
     */
    private Integer code;
    private String msg;
    /**
     * Boxed flag read through isOk; null is possible and is a separate state from false.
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

    /**
     * Returns Boolean, not boolean, so writing if (bean.isOk()) unboxes and throws
     * NullPointerException when ok was never set; Boolean.TRUE.equals(bean.isOk()) treats null as
     * false.
     */
    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    /**
     * Same boxed contract as isOk: null means unset, and unboxing null directly throws.
     */
    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Payload of counters, ranks, grade text and two lists; being static, it holds no reference to
     * the enclosing StudyReportBean and can be built on its own.
     */
    public static class DataBean {

        /**
         * The counts and totals below are stored exactly as set; nothing here checks that day,
         * week, month and total values agree, for example that currentWeekCredit does not exceed
         * totalCredit.
         */
        private Integer continueStudyDay;
        private Integer currentDayCredit;
        private Integer currentDayStudyMinute;
        private Integer currentMonthCredit;
        private Integer currentMonthLearnedMinute;
        private Integer currentMonthSignInNum;
        private Integer currentWeekCredit;
        private Integer currentWeekLearnedMinute;
        /**
         * This rank and the sameYear rank fields are independent values; the class does not
         * compute or order them from the minute and credit fields.
         */
        private Integer currentWeekRank;
        private Integer sameYearCurrentWeekStudyMinuteRank;
        private String content;
        private String grade;
        private String gradeIcon;
        private String name;
        private String nextGrade;
        /**
         * Kept apart from totalCredit; the credit still needed for the next grade is not derived
         * here, so a caller changing one has to update the other itself.
         */
        private Integer nextGradeNeedCredit;
        private Integer qualityCredit;
        private Integer studyCourseNum;
        private Integer totalCredit;
        private Integer totalLearnedMinute;
        /**
         * Integer percentage as supplied; it is not clamped to 0..100, so a view that draws a bar
         * from it has to bound the value itself.
         */
        private Integer upGradePercentage;
        private Integer yearRank;
        /**
         * Boxed Integer like the rest; null when unset.
         */
        private Integer izQualify;
        private Integer sameYearCurrentWeekObtainCreditRank;
        private Integer  sameYearTotalStudyMinuteRank;
        private Integer sameYearTotalCreditRank;

        public Integer getCurrentMonthSignInNum() {
            return currentMonthSignInNum;
        }

        public void setCurrentMonthSignInNum(Integer currentMonthSignInNum) {
            this.currentMonthSignInNum = currentMonthSignInNum;
        }

        public Integer getCurrentMonthLearnedMinute() {
            return currentMonthLearnedMinute;
        }

        public void setCurrentMonthLearnedMinute(Integer currentMonthLearnedMinute) {
            this.currentMonthLearnedMinute = currentMonthLearnedMinute;
        }

        public Integer getCurrentMonthCredit() {
            return currentMonthCredit;
        }

        public void setCurrentMonthCredit(Integer currentMonthCredit) {
            this.currentMonthCredit = currentMonthCredit;
        }

        public Integer getCurrentWeekRank() {
            return currentWeekRank;
        }

        public void setCurrentWeekRank(Integer currentWeekRank) {
            this.currentWeekRank = currentWeekRank;
        }

        public Integer getCurrentWeekLearnedMinute() {
            return currentWeekLearnedMinute;
        }

        public void setCurrentWeekLearnedMinute(Integer currentWeekLearnedMinute) {
            this.currentWeekLearnedMinute = currentWeekLearnedMinute;
        }

        public Integer getSameYearTotalCreditRank() {
            return sameYearTotalCreditRank;
        }

        public void setSameYearTotalCreditRank(Integer sameYearTotalCreditRank) {
            this.sameYearTotalCreditRank = sameYearTotalCreditRank;
        }

        public Integer getSameYearTotalStudyMinuteRank() {
            return sameYearTotalStudyMinuteRank;
        }

        public void setSameYearTotalStudyMinuteRank(Integer sameYearTotalStudyMinuteRank) {
            this.sameYearTotalStudyMinuteRank = sameYearTotalStudyMinuteRank;
        }

        public Integer getSameYearCurrentWeekObtainCreditRank() {
            return sameYearCurrentWeekObtainCreditRank;
        }

        public void setSameYearCurrentWeekObtainCreditRank(Integer sameYearCurrentWeekObtainCreditRank) {
            this.sameYearCurrentWeekObtainCreditRank = sameYearCurrentWeekObtainCreditRank;
        }

        public Integer getSameYearCurrentWeekStudyMinuteRank() {
            return sameYearCurrentWeekStudyMinuteRank;
        }

        public void setSameYearCurrentWeekStudyMinuteRank(Integer sameYearCurrentWeekStudyMinuteRank) {
            this.sameYearCurrentWeekStudyMinuteRank = sameYearCurrentWeekStudyMinuteRank;
        }

        public Integer getIzQualify() {
            return izQualify;
        }

        public void setIzQualify(Integer izQualify) {
            this.izQualify = izQualify;
        }

        /**
         * Both lists are declared after the accessors above but are ordinary instance fields; they
         * stay null, not empty, until their setters run, so loops over them need a null check.
         */
        private List<LastSevenDayStudyMinuteBean> lastSevenDayStudyMinute;
        private List<MedalIconListBean> medalIconList;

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

        public Integer getCurrentWeekCredit() {
            return currentWeekCredit;
        }

        public void setCurrentWeekCredit(Integer currentWeekCredit) {
            this.currentWeekCredit = currentWeekCredit;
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

        public Integer getStudyCourseNum() {
            return studyCourseNum;
        }

        public void setStudyCourseNum(Integer studyCourseNum) {
            this.studyCourseNum = studyCourseNum;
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
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this object's state.
         */
        public List<LastSevenDayStudyMinuteBean> getLastSevenDayStudyMinute() {
            return lastSevenDayStudyMinute;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setLastSevenDayStudyMinute(List<LastSevenDayStudyMinuteBean> lastSevenDayStudyMinute) {
            this.lastSevenDayStudyMinute = lastSevenDayStudyMinute;
        }

        public List<MedalIconListBean> getMedalIconList() {
            return medalIconList;
        }

        public void setMedalIconList(List<MedalIconListBean> medalIconList) {
            this.medalIconList = medalIconList;
        }

        /**
         * One entry per day in the seven-day list; its date is a primitive long, so it reads 0
         * when never set, while progress and studyMinute read null.
         */
        public static class LastSevenDayStudyMinuteBean {
            /**
             * 日期
             */
            private long date;
            /**
             * 进度
             */
            private Integer progress;
            /**
             * 学习时长
             */
            private Integer studyMinute;

            /**
             * Returns the raw long unchanged; no unit conversion or time-zone handling happens
             * here.
             */
            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public Integer getProgress() {
                return progress;
            }

            /**
             * Stored as given; no range check ties progress to studyMinute.
             */
            public void setProgress(Integer progress) {
                this.progress = progress;
            }

            public Integer getStudyMinute() {
                return studyMinute;
            }

            public void setStudyMinute(Integer studyMinute) {
                this.studyMinute = studyMinute;
            }


        }

        /**
         * One medal entry; it mixes String and boxed Integer fields, all null until set, and like
         * the other nested classes it is static.
         */
        public static class MedalIconListBean {

            private String details;
            private Integer grade;
            private String icon;
            private String motivateInfo;
            private String name;
            private Integer obtainPeopleNum;
            private Integer typeId;

            /**
             * The accessor pair for status sits above its field declaration; Java allows members
             * in any order, so this has no effect on behaviour.
             */
            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            private Integer status;
            private Integer smallTypeId;
            /**
             * Kept as a String, unlike the long date in LastSevenDayStudyMinuteBean, so no parsing
             * or time arithmetic happens here.
             */
            private String obtainDate;
            private Integer progress;
            /**
             * Boxed id; two entries with equal id values are neither merged nor detected, since
             * the class defines no equals or hashCode and so compares by identity.
             */
            private Integer id;

            public String getObtainDate() {
                return obtainDate;
            }

            public void setObtainDate(String obtainDate) {
                this.obtainDate = obtainDate;
            }

            public Integer getProgress() {
                return progress;
            }

            public void setProgress(Integer progress) {
                this.progress = progress;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getSmallTypeId() {
                return smallTypeId;
            }

            public void setSmallTypeId(Integer smallTypeId) {
                this.smallTypeId = smallTypeId;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            /**
             * An Integer here, whereas DataBean.grade is a String; the two are separate fields and
             * no conversion links them.
             */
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

            public Integer getObtainPeopleNum() {
                return obtainPeopleNum;
            }

            public void setObtainPeopleNum(Integer obtainPeopleNum) {
                this.obtainPeopleNum = obtainPeopleNum;
            }

            public Integer getTypeId() {
                return typeId;
            }

            public void setTypeId(Integer typeId) {
                this.typeId = typeId;
            }

        }
    }
}
