/*
 * Holds the score records for one subclass detail. The data field wraps a SubclassDetail whose
 * records list carries ScoreRecord entries with a creation time, a name, an id and an integer
 * score. Each type only stores and returns what its setters receive.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in
 * CreditTenthousandSubclassDetailActivity.
 */
public class CreditTenthousandSubclassDetail {

    private SubclassDetail data;

    public SubclassDetail getData() {
        return data;
    }

    public void setData(SubclassDetail data) {
        this.data = data;
    }

    public class SubclassDetail {

        /**
         * The fully qualified name picks this class's own nested ScoreRecord, not the one inside
         * CreditTenthousandApplyListBean.Apply, which has more fields and a String score.
         */
        private List<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> records;

        public List<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> getRecords() {
            return records;
        }

        public void setRecords(List<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> records) {
            this.records = records;
        }

        public class ScoreRecord {

            private String createTime;
            /**
             * An int, so an unset record reads 0 and there is no null case, unlike the String
             * score in CreditTenthousandApplyListBean.
             */
            private int creditScore;
            /**
             * A long id that reads 0 when never set.
             */
            private long id;
            private String name;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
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
        }
    }
}
