/*
 * Binds one date group of tasks per row, showing the date, the total score and a collapsible
 * nested list of that day's execute entries. Each bind builds a fresh nested RecyclerAdapter over
 * item.getExecuteList(). Its convert picks an icon, a go arrow or a status label for each entry
 * from businessType (1 or 4), submitStatus, izPass, score and the deadline. Tapping the arrow or
 * an entry opens the edit, detail, sign-in or sign-in result screen, passing the entry's
 * rwExecuteLog. The collapsed state lives in the bean's show flag, so a recycled row is restored
 * from the bean rather than from the old view.
 */
package com.cr.nxjyz_android.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TaskDetailActivity;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.activity.TaskSigninActivity;
import com.cr.nxjyz_android.activity.TaskSigninResultActivity;
import com.cr.nxjyz_android.bean.TaskBean;
import com.cr.nxjyz_android.bean.TaskListAllBean;

import java.text.ParseException;
import java.util.List;

public class TaskAllAdapter extends BaseQuickAdapter<TaskListAllBean.TaskListAll.TaskListDate, BaseViewHolder> {

    public TaskAllAdapter(List<TaskListAllBean.TaskListAll.TaskListDate> data) {
        super(R.layout.item_task1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListAllBean.TaskListAll.TaskListDate item) {

        // getTime holds seconds as a decimal string, which is multiplied by 1000 to get
        // milliseconds before formatting as year, month and day. Long.parseLong throws if the
        // string is not a number.
        helper.setText(R.id.tv_time, TimeUtils.getTimeString(Long.parseLong(item.getTime()) * 1000, "yyyy年MM月dd日"));
        // The score text is filled only when the total is not "0"; a zero total leaves the
        // field empty.
        if (!item.getTotalScore().equals("0")) {
            helper.setText(R.id.tv_score, item.getTotalScore() + "分");
        } else {
            helper.setText(R.id.tv_score, "");
        }

        RecyclerView recy_part = helper.getView(R.id.recy_part);
        // A new LinearLayoutManager is set on each bind, because the nested RecyclerView may come
        // from a recycled row.
        recy_part.setLayoutManager(new LinearLayoutManager(mContext));
        // Visibility is read from the show flag on every bind, so a recycled row shows this
        // group's expanded or collapsed state and not the previous group's.
        if (item.isShow()) {
            recy_part.setVisibility(View.VISIBLE);
        } else {
            recy_part.setVisibility(View.GONE);
        }
        // A new nested adapter is built on each bind over this group's execute list. The item
        // click listener below indexes that same list by position.
        RecyclerAdapter<TaskBean> executeListAdapter = new RecyclerAdapter<TaskBean>(mContext, item.getExecuteList(), R.layout.item_task3) {
            @Override
            public void convert(RecycleHolder holder, TaskBean data, int position) {
                // Null entries bind nothing and get no arrow click handler.
                if (data != null) {
                    holder.t(R.id.tv_task_name, data.getName());
                    if (data.getBusinessType() == 1) {
                        holder.setSrc(R.id.iv_img, R.mipmap.ic_task_list_type1);
                        // For a submitted practice entry (businessType 1), the arrow is hidden and
                        // the label shows the result.
                        if (data.getSubmitStatus() == 1) {//学生已提交
                            holder.setVisibility(R.id.iv_task_go, View.GONE);
                            holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                            // An empty izPass or the literal string "null" means there is no pass
                            // result yet, so the dpk label is shown in orange.
                            if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {
                                if (data.getIzPass().equals("1")) {
                                    // A score that already contains "-" is shown as it stands, and
                                    // any other score gets a "+" prefix. So "5" becomes "+5分" and
                                    // "-3" stays "-3分".
                                    holder.t(R.id.tv_task_score, (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-") ? "" : "+") + data.getScore() + "分");
                                    holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                } else {
                                    holder.t(R.id.tv_task_score, mContext.getString(R.string.bhg));
                                    holder.setTextColor(R.id.tv_task_score, "#ff8000");
                                }
                            } else {
                                holder.t(R.id.tv_task_score, mContext.getString(R.string.dpk));
                                holder.setTextColor(R.id.tv_task_score, "#ff8000");
                            }
                        } else {
                            holder.setVisibility(R.id.iv_task_go, View.VISIBLE);
                            holder.setSrc(R.id.iv_task_go, R.mipmap.ic_task_go);
                            holder.setVisibility(R.id.tv_task_score, View.GONE);
                            // endTime is parsed as a number and passed to
                            // TimeUtils.getSecondCount. A negative result is taken to mean the
                            // deadline has passed, which swaps the arrow for the red Unfinished
                            // label.
                            long se = TimeUtils.getSecondCount(Long.parseLong(data.getEndTime()));
                            if (se < 0) {//时间已过，未完成
                                holder.setVisibility(R.id.iv_task_go, View.GONE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                holder.t(R.id.tv_task_score, mContext.getString(R.string.Unfinished));
                                holder.setTextColor(R.id.tv_task_score, "#FF1414");
                            }
                        }
                    } else if (data.getBusinessType() == 4) {
                        holder.setSrc(R.id.iv_img, R.mipmap.ic_task_list_type4);
                        if (data.getSubmitStatus() == 1) {//学生已提交
                            holder.setVisibility(R.id.iv_task_go, View.GONE);
                            holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                            // A submitted sign-in (businessType 4) shows a score containing "-" in
                            // red. Any other score is shown in green with a "+" prefix.
                            if (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) {//+-确定进行词处理
                                holder.t(R.id.tv_task_score, data.getScore() + "分");
                                holder.setTextColor(R.id.tv_task_score, "#FF1414");
                            } else {
                                holder.t(R.id.tv_task_score, "+" + data.getScore() + "分");
                                holder.setTextColor(R.id.tv_task_score, "#71D02E");
                            }

                        } else {
                            holder.setVisibility(R.id.iv_task_go, View.VISIBLE);
                            holder.setSrc(R.id.iv_task_go, R.mipmap.ic_task_go_sign);
                            holder.setVisibility(R.id.tv_task_score, View.GONE);
                            // se starts at 0, so if the deadline string cannot be parsed, the
                            // past-deadline check below is false and the sign-in arrow stays
                            // visible.
                            long se = 0;
                            try {
                                // The deadline is the executionEndTime date followed by
                                // endSignInTime, which defaults to "23:59:59" when empty, parsed
                                // as "yyyy-MM-dd HH:mm:ss". The result of stringToLong is divided
                                // by 1000 before it goes to getSecondCount, and the sign of that
                                // count drives the check below.
                                se = TimeUtils.stringToLong(data.getExecutionEndTime() + " " + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()), "yyyy-MM-dd HH:mm:ss") / 1000;
                                se = TimeUtils.getSecondCount(se);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (se < 0) {//时间已过，未完成
                                holder.setVisibility(R.id.iv_task_go, View.GONE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                // A past-deadline sign-in that already has an izPass other than "null"
                                // shows its score. Without one it shows the not-signed-in label.
                                if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {
                                    if (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) {//+-确定进行词处理
                                        holder.t(R.id.tv_task_score, data.getScore() + "分");
                                        holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                    } else {
                                        holder.t(R.id.tv_task_score, "+" + data.getScore() + "分");
                                        holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                    }
                                } else {
                                    holder.t(R.id.tv_task_score, mContext.getString(R.string.wqd));
                                    holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                }
                            }
                        }
                    }

                    // The arrow opens the edit screen for practice entries and the sign-in screen
                    // for sign-in entries. For both types, the arrow is visible only while the
                    // entry is unsubmitted and its deadline check is not negative.
                    holder.click(R.id.iv_task_go, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.getBusinessType() == 1) {
                                TaskEditActivity.go(mContext, data.getRwExecuteLog());
                            } else if (data.getBusinessType() == 4) {
                                TaskSigninActivity.go(mContext, data.getRwExecuteLog());
                            }
                        }
                    });
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            // position comes from the nested adapter and indexes item.getExecuteList(), the list
            // that adapter was built on. Entries of any other business type do nothing on click.
            @Override
            public void OnItemClickListener(View view, int position) {
                if (item.getExecuteList().get(position).getBusinessType() == 1) {//练习
                    // A submitted practice entry opens the detail screen, and an unsubmitted one
                    // opens the edit screen.
                    if (item.getExecuteList().get(position).getSubmitStatus() == 1) {//学生已提交,查看详情
                        TaskDetailActivity.go(mContext, item.getExecuteList().get(position).getRwExecuteLog());
                    } else {//未提交
                        TaskEditActivity.go(mContext, item.getExecuteList().get(position).getRwExecuteLog());
                    }

                } else if (item.getExecuteList().get(position).getBusinessType() == 4) {//签到
                    // A sign-in entry counts as done if it was submitted or has an izPass other than
                    // "null", so a graded but unsubmitted entry still opens the result screen.
                    if (item.getExecuteList().get(position).getSubmitStatus() == 1 || (!TextUtils.isEmpty(item.getExecuteList().get(position).getIzPass()) && !item.getExecuteList().get(position).getIzPass().equals("null"))) {//已提交
                        TaskSigninResultActivity.go(mContext, item.getExecuteList().get(position).getRwExecuteLog());
                    } else {
                        // Otherwise the sign-in screen opens so the user can sign in.
                        TaskSigninActivity.go(mContext, item.getExecuteList().get(position).getRwExecuteLog());
                    }
                }
            }
        });
        recy_part.setAdapter(executeListAdapter);

        // Tapping the title toggles the nested list and flips the show flag together. The two stay
        // in step because each bind resets the visibility from the flag.
        helper.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recy_part.setVisibility(recy_part.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                item.setShow(!item.isShow());
            }
        });
    }
}
