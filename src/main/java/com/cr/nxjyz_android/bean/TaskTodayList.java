package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, FunctionFragment.
 */
public class TaskTodayList {

    /**
     * Here data is the list itself, with no records wrapper around it.
     */
    private List<TaskBean> data;

    public List<TaskBean> getData() {
        return data;
    }

    public void setData(List<TaskBean> data) {
        this.data = data;
    }
}
