/*
 * Binds message rows with a title, creation time, type icon and selection marker. Rows whose
 * status is 1 get gray styling; other rows get back the view's first-seen look, which is saved in
 * a view tag. The marker shows only for selectable items and toggles the item's selected flag on
 * tap.
 */
package com.cr.nxjyz_android.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.MsgListBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgListBean.Msg, BaseViewHolder> {

    public MsgAdapter(List<MsgListBean.Msg> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MsgListBean.Msg item) {

        helper.setText(R.id.tv_mag_name, item.getTitle());

        helper.setText(R.id.tv_time, item.getCreateTime());
        ImageView iv_select = helper.getView(R.id.iv_select);
        ImageView iv_msg_type = helper.getView(R.id.iv_msg_type);
        TextView tv_mag_name = helper.getView(R.id.tv_mag_name);
        // Saved once per view, before any status-1 styling, so the stored values are the inflated
        // ones; later binds restore them after a recycled view was grayed.
        if (iv_msg_type.getTag(R.id.iv_msg_type) == null) {
            iv_msg_type.setTag(R.id.iv_msg_type, new Object[]{iv_msg_type.getDrawable(), iv_msg_type.getBackground(), tv_mag_name.getTextColors()});
        }
        // Status 1 changes the icon, background and title color; other statuses restore
        // the values the view had when it was inflated.
        if (item.getStatus() == 1) {
            iv_msg_type.setImageResource(R.mipmap.ic_gonggao_gray);

            iv_msg_type.setBackgroundResource(R.drawable.bg_f0f0f0_23dp);

            helper.setTextColor(R.id.tv_mag_name, mContext.getResources().getColor(R.color.gray_99));
        } else {
            Object[] orig = (Object[]) iv_msg_type.getTag(R.id.iv_msg_type);
            iv_msg_type.setImageDrawable((Drawable) orig[0]);
            iv_msg_type.setBackgroundDrawable((Drawable) orig[1]);
            tv_mag_name.setTextColor((ColorStateList) orig[2]);
        }

        iv_select.setSelected(item.isSelected());
        if (item.isSelectable()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag sits on the item and the whole list is redrawn, so each marker's state
                // is rebuilt from data.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            }
        });


    }
}
