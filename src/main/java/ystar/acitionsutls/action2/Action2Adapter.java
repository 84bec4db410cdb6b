/*
 * Renders vote options in a list. The constructor's ivtype chooses one of three row layouts (0
 * vertical picture, 1 horizontal picture, anything else text only), and convert dispatches each
 * item to the matching filler. Each filler sets the title, description, comment count, vote count
 * with a "票" suffix and a progress bar giving that option's share of total. setStatus then sets
 * the vote button from the activity phase in type, which the user's remaining votes can override.
 * setType and setShare refresh every row, but setTotal and setIvtype take effect only when rows
 * are next bound.
 */
package ystar.acitionsutls.action2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ystar.activitiy.actionact.ActionModel;
import ystar.utils.MyImgUtils;
import ystar.weight.TextProgress.TextProgress;

public class Action2Adapter extends BaseQuickAdapter<ActionModel.AppVoteOptionListBean, BaseViewHolder> {
    boolean isShare = true;
    //为0 投票开始
    int type = 0;
    //图片类型
    int ivtype = -1;
    //有没有规则
    boolean hasnorule;
    //总票数
    int total;

    public Action2Adapter(int ivtype, Integer total, boolean hasnorule) {
        // An ivtype other than 0, 1 or 2 gets the text-only layout, but convert then fills only
        // the button status.
        super(ivtype == 0 ? R.layout.view_item_action2_withvpic :
                ivtype == 1 ? R.layout.view_item_action2_withhpic : R.layout.view_item_action2_with0pic);
        this.ivtype = ivtype;
        this.hasnorule = hasnorule;
        // total is an Integer unboxed into an int, so passing null throws NullPointerException.
        this.total = total;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        if (ivtype == 0) {
            settype0(helper, item);
        } else if (1 == ivtype) {
            settype1(helper, item);
        } else if (2 == ivtype) {
            settype2(helper, item);
        }
        // Runs after the filler so the button state is applied on every bind, including to
        // recycled rows.
        setStatus(helper, item);
    }


    /**
     * 加载V型图片列表
     */
    private void settype0(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        // Registers child clicks on the share and vote buttons so the adapter's child-click
        // listener receives them.
        helper.addOnClickListener(R.id.btn_share)
                .addOnClickListener(R.id.btn_ticket);
        RoundedImageView rview = helper.getView(R.id.iv_head);
        MyImgUtils.load(mContext, item.getCoverUrl(), rview);
        helper.setText(R.id.tv_title, item.getOptionName())
                //Introduction
                .setText(R.id.tv_content, item.getIntroduction())
                .setText(R.id.tv_comment_nums, "" + item.getCommentSum())
                .setText(R.id.tv_ticket_nums, item.getShowOptionNumber() + "票");
        // This layout hides the count when getOptionCommentNum is 0, while the other two layouts
        // check getIsCommentWorks. INVISIBLE keeps the space, so the row does not shift.
        if (item.getOptionCommentNum() == 0) {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.VISIBLE);
        }

        //进度条
        setprogress(helper, item);

