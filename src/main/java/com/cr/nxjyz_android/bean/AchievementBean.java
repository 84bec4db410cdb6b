/*
 * Data holder for a response carrying student profile and course grade fields: an envelope of
 * code, msg and showMsg around one Achievement, which holds profile and score text plus a list of
 * Grades with one entry per course. These classes only store and return values; nothing here is
 * parsed, checked or computed. Achievement and Grades are non-static inner classes, so each
 * instance keeps a reference to its enclosing object, and code outside needs that outer instance
 * to create one.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

public class AchievementBean {
    

    /**
     * Primitive fields default to 0 and false when they are never set.
     */
    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * A single object rather than a list; it stays null until setData runs.
     */
    private Achievement data;

    /**
     * Plain accessors; none of them copies or validates the value passed in or returned.
     */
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

    public Achievement getData() {
        return data;
    }

    public void setData(Achievement data) {
        this.data = data;
    }

    public class Achievement implements Serializable {
        /**
         * Every time field is kept as the text received; this class does no date parsing or format
         * check.
         */
        private String updateGradesTime;
        private String admissionTime;
        private String birthTime;
        private String className;
        private String graduationTime;
        /**
         * Identity and enrolment fields, idNumber included, are held as text exactly as set, with
         * no masking applied here.
         */
        private String idNumber;
        private String majorCourse;
        private String majorName;
        private String minorMajor;
        /**
         * Score values such as mustScore and totalScore are Strings, so any arithmetic needs a
         * parse at the call site, and that parse fails on empty or non-numeric text.
         */
        private String mustScore;
        private String name;
        private String nation;
        private String political;
        private String portrait;
        private String publicCourse;
        private String readYear;
        private String schoolName;
        private String studentId;
        private String studentNo;
        private String totalScore;

        /**
         * One entry per course row; the list stays null until it is set, so callers check for null
         * before iterating.
         */
        private List<Grades> studentGradesVO;

        public String getUpdateGradesTime() {
            return updateGradesTime;
        }

        public void setUpdateGradesTime(String updateGradesTime) {
            this.updateGradesTime = updateGradesTime;
        }

        public String getAdmissionTime() {
            return admissionTime;
        }

        public void setAdmissionTime(String admissionTime) {
            this.admissionTime = admissionTime;
        }


        public String getBirthTime() {
            return birthTime;
        }

        public void setBirthTime(String birthTime) {
            this.birthTime = birthTime;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGraduationTime() {
            return graduationTime;
        }

        public void setGraduationTime(String graduationTime) {
            this.graduationTime = graduationTime;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getMajorCourse() {
            return majorCourse;
        }

        public void setMajorCourse(String majorCourse) {
            this.majorCourse = majorCourse;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getMinorMajor() {
            return minorMajor;
        }

        public void setMinorMajor(String minorMajor) {
            this.minorMajor = minorMajor;
        }

        public String getMustScore() {
            return mustScore;
        }

        public void setMustScore(String mustScore) {
            this.mustScore = mustScore;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getPolitical() {
            return political;
        }

        public void setPolitical(String political) {
            this.political = political;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPublicCourse() {
            return publicCourse;
        }

        public void setPublicCourse(String publicCourse) {
            this.publicCourse = publicCourse;
        }

        public String getReadYear() {
            return readYear;
        }

        public void setReadYear(String readYear) {
            this.readYear = readYear;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public List<Grades> getStudentGradesVO() {
            return studentGradesVO;
        }

        /**
         * Stores the caller's own list reference, so later changes to that list show through
         * getStudentGradesVO.
         */
        public void setStudentGradesVO(List<Grades> studentGradesVO) {
            this.studentGradesVO = studentGradesVO;
        }

        /**
         * One course row: names, a semester label and a nature code as text, a minor-course flag,
         * and period and credit as text.
         */
        public class Grades implements Serializable {
            private String courseName;
            private String courseNatureName;
            private String examNatureName;
            /**
             * Kept as text, so sorting rows by it compares character by character; for example,
             * "10" sorts before "9".
             */
            private String schoolYearSemesterNumber;
            /**
             * A primitive flag, so a missing value reads as false through isMinorCourse.
             */
            private boolean minorCourse;
            private String period;
            /**
             * Credit and period are text like the scores, so summing credits needs each one parsed
             * first.
             */
            private String credit;


            private String creditMethod;
            /**
             * Both the nature code and its name text are kept; the code is a String, so
             * comparisons need equals rather than ==.
             */
            private String courseNatureCode;

            public String getExamNatureName() {
                return examNatureName;
            }

            public void setExamNatureName(String examNatureName) {
                this.examNatureName = examNatureName;
            }

            /**
             * The boolean getter uses the is prefix, which follows the JavaBeans convention for
             * the minorCourse property.
             */
            public boolean isMinorCourse() {
                return minorCourse;
            }

            public void setMinorCourse(boolean minorCourse) {
                this.minorCourse = minorCourse;
            }

            public String getCourseNatureCode() {
                return courseNatureCode;
            }

            public void setCourseNatureCode(String courseNatureCode) {
                this.courseNatureCode = courseNatureCode;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseNatureName() {
                return courseNatureName;
            }

            public void setCourseNatureName(String courseNatureName) {
                this.courseNatureName = courseNatureName;
            }


            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getCreditMethod() {
                return creditMethod;
            }

            public void setCreditMethod(String creditMethod) {
                this.creditMethod = creditMethod;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getSchoolYearSemesterNumber() {
                return schoolYearSemesterNumber;
            }

            public void setSchoolYearSemesterNumber(String schoolYearSemesterNumber) {
                this.schoolYearSemesterNumber = schoolYearSemesterNumber;
            }
        }

    }

}
