/*
 * Holds a list of exam arrangements, each with its own list of exam entries, beside code, msg and
 * showMsg values. Data flows one way: a TestManagerBean owns a List of TestManager, each
 * TestManager owns a List of Test, and each layer only stores and returns what was set. The nested
 * classes are inner, not static, so every TestManager is tied to an enclosing TestManagerBean and
 * every Test to an enclosing TestManager. Creating one in code therefore needs an outer instance,
 * as in outer.new TestManager(). Numeric and boolean fields are primitives, so unset ones read 0
 * or false rather than null.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * It declares no constructor, so the implicit no-argument one leaves code at 0, showMsg false, and
 * msg and data null.
 */
public class TestManagerBean {

    /**
     * The accessors for showMsg appear before its field; member order in a Java class has no
     * effect.
     */
    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Primitive int, so a missing value reads 0 and cannot be told apart from an explicit 0.
     */
    private int code;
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

    /**
     * Stays null, not an empty list, until setData runs; getData returns this same list reference,
     * so edits made through it change the bean.
     */
    private List<TestManager> data;

    public List<TestManager> getData() {
        return data;
    }

    public void setData(List<TestManager> data) {
        this.data = data;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the TestManagerBean that created it,
     * which also keeps that outer object reachable for as long as the TestManager is.
     */
    public class TestManager {
        private long arrangeId;
        private String arrangeName;
        /**
         * Start and end times are free-form Strings; nothing here parses them or checks that the
         * end follows the start.
         */
        private String examEndTime;
        private String examStartTime;

        /**
         * Entries under this arrangement; null until setManageList, and the getter hands back the
         * stored list, not a copy.
         */
        private List<Test> manageList;

        public List<Test> getManageList() {
            return manageList;
        }

        public void setManageList(List<Test> manageList) {
            this.manageList = manageList;
        }

        /**
         * arrangeId is a primitive long; no method here checks that it matches the arrangeManageId
         * of the Test entries in manageList.
         */
        public long getArrangeId() {
            return arrangeId;
        }

        public void setArrangeId(long arrangeId) {
            this.arrangeId = arrangeId;
        }

        public String getArrangeName() {
            return arrangeName;
        }

        public void setArrangeName(String arrangeName) {
            this.arrangeName = arrangeName;
        }


        public String getExamEndTime() {
            return examEndTime;
        }

        public void setExamEndTime(String examEndTime) {
            this.examEndTime = examEndTime;
        }

        public String getExamStartTime() {
            return examStartTime;
        }

        public void setExamStartTime(String examStartTime) {
            this.examStartTime = examStartTime;
        }

        /**
         * Inner class of TestManager, so building one requires a TestManager instance and keeps it
         * reachable; every field is a primitive or a String, with no validation.
         */
        public class Test {

            /**
             * 考试名（测评中心名）
             */
            private String examTitle;
            /**
             * 考试开始时间
             */
            private String examStartTime;
            /**
             * 考试结束时间
             */
            private String examEndTime;
            /**
             * 考试类型
             */
            private int examType;
            /**
             * examTypeName and examType are stored separately; setting one does not update the
             * other.
             */
            private String examTypeName;
            /**
             * 考试地点
             */
            private String examPlace;
            /**
             * 座位号
             */
            private int seatNum;
            /**
             * 预准备
             */
            private String examPreparation;
            /**
             * 锁定状态
             */
            private int examLocking;
            /**
             * 考试状态
             */
            private int examState;
            /**
             * 考生类型
             */
            private int examStudentType;
            /**
             * The int flags and counters from here down default to 0 when unset, and no method
             * constrains their values or ties them to one another.
             */
            private int examMethod;
            private String studentName;
            private String studentImg;
            private String infoId;
            private String studentNo;
            /**
             * Separate from TestManager.arrangeId; this code does not keep the two in step.
             */
            private long arrangeManageId;
            /**
             * An int here, while TestQuestionBean.TestQuestionData holds enterExamTime as a
             * String; values moving between the two need an explicit conversion.
             */
            private int enterExamTime;
            private int monitoringLockScreen;
            /**
             * Stored count only; nothing here limits it or counts images itself.
             */
            private int collectImgCount;
            private int examBanIn;
            private int examStartCommit;
            private int examStartRule;

            public int getEnterExamTime() {
                return enterExamTime;
            }

            public void setEnterExamTime(int enterExamTime) {
                this.enterExamTime = enterExamTime;
            }

            public int getExamStartRule() {
                return examStartRule;
            }

            public void setExamStartRule(int examStartRule) {
                this.examStartRule = examStartRule;
            }

            public int getMonitoringLockScreen() {
                return monitoringLockScreen;
            }

            public void setMonitoringLockScreen(int monitoringLockScreen) {
                this.monitoringLockScreen = monitoringLockScreen;
            }

            public int getCollectImgCount() {
                return collectImgCount;
            }

            public void setCollectImgCount(int collectImgCount) {
                this.collectImgCount = collectImgCount;
            }

            public int getExamBanIn() {
                return examBanIn;
            }

            public void setExamBanIn(int examBanIn) {
                this.examBanIn = examBanIn;
            }

            public int getExamStartCommit() {
                return examStartCommit;
            }

            public void setExamStartCommit(int examStartCommit) {
                this.examStartCommit = examStartCommit;
            }

            public long getArrangeManageId() {
                return arrangeManageId;
            }

            public void setArrangeManageId(long arrangeManageId) {
                this.arrangeManageId = arrangeManageId;
            }

            public String getExamEndTime() {
                return examEndTime;
            }

            public void setExamEndTime(String examEndTime) {
                this.examEndTime = examEndTime;
            }

            public String getExamPreparation() {
                return examPreparation;
            }

            public void setExamPreparation(String examPreparation) {
                this.examPreparation = examPreparation;
            }

            public int getExamLocking() {
                return examLocking;
            }

            public void setExamLocking(int examLocking) {
                this.examLocking = examLocking;
            }

            public int getExamMethod() {
                return examMethod;
            }

            public void setExamMethod(int examMethod) {
                this.examMethod = examMethod;
            }

            public String getExamPlace() {
                return examPlace;
            }

            public void setExamPlace(String examPlace) {
                this.examPlace = examPlace;
            }

            /**
             * This Test's own start time, independent of the examStartTime field on the enclosing
             * TestManager; each accessor reads only its own class's field.
             */
            public String getExamStartTime() {
                return examStartTime;
            }

            public void setExamStartTime(String examStartTime) {
                this.examStartTime = examStartTime;
            }

            public int getExamState() {
                return examState;
            }

            public void setExamState(int examState) {
                this.examState = examState;
            }

            public int getExamStudentType() {
                return examStudentType;
            }

            public void setExamStudentType(int examStudentType) {
                this.examStudentType = examStudentType;
            }

            public String getExamTitle() {
                return examTitle;
            }

            public void setExamTitle(String examTitle) {
                this.examTitle = examTitle;
            }

            public int getExamType() {
                return examType;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public String getExamTypeName() {
                return examTypeName;
            }

            public void setExamTypeName(String examTypeName) {
                this.examTypeName = examTypeName;
            }

            public String getInfoId() {
                return infoId;
            }

            public void setInfoId(String infoId) {
                this.infoId = infoId;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public String getStudentImg() {
                return studentImg;
            }

            public void setStudentImg(String studentImg) {
                this.studentImg = studentImg;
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
        }
    }
}
