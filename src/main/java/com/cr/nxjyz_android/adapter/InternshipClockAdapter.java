/*
 * Fills clock-history rows in a BaseQuickAdapter. The type field chooses between two layouts: with
 * type 2, each row shows the date as a missed punch with a make-up prompt; with any other value,
 * each row shows the punch time, place and kind of punch.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.ClockListBean;

import java.util.List;

public class InternshipClockAdapter extends BaseQuickAdapter<ClockListBean.ClockList.Clock, BaseViewHolder> {
    //2：显示缺卡记录；其他：显示打卡记录
    int type = 2;

    public InternshipClockAdapter(List<ClockListBean.ClockList.Clock> data) {
        super(R.layout.item_clock_his, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockListBean.ClockList.Clock item) {
        if (type == 2) {
            helper.setText(R.id.tv1, item.getPunchDateFormat());
            helper.setText(R.id.tv2, "缺卡");
            helper.setText(R.id.tv3, "补卡申请");
            helper.setTextColor(R.id.tv3, Color.parseColor("#ff8000"));
        } else {
            helper.setText(R.id.tv1, item.getPunchTime());
            helper.setText(R.id.tv2, item.getPunchLocationName());
            // A legwork flag of "1" is checked first, so a record flagged both as legwork and as
            // make-up shows "外勤卡"; the make-up label appears only when legwork is not "1".
            helper.setText(R.id.tv3, item.getIzLegwork().equals("1") ? "外勤卡" : item.getIzMakeUp().equals("1") ? "补卡" : "打卡");
            // Only legwork records get the blue colour; make-up and normal punches share the grey
            // one.
            helper.setTextColor(R.id.tv3, Color.parseColor(item.getIzLegwork().equals("1") ? "#0088ff" : "#999999"));

        }
    }
}
