/*
 * Fills a course card for each entry of the all-courses list, turning numeric type, recommend and
 * study-status codes into labels, a badge and chip colors. Row labels here are written inline in
 * Chinese rather than read from string resources.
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

public class StudyAllVideoAdapter extends BaseQuickAdapter<HomeStudyBean.DataBean.AllStudyCourseBean, BaseViewHolder> {
    public StudyAllVideoAdapter(List<HomeStudyBean.DataBean.AllStudyCourseBean> data) {
        super(R.layout.item_study_classt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStudyBean.DataBean.AllStudyCourseBean item) {
        // Glide loads the cover URL into the image view and shows image_default if the load fails.
        ImageView view=helper.getView(R.id.iv_cover);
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
        // Type code 1 is shown as 视频, 2 as 音频, and any other value as 图文.
        if (item.getResourceType()==1){
            item_type.setText("视频");
        }else if(item.getResourceType()==2){
            item_type.setText("音频");
        }else {
            item_type.setText("图文");
        }

        // Both counts join into one string: 10 lessons with 4 finished reads 10课/已学4课.
        item_num.setText(item.getCourseNum() + "课/已学" + item.getFinishSum() + "课");
        // Concatenating with an empty string turns the count into text before it reaches setText.
        item_see.setText(""+item.getBrowseSum());
        // getTags() must not be null. With no tags, the tag text is cleared.
        if (item.getTags().size() > 0){
            item_tag.setText(item.getTags().get(0));
        }else {
            item_tag.setText("");
        }
        // The badge shows only when recommend equals 1; the else branch hides it again on a
        // recycled row.
        if (item.getRecommend()==1){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        tv_from.setText(item.getSource());


        // Codes 1, 2 and 3 each set text, color and background; any other code leaves the chip as
        // the recycled view last showed it.
        if (item.getExamStudyStatus()==1){
            tv_finish.setText("未学习");
            tv_finish.setTextColor(Color.parseColor("#FF999999"));
            tv_finish.setBackgroundResource(R.drawable.bg_eeeeee_20dp);
        }else if (item.getExamStudyStatus()==2){
            // Code 2 shows progress as a percentage, so a progress of 45 reads 完成45%.
            tv_finish.setText("完成"+item.getVideoProgress()+"%");
            tv_finish.setTextColor(Color.parseColor("#FFFF8000"));
            tv_finish.setBackgroundResource(R.drawable.bg_fef0e5_23dp);
        }else if (item.getExamStudyStatus()==3){
            tv_finish.setText("已学完");
            tv_finish.setTextColor(Color.parseColor("#71D02E"));
            tv_finish.setBackgroundResource(R.drawable.bg_e2faed_26dp);
        }
    }
}
