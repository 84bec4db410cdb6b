/*
 * Holds a list of score records under data.records. Each record has a long id, a name, an acquire
 * time as text, int score points and an int type. CreditQuality and ScoreRecord are inner classes,
 * so they exist only inside an enclosing instance.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CreditQualityReportDetailActivity.
 */
public class CreditQualityByid {

    /**
     * Null until set. Items are reached through getData().getRecords(), where each step may return
     * null.
     */
    private CreditQuality data;

    public CreditQuality getData() {
        return data;
    }

    public void setData(CreditQuality data) {
        this.data = data;
    }

    public class CreditQuality {

        private List<ScoreRecord> records;

        public List<ScoreRecord> getRecords() {
            return records;
        }

        public void setRecords(List<ScoreRecord> records) {
            this.records = records;
        }

        public class ScoreRecord {

            private String acquireTime;
            private long id;
            private String name;
            /**
             * scorePoints is an int, unlike the String scores in the apply beans, so it can be
             * summed directly. For example, records with 3 and 5 points give 8.
             */
            private int scorePoints;
            /**
             * An unset type or id reads as 0.
             */
            private int type;

            public String getAcquireTime() {
                return acquireTime;
            }

            public void setAcquireTime(String acquireTime) {
                this.acquireTime = acquireTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getScorePoints() {
                return scorePoints;
            }

            public void setScorePoints(int scorePoints) {
                this.scorePoints = scorePoints;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
