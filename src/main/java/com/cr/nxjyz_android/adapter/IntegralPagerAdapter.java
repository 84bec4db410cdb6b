/*
 * Supplies a one-tab pager holding a points-detail list; the tab title comes from a string
 * resource, and getItem returns a new IntegralFragment1 whatever identity or index it receives.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.IntegralFragment1;

public class IntegralPagerAdapter extends TabFragmentAdapter {
    /**
     * Needed by getTitle to read the string resource, so the adapter must be given a non-null
     * context.
     */
    private Context mContext = null;

    public IntegralPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }


    @Override
    public String getTitle(int position) {
        return mContext.getString(R.string.PointsDetails) + "";
    }

    @Override
    public int getCount() {
        return 1;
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
    public Fragment getItem(String position, int i) {
        return new IntegralFragment1();
    }
}
