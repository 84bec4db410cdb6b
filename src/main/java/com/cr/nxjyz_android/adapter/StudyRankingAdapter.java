/*
 * Binds one ranking entry per list row, showing the name, grade, credit, avatar, study time and a
 * rank marker. BaseQuickAdapter calls convert for each visible row. Rows are recycled, so every
 * branch sets the visibility of both the rank image and the rank text. The row's layout position,
 * not its rank number, picks the rank style: position 0 is highlighted, positions 1 to 3 show
 * images, and later rows show the rank number as text.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.RankingBean;

import java.util.List;

public class StudyRankingAdapter extends BaseQuickAdapter<RankingBean.DataBean, BaseViewHolder> {

    private int orderType = 0;

    public StudyRankingAdapter(List<RankingBean.DataBean> data) {
        super(R.layout.item_study_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean.DataBean item) {

        helper.setText(R.id.item_name, item.getXm());
        helper.setText(R.id.tv_dj, item.getGrade());
        // A null credit is shown as "0分" instead of the "null分" that string concatenation would
        // produce.
        if (item.getCredit() != null) {
            helper.setText(R.id.item_jf, item.getCredit() + "分");
        }else{
            helper.setText(R.id.item_jf, "0分");
        }
        ImageView imageView = helper.getView(R.id.iv_user_icon);
        // Uri.encode escapes every character except letters, digits, a few unreserved marks and
        // the listed URL punctuation. The scheme, slashes and query separators survive, while
        // spaces or non-ASCII characters are percent-encoded.
        String url = Uri.encode(item.getAvatar(), "-![.:/,%?&=]");

        // If the avatar fails to load, Glide shows user_default_icon instead.
        Glide.with( mContext).load(url).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(imageView);

        RelativeLayout rl = helper.getView(R.id.rl_content);
        ImageView item_dj = helper.getView(R.id.item_dj);
        TextView tv_pm = helper.getView(R.id.tv_pm);
        TextView item_time = helper.getView(R.id.item_time);

        if (item.getStudyMinute() != null) {
            // Integer arithmetic splits the minutes into hours and minutes: 135 minutes gives
            // yushu 15 and (135 - 15) / 60 = 2, shown as "2小时15分钟".
            int yushu = item.getStudyMinute() % 60;
            item_time.setText((item.getStudyMinute() - yushu) / 60 + "小时" + yushu + "分钟");
        }

        // Position 0 gets a tinted background and orange rank and time text. The else branch
        // resets the white background and grey time color so a recycled first row does not carry
        // its colors over.
        if (helper.getLayoutPosition() == 0) {
            rl.setBackgroundColor(Color.parseColor("#14FF8000"));

            tv_pm.setText("" + item.getRankNum());
            tv_pm.setTextColor(Color.parseColor("#FFFF8000"));
            item_time.setTextColor(Color.parseColor("#FFFF8000"));
            item_dj.setVisibility(View.GONE);
            tv_pm.setVisibility(View.VISIBLE);
        } else {
            rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            item_time.setTextColor(Color.parseColor("#FF999999"));
            // Positions 1, 2 and 3 show the stu_dj1, stu_dj2 and stu_dj3 images and hide tv_pm.
            if (helper.getLayoutPosition() == 1) {
                item_dj.setImageResource(R.mipmap.stu_dj1);
                item_dj.setVisibility(View.VISIBLE);
                tv_pm.setVisibility(View.GONE);
            } else if (helper.getLayoutPosition() == 2) {
                item_dj.setImageResource(R.mipmap.stu_dj2);
                item_dj.setVisibility(View.VISIBLE);
                tv_pm.setVisibility(View.GONE);
            } else if (helper.getLayoutPosition() == 3) {
                item_dj.setImageResource(R.mipmap.stu_dj3);
                item_dj.setVisibility(View.VISIBLE);
                tv_pm.setVisibility(View.GONE);
            } else {
                // From position 4 on, the rank image is hidden and getRankNum is shown as grey
                // text.
                item_dj.setVisibility(View.GONE);
                tv_pm.setVisibility(View.VISIBLE);
                tv_pm.setText("" + item.getRankNum());
                tv_pm.setTextColor(Color.parseColor("#FF999999"));
            }
        }
    }

}
