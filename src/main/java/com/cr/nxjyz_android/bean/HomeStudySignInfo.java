/*
 * Holds a study check-in response as a tree of plain mutable holders. An outer envelope carries
 * code, msg, ok and showMsg around a DataBean payload. That payload has monthly study and grade
 * figures plus three lists of nested beans for medals, recommended articles and calendar days, and
 * each article may carry one further StudyRecordVoBean. No method computes anything: each getter
 * returns the stored field and each setter overwrites it, so the object graph is shared by
 * reference with whoever builds or reads it. Almost every number is a boxed Integer, Long or
 * Boolean, so most values may be null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * @Description: 学习打卡接口数据bean
 */
public class HomeStudySignInfo {


    /**
     * Boxed, so an unset response code reads as null. Comparing two Integer codes with == compares
     * references, and unboxing a null code into an int throws NullPointerException, so equals or a
     * null check is the dependable test.
     */
    private Integer code;
    /**
     * The fully qualified type is the same nested DataBean declared below. The payload stays null
     * until setData is called, so readers must check it before calling any of its getters.
     */
    private com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean data;
    private String msg;
    /**
     * ok and showMsg are Boolean rather than boolean, so each has three states: true, false, or
     * null when never set.
     */
    private Boolean ok;
    private Boolean showMsg;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every other holder of this envelope.
     */
    public com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean getData() {
        return data;
    }

    public void setData(com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean data) {
        this.data = data;
    }

    /**
     * Returns the boxed code unchanged, null included; no default value is substituted.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the message exactly as set, which may be null or empty; the bean does not trim or
     * validate it.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the wrapper Boolean despite the is- prefix. Using the result directly in an if
     * condition auto-unboxes it and throws NullPointerException when ok was never set, so
     * Boolean.TRUE.equals(isOk()) is the null-tolerant form.
     */
    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    /**
     * Same rule as isOk: the result is a Boolean that may be null, so unboxing it unchecked can
     * throw.
     */
    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Payload of the check-in response. As a static nested class it can be created without an
     * enclosing HomeStudySignInfo and holds no reference to one.
     */
    public static class DataBean {
        /**
         * continueStudyDay and continueDay are two separate counters with their own setters;
         * nothing here keeps them in step or derives one from the other.
         */
        private Integer continueStudyDay;
        private Integer continueDay;
        /**
         * Stored as a whole Integer with no scaling or range check, so a value such as 75 is kept
         * exactly as given; any bounds are the reader's concern.
         */
        private Integer currentMonthCompleteProgress;
        private Integer currentMonthCredit;
        private Integer currentMonthLearnedMinute;
        private Integer currentMonthSignInNum;
        private String grade;
        private String gradeIcon;
        /**
         * izQualify and izSignIn are Integer values rather than Boolean. The bean gives no meaning
         * to particular values and passes through whatever was set, null included.
         */
        private Integer izQualify;
        private Integer izSignIn;
        private String nextGrade;
        /**
         * None of the credit and grade figures is derived from another here. upGradePercentage,
         * nextGradeNeedCredit, targetCredit and currentMonthCredit are each stored and returned as
         * set, so they agree only if the supplier made them agree.
         */
        private Integer nextGradeNeedCredit;
        private String signTip;
        private Integer targetCredit;
        private Integer upGradePercentage;
        /**
         * Each of the three lists may be null rather than empty when never set, so iteration needs
         * a null check first. The fully qualified element types are the same nested classes that
         * the accessors below name as DataBean.X.
         */
        private List<com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.MedalIconListBean> medalIconList;
        private List<com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.ProgramaArticleVOSBean> programaArticleVOS;
        private List<com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.StudyCalendarInfosBean> studyCalendarInfos;

        public Integer getContinueStudyDay() {
            return continueStudyDay;
        }

        public void setContinueStudyDay(Integer continueStudyDay) {
            this.continueStudyDay = continueStudyDay;
        }

        public Integer getContinueDay() {
            return continueDay;
        }

        public void setContinueDay(Integer continueDay) {
            this.continueDay = continueDay;
        }

        public Integer getCurrentMonthCompleteProgress() {
            return currentMonthCompleteProgress;
        }

        public void setCurrentMonthCompleteProgress(Integer currentMonthCompleteProgress) {
            this.currentMonthCompleteProgress = currentMonthCompleteProgress;
        }

        public Integer getCurrentMonthCredit() {
            return currentMonthCredit;
        }

        public void setCurrentMonthCredit(Integer currentMonthCredit) {
            this.currentMonthCredit = currentMonthCredit;
        }

        public Integer getCurrentMonthLearnedMinute() {
            return currentMonthLearnedMinute;
        }

