/*
 * Models a result envelope whose payload pairs a course-count summary with a list of per-course
 * score records, and the summary in turn carries a list of semesters. Every nested class is an
 * inner (non-static) class, so each instance is bound to an enclosing one. ResultHome belongs to a
 * ResultHomeBean, the score records and the summary belong to a ResultHome, and each Semester
 * belongs to an AppUserCourseCountVO. All of them implement Serializable, and serializing any
 * inner instance also writes its chain of enclosing instances.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming members changes it, and objects serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class ResultHomeBean implements Serializable {

    private int code;
    private ResultHome data;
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

    public ResultHome getData() {
        return data;
    }

    public void setData(ResultHome data) {
        this.data = data;
    }

    /**
     * Not static: code outside this class must create it from an existing bean, as bean.new
     * ResultHome(), and the instance keeps a hidden reference to that bean.
     */
    public class ResultHome implements Serializable {

        private AppUserCourseCountVO appUserCourseCountVO;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<AppAssignmentScoreRecordVo> appAssignmentScoreRecordVoList;

        public AppUserCourseCountVO getAppUserCourseCountVO() {
            return appUserCourseCountVO;
        }

        public void setAppUserCourseCountVO(AppUserCourseCountVO appUserCourseCountVO) {
            this.appUserCourseCountVO = appUserCourseCountVO;
        }

        public List<AppAssignmentScoreRecordVo> getAppAssignmentScoreRecordVoList() {
            return appAssignmentScoreRecordVoList;
        }

        public void setAppAssignmentScoreRecordVoList(List<AppAssignmentScoreRecordVo> appAssignmentScoreRecordVoList) {
            this.appAssignmentScoreRecordVoList = appAssignmentScoreRecordVoList;
        }

        /**
         * Inner class, so it needs an enclosing ResultHome to be created.
         */
        public class AppAssignmentScoreRecordVo implements Serializable {

            private String courseName;
            /**
             * A primitive int, so an unset score reads 0, the same as a real score of 0.
             */
            private int endTermFinalScore;
            private long scoreRecordId;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getEndTermFinalScore() {
                return endTermFinalScore;
            }

            public void setEndTermFinalScore(int endTermFinalScore) {
                this.endTermFinalScore = endTermFinalScore;
            }

            public long getScoreRecordId() {
                return scoreRecordId;
            }

            public void setScoreRecordId(long scoreRecordId) {
                this.scoreRecordId = scoreRecordId;
            }
        }

        /**
         * finishCourse and totalCourse are independent ints, and nothing keeps finishCourse at or
         * below totalCourse. A ratio such as 3 of 10 must be computed by the caller, who must
         * guard totalCourse of 0, because int division by zero throws ArithmeticException.
         */
        public class AppUserCourseCountVO implements Serializable {

            /// <summary>
            /// 完成课程
            /// </summary>
            private int finishCourse;

            /// <summary>
            /// 课程总数
            /// </summary>
            private int totalCourse;

            /// <summary>
            /// 对应课程学期列表
            /// </summary>
            private List<Semester> semesterList;

            /// <summary>
            /// 经验值
            /// </summary>
            private int totalExperienceSum;

            /// <summary>
            /// 累计统计 - 时长
            /// </summary>
            private long totalLearnedTime;

            /// <summary>
            /// 累计统计 - 时长 - 字符串
            /// </summary>
            private String totalLearnedTimeString;

            public int getFinishCourse() {
                return finishCourse;
            }

            public void setFinishCourse(int finishCourse) {
                this.finishCourse = finishCourse;
            }

            public int getTotalCourse() {
                return totalCourse;
            }

            public void setTotalCourse(int totalCourse) {
                this.totalCourse = totalCourse;
            }

            public int getTotalExperienceSum() {
                return totalExperienceSum;
            }

            public void setTotalExperienceSum(int totalExperienceSum) {
                this.totalExperienceSum = totalExperienceSum;
            }

            public long getTotalLearnedTime() {
                return totalLearnedTime;
            }

            /**
             * Leaves totalLearnedTimeString unchanged; the two fields are never synchronised here.
             */
            public void setTotalLearnedTime(long totalLearnedTime) {
                this.totalLearnedTime = totalLearnedTime;
            }

            public String getTotalLearnedTimeString() {
                return totalLearnedTimeString;
            }

            public void setTotalLearnedTimeString(String totalLearnedTimeString) {
                this.totalLearnedTimeString = totalLearnedTimeString;
            }

            public List<Semester> getSemesterList() {
                return semesterList;
            }

            public void setSemesterList(List<Semester> semesterList) {
                this.semesterList = semesterList;
            }

            public class Semester implements Serializable {

                private boolean selected;
                private int semester;
                private String semesterValues;

                public boolean isSelected() {
                    return selected;
                }

                /**
                 * Only this semester's flag changes; nothing clears the others, so several entries
                 * in semesterList can be selected at once.
                 */
                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public int getSemester() {
                    return semester;
                }

                public void setSemester(int semester) {
                    this.semester = semester;
                }

                public String getSemesterValues() {
                    return semesterValues;
                }

                public void setSemesterValues(String semesterValues) {
                    this.semesterValues = semesterValues;
                }
            }
        }
    }
}
