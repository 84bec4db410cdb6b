/*
 * Holds one ClassSmall payload under data, a flat record of texts, ids, flags and nested lists.
 * Those lists are three lists of Resourse, a list of CourseSectionTestList entries that each carry
 * AnswerListBean options, a list of GasAssignmentCourseSectionVos and a list of Introduce. Each
 * member only stores what its setter receives and returns it unchanged; nothing is checked, copied
 * or computed. collectSum, likeSum, commentSum and the other ...Sum fields are Strings, so any
 * arithmetic needs parsing first. Every inner class except AnswerListBean is non-static, so
 * building one by hand needs an enclosing instance.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ActivityCourseListDetail,
 * ClassDetailAActivity, ClassDetailActivity, ClassDetailPicActivity and others.
 */
public class ClassSmallBean {

    /**
     * Null until setData runs, so it must be checked before any ClassSmall getter is called.
     */
    private ClassSmall data;

    public ClassSmall getData() {
        return data;
    }

    public void setData(ClassSmall data) {
        this.data = data;
    }

    public class ClassSmall {

        /**
         * assistResources, mainResources and otherResources share the Resourse element type, so
         * code taking a List<Resourse> can be given any of them. Each one is null if never set.
         */
        private List<Resourse> assistResources;
        private String author;
        private String canStudyDate;
        /**
         * A String, like likeSum and commentSum. Getting a number needs parsing:
         * Integer.parseInt("12") gives 12, while null or non-digit text throws
         * NumberFormatException.
         */
        private String collectSum;
        private String commentSum;
        private List<CourseSectionTestList> courseSectionTestList;
        private String coverUrl;
        private String createTime;
        private String experienceSum;
        private List<GasAssignmentCourseSectionVos> gasAssignmentCourseSectionVos;
        private String intro;
        private List<Introduce> introduceVOList;
        /**
         * Primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
         */
        private int izAnswer;
        private String likeSum;
        private List<Resourse> mainResources;
        private String name;
        /**
         * Held as long while sectionId is a String, so moving between them needs Long.parseLong or
         * String.valueOf; for example, String.valueOf(42L) gives "42".
         */
        private long nextSectionId;
        private List<Resourse> otherResources;
        private long packId;
        private String restudyIntervalDay;
        /**
         * A String, unlike the long nextSectionId and packId, so compare it with equals, not ==.
         */
        private String sectionId;
        private String sectionState;
        private String source;
        /**
         * The record-level StudyRecordVo. Each Resourse also holds its own studyRecordVo, and this
         * class never links the two.
         */
        private StudyRecordVo studyRecordVo;
        private String testAccuracy;
        private String userId;
        /**
         * collect, izCanStudySection and like are primitive booleans read through is-getters; each
         * is false when never set.
         */
        private boolean collect;
        private boolean izCanStudySection;
        private boolean like;

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean.
         */
        public List<Resourse> getAssistResources() {
            return assistResources;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * through getAssistResources.
         */
        public void setAssistResources(List<Resourse> assistResources) {
            this.assistResources = assistResources;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCanStudyDate() {
            return canStudyDate;
        }

        public void setCanStudyDate(String canStudyDate) {
            this.canStudyDate = canStudyDate;
        }

        public String getCollectSum() {
            return collectSum;
        }

        public void setCollectSum(String collectSum) {
            this.collectSum = collectSum;
        }

        public String getCommentSum() {
            return commentSum;
        }

        public void setCommentSum(String commentSum) {
            this.commentSum = commentSum;
        }

        public List<CourseSectionTestList> getCourseSectionTestList() {
            return courseSectionTestList;
        }

        public void setCourseSectionTestList(List<CourseSectionTestList> courseSectionTestList) {
            this.courseSectionTestList = courseSectionTestList;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExperienceSum() {
            return experienceSum;
        }

        public void setExperienceSum(String experienceSum) {
            this.experienceSum = experienceSum;
        }

        public List<GasAssignmentCourseSectionVos> getGasAssignmentCourseSectionVos() {
            return gasAssignmentCourseSectionVos;
        }

        public void setGasAssignmentCourseSectionVos(List<GasAssignmentCourseSectionVos> gasAssignmentCourseSectionVos) {
            this.gasAssignmentCourseSectionVos = gasAssignmentCourseSectionVos;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<Introduce> getIntroduceVOList() {
            return introduceVOList;
        }

        public void setIntroduceVOList(List<Introduce> introduceVOList) {
            this.introduceVOList = introduceVOList;
        }

        public int getIzAnswer() {
            return izAnswer;
        }

        public void setIzAnswer(int izAnswer) {
            this.izAnswer = izAnswer;
        }

        public String getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(String likeSum) {
            this.likeSum = likeSum;
        }

        public List<Resourse> getMainResources() {
            return mainResources;
        }

        public void setMainResources(List<Resourse> mainResources) {
            this.mainResources = mainResources;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getNextSectionId() {
            return nextSectionId;
        }

        public void setNextSectionId(long nextSectionId) {
            this.nextSectionId = nextSectionId;
        }

        public List<Resourse> getOtherResources() {
            return otherResources;
        }

        public void setOtherResources(List<Resourse> otherResources) {
            this.otherResources = otherResources;
        }

        public long getPackId() {
            return packId;
        }

        public void setPackId(long packId) {
            this.packId = packId;
        }

        public String getRestudyIntervalDay() {
            return restudyIntervalDay;
        }

        public void setRestudyIntervalDay(String restudyIntervalDay) {
            this.restudyIntervalDay = restudyIntervalDay;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionState() {
            return sectionState;
        }

        public void setSectionState(String sectionState) {
            this.sectionState = sectionState;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public StudyRecordVo getStudyRecordVo() {
            return studyRecordVo;
        }

        public void setStudyRecordVo(StudyRecordVo studyRecordVo) {
            this.studyRecordVo = studyRecordVo;
        }

        public String getTestAccuracy() {
            return testAccuracy;
        }

        public void setTestAccuracy(String testAccuracy) {
            this.testAccuracy = testAccuracy;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public boolean isIzCanStudySection() {
            return izCanStudySection;
        }

        public void setIzCanStudySection(boolean izCanStudySection) {
            this.izCanStudySection = izCanStudySection;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * Non-static inner class of ClassSmall, so it needs an enclosing ClassSmall. An entry
         * holds an id, a title, a type, an answerStatus, its AnswerListBean options and three
         * List<Integer> value lists.
         */
        public class CourseSectionTestList {

            /**
             * answerCheckValue, answerValue and systemAnswerValue are separate lists, and nothing
             * here links them. Any comparison is left to callers, and List.equals depends on
             * order: [1, 3] equals [1, 3] but not [3, 1].
             */
            private List<Integer> answerCheckValue;
            private List<AnswerListBean> answerList;
            /**
             * Primitive int, so it reads 0 both for an explicit 0 and when never set.
             */
            private int answerStatus;
            private List<Integer> answerValue;
            /**
             * A boxed Integer, unlike the long ids elsewhere in this bean. It may be null, and
             * unboxing null into an int throws NullPointerException. Compare two ids with equals,
             * since == on Integer compares references outside the cached range -128 to 127.
             */
            private Integer id;
            private String systemAnswerAnalysis;
            private List<Integer> systemAnswerValue;
            private String title;
            private int type;

            public List<Integer> getAnswerCheckValue() {
                return answerCheckValue;
            }

            public void setAnswerCheckValue(List<Integer> answerCheckValue) {
                this.answerCheckValue = answerCheckValue;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public int getAnswerStatus() {
                return answerStatus;
            }

            public void setAnswerStatus(int answerStatus) {
                this.answerStatus = answerStatus;
            }

            public List<Integer> getAnswerValue() {
                return answerValue;
            }

            public void setAnswerValue(List<Integer> answerValue) {
                this.answerValue = answerValue;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getSystemAnswerAnalysis() {
                return systemAnswerAnalysis;
            }

            public void setSystemAnswerAnalysis(String systemAnswerAnalysis) {
                this.systemAnswerAnalysis = systemAnswerAnalysis;
            }

            public List<Integer> getSystemAnswerValue() {
                return systemAnswerValue;
            }

            public void setSystemAnswerValue(List<Integer> systemAnswerValue) {
                this.systemAnswerValue = systemAnswerValue;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Static nested class, so an instance needs no enclosing CourseSectionTestList, unlike
             * the other inner classes here.
             */
            public static class AnswerListBean {

                private String answerName;
                /**
                 * A boxed Integer like the parent's id, so it may be null and is compared with
                 * equals.
                 */
                private Integer id;
                /**
                 * False by default. The bean never changes it on its own; only setNoClickAble
                 * does.
                 */
                private boolean noClickAble;

                public String getAnswerName() {
                    return answerName;
                }

                public void setAnswerName(String answerName) {
                    this.answerName = answerName;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public boolean isNoClickAble() {
                    return noClickAble;
                }

                public void setNoClickAble(boolean noClickAble) {
                    this.noClickAble = noClickAble;
                }
            }
        }

        /**
         * Non-static inner class. assignmentId is a long, while endTime, firstScoreTime and score
         * stay Strings and are never parsed here.
         */
        public class GasAssignmentCourseSectionVos {

            private long assignmentId;
            private String endTime;
            private String firstScoreTime;
            private String name;
            private String score;

            public long getAssignmentId() {
                return assignmentId;
            }

            public void setAssignmentId(long assignmentId) {
                this.assignmentId = assignmentId;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFirstScoreTime() {
                return firstScoreTime;
            }

            public void setFirstScoreTime(String firstScoreTime) {
                this.firstScoreTime = firstScoreTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * Pairs the introduce text with an introduceType, both Strings. Nothing here limits
         * introduceType to a fixed set of values.
         */
        public class Introduce {

            private String introduce;
            private String introduceType;

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIntroduceType() {
                return introduceType;
            }

            public void setIntroduceType(String introduceType) {
                this.introduceType = introduceType;
            }
        }

        /**
         * Non-static inner class shared by all three resource lists of ClassSmall. Besides its
         * data fields it holds a playing flag and its own studyRecordVo.
         */
        public class Resourse {

            private long attachmentId;
            /**
             * Primitive long that reads 0 when never set; this class fixes no unit for it.
             */
            private long duration;
            private String name;
            private StudyRecordVo studyRecordVo;
            /**
             * Plain int with no constants or checks here, so any value can be stored.
             */
            private int type;
            private String url;
            /**
             * Mutable flag, false by default. Because the getters return the live lists, calling
             * setPlaying on an element taken from getMainResources changes that element inside the
             * bean itself.
             */
            private boolean playing;

            public long getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(long attachmentId) {
                this.attachmentId = attachmentId;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public StudyRecordVo getStudyRecordVo() {
                return studyRecordVo;
            }

            public void setStudyRecordVo(StudyRecordVo studyRecordVo) {
                this.studyRecordVo = studyRecordVo;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
