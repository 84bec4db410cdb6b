/*
 * Draws one bed as its number plus an image, a text colour and a background chosen by its isSelect
 * state: 0 is grey and unselected, 1 is blue with the full image, and 2 is red and selected.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.AppSsChooseBedPlanSelectVOBean;

import java.util.List;

public class BedItemBedAdapter extends BaseQuickAdapter<AppSsChooseBedPlanSelectVOBean.DataBean.PlanBedListBean, BaseViewHolder> {

    public BedItemBedAdapter(List<AppSsChooseBedPlanSelectVOBean.DataBean.PlanBedListBean> data) {
        super(R.layout.item_bed_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSsChooseBedPlanSelectVOBean.DataBean.PlanBedListBean item) {
        // Concatenating with "" hands setText a string, so the bed number is shown as text.
        helper.setText(R.id.item_no, "" + item.getBedNumber());
        ImageView item_img = helper.getView(R.id.item_img);
        TextView item_no = helper.getView(R.id.item_no);
        if (item.getIsSelect() == 0) {//未选择
            item_img.setImageResource(R.mipmap.bg_unselected);
            item_no.setTextColor(Color.parseColor("#999999"));
            item_no.setBackgroundResource(R.drawable.bg_999_10dp);
        } else if (item.getIsSelect() == 1) {
            item_img.setImageResource(R.mipmap.btn_full);
            item_no.setTextColor(Color.parseColor("#156FE2"));
            item_no.setBackgroundResource(R.drawable.bgs_156fe2_10dp);
        } else if (item.getIsSelect() == 2) {//已选择
            item_img.setImageResource(R.mipmap.btn_selected);
            item_no.setTextColor(Color.parseColor("#FF0000"));
            item_no.setBackgroundResource(R.drawable.bg_ff0000_10dp);
        }
    }
}
