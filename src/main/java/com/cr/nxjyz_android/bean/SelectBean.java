/*
 * Holds one option for a pick list: a label, a text value, a numeric value and a selected flag.
 * Nothing links the two values to each other.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in LeaveAddAvtivity, LeaveSelectBottomDialog.
 */
public class SelectBean {

    private String label;
    private long numValue;
    private String value;
    /**
     * Setting this flag on one option does not clear it on the others. Any single-choice rule has
     * to be kept by whoever owns the list.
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
