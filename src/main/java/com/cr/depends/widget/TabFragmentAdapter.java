/*
 * A fragment pager adapter whose page count is the size of mDataList. Pages are matched to
 * positions by identifier string through mPositionMap.
 */
package com.cr.depends.widget;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TabFragmentAdapter<T> extends IndentifyFragmentStateAdapter {

    protected List<T> mDataList = new ArrayList<>();

    private HashMap<String, Integer> mPositionMap = new HashMap<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Returns the mapped position, or PagerAdapter.POSITION_NONE when the identifier is absent or
     * mapped to a negative value; for a ViewPager this means the page is no longer present.
     */
    @Override
    protected int getIndentifyPosition(String indentify) {
        Integer integer = mPositionMap.get(indentify);
        if (integer != null && integer >= 0)
            return integer;
        return PagerAdapter.POSITION_NONE;
    }

    public String getTitle(int position) {
        return "";
    }
}
