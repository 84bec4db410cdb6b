package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicFragment.
 */
public class DynamicHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Dynamic here is the top-level bean, not DynamicBean.Dynamic, since this class declares
         * no inner type of that name.
         */
        private List<Dynamic> records;

        public List<Dynamic> getRecords() {
            return records;
        }

        public void setRecords(List<Dynamic> records) {
            this.records = records;
        }
    }
}
