/*
 * Holds one study-home response as nested plain objects. An outer envelope carries a status code,
 * message text and two flags, and wraps a DataBean with three semester counters and five lists of
 * course or record items. Every field is private and reached through a getter and setter pair that
 * read or store it directly, with no validation, defaults, copying or derived values. Four of the
 * list element classes declare the same twenty fields with the same types, while the
 * last-study-record class types its id as String and its tags as List<?>. No state is shared
 * between instances, and no call order is required.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

// 学习首页的bean
public class HomeStudyBean {

    /**
     * Boxed Integer, so it stays null until set; writing int c = bean.getCode() on an unset bean
     * unboxes null and throws NullPointerException, so check for null or compare with equals
     * first.
     */
    private Integer code;
    /**
     * Stays null until setData is called, and nothing here creates a default, so any chain such as
     * getData().getMustStudyCourse() needs a null check on the first step.
     */
    private DataBean data;
    /**
     * Plain text with no default; an unset message reads back as null, not as an empty string.
     */
    private String msg;
    /**
     * Boolean has three states here: TRUE, FALSE and null. A test written as if (bean.isOk())
     * unboxes and throws NullPointerException when unset, while Boolean.TRUE.equals(bean.isOk())
     * treats null as false.
     */
    private Boolean ok;
    /**
     * Same three-state rule as ok: null when unset, and unboxing it in a condition throws.
     */
    private Boolean showMsg;

    /**
     * Returns the stored wrapper as is, so callers see null rather than zero when no code was set.
     */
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
     * Returns the wrapper type, not a primitive boolean, so the result can be null and must not be
     * unboxed blindly.
     */
    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    /**
     * Like isOk, this can return null; use Boolean.TRUE.equals on the result to get false for the
     * unset case.
     */
    public Boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Static nested, so instances need no enclosing HomeStudyBean and can be created and passed
     * around alone. No constructor is declared, so Java supplies a public no-argument one and
     * every field starts as null.
     */
    public static class DataBean {

        /**
         * Each of the five lists is an independent reference: nothing ties one list to another,
         * and any of them may be null rather than empty, so loop over them only after a null
         * check.
         */
        private List<AllStudyCourseBean> allStudyCourse;
        private List<CurrentSemesterTaskCourseBean> currentSemesterTaskCourse;
        private List<ElectiveStudyCourseBean> electiveStudyCourse;
        /**
         * Unlike the other four lists, its element class types id as String and tags as List<?>,
         * so code written for the other element classes cannot be reused on these items unchanged.
         */
        private List<LastStudyRecordsBean> lastStudyRecords;
        private List<MustStudyCourseBean> mustStudyCourse;

        /**
         * The backing field is declared further down; Java lets methods use fields declared later
         * in the class, so the order of declarations does not matter here.
         */
        public Integer getSemester() {
            return semester;
        }

        public void setSemester(Integer semester) {
            this.semester = semester;
        }

        /**
         * Stored as received and never computed from the lists, so nothing keeps it in step with
         * any list size. If a caller derives a ratio, integer division gives 3 / 4 = 0 and 3 / 0
         * throws ArithmeticException, so cast to double and guard zero; a null value also throws
         * when unboxed.
         */
        public Integer getStudyCompleteCourseNum() {
            return studyCompleteCourseNum;
        }

        public void setStudyCompleteCourseNum(Integer studyCompleteCourseNum) {
            this.studyCompleteCourseNum = studyCompleteCourseNum;
        }

        /**
         * Nothing here checks that the total is at least studyCompleteCourseNum or that either is
         * non-negative; both come back exactly as set.
         */
        public Integer getTotalCourseNum() {
            return totalCourseNum;
        }

        public void setTotalCourseNum(Integer totalCourseNum) {
            this.totalCourseNum = totalCourseNum;
        }

        /**
         * These three counters are boxed Integer, so each is null until set and throws
         * NullPointerException if unboxed into an int.
         */
        private Integer semester;
        private Integer studyCompleteCourseNum;
        private Integer totalCourseNum;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes what this DataBean holds.
         */
        public List<CurrentSemesterTaskCourseBean> getCurrentSemesterTaskCourse() {
            return currentSemesterTaskCourse;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through the getter; passing null clears the field.
         */
        public void setCurrentSemesterTaskCourse(List<CurrentSemesterTaskCourseBean> currentSemesterTaskCourse) {
            this.currentSemesterTaskCourse = currentSemesterTaskCourse;
        }

        public List<ElectiveStudyCourseBean> getElectiveStudyCourse() {
            return electiveStudyCourse;
        }

        public void setElectiveStudyCourse(List<ElectiveStudyCourseBean> electiveStudyCourse) {
            this.electiveStudyCourse = electiveStudyCourse;
        }

        /**
         * The element type here is the one class whose id is a String; see that class before
         * comparing its ids with the others.
         */
        public List<LastStudyRecordsBean> getLastStudyRecords() {
            return lastStudyRecords;
        }

        public void setLastStudyRecords(List<LastStudyRecordsBean> lastStudyRecords) {
            this.lastStudyRecords = lastStudyRecords;
        }

        public List<MustStudyCourseBean> getMustStudyCourse() {
            return mustStudyCourse;
        }

        public void setMustStudyCourse(List<MustStudyCourseBean> mustStudyCourse) {
            this.mustStudyCourse = mustStudyCourse;
        }

        /**
         * Same reference-sharing rule as the other list getters: the caller receives the live
         * list, or null if never set.
         */
        public List<AllStudyCourseBean> getAllStudyCourse() {
            return allStudyCourse;
        }

        public void setAllStudyCourse(List<AllStudyCourseBean> allStudyCourse) {
            this.allStudyCourse = allStudyCourse;
        }


        /**
         * Declares the same twenty fields as the must-study, elective and current-semester task
         * classes, but the four share no supertype or interface, so a method taking this class
         * will not accept the others. No constructor is declared, so every field starts null.
         */
        public static class AllStudyCourseBean {

            /**
             * All number fields in this class are boxed Integer or Long, so an absent value reads
             * back as null, never as zero.
             */
            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            /**
             * Integer holds whole numbers only; a fractional credit such as 1.5 cannot be stored
             * in this field.
             */
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            /**
             * Kept as raw text: nothing here parses it or checks its format, so code needing a
             * time value must parse it and handle null or bad input itself.
             */
            private String firstStudyTime;
            /**
             * Compare ids with equals, not ==: Integer.valueOf caches only -128 to 127, so two
             * separate Integer objects holding 128 can be unequal under == while equals returns
             * true.
             */
            private Integer id;
            private Integer informationType;
            private String name;
            /**
             * Typed Long while id is Integer, so Long.valueOf(7).equals(Integer.valueOf(7)) is
             * false; convert one side, for example with longValue(), before comparing the two.
             */
            private Long packId;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            /**
             * No range is enforced here; any int or null is stored unchanged, so code drawing a
             * progress bar must clamp the value itself.
             */
            private Integer videoProgress;
            /**
             * May be null rather than an empty list when no tags were set, so guard before
             * iterating.
             */
            private List<String> tags;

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

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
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

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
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

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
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

            /**
             * Returns the live list, so changes made through the result alter this item's tags.
             */
            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

        /**
         * Field-for-field the same as AllStudyCourseBean, yet a distinct type; moving items
         * between the two lists means copying each field by hand or through a shared mapping.
         */
        public static class MustStudyCourseBean {

            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            private String firstStudyTime;
            /**
             * Integer id, so the same equals-versus-== rule applies as in the all-courses class.
             */
            private Integer id;
            private Integer informationType;
            private String name;
            private Long packId;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            private Integer videoProgress;
            /**
             * Typed List<String>, unlike the last-study-record class whose tags are List<?>.
             */
            private List<String> tags;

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

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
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

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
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

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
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

        /**
         * Matches the other element classes field for field except two types: id is a String and
         * tags is List<?>. Code that merges these items with any other list must convert the id
         * and cast the tag elements.
         */
        public static class LastStudyRecordsBean {

            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            private String firstStudyTime;
            /**
             * A String id never equals an Integer id: "5".equals(Integer.valueOf(5)) is false.
             * Convert before comparing, for example with Integer.parseInt, which throws
             * NumberFormatException on null or non-numeric text.
             */
            private String id;
            private Integer informationType;
            private String name;
            private Long packId;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            private Integer videoProgress;
            /**
             * With List<?> each element reads back as Object and nothing but null can be added;
             * filling a List<String> from it needs a cast or toString on each element.
             */
            private List<?> tags;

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

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            /**
             * Returns the String form; a non-null result is not checked to be numeric anywhere
             * here.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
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

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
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

            /**
             * The wildcard type means callers can only read elements as Object, so display code
             * must convert each one.
             */
            public List<?> getTags() {
                return tags;
            }

            /**
             * Accepts a list of any element type, such as a List<Integer>, so nothing here
             * guarantees the tags are strings.
             */
            public void setTags(List<?> tags) {
                this.tags = tags;
            }
        }

        /**
         * Same twenty fields and types as AllStudyCourseBean, but a separate type with no common
         * supertype, so shared logic has to be duplicated or fed through a field-by-field mapping.
         */
        public static class ElectiveStudyCourseBean {

            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            private String firstStudyTime;
            /**
             * Integer id; compare with equals, and convert before matching against the String ids
             * of last-study records.
             */
            private Integer id;
            private Integer informationType;
            private String name;
            private Long packId;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            private Integer videoProgress;
            /**
             * Null when unset; an empty list and a missing list are different states here.
             */
            private List<String> tags;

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

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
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

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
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

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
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

        /**
         * Same fields and types as AllStudyCourseBean but a separate class, so items are not
         * interchangeable between the two lists without copying.
         */
        public static class CurrentSemesterTaskCourseBean {

            private Integer browseSum;
            private Integer courseNum;
            private String coverUrl;
            private Integer credit;
            private Integer examStudyStatus;
            private Integer finishSum;
            private String firstSectionName;
            private String firstStudyTime;
            private Integer id;
            private Integer informationType;
            private String name;
            /**
             * Long, unlike the Integer id beside it, so the two cannot be compared with equals
             * without converting one side first.
             */
            private Long packId;
            private String programaName;
            private Integer recommend;
            private String remark;
            private Integer resourceType;
            private String source;
            private Integer studyType;
            private Integer videoProgress;
            private List<String> tags;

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

            public String getFirstStudyTime() {
                return firstStudyTime;
            }

            public void setFirstStudyTime(String firstStudyTime) {
                this.firstStudyTime = firstStudyTime;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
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

            public Long getPackId() {
                return packId;
            }

            public void setPackId(Long packId) {
                this.packId = packId;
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

            public Integer getResourceType() {
                return resourceType;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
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

            /**
             * Returns the stored wrapper, so an unset progress comes back as null and must be
             * checked before unboxing.
             */
            public Integer getVideoProgress() {
                return videoProgress;
            }

            public void setVideoProgress(Integer videoProgress) {
                this.videoProgress = videoProgress;
            }

            /**
             * Returns the live list reference, so editing the result changes this item's tags
             * directly.
             */
            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }
    }
}
