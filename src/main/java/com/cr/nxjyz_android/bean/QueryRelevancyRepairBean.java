/*
 * Holds a response envelope made of a status code, a message, a showMsg flag and a list of repair
 * records, each record a DataBean of contact, fault, location and status fields. The outer object
 * and each record are plain mutable holders. Every getter returns its field exactly as stored, and
 * every setter overwrites it with no check or conversion, so values can be set and read in any
 * order. The list and the records in it are shared by reference, never copied.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * code and showMsg are primitives, so a fresh instance reads 0 and false rather than null, while
 * msg and data stay null until set. The class does not implement Serializable, so passing it to
 * ObjectOutputStream throws NotSerializableException.
 */
public class QueryRelevancyRepairBean {

    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * getData returns the very list given to setData, so adding to or clearing it changes what
     * every later reader of this bean sees. It is null until set, so a caller must check it before
     * iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a record can be created without an enclosing QueryRelevancyRepairBean;
     * each one is a single element of the data list.
     */
    public static class DataBean {

        private String contactName;
        private String contactPhone;
        /**
         * createTime and estimatedVisitTime are kept as raw strings with no parsing or format
         * check, so any date comparison or arithmetic must parse them first.
         */
        private String createTime;
        /**
         * The int code fields (emergencyLevel, izRepairCompleted, repairEvaluate, repairStatus,
         * type) have no range check, and an unset one reads 0, which cannot be told apart from an
         * explicit 0.
         */
        private int emergencyLevel;
        private String estimatedVisitTime;
        private String faultDescription;
        /**
         * Held as plain text; nothing here checks that it is a well-formed address before it is
         * used.
         */
        private String faultDescriptionUrl;
        /**
         * id is a boxed Long, unlike the int fields around it, so a record without an id holds
         * null, and assigning getId() to a long on such a record throws NullPointerException.
         */
        private Long id;
        private int izRepairCompleted;
        /**
         * The reference ids from here down (staff, dept, room, student and building ids) are plain
         * ints, so they read 0 when absent and hold at most 2,147,483,647.
         */
        private int maintenanceSysStaffId;
        private String orderNo;
        private String remark;
        private String repairArea;
        private String repairClassifies;
        private int repairEvaluate;
        private String repairGoods;
        private int repairStatus;
        private String repairerName;
        private int ssDormitoryRoomId;
        private int sysDeptId;
        private int sysStaffId;
        private int type;
        private int xsStudentId;
        private int xxEstateBuildingEntranceRoomId;
        private int xxSchoolBuildingId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getEmergencyLevel() {
            return emergencyLevel;
        }

        public void setEmergencyLevel(int emergencyLevel) {
            this.emergencyLevel = emergencyLevel;
        }

        public String getEstimatedVisitTime() {
            return estimatedVisitTime;
        }

        public void setEstimatedVisitTime(String estimatedVisitTime) {
            this.estimatedVisitTime = estimatedVisitTime;
        }

        public String getFaultDescription() {
            return faultDescription;
        }

        public void setFaultDescription(String faultDescription) {
            this.faultDescription = faultDescription;
        }

        public String getFaultDescriptionUrl() {
            return faultDescriptionUrl;
        }

        public void setFaultDescriptionUrl(String faultDescriptionUrl) {
            this.faultDescriptionUrl = faultDescriptionUrl;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getIzRepairCompleted() {
            return izRepairCompleted;
        }

        public void setIzRepairCompleted(int izRepairCompleted) {
            this.izRepairCompleted = izRepairCompleted;
        }

        public int getMaintenanceSysStaffId() {
            return maintenanceSysStaffId;
        }

        public void setMaintenanceSysStaffId(int maintenanceSysStaffId) {
            this.maintenanceSysStaffId = maintenanceSysStaffId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRepairArea() {
            return repairArea;
        }

        public void setRepairArea(String repairArea) {
            this.repairArea = repairArea;
        }

        public String getRepairClassifies() {
            return repairClassifies;
        }

        public void setRepairClassifies(String repairClassifies) {
            this.repairClassifies = repairClassifies;
        }

        public int getRepairEvaluate() {
            return repairEvaluate;
        }

        public void setRepairEvaluate(int repairEvaluate) {
            this.repairEvaluate = repairEvaluate;
        }

        public String getRepairGoods() {
            return repairGoods;
        }

        public void setRepairGoods(String repairGoods) {
            this.repairGoods = repairGoods;
        }

        public int getRepairStatus() {
            return repairStatus;
        }

        public void setRepairStatus(int repairStatus) {
            this.repairStatus = repairStatus;
        }

        public String getRepairerName() {
            return repairerName;
        }

        public void setRepairerName(String repairerName) {
            this.repairerName = repairerName;
        }

        public int getSsDormitoryRoomId() {
            return ssDormitoryRoomId;
        }

        public void setSsDormitoryRoomId(int ssDormitoryRoomId) {
            this.ssDormitoryRoomId = ssDormitoryRoomId;
        }

        public int getSysDeptId() {
            return sysDeptId;
        }

        public void setSysDeptId(int sysDeptId) {
            this.sysDeptId = sysDeptId;
        }

        public int getSysStaffId() {
            return sysStaffId;
        }

        public void setSysStaffId(int sysStaffId) {
            this.sysStaffId = sysStaffId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getXsStudentId() {
            return xsStudentId;
        }

        public void setXsStudentId(int xsStudentId) {
            this.xsStudentId = xsStudentId;
        }

        public int getXxEstateBuildingEntranceRoomId() {
            return xxEstateBuildingEntranceRoomId;
        }

        public void setXxEstateBuildingEntranceRoomId(int xxEstateBuildingEntranceRoomId) {
            this.xxEstateBuildingEntranceRoomId = xxEstateBuildingEntranceRoomId;
        }

        public int getXxSchoolBuildingId() {
            return xxSchoolBuildingId;
        }

        public void setXxSchoolBuildingId(int xxSchoolBuildingId) {
            this.xxSchoolBuildingId = xxSchoolBuildingId;
        }
    }
}