        public void setCurrentMonthLearnedMinute(Integer currentMonthLearnedMinute) {
            this.currentMonthLearnedMinute = currentMonthLearnedMinute;
        }

        public Integer getCurrentMonthSignInNum() {
            return currentMonthSignInNum;
        }

        public void setCurrentMonthSignInNum(Integer currentMonthSignInNum) {
            this.currentMonthSignInNum = currentMonthSignInNum;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeIcon() {
            return gradeIcon;
        }

        public void setGradeIcon(String gradeIcon) {
            this.gradeIcon = gradeIcon;
        }

        public Integer getIzQualify() {
            return izQualify;
        }

        public void setIzQualify(Integer izQualify) {
            this.izQualify = izQualify;
        }

        public Integer getIzSignIn() {
            return izSignIn;
        }

        public void setIzSignIn(Integer izSignIn) {
            this.izSignIn = izSignIn;
        }

        public String getNextGrade() {
            return nextGrade;
        }

        public void setNextGrade(String nextGrade) {
            this.nextGrade = nextGrade;
        }

        public Integer getNextGradeNeedCredit() {
            return nextGradeNeedCredit;
        }

        public void setNextGradeNeedCredit(Integer nextGradeNeedCredit) {
            this.nextGradeNeedCredit = nextGradeNeedCredit;
        }

        public String getSignTip() {
            return signTip;
        }

        public void setSignTip(String signTip) {
            this.signTip = signTip;
        }

        public Integer getTargetCredit() {
            return targetCredit;
        }

        public void setTargetCredit(Integer targetCredit) {
            this.targetCredit = targetCredit;
        }

        public Integer getUpGradePercentage() {
            return upGradePercentage;
        }

        public void setUpGradePercentage(Integer upGradePercentage) {
            this.upGradePercentage = upGradePercentage;
        }

        /**
         * Hands back the same List instance held in the field, so adding or removing elements
         * through the result changes this bean.
         */
        public List<DataBean.MedalIconListBean> getMedalIconList() {
            return medalIconList;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes to that list also
         * show up here.
         */
        public void setMedalIconList(List<DataBean.MedalIconListBean> medalIconList) {
            this.medalIconList = medalIconList;
        }

        /**
         * Returns the live article list; an entry changed through it changes the entry seen by
         * every other reader.
         */
        public List<DataBean.ProgramaArticleVOSBean> getProgramaArticleVOS() {
            return programaArticleVOS;
        }

        public void setProgramaArticleVOS(List<DataBean.ProgramaArticleVOSBean> programaArticleVOS) {
            this.programaArticleVOS = programaArticleVOS;
        }

        /**
         * Entries come back in the order they were stored. The bean neither sorts them by date nor
         * removes repeated days.
         */
        public List<DataBean.StudyCalendarInfosBean> getStudyCalendarInfos() {
            return studyCalendarInfos;
        }

        public void setStudyCalendarInfos(List<DataBean.StudyCalendarInfosBean> studyCalendarInfos) {
            this.studyCalendarInfos = studyCalendarInfos;
        }

        /**
         * 勋章icon
         */
        public static class MedalIconListBean {

            /**
             * Medal fields are independent values with no validation. obtainDate stays a String,
             * so parsing and formatting a date are left to whoever reads it.
             */
            private String details;
            private Integer grade;
            private String icon;
            private Integer id;
            private String motivateInfo;
            private String name;
            private String obtainDate;
            private Integer obtainPeopleNum;
            private Integer progress;
            /**
             * smallTypeId is the only primitive among the medal fields. It therefore reads as 0
             * when never set, while the neighbouring Integer ids read as null in the same
             * situation.
             */
            private long smallTypeId;
            private Integer status;
            private Integer typeId;

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public Integer getGrade() {
                return grade;
            }

            public void setGrade(Integer grade) {
                this.grade = grade;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getMotivateInfo() {
                return motivateInfo;
            }

            public void setMotivateInfo(String motivateInfo) {
                this.motivateInfo = motivateInfo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getObtainDate() {
                return obtainDate;
            }

            public void setObtainDate(String obtainDate) {
                this.obtainDate = obtainDate;
            }

            public Integer getObtainPeopleNum() {
                return obtainPeopleNum;
            }

            public void setObtainPeopleNum(Integer obtainPeopleNum) {
                this.obtainPeopleNum = obtainPeopleNum;
            }

            public Integer getProgress() {
                return progress;
            }

            public void setProgress(Integer progress) {
                this.progress = progress;
            }

            /**
             * Returns a primitive long, so a value that was never set cannot be told apart from an
             * explicit 0.
             */
            public long getSmallTypeId() {
                return smallTypeId;
            }

            public void setSmallTypeId(long smallTypeId) {
                this.smallTypeId = smallTypeId;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getTypeId() {
                return typeId;
            }

            public void setTypeId(Integer typeId) {
                this.typeId = typeId;
            }
        }

        /**
         * 推荐内容
         */
        public static class ProgramaArticleVOSBean {

            /**
             * articleId is a String, while every other identifier in this class (attachmentId,
             * coverId, programaId, tagId, topId, packId) is numeric. It must be compared with
             * equals, and numeric comparison needs parsing first.
             */
            private String articleId;
            private Integer attachmentId;
            private String author;
            /**
             * browseSum, collectSum, commentSum and likeSum have no increment methods. To change a
             * count, read it, handle a possible null, and set the new value back.
             */
            private Integer browseSum;
            private Integer collectSum;
            private Integer commentSum;
            private String content;
            private Integer coverId;
            private String coverUrl;
            private String createDate;
            private String createTime;
            private Integer currentWeekStudySum;
            private Integer duration;
            private Integer experienceSum;
            private String introduction;
            /**
             * isAppCollect and isAppLike are Integer values, while izComplement just below is
             * Boolean. All three can be null, and only the Boolean one is exposed through an is-
             * accessor.
             */
            private Integer isAppCollect;
            private Integer isAppLike;
            private Boolean izComplement;
            private Integer izRecommend;
            private Integer likeSum;
            private String name;
            private Integer programaId;
            private String programaName;
            private String resourceUrl;
            private String source;
            private Integer studyPeopleSum;
            private Integer studyProgress;
            /**
             * Holds at most one study record per article, and null means none was set. The type is
             * the StudyRecordVoBean nested inside this class.
             */
            private com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.ProgramaArticleVOSBean.StudyRecordVoBean studyRecordVo;
            private String tagDetail;
            private Integer tagId;
            private String tagName;
            private Integer topId;
            private String topUrl;
            private Integer type;
            /**
             * packId is the only Long field here. Its accessors come first, but member order has
             * no effect on behaviour.
             */
            private Long packId;

            /**
             * Boxed Long, so a missing pack id reads as null. == on two Long objects compares
             * references outside the small cached range of -128 to 127, so equals is the
             * dependable test.
             */
            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public Integer getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(Integer attachmentId) {
                this.attachmentId = attachmentId;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public Integer getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(Integer browseSum) {
                this.browseSum = browseSum;
            }

            public Integer getCollectSum() {
                return collectSum;
            }

            public void setCollectSum(Integer collectSum) {
                this.collectSum = collectSum;
            }

            public Integer getCommentSum() {
                return commentSum;
            }

            public void setCommentSum(Integer commentSum) {
                this.commentSum = commentSum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getCoverId() {
                return coverId;
            }

            public void setCoverId(Integer coverId) {
                this.coverId = coverId;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getCurrentWeekStudySum() {
                return currentWeekStudySum;
            }

            public void setCurrentWeekStudySum(Integer currentWeekStudySum) {
                this.currentWeekStudySum = currentWeekStudySum;
            }

            public Integer getDuration() {
                return duration;
            }

            public void setDuration(Integer duration) {
                this.duration = duration;
            }

            public Integer getExperienceSum() {
                return experienceSum;
            }

            public void setExperienceSum(Integer experienceSum) {
                this.experienceSum = experienceSum;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public Integer getIsAppCollect() {
                return isAppCollect;
            }

            public void setIsAppCollect(Integer isAppCollect) {
                this.isAppCollect = isAppCollect;
            }

            public Integer getIsAppLike() {
                return isAppLike;
            }

            public void setIsAppLike(Integer isAppLike) {
                this.isAppLike = isAppLike;
            }

            /**
             * Returns a Boolean that may be null, so it needs the same null-tolerant check as isOk
             * before use in a condition.
             */
            public Boolean isIzComplement() {
                return izComplement;
            }

            public void setIzComplement(Boolean izComplement) {
                this.izComplement = izComplement;
            }

            public Integer getIzRecommend() {
                return izRecommend;
            }

            public void setIzRecommend(Integer izRecommend) {
                this.izRecommend = izRecommend;
            }

            public Integer getLikeSum() {
                return likeSum;
            }

            public void setLikeSum(Integer likeSum) {
                this.likeSum = likeSum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getProgramaId() {
                return programaId;
            }

            public void setProgramaId(Integer programaId) {
                this.programaId = programaId;
            }

            public String getProgramaName() {
                return programaName;
            }

            public void setProgramaName(String programaName) {
                this.programaName = programaName;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public Integer getStudyPeopleSum() {
                return studyPeopleSum;
            }

            public void setStudyPeopleSum(Integer studyPeopleSum) {
                this.studyPeopleSum = studyPeopleSum;
            }

            public Integer getStudyProgress() {
                return studyProgress;
            }

            public void setStudyProgress(Integer studyProgress) {
                this.studyProgress = studyProgress;
            }

            /**
             * Returns the nested record by reference, so edits made through it change this
             * article's record.
             */
            public com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.ProgramaArticleVOSBean.StudyRecordVoBean getStudyRecordVo() {
                return studyRecordVo;
            }

            public void setStudyRecordVo(com.cr.nxjyz_android.bean.HomeStudySignInfo.DataBean.ProgramaArticleVOSBean.StudyRecordVoBean studyRecordVo) {
                this.studyRecordVo = studyRecordVo;
            }

            public String getTagDetail() {
                return tagDetail;
            }

            public void setTagDetail(String tagDetail) {
                this.tagDetail = tagDetail;
            }

            public Integer getTagId() {
                return tagId;
            }

            public void setTagId(Integer tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public Integer getTopId() {
                return topId;
            }

            public void setTopId(Integer topId) {
                this.topId = topId;
            }

            public String getTopUrl() {
                return topUrl;
            }

            public void setTopUrl(String topUrl) {
                this.topUrl = topUrl;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            /**
             * Static nested holder for an article's study record. Like the other beans here it
             * only stores values and performs no checks.
             */
            public static class StudyRecordVoBean {

                /**
                 * attachmentComplete and sectionComplete are Strings, not numbers or booleans, and
                 * the bean does not parse or validate their content.
                 */
                private String attachmentComplete;
                private Integer attachmentId;
                private String coverUrl;
                /**
                 * exitProgress and maxProgress are stored separately. Nothing enforces that one
                 * stays within the other, so readers should not assume any ordering between them.
                 */
                private Integer exitProgress;
                private String exitTime;
                private Integer maxProgress;
                private String name;
                /**
                 * objectId, objectType, parentId and resourceType are independent boxed values.
                 * None is checked against another, and each may be null.
                 */
                private Integer objectId;
                private Integer objectType;
                private Integer parentId;
                private String parentName;
                private Integer resourceType;
                private String sectionComplete;

                public String getAttachmentComplete() {
                    return attachmentComplete;
                }

                public void setAttachmentComplete(String attachmentComplete) {
                    this.attachmentComplete = attachmentComplete;
                }

                public Integer getAttachmentId() {
                    return attachmentId;
                }

                public void setAttachmentId(Integer attachmentId) {
                    this.attachmentId = attachmentId;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public Integer getExitProgress() {
                    return exitProgress;
                }

                public void setExitProgress(Integer exitProgress) {
                    this.exitProgress = exitProgress;
                }

                public String getExitTime() {
                    return exitTime;
                }

                public void setExitTime(String exitTime) {
                    this.exitTime = exitTime;
                }

                public Integer getMaxProgress() {
                    return maxProgress;
                }

                public void setMaxProgress(Integer maxProgress) {
                    this.maxProgress = maxProgress;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Integer getObjectId() {
                    return objectId;
                }

                public void setObjectId(Integer objectId) {
                    this.objectId = objectId;
                }

                public Integer getObjectType() {
                    return objectType;
                }

                public void setObjectType(Integer objectType) {
                    this.objectType = objectType;
                }

                public Integer getParentId() {
                    return parentId;
                }

                public void setParentId(Integer parentId) {
                    this.parentId = parentId;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public Integer getResourceType() {
                    return resourceType;
                }

                public void setResourceType(Integer resourceType) {
                    this.resourceType = resourceType;
                }

                public String getSectionComplete() {
                    return sectionComplete;
                }

                public void setSectionComplete(String sectionComplete) {
                    this.sectionComplete = sectionComplete;
                }
            }
        }

        /**
         * 学习日历
         */
        public static class StudyCalendarInfosBean {

            /**
             * The day is kept as a String. Ordering or matching entries by date needs either
             * parsing or a consistent string format from the supplier.
             */
            private String date;
            /**
             * signStatus and studyStatus are independent Integer values, each possibly null. The
             * bean gives no meaning to specific codes.
             */
            private Integer signStatus;
            private Integer studyStatus;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public Integer getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }

            /**
             * Returns the boxed status unchanged, so it should be compared with equals and
             * null-checked before unboxing.
             */
            public Integer getStudyStatus() {
                return studyStatus;
            }

            public void setStudyStatus(Integer studyStatus) {
                this.studyStatus = studyStatus;
            }
        }
    }
}
