/*
 * Binds the user's in-progress courses into item_class_learining_list: name, finished and total
 * section counts, teacher, cover and a study-status badge. The status logic covers the same six
 * cases as the search list. It uses a rounded bottom-right background, white text on orange for
 * active states, and string resources instead of literal text.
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
import com.cr.nxjyz_android.bean.ClassLearn;

import java.util.List;

public class ClassLearnAdapter extends BaseQuickAdapter<ClassLearn.ClassL, BaseViewHolder> {

    public ClassLearnAdapter(List<ClassLearn.ClassL> data) {
        super(R.layout.item_class_learining_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLearn.ClassL item) {
        helper.setText(R.id.tv_name, item.getName());
        // With finishSection 2 and totalSection 8, the two text views read the yxue string, 2, the
        // ke string, and then "/8课".
        helper.setText(R.id.tv_learned_small, mContext.getString(R.string.yxue) + item.getFinishSection() + mContext.getString(R.string.ke));
        helper.setText(R.id.tv_all_small, "/" + item.getTotalSection() + "课");
        helper.setText(R.id.tv_author, item.getTeacherName());
        //图片
        ImageView iv_img = helper.getView(R.id.iv_cover);
        // Reserved URL characters and existing %-escapes are kept; other characters are
        // percent-encoded.
        String encode = Uri.encode(item.getUrl(), "-![.:/,%?&=]");
        // A failed cover load falls back to image_default.
        Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);

        //状态
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);

        // Statuses 1, 2 and 6 show the label and hide the icon, while 3, 4 and 5 do the reverse.
        // Both views are set in every branch so they never show together. Values outside 1 to 6
        // leave the views as the previous binding left them.
        if (item.getExamStudyStatus() == 1) {
            tv_status.setVisibility(View.VISIBLE);
            iv_status.setVisibility(View.GONE);
            tv_status.setBackgroundResource(R.drawable.bg_f0f0f0_10dp_rightbottom);
            tv_status.setTextColor(Color.parseColor("#999999"));
            tv_status.setText(mContext.getString(R.string.wxx));
        } else if (item.getExamStudyStatus() == 2) {
            tv_status.setVisibility(View.VISIBLE);
            iv_status.setVisibility(View.GONE);
            tv_status.setBackgroundResource(R.drawable.bg_ff8000_10dp_rightbottom);
            tv_status.setTextColor(Color.parseColor("#ffffff"));
            // For example, videoProgress 75 gives the yxue string followed by "75%".
            tv_status.setText(mContext.getString(R.string.yxue) + item.getVideoProgress() + "%");
        } else if (item.getExamStudyStatus() == 3) {
            tv_status.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.ic_class_yixuewan);
        } else if (item.getExamStudyStatus() == 4) {
            tv_status.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.ic_class_yitongguo);
        } else if (item.getExamStudyStatus() == 5) {
            tv_status.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.ic_class_weitongguo);
        } else if (item.getExamStudyStatus() == 6) {
            tv_status.setVisibility(View.VISIBLE);
            iv_status.setVisibility(View.GONE);
            tv_status.setBackgroundResource(R.drawable.bg_ff8000_10dp_rightbottom);
            tv_status.setTextColor(Color.parseColor("#ffffff"));
            tv_status.setText(mContext.getString(R.string.Gradinginprogress));
        }
    }
}
