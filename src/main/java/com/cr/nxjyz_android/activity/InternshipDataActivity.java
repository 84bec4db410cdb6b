/*
 * Loads one internship's statistics by id and shows them as formatted text lines: time range,
 * status, elapsed days, punch-ins, weekly reports, leave, awards and penalties. startActivitiy
 * puts the id in the "id" extra. onCreate reads it, shows a loading indicator and requests the
 * data from UserApi on an IO thread. The observer then fills all eight TextViews on the main
 * thread. Each outcome path (success, failure code, error) dismisses the loading indicator.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.InternshipDataBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 实习数据：周报、打卡、请假、奖惩统计
 */
public class InternshipDataActivity extends TitleBarActivity {
    TextView tv_time;
    TextView tv_status;
    TextView tv_days;
    TextView tv_punch;
    TextView tv_weekly;
    TextView tv_leave;
    TextView tv_award;
    TextView tv_punish;

    String id;

    /**
     * The id must be the decimal form of a long, since onCreate parses it with Long.parseLong,
     * which throws for null or non-numeric text.
     */
    public static void startActivitiy(Activity activity, String id) {
        Intent intent = new Intent(activity, InternshipDataActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_data;
    }

    /**
     * Replaces a missing count with "0" so the text never reads null. For example, n(null) gives
     * "0" and n("12") gives "12".
     */
    private static String n(String s) {
        return s == null ? "0" : s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("实习数据");
        id = getIntent().getStringExtra("id");
        tv_time = findViewById(R.id.tv_time);
        tv_status = findViewById(R.id.tv_status);
        tv_days = findViewById(R.id.tv_days);
        tv_punch = findViewById(R.id.tv_punch);
        tv_weekly = findViewById(R.id.tv_weekly);
        tv_leave = findViewById(R.id.tv_leave);
        tv_award = findViewById(R.id.tv_award);
        tv_punish = findViewById(R.id.tv_punish);
        showLoading();
        // subscribeOn moves the request off the main thread, and observeOn brings the results back
        // to it, as the TextView updates require.
        UserApi.getInstance().getInternshipData(Long.parseLong(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<InternshipDataBean>() {
                    @Override
                    public void onSuccesss(InternshipDataBean bean) {
                        dismissLoading();
                        InternshipDataBean.InternshipData d = bean.getData();
                        // With no data, the loading indicator is already dismissed and the views
                        // keep their layout defaults.
                        if (d == null) return;
                        // Null begin or end times become empty strings, so with only a begin time
                        // X the line ends in "X - ".
                        tv_time.setText("实习时间：" + (d.getBeginTime() == null ? "" : d.getBeginTime()) + " - " + (d.getEndTime() == null ? "" : d.getEndTime()));
                        tv_status.setText(d.getStatusName() == null ? "" : d.getStatusName());
                        // For example, elapsed "30" with a null total gives "已实习 30/0 天".
                        tv_days.setText("已实习 " + n(d.getDaysElapsed()) + "/" + n(d.getTotalDays()) + " 天");
                        tv_punch.setText("打卡 " + n(d.getPunchDays()) + " 天，缺卡 " + n(d.getCardAbsenceDays()) + " 天");
                        tv_weekly.setText("周报 已写 " + n(d.getWeeklyReportsNumber()) + " 篇，未写 " + n(d.getNoWeeklyReportsNumber()) + " 篇（已过 " + n(d.getPassWeeks()) + "/" + n(d.getTotalWeeks()) + " 周）");
                        tv_leave.setText("请假 " + n(d.getLeaveDays()) + " 天");
                        tv_award.setText("奖励 " + n(d.getAwardCount()) + " 次，" + n(d.getAwardScore()) + " 分");
                        tv_punish.setText("处罚 " + n(d.getPunishCount()) + " 次，" + n(d.getPunishScore()) + " 分");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        // The super call keeps MyObserver's own failure handling, and the override
                        // only adds dismissing the loading indicator.
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
