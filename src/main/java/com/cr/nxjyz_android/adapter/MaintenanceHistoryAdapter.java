/*
 * Binds one repair record per row: it fills the text fields from the record, then uses the numeric
 * repair status to pick the status label, its color, its background, a leading icon and which of
 * the action views (tv_cd, tv_withdraw, tv_evaluate) are visible. Statuses 0 and 10 share one
 * style, 30 and 40 differ only in the evaluate label, and 99 and 100 share a grey style with no
 * icon. tv_cd, tv_withdraw and tv_evaluate are registered as child-click views, so taps on them
 * reach the item-child click listener of BaseQuickAdapter.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.QueryMyRepairBean;

import java.util.List;

public class MaintenanceHistoryAdapter extends BaseQuickAdapter<QueryMyRepairBean.DataBean.RecordsBean, BaseViewHolder> {
    public MaintenanceHistoryAdapter(List<QueryMyRepairBean.DataBean.RecordsBean> data) {
        super(R.layout.item_maintenance_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMyRepairBean.DataBean.RecordsBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvWithdraw = helper.getView(R.id.tv_withdraw);
        TextView tvCd = helper.getView(R.id.tv_cd);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        View viewTop = helper.getView(R.id.view_top);
        TextView tvEvaluate = helper.getView(R.id.tv_evaluate);
        helper.setText(R.id.tv_type, item.getRepairGoods());
        helper.setText(R.id.tv_content, "故障描述：" + item.getFaultDescription());
        helper.setText(R.id.tv_address, "报修区域：" + item.getRepairArea());
        helper.setText(R.id.tv_time, "报修时间：" + item.getCreateTime());
        helper.setText(R.id.tv_no, "单号：" + item.getOrderNo());
        // Statuses 0 and 10 both show tv_cd and tv_withdraw with the orange style; only the label
        // text differs.
        if (item.getRepairStatus() == 0) {
            tvStatus.setText("待审核");
            tvCd.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            viewTop.setBackgroundResource(R.drawable.top_ff8000_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_wx_type1);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its minimum size first or the icon would not appear with a usable size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvStatus.setTextColor(Color.parseColor("#ff8000"));
            tvStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (item.getRepairStatus() == 10) {
            tvStatus.setText("待派单");
            tvCd.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            viewTop.setBackgroundResource(R.drawable.top_ff8000_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_wx_type1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#ff8000"));
        } else if (item.getRepairStatus() == 20) {
            tvStatus.setText("接单维修中");
            tvCd.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            viewTop.setBackgroundResource(R.drawable.top_3882_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_e5eefc_26dp);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_wx_type2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#3882F1"));
        } else if (item.getRepairStatus() == 30) {
            tvStatus.setText("维修完成待评价");
            tvCd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setText("评论");
            tvEvaluate.setVisibility(View.VISIBLE);
            viewTop.setBackgroundResource(R.drawable.top_71d02e_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_e2faed_26dp);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_wx_type3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#71D02E"));
        } else if (item.getRepairStatus() == 40) {
            tvStatus.setText("评价完成");
            tvCd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setText("追加评论");
            tvEvaluate.setVisibility(View.VISIBLE);
            viewTop.setBackgroundResource(R.drawable.top_71d02e_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_e2faed_26dp);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_wx_type3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#71D02E"));
        } else if (item.getRepairStatus() == 99) {
            tvStatus.setText("已撤回");
            tvCd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            viewTop.setBackgroundResource(R.drawable.top_b5b5b5_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
            tvStatus.setCompoundDrawables(null, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#B5B5B5"));
        } else if (item.getRepairStatus() == 100) {
            tvStatus.setText("已驳回");
            tvCd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            viewTop.setBackgroundResource(R.drawable.top_b5b5b5_10dp);
            tvStatus.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
            tvStatus.setCompoundDrawables(null, null, null, null);
            tvStatus.setTextColor(Color.parseColor("#B5B5B5"));
        }
        // The registrations follow the status branches, so they run for every row whatever its
        // status; tv_delete is not among them.
        helper.addOnClickListener(R.id.tv_cd);
        helper.addOnClickListener(R.id.tv_withdraw);
        helper.addOnClickListener(R.id.tv_evaluate);
    }
}
