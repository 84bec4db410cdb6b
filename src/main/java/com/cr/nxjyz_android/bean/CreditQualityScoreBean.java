/*
 * Describes a student's credit-quality score summary as one StudentCreditScoreVO under data. It
 * holds student and class identifiers, a total score, a reach-standard score and flag, and a list
 * of per-classify scores. StudentCreditScoreVO and its StudentCreditClassifyScoreVO items are
 * inner classes, so each is bound to an enclosing instance. The bean only stores values as set and
 * computes nothing, so the total and the per-classify scores are not checked against each other.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditQualityActivity.
 */
public class CreditQualityScoreBean {

    /**
     * A single object, not a list, and null until setData runs.
     */
    private StudentCreditScoreVO data;

    public StudentCreditScoreVO getData() {
        return data;
    }

    public void setData(StudentCreditScoreVO data) {
        this.data = data;
    }

    public class StudentCreditScoreVO {

        private String className;
        private String facultyName;
        /**
         * izReachStandard is an int set independently of totalScore and reachStandardScore, and
         * nothing here compares them.
         */
        private int izReachStandard;
        private String majorName;
        /**
         * Both scores are ints, and unset ones read as 0.
         */
        private int reachStandardScore;
        /**
         * May be null, and it is returned without a copy.
         */
        private List<StudentCreditClassifyScoreVO> studentCreditClassifyScoreList;
        private String studentName;
        /**
         * studentNo is kept as a String, so no numeric conversion happens.
         */
        private String studentNo;
        private int totalScore;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getFacultyName() {
            return facultyName;
        }

        public void setFacultyName(String facultyName) {
            this.facultyName = facultyName;
        }

        public int getIzReachStandard() {
            return izReachStandard;
        }

        public void setIzReachStandard(int izReachStandard) {
            this.izReachStandard = izReachStandard;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public int getReachStandardScore() {
            return reachStandardScore;
        }

        public void setReachStandardScore(int reachStandardScore) {
            this.reachStandardScore = reachStandardScore;
        }

        public List<StudentCreditClassifyScoreVO> getStudentCreditClassifyScoreList() {
            return studentCreditClassifyScoreList;
        }

        public void setStudentCreditClassifyScoreList(List<StudentCreditClassifyScoreVO> studentCreditClassifyScoreList) {
            this.studentCreditClassifyScoreList = studentCreditClassifyScoreList;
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

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Inner class, created as vo.new StudentCreditClassifyScoreVO().
         */
        public class StudentCreditClassifyScoreVO {

            private String iconUrl;
            private String name;
            /**
             * This totalScore belongs to one classify entry and is separate from the outer
             * totalScore of the same name.
             */
            private int totalScore;
            /**
             * Primitive long, 0 when unset.
             */
            private long id;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
