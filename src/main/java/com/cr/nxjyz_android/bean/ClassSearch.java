/*
 * Carries search results two levels deep: ClassSearch holds one Data, and Data holds the list of
 * ClassS course records. Reaching the records takes getData().getList(), and either step can
 * return null when its value was never set. Data is inner to ClassSearch and ClassS is inner to
 * Data, so a ClassS is created through a Data instance, which is in turn created through a
 * ClassSearch.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassClassAdapter, ClassHomeFragment,
 * ClassTActivity, ClassTezhiActivity and others.
 */
public class ClassSearch {

    /**
     * A single Data object that is null until set. Check it before calling getList.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * The result list. It is null unless set, and the getter returns the same list object.
         */
        private List<ClassS> list;

        public List<ClassS> getList() {
            return list;
        }

        public void setList(List<ClassS> list) {
            this.list = list;
        }

        public class ClassS {

            private String author;
            /**
             * browseSum, collectSum and courseNum are strings, so counting or sorting by them
             * needs parsing first.
             */
            private String browseSum;
            private String collectSum;
            private String courseNum;
            /**
             * examStudyStatus is an int that reads 0 when unset.
             */
            private int examStudyStatus;
            /**
             * finishSum is an int here, while ClassDetail keeps its finishSum as a string. Moving
             * values between the two needs a conversion.
             */
            private int finishSum;
            private long id;
            private String intro;
            private String name;
            /**
             * recommend is an int with no range checked. It reads 0 when unset.
             */
            private int recommend;
            private String smallCoverUrl;
            private String source;
            /**
             * videoProgress is a string stored as given. It is null unless set.
             */
            private String videoProgress;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(String browseSum) {
                this.browseSum = browseSum;
            }

            public String getCollectSum() {
                return collectSum;
            }

            public void setCollectSum(String collectSum) {
                this.collectSum = collectSum;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public int getExamStudyStatus() {
                return examStudyStatus;
            }

            public void setExamStudyStatus(int examStudyStatus) {
                this.examStudyStatus = examStudyStatus;
            }

            public int getFinishSum() {
                return finishSum;
            }

            public void setFinishSum(int finishSum) {
                this.finishSum = finishSum;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public String getSmallCoverUrl() {
                return smallCoverUrl;
            }

            public void setSmallCoverUrl(String smallCoverUrl) {
                this.smallCoverUrl = smallCoverUrl;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getVideoProgress() {
                return videoProgress;
            }

            public void setVideoProgress(String videoProgress) {
                this.videoProgress = videoProgress;
            }
        }
    }
}
