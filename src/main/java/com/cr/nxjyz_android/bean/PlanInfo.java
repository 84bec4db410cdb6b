/*
 * Holds a single bed plan record under data. The record has bed and plan ids, a price, check start
 * and end times as text, an expiry value, a payment status code and the name of the chosen plan
 * selection. The fields are independent, and nothing here ties the price, status or times to each
 * other.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in CheckBedActivity.
 */
public class PlanInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long bedId;
        /**
         * A double, so sums of prices with fractions can show binary rounding error. Format the
         * value for display rather than printing it raw.
         */
        private double bedPrice;
        private String checkEndTime;
        private String checkStartTime;
        /**
         * Held as a long rather than as text, unlike the check times, and reads 0 when unset.
         */
        private long expireTime;
        private int paymentStatus;
        private long planId;
        /**
         * The only boxed id in this class, so it is null when unset. Assigning it to a long
         * unboxes it and throws a NullPointerException in that case.
         */
        private Long planSelectId;
        private String ssChooseBedPlanSelectName;

        public long getBedId() {
            return bedId;
        }

        public void setBedId(long bedId) {
            this.bedId = bedId;
        }

        public double getBedPrice() {
            return bedPrice;
        }

        public void setBedPrice(double bedPrice) {
            this.bedPrice = bedPrice;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public void setCheckEndTime(String checkEndTime) {
            this.checkEndTime = checkEndTime;
        }

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public void setCheckStartTime(String checkStartTime) {
            this.checkStartTime = checkStartTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public long getPlanId() {
            return planId;
        }

        public void setPlanId(long planId) {
            this.planId = planId;
        }

        public Long getPlanSelectId() {
            return planSelectId;
        }

        public void setPlanSelectId(Long planSelectId) {
            this.planSelectId = planSelectId;
        }

        public String getSsChooseBedPlanSelectName() {
            return ssChooseBedPlanSelectName;
        }

        public void setSsChooseBedPlanSelectName(String ssChooseBedPlanSelectName) {
            this.ssChooseBedPlanSelectName = ssChooseBedPlanSelectName;
        }
    }
}
