/*
 * Groups DateListBean.DateL day entries under a month string; both fields stay null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Model used in DateActivity.
 */
public class DateMonth {

    private List<DateListBean.DateL> list;
    private String month;

    public List<DateListBean.DateL> getList() {
        return list;
    }

    public void setList(List<DateListBean.DateL> list) {
        this.list = list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
