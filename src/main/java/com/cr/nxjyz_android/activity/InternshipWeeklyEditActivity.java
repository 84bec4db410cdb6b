/*
 * Loads one internship weekly report into an editable form, lets the user switch to another week,
 * and saves the text back. The weeklyId field decides which report is loaded: when it is empty,
 * getWeeklyDetailNow runs with the student id; otherwise getWeeklyDetail runs with that id.
 * Picking a week in the dialog overwrites weeklyId and calls getDetail again. save reads the two
 * edit boxes and takes the report id from detail first, then from weeklyId, then submits. The
 * screen closes only after the server accepts the save.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.WeeklyBoxBean;
import com.cr.nxjyz_android.bean.WeeklyDetailBean;
import com.cr.nxjyz_android.dialog.InternshipWeeklyNumberDialog;
import com.cr.nxjyz_android.net.MyObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 写周报：weeklyId 为空时编辑本周周报，否则打开该周报；点周次从周下拉框另选一周；保存为新增或修改
 */
public class InternshipWeeklyEditActivity extends TitleBarActivity {
    TextView tv_week;
    TextView tv_time;
    TextView tv_status;
    EditText edit_content;
    EditText edit_summary;
    TextView tv_submit;

    /**
     * Empty or null selects the current week's report; it is set from the intent and replaced when
     * a week is picked in the dialog.
     */
    String weeklyId;
    String internshipStudentId;
    String weekNumber;
    /**
     * Holds the last report returned by the server; it stays null until a load succeeds with data,
     * and save prefers its id.
     */
    WeeklyDetailBean.WeeklyDetail detail;
    /**
     * Position of the last week picked in the dialog, -1 until one is picked; it is handed to the
     * dialog each time the dialog opens.
     */
    int weekIndex = -1;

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
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWeeklyBox();
            }
        });
        // The intent's week number labels the page straight away; a loaded report that has its own
        // week number replaces this label.
        if (!TextUtils.isEmpty(weekNumber)) {
            tv_week.setText("第" + weekNumber + "周");
        }
        getDetail();
    }

    private void getDetail() {
        Observable<ResponseBody> call = TextUtils.isEmpty(weeklyId)
                ? UserApi.getInstance().getWeeklyDetailNow(Long.parseLong(internshipStudentId))
                : UserApi.getInstance().getWeeklyDetail(Long.parseLong(weeklyId));
        // Every path of the observer below dismisses the loading view, so the overlay does not
        // stay after a success, a server failure or an error.
        showLoading();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<WeeklyDetailBean>() {
                    @Override
                    public void onSuccesss(WeeklyDetailBean bean) {
                        dismissLoading();
                        detail = bean.getData();
                        // With no data the form keeps what it already showed, and detail becomes
                        // null, so save falls back to weeklyId.
                        if (detail == null) return;
                        if (!TextUtils.isEmpty(detail.getWeeklyWeekNumber())) {
                            tv_week.setText("第" + detail.getWeeklyWeekNumber() + "周");
                        }
                        // Builds the range text: with both values it shows "begin - end", with
                        // only an end it shows " - end", and with only a begin it shows the begin
                        // alone.
                        tv_time.setText((detail.getWeekBeginTime() == null ? "" : detail.getWeekBeginTime())
                                + (detail.getWeekFinishTime() == null ? "" : " - " + detail.getWeekFinishTime()));
                        edit_content.setText(detail.getWeeklyContent());
                        edit_summary.setText(detail.getWeeklySummary());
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

    /**
     * 周下拉框：data 为 [{label, value}]，value 即该周周报的 sxStudentWeeklyId，选中后按它载入该周
     */
    private void getWeeklyBox() {
        UserApi.getInstance().getWeeklyBox(Long.parseLong(internshipStudentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Each entry's label goes to the dialog and its value goes to ids at the
                        // same index, so the selected position looks up the matching report id.
                        JSONArray data = object.getJSONArray("data");
                        List<WeeklyBoxBean.WeeklyBox> weeks = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            // WeeklyBox is an inner class, so a WeeklyBoxBean instance is created
                            // only to construct it.
                            WeeklyBoxBean.WeeklyBox week = new WeeklyBoxBean().new WeeklyBox();
                            week.setLabel(data.getJSONObject(i).getString("label"));
                            weeks.add(week);
                            ids.add(data.getJSONObject(i).getString("value"));
                        }
                        InternshipWeeklyNumberDialog dialog = new InternshipWeeklyNumberDialog(mActivity, weekIndex, weeks);
                        dialog.setListener(new InternshipWeeklyNumberDialog.OnSelectListener() {
                            @Override
                            public void select(int position) {
                                // The dialog is toggled before the new week loads; setting
                                // weeklyId switches getDetail to the by-id request.
                                dialog.toggleDialog();
                                weekIndex = position;
                                weeklyId = ids.get(position);
                                getDetail();
                            }
                        });
                        dialog.toggleDialog();
                    }
                });
    }

    private void save() {
        String content = edit_content.getText().toString().trim();
        String summary = edit_summary.getText().toString().trim();
        // Both fields are trimmed first, so text made only of spaces counts as empty and blocks
        // saving.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.toastShort(mActivity, "请填写周报内容");
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            ToastUtils.toastShort(mActivity, "请填写本周总结");
            return;
        }
        // Example of the id choice: a loaded report with id "12" sends 12; no report id but
        // weeklyId "7" sends 7; neither sends 0.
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
                        // The editor closes only after the server accepts the save; on failure or
                        // error the typed text stays on screen.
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
