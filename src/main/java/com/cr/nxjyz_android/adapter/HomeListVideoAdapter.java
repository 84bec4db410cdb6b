/*
 * Binds each article of a ranked home list to item_home_list_video: cover image, title,
 * content-type label, a rank badge, and either a metric line or the creation time. The orderType
 * given at construction fixes which metric every row shows.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LanmuHomeBean;

import java.util.List;

public class HomeListVideoAdapter extends BaseQuickAdapter<LanmuHomeBean.LanmuHome.Article, BaseViewHolder> {
    /**
     * 4 shows the weekly study count and 2 the collect count; any other value, including the
     * default 0, hides the metric row and shows the creation time.
     */
    private int orderType = 0;


    public HomeListVideoAdapter(List<LanmuHomeBean.LanmuHome.Article> data, int orderType) {
        super(R.layout.item_home_list_video, data);
        this.orderType = orderType;
    }


    @Override
    protected void convert(BaseViewHolder helper, LanmuHomeBean.LanmuHome.Article item) {
        helper.setText(R.id.item_title, item.getName());


        LinearLayout ll_num = helper.getView(R.id.ll_num);

        ImageView iv_tb = helper.getView(R.id.iv_tb);
        TextView item_pm = helper.getView(R.id.item_pm);
        ImageView iv_class = helper.getView(R.id.iv_class);

        String coverUrl = item.getCoverUrl();
        // For example a space in the path becomes %20 while the scheme separator and query
        // characters stay, and % is kept so already-escaped sequences are not escaped twice.
        String encode = Uri.encode(coverUrl, "-![.:/,%?&=]");//保留URL中的这些字符，只编码其余字符
        Glide.with(mContext)
                .load(encode)
                .into(iv_class);


        if (orderType == 4) {//最热视频
            ll_num.setVisibility(View.VISIBLE);
            iv_tb.setImageResource(R.mipmap.home_fire);
            helper.setText(R.id.item_num, item.getCurrentWeekStudySum() + "次学习");
            helper.setText(R.id.item_time, "");
        } else if (orderType == 2) {//收藏量
            ll_num.setVisibility(View.VISIBLE);
            iv_tb.setImageResource(R.mipmap.home_fire);
            helper.setText(R.id.item_num, item.getCollectSum() + "人收藏");
            helper.setText(R.id.item_time, "");
        } else {
            ll_num.setVisibility(View.GONE);
            helper.setText(R.id.item_time, item.getCreateTime());
        }


        // A null type falls back to the image-text label; a non-null value other than "1", "2" or
        // "3" sets no label, leaving whatever a reused row showed.
        if (item.getType() != null) {
            //1、视频 2、音频 3、图文
            if (item.getType().equals("1")) {
                helper.setText(R.id.item_type, mContext.getString(R.string.video));
            } else if (item.getType().equals("2")) {
                helper.setText(R.id.item_type, mContext.getString(R.string.music));
            } else if (item.getType().equals("3")) {
                helper.setText(R.id.item_type, mContext.getString(R.string.tuwen));
            }
        } else {
            helper.setText(R.id.item_type, mContext.getString(R.string.tuwen));
        }

        // The badge shows position + 1, so the first row reads 1 on bg_pm1 and the second 2 on
        // bg_pm2; from the third row on every badge uses bg_pm3.
        int pos = helper.getLayoutPosition();
        item_pm.setText((pos + 1) + "");
        if (pos == 0) {
            item_pm.setBackgroundResource(R.drawable.bg_pm1);
        } else if (pos == 1) {
            item_pm.setBackgroundResource(R.drawable.bg_pm2);
        } else if (pos == 2) {
            item_pm.setBackgroundResource(R.drawable.bg_pm3);
        } else {
            item_pm.setBackgroundResource(R.drawable.bg_pm3);
        }

    }
}
