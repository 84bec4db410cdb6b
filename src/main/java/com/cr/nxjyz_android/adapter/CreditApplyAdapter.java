/*
 * Binds each credit-application score record into the item_creditapply row of a BaseQuickAdapter
 * list. convert first puts every status-dependent view back to a default. A chain on the review
 * status then sets the state label and its colour. Some statuses also get a grey background, the
 * review comments or a signed score.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.CreditQualityApplyListBean;

import java.util.List;

public class CreditApplyAdapter extends BaseQuickAdapter<CreditQualityApplyListBean.Apply.ScoreRecord, BaseViewHolder> {
    public CreditApplyAdapter(List<CreditQualityApplyListBean.Apply.ScoreRecord> data) {
        super(R.layout.item_creditapply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditQualityApplyListBean.Apply.ScoreRecord item) {
        LinearLayout mView=helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_time, item.getApplyTime());
        helper.setText(R.id.tv_name, item.getProjectName());
        helper.setText(R.id.tv_type, item.getCreditClassifyName() + "-" + item.getCreditLevelName());
        // setGone with true makes the teacher line visible, and with false, as for the refusal
        // line below, removes it from layout. setVisible(false) on the score only hides it and
        // keeps its space.
        helper.setGone(R.id.tv_teacher, true);
        helper.setText(R.id.tv_teacher, "指定审批老师：" + item.getApprovalTeacherName());
        helper.setVisible(R.id.tv_score, false);
        // Rows are recycled, so the white background, hidden score and hidden refusal line are
        // restored on every bind. Without this, a row reused from a withdrawn or refused record
        // would keep its grey background or its reason.
        mView.setBackgroundResource(R.drawable.bg_ffffff_6dp);
        helper.setGone(R.id.tv_refuse_reason, false);

        if (item.getReviewStatus() == 0) {
            helper.setText(R.id.tv_state, "暂未发起");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
        }else if (item.getReviewStatus() == 10) {
            helper.setText(R.id.tv_state, "待审批");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#ff8000"));
        }else if (item.getReviewStatus() == 11) {
            helper.setText(R.id.tv_state, "审批中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#ff8000"));
        }else if (item.getReviewStatus() == 14) {
            // Withdrawn and refused records (14 and 15) swap the white default background for the
            // grey one.
            helper.setText(R.id.tv_state, "已撤回");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
            mView.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);
        }else  if (item.getReviewStatus() == 15) {
            helper.setText(R.id.tv_state, "被拒绝");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#b5b5b5"));
            mView.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);

            // Only status 15 shows the refusal line, with the fixed prefix followed by the review
            // comments.
            helper.setGone(R.id.tv_refuse_reason, true);
            helper.setText(R.id.tv_refuse_reason, "拒绝原因："+item.getReviewComments());
        }else if (item.getReviewStatus() == 20) {
            helper.setText(R.id.tv_state, "审批通过");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#71D02E"));
            helper.setVisible(R.id.tv_score, true);
            // A non-negative score gets a leading plus sign, so "3" shows as "+3" and "-2" stays
            // "-2". A score Double.parseDouble can't read, or a null one, throws; the catch only
            // prints the stack trace, and no score text is set.
            try {
                helper.setText(R.id.tv_score, Double.parseDouble(item.getScore())>=0?"+"+item.getScore():""+item.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
