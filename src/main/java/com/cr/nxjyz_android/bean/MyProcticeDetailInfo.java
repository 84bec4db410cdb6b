/*
 * Holds a list of question entries. Each has a title, an int type, an int answerStatus, an Integer
 * id, an analysis text, a list of AnswerListBean options, and three Integer lists: answerValue,
 * answerCheckValue and systemAnswerValue. Each option carries a name, an Integer id and a
 * noClickAble flag. Both nested classes are static and every accessor returns the stored
 * reference, so the option list and the three value lists can be edited in place through their
 * getters and are null when never set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MyProcticeActivity,
 * MyStudyProcticeDialog.
 */
public class MyProcticeDetailInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three List<Integer> fields hold boxed values. Comparing elements or ids with ==
         * tests object identity, which Integer only guarantees to match for equal values from -128
         * to 127, so equals is the reliable test for two values.
         */
        private List<Integer> answerCheckValue;
        private List<AnswerListBean> answerList;
        private int answerStatus;
        private List<Integer> answerValue;
        /**
         * Boxed Integer, so it may be null; unboxing it to int then throws NullPointerException.
         */
        private Integer id;
        private String systemAnswerAnalysis;
        private List<Integer> systemAnswerValue;
        private String title;
        private int type;

        public List<Integer> getAnswerCheckValue() {
            return answerCheckValue;
        }

        public void setAnswerCheckValue(List<Integer> answerCheckValue) {
            this.answerCheckValue = answerCheckValue;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnswerListBean> answerList) {
            this.answerList = answerList;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public List<Integer> getAnswerValue() {
            return answerValue;
        }

        public void setAnswerValue(List<Integer> answerValue) {
            this.answerValue = answerValue;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSystemAnswerAnalysis() {
            return systemAnswerAnalysis;
        }

        public void setSystemAnswerAnalysis(String systemAnswerAnalysis) {
            this.systemAnswerAnalysis = systemAnswerAnalysis;
        }

        public List<Integer> getSystemAnswerValue() {
            return systemAnswerValue;
        }

        public void setSystemAnswerValue(List<Integer> systemAnswerValue) {
            this.systemAnswerValue = systemAnswerValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class AnswerListBean {

            private String answerName;
            private Integer id;
            /**
             * Primitive boolean, false unless setNoClickAble(true) is called; the class itself
             * never changes it.
             */
            private boolean noClickAble;

            public String getAnswerName() {
                return answerName;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public boolean isNoClickAble() {
                return noClickAble;
            }

            public void setNoClickAble(boolean noClickAble) {
                this.noClickAble = noClickAble;
            }
        }
    }
}
