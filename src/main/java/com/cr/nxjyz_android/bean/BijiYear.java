/*
 * Wraps a list of Year records, each pairing an int timeYear with a countYear kept as a string.
 * timeYear reads 0 and countYear reads null when they are not set, and nothing here sorts or
 * checks the years.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BijiListActivity.
 */
public class BijiYear {

    private List<Year> data;

    public List<Year> getData() {
        return data;
    }

    public void setData(List<Year> data) {
        this.data = data;
    }

    public class Year {

        private String countYear;
        private int timeYear;

        public String getCountYear() {
            return countYear;
        }

        public void setCountYear(String countYear) {
            this.countYear = countYear;
        }

        public int getTimeYear() {
            return timeYear;
        }

        public void setTimeYear(int timeYear) {
            this.timeYear = timeYear;
        }
    }
}
