/*
 * Carries one course detail record made of descriptive text, counts, exam and study state, tags, a
 * list of Introduce text blocks and a tree of Children catalogue nodes. Data runs from
 * ClassDetailBean to ClassDetail and then to its Children, where each Children can hold more
 * Children. ClassDetail, Children and Introduce are all inner, non-static classes, so each is
 * created through an instance of its enclosing class. No method computes anything: the getters
 * return the stored values and list references.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassListActivity, ClassListContract,
 * ClassListPresenter.
 */
public class ClassDetailBean {

    /**
     * A single object, not a list. It is null until setData runs.
     */
    private ClassDetail data;

    public ClassDetail getData() {
        return data;
    }

    public void setData(ClassDetail data) {
        this.data = data;
    }

    /**
     * Inner class of ClassDetailBean. Create it through an enclosing instance, for example
     * bean.new ClassDetail().
     */
    public class ClassDetail {

        private String author;
        /**
         * buttonValue is text stored as given. This class attaches no behaviour to it.
         */
        private String buttonValue;
        /**
         * The top of the catalogue tree. It is null unless set, and each Children may nest further
         * Children.
         */
        private List<Children> children;
        /**
         * courseNum, finishSum, likeSum, makeUpExamNum, restudyNum, unCommitSum and videoProgress
         * are all strings, even where the name reads as a number. Any arithmetic needs parsing
         * first, and null or non-numeric text makes that parsing throw.
         */
        private String courseNum;
        private String coverUrl;
        private String createTime;
        /**
         * currentExamGrade is a string, so comparing grades compares text unless the values are
         * parsed first.
         */
        private String currentExamGrade;
        private String currentExamName;
        /**
         * examNum and examStatus are ints that read 0 when unset. An unset examStatus cannot be
         * told apart from a status of 0.
         */
        private int examNum;
        private int examStatus;
        private String finishSum;
        /**
         * firstSectionId and firstSectionType are separate fields, and nothing checks that they
         * agree. Both read 0 if never set.
         */
        private long firstSectionId;
        private int firstSectionType;
        private long id;
        /**
         * A list of Introduce blocks, each a text with a type string. It is null unless set.
         */
        private List<Introduce> introduceList;
        /**
         * jumpPage is an int with no range checked here. It reads 0 when unset.
         */
        private int jumpPage;
        private String likeSum;
        private String makeUpExamNum;
        private String name;
        private String restudyNum;
        private String source;
        /**
         * studyType is an int that reads 0 when unset. No set of values is enforced here.
         */
        private int studyType;
        /**
         * Tags are plain strings. The list may be null, empty or hold duplicates, and this class
         * filters none of these.
         */
        private List<String> tags;
        private String unCommitSum;
        /**
         * videoProgress is kept as a string, so a numeric value needs parsing, and null makes that
         * parsing throw.
         */
        private String videoProgress;
        /**
         * joinLearning and like default to false. They are read through the is-prefixed getters.
         */
        private boolean joinLearning;
        private boolean like;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getButtonValue() {
            return buttonValue;
        }

        public void setButtonValue(String buttonValue) {
            this.buttonValue = buttonValue;
        }

        public List<Children> getChildren() {
            return children;
        }

