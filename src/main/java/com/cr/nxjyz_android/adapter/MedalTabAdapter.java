/*
 * Draws medal tab indicators, giving each item's view the bg_ff8000_4dp background when selected
 * and bg_f3f4f6_4dp otherwise.
 */
package com.cr.nxjyz_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.MedalTabBean;

import java.util.List;

public class MedalTabAdapter extends BaseQuickAdapter<MedalTabBean, BaseViewHolder> {

    public MedalTabAdapter(List<MedalTabBean> data) {
        super(R.layout.item_medal_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalTabBean item) {

        View view=helper.getView(R.id.item_view);

        // Both branches set a background, so a recycled view never keeps the previous item's
        // state.
        if (item.isSelected()) {

            view.setBackgroundResource(R.drawable.bg_ff8000_4dp);
        } else {
            view.setBackgroundResource(R.drawable.bg_f3f4f6_4dp);

        }


    }
}
