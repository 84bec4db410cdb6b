/*
 * Supplies a two-tab pager: position 0 is the comparison screen and position 1 the comparison
 * list. Positions become identity strings that are parsed back, and getItem builds a new fragment
 * from that string.
 */
package com.cr.nxjyz_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.fragment.FragmengHistoryFace;
import com.cr.nxjyz_android.fragment.FragmentFaceDetection;

public class FacePagerAdapter extends TabFragmentAdapter {

    public FacePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) return "人像对比";
        return "比对列表";
    }

    @Override
    public int getCount() {
        return 2;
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
        // Only the identity "0" gives FragmentFaceDetection; any other string, e.g. "1", gives
        // FragmengHistoryFace.
        if (position.equals("0")) {
            return new FragmentFaceDetection();
        } else {
            return new FragmengHistoryFace();
        }
    }
}
