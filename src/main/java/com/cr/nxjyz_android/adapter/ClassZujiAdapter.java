/*
 * Binds recently studied items into item_class_zuji_list: name, a progress line, first study time
 * and cover. informationType decides the progress line. A value of 1 shows the first section's
 * name, and any other value shows the yxue text followed by the video progress in orange.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LastStudyData;

import java.util.List;

public class ClassZujiAdapter extends BaseQuickAdapter<LastStudyData.DataBean.RecordsBean, BaseViewHolder> {

    public ClassZujiAdapter(List<LastStudyData.DataBean.RecordsBean> data) {
        super(R.layout.item_class_zuji_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LastStudyData.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        if (item.getInformationType() == 1) {
            helper.setText(R.id.tv_pre, mContext.getString(R.string.scxd) + "：" + item.getFirstSectionName());
        } else {
            // The HTML font tag colours only the number. For example, progress 60 renders the yxue
            // text followed by an orange "60%".
            helper.setText(R.id.tv_pre, Html.fromHtml(mContext.getString(R.string.yxue) + "<font color='#FF8000'>" + item.getVideoProgress() + "%</font>"));
        }
        helper.setText(R.id.tv_time, item.getFirstStudyTime());

        //图片
        ImageView iv_img = helper.getView(R.id.iv_cover);
        String encode = Uri.encode(item.getCoverUrl(), "-![.:/,%?&=]");
        // A failed cover load falls back to image_default.
        Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);
    }
}
