/*
 * Holds a paged list of course records. The answer's data object carries a records list and a
 * total, and each RecordsBean describes one course with counts, a cover, a credit, tags and
 * several integer status codes. Readers go from data to records to each record's getters. Every
 * level can be null, so each step needs a null check before the next one. The classes hold only
 * plain fields with no logic, so every getter returns exactly what was last set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassPlanFragment,
 * StudyMustcourseActivity, StudyMustcourseVideoAdapter.
 */
public class MySelfCourseInfo {

    /**
     * Null until set. getData() then returns null rather than an empty object, so a chain such as
     * getData().getRecords() throws a NullPointerException when the answer has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter hands back this same list object, not a copy. Adding or removing items
         * through it changes the bean's own records.
         */
        private List<RecordsBean> records;
        /**
         * Kept as a String although it is a count. Arithmetic needs Integer.parseInt or similar,
         * which throws on null or on non-numeric text.
         */
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class RecordsBean {

            /**
             * browseSum, courseNum, credit, finishSum and videoProgress are Strings. They keep
             * whatever text was set and must be parsed before any numeric comparison or sum.
             */
            private String browseSum;
            private String courseNum;
            private String coverUrl;
            private String credit;
            /**
             * examStudyStatus, recommend, resourceType and studyType are primitive ints that
             * default to 0 when never set. An unset value therefore can't be told apart from a
             * real 0.
             */
            private int examStudyStatus;
            private String finishSum;
            private String name;
            /**
             * A primitive long, so an unset id reads as 0 rather than null.
             */
            private long packId;
            private int recommend;
            private int resourceType;
            private String source;
            private int studyType;
            /**
             * Null when no tags were set, so check for null before iterating.
             */
            private List<String> tags;
            private String videoProgress;

            public String getBrowseSum() {
                return browseSum;
            }

            public void setBrowseSum(String browseSum) {
                this.browseSum = browseSum;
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

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public int getExamStudyStatus() {
                return examStudyStatus;
            }

            public void setExamStudyStatus(int examStudyStatus) {
                this.examStudyStatus = examStudyStatus;
            }

            public String getFinishSum() {
                return finishSum;
            }

            public void setFinishSum(String finishSum) {
                this.finishSum = finishSum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getPackId() {
                return packId;
            }

            public void setPackId(long packId) {
                this.packId = packId;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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

            public String getVideoProgress() {
                return videoProgress;
            }

            public void setVideoProgress(String videoProgress) {
                this.videoProgress = videoProgress;
            }
        }
    }
}
