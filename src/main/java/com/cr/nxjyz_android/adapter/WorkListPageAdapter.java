/*
 * Supplies three tabs of WorkListFragment for one course: pending submission, awaiting grading,
 * and completed, shown as types 1, 2 and 3.
 */
package com.cr.nxjyz_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.fragment.WorkListFragment;

public class WorkListPageAdapter extends TabFragmentAdapter {
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private long courseId = 0;

    public WorkListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public WorkListPageAdapter(FragmentManager fm, long courseId) {
        super(fm);
        this.courseId = courseId;
    }

    @Override
    public String getIdentify(int position) {
        // The identifier is the position as a decimal string. getIndentifyPosition parses it back,
        // so both must keep the same form.
        return "" + position;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(String identify, int position) {
        if (identify.equals(0 + "")) {
            return WorkListFragment.getInstance(1,courseId);
        } else if (identify.equals(1 + "")) {
            return WorkListFragment.getInstance(2,courseId);
        } else if (identify.equals(2 + "")) {
            return WorkListFragment.getInstance(3,courseId);
        }
        // Any other identifier falls back to type 1, the same as the first tab.
        return WorkListFragment.getInstance(1,courseId);
    }

    @Override
    protected int getIndentifyPosition(String indentify) {
        return Integer.parseInt(indentify);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) {
            return "待提交";
        } else if (position == 1) {
            return "待批改";
        } else if (position == 2) {
            return "已完成";
        }
        // Positions outside 0 to 2 get the first tab's title.
        return "待提交";
    }

}
