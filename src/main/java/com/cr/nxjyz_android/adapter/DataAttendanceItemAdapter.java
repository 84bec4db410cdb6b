/*
 * Shows attendance statistics rows, each with its date period as title and a status badge. The
 * badge text comes from the record, while its colour and background drawable are chosen from the
 * numeric attendance status. Tapping the badge opens the leave detail screen when the record
 * carries a leave id.
 */
package com.cr.nxjyz_android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.LeaveDetailActivity;
import com.cr.nxjyz_android.bean.DataAttendanceInfo;

import java.util.ArrayList;
import java.util.List;

public class DataAttendanceItemAdapter extends BaseQuickAdapter<DataAttendanceInfo.DataBean.AttendanceStatisticsVOSBean, BaseViewHolder> {
    private OnItemClickListener mItemClickListener;
    private List<DataAttendanceInfo.DataBean.AttendanceStatisticsVOSBean> datas=new ArrayList<>();
    public DataAttendanceItemAdapter(List<DataAttendanceInfo.DataBean.AttendanceStatisticsVOSBean> data) {
        super(R.layout.item_data_attendance, data);
        // Keeps the very list passed to super, replacing the empty ArrayList made at declaration,
        // so both refer to the same data.
        datas=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataAttendanceInfo.DataBean.AttendanceStatisticsVOSBean item) {
        helper.setText(R.id.item_title, item.getAttendanceDatePeriod());
        TextView mTvDataStatus=helper.getView(R.id.tv_data_status);
        mTvDataStatus.setText(item.getAttendanceStatusName());
        // Statuses 0 to 50 in steps of 10 each pick one text colour and its matching background
        // drawable. Any other value sets neither.
        if (item.getAttendanceStatus() == 0) {
            mTvDataStatus.setTextColor(Color.parseColor("#999999"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status1);
        } else if (item.getAttendanceStatus() == 10) {
            mTvDataStatus.setTextColor(Color.parseColor("#07C160"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status2);
        } else if (item.getAttendanceStatus() == 20) {
            mTvDataStatus.setTextColor(Color.parseColor("#FF8000"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status3);
        } else if (item.getAttendanceStatus() == 30) {
            mTvDataStatus.setTextColor(Color.parseColor("#3882F1"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status4);
        } else if (item.getAttendanceStatus() == 40) {
            mTvDataStatus.setTextColor(Color.parseColor("#FF3434"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status5);
        } else if (item.getAttendanceStatus() == 50) {
            mTvDataStatus.setTextColor(Color.parseColor("#FFC405"));
            mTvDataStatus.setBackgroundResource( R.drawable.data_status6);
        }

        // A fresh listener replaces the previous one on each bind, so the closure always points at
        // this row's current item.
        mTvDataStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a positive leave id opens the detail screen; 0 or below makes the tap do
                // nothing. mContext is cast to Activity, so the list must live in an Activity
                // context or the cast throws.
                if(item.getXsApplyLeaveId()>0){
                    LeaveDetailActivity.startActivitiy((Activity) mContext,item.getXsApplyLeaveId());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
