/*
 * Holds a response made of a status code, a message, a show-message flag and a nested DataBean.
 * The DataBean carries one record's id, name, integer flags, several time strings, a tip and an
 * optional sign-in location given as latitude, longitude, range and address name. There is no
 * logic here: each member is a plain field with a getter and setter, so callers must do any
 * parsing or checks on times, distances or flags.
 */
package com.cr.nxjyz_android.bean;

public class TodayNowClockableBean {

    private int code;
    /**
     * Starts as null and stays null until setData is called; getData returns whatever was last
     * set, with no default object.
     */
    private DataBean data;
    private String msg;
    private boolean showMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public static class DataBean {

        /**
         * Unset int fields default to 0, so a zero read from rwId, rwExecuteLog or
         * izControlSignInAddress cannot be told apart from a value that was never set.
         */
        private int rwId;
        private String name;
        private int rwExecuteLog;
        /**
         * All time values are kept as raw strings with no parsing or format check here, so callers
         * that compare or order them must parse them first.
         */
        private String executionStartTime;
        private String executionEndTime;
        private String startSignInTime;
        private String endSignInTime;
        private String tip;
        private int izControlSignInAddress;

        private String signInWeekLate;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public int getIzControlSignInAddress() {
            return izControlSignInAddress;
        }

        public void setIzControlSignInAddress(int izControlSignInAddress) {
            this.izControlSignInAddress = izControlSignInAddress;
        }

        /**
         * These are boxed Double rather than double, so an absent value stays null instead of
         * becoming 0.0; unboxing a null into a double throws NullPointerException.
         */
        private Double signInRange;
        private Double signInLatitude;
        private Double signInLongitude;
        private String signInAddressName;

        public int getRwId() {
            return rwId;
        }

        public void setRwId(int rwId) {
            this.rwId = rwId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRwExecuteLog() {
            return rwExecuteLog;
        }

        public void setRwExecuteLog(int rwExecuteLog) {
            this.rwExecuteLog = rwExecuteLog;
        }

        public String getEndSignInTime() {
            return endSignInTime;
        }

        public void setEndSignInTime(String endSignInTime) {
            this.endSignInTime = endSignInTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Declared after its own accessors; field order in Java has no effect on access, so
         * getEndTime and setEndTime work no matter where this line sits.
         */
        private String endTime;

        public String getExecutionEndTime() {
            return executionEndTime;
        }

        public void setExecutionEndTime(String executionEndTime) {
            this.executionEndTime = executionEndTime;
        }

        public String getExecutionStartTime() {
            return executionStartTime;
        }

        public void setExecutionStartTime(String executionStartTime) {
            this.executionStartTime = executionStartTime;
        }

        public String getStartSignInTime() {
            return startSignInTime;
        }

        public void setStartSignInTime(String startSignInTime) {
            this.startSignInTime = startSignInTime;
        }

        public String getSignInAddressName() {
            return signInAddressName;
        }

        public void setSignInAddressName(String signInAddressName) {
            this.signInAddressName = signInAddressName;
        }

        /**
         * Can return null, like the longitude and range getters; callers must check it before
         * using it in arithmetic.
         */
        public Double getSignInLatitude() {
            return signInLatitude;
        }

        public void setSignInLatitude(Double signInLatitude) {
            this.signInLatitude = signInLatitude;
        }

        public Double getSignInLongitude() {
            return signInLongitude;
        }

        public void setSignInLongitude(Double signInLongitude) {
            this.signInLongitude = signInLongitude;
        }

        public Double getSignInRange() {
            return signInRange;
        }

        public void setSignInRange(Double signInRange) {
            this.signInRange = signInRange;
        }

        public String getSignInWeekLate() {
            return signInWeekLate;
        }

        public void setSignInWeekLate(String signInWeekLate) {
            this.signInWeekLate = signInWeekLate;
        }
    }
}
