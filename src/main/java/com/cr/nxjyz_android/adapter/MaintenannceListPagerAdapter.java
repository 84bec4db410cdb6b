/*
 * Supplies a two-tab pager: identifier "0" creates the new-repair fragment and every other
 * identifier creates the history fragment. Identifiers are tab positions written as text and are
 * parsed back into positions.
 */
package com.cr.nxjyz_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.fragment.FragmengMaintenanceAdd;
import com.cr.nxjyz_android.fragment.FragmengMaintenanceHistory;

public class MaintenannceListPagerAdapter extends TabFragmentAdapter {


    public MaintenannceListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(String identify, int position) {

        // Position 0 gives "0"; position 1 gives "1" and falls to the history branch.
        if (identify.equals("0")) {
            return new FragmengMaintenanceAdd();
        }
        else {

            return new FragmengMaintenanceHistory();
        }


    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String identify) {
        return Integer.parseInt(identify);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public String getTitle(int position) {
        // Only position 0 gets the first title; any other position gets the second.
        if (position==0){
            return "我要报修";
        }
        else {
            return "我的报修";
        }
    }
}
