/*
 * Builds one tab per entry in the status-count bean's data list. A tab's id is its position as a
 * string, and getItem parses that id back into the index, then creates a list fragment for that
 * entry's status. Titles read as name plus count, e.g. a status named "A" with 3 records gives
 * "A(3)".
 */
package com.cr.nxjyz_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.bean.RepairStatusCountBean;
import com.cr.nxjyz_android.fragment.FragmengMaintenanceList;

public class MaintenancePageAdapter extends TabFragmentAdapter {
    private RepairStatusCountBean selectBean;

    public MaintenancePageAdapter(FragmentManager fm, RepairStatusCountBean bean) {
        super(fm);
        this.selectBean = bean;
    }

    @Override
    public Fragment getItem(String id, int pos) {
        // The id comes from getIdentify, so Integer.valueOf only ever sees a position string such
        // as "2".
        return FragmengMaintenanceList.getInstance(selectBean.getData().get(Integer.valueOf(id)).getStatus());
    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String id) {
        return Integer.parseInt(id);
    }

    @Override
    public String getTitle(int position) {
        return selectBean.getData().get(position).getStatusName()+"("+selectBean.getData().get(position).getTotalNumber()+")";
    }

    @Override
    public int getCount() {
        return selectBean.getData().size();
    }
}
