/*
 * Holds a list of preference records under data.records; each record has an image URL, a
 * preference name, an int type and a string id. Reaching a record takes two steps, getData() then
 * getRecords(), and both levels start null, so each needs a check.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BedPreferenceAdapter, CheckBedActivity.
 */
public class XsStudentPreferenceInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, and may also be empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String imageUrl;
            private String preferenceName;
            /**
             * Unset type reads as 0.
             */
            private int type;
            /**
             * id is a string while type is an int, so compare ids with equals, not ==.
             */
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPreferenceName() {
                return preferenceName;
            }

            public void setPreferenceName(String preferenceName) {
                this.preferenceName = preferenceName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
