/*
 * Binds one current-semester course card per row: the cover, title, resource type label, course
 * progress, credit, study-type tag, first tag and a status badge. BaseQuickAdapter calls convert
 * for each visible row, and each value is read straight from the bean. Rows are recycled, so each
 * branch sets its text, colors and visibility explicitly instead of relying on layout defaults.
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

/**
 * 首页学习数据练习课程,考试adapter
 */
public class StudyTaskAdapter extends BaseQuickAdapter<HomeStudyBean.DataBean.CurrentSemesterTaskCourseBean, BaseViewHolder> {

    public StudyTaskAdapter(List<HomeStudyBean.DataBean.CurrentSemesterTaskCourseBean> data) {
        super(R.layout.item_video_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStudyBean.DataBean.CurrentSemesterTaskCourseBean item) {

        ImageView imageView = helper.getView(R.id.iv_class);
        ImageView iv_flag = helper.getView(R.id.iv_status);

        // If the cover fails to load, Glide falls back to image_default.
        Glide.with( mContext).load(item.getCoverUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(imageView);

        TextView item_title = helper.getView(R.id.item_title);

        TextView item_type = helper.getView(R.id.item_type);
        TextView item_time = helper.getView(R.id.item_time);
        TextView item_xf = helper.getView(R.id.item_xf);
        TextView item_bq1 = helper.getView(R.id.item_bq1);
        TextView item_bq2 = helper.getView(R.id.item_bq2);
        item_title.setText(item.getName());

        // A resourceType of 1 selects the video label and 2 the music label. Any other value,
        // including 0, gets the tuwen label.
        if (item.getResourceType() == 1) {
            item_type.setText(mContext.getString(R.string.video));
        } else if (item.getResourceType() == 2) {
            item_type.setText(mContext.getString(R.string.music));
        } else {
            item_type.setText(mContext.getString(R.string.tuwen));
        }
        // Shows the total course count and the finished count; for example, 10 and 3 give
        // "10课/已学3课".
        item_time.setText(item.getCourseNum() + "课/已学" + item.getFinishSum() + "课");

        // A null credit is rendered as "0学分" instead of "null学分".
        if (item.getCredit() != null) {
            item_xf.setText(item.getCredit() + "学分");
        }else{
            item_xf.setText("0学分");
        }

        // A studyType of 1 gets the bixiu label with an orange background and text. Every other
        // value gets achievement_xx in blue.
        if (item.getStudyType() == 1) {
            item_bq1.setText(mContext.getString(R.string.bixiu));
            item_bq1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
            item_bq1.setTextColor(Color.parseColor("#ffff4600"));
        } else {
            item_bq1.setText(mContext.getString(R.string.achievement_xx));
            item_bq1.setBackgroundResource(R.drawable.bg_e5eefc_4dp);
            item_bq1.setTextColor(Color.parseColor("#FF3882F1"));
        }

        // Only the first tag is shown. When the list is empty, item_bq2 is cleared.
        if (item.getTags().size() > 0) {
            item_bq2.setText(item.getTags().get(0));
        } else {
            item_bq2.setText("");
        }

        // examStudyStatus values 3 and 4 each show their own badge image. Any other status hides
        // the badge, which also clears a badge left on a recycled row.
        if (item.getExamStudyStatus() == 3) {
            iv_flag.setVisibility(View.VISIBLE);
            iv_flag.setImageResource(R.mipmap.study_over1);
        } else if (item.getExamStudyStatus() == 4) {
            iv_flag.setVisibility(View.VISIBLE);
            iv_flag.setImageResource(R.mipmap.study_over2);
        } else {
            iv_flag.setVisibility(View.GONE);
        }
    }
}
