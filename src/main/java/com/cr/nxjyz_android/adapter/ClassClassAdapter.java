/*
 * Binds course search results into item_class_course: title, source, lesson count, collect and
 * view counts, cover image, a recommend badge, and a study status. examStudyStatus chooses among
 * six cases. Statuses 1, 2 and 6 show a coloured text label and hide the icon, while 3, 4 and 5
 * hide the label and show an icon.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.ClassSearch;

import java.util.List;

public class ClassClassAdapter extends BaseQuickAdapter<ClassSearch.Data.ClassS, BaseViewHolder> {

    public ClassClassAdapter(List<ClassSearch.Data.ClassS> data) {
        super(R.layout.item_class_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSearch.Data.ClassS item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_from, mContext.getString(R.string.source) + ":" + item.getSource());
        // The suffix appears only once at least one lesson is done. With finishSum 3 it reads
        // "/已学3节课"; with 0 it is empty, so only the total shows.
        String finish = item.getFinishSum() == 0 ? "" : ("/" + "已学" + item.getFinishSum() + "节课");
        // For example, courseNum 12 is followed by the jieke string and then the suffix built
        // above.
        helper.setText(R.id.tv_coursenum, item.getCourseNum() + mContext.getString(R.string.jieke) + finish);
        // Appending "" turns the number into text. An int passed to setText would be read as a
        // string resource id instead.
        helper.setText(R.id.tv_collect, item.getCollectSum() + "");
        helper.setText(R.id.tv_see, item.getBrowseSum() + "");
        //图片
        ImageView iv_img = helper.getView(R.id.iv_cover);
        // Same URL encoding as the other lists: reserved URL characters and existing %-escapes are
        // kept, and other characters are escaped.
        String encode = Uri.encode(item.getSmallCoverUrl(), "-![.:/,%?&=]");
        Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);
        // The badge shows only when recommend equals 1. Any other value hides it, which also
        // clears a badge left on a reused row.
        if (item.getRecommend() == 1) {
            helper.setVisible(R.id.iv_tuijian, true);
        } else {
            helper.setVisible(R.id.iv_tuijian, false);
        }

        TextView textView = helper.getView(R.id.tv_status);
        ImageView imageView = helper.getView(R.id.iv_status);


        // Every branch sets the visibility of both the label and the icon, so a row never shows
        // both at once. A status outside 1 to 6 changes nothing, so the views keep whatever the
        // previous binding set.
        if (item.getExamStudyStatus() == 1) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("未学习");
        } else if (item.getExamStudyStatus() == 2) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
            textView.setTextColor(Color.parseColor("#ff8000"));
            // Status 2 shows progress; for example, videoProgress 40 gives "已学40%".
            textView.setText("已学" + item.getVideoProgress() + "%");
        } else if (item.getExamStudyStatus() == 3) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_class_yixuewan);
        } else if (item.getExamStudyStatus() == 4) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_class_yitongguo);
        } else if (item.getExamStudyStatus() == 5) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_class_weitongguo);
        } else if (item.getExamStudyStatus() == 6) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
            textView.setTextColor(Color.parseColor("#ff8000"));
            // Status 6 reuses the orange style of status 2 but shows fixed text instead of a
            // percentage.
            textView.setText("阅卷中");
        }
    }
}
