/*
 * Shows each recent study record as a card with a cover, a title, a resource type label and a
 * progress line. The form of that progress line depends on the record's information type.
 */
package com.cr.nxjyz_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.HomeStudyBean;

import java.util.List;

public class StudyLastStudyAdapter extends BaseQuickAdapter<HomeStudyBean.DataBean.LastStudyRecordsBean, BaseViewHolder> {
    public StudyLastStudyAdapter(List<HomeStudyBean.DataBean.LastStudyRecordsBean> data) {
        super(R.layout.item_class_learning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStudyBean.DataBean.LastStudyRecordsBean item) {
        ImageView imageView=helper.getView(R.id.iv_cover);
        Glide.with(mContext)
                .load(item.getCoverUrl())
                .apply(new RequestOptions().error(R.drawable.image_default))
                .into(imageView);
        TextView item_exp=helper.getView(R.id.tv_tag);
        TextView item_title=helper.getView(R.id.tv_title);
        TextView tv_type=helper.getView(R.id.item_type);
        item_title.setText(item.getName());
        // The type label is made visible on every bind, so a recycled row cannot leave it hidden.
        tv_type.setVisibility(View.VISIBLE);
        // Integer.valueOf(...).equals compares values without unboxing the getter's result, so a
        // missing type falls through to the tuwen label instead of throwing.
        if (Integer.valueOf(1).equals(item.getResourceType())){
            tv_type.setText(mContext.getString(R.string.video));
        }else if(Integer.valueOf(2).equals(item.getResourceType())){
            tv_type.setText(mContext.getString(R.string.music));
        }else {
            tv_type.setText(mContext.getString(R.string.tuwen));
        }
        // Information type 1 shows lesson counts, such as 6课/已学2课 for 6 lessons with 2 done. Any
        // other type shows the progress alone, such as 60%.
        if (item.getInformationType()==1){
            item_exp.setText(item.getCourseNum()+"课/已学"+item.getFinishSum()+"课");
        }else {
            item_exp.setText(item.getVideoProgress()+"%");
        }

    }
}
