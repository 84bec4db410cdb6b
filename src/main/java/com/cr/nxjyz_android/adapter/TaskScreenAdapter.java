/*
 * Binds each TaskBean into an item_task2 row, using businessType 1 for submission tasks and 4 for
 * sign-in tasks; any other type shows only the name. Within a type, submitStatus and the deadline
 * choose between two layouts. One shows a score with the arrow hidden, the other shows remaining
 * time or a sign-in window with the arrow visible. The click handlers use the same fields to
 * choose between the edit, detail, sign-in and sign-in result activities. submitTime and endTime
 * are numeric second strings, and Long.parseLong throws while binding if they are not.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.util.TimeUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TaskDetailActivity;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.activity.TaskSigninActivity;
import com.cr.nxjyz_android.activity.TaskSigninResultActivity;
import com.cr.nxjyz_android.bean.TaskBean;

import java.text.ParseException;
import java.util.List;

public class TaskScreenAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    //<editor-fold desc="构造">
    public TaskScreenAdapter(List<TaskBean> data) {
        // Every row uses the item_task2 layout.
        super(R.layout.item_task2, data);
    }
    //</editor-fold>

    @Override
    protected void convert(BaseViewHolder helper, TaskBean data) {
        helper.setText(R.id.tv_task_name, data.getName());
        // Visibility is set in every branch because BaseQuickAdapter reuses rows that an earlier
        // bind may have left showing the arrow or the score.
        if (data.getBusinessType() == 1) {
            if (data.getSubmitStatus() == 1) {
                helper.setGone(R.id.iv_task_go, false);//任务进入箭头
                helper.setGone(R.id.tv_task_score, true);//任务得分
                // Seconds times 1000 gives the milliseconds that getTimeString formats.
                helper.setText(R.id.tv_task_time, mContext.getString(R.string.tjsj) + "：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                helper.setTextColor(R.id.tv_task_time, Color.parseColor("#999999"));
                // The literal string "null" counts as missing, so such a row shows the
                // pending-review text.
                if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {
                    if (data.getIzPass().equals("1")) {//是否通过
                        // A score of "5" shows "+5分", "-3" shows "-3分", and an empty score shows
                        // "+分".
                        helper.setText(R.id.tv_task_score, ((!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) ? "" : "+") + data.getScore() + "分");
                        helper.setTextColor(R.id.tv_task_score, Color.parseColor("#71D02E"));
                    } else {
                        helper.setText(R.id.tv_task_score, mContext.getString(R.string.bhg));
                        helper.setTextColor(R.id.tv_task_score, Color.parseColor("#ff8000"));
                    }
                } else {
                    helper.setText(R.id.tv_task_score, mContext.getString(R.string.dpk));
                    helper.setTextColor(R.id.tv_task_score, Color.parseColor("#ff8000"));
                }
            } else {
                helper.setGone(R.id.iv_task_go, true);//任务进入箭头
                helper.setImageResource(R.id.iv_task_go, R.mipmap.ic_task_go);
                helper.setGone(R.id.tv_task_score, false);//任务得分
                // A positive result shows the formatted remaining time; zero or less goes to the
                // deadline layout.
                long time = TimeUtils.getSecondCount(Long.parseLong(data.getEndTime()));
                if (time > 0) {
                    helper.setText(R.id.tv_task_time, mContext.getString(R.string.sytime) + "：" + TimeUtils.getSecondFormat(time));
                    // The text turns red when the formatted string contains "分".
                    if (TimeUtils.getSecondFormat(time).contains("分")) {
                        helper.setTextColor(R.id.tv_task_time, Color.parseColor("#FF1414"));
                    } else {
                        helper.setTextColor(R.id.tv_task_time, Color.parseColor("#999999"));
                    }
                } else {
                    // Past the deadline and not submitted: the arrow is hidden and a red
                    // Unfinished label replaces it, with the deadline shown.
                    helper.setGone(R.id.iv_task_go, false);//任务进入箭头
                    helper.setGone(R.id.tv_task_score, true);//任务得分
                    helper.setText(R.id.tv_task_score, mContext.getString(R.string.Unfinished));
                    helper.setTextColor(R.id.tv_task_score, Color.parseColor("#FF1414"));
                    helper.setText(R.id.tv_task_time, mContext.getString(R.string.jzsj) + "：" + TimeUtils.getTimeString(Long.parseLong(data.getEndTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    helper.setTextColor(R.id.tv_task_time, Color.parseColor("#999999"));
                }
            }
        } else if (data.getBusinessType() == 4) {
            if (data.getSubmitStatus() == 1) {
                helper.setGone(R.id.iv_task_go, false);//任务进入箭头
                helper.setGone(R.id.tv_task_score, true);//任务得分
                // Submitted sign-in: shows the sign-in time, with the score in red if it contains
                // a minus sign and green otherwise.
                helper.setText(R.id.tv_task_time, mContext.getString(R.string.qdsj) + "：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                helper.setTextColor(R.id.tv_task_time, Color.parseColor("#999999"));
                // An empty score is treated like one without a minus sign.
                if (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) {
                    helper.setText(R.id.tv_task_score, data.getScore() + "分");
                    helper.setTextColor(R.id.tv_task_score, Color.parseColor("#FF1414"));
                } else {
                    helper.setText(R.id.tv_task_score, "+" + data.getScore() + "分");
                    helper.setTextColor(R.id.tv_task_score, Color.parseColor("#71D02E"));
                }
            } else {
                helper.setGone(R.id.iv_task_go, true);//任务进入箭头
                helper.setImageResource(R.id.iv_task_go, R.mipmap.ic_task_go_sign);
                helper.setGone(R.id.tv_task_score, false);//任务得分
                // If parsing fails, time stays 0, so the row falls into the past-deadline layout.
                long time = 0;
                try {
                    // The deadline is executionEndTime plus endSignInTime, or 23:59:59 when that
                    // is empty, in the format "yyyy-MM-dd HH:mm:ss". The parsed milliseconds are
                    // divided by 1000 so getSecondCount receives seconds, as it does for type 1.
                    time = TimeUtils.getSecondCount(TimeUtils.stringToLong(data.getExecutionEndTime() + " " + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()), "yyyy-MM-dd HH:mm:ss") / 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (time > 0) {
                    // The window falls back to 00:00:00 and 23:59:59 when either bound is empty.
                    helper.setText(R.id.tv_task_time, mContext.getString(R.string.qdtime2) +  (TextUtils.isEmpty(data.getStartSignInTime()) ? "00:00:00" : data.getStartSignInTime())+"—"+(!TextUtils.isEmpty(data.getEndSignInTime()) ? data.getEndSignInTime() : "23:59:59"));
                } else {
                    helper.setGone(R.id.iv_task_go, false);//任务进入箭头
                    helper.setGone(R.id.tv_task_score, true);//任务得分
                    // A non-empty izPass other than "null" after the deadline means a sign-in result exists, so the
                    // score is shown. Otherwise the row shows as not signed in.
                    if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {//是否通过
                        if (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) {
                            helper.setText(R.id.tv_task_score, data.getScore() + "分");
                            helper.setTextColor(R.id.tv_task_score, Color.parseColor("#FF1414"));
                        } else {
                            helper.setText(R.id.tv_task_score, "+" + data.getScore() + "分");
                            helper.setTextColor(R.id.tv_task_score, Color.parseColor("#71D02E"));
                        }
                    } else {
                        helper.setText(R.id.tv_task_score, mContext.getString(R.string.wqd));
                        helper.setTextColor(R.id.tv_task_score, Color.parseColor("#FF1414"));
                    }
                    helper.setText(R.id.tv_task_time, mContext.getString(R.string.jzsj) + "：" + data.getExecutionEndTime() + " " + (!TextUtils.isEmpty(data.getEndSignInTime()) ? data.getEndSignInTime() : "23:59:59"));
                    helper.setTextColor(R.id.tv_task_time, Color.parseColor("#999999"));
                }
            }
        } else {
            // Rows of other types clear the time text and hide both views, so nothing from a
            // reused row remains.
            helper.setGone(R.id.iv_task_go, false);//任务进入箭头
            helper.setGone(R.id.tv_task_score, false);//任务得分
            helper.setText(R.id.tv_task_time, "");
        }

        // Only types 1 and 4 react to the arrow, which is visible only while a task is unsubmitted
        // and before its deadline.
        helper.setOnClickListener(R.id.iv_task_go, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getBusinessType() == 1) {
                    TaskEditActivity.go(mContext, data.getRwExecuteLog());
                } else if (data.getBusinessType() == 4) {
                    TaskSigninActivity.go(mContext, data.getRwExecuteLog());
                }
            }
        });

        // Type 1 opens the detail page once submitted and the edit page otherwise. Type 4 opens
        // the result page when submitted or when izPass holds a value other than empty or "null",
        // and the sign-in page otherwise.
        helper.setOnClickListener(R.id.ll_task, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getBusinessType() == 1) {
                    if (data.getSubmitStatus() == 1) {
                        TaskDetailActivity.go(mContext, data.getRwExecuteLog());
                    } else {
                        TaskEditActivity.go(mContext, data.getRwExecuteLog());
                    }

                } else if (data.getBusinessType() == 4) {//签到
                    if (data.getSubmitStatus() == 1|| (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null"))) {
                        TaskSigninResultActivity.go(mContext, data.getRwExecuteLog());
                    } else {
                        TaskSigninActivity.go(mContext, data.getRwExecuteLog());
                    }
                }
            }
        });
    }

}
