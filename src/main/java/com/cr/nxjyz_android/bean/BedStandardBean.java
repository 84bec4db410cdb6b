/*
 * Data holder for a response listing bed options: an envelope of code, msg, ok and showMsg around
 * a list of DataBean. Each DataBean holds a price, check window text, images, facilities text, a
 * remaining-bed count and two record ids. All numeric and flag fields are boxed types, so any of
 * them can be null when never set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

public class BedStandardBean {

    /**
     * These are boxed, so unboxing into an int or boolean, for example in if (bean.isOk()), throws
     * NullPointerException when the value is null.
     */
    private Integer code;
    private String msg;
    private Boolean ok;
    private Boolean showMsg;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns Boolean, not boolean, so a null ok passes straight through to the caller.
     */
    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The price is a nullable Double kept beside its display text in bedPriceName; formatting
         * the number directly shows, for example, 1200.0 rather than 1200.
         */
        private Double bedPrice;
        /**
         * Both check times are text, compared or shown as received; no parsing happens here.
         */
        private String checkEndTime;
        private String checkStartTime;
        /**
         * Two image fields, imgUrl and positionImgUrl, each stored as given without checks.
         */
        private String imgUrl;
        private String positionImgUrl;
        private String settingDescription;
        /**
         * Facilities are kept as raw text with a separate name field; any splitting is left to the
         * caller.
         */
        private String supportingFacilities;
        private String supportingFacilitiesName;
        /**
         * A nullable count, so null means not set, which differs from a count of 0.
         */
        private Integer surplusBedNum;
        private String xqmc;


        private String bedPriceName;

        /**
         * The record id is a Long but the roster id is an Integer, so the two cannot be compared
         * or swapped without conversion.
         */
        private Long ssDormitorySelectPlanBatchRecordId;

        private Integer ssDormitorySelectPlanBatchRosterId;

        public String getSupportingFacilitiesName() {
            return supportingFacilitiesName;
        }

        public void setSupportingFacilitiesName(String supportingFacilitiesName) {
            this.supportingFacilitiesName = supportingFacilitiesName;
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

        public String getBedPriceName() {
            return bedPriceName;
        }

        public void setBedPriceName(String bedPriceName) {
            this.bedPriceName = bedPriceName;
        }

        public Double getBedPrice() {
            return bedPrice;
        }

        public void setBedPrice(Double bedPrice) {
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPositionImgUrl() {
            return positionImgUrl;
        }

        public void setPositionImgUrl(String positionImgUrl) {
            this.positionImgUrl = positionImgUrl;
        }

        public String getSettingDescription() {
            return settingDescription;
        }

        public void setSettingDescription(String settingDescription) {
            this.settingDescription = settingDescription;
        }

        public String getSupportingFacilities() {
            return supportingFacilities;
        }

        public void setSupportingFacilities(String supportingFacilities) {
            this.supportingFacilities = supportingFacilities;
        }

        public Integer getSurplusBedNum() {
            return surplusBedNum;
        }

        public void setSurplusBedNum(Integer surplusBedNum) {
            this.surplusBedNum = surplusBedNum;
        }

        public String getXqmc() {
            return xqmc;
        }

        public void setXqmc(String xqmc) {
            this.xqmc = xqmc;
        }
    }
}
