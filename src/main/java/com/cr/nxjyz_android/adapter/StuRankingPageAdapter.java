/*
 * Supplies two ranking tabs, each a StudyRankingFragment created with position plus one: 1 for the
 * first tab and 2 for the second. Tab titles come from string resources read through the stored
 * context.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.StudyRankingFragment;

public class StuRankingPageAdapter extends TabFragmentAdapter {
    private long courseId=0;
    private Context mContext=null;
    public StuRankingPageAdapter(FragmentManager fm, long courseId,Context mContext) {
        super(fm);
        this.courseId=courseId;
        this.mContext=mContext;
    }


    /**
     * Leaves courseId at 0; a context is still needed because getTitle reads its strings from it.
     */
    public StuRankingPageAdapter(FragmentManager fm,Context mContext) {
        super(fm);
       this.mContext=mContext;
    }
    @Override
    public Fragment getItem(String identify, int position) {
        return StudyRankingFragment.getInstance(position + 1);
    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String identify) {
        // Reverses getIdentify, turning "1" back into position 1.
        return Integer.parseInt(identify);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public String getTitle(int position) {
        if (position==0){
            return mContext.getString(R.string.bzb);
        }else {
           return mContext.getString(R.string.ljb);
        }
      }
}
