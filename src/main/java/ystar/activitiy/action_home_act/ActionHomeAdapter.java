/*
 * Renders a sectioned list of activity entries: header rows use item_actionhome_head and show a
 * section title with an optional time and description, while content rows use
 * item_actionhome_content and show an entry's cover, name, voting period and status. The colour
 * string given at construction tints the header card and texts; when it is null or empty the
 * layout's own colours stay. Because rows are recycled, each optional view is set to visible or
 * gone on every bind.
 */
package ystar.activitiy.action_home_act;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ystar.utils.CalendarUtils;
import ystar.utils.MyImgUtils;

public class ActionHomeAdapter extends BaseSectionQuickAdapter<ActionHomeSectionEntity, BaseViewHolder> {
    /**
     * Parsed with Color.parseColor on every use, so a non-empty value must be a form that method
     * accepts, such as "#3366ff", or binding a header throws.
     */
    String color;

    public ActionHomeAdapter(List<ActionHomeSectionEntity> data, String  color ) {
        super(R.layout.item_actionhome_content, R.layout.item_actionhome_head, data);
        this.color = color;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ActionHomeSectionEntity item) {
        TextView tvStatus = helper.getView(R.id.tv_head_title);
        CardView cardView = helper.getView(R.id.bg_card);
        tvStatus.setText(item.header);
        if (!TextUtils.isEmpty(color)) {
            cardView.setCardBackgroundColor(Color.parseColor(color));
        }
        if (!TextUtils.isEmpty(color)) {
            tvStatus.setTextColor(Color.parseColor(color));
        }
        TextView tvStatusright = helper.getView(R.id.tv_time_holder);
        TextView tvStatusleft = helper.getView(R.id.tv_time);
        RelativeLayout rlTime = helper.getView(R.id.rl_time);
        // The time row shows only for a non-empty time; both time TextViews get the same text, but
        // only the left one is tinted.
        if (!TextUtils.isEmpty(item.getTime())) {
            if (!TextUtils.isEmpty(color)) {
                tvStatusleft.setTextColor(Color.parseColor(color));
            }
            tvStatusleft.setText(item.getTime());
            tvStatusright.setText(item.getTime());
            rlTime.setVisibility(View.VISIBLE);
        } else {
            rlTime.setVisibility(View.GONE);
        }

        TextView disrible = helper.getView(R.id.tv_catalogueDescribe);
        // Same pattern as the time row: a null or empty description hides the view.
        if (!TextUtils.isEmpty(item.getDisrible())) {
            if (!TextUtils.isEmpty(color)) {
                disrible.setTextColor(Color.parseColor(color));
            }
            disrible.setText(item.getDisrible());
            disrible.setVisibility(View.VISIBLE);
        } else {
            disrible.setVisibility(View.GONE);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ActionHomeSectionEntity item) {
        RoundedImageView imageView = helper.getView(R.id.iv_head);
        // Content rows must carry an entry set through setActionHomeModel; a row without one would
        // fail here on the null model.
        MyImgUtils.load(mContext, item.getActionHomeModel().getCoverUrl(),  imageView);
        // The line reads "投票时间：" (voting time), the start, "至" (to) and the end, each formatted
        // with the pattern yyyy-MM-dd HH:mm.
        helper.setText(R.id.tv_name, item.getActionHomeModel().getName())
                .setText(R.id.tv_time,
                        "投票时间：" +
                                CalendarUtils.getGregorianCalendarFormat(item.getActionHomeModel().getStartTimestamp(), "yyyy-MM-dd HH:mm")
                                + "至" +
                                CalendarUtils.getGregorianCalendarFormat(Long.valueOf(item.getActionHomeModel().getEndTimestamp()), "yyyy-MM-dd HH:mm")

                );
        setstatus(helper, item);
    }

    /**
     * Maps isStartEnd to a label, text colour and mask: 0 is "in progress" in orange, 1 "ended" in
     * gray, 2 "coming soon" with the mask shown. Any other value leaves the recycled views as the
     * previous binding set them.
     */
    public void setstatus(BaseViewHolder helper, ActionHomeSectionEntity item ){
        TextView tvStatus = helper.getView(R.id.tv_status);
        RoundedImageView getImageViewmark = helper.getView(R.id.iv_mask);
        if (item.getActionHomeModel().getIsStartEnd() == 0) {
            tvStatus.setTextColor(ColorUtils.getColor(R.color.orrange_ff80));
            tvStatus.setText("进行中");
            getImageViewmark.setVisibility(View.GONE);
        } else if (item.getActionHomeModel().getIsStartEnd() == 1) {
            tvStatus.setTextColor(ColorUtils.getColor(R.color.gray_e1));
            tvStatus.setText("已结束");
            getImageViewmark.setVisibility(View.GONE);
        } else if (item.getActionHomeModel().getIsStartEnd() == 2) {
            tvStatus.setTextColor(ColorUtils.getColor(R.color.gray_f9));
            getImageViewmark.setVisibility(View.VISIBLE);
            tvStatus.setText("敬请期待");
        }
    }
}
