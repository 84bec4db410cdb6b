/*
 * Holds one result envelope as plain mutable fields: an int code, a boolean showMsg flag, an
 * untyped msg and a nested DataBean payload. DataBean carries one flat record of strings, ints,
 * doubles and untyped Object values, each with one getter and one setter. No method computes,
 * validates or links one field to another, so every value reads back exactly as it was last set. A
 * field never set keeps the Java default: 0 for ints, 0.0 for doubles, false for booleans and null
 * for references.
 */
package com.cr.nxjyz_android.bean;

/**
 * Built through the implicit no-argument constructor and filled field by field through setters;
 * nothing forces any setter to run, so a fresh instance has code 0, showMsg false and null msg and
 * data.
 */
public class ProgramInfo {

    private int code;
    private boolean showMsg;
    /**
     * Declared as Object, so any value type can be stored; a caller must check the runtime type
     * before casting, or a wrong cast throws ClassCastException.
     */
    private Object msg;
    /**
     * Stays null until setData runs, so callers reading nested values must check getData() for
     * null first.
     */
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

    /**
     * Declared static, so it holds no reference to an enclosing ProgramInfo and can be created and
     * used on its own.
     */
    public static class DataBean {

        private String address;
        /**
         * beginTime, endTime, createTime and updateTime are kept as raw Strings with no parsing,
         * so ordering them with String.compareTo is lexical and not chronological unless every
         * value shares one fixed-width format.
         */
        private String beginTime;
        private String certifyId;
        /**
         * completedNum, unfinishedNum and personCount are independent; setting completedNum to 3
         * changes neither of the other two, and no code checks that they add up.
         */
        private int completedNum;
        private String contrastAddress;
        /**
         * Boxed Double, unlike the primitive signIn coordinates, so it reads null when unset;
         * assigning a null result to a double auto-unboxes and throws NullPointerException.
         */
        private Double contrastLatitude;
        private Double contrastLongitude;
        /**
         * contrastTime, rowNumber and rxdbProgramIdentificationRecordId are typed Object, so their
         * content type is whatever was stored and must be checked before use.
         */
        private Object contrastTime;
        private int createBy;
        private String createByName;
        private String createTime;
        /**
         * detailStatus and detailStatusName are set separately; changing the int does not update
         * the name, so the two can disagree.
         */
        private int detailStatus;
        private String detailStatusName;
        private String endTime;
        private int id;
        private String imageUrl;
        /**
         * The iz-prefixed fields are plain ints with no check, so any int, not only 0 or 1, can be
         * stored and read back.
         */
        private int izAddressSuccess;
        private int izDeleted;
        private int izEnable;
        private int izFaceSuccess;
        private String name;
        private String ossBucketName;
        /**
         * ownerClassIds and ownerFacultyIds are single Strings; this class does no splitting or
         * parsing of their content.
         */
        private String ownerClassIds;
        private String ownerFacultyIds;
        private int personCount;
        private String remark;
        private String reqReceiver;
        private Object rowNumber;
        private int rxdbProgramDetailId;
        private Object rxdbProgramIdentificationRecordId;
        private int schoolId;
        /**
         * A primitive double that defaults to 0.0, so an unset value cannot be told apart from a
         * real coordinate of 0.0, unlike the nullable contrast fields.
         */
        private double signInLatitude;
        private double signInLongitude;
        /**
         * Plain int with no unit, lower bound or upper bound enforced; a negative value is stored
         * as given.
         */
        private int signInRange;
        /**
         * status and statusName are not kept in step; setting status to a new number leaves
         * statusName with its old text.
         */
        private int status;
        private String statusName;
        private int unfinishedNum;
        private int updateBy;
        private String updateTime;
        private int versionFlag;
        private String videoUrl;
        private int xsStudentId;
        private String xsStudentIdName;
        private int xxClassId;
        private String xxClassIdName;

        /**
         * Accessors are not in field-declaration order; each one only returns or assigns its
         * field, with no side effects.
         */
        public String getContrastAddress() {
            return contrastAddress;
        }

        public void setContrastAddress(String contrastAddress) {
            this.contrastAddress = contrastAddress;
        }

        public String getReqReceiver() {
            return reqReceiver;
        }

        public void setReqReceiver(String reqReceiver) {
            this.reqReceiver = reqReceiver;
        }

        public String getOwnerClassIds() {
            return ownerClassIds;
        }

        public void setOwnerClassIds(String ownerClassIds) {
            this.ownerClassIds = ownerClassIds;
        }

