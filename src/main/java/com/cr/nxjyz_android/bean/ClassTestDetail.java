/*
 * Holds a response envelope whose ClassTest payload gives a current grade, exam and retake counts,
 * tip texts, a list of join conditions and a list of per-attempt exam records. Values arrive
 * through setters and are read back through getters, and two of the getters trim a trailing ".00"
 * from score strings. Each nested type is an inner class, so building one needs an instance of the
 * type that encloses it: a ClassTest needs a ClassTestDetail, and both list element types need a
 * ClassTest.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for exam detail. Its inner classes implement Serializable too.
 */
public class ClassTestDetail implements Serializable {

    /**
     * Primitive fields default to 0 or false when they are never set.
     */
    private int code;
    private ClassTest data;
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

    public ClassTest getData() {
        return data;
    }

    public void setData(ClassTest data) {
        this.data = data;
    }

    /**
     * Non-static inner class that implements Serializable, so a wrapper whose data is set can be
     * written with Java serialization.
     */
    public class ClassTest implements Serializable {
        /**
         * Stored exactly as set; only the getter drops a trailing ".00", so serialization writes
         * the raw value.
         */
        private String currentExamGrade;
        private int examNum;
        private int examStatus;
        private int makeUpExamNum;
        private String tips;
        private String topTips;
        private int restudyNum;
        /**
         * Either list may be null if it was never set, so check it before iterating.
         */
        private List<JoinExamCondition> joinExamCondition;
        private List<KcExamStudentVOS> kcExamStudentVOS;

        public String getTopTips() {
            return topTips;
        }

        public void setTopTips(String topTips) {
            this.topTips = topTips;
        }

        /**
         * Strips ".00" only when the string ends with it: "85.00" becomes "85", while "85.50" and
         * "85.5" come back unchanged and null is returned as null. The trimming is redone on each
         * call and never changes the field.
         */
        public String getCurrentExamGrade() {
            if(currentExamGrade!=null&&currentExamGrade.endsWith(".00"))
                return currentExamGrade.replace(".00","");
            else
                return currentExamGrade;
        }

        public void setCurrentExamGrade(String currentExamGrade) {
            this.currentExamGrade = currentExamGrade;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(int examStatus) {
            this.examStatus = examStatus;
        }

        public int getMakeUpExamNum() {
            return makeUpExamNum;
        }

        public void setMakeUpExamNum(int makeUpExamNum) {
            this.makeUpExamNum = makeUpExamNum;
        }

        public int getRestudyNum() {
            return restudyNum;
        }

        public void setRestudyNum(int restudyNum) {
            this.restudyNum = restudyNum;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<JoinExamCondition> getJoinExamCondition() {
            return joinExamCondition;
        }

        public void setJoinExamCondition(List<JoinExamCondition> joinExamCondition) {
            this.joinExamCondition = joinExamCondition;
        }

        public List<KcExamStudentVOS> getKcExamStudentVOS() {
            return kcExamStudentVOS;
        }

        public void setKcExamStudentVOS(List<KcExamStudentVOS> kcExamStudentVOS) {
            this.kcExamStudentVOS = kcExamStudentVOS;
        }

        /**
         * Inner class of ClassTest, so code outside creates it as classTest.new
         * KcExamStudentVOS(). Serializing one also writes its ClassTest and that ClassTest's
         * ClassTestDetail.
         */
        public class KcExamStudentVOS implements Serializable {
            private String currentExamName;

            private String enterExamTime;

            private String examScore;

            /**
             * An int flag next to the boolean izQualified; nothing here gives a mapping for its
             * values.
             */
            private int izCurrentGrade;

            private boolean izQualified;

            private int markState;

            public String getCurrentExamName() {
                return currentExamName;
            }

            public void setCurrentExamName(String currentExamName) {
                this.currentExamName = currentExamName;
            }

            public String getEnterExamTime() {
                return enterExamTime;
            }

            public void setEnterExamTime(String enterExamTime) {
                this.enterExamTime = enterExamTime;
            }

            /**
             * Applies the same trimming as getCurrentExamGrade: "90.00" returns "90", "0.00"
             * returns "0", and a null score stays null.
             */
            public String getExamScore() {
                if(examScore!=null&&examScore.endsWith(".00"))
                    return examScore.replace(".00","");
                else
                    return examScore;
            }

            public void setExamScore(String examScore) {
                this.examScore = examScore;
            }

            public int getIzCurrentGrade() {
                return izCurrentGrade;
            }

            public void setIzCurrentGrade(int izCurrentGrade) {
                this.izCurrentGrade = izCurrentGrade;
            }

            public boolean isIzQualified() {
                return izQualified;
            }

            public void setIzQualified(boolean izQualified) {
                this.izQualified = izQualified;
            }

            public int getMarkState() {
                return markState;
            }

            public void setMarkState(int markState) {
                this.markState = markState;
            }
        }


        /**
         * Element type of joinExamCondition. Like KcExamStudentVOS it is an inner class of
         * ClassTest, with the same creation and serialization ties.
         */
        public class JoinExamCondition implements Serializable {

            private String condition;
            private boolean izComplement;
            private String surplusCondition;

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public boolean isIzComplement() {
                return izComplement;
            }

            public void setIzComplement(boolean izComplement) {
                this.izComplement = izComplement;
            }

            public String getSurplusCondition() {
                return surplusCondition;
            }

            public void setSurplusCondition(String surplusCondition) {
                this.surplusCondition = surplusCondition;
            }
        }

    }
}
