/*
 * Lists bed-choosing plans with their choose and check-in periods. A plan with a batch record id
 * has already been chosen, and its payment status picks the view. Unpaid (0) shows a countdown pay
 * button and a cancel button, paid (10) shows a detail link, and any other status shows neither. A
 * plan without a record shows the choose button, which opens ChooseStandarActivity only while
 * status is 20. Events go to the listener set with setmItemClickListener, tagged by a position
 * code: -1 before a cancel request, the layout position after it succeeds, -3 on opening details,
 * and the row index on timeout.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CheckApplyActivity;
import com.cr.nxjyz_android.activity.CheckDetailActivity;
import com.cr.nxjyz_android.activity.ChooseStandarActivity;
import com.cr.nxjyz_android.bean.SsChooseBedPlanVOBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BedPlanAdapter extends BaseQuickAdapter<SsChooseBedPlanVOBean.DataBean, BaseViewHolder> {
    /**
     * This must be set before any row event fires, because every handler calls it without a null
     * check.
     */
    private OnItemClickListener mItemClickListener;

    public BedPlanAdapter(List<SsChooseBedPlanVOBean.DataBean> data) {
        super(R.layout.item_bed_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SsChooseBedPlanVOBean.DataBean item) {
        helper.setText(R.id.item_name, item.getName());
        // The choose times pass through TimeUtils.getStrTime; the check-in times on the next line
        // are shown as received.
        helper.setText(R.id.item_time, "选寝时间：" + TimeUtils.getStrTime(item.getChooseStartTime()) + "至" + TimeUtils.getStrTime(item.getChooseEndTime()));
        helper.setText(R.id.item_time2, "入住时间：" + item.getCheckStartTime() + "至" + item.getCheckEndTime());
        ImageView icon_successful = helper.getView(R.id.icon_successful);
        TextView item_btn_choose = helper.getView(R.id.item_btn_choose);
        TextView item_btn_cancle = helper.getView(R.id.item_btn_cancle);
        TextView item_btn_apply = helper.getView(R.id.item_btn_apply);
        RelativeLayout rl_select = helper.getView(R.id.rl_select);
        TextView tv_time_remaining = helper.getView(R.id.tv_time_remaining);
        TextView item_bz = helper.getView(R.id.item_bz);
        TextView item_bz_floor = helper.getView(R.id.item_bz_floor);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        // Stops any countdown the recycled row still runs, so an earlier plan's timer cannot keep
        // writing to this plan's pay button.
        stopRowTimer(item_btn_apply);
        // A non-null record id means the plan has already been chosen.
        if (item.getSsDormitorySelectPlanBatchRecordId() != null) {
            rl_select.setVisibility(View.VISIBLE);
            item_btn_choose.setVisibility(View.GONE);
            tv_time_remaining.setVisibility(View.GONE);
            item_bz.setText(item.getBedPriceName());
            item_bz_floor.setText(item.getSettingDescription());
            if (item.getPaymentStatus() == 0) {//未支付
                item_btn_cancle.setVisibility(View.VISIBLE);
                item_btn_apply.setVisibility(View.VISIBLE);
                // The expire time must be a numeric string, or Long.parseLong throws; a result of
                // 300 seconds, for example, gives a 300000 ms timer that ticks every 1000 ms.
                Long secondCount = TimeUtils.getSecondCount2(Long.parseLong(item.getExpireTime()));
                timer = new CountDownTimer(secondCount * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //定义变量，转换时间
                        long leftTime = millisUntilFinished / 1000 - 1;//得到秒  去掉第1秒
                        // For example, a tick at 299400 ms gives 299 - 1 = 298 seconds, which
                        // getMinuteFormat2 formats into the button text.
                        item_btn_apply.setText("支付住宿费(还剩" + TimeUtils.getMinuteFormat2(leftTime) + ")");
                        // When the time left reaches 0, the listener gets the plan's current index
                        // in the list; indexOf returns -1 if the plan is no longer in it.
                        if (leftTime <= 0) {
                            mItemClickListener.onItemClick(null, item_btn_apply, getData().indexOf(item));
                            // Cancels this timer only.
                            cancel();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
                // The tag is the per-row handle that stopRowTimer cancels on rebind and on
                // recycling; the static field above is overwritten by each bind.
                item_btn_apply.setTag(R.id.item_btn_apply, timer);
                icon_successful.setVisibility(View.VISIBLE);
                icon_successful.setImageResource(R.mipmap.apply_f);
                tv_detail.setVisibility(View.GONE);
            } else if (item.getPaymentStatus() == 10) {//已支付
                item_btn_apply.setVisibility(View.GONE);
                item_btn_cancle.setVisibility(View.GONE);
                icon_successful.setVisibility(View.VISIBLE);
                icon_successful.setImageResource(R.mipmap.apply_t);
                tv_detail.setVisibility(View.VISIBLE);
                // Opens the application view for the paid record, then reports -3 to the listener.
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CheckApplyActivity.class);
                        intent.putExtra("recordId", item.getSsDormitorySelectPlanBatchRecordId());
                        mContext.startActivity(intent);
                        mItemClickListener.onItemClick(null, tv_detail, -3);
                    }
                });
            } else {
                // Any other payment status hides pay, cancel and the badge; tv_detail keeps its
                // visibility from the recycled row.
                item_btn_apply.setVisibility(View.GONE);
                item_btn_cancle.setVisibility(View.GONE);
                icon_successful.setVisibility(View.GONE);
            }
            // The cancel listener is attached for every chosen plan, but the button is visible
            // only while the plan is unpaid.
            item_btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a confirmation dialog; the toggleDialog call after the chain shows
                    // it, and the dialog's cancel button toggles it closed again.
                    BaseDialog baseDialog = new BaseDialog(mContext, R.layout.dialog_cancle_bed, Gravity.CENTER, true);
                    baseDialog.setText(R.id.content, "是否取消当前选寝计划？")
                            .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                }
                            }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener hears -1 first, before the dialog closes and the
                            // request is sent.
                            mItemClickListener.onItemClick(bedPreferencesAdapter, item_btn_cancle, -1);
                            baseDialog.toggleDialog();
                            // The cancel request carries the bed price, the record id and the
                            // roster id; it runs on the io scheduler and its result comes back on
                            // the main thread.
                            UserApi.getInstance().SetCancelChoose(item.getBedPrice(), item.getSsDormitorySelectPlanBatchRecordId(), item.getSsDormitorySelectPlanBatchRosterId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyObserver<JSONObject>() {

                                        @Override
                                        public void onSuccesss(JSONObject selectVOBean) {
                                            // The layout position is read when the response
                                            // arrives, so it reflects where the row sits at that
                                            // moment.
                                            mItemClickListener.onItemClick(bedPreferencesAdapter, item_btn_cancle, helper.getLayoutPosition());

                                        }

                                    });
                        }
                    });
                    baseDialog.toggleDialog();

                }
            });
            // Paying opens CheckDetailActivity for the chosen record.
            item_btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CheckDetailActivity.class);
                    intent.putExtra("recordId", item.getSsDormitorySelectPlanBatchRecordId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // An unchosen plan hides every view that belongs to a chosen plan and shows only the
            // choose button.
            icon_successful.setVisibility(View.GONE);
            item_btn_choose.setVisibility(View.VISIBLE);
            item_btn_cancle.setVisibility(View.GONE);
            item_btn_apply.setVisibility(View.GONE);
            rl_select.setVisibility(View.GONE);
            tv_detail.setVisibility(View.GONE);
            // Only type 1 plans set the choose-button style and status text here; other types keep
            // the recycled row's button style and status text.
            if (item.getType() == 1) {
                tv_time_remaining.setVisibility(View.VISIBLE);
                // Status 10 (not started) shows the time until the start, 20 (open) the time until
                // the end, 30 paused and 40 ended; any other status leaves the text as the
                // recycled row had it.
                if (item.getStatus() == 10) {//未开始
                    item_btn_choose.setBackgroundResource(R.drawable.bg_d2d2d2_8dp);
                    tv_time_remaining.setText("选寝暂未开始（选寝开始时间还有" + TimeUtils.getEndTime(TimeUtils.getStrTime(item.getChooseStartTime())) + "）");

                } else if (item.getStatus() == 20) {
                    item_btn_choose.setBackgroundResource(R.drawable.bg_ff8000_8dp);
                    tv_time_remaining.setText("您还未选寝（您的选寝时间还有" + TimeUtils.getEndTime(TimeUtils.getStrTime(item.getChooseEndTime())) + "）");
                } else if (item.getStatus() == 30) {
                    item_btn_choose.setBackgroundResource(R.drawable.bg_d2d2d2_8dp);
                    tv_time_remaining.setText("选寝已暂停");
                } else if (item.getStatus() == 40) {
                    item_btn_choose.setBackgroundResource(R.drawable.bg_d2d2d2_8dp);
                    tv_time_remaining.setText("选寝已结束");
                }
            }
            item_btn_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an open plan (status 20) leads on, passing the bed price and the roster
                    // id to the standard selection.
                    if (item.getStatus() == 20) {
                        Intent intent = new Intent(mContext, ChooseStandarActivity.class);
                        intent.putExtra("bedPrice", item.getBedPrice());
                        intent.putExtra("ssDormitorySelectPlanRosterId", item.getSsDormitorySelectPlanRosterId());
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Static, so it is shared by every BedPlanAdapter and every row; each row also keeps its own
     * timer in the apply button's tag, and a rebind of the row cancels it.
     */
    private static CountDownTimer timer;
    private BedPreferencesAdapter bedPreferencesAdapter;

    /**
     * Rows dropped from the list, also when the screen installs a new adapter, stop their timer.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // A dropped row's countdown is cancelled here, so it stops updating a view that no longer
        // shows its plan.
        stopRowTimer(holder.getView(R.id.item_btn_apply));
    }

    /** Stops the countdown that a row's apply button holds, if any. */
    private static void stopRowTimer(View apply) {
        // instanceof is false for a null tag, so a row that never had a timer passes through;
        // clearing the tag leaves nothing for the next stop to cancel.
        if (apply.getTag(R.id.item_btn_apply) instanceof CountDownTimer) {
            ((CountDownTimer) apply.getTag(R.id.item_btn_apply)).cancel();
            apply.setTag(R.id.item_btn_apply, null);
        }
    }

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
