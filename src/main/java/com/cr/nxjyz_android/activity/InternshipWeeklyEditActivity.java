package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.WeeklyDetailBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 写周报：weeklyId 为空时编辑本周周报，否则打开该周报；保存为新增或修改
 */
public class InternshipWeeklyEditActivity extends TitleBarActivity {
    TextView tv_week;
    TextView tv_time;
    TextView tv_status;
    EditText edit_content;
    EditText edit_summary;
    TextView tv_submit;

    String weeklyId;
    String internshipStudentId;
    String weekNumber;
    WeeklyDetailBean.WeeklyDetail detail;

    public static void startActivitiy(Activity activity, String weeklyId, String internshipStudentId, String weekNumber) {
        Intent intent = new Intent(activity, InternshipWeeklyEditActivity.class);
        intent.putExtra("weeklyId", weeklyId);
        intent.putExtra("internshipStudentId", internshipStudentId);
        intent.putExtra("weekNumber", weekNumber);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_weekly_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("写周报");
        weeklyId = getIntent().getStringExtra("weeklyId");
        internshipStudentId = getIntent().getStringExtra("internshipStudentId");
        weekNumber = getIntent().getStringExtra("weekNumber");
        tv_week = findViewById(R.id.tv_week);
        tv_time = findViewById(R.id.tv_time);
        tv_status = findViewById(R.id.tv_status);
        edit_content = findViewById(R.id.edit_content);
        edit_summary = findViewById(R.id.edit_summary);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (!TextUtils.isEmpty(weekNumber)) {
            tv_week.setText("第" + weekNumber + "周");
        }
        getDetail();
    }

    private void getDetail() {
        Observable<ResponseBody> call = TextUtils.isEmpty(weeklyId)
                ? UserApi.getInstance().getWeeklyDetailNow(Long.parseLong(internshipStudentId))
                : UserApi.getInstance().getWeeklyDetail(Long.parseLong(weeklyId));
        showLoading();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<WeeklyDetailBean>() {
                    @Override
                    public void onSuccesss(WeeklyDetailBean bean) {
                        dismissLoading();
                        detail = bean.getData();
                        if (detail == null) return;
                        if (!TextUtils.isEmpty(detail.getWeeklyWeekNumber())) {
                            tv_week.setText("第" + detail.getWeeklyWeekNumber() + "周");
                        }
                        tv_time.setText((detail.getWeekBeginTime() == null ? "" : detail.getWeekBeginTime())
                                + (detail.getWeekFinishTime() == null ? "" : " - " + detail.getWeekFinishTime()));
                        if (detail.getWeeklyContent() != null) edit_content.setText(detail.getWeeklyContent());
                        if (detail.getWeeklySummary() != null) edit_summary.setText(detail.getWeeklySummary());
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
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

    private void save() {
        String content = edit_content.getText().toString().trim();
        String summary = edit_summary.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.toastShort(mActivity, "请填写周报内容");
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            ToastUtils.toastShort(mActivity, "请填写本周总结");
            return;
        }
        long id = detail != null && !TextUtils.isEmpty(detail.getId()) ? Long.parseLong(detail.getId())
                : (!TextUtils.isEmpty(weeklyId) ? Long.parseLong(weeklyId) : 0);
        showLoading();
        UserApi.getInstance().weeklySaveOrEdit(id, Long.parseLong(internshipStudentId), content, summary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(mActivity, "保存成功");
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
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
