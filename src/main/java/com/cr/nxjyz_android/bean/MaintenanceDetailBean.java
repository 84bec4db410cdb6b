/*
 * Holds the detail of one repair order as a tree of plain data classes with no logic of their own.
 * An outer envelope carries a status code, a message and a show-message flag, and wraps a DataBean
 * that describes the order. The DataBean owns a list of progress records, and each record can hold
 * one evaluation object and a list of field-change records, so the tree is four levels deep. Every
 * class gives each field a getter that returns it as stored and a setter that overwrites it, with
 * no validation, copying or cross-field checks. Numeric fields are primitives, so a field that was
 * never set reads as 0 (or false for showMsg), while String, object and list fields read as null
 * until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Outer envelope: code, msg and showMsg describe the response as a whole, and data carries the
 * order. Callers reach the order through getData(), which returns null until setData has been
 * called, so check it before going deeper.
 */
public class MaintenanceDetailBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that was set
     * to 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, false until set, and read through isShowMsg rather than a get-prefixed
     * getter.
     */
    private boolean showMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it alter this envelope's data.
     */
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

    /**
     * Fields of one repair order. Several facts come in pairs of a code and a display name
     * (repairStatus and repairStatusName, repairClassifies and repairClassifiesName). Each setter
     * updates only its own field, so changing a code does not refresh its name and the two can
     * disagree.
     */
    public static class DataBean {
        /**
         * createTime, estimatedVisitTime and workerTakeOrderTime are kept as raw Strings. Nothing
         * here parses or checks their format, so callers that compare or sort them must parse them
         * first.
         */
        private String createTime;
        private String repairStatusName;
        private String repairClassifiesName;
        private String contactName;
        private String contactPhone;
        /**
         * Primitive int, so 0 is both the default and a value a caller can set, and there is no
         * separate "not given" state.
         */
        private int emergencyLevel;
        private String estimatedVisitTime;
        private String faultDescription;
        /**
         * A single String rather than a list; this class neither splits nor checks it.
         */
        private String faultDescriptionUrl;
        /**
         * Id of the order. Each progress record below carries an id again in bxRepairId, but
         * nothing here checks that the two match.
         */
        private int id;
        /**
         * izRepairCompleted and izWorkerRepairCompleted are separate ints with no link between
         * them, so setting one leaves the other unchanged.
         */
        private int izRepairCompleted;
        private int izWorkerRepairCompleted;
        private String orderNo;
        private String remark;
        private String repairArea;
        /**
         * repairClassifies is a String code while repairStatus is an int. Neither name field
         * beside them is derived from its code.
         */
        private String repairClassifies;
        /**
         * An order-level value. Each progress record's BxRepairEvaluateVOBean has its own
         * repairEvaluate, and the two are stored independently, so updating one does not update
         * the other.
         */
        private int repairEvaluate;
        private String repairGoods;
        private int repairStatus;
        private String repairerName;
        /**
         * The id fields from ssDormitoryRoomId to xxSchoolBuildingId are primitive ints, so a
         * reference that was never set reads as 0, not null. Code that must tell "no reference"
         * from a real id has only the value 0 to go on.
         */
        private int ssDormitoryRoomId;
        private int sysDeptId;
        private int sysStaffId;
        private int type;
        private int workerSysStaffId;
        private String workerTakeOrderTime;
        private int xsStudentId;
        private int xxEstateBuildingEntranceRoomId;
        private int xxSchoolBuildingId;
        /**
         * Progress history of the order. It is null until setBxRepairProgressRecordVOList is
         * called, so iterate only after a null check. Entries stay in the order the setter
         * received them, because nothing here sorts the list.
         */
        private List<BxRepairProgressRecordVOListBean> bxRepairProgressRecordVOList;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRepairStatusName() {
            return repairStatusName;
        }

        public void setRepairStatusName(String repairStatusName) {
            this.repairStatusName = repairStatusName;
        }

        public String getRepairClassifiesName() {
            return repairClassifiesName;
        }

        public void setRepairClassifiesName(String repairClassifiesName) {
            this.repairClassifiesName = repairClassifiesName;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIzRepairCompleted() {
            return izRepairCompleted;
        }

        public void setIzRepairCompleted(int izRepairCompleted) {
            this.izRepairCompleted = izRepairCompleted;
        }

        public int getIzWorkerRepairCompleted() {
            return izWorkerRepairCompleted;
        }

        public void setIzWorkerRepairCompleted(int izWorkerRepairCompleted) {
            this.izWorkerRepairCompleted = izWorkerRepairCompleted;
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

        /**
         * Returns only the int code; the matching text comes from getRepairStatusName, which is
         * stored separately and not computed from this value.
         */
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

        public int getWorkerSysStaffId() {
            return workerSysStaffId;
        }

        public void setWorkerSysStaffId(int workerSysStaffId) {
            this.workerSysStaffId = workerSysStaffId;
        }

        public String getWorkerTakeOrderTime() {
            return workerTakeOrderTime;
        }

        public void setWorkerTakeOrderTime(String workerTakeOrderTime) {
            this.workerTakeOrderTime = workerTakeOrderTime;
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

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's list.
         */
        public List<BxRepairProgressRecordVOListBean> getBxRepairProgressRecordVOList() {
            return bxRepairProgressRecordVOList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through the getter.
         */
        public void setBxRepairProgressRecordVOList(List<BxRepairProgressRecordVOListBean> bxRepairProgressRecordVOList) {
            this.bxRepairProgressRecordVOList = bxRepairProgressRecordVOList;
        }

        /**
         * One entry in an order's progress history. Besides its scalar fields it holds at most one
         * evaluation object (bxRepairEvaluateVO) and a list of field changes
         * (bxRepairModifyRecordList). Both are null until set, so readers need a null check before
         * using either one.
         */
        public static class BxRepairProgressRecordVOListBean {

            /**
             * Null until set, and getBxRepairEvaluateVO then returns null.
             */
            private BxRepairEvaluateVOBean bxRepairEvaluateVO;
            /**
             * Repeats an order id as a plain int, with no reference to the enclosing DataBean
             * object and no check that it equals that DataBean's id.
             */
            private int bxRepairId;
            private String createTime;
            /**
             * A single String that is returned as stored; splitting it into several URLs, if
             * needed, is left to callers.
             */
            private String fileUrls;
            private int id;
            private int izPass;
            private String operatorName;
            /**
             * operatorRole and operatorRoleName, like processReviewStatus and
             * processReviewStatusName, are separate fields. No setter keeps a name in step with
             * its code.
             */
            private int operatorRole;
            private String operatorRoleName;
            /**
             * operatorSysStaffId and operatorXsStudentId are both primitive ints that read 0 when
             * unset, and nothing here limits how many of them are filled.
             */
            private int operatorSysStaffId;
            private int operatorXsStudentId;
            private String processReviewComments;
            private int processReviewStatus;
            private String processReviewStatusName;
            private String remark;
            /**
             * Kept apart from DataBean.repairStatus. The record holds its own value, and neither
             * field updates the other.
             */
            private int repairStatus;
            private int userType;
            /**
             * Field changes recorded at this progress step. The list is null until set.
             */
            private List<BxRepairModifyRecordListBean> bxRepairModifyRecordList;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProcessReviewStatusName() {
                return processReviewStatusName;
            }

            public void setProcessReviewStatusName(String processReviewStatusName) {
                this.processReviewStatusName = processReviewStatusName;
            }

            public String getOperatorRoleName() {
                return operatorRoleName;
            }

            public void setOperatorRoleName(String operatorRoleName) {
                this.operatorRoleName = operatorRoleName;
            }

            public BxRepairEvaluateVOBean getBxRepairEvaluateVO() {
                return bxRepairEvaluateVO;
            }

            public void setBxRepairEvaluateVO(BxRepairEvaluateVOBean bxRepairEvaluateVO) {
                this.bxRepairEvaluateVO = bxRepairEvaluateVO;
            }

            public int getBxRepairId() {
                return bxRepairId;
            }

            public void setBxRepairId(int bxRepairId) {
                this.bxRepairId = bxRepairId;
            }

            public String getFileUrls() {
                return fileUrls;
            }

            public void setFileUrls(String fileUrls) {
                this.fileUrls = fileUrls;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIzPass() {
                return izPass;
            }

            public void setIzPass(int izPass) {
                this.izPass = izPass;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public int getOperatorRole() {
                return operatorRole;
            }

            public void setOperatorRole(int operatorRole) {
                this.operatorRole = operatorRole;
            }

            public int getOperatorSysStaffId() {
                return operatorSysStaffId;
            }

            public void setOperatorSysStaffId(int operatorSysStaffId) {
                this.operatorSysStaffId = operatorSysStaffId;
            }

            public int getOperatorXsStudentId() {
                return operatorXsStudentId;
            }

            public void setOperatorXsStudentId(int operatorXsStudentId) {
                this.operatorXsStudentId = operatorXsStudentId;
            }

            public String getProcessReviewComments() {
                return processReviewComments;
            }

            public void setProcessReviewComments(String processReviewComments) {
                this.processReviewComments = processReviewComments;
            }

            public int getProcessReviewStatus() {
                return processReviewStatus;
            }

            public void setProcessReviewStatus(int processReviewStatus) {
                this.processReviewStatus = processReviewStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getRepairStatus() {
                return repairStatus;
            }

            public void setRepairStatus(int repairStatus) {
                this.repairStatus = repairStatus;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * Returns the stored list itself, so changes made through it affect this record.
             */
            public List<BxRepairModifyRecordListBean> getBxRepairModifyRecordList() {
                return bxRepairModifyRecordList;
            }

            public void setBxRepairModifyRecordList(List<BxRepairModifyRecordListBean> bxRepairModifyRecordList) {
                this.bxRepairModifyRecordList = bxRepairModifyRecordList;
            }

            /**
             * One changed field: fieldCode and fieldName name it, and oldValue and nowValue hold
             * its values, both as Strings whatever the field's type. For example, an int field
             * changed from 3 to 5 would arrive as "3" and "5", so numeric callers must parse them.
             */
            public static class BxRepairModifyRecordListBean {

                private int bxRepairId;
                /**
                 * Links this change to a progress record by id only. The change can also be
                 * reached as an element of that record's list, and nothing checks that the id and
                 * the list agree.
                 */
                private int bxRepairProgressRecordId;
                private String fieldCode;
                private String fieldName;
                private int id;
                /**
                 * Primitive int, 0 until set.
                 */
                private int modifyType;
                private String nowValue;
                private String oldValue;
                private String remark;

                public int getBxRepairId() {
                    return bxRepairId;
                }

                public void setBxRepairId(int bxRepairId) {
                    this.bxRepairId = bxRepairId;
                }

                public int getBxRepairProgressRecordId() {
                    return bxRepairProgressRecordId;
                }

                public void setBxRepairProgressRecordId(int bxRepairProgressRecordId) {
                    this.bxRepairProgressRecordId = bxRepairProgressRecordId;
                }

                public String getFieldCode() {
                    return fieldCode;
                }

                public void setFieldCode(String fieldCode) {
                    this.fieldCode = fieldCode;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public void setFieldName(String fieldName) {
                    this.fieldName = fieldName;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getModifyType() {
                    return modifyType;
                }

                public void setModifyType(int modifyType) {
                    this.modifyType = modifyType;
                }

                public String getNowValue() {
                    return nowValue;
                }

                public void setNowValue(String nowValue) {
                    this.nowValue = nowValue;
                }

                public String getOldValue() {
                    return oldValue;
                }

                public void setOldValue(String oldValue) {
                    this.oldValue = oldValue;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }

            /**
             * Evaluation attached to one progress record. repairCompleted is a String here while
             * DataBean.izRepairCompleted is an int, so comparing the two needs a conversion.
             * repairEvaluate and repairEvaluateName are independent fields, with the name not
             * computed from the number.
             */
            public static class BxRepairEvaluateVOBean {

                private String evaluateContent;
                /**
                 * A single String, returned exactly as stored.
                 */
                private String evaluateFileUrl;
                private int id;
                private String remark;
                private String repairCompleted;
                private int repairEvaluate;
                private String repairEvaluateName;

                public String getRepairEvaluateName() {
                    return repairEvaluateName;
                }

                public void setRepairEvaluateName(String repairEvaluateName) {
                    this.repairEvaluateName = repairEvaluateName;
                }

                public String getEvaluateContent() {
                    return evaluateContent;
                }

                public void setEvaluateContent(String evaluateContent) {
                    this.evaluateContent = evaluateContent;
                }

                public String getEvaluateFileUrl() {
                    return evaluateFileUrl;
                }

                public void setEvaluateFileUrl(String evaluateFileUrl) {
                    this.evaluateFileUrl = evaluateFileUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRepairCompleted() {
                    return repairCompleted;
                }

                public void setRepairCompleted(String repairCompleted) {
                    this.repairCompleted = repairCompleted;
                }

                public int getRepairEvaluate() {
                    return repairEvaluate;
                }

                public void setRepairEvaluate(int repairEvaluate) {
                    this.repairEvaluate = repairEvaluate;
                }
            }
        }
    }
}
