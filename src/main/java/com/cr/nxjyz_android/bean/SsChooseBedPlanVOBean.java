/*
 * Holds a list of bed plans under data. Each plan has a name, a price and price label, choose and
 * check time windows, an expiry text, status codes and three roster or record ids. All times are
 * Strings, while the ids and the price mix boxed and primitive types. Whether a field can be null
 * therefore depends on its own declaration. Nothing here checks that a window's start precedes its
 * end, or that status and paymentStatus agree.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BedPlanAdapter, BedPreferencesAdapter2,
 * ChooseBedActivity.
 */
public class SsChooseBedPlanVOBean {

    /**
     * The getter returns this list itself, so every holder of the reference sees any change made
     * through it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed Double, so it is null when unset. Passing it where a double is expected unboxes it
         * and throws a NullPointerException.
         */
        private Double bedPrice;
        private String bedPriceName;
        private String checkEndTime;
        private String checkStartTime;
        private String chooseEndTime;
        private String chooseStartTime;
        /**
         * Held as text here, while PlanInfo keeps expireTime as a long, so the two can't be
         * compared without conversion.
         */
        private String expireTime;
        private String name;
        /**
         * paymentStatus, status and type are primitive ints, so an unset code reads as 0.
         */
        private int paymentStatus;
        private String settingDescription;
        /**
         * These three ids are typed Long, Integer and int. The first two are null when unset,
         * while the int reads 0, so each needs a check that matches its type before use.
         */
        private Long ssDormitorySelectPlanBatchRecordId;
        private Integer ssDormitorySelectPlanBatchRosterId;
        private int ssDormitorySelectPlanRosterId;
        private int status;
        private int type;

        public Double getBedPrice() {
            return bedPrice;
        }

        public void setBedPrice(Double bedPrice) {
            this.bedPrice = bedPrice;
        }

        public String getBedPriceName() {
            return bedPriceName;
        }

        public void setBedPriceName(String bedPriceName) {
            this.bedPriceName = bedPriceName;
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

        public String getChooseEndTime() {
            return chooseEndTime;
        }

        public void setChooseEndTime(String chooseEndTime) {
            this.chooseEndTime = chooseEndTime;
        }

        public String getChooseStartTime() {
            return chooseStartTime;
        }

        public void setChooseStartTime(String chooseStartTime) {
            this.chooseStartTime = chooseStartTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getSettingDescription() {
            return settingDescription;
        }

        public void setSettingDescription(String settingDescription) {
            this.settingDescription = settingDescription;
        }

        public Long getSsDormitorySelectPlanBatchRecordId() {
            return ssDormitorySelectPlanBatchRecordId;
        }

        public void setSsDormitorySelectPlanBatchRecordId(Long ssDormitorySelectPlanBatchRecordId) {
            this.ssDormitorySelectPlanBatchRecordId = ssDormitorySelectPlanBatchRecordId;
        }

        public Integer getSsDormitorySelectPlanBatchRosterId() {
            return ssDormitorySelectPlanBatchRosterId;
        }

        public void setSsDormitorySelectPlanBatchRosterId(Integer ssDormitorySelectPlanBatchRosterId) {
            this.ssDormitorySelectPlanBatchRosterId = ssDormitorySelectPlanBatchRosterId;
        }

        public int getSsDormitorySelectPlanRosterId() {
            return ssDormitorySelectPlanRosterId;
        }

        public void setSsDormitorySelectPlanRosterId(int ssDormitorySelectPlanRosterId) {
            this.ssDormitorySelectPlanRosterId = ssDormitorySelectPlanRosterId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
