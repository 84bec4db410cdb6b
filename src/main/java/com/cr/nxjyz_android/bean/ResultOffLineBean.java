/*
 * Holds one course result under data: the course name, a semester value, theory, practice, final
 * and total scores, a URL and a pass flag. All scores are Strings, so the bean keeps whatever text
 * was set. The pass flag is stored apart from the scores, and nothing here ties it to any of them.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in ResultOffLineActivity.
 */
public class ResultOffLineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String courseName;
        /**
         * The score fields are text, so summing or comparing them needs parsing. Parsing fails on
         * null or on non-numeric text.
         */
        private String endTermFinalScore;
        private String endTermPracticeScore;
        private String endTermTheoryScore;
        private String semesterValues;
        private String totalScore;
        /**
         * A String that stays null until set.
         */
        private String url;
        /**
         * Primitive boolean, so an unset value reads as false, which is the same reading as a
         * failed result.
         */
        private boolean pass;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getEndTermFinalScore() {
            return endTermFinalScore;
        }

        public void setEndTermFinalScore(String endTermFinalScore) {
            this.endTermFinalScore = endTermFinalScore;
        }

        public String getEndTermPracticeScore() {
            return endTermPracticeScore;
        }

        public void setEndTermPracticeScore(String endTermPracticeScore) {
            this.endTermPracticeScore = endTermPracticeScore;
        }

        public String getEndTermTheoryScore() {
            return endTermTheoryScore;
        }

        public void setEndTermTheoryScore(String endTermTheoryScore) {
            this.endTermTheoryScore = endTermTheoryScore;
        }

        public String getSemesterValues() {
            return semesterValues;
        }

        public void setSemesterValues(String semesterValues) {
            this.semesterValues = semesterValues;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isPass() {
            return pass;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }
    }
}
