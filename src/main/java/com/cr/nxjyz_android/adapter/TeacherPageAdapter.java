/*
 * Supplies two tabs for a teacher page: position 0 is the dynamic list and position 1 is the
 * course list, both built for the same teacher id. Tab identities are the position as a string,
 * and getIndentifyPosition parses them back, so "1" maps to 1. Titles append a count only when it
 * is nonzero.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.TeacherCourseFragment;
import com.cr.nxjyz_android.fragment.TeacherDynamicFragment;

public class TeacherPageAdapter extends TabFragmentAdapter {
    private long tid = 0;
    private int courseNum = 0;
    private int aircleNum = 0;

    private Context mContext = null;

    public TeacherPageAdapter(FragmentManager fm, long tid, int couseNum, int aircleNum, Context context) {
        super(fm);
        this.tid = tid;
        this.courseNum = couseNum;
        this.aircleNum = aircleNum;
        mContext = context;
    }

    @Override
    public Fragment getItem(String flag, int position) {
        // Any flag other than "0" gives the course fragment.
        if (flag.equals("0")) {
            return TeacherDynamicFragment.getInstance(tid);
        } else {
            return TeacherCourseFragment.getInstance(tid);
        }
    }

    @Override
    public String getIdentify(int position) {
        return "" + position;
    }

    @Override
    protected int getIndentifyPosition(String identify) {
        return Integer.parseInt(identify);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) {
            // With a count of 5, the title is the dynamic string followed by "5"; with 0, no
            // number is added.
            return mContext.getString(R.string.dynamic) + (aircleNum != 0 ? aircleNum : "");
        } else {
            return mContext.getString(R.string.achievement_kc) + (courseNum != 0 ? courseNum : "");
        }
    }

    @Override
    public int getCount() {
        // The tab count is fixed at two, matching the two branches in getItem and getTitle.
        return 2;
    }
}
