/*
 * Shows past leave requests as read-only rows with a title, a time span, a description and a
 * coloured approval label; nothing in `convert` reacts to taps. The span is computed the same way
 * as in the active-leave list, but the unit labels are fixed Chinese characters rather than string
 * resources. `getCommentSub` sends an undo request and, on success, changes the record in `mDatas`
 * and announces a removal.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LeaveListBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeaveHistoryAdapter extends BaseQuickAdapter<LeaveListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * `getCommentSub` reads from and indexes this list, not `getData()`.
     */
    private List<LeaveListBean.DataBean.RecordsBean> mDatas = new ArrayList<>();

    public LeaveHistoryAdapter(List<LeaveListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_leave_history, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeaveListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.iten_type, item.getTitle());
        // Both times must parse as "yyyy-MM-dd HH:mm". Any parse exception is swallowed, and the
        // time text is then left unset.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date endDate = formatter.parse(item.getEndTime());
            Date startDate = formatter.parse(item.getBeginTime());
            Long timeDifference = endDate.getTime() - startDate.getTime();
            // For example, 261,900,000 ms gives day = 3, hour = 72 - 72 = 0 and min = 4365 - 4320
            // = 45, so the text ends in "·共3天45分" and the zero hour is dropped.
            Long day = timeDifference / (1000 * 60 * 60 * 24);
            Long hour = (timeDifference / (1000 * 60 * 60) - day * 24);
            Long min = ((timeDifference / (60 * 1000)) - day * 24 * 60 - hour * 60);
            Long s = (timeDifference / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            if (timeDifference > 0) {
                String day_s = "";
                String hour_s = "";
                String min_s = "";
                if (day > 0) {
                    day_s = day + "天";
                }
                if (hour > 0) {
                    hour_s = hour + "时";
                }
                if (min > 0) {
                    min_s = min + "分";
                }
                helper.setText(R.id.item_time, item.getBeginTime() + "-" + item.getEndTime() + "·共" + day_s + hour_s + min_s);
            }

        } catch (Exception e) {
        }

        helper.setText(R.id.item_content, item.getApplicationDescribe());

        // 10 shows "in progress", 20 shows "approved" in green and 30 shows "rejected" in
        // orange-red. Only 20 and 30 set a colour, and any other status leaves the label
        // untouched.
        if (item.getApprovalStatus() == 10) {
            helper.setText(R.id.item_status, "进行中");
        } else if (item.getApprovalStatus() == 20) {
            helper.setText(R.id.item_status, "已通过");
            helper.setTextColor(R.id.item_status, Color.parseColor("#71D02E"));
        } else if (item.getApprovalStatus() == 30) {
            helper.setText(R.id.item_status, "已拒绝");
            helper.setTextColor(R.id.item_status, Color.parseColor("#FF4600"));
        }


    }

    /**
     * On success it sets business status 4 on entry `pos` of `mDatas` and notifies that position
     * as removed. On failure the server's message is toasted only when `showMsg` is true.
     */
    private void getCommentSub(int id, int pos) {

        UserApi.getInstance()
                .getUserLeaveUndo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {

                    @Override
                    public void onSuccesss(JSONObject bijiComment) {
                        mDatas.get(pos).setBusinessStatus(4);
                        notifyItemRemoved(pos);
                    }

                    @Override
                    protected void onFaild(int error, boolean showMsg, String msg) {
                        super.onFaild(error, showMsg, msg);
                        if (showMsg) {
                            ToastUtils.toastShort(mContext, msg);
                        }
                    }
                });
    }
}
