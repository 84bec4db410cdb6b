/*
 * Models a paged result as four nested levels: an envelope holds a DataBean page, the page holds a
 * list of RecordsBean, each record holds a list of BxRepairProgressRecordVOListBean, and each
 * progress entry holds one BxRepairEvaluateVOBean and a list of BxRepairModifyRecordListBean. Data
 * is only read by walking down through getters, and any list or nested bean may be null until its
 * setter runs. Every list setter keeps the reference it is given, and every getter returns that
 * same object, so changes to a returned list show up in the bean. Nothing here computes, validates
 * or cross-checks values between levels.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Created through the implicit no-argument constructor; until setters run, data and msg are null,
 * showMsg is false and code is 0.
 */
public class QueryMyRepairBean {

    private DataBean data;
    /**
     * Typed String here, so it can hold only text or null.
     */
    private String msg;
    private boolean showMsg;
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested page holder; none of its paging fields is derived from another.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are set independently; for example total 25 with size 10
         * suggests 3 pages, but pages stays at whatever value was set, including 0 if never set.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * Null until setRecords runs; an empty list and a null list are distinct states that
         * callers must handle separately.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this page.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One record of the page; all of its fields are independent and default to 0, null or
         * empty only by Java rules.
         */
        public static class RecordsBean {

            private String contactName;
            /**
             * Kept as a String, which preserves leading zeros and symbols that a numeric type
             * would drop.
             */
            private String contactPhone;
            private int emergencyLevel;
            /**
             * estimatedVisitTime, createTime and workerTakeOrderTime are unparsed Strings, so
             * comparing them as text is not a time comparison unless they share one fixed-width
             * format.
             */
            private String estimatedVisitTime;
            private String createTime;
            private String faultDescription;
            private String faultDescriptionUrl;
            /**
             * Boxed Long, unlike the int ids elsewhere, so it reads null when unset; comparing two
             * ids with == compares references, so use equals, and unboxing null throws
             * NullPointerException.
             */
            private Long id;
            /**
             * izRepairCompleted and izWorkerRepairCompleted are separate ints; setting one does
             * not change the other, and neither is limited to 0 or 1.
             */
            private int izRepairCompleted;
            private int izWorkerRepairCompleted;
            private String orderNo;
            private String remark;
            private String repairArea;
            private String repairClassifies;
            /**
             * This repairEvaluate is separate from the one in BxRepairEvaluateVOBean; setting
             * either leaves the other unchanged.
             */
            private int repairEvaluate;
            private String repairGoods;
            /**
             * This repairStatus is not linked to the repairStatus held in each progress entry, so
             * the two can differ.
             */
            private int repairStatus;
            private String repairerName;
            /**
             * The int ids from here on read 0 when unset, so 0 cannot be told apart from a missing
             * id.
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
             * Null until set; the getter returns the stored list object directly.
             */
            private List<BxRepairProgressRecordVOListBean> bxRepairProgressRecordVOList;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            /**
             * Returns the stored Long reference, which may be null; check it before unboxing.
             */
            public  Long getId() {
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

            public List<BxRepairProgressRecordVOListBean> getBxRepairProgressRecordVOList() {
                return bxRepairProgressRecordVOList;
            }

            public void setBxRepairProgressRecordVOList(List<BxRepairProgressRecordVOListBean> bxRepairProgressRecordVOList) {
                this.bxRepairProgressRecordVOList = bxRepairProgressRecordVOList;
            }

            /**
             * One progress entry of a record; it refers back to its record by the int bxRepairId
             * value, not by an object reference.
             */
            public static class BxRepairProgressRecordVOListBean {

                /**
                 * May be null; a caller must check before reading the evaluation fields.
                 */
                private BxRepairEvaluateVOBean bxRepairEvaluateVO;
                /**
                 * An int, while RecordsBean.id is a Long; a value above Integer.MAX_VALUE fits the
                 * record id but not this field, and linking the two means comparing a long against
                 * an int.
                 */
                private int bxRepairId;
                /**
                 * All file references are kept in one String; this class does no splitting.
                 */
                private String fileUrls;
                private int id;
                private String operatorName;
                /**
                 * operatorRole, operatorSysStaffId and operatorXsStudentId are independent, and
                 * both id fields can be non-zero at once since nothing restricts them.
                 */
                private int operatorRole;
                private int operatorSysStaffId;
                private int operatorXsStudentId;
                private String processReviewComments;
                /**
                 * processReviewStatus and processReviewComments are set separately and are not
                 * checked against each other.
                 */
                private int processReviewStatus;
                private String remark;
                private int repairStatus;
                private int userType;
                /**
                 * Null until set; the getter returns the same list that was passed to the setter.
                 */
                private List<BxRepairModifyRecordListBean> bxRepairModifyRecordList;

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

                public List<BxRepairModifyRecordListBean> getBxRepairModifyRecordList() {
                    return bxRepairModifyRecordList;
                }

                public void setBxRepairModifyRecordList(List<BxRepairModifyRecordListBean> bxRepairModifyRecordList) {
                    this.bxRepairModifyRecordList = bxRepairModifyRecordList;
                }

                /**
                 * Static nested evaluation holder; none of its values depend on the others.
                 */
                public static class BxRepairEvaluateVOBean {

                    private String evaluateContent;
                    private String evaluateFileUrl;
                    private int id;
                    private String remark;
                    /**
                     * Typed String, unlike the int completion fields of RecordsBean, so compare it
                     * as text, not as a number.
                     */
                    private String repairCompleted;
                    private int repairEvaluate;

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

                /**
                 * One changed field of a progress entry, keeping fieldCode and fieldName together
                 * with the old and new values as Strings.
                 */
                public static class BxRepairModifyRecordListBean {

                    private int bxRepairId;
                    /**
                     * Links to its progress entry and repair only by stored int values; nothing
                     * checks that they match the enclosing objects.
                     */
                    private int bxRepairProgressRecordId;
                    private String fieldCode;
                    private String fieldName;
                    private int id;
                    /**
                     * Plain int with no check on which values are allowed.
                     */
                    private int modifyType;
                    /**
                     * nowValue and oldValue are Strings whatever the type of the changed field; a
                     * caller must parse them to get numbers or times.
                     */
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
            }
        }
    }
}
