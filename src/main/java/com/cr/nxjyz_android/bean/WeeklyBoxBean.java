/*
 * The outer class has no fields; its only content is the inner WeeklyBox, a label paired with a
 * selected flag for one choosable entry.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in InternshipWeeklyNumberDialog.
 */
public class WeeklyBoxBean {

    public class WeeklyBox {

        private String label;
        /**
         * false until set, so a new WeeklyBox starts unselected.
         */
        private boolean select;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
