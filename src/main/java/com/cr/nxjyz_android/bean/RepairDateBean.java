/*
 * Holds a list of label and value pairs, each carrying a selected flag that setSelect can change.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in InternshipRepairClockActivity,
 * InternshipRepairDialog.
 */
public class RepairDateBean {

    private List<RepairDate> data;

    public List<RepairDate> getData() {
        return data;
    }

    public void setData(List<RepairDate> data) {
        this.data = data;
    }

    /**
     * Declared without static, so each RepairDate belongs to an enclosing RepairDateBean and holds
     * a reference to it. It can only be created from inside that bean or with outer.new
     * RepairDate().
     */
    public class RepairDate {

        private String label;
        private String value;
        private boolean select;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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
