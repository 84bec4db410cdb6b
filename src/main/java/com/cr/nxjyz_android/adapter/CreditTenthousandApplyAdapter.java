/*
 * Binds each record of the other credit-application list into the same item_creditapply row as
 * CreditApplyAdapter. It reads the creation time, name, small-type and level names and credit
 * score in place of that adapter's fields. Status labels come from string resources through
 * mContext instead of literals. The teacher line stays removed for every record.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.CreditTenthousandApplyListBean;

import java.util.List;

public class CreditTenthousandApplyAdapter extends BaseQuickAdapter<CreditTenthousandApplyListBean.Apply.ScoreRecord, BaseViewHolder> {
    public CreditTenthousandApplyAdapter(List<CreditTenthousandApplyListBean.Apply.ScoreRecord> data) {
        super(R.layout.item_creditapply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditTenthousandApplyListBean.Apply.ScoreRecord item) {
        LinearLayout mView=helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_type, item.getSmallTypeName() + "-" + item.getLevelName());
        // Passing false to setGone removes the teacher line from layout, since these records have
        // no assigned teacher shown.
        helper.setGone(R.id.tv_teacher, false);
        helper.setVisible(R.id.tv_score, false);
        // Defaults are reset before the status chain because recycled rows may still carry a grey
        // background, visible score or refusal line from an earlier record.
        mView.setBackgroundResource(R.drawable.bg_ffffff_6dp);
        helper.setGone(R.id.tv_refuse_reason, false);

        if (item.getReviewStatus() == 0) {
            helper.setText(R.id.tv_state, mContext.getString(R.string.ctstatus1));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
        }else if (item.getReviewStatus() == 10) {
            helper.setText(R.id.tv_state, mContext.getString(R.string.statu1));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#ff8000"));
        }else if (item.getReviewStatus() == 11) {
            helper.setText(R.id.tv_state, mContext.getString(R.string.statu2));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#ff8000"));
        }else if (item.getReviewStatus() == 14) {
            helper.setText(R.id.tv_state,  mContext.getString(R.string.statu3));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
            // Statuses 14 and 15 both grey the row background on top of their grey label colour.
            mView.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);
        }else if (item.getReviewStatus() == 15) {
            helper.setText(R.id.tv_state, mContext.getString(R.string.ctstatus2));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
            mView.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);

            // The refusal line appears only for status 15. It joins the refusal-reason string
            // resource, a full-width colon and the review comments.
            helper.setGone(R.id.tv_refuse_reason, true);
            helper.setText(R.id.tv_refuse_reason, mContext.getString(R.string.jujueyy)+"："+item.getReviewComments());
        }else if (item.getReviewStatus() == 20) {
            helper.setText(R.id.tv_state, mContext.getString(R.string.statu4));
            helper.setTextColor(R.id.tv_state, Color.parseColor("#71D02E"));
            helper.setVisible(R.id.tv_score, true);
            // With a numeric credit score, values of zero or more get a plus sign, e.g. "0"
            // becomes "+0" and "-1.5" stays "-1.5". A parse failure is caught and only printed,
            // leaving the score text unset.
            try {
                helper.setText(R.id.tv_score, Double.parseDouble(item.getCreditScore())>=0?"+"+item.getCreditScore():""+item.getCreditScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
