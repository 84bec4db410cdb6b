/*
 * Data holder for a bed-check response: an envelope of code, showMsg and msg around one DataBean.
 * The DataBean holds plan, bed and selection ids, check window text, an expiry, a student id, a
 * payUrl value and a price. The ids are boxed Longs and may be null, while expireTime and bedPrice
 * are primitives that read 0 when never set.
 */
package com.cr.nxjyz_android.bean;

public class CheckBedBean {


    private int code;
    private boolean showMsg;
    /**
     * Typed as Object, unlike the String msg in the other beans, so callers cast it or call
     * toString and must handle null.
     */
    private Object msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Long planId;
        private Long bedId;
        private String checkStartTime;
        private String checkEndTime;
        /**
         * A primitive long, so an absent value reads as 0; this class does not fix its unit.
         */
        private long expireTime;
        private String studentId;
        /**
         * Also an Object, so the caller checks its runtime type before using it as a link.
         */
        private Object payUrl;
        /**
         * A primitive double, so a missing price reads as 0.0 and cannot be told apart from an
         * actual zero price.
         */
        private double bedPrice;

        private Long ssChooseBedPlanSelectId;

        public Long getSsChooseBedPlanSelectId() {
            return ssChooseBedPlanSelectId;
        }

        public void setSsChooseBedPlanSelectId(Long ssChooseBedPlanSelectId) {
            this.ssChooseBedPlanSelectId = ssChooseBedPlanSelectId;
        }

        public Long getPlanId() {
            return planId;
        }

        public void setPlanId(Long planId) {
            this.planId = planId;
        }

        public Long getBedId() {
            return bedId;
        }

        public void setBedId(Long bedId) {
            this.bedId = bedId;
        }

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public void setCheckStartTime(String checkStartTime) {
            this.checkStartTime = checkStartTime;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public void setCheckEndTime(String checkEndTime) {
            this.checkEndTime = checkEndTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public double getBedPrice() {
            return bedPrice;
        }

        public void setBedPrice(double bedPrice) {
            this.bedPrice = bedPrice;
        }

        public Object getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(Object payUrl) {
            this.payUrl = payUrl;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }
}
