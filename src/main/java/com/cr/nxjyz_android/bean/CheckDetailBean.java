/*
 * Holds a response envelope made of a status code, a message, ok and showMsg flags, and one
 * DataBean payload with bed, dormitory, plan, payment and time fields. Every field is a boxed type
 * or a string, so each may be null, and the setters store values without any checks. No method
 * here derives, converts or validates anything, so every rule about these values lives in the code
 * that reads them.
 */
package com.cr.nxjyz_android.bean;

public class CheckDetailBean {

    /**
     * Boxed Integer, so an absent code reads as null rather than 0. Comparing two Integer values
     * with == compares references, which only matches reliably inside the cached range -128 to
     * 127.
     */
    private Integer code;
    /**
     * Null when the response carries no payload, so callers must check it before reading any
     * DataBean field.
     */
    private DataBean data;
    private String msg;
    /**
     * ok and showMsg are Boolean objects, so a missing value is null, and auto-unboxing it inside
     * an if condition throws NullPointerException.
     */
    private Boolean ok;
    private Boolean showMsg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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

    /**
     * Returns the boxed flag exactly as stored. Under the JavaBeans convention an is-prefixed
     * getter is recognized only for a primitive boolean, so introspection-based tools may not
     * treat this as the reader of ok.
     */
    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    /**
     * Carries the same null caveat as isOk, so check the result for null before using it in a
     * condition.
     */
    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Static nested class, so it can be created without a CheckDetailBean instance, for example as
     * new CheckDetailBean.DataBean().
     */
    public static class DataBean {

        private Integer bedId;
        /**
         * Double, so an amount such as 0.1 is held as a binary approximation; it is null when no
         * price is given.
         */
        private Double bedPrice;
        /**
         * Times are kept as raw strings, with no parsing or format check here, so any comparison
         * between them must parse them first.
         */
        private String checkEndTime;
        private String checkStartTime;
        private String expireTime;
        /**
         * Stored and returned unchanged, with no check that it is a well-formed URL.
         */
        private String payUrl;
        private Integer paymentStatus;
        private String settingDescription;
        private String ssChooseBedPlanSelectTime;
        private Integer ssDormitoryId;
        private String ssDormitorySelectName;
        private Integer ssDormitorySelectPlanBatchId;
        /**
         * The only Long id in this class, while the other ids are Integer, so a value above
         * 2147483647 fits here but would not fit in them.
         */
        private Long ssDormitorySelectPlanBatchRecordId;
        private Integer ssDormitorySelectPlanId;
        private Integer ssDormitoryStandardId;
        /**
         * status and paymentStatus are plain Integers with no mapping in this class; what each
         * number means is left to the code that reads them.
         */
        private Integer status;
        private Integer studentId;
        private String tip;
        private String xqmc;

        private String bedPriceName;
        /**
         * The plan-level and batch-level roster ids are held independently, so setting one does
         * not touch the other.
         */
        private Integer ssDormitorySelectPlanRosterId;
        private Integer ssDormitorySelectPlanBatchRosterId;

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

        public Integer getBedId() {
            return bedId;
        }

        public void setBedId(Integer bedId) {
            this.bedId = bedId;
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

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getSettingDescription() {
            return settingDescription;
        }

        public void setSettingDescription(String settingDescription) {
            this.settingDescription = settingDescription;
        }

        public String getSsChooseBedPlanSelectTime() {
            return ssChooseBedPlanSelectTime;
        }

        public void setSsChooseBedPlanSelectTime(String ssChooseBedPlanSelectTime) {
            this.ssChooseBedPlanSelectTime = ssChooseBedPlanSelectTime;
        }

        public Integer getSsDormitoryId() {
            return ssDormitoryId;
        }

        public void setSsDormitoryId(Integer ssDormitoryId) {
            this.ssDormitoryId = ssDormitoryId;
        }

        public String getSsDormitorySelectName() {
            return ssDormitorySelectName;
        }

        public void setSsDormitorySelectName(String ssDormitorySelectName) {
            this.ssDormitorySelectName = ssDormitorySelectName;
        }

        public Integer getSsDormitorySelectPlanBatchId() {
            return ssDormitorySelectPlanBatchId;
        }

        public void setSsDormitorySelectPlanBatchId(Integer ssDormitorySelectPlanBatchId) {
            this.ssDormitorySelectPlanBatchId = ssDormitorySelectPlanBatchId;
        }

        public Long getSsDormitorySelectPlanBatchRecordId() {
            return ssDormitorySelectPlanBatchRecordId;
        }

        public void setSsDormitorySelectPlanBatchRecordId(Long ssDormitorySelectPlanBatchRecordId) {
            this.ssDormitorySelectPlanBatchRecordId = ssDormitorySelectPlanBatchRecordId;
        }

        public Integer getSsDormitorySelectPlanId() {
            return ssDormitorySelectPlanId;
        }

        public void setSsDormitorySelectPlanId(Integer ssDormitorySelectPlanId) {
            this.ssDormitorySelectPlanId = ssDormitorySelectPlanId;
        }

        public Integer getSsDormitorySelectPlanRosterId() {
            return ssDormitorySelectPlanRosterId;
        }

        public void setSsDormitorySelectPlanRosterId(Integer ssDormitorySelectPlanRosterId) {
            this.ssDormitorySelectPlanRosterId = ssDormitorySelectPlanRosterId;
        }

        public Integer getSsDormitoryStandardId() {
            return ssDormitoryStandardId;
        }

        public void setSsDormitoryStandardId(Integer ssDormitoryStandardId) {
            this.ssDormitoryStandardId = ssDormitoryStandardId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getXqmc() {
            return xqmc;
        }

        public void setXqmc(String xqmc) {
            this.xqmc = xqmc;
        }
    }
}
