/*
 * Lists preference records, each with its name, an image that Glide loads from the record's URL,
 * and a check icon. The icon is the normal one when the record's type is 0 and the pressed one for
 * any other type.
 */
package com.cr.nxjyz_android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.XsStudentPreferenceInfo;

import java.util.List;

public class BedPreferenceAdapter extends BaseQuickAdapter<XsStudentPreferenceInfo.DataBean.RecordsBean, BaseViewHolder> {

    public BedPreferenceAdapter(List<XsStudentPreferenceInfo.DataBean.RecordsBean> data) {
        super(R.layout.item_preference, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XsStudentPreferenceInfo.DataBean.RecordsBean item) {
        helper.setText(R.id.item_name, item.getPreferenceName());
        ImageView item_img = helper.getView(R.id.item_img);
        // Glide fills the view asynchronously and falls back to image_default when the load fails.
        Glide.with(mContext).load(item.getImageUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(item_img);
        ImageView item_check = helper.getView(R.id.item_check);
        // Only type 0 shows the unchecked icon; any other value, including a negative one, shows
        // the pressed icon.
        if (item.getType() == 0) {
            item_check.setImageResource(R.mipmap.icon_choose_normal);
        } else {
            item_check.setImageResource(R.mipmap.icon_choose_pressed);
        }
    }
}
