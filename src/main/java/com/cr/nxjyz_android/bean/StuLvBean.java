/*
 * Holds only the data part of that answer as a list of DataBean entries. Each entry has five
 * String fields with plain getters and setters that do no checks or conversion.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in StuLvDetailActivity.
 */
public class StuLvBean {

    /**
     * This is null until setData runs. Nothing here creates an empty list, so callers must handle
     * both null and empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be built without an outer StuLvBean. Values such as
     * createTime and credit stay unparsed text.
     */
    public static class DataBean {

        private String color;
        private String createTime;
        private String credit;
        private String icon;
        private String tickUrl;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTickUrl() {
            return tickUrl;
        }

        public void setTickUrl(String tickUrl) {
            this.tickUrl = tickUrl;
        }
    }
}
