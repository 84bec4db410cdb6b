/*
 * Holds a result envelope with code, msg, ok and showMsg values plus a DataBean payload of credit,
 * needMinute, signStatus and studyStatus and a list of study record entries. Almost every field is
 * a boxed type, so an unset value reads null rather than 0 or false. Unboxing such a value, as in
 * if (bean.isOk()), throws NullPointerException. The nested classes are static, so each can be
 * built on its own. Lists are shared by reference and never copied.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

public class StudyDayBean {

    /**
     * code is an Integer, so == compares references. For a value such as 200, which lies outside
     * the cached range of -128 to 127, two separately boxed copies can compare unequal, so use
     * equals or intValue instead.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * isOk and isShowMsg return the wrapper itself. Boolean.TRUE.equals(bean.isOk()) is false when
     * the value is null, whereas a bare if (bean.isOk()) throws.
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
     * Static nested, so it can be created without a StudyDayBean.
     */
    public static class DataBean {

        private Integer credit;
        /**
         * credit and needMinute are stored with no range check or unit conversion and are null
         * when absent.
         */
        private Integer needMinute;
        private Integer signStatus;
        private Integer studyStatus;
        /**
         * Returned by reference and null until set, so check it before iterating.
         */
        private List<StudyRecordsBean> studyRecords;

        public Integer getCredit() {
            return credit;
        }

        public void setCredit(Integer credit) {
            this.credit = credit;
        }

        public Integer getNeedMinute() {
            return needMinute;
        }

        public void setNeedMinute(Integer needMinute) {
            this.needMinute = needMinute;
        }

        public Integer getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(Integer signStatus) {
            this.signStatus = signStatus;
        }

        public Integer getStudyStatus() {
            return studyStatus;
        }

        public void setStudyStatus(Integer studyStatus) {
            this.studyStatus = studyStatus;
        }

        public List<StudyRecordsBean> getStudyRecords() {
            return studyRecords;
        }

        public void setStudyRecords(List<StudyRecordsBean> studyRecords) {
            this.studyRecords = studyRecords;
        }

        public static class StudyRecordsBean {

            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            /**
             * A separate field from DataBean's credit; nothing here adds record credits into that
             * total.
             */
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            private Integer firstSectionType;
            private String firstStudyTime;
            /**
             * A primitive long, unlike packId below, so a record without an id reads 0 while a
             * missing packId reads null. Code that needs to detect absence must test the two
             * differently.
             */
            private long id;
            private Integer informationType;
            private String name;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            /**
             * No bounds are enforced, so any Integer, including null or a negative number, is kept
             * exactly as given.
             */
            private Integer videoProgress;
            /**
             * Null until set, and shared with whoever passed it in.
             */
            private List<String> tags;
            private Long packId;

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
            }

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
            }

            public Integer getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(Integer browseSum) {
                this.browseSum = browseSum;
            }

            public Integer getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(Integer courseNum) {
                this.courseNum = courseNum;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public Integer getCredit() {
                return credit;
            }

            public void setCredit(Integer credit) {
                this.credit = credit;
            }

            public Integer getExamStudyStatus() {
                return examStudyStatus;
            }

            public void setExamStudyStatus(Integer examStudyStatus) {
                this.examStudyStatus = examStudyStatus;
            }

            public Integer getFinishSum() {
                return finishSum;
            }

            public void setFinishSum(Integer finishSum) {
                this.finishSum = finishSum;
            }

            public String getFirstSectionName() {
                return firstSectionName;
            }

            public void setFirstSectionName(String firstSectionName) {
                this.firstSectionName = firstSectionName;
            }

            public Integer getFirstSectionType() {
                return firstSectionType;
            }

            public void setFirstSectionType(Integer firstSectionType) {
                this.firstSectionType = firstSectionType;
            }

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public Integer getInformationType() {
                return informationType;
            }

            public void setInformationType(Integer informationType) {
                this.informationType = informationType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProgramaName() {
                return programaName;
            }

            public void setProgramaName(String programaName) {
                this.programaName = programaName;
            }

            public Integer getRecommend() {
                return recommend;
            }

            public void setRecommend(Integer recommend) {
                this.recommend = recommend;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public Integer getStudyType() {
                return studyType;
            }

            public void setStudyType(Integer studyType) {
                this.studyType = studyType;
            }

            public Integer getVideoProgress() {
                return videoProgress;
            }

            public void setVideoProgress(Integer videoProgress) {
                this.videoProgress = videoProgress;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }
    }
}
