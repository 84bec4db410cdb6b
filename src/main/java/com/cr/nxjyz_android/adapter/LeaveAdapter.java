/*
 * Shows a student's leave requests as list rows and lets a row resubmit a rejected request or
 * withdraw a pending one. `convert` fills the title, flow status, time span and description, and
 * sets the action button from the approval status: 30 offers reapply and 10 offers withdraw.
 * Reapplying calls `leaveCreate` with the record's own fields, and success sets the row to 10.
 * Withdrawing opens a confirmation dialog and then calls `getCommentSub`, and success sets the row
 * to 30. The duration fields `day_s`, `hour_s` and `min_s` are shared by every row; they are
 * written during binding and read again when the withdraw dialog is built.
 */
package com.cr.nxjyz_android.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LeaveListBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class LeaveAdapter extends BaseQuickAdapter<LeaveListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * This list starts empty and nothing shown adds to it; the callbacks below update the
     * adapter's own data instead.
     */
    private List<LeaveListBean.DataBean.RecordsBean> mDatas = new ArrayList<>();

    /**
     * Each row is inflated from `item_leave`; the list passed in becomes the data that `getData()`
     * returns in the callbacks below.
     */
    public LeaveAdapter(List<LeaveListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_leave, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeaveListBean.DataBean.RecordsBean item) {

        helper.setText(R.id.item_type, item.getTitle());
        helper.setText(R.id.item_status, item.getFlowTitle());
        // `t` is the single action button; its label, visibility and click behaviour all depend on
        // the approval status.
        TextView t = (TextView) helper.getView(R.id.item_cancle);
        // Only statuses 30 and 10 show the button, so in practice the click listener below runs
        // only for those two statuses.
        if (item.getApprovalStatus() == 30) {
            t.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_cancle, mContext.getString(R.string.Reapply));
        } else if (item.getApprovalStatus() == 10) {
            t.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_cancle, mContext.getString(R.string.WithdrawalofApplication));
        } else {
            t.setVisibility(View.GONE);
        }
        // the duration parts belong to the item being bound
        day_s = "";
        hour_s = "";
        min_s = "";
        try {
            // Both times must match "yyyy-MM-dd HH:mm". A null or non-matching value throws, the
            // exception is swallowed below, and `item_time` is not set for this row.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date endDate = formatter.parse(item.getEndTime());
            Date startDate = formatter.parse(item.getBeginTime());
            Long timeDifference = endDate.getTime() - startDate.getTime();
            // The difference is split into whole days, leftover hours and leftover minutes. For
            // example, 95,400,000 ms gives day = 1, hour = 26 - 24 = 2 and min = 1590 - 1440 - 120
            // = 30.
            Long day = timeDifference / (1000 * 60 * 60 * 24);
            Long hour = (timeDifference / (1000 * 60 * 60) - day * 24);
            Long min = ((timeDifference / (60 * 1000)) - day * 24 * 60 - hour * 60);
            Long s = (timeDifference / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // When the end is not after the start, no time text is written and the parts stay
            // empty.
            if (timeDifference > 0) {
                // Zero-valued units are left out of the text, so a span of exactly 2 days reads as
                // "2" plus the day unit with no hours or minutes.
                if (day > 0) {
                    day_s = day + mContext.getString(R.string.day);
                }
                if (hour > 0) {
                    hour_s = hour + mContext.getString(R.string.hour);
                }
                if (min > 0) {
                    min_s = min + mContext.getString(R.string.minute);
                }
                helper.setText(R.id.item_time, item.getBeginTime() + "-" + item.getEndTime() + "·共" + day_s + hour_s + min_s);
            }

        } catch (Exception e) {
        }


        helper.setText(R.id.item_content, item.getApplicationDescribe());

        // The listener is replaced on every bind, so it always acts on the item and holder
        // captured for this bind.
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reapply path: a rejected record is sent again as a new application built from
                // its stored values.
                if (item.getApprovalStatus() == 30) {
                    Loading2Dialog.showProgressDialog(mContext);
                    JSONArray jsonArray = new JSONArray();
                    // The request is sent once every attachment has been added; a record with a
                    // null or empty attachment list is re-submitted with an empty array.
                    if (item.getApplicationAnnexList() != null) {
                        for (int j = 0; j < item.getApplicationAnnexList().size(); j++) {
                            jsonArray.put(item.getApplicationAnnexList().get(j));
                        }
                    }
                                // The arguments follow `leaveCreate`'s parameter order. The
                                // request runs on the io scheduler and its result is delivered on
                                // the main thread, where the views are touched.
                                UserApi.getInstance()
                                        .leaveCreate(
                                                jsonArray,
                                                item.getApplicationDescribe(),
                                                item.getBeginTime(),
                                                item.getEndTime(),
                                                item.getIzLeavaLocal(),
                                                item.getLeaveType(),
                                                item.getAddress(),
                                                item.getContactUser(),
                                                item.getContactPhone(),
                                                item.getStudentType(),
                                                item.getInternshipUnit()
                                        ).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyObserver<JSONObject>() {

                                            @Override
                                            public void onSuccesss(
                                                    JSONObject bijiComment) {
                                                // The position is read when the response arrives
                                                // rather than when the row was bound. A detached row
                                                // gives a negative value, and the bounds check then
                                                // skips the update.
                                                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                                                ToastUtil.getInstance().showToast2(mContext.getString(R.string.Applicationsubmitted));
                                                if (pos >= 0 && pos < getData().size()) {
                                                    // Marking the row as 10 makes the next bind show the
                                                    // withdraw button in place of reapply.
                                                    getData().get(pos).setApprovalStatus(10);
                                                }
                                                // A full refresh rebinds every row, which also
                                                // rewrites the shared duration fields.
                                                notifyDataSetChanged();
                                                Loading2Dialog.dismiss();
                                            }

                                            @Override
                                            protected void onFaild(int error,
                                                                   boolean showMsg, String msg) {
                                                // Both failure paths show the same failure toast and
                                                // close the loading dialog that was opened before
                                                // the request.
                                                super.onFaild(error, showMsg, msg);
                                                ToastUtil.getInstance().showToast2(mContext.getString(R.string.Applicationsubmissionfailed));
                                                Loading2Dialog.dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtil.getInstance().showToast2(mContext.getString(R.string.Applicationsubmissionfailed));
                                                Loading2Dialog.dismiss();
                                            }
                                        });
                } else {
                    // This path is reached for status 10. The message is built from the shared
                    // duration fields as they stand at click time, and the cancel button is hidden
                    // even though it keeps a handler.
                    final BaseDialog baseDialog = new BaseDialog(mContext, R.layout.dialog_commom_hint, Gravity.CENTER, true);


                    (baseDialog.setText(R.id.content, mContext.getString(R.string.cexiao) + "  ：" + item.getBeginTime() + "-" + item.getEndTime() + mContext.getString(R.string.gy) + day_s + hour_s + min_s + mContext.getString(R.string.leave))
                            .setVisible(R.id.cancel, View.GONE))
                            .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                }
                            }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Loading2Dialog.showProgressDialog(mContext);
                            // The row's current data position, not the bound index, is passed so
                            // the result is applied to the row's current position.
                            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                            // The undo request is sent before the dialog is toggled, so the
                            // loading dialog stays open until `getCommentSub`'s callback closes
                            // it.
                            getCommentSub(item.getId(), pos);
                            baseDialog.toggleDialog();
                        }
                    });
                    // Called only after both handlers are attached; the cancel and sure handlers
                    // call the same method to close the dialog.
                    baseDialog.toggleDialog();

                }


            }
        });
    }

    /**
     * These parts are not per row. They hold whatever the most recent `convert` call produced, and
     * the withdraw dialog reads them when it is built.
     */
    String day_s = "";
    String hour_s = "";
    String min_s = "";

    /**
     * Sends an undo for leave `id`. On success it sets the record at `pos` back to status 30, so
     * the row offers reapply, and then rebinds everything. On a failure the server's message is
     * shown only when `showMsg` is true.
     */
    private void getCommentSub(int id, int pos) {

        UserApi.getInstance()
                .getUserLeaveUndo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {

                    @Override
                    public void onSuccesss(JSONObject bijiComment) {
                        // The loading dialog opened in the confirm handler is closed first,
                        // whether or not `pos` is still in range.
                        Loading2Dialog.dismiss();
                        if (pos >= 0 && pos < getData().size()) {
                            getData().get(pos).setApprovalStatus(30);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onFaild(int error, boolean showMsg, String msg) {
                        super.onFaild(error, showMsg, msg);
                        if (showMsg) {
                            ToastUtils.toastShort(mContext, msg);
                        }
                        Loading2Dialog.dismiss();
                    }
                });
    }
}
