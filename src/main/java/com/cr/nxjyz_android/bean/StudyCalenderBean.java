/*
 * Only a namespace for the static nested DataBean, since the outer class declares no fields. Each
 * entry pairs a date string with two int status codes.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in StudayDateAdapter.
 */
public class StudyCalenderBean {

    public static class DataBean {

        private String date;
        /**
         * Primitive int, so an unset value reads as 0. That cannot be told apart from a status
         * actually sent as 0, and the same holds for studyStatus.
         */
        private int signStatus;
        private int studyStatus;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public void setStudyStatus(int studyStatus) {
            this.studyStatus = studyStatus;
        }
    }
}
