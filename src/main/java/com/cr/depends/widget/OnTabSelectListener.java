package com.cr.depends.widget;

/**
 * Callback for tab selection, split into first selection and selecting the already current tab
 * again.
 */
public interface OnTabSelectListener {
    /**
     * Switching tabs listener.
     *
     * @param position The position of tab which has been selected.
     */
    void onTabSelect(int position);

    /**
     * Reselect tab listener.
     *
     * @param position The position of tab which has been reselected.
     */
    void onTabReselect(int position);
}
