/*
 * Shows the result of a task whose sign-in is done: go passes the task id as "tId", and onCreate
 * reads it, finds the four text views and requests the task's sign-in detail. On success the name,
 * sign-in window and place are filled in and the result line reads "已签到"; a response without data
 * leaves the views as the layout drew them.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.TodayNowClockableBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到结果：已签到的任务
 */
public class TaskSigninResultActivity extends TitleBarActivity {
    TextView tv_task_name;
    TextView tv_task_time;
    TextView tv_address;
    TextView tv_result;

    /**
     * 0 is the fallback when the intent carries no id; it is still sent to the server as it is.
     */
    long tId = 0;

    public static void go(Context context, long tId) {
        Intent intent = new Intent(context, TaskSigninResultActivity.class);
        intent.putExtra("tId", tId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_signin_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("签到结果");
        tId = getIntent().getLongExtra("tId", 0);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_task_time = findViewById(R.id.tv_task_time);
        tv_address = findViewById(R.id.tv_address);
        tv_result = findViewById(R.id.tv_result);
        UserApi.getInstance().getTaskSigninDetail(tId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TodayNowClockableBean>() {
                    @Override
                    public void onSuccesss(TodayNowClockableBean bean) {
                        if (bean.getData() == null) return;
                        tv_task_name.setText(bean.getData().getName());
                        // Missing times become empty text rather than "null", e.g. a start of
                        // 08:00 with no end shows "签到时间：08:00 - ".
                        tv_task_time.setText("签到时间：" + (bean.getData().getStartSignInTime() == null ? "" : bean.getData().getStartSignInTime())
                                + " - " + (bean.getData().getEndSignInTime() == null ? "" : bean.getData().getEndSignInTime()));
                        tv_address.setText("签到地点：" + (bean.getData().getSignInAddressName() == null ? "" : bean.getData().getSignInAddressName()));
                        tv_result.setText("已签到");
                    }
                });
    }
}
