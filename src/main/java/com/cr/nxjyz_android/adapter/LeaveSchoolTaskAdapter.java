/*
 * Shows leave-school registration tasks, each with a name, a deadline, a status badge, a
 * description line and two action buttons. `convert` switches on the task status: 0 not filled, 10
 * under review, 30 rejected, 20 approved and 99 expired. Each branch sets the badge text,
 * background, colour and icon, shows or hides the description, and decides which single button, if
 * any, is visible. A status outside these five leaves every view as it was before.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LeaveRegistrationBean;

import java.util.List;

public class LeaveSchoolTaskAdapter extends BaseQuickAdapter<LeaveRegistrationBean.DataBean.RecordsBean, BaseViewHolder> {


    public LeaveSchoolTaskAdapter(List<LeaveRegistrationBean.DataBean.RecordsBean> data) {
        // Each row is inflated from `item_leaveschoole`.
        super(R.layout.item_leaveschoole, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeaveRegistrationBean.DataBean.RecordsBean item) {


        helper.setText(R.id.item_title, item.getName());
        // The deadline is prefixed with the literal label "截止时间：" ("deadline:") and shown as the
        // server string, without reformatting.
        helper.setText(R.id.item_time, "截止时间：" + item.getRegistrationEndTime());

        ImageView item_img = helper.getView(R.id.item_img);
        TextView item_btn = helper.getView(R.id.item_btn);
        TextView item_desc = helper.getView(R.id.item_desc);
        TextView btn_add = helper.getView(R.id.btn_add);
        TextView btn_update = helper.getView(R.id.btn_update);


        // Only status 0 shows `btn_add`, and the description stays hidden because nothing has been
        // registered yet.
        if (item.getStatus() == 0) {//未填写
            item_btn.setText("未填写");
            item_btn.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ls_type1);
            // `setCompoundDrawables` draws the drawable at its own bounds, which start empty, so
            // the bounds are set to the icon's minimum size first; otherwise the icon would not
            // appear.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            item_btn.setTextColor(Color.parseColor("#ff8000"));
            item_btn.setCompoundDrawables(nav_up, null, null, null);
            item_desc.setVisibility(View.GONE);
            btn_add.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.GONE);
        } else if (item.getStatus() == 10) {//审核中
            item_btn.setText("审核中");
            item_btn.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
            // Under review and rejected share the `ls_type2` icon and the orange text; they differ
            // in the description wording and in the update button.
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ls_type2);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            item_btn.setTextColor(Color.parseColor("#ff8000"));
            item_btn.setCompoundDrawables(nav_up, null, null, null);
            item_desc.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
            item_desc.setTextColor(Color.parseColor("#FF4600"));
            // The description joins the completion time and the auditor's name into "registered,
            // waiting for counsellor … to confirm"; a null value is concatenated as the text
            // "null".
            item_desc.setText(item.getCompletedTime() + "完成登记，等待辅导员" + item.getAuditSysStaffIdName() + "审核确认");
        } else if (item.getStatus() == 30) {//审核拒绝
            item_btn.setText("审核未通过");
            item_btn.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ls_type2);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            item_btn.setTextColor(Color.parseColor("#ff8000"));
            item_btn.setCompoundDrawables(nav_up, null, null, null);
            item_desc.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            // Only the rejected state shows `btn_update`, so the user can correct and resubmit the
            // registration.
            btn_update.setVisibility(View.VISIBLE);
            item_desc.setTextColor(Color.parseColor("#FF4600"));
            item_desc.setText(item.getCompletedTime() + "完成登记，辅导员" + item.getAuditSysStaffIdName() + "审核拒绝，请查看拒绝原因");
        } else if (item.getStatus() == 20) {//审核通过
            item_btn.setText("完成登记");
            // Approved uses the green background, the `ls_type3` icon and green text for both the
            // badge and the description.
            item_btn.setBackgroundResource(R.drawable.bg_e2faed_26dp);
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ls_type3);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            item_btn.setTextColor(Color.parseColor("#71D02E"));
            item_btn.setCompoundDrawables(nav_up, null, null, null);
            item_desc.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
            item_desc.setTextColor(Color.parseColor("#71D02E"));
            item_desc.setText(item.getCompletedTime() + "完成登记，辅导员" + item.getAuditSysStaffIdName() + "已审核确认");
        } else if (item.getStatus() == 99) {//登记已过期
            item_btn.setText("登记已过期");
            item_btn.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
            item_btn.setTextColor(Color.parseColor("#B5B5B5"));
            // Expired passes nulls to remove any icon left from an earlier bind of this recycled
            // view, greys the badge, and hides the description and both buttons.
            item_btn.setCompoundDrawables(null, null, null, null);
            item_desc.setVisibility(View.GONE);
            btn_add.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        }

    }
}
