/*
 * Holds a list of Select entries under data, each with a label, a String value, a long numValue
 * and a select flag.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in AboutActivity, ActivityStudentInfo,
 * CommonSelectBottomDialog, CreditTenthousandActivity and others.
 */
public class CommonSelectBean {

    private List<Select> data;

    public List<Select> getData() {
        return data;
    }

    public void setData(List<Select> data) {
        this.data = data;
    }

    public class Select {

        private String label;
        /**
         * numValue and value are stored separately, and nothing converts one into the other. For
         * example, value "3" with numValue 0 is allowed.
         */
        private long numValue;
        private String value;
        /**
         * False by default. Each entry keeps its own flag, so nothing here stops several entries
         * from being selected at once.
         */
        private boolean select;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public long getNumValue() {
            return numValue;
        }

        public void setNumValue(long numValue) {
            this.numValue = numValue;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
