/*
 * Holds data as a static DataBean whose records list carries TaskBean entries flat, without the
 * time grouping TaskListAllBean uses.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in TaskListActivity.
 */
public class TaskListScreenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is null until set. getRecords returns the stored list, not a copy.
         */
        private List<TaskBean> records;

        public List<TaskBean> getRecords() {
            return records;
        }

        public void setRecords(List<TaskBean> records) {
            this.records = records;
        }
    }
}
