/*
 * Holds one ClockList under data, which groups a records list of Clock entries with a total kept
 * as a String. Every Clock field is a String, including izLegwork and izMakeUp, so no numeric or
 * boolean conversion happens anywhere here.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in InternshipClockAdapter,
 * InternshipClockListActivity.
 */
public class ClockListBean {

    /**
     * Null until setData runs, so check it before reading records or total.
     */
    private ClockList data;

    public ClockList getData() {
        return data;
    }

    public void setData(ClockList data) {
        this.data = data;
    }

    public class ClockList {

        private List<Clock> records;
        /**
         * A String that is not tied to records.size(). For example, total "40" alongside 10
         * records is allowed by this class, and numeric use needs Integer.parseInt.
         */
        private String total;

        public List<Clock> getRecords() {
            return records;
        }

        public void setRecords(List<Clock> records) {
            this.records = records;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public class Clock {

            /**
             * izLegwork and izMakeUp are Strings rather than booleans. Testing one needs an equals
             * comparison against the text the caller expects, and a null value has to be handled
             * first.
             */
            private String izLegwork;
            private String izMakeUp;
            /**
             * punchDate and punchDateFormat are two separate Strings; nothing here derives one
             * from the other.
             */
            private String punchDate;
            private String punchDateFormat;
            private String punchLocationName;
            private String punchTime;

            public String getIzLegwork() {
                return izLegwork;
            }

            public void setIzLegwork(String izLegwork) {
                this.izLegwork = izLegwork;
            }

            public String getIzMakeUp() {
                return izMakeUp;
            }

            public void setIzMakeUp(String izMakeUp) {
                this.izMakeUp = izMakeUp;
            }

            public String getPunchDate() {
                return punchDate;
            }

            public void setPunchDate(String punchDate) {
                this.punchDate = punchDate;
            }

            public String getPunchDateFormat() {
                return punchDateFormat;
            }

            public void setPunchDateFormat(String punchDateFormat) {
                this.punchDateFormat = punchDateFormat;
            }

            public String getPunchLocationName() {
                return punchLocationName;
            }

            public void setPunchLocationName(String punchLocationName) {
                this.punchLocationName = punchLocationName;
            }

            public String getPunchTime() {
                return punchTime;
            }

            public void setPunchTime(String punchTime) {
                this.punchTime = punchTime;
            }
        }
    }
}
