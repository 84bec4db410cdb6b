/*
 * Fills a course card for each elective-course entry, taking its type and status labels from
 * string resources so they follow the device language. Numeric type, recommend and study-status
 * codes are mapped to labels, a badge and chip colors, the same way as in the other course card
 * adapters.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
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

public class StudyHomeElectiveVideoAdapter extends BaseQuickAdapter<HomeStudyBean.DataBean.ElectiveStudyCourseBean, BaseViewHolder> {
    public StudyHomeElectiveVideoAdapter(List<HomeStudyBean.DataBean.ElectiveStudyCourseBean> data) {
        super(R.layout.item_study_classt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStudyBean.DataBean.ElectiveStudyCourseBean item) {
        ImageView view=helper.getView(R.id.iv_cover);
        // If the cover URL fails to load, Glide puts image_default in its place.
        Glide.with(mContext)
                .load(item.getCoverUrl())
                .apply(new RequestOptions().error(R.drawable.image_default))
                .into(view);
        TextView item_type=helper.getView(R.id.item_type);

        TextView item_tag=helper.getView(R.id.item_tag);
        TextView item_see=helper.getView(R.id.item_see);
        TextView item_num=helper.getView(R.id.item_num);
        TextView tv_finish=helper.getView(R.id.tv_finish);
        TextView tv_from=helper.getView(R.id.tv_from);
        ImageView imageView=helper.getView(R.id.iv_tuijian);
        ((TextView)helper.getView(R.id.tv_title)).setText(item.getName());
        // Code 1 picks the video label, 2 the music label, and every other code falls back to the
        // tuwen label.
        if (item.getResourceType()==1){
            item_type.setText(mContext.getString(R.string.video));
        }else if(item.getResourceType()==2){
            item_type.setText(mContext.getString(R.string.music));
        }else {
            item_type.setText(mContext.getString(R.string.tuwen));
        }

        // A course of 8 lessons with 3 done shows 8课/已学3课; unlike the labels above, this text is
        // not taken from resources.
        item_num.setText(item.getCourseNum() + "课/已学" + item.getFinishSum() + "课");
        item_see.setText(""+item.getBrowseSum());
        // Tags must be non-null. An empty list clears the tag text.
        if (item.getTags().size() > 0){
            item_tag.setText(item.getTags().get(0));
        }else {
            item_tag.setText("");
        }
        // recommend must be exactly 1 to show the badge; hiding it otherwise keeps a recycled row
        // from showing a stale badge.
        if (item.getRecommend()==1){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        tv_from.setText(item.getSource());

        // Only codes 1 to 3 are handled, so another code keeps the chip text, color and background
        // from the row's previous binding.
        if (item.getExamStudyStatus()==1){
            tv_finish.setText(mContext.getString(R.string.wxx));
            tv_finish.setTextColor(Color.parseColor("#FF999999"));
            tv_finish.setBackgroundResource(R.drawable.bg_eeeeee_20dp);
        }else if (item.getExamStudyStatus()==2){
            // The complete label is followed by the progress number and a percent sign, so a
            // progress of 70 ends in 70%.
            tv_finish.setText(mContext.getString(R.string.complete)+item.getVideoProgress()+"%");
            tv_finish.setTextColor(Color.parseColor("#FFFF8000"));
            tv_finish.setBackgroundResource(R.drawable.bg_fef0e5_23dp);
        }else if (item.getExamStudyStatus()==3){
            tv_finish.setText(mContext.getString(R.string.yixuewan));
            tv_finish.setTextColor(Color.parseColor("#71D02E"));
            tv_finish.setBackgroundResource(R.drawable.bg_e2faed_26dp);
        }
    }
}
