/*
 * Wraps a record list in two layers: data holds an Act, and Act holds the ScoreRecord list, so a
 * caller reaches an item through getData().getRecords().get(i). Either layer can be null. Both
 * nested types are inner classes bound to their enclosing object. Each ScoreRecord keeps its four
 * times and its cover address as text, along with a String id and an int status.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditQualityActListActivity.
 */
public class CreditQualityActListBean {

    /**
     * Null until set, so check it before calling getRecords() on it.
     */
    private Act data;

    public Act getData() {
        return data;
    }

    public void setData(Act data) {
        this.data = data;
    }

    /**
     * Inner class, so an Act is created only through an existing CreditQualityActListBean, as
     * bean.new Act().
     */
    public class Act {

        /**
         * The list is stored and returned as given, without a copy, so it may be null.
         */
        private List<ScoreRecord> records;

        public List<ScoreRecord> getRecords() {
            return records;
        }

        public void setRecords(List<ScoreRecord> records) {
            this.records = records;
        }

        /**
         * Inner class of Act, so creating one needs an Act instance, as in act.new ScoreRecord().
         */
        public class ScoreRecord {

            /**
             * All four time fields are plain Strings. No format is enforced, and the order between
             * start and end times is not checked.
             */
            private String activityEndTime;
            private String activityStartTime;
            private String applyEndTime;
            private String applyStartTime;
            /**
             * The id is text here, unlike the long ids held by other beans in this package.
             */
            private String id;
            private String name;
            /**
             * An unset status reads as 0, and no value is validated.
             */
            private int status;
            private String surfacePlotUrl;

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public String getApplyEndTime() {
                return applyEndTime;
            }

            public void setApplyEndTime(String applyEndTime) {
                this.applyEndTime = applyEndTime;
            }

            public String getApplyStartTime() {
                return applyStartTime;
            }

            public void setApplyStartTime(String applyStartTime) {
                this.applyStartTime = applyStartTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSurfacePlotUrl() {
                return surfacePlotUrl;
            }

            public void setSurfacePlotUrl(String surfacePlotUrl) {
                this.surfacePlotUrl = surfacePlotUrl;
            }
        }
    }
}
