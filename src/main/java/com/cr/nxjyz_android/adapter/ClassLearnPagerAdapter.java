/*
 * Supplies the two pages of a learning tab pager. Position 0 builds ClassLearningFragment, titled
 * zaixue, and position 1 builds ClassLearnedFragment, titled yixuewan. Identifiers are position
 * numbers as strings and are parsed back by getIndentifyPosition, so getItem receives "0" or "1".
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.ClassLearnedFragment;
import com.cr.nxjyz_android.fragment.ClassLearningFragment;

/**
 * 课程-学习
 */
public class ClassLearnPagerAdapter extends TabFragmentAdapter {
    Context mContext = null;

    public ClassLearnPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(String indentify, int position) {
        // Any identifier other than "0" gives the finished-course page.
        if (indentify.equals("0")) {
            return new ClassLearningFragment();
        } else {
            return new ClassLearnedFragment();
        }
    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String indentify) {
        // Reverses getIdentify. A non-numeric identifier makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(indentify);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.zaixue);
        } else {
            return mContext.getString(R.string.yixuewan);
        }
    }

    @Override
    public int getCount() {
        // Fixed at two; getItem and getTitle only tell position 0 apart from the rest.
        return 2;
    }
}