        //是否显示详情
        setIsDetails(helper, item);
    }


    /**
     * 加载H型图片列表
     */
    private void settype1(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        helper.addOnClickListener(R.id.btn_share)
                .addOnClickListener(R.id.btn_ticket);
        RoundedImageView rview = helper.getView(R.id.iv_head);
        MyImgUtils.load(mContext, item.getCoverUrl(), rview);
        helper.setText(R.id.tv_title, item.getOptionName())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_comment_nums, "" + item.getCommentSum())
                .setText(R.id.tv_ticket_nums, item.getShowOptionNumber() + "票");
        if (item.getIsCommentWorks() == 0) {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.VISIBLE);
        }
        //进度条
        setprogress(helper, item);

        //是否显示详情
        setIsDetails(helper, item);
    }

    /**
     * 纯文字
     */
    private void settype2(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        helper.addOnClickListener(R.id.btn_share)
                .addOnClickListener(R.id.btn_ticket);
        helper.setText(R.id.tv_title, item.getOptionName())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_comment_nums, "" + item.getCommentSum())
                .setText(R.id.tv_ticket_nums, item.getShowOptionNumber() + "票");
        if (item.getIsCommentWorks() == 0) {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_comment_nums).setVisibility(View.VISIBLE);
        }

        //进度条
        setprogress(helper, item);
    }

    /**
     * 加载进度条
     */
    private void setprogress(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        TextProgress textProgress = helper.getView(R.id.m_textprogress);
        try {
            // The share is rounded to two decimals and then scaled, so 1 of 3 votes gives 0.33 and
            // so 33, and 2 of 3 gives 0.67 and so 67.
            BigDecimal childputnums = new BigDecimal(item.getShowOptionNumber());
            BigDecimal totals = new BigDecimal(total);
            //子票数/总票数*100，
            int pro = childputnums.divide(totals, 2, RoundingMode.HALF_EVEN).multiply(new BigDecimal(100)).intValue();
            textProgress.setProgress(pro);
        } catch (Exception e) {
            KLog.i("异常");
            textProgress.setProgress(0);
        }
    }

    private void setIsDetails(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        ImageView iv_more = helper.getView(R.id.iv_more);
        // The more arrow hides only when isDetails is exactly 0.
        if (item.getIsDetails() == 0) {
            iv_more.setVisibility(View.INVISIBLE);
        } else {
            iv_more.setVisibility(View.VISIBLE);
        }
    }

    private void showShare(BaseViewHolder helper, ActionModel.AppActivityWorksVoListBean item) {
        LinearLayout btn_share = helper.getView(R.id.btn_share);
        if (isShare) {
            btn_share.setVisibility(View.VISIBLE);
        } else {
            btn_share.setVisibility(View.GONE);
        }
    }

    private void setStatus(BaseViewHolder helper, ActionModel.AppVoteOptionListBean item) {
        TextView btn_ticket = helper.getView(R.id.btn_ticket);

        // The phase is applied first and the remaining-vote checks below may overwrite it. With 0
        // remaining votes, even phase 1 ends as a disabled "votes used up" button.
        if (type == 0) {
            btn_ticket.setText("投票即将开始");
            btn_ticket.setEnabled(false);
            btn_ticket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btn_ticket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        } else if (type == 1) {
            btn_ticket.setEnabled(true);
            btn_ticket.setText("投TA一票");
            btn_ticket.setTextColor(ColorUtils.getColor(R.color.white));
            btn_ticket.setBackgroundResource(R.drawable.dw_bg_orrangeff80_r5);
        } else if (type == 2) {
            btn_ticket.setText("活动已结束");
            btn_ticket.setEnabled(false);
            btn_ticket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btn_ticket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        } else if (type == 3) {
            btn_ticket.setText("票数已投完");
            btn_ticket.setEnabled(false);
            btn_ticket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btn_ticket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        }

        //是否有票数
        if (item.getUserSurplusVoteNum() == null) {
            // Unknown remaining votes disable the button only when hasnorule is set, keeping the
            // "vote for them" text in gray. Otherwise the phase state stands.
            if (hasnorule) {
                btn_ticket.setText("投TA一票");
                btn_ticket.setEnabled(false);
                btn_ticket.setTextColor(ColorUtils.getColor(R.color.gray_99));
                btn_ticket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
            }
        } else {
            // A positive count keeps whatever state the phase branch set.
            if (item.getUserSurplusVoteNum() > 0) {

            } else {
                btn_ticket.setText("票数已投完");
                btn_ticket.setEnabled(false);
                btn_ticket.setTextColor(ColorUtils.getColor(R.color.gray_99));
                btn_ticket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
            }
        }

    }

    /**
     * Refreshes all rows so every bound view is redrawn.
     */
    public void setShare(boolean share) {
        isShare = share;
        notifyDataSetChanged();
    }

    /**
     * Changes only which filler convert calls. The item layout stays the one chosen in the
     * constructor.
     */
    public void setIvtype(int ivtype) {
        this.ivtype = ivtype;
    }

    public void setType(int type) {
        // Skips the full refresh when the phase is unchanged.
        if (type == this.type) {
            return;
        }
        this.type = type;
        notifyDataSetChanged();
    }

    public int getTotal() {
        return total;
    }

    /**
     * Does not refresh, so new percentages appear only when rows are rebound.
     */
    public void setTotal(int total) {
        this.total = total;
    }

}
