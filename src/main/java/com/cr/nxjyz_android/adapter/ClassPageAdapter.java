/*
 * Builds the tabs of the course section: a study page, a plan page, and, only when isHava is true,
 * a teacher column as a third tab. getCount, getItem and getTitle all test the same flag, so the
 * page count and the identifier-to-fragment mapping stay in step. Identifiers are positions
 * written as strings.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.ClassHomeFragment;
import com.cr.nxjyz_android.fragment.ClassPlanFragment;
import com.cr.nxjyz_android.fragment.ClassTeachercolumnFragment;
import com.cr.nxjyz_android.fragment.StudyFragment;

/**
 * 课程
 */
public class ClassPageAdapter extends TabFragmentAdapter {
    /**
     * Set only by the constructor; it decides whether the third tab exists.
     */
    private boolean isHava = false;
    private Context mContext=null;

    /**
     * This constructor leaves isHava false, giving two tabs, and leaves mContext null.
     */
    public ClassPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public ClassPageAdapter(FragmentManager fm, boolean isHava,Context context) {
        super(fm);
        this.isHava = isHava;
        mContext=context;
    }

    @Override
    public Fragment getItem(String indentify, int position) {
        // "0" maps to the study page and "1" to the plan page. "2" maps to the column only when
        // the flag is set, and any other identifier falls through to ClassHomeFragment.
        if (indentify.equals("0")) {
            return new StudyFragment();
        } else if (indentify.equals("1")) {
            return new ClassPlanFragment();
        } else if (isHava && indentify.equals("2")) {
            return new ClassTeachercolumnFragment();
        }
        return new ClassHomeFragment();
    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String indentify) {
        return Integer.parseInt(indentify);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.home);
        } else if (position == 1) {
            return mContext.getString(R.string.renwu);
        } else if (isHava && position == 2) {
            return mContext.getString(R.string.zuanlan);
        }
        // Positions outside the known tabs fall back to the home title.
        return mContext.getString(R.string.home);
    }

    @Override
    public int getCount() {
        // 3 when the teacher column is shown, otherwise 2.
        return isHava ? 3 : 2;
    }
}
