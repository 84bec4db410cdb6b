/*
 * Lists bed price standards, each with its price name, description and number of beds left. Each
 * row also has a horizontal strip of supporting facilities, made by splitting a comma-separated
 * string of names and handing the parts to BedPreferencesAdapter.
 */
package com.cr.nxjyz_android.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.BedStandardBean;

import java.util.ArrayList;
import java.util.List;

public class BedStandardAdapter extends BaseQuickAdapter<BedStandardBean.DataBean, BaseViewHolder> {

    public BedStandardAdapter(List<BedStandardBean.DataBean> data) {
        super(R.layout.item_bed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedStandardBean.DataBean item) {
        helper.setText(R.id.item_money, item.getBedPriceName());
        helper.setText(R.id.item_bz, item.getSettingDescription());
        // For example, a count of 3 is shown as "剩余床位3个".
        helper.setText(R.id.item_num, "剩余床位" + item.getSurplusBedNum() + "个");
        RecyclerView list_supportingFacilities = helper.getView(R.id.list_supportingFacilities);
        // For example, "wifi,desk" gives two tags; an empty string gives one empty tag, because
        // split returns a single empty string, and trailing commas add no tags.
        String[] split = item.getSupportingFacilitiesName().split(",");
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list1.add(split[i]);
        }
        // A new tag adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous standard's facilities.
        BedPreferencesAdapter adapter = new BedPreferencesAdapter(list1);
        list_supportingFacilities.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        list_supportingFacilities.setAdapter(adapter);
    }
}
