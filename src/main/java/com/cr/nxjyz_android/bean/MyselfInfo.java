/*
 * Holds a server reply that Gson maps from JSON: an envelope of code, msg, ok and showMsg around
 * one DataBean record of student profile fields. DataBean in turn carries four lists, and each
 * element of those lists is parsed into its own static nested class, so one parse call builds the
 * whole record with all its rows. Every field is a boxed type or a reference, so any key missing
 * from the JSON leaves null rather than zero or false. Nothing here validates, converts or
 * defaults values; the getters and setters only read and write the fields.
 */
package com.cr.nxjyz_android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyselfInfo {

    /**
     * Boxed Integer, so it is null when the reply has no code key; compare with equals or check
     * for null before unboxing it into an int.
     */
    private Integer code;
    /**
     * Null when the reply has no data key or sends it as JSON null, and every profile field is
     * reached through this reference, so check it before calling any DataBean getter.
     */
    private DataBean data;
    private String msg;
    /**
     * Boolean rather than boolean, like showMsg below, so isOk and isShowMsg can return null;
     * using either straight in an if condition unboxes it and throws NullPointerException when the
     * key was absent.
     */
    private Boolean ok;
    private Boolean showMsg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the DataBean held in the field, not a copy, so edits made through it change this
     * reply object.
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

    /**
     * Static, so it can be created on its own with no enclosing MyselfInfo instance.
     */
    public static class DataBean {

        private String addressMailingNotification;
        /**
         * Each id with a matching ...IdName string is stored side by side; the class keeps both
         * exactly as received and never derives one from the other, so they can disagree if set
         * separately.
         */
        private Integer admissionFacultyId;
        private String admissionFacultyIdName;
        private Integer admissionMajorId;
        private String admissionMajorIdName;
        /**
         * Status values stay raw Integers: this class gives them no names, ranges or checks, and
         * each is null when its key is absent.
         */
        private Integer approvalStatus;
        private Integer archiveStatus;

        /**
         * These accessors sit above the bigThing field; Java resolves fields regardless of
         * declaration order, so moving either one changes nothing.
         */
        public String getBigThing() {
            return bigThing;
        }

        public void setBigThing(String bigThing) {
            this.bigThing = bigThing;
        }

        private String bigThing;
        private Integer birthplaceChildId;
        private String birthplaceChildIdName;
        private Integer birthplaceId;
        private String birthplaceIdName;
        private Integer birthplaceProvinceId;
        private String birthplaceProvinceIdName;
        private Integer classId;
        private String classIdName;
        private Integer collectStatus;
        private Integer communicationStatus;
        private Integer comparisonStatus;
        private String entrySchoolPhotosUrl;
        private String ethnic;
        private String ethnicName;
        private String examineeNumber;
        private Integer facultyId;
        /**
         * The only Long in DataBean; every other id is an Integer, and a JSON number outside int
         * range in an Integer field makes the Gson parse fail, while this field takes 64-bit
         * values.
         */
        private Long id;
        private String identificationNumber;
        private Integer identityStatus;
        private String inchPhotosUrl;
        private Integer izConfirmInfo;
        private Integer izTechnicalTrainingStudent;
        /**
         * jsjJumpJson and rxdbJson are held as Strings, so the JSON must send them as string
         * values; an object or array under either key would not parse into a String, and any JSON
         * text inside is left for callers to decode.
         */
        private String jsjJumpJson;
        private Integer majorId;
        private String name;
        private Integer recheckStatus;
        private String remark;
        private String rxdbJson;
        private Integer sex;
        private String sexName;
        private String sfzghPhotosUrl;
        private String sfzrxPhotosUrl;
        private String studentPhone;
        private String studentSignatureUrl;
        private Integer studentStatus;
        private String xh;
        private Integer xsRxQualificationPlanId;
        private Integer xsStudentId;
        private Integer zbAdmissionOrderDetailsId;
        /**
         * The four list fields are public as well as having getters and setters, so code may read
         * or replace them either way; each is null, not an empty list, when its key is missing, so
         * check before iterating.
         */
        public List<FamilyMembersVOSBean> familyMembersVOS;
        public List<RewardsPunishmentsBean> rewardsPunishments;
        public List<StudyExperienceVOSBean> studyExperienceVOS;
        public List<WorkExperienceVOSBean> workExperienceVOS;

        /**
         * Like every accessor in this class, the getter returns the stored value as is with no
         * default, and the setter overwrites it without any check.
         */
        public Integer getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(Integer approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getClassIdName() {
            return classIdName;
        }

        public void setClassIdName(String classIdName) {
            this.classIdName = classIdName;
        }

        public String getAdmissionMajorIdName() {
            return admissionMajorIdName;
        }

        public void setAdmissionMajorIdName(String admissionMajorIdName) {
            this.admissionMajorIdName = admissionMajorIdName;
        }

        public String getAdmissionFacultyIdName() {
            return admissionFacultyIdName;
        }

        public void setAdmissionFacultyIdName(String admissionFacultyIdName) {
            this.admissionFacultyIdName = admissionFacultyIdName;
        }

        public String getBirthplaceChildIdName() {
            return birthplaceChildIdName;
        }

        public void setBirthplaceChildIdName(String birthplaceChildIdName) {
            this.birthplaceChildIdName = birthplaceChildIdName;
        }

        public String getBirthplaceIdName() {
            return birthplaceIdName;
        }

        public void setBirthplaceIdName(String birthplaceIdName) {
            this.birthplaceIdName = birthplaceIdName;
        }

        public String getBirthplaceProvinceIdName() {
            return birthplaceProvinceIdName;
        }

        public void setBirthplaceProvinceIdName(String birthplaceProvinceIdName) {
            this.birthplaceProvinceIdName = birthplaceProvinceIdName;
        }

        public String getEthnicName() {
            return ethnicName;
        }

        public void setEthnicName(String ethnicName) {
            this.ethnicName = ethnicName;
        }

        public String getAddressMailingNotification() {
            return addressMailingNotification;
        }

        public void setAddressMailingNotification(String addressMailingNotification) {
            this.addressMailingNotification = addressMailingNotification;
        }

        public Integer getAdmissionFacultyId() {
            return admissionFacultyId;
        }

        public void setAdmissionFacultyId(Integer admissionFacultyId) {
            this.admissionFacultyId = admissionFacultyId;
        }

        public Integer getAdmissionMajorId() {
            return admissionMajorId;
        }

        public void setAdmissionMajorId(Integer admissionMajorId) {
            this.admissionMajorId = admissionMajorId;
        }

        public Integer getArchiveStatus() {
            return archiveStatus;
        }

        public void setArchiveStatus(Integer archiveStatus) {
            this.archiveStatus = archiveStatus;
        }

        public Integer getBirthplaceChildId() {
            return birthplaceChildId;
        }

        public void setBirthplaceChildId(Integer birthplaceChildId) {
            this.birthplaceChildId = birthplaceChildId;
        }

        public Integer getBirthplaceId() {
            return birthplaceId;
        }

        public void setBirthplaceId(Integer birthplaceId) {
            this.birthplaceId = birthplaceId;
        }

        public Integer getBirthplaceProvinceId() {
            return birthplaceProvinceId;
        }

        public void setBirthplaceProvinceId(Integer birthplaceProvinceId) {
            this.birthplaceProvinceId = birthplaceProvinceId;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public Integer getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(Integer collectStatus) {
            this.collectStatus = collectStatus;
        }

        public Integer getCommunicationStatus() {
            return communicationStatus;
        }

        public void setCommunicationStatus(Integer communicationStatus) {
            this.communicationStatus = communicationStatus;
        }

        public Integer getComparisonStatus() {
            return comparisonStatus;
        }

        public void setComparisonStatus(Integer comparisonStatus) {
            this.comparisonStatus = comparisonStatus;
        }

        public String getEntrySchoolPhotosUrl() {
            return entrySchoolPhotosUrl;
        }

        public void setEntrySchoolPhotosUrl(String entrySchoolPhotosUrl) {
            this.entrySchoolPhotosUrl = entrySchoolPhotosUrl;
        }

        public String getEthnic() {
            return ethnic;
        }

        public void setEthnic(String ethnic) {
            this.ethnic = ethnic;
        }

        public String getExamineeNumber() {
            return examineeNumber;
        }

        public void setExamineeNumber(String examineeNumber) {
            this.examineeNumber = examineeNumber;
        }

        public Integer getFacultyId() {
            return facultyId;
        }

        public void setFacultyId(Integer facultyId) {
            this.facultyId = facultyId;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public Integer getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(Integer identityStatus) {
            this.identityStatus = identityStatus;
        }

        public String getInchPhotosUrl() {
            return inchPhotosUrl;
        }

        public void setInchPhotosUrl(String inchPhotosUrl) {
            this.inchPhotosUrl = inchPhotosUrl;
        }

        public Integer getIzConfirmInfo() {
            return izConfirmInfo;
        }

        public void setIzConfirmInfo(Integer izConfirmInfo) {
            this.izConfirmInfo = izConfirmInfo;
        }

        public Integer getIzTechnicalTrainingStudent() {
            return izTechnicalTrainingStudent;
        }

        public void setIzTechnicalTrainingStudent(Integer izTechnicalTrainingStudent) {
            this.izTechnicalTrainingStudent = izTechnicalTrainingStudent;
        }

        public String getJsjJumpJson() {
            return jsjJumpJson;
        }

        public void setJsjJumpJson(String jsjJumpJson) {
            this.jsjJumpJson = jsjJumpJson;
        }

        public Integer getMajorId() {
            return majorId;
        }

        public void setMajorId(Integer majorId) {
            this.majorId = majorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getRecheckStatus() {
            return recheckStatus;
        }

        public void setRecheckStatus(Integer recheckStatus) {
            this.recheckStatus = recheckStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRxdbJson() {
            return rxdbJson;
        }

        public void setRxdbJson(String rxdbJson) {
            this.rxdbJson = rxdbJson;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public String getSfzghPhotosUrl() {
            return sfzghPhotosUrl;
        }

        public void setSfzghPhotosUrl(String sfzghPhotosUrl) {
            this.sfzghPhotosUrl = sfzghPhotosUrl;
        }

        public String getSfzrxPhotosUrl() {
            return sfzrxPhotosUrl;
        }

        public void setSfzrxPhotosUrl(String sfzrxPhotosUrl) {
            this.sfzrxPhotosUrl = sfzrxPhotosUrl;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public String getStudentSignatureUrl() {
            return studentSignatureUrl;
        }

        public void setStudentSignatureUrl(String studentSignatureUrl) {
            this.studentSignatureUrl = studentSignatureUrl;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public Integer getXsRxQualificationPlanId() {
            return xsRxQualificationPlanId;
        }

        public void setXsRxQualificationPlanId(Integer xsRxQualificationPlanId) {
            this.xsRxQualificationPlanId = xsRxQualificationPlanId;
        }

        public Integer getXsStudentId() {
            return xsStudentId;
        }

        public void setXsStudentId(Integer xsStudentId) {
            this.xsStudentId = xsStudentId;
        }

        public Integer getZbAdmissionOrderDetailsId() {
            return zbAdmissionOrderDetailsId;
        }

        public void setZbAdmissionOrderDetailsId(Integer zbAdmissionOrderDetailsId) {
            this.zbAdmissionOrderDetailsId = zbAdmissionOrderDetailsId;
        }

        /**
         * Returns the list object held in the field, so adding or removing rows through it changes
         * the record itself.
         */
        public List<FamilyMembersVOSBean> getFamilyMembersVOS() {
            return familyMembersVOS;
        }

        public void setFamilyMembersVOS(List<FamilyMembersVOSBean> familyMembersVOS) {
            this.familyMembersVOS = familyMembersVOS;
        }

        public List<RewardsPunishmentsBean> getRewardsPunishments() {
            return rewardsPunishments;
        }

        public void setRewardsPunishments(List<RewardsPunishmentsBean> rewardsPunishments) {
            this.rewardsPunishments = rewardsPunishments;
        }

        public List<StudyExperienceVOSBean> getStudyExperienceVOS() {
            return studyExperienceVOS;
        }

        public void setStudyExperienceVOS(List<StudyExperienceVOSBean> studyExperienceVOS) {
            this.studyExperienceVOS = studyExperienceVOS;
        }

        public List<WorkExperienceVOSBean> getWorkExperienceVOS() {
            return workExperienceVOS;
        }

        public void setWorkExperienceVOS(List<WorkExperienceVOSBean> workExperienceVOS) {
            this.workExperienceVOS = workExperienceVOS;
        }

        /**
         * One element of familyMembersVOS; Gson matches each JSON object in that array to these
         * fields by name, with id as the one renamed key.
         */
        public static class FamilyMembersVOSBean {

            private String cyxm;
            private String dh;
            private String gxm;
            private String gxmName;
            /**
             * Maps the JSON key id onto idX, so Java code calls getIdX while the JSON still uses
             * id; renaming the Java field leaves the key unchanged, but dropping the annotation
             * would make Gson look for a key named idX instead.
             */
            @SerializedName("id")
            private Integer idX;
            private String jobName;
            private String jtzz;
            private Integer studentId;

            public String getGxmName() {
                return gxmName;
            }

            public void setGxmName(String gxmName) {
                this.gxmName = gxmName;
            }

            public String getCyxm() {
                return cyxm;
            }

            public void setCyxm(String cyxm) {
                this.cyxm = cyxm;
            }

            public String getDh() {
                return dh;
            }

            public void setDh(String dh) {
                this.dh = dh;
            }

            public String getGxm() {
                return gxm;
            }

            public void setGxm(String gxm) {
                this.gxm = gxm;
            }

            public Integer getIdX() {
                return idX;
            }

            public void setIdX(Integer idX) {
                this.idX = idX;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getJtzz() {
                return jtzz;
            }

            public void setJtzz(String jtzz) {
                this.jtzz = jtzz;
            }

            public Integer getStudentId() {
                return studentId;
            }

            public void setStudentId(Integer studentId) {
                this.studentId = studentId;
            }
        }

        public static class RewardsPunishmentsBean {

            private String deptPunishmentsInfo;
            @SerializedName("id")
            private Integer idX;
            /**
             * remarkX reads the key remark, the same key DataBean reads into its own remark field,
             * but at this row's nesting level.
             */
            @SerializedName("remark")
            private String remarkX;
            /**
             * A String here, unlike DataBean's rewardsPunishments, which is a list of these rows;
             * both use the key rewardsPunishments at different nesting levels.
             */
            private String rewardsPunishments;
            /**
             * Kept as the raw string from the JSON; no date parsing or format check happens here,
             * so comparing times needs parsing first.
             */
            private String time;
            private Integer updateNum;
            /**
             * The value arrives under getXsStudentIdX even though its JSON key matches DataBean's
             * xsStudentId.
             */
            @SerializedName("xsStudentId")
            private Integer xsStudentIdX;

            public String getDeptPunishmentsInfo() {
                return deptPunishmentsInfo;
            }

            public void setDeptPunishmentsInfo(String deptPunishmentsInfo) {
                this.deptPunishmentsInfo = deptPunishmentsInfo;
            }

            public Integer getIdX() {
                return idX;
            }

            public void setIdX(Integer idX) {
                this.idX = idX;
            }

            public String getRemarkX() {
                return remarkX;
            }

            public void setRemarkX(String remarkX) {
                this.remarkX = remarkX;
            }

            public String getRewardsPunishments() {
                return rewardsPunishments;
            }

            public void setRewardsPunishments(String rewardsPunishments) {
                this.rewardsPunishments = rewardsPunishments;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public Integer getUpdateNum() {
                return updateNum;
            }

            public void setUpdateNum(Integer updateNum) {
                this.updateNum = updateNum;
            }

            public Integer getXsStudentIdX() {
                return xsStudentIdX;
            }

            public void setXsStudentIdX(Integer xsStudentIdX) {
                this.xsStudentIdX = xsStudentIdX;
            }
        }

        /**
         * Same fields, types and JSON keys as WorkExperienceVOSBean, so one JSON row parses into
         * either; which class a row becomes depends only on the DataBean key its list sits under.
         */
        public static class StudyExperienceVOSBean {

            private String gzdw;
            /**
             * Same rename as the other row classes: the key id fills idX.
             */
            @SerializedName("id")
            private Integer idX;
            private String rewardsPunishments;
            private Integer studentId;
            private Integer type;
            /**
             * xxqsrq and xxzzrq are plain strings with no parsing here, so any date comparison or
             * ordering must parse them first.
             */
            private String xxqsrq;
            private String xxzzrq;
            private String zw;

            public String getGzdw() {
                return gzdw;
            }

            public void setGzdw(String gzdw) {
                this.gzdw = gzdw;
            }

            public Integer getIdX() {
                return idX;
            }

            public void setIdX(Integer idX) {
                this.idX = idX;
            }

            public String getRewardsPunishments() {
                return rewardsPunishments;
            }

            public void setRewardsPunishments(String rewardsPunishments) {
                this.rewardsPunishments = rewardsPunishments;
            }

            public Integer getStudentId() {
                return studentId;
            }

            public void setStudentId(Integer studentId) {
                this.studentId = studentId;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getXxqsrq() {
                return xxqsrq;
            }

            public void setXxqsrq(String xxqsrq) {
                this.xxqsrq = xxqsrq;
            }

            public String getXxzzrq() {
                return xxzzrq;
            }

            public void setXxzzrq(String xxzzrq) {
                this.xxzzrq = xxzzrq;
            }

            public String getZw() {
                return zw;
            }

            public void setZw(String zw) {
                this.zw = zw;
            }
        }

        /**
         * Element type of workExperienceVOS; the two experience classes share no supertype, so
         * edits here do not carry over to StudyExperienceVOSBean.
         */
        public static class WorkExperienceVOSBean {

            private String gzdw;
            /**
             * The key id fills idX here too, so a row's id is read through getIdX.
             */
            @SerializedName("id")
            private Integer idX;
            private String rewardsPunishments;
            private Integer studentId;
            private Integer type;
            private String xxqsrq;
            private String xxzzrq;
            private String zw;

            public String getGzdw() {
                return gzdw;
            }

            public void setGzdw(String gzdw) {
                this.gzdw = gzdw;
            }

            public Integer getIdX() {
                return idX;
            }

            public void setIdX(Integer idX) {
                this.idX = idX;
            }

            public String getRewardsPunishments() {
                return rewardsPunishments;
            }

            public void setRewardsPunishments(String rewardsPunishments) {
                this.rewardsPunishments = rewardsPunishments;
            }

            public Integer getStudentId() {
                return studentId;
            }

            public void setStudentId(Integer studentId) {
                this.studentId = studentId;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getXxqsrq() {
                return xxqsrq;
            }

            public void setXxqsrq(String xxqsrq) {
                this.xxqsrq = xxqsrq;
            }

            public String getXxzzrq() {
                return xxzzrq;
            }

            public void setXxzzrq(String xxzzrq) {
                this.xxzzrq = xxzzrq;
            }

            public String getZw() {
                return zw;
            }

            public void setZw(String zw) {
                this.zw = zw;
            }
        }
    }
}