        public void setChildren(List<Children> children) {
            this.children = children;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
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

        public String getCurrentExamGrade() {
            return currentExamGrade;
        }

        public void setCurrentExamGrade(String currentExamGrade) {
            this.currentExamGrade = currentExamGrade;
        }

        public String getCurrentExamName() {
            return currentExamName;
        }

        public void setCurrentExamName(String currentExamName) {
            this.currentExamName = currentExamName;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(int examStatus) {
            this.examStatus = examStatus;
        }

        public String getFinishSum() {
            return finishSum;
        }

        public void setFinishSum(String finishSum) {
            this.finishSum = finishSum;
        }

        public long getFirstSectionId() {
            return firstSectionId;
        }

        public void setFirstSectionId(long firstSectionId) {
            this.firstSectionId = firstSectionId;
        }

        public int getFirstSectionType() {
            return firstSectionType;
        }

        public void setFirstSectionType(int firstSectionType) {
            this.firstSectionType = firstSectionType;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public List<Introduce> getIntroduceList() {
            return introduceList;
        }

        public void setIntroduceList(List<Introduce> introduceList) {
            this.introduceList = introduceList;
        }

        public int getJumpPage() {
            return jumpPage;
        }

        public void setJumpPage(int jumpPage) {
            this.jumpPage = jumpPage;
        }

        public String getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(String likeSum) {
            this.likeSum = likeSum;
        }

        public String getMakeUpExamNum() {
            return makeUpExamNum;
        }

        public void setMakeUpExamNum(String makeUpExamNum) {
            this.makeUpExamNum = makeUpExamNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRestudyNum() {
            return restudyNum;
        }

        public void setRestudyNum(String restudyNum) {
            this.restudyNum = restudyNum;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getStudyType() {
            return studyType;
        }

        public void setStudyType(int studyType) {
            this.studyType = studyType;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getUnCommitSum() {
            return unCommitSum;
        }

        public void setUnCommitSum(String unCommitSum) {
            this.unCommitSum = unCommitSum;
        }

        public String getVideoProgress() {
            return videoProgress;
        }

        public void setVideoProgress(String videoProgress) {
            this.videoProgress = videoProgress;
        }

        public boolean isJoinLearning() {
            return joinLearning;
        }

        public void setJoinLearning(boolean joinLearning) {
            this.joinLearning = joinLearning;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * One catalogue node. Its children field holds the same type, so a walk over the tree
         * stops only at a null or empty list. Being inner to ClassDetail, it is created through a
         * ClassDetail instance.
         */
        public class Children {

            private List<Children> children;
            /**
             * finishSectionNum and sectionNum are ints. If they are divided, int division drops
             * the fraction: 3 / 12 gives 0, while (double) 3 / 12 gives 0.25. A sectionNum of 0 in
             * int division throws ArithmeticException.
             */
            private int finishSectionNum;
            private long id;
            /**
             * mainResourceLength is a long but mainResourceStudyLength is an int. Comparing them
             * widens the int to long, and an int holds at most 2147483647.
             */
            private long mainResourceLength;
            private int mainResourceStudyLength;
            private String name;
            private int sectionNum;
            /**
             * state and type are strings, and no fixed set of values is checked for them here.
             */
            private String state;
            private String type;
            /**
             * oneCatalogueFlag defaults to false when unset.
             */
            private boolean oneCatalogueFlag;

            public List<Children> getChildren() {
                return children;
            }

            public void setChildren(List<Children> children) {
                this.children = children;
            }

            public int getFinishSectionNum() {
                return finishSectionNum;
            }

            public void setFinishSectionNum(int finishSectionNum) {
                this.finishSectionNum = finishSectionNum;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getMainResourceLength() {
                return mainResourceLength;
            }

            public void setMainResourceLength(long mainResourceLength) {
                this.mainResourceLength = mainResourceLength;
            }

            public int getMainResourceStudyLength() {
                return mainResourceStudyLength;
            }

            public void setMainResourceStudyLength(int mainResourceStudyLength) {
                this.mainResourceStudyLength = mainResourceStudyLength;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSectionNum() {
                return sectionNum;
            }

            public void setSectionNum(int sectionNum) {
                this.sectionNum = sectionNum;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isOneCatalogueFlag() {
                return oneCatalogueFlag;
            }

            public void setOneCatalogueFlag(boolean oneCatalogueFlag) {
                this.oneCatalogueFlag = oneCatalogueFlag;
            }
        }

        /**
         * One introduction block made of a text and a type string. Both are null unless set, and
         * it is created through a ClassDetail instance.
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
    }
}