        /**
         * Returns the boxed value as stored, which may be null; use Double.valueOf comparisons or
         * a null check before arithmetic.
         */
        public Double getContrastLongitude() {
            return contrastLongitude;
        }

        public void setContrastLongitude(Double contrastLongitude) {
            this.contrastLongitude = contrastLongitude;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIzFaceSuccess() {
            return izFaceSuccess;
        }

        public void setIzFaceSuccess(int izFaceSuccess) {
            this.izFaceSuccess = izFaceSuccess;
        }

        public Double getContrastLatitude() {
            return contrastLatitude;
        }

        public void setContrastLatitude(Double contrastLatitude) {
            this.contrastLatitude = contrastLatitude;
        }

        public Object getRxdbProgramIdentificationRecordId() {
            return rxdbProgramIdentificationRecordId;
        }

        public void setRxdbProgramIdentificationRecordId(Object rxdbProgramIdentificationRecordId) {
            this.rxdbProgramIdentificationRecordId = rxdbProgramIdentificationRecordId;
        }

        public String getXsStudentIdName() {
            return xsStudentIdName;
        }

        public void setXsStudentIdName(String xsStudentIdName) {
            this.xsStudentIdName = xsStudentIdName;
        }

        public String getDetailStatusName() {
            return detailStatusName;
        }

        public void setDetailStatusName(String detailStatusName) {
            this.detailStatusName = detailStatusName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getContrastTime() {
            return contrastTime;
        }

        public void setContrastTime(Object contrastTime) {
            this.contrastTime = contrastTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getIzEnable() {
            return izEnable;
        }

        public void setIzEnable(int izEnable) {
            this.izEnable = izEnable;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public Object getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(Object rowNumber) {
            this.rowNumber = rowNumber;
        }

        public int getUnfinishedNum() {
            return unfinishedNum;
        }

        public void setUnfinishedNum(int unfinishedNum) {
            this.unfinishedNum = unfinishedNum;
        }

        public int getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(int detailStatus) {
            this.detailStatus = detailStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public int getVersionFlag() {
            return versionFlag;
        }

        public void setVersionFlag(int versionFlag) {
            this.versionFlag = versionFlag;
        }

        /**
         * Returns the stored int untouched; nothing here converts or clamps it before use.
         */
        public int getSignInRange() {
            return signInRange;
        }

        public void setSignInRange(int signInRange) {
            this.signInRange = signInRange;
        }

        public int getXxClassId() {
            return xxClassId;
        }

        public void setXxClassId(int xxClassId) {
            this.xxClassId = xxClassId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getOwnerFacultyIds() {
            return ownerFacultyIds;
        }

        public void setOwnerFacultyIds(String ownerFacultyIds) {
            this.ownerFacultyIds = ownerFacultyIds;
        }

        public int getIzDeleted() {
            return izDeleted;
        }

        public void setIzDeleted(int izDeleted) {
            this.izDeleted = izDeleted;
        }

        public int getIzAddressSuccess() {
            return izAddressSuccess;
        }

        public void setIzAddressSuccess(int izAddressSuccess) {
            this.izAddressSuccess = izAddressSuccess;
        }

        public int getCompletedNum() {
            return completedNum;
        }

        public void setCompletedNum(int completedNum) {
            this.completedNum = completedNum;
        }

        public String getCertifyId() {
            return certifyId;
        }

        public void setCertifyId(String certifyId) {
            this.certifyId = certifyId;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        /**
         * Returns 0.0 when the setter was never called, because primitive fields cannot be null.
         */
        public double getSignInLongitude() {
            return signInLongitude;
        }

        public void setSignInLongitude(double signInLongitude) {
            this.signInLongitude = signInLongitude;
        }

        public int getXsStudentId() {
            return xsStudentId;
        }

        public void setXsStudentId(int xsStudentId) {
            this.xsStudentId = xsStudentId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public double getSignInLatitude() {
            return signInLatitude;
        }

        public void setSignInLatitude(double signInLatitude) {
            this.signInLatitude = signInLatitude;
        }

        public int getRxdbProgramDetailId() {
            return rxdbProgramDetailId;
        }

        public void setRxdbProgramDetailId(int rxdbProgramDetailId) {
            this.rxdbProgramDetailId = rxdbProgramDetailId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOssBucketName() {
            return ossBucketName;
        }

        public void setOssBucketName(String ossBucketName) {
            this.ossBucketName = ossBucketName;
        }

        public String getXxClassIdName() {
            return xxClassIdName;
        }

        public void setXxClassIdName(String xxClassIdName) {
            this.xxClassIdName = xxClassIdName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
