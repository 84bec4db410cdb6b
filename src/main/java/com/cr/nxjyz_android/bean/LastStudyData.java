/*
 * Holds a DataBean whose records list carries RecordsBean entries, each with an id, a name, a
 * cover URL, two int codes, and time and progress values stored as text. Both nested classes are
 * static, so a RecordsBean can be created on its own as new LastStudyData.DataBean.RecordsBean().
 * The accessors only store and return fields. The records list is passed by reference, so changes
 * made through getRecords() alter the held list, and it is null when never set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassZujiAdapter, StudyingActivity.
 */
public class LastStudyData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<LastStudyData.DataBean.RecordsBean> records;

        public List<LastStudyData.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<LastStudyData.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String coverUrl;
            private String firstSectionName;
            /**
             * firstStudyTime and videoProgress are plain Strings with no format checked here;
             * turning them into times or numbers is left to callers.
             */
            private String firstStudyTime;
            private long id;
            /**
             * informationType and resourceType are int codes that default to 0 when absent. This
             * class defines no constants for their values, so their meaning lives in whatever code
             * branches on them.
             */
            private int informationType;
            private String name;
            private int resourceType;
            private String videoProgress;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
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

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getInformationType() {
                return informationType;
            }

            public void setInformationType(int informationType) {
                this.informationType = informationType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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
