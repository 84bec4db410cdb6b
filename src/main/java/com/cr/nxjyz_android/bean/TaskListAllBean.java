/*
 * Nests three levels. data holds a TaskListAll, whose records list holds TaskListDate groups. Each
 * group carries a time string, a totalScore string, a show flag and an executeList of TaskBean.
 * Both nested types are inner classes, so each level needs an instance of the level above to be
 * created directly.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in TaskAllAdapter, TaskListActivity.
 */
public class TaskListAllBean {

    private TaskListAll data;

    public TaskListAll getData() {
        return data;
    }

    public void setData(TaskListAll data) {
        this.data = data;
    }

    /**
     * Non-static, so a TaskListAll is built as outer.new TaskListAll() and keeps a reference to
     * its TaskListAllBean.
     */
    public class TaskListAll {

        private List<TaskListDate> records;

        public List<TaskListDate> getRecords() {
            return records;
        }

        public void setRecords(List<TaskListDate> records) {
            this.records = records;
        }

        public class TaskListDate {

            /**
             * This is null until set. getExecuteList returns the stored list, not a copy.
             */
            private List<TaskBean> executeList;
            private String time;
            private String totalScore;
            /**
             * A plain boolean that is false until set. Unlike the other fields, it can be changed
             * on a group after loading through setShow.
             */
            private boolean show;

            public List<TaskBean> getExecuteList() {
                return executeList;
            }

            public void setExecuteList(List<TaskBean> executeList) {
                this.executeList = executeList;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
