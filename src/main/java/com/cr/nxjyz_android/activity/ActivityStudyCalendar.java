/*
 * Shows the monthly summary from intent extras, then keeps the calendar's day marks in step with
 * the month in view. The first load and each calendar change go through getMonth, which asks for
 * that month's whole date range and gives the answer to the adapter. shownMonth lets getMonth skip
 * a month already asked for and drop answers for a month no longer shown.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.StudayDateAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.StudyCalenderBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Study sign-in calendar (opened from StudyHomeDialog): this month's figures passed by the dialog,
 * and a month calendar marking for each day whether the student signed in and studied. Each shown
 * month is loaded with querySignStudyInfoByDate from its first to its last day.
 */
public class ActivityStudyCalendar extends BaseActivity {

    ImageView iv_back;
    TextView tv_yearmonth;
    TextView tv_sign_num;
    TextView tv_minute;
    TextView tv_credit;
    TextView tv_progress;
    ProgressBar progressBar;
    Miui10Calendar calendar;
    StudayDateAdapter dateAdapter;
    /** the month on show, as "yyyy-MM", so a late answer for another month is dropped */
    private String shownMonth = "";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_study_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_back = findViewById(R.id.iv_back);
        tv_yearmonth = findViewById(R.id.tv_yearmonth);
        tv_sign_num = findViewById(R.id.tv_sign_num);
        tv_minute = findViewById(R.id.tv_minute);
        tv_credit = findViewById(R.id.tv_credit);
        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);
        calendar = findViewById(R.id.calendar);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing extras fall back to 0, so a page opened without them shows zero figures; for
        // example, the credit line reads 0/0.
        int progress = getIntent().getIntExtra("currentMonthCompleteProgress", 0);
        tv_sign_num.setText("本月签到" + getIntent().getIntExtra("currentMonthSignInNum", 0) + "天");
        tv_minute.setText("本月学习" + getIntent().getIntExtra("currentMonthLearnedMinute", 0) + "分钟");
        tv_credit.setText("本月学分" + getIntent().getIntExtra("currentMonthCredit", 0) + "/" + getIntent().getIntExtra("targetCredit", 0));
        tv_progress.setText("完成度" + progress + "%");
        // ProgressBar clamps the value to its range, so a percentage above the bar's maximum just
        // shows it full.
        progressBar.setProgress(progress);

        dateAdapter = new StudayDateAdapter(this, calendar, new ArrayList<>());
        calendar.setCalendarAdapter(dateAdapter);
        // Passes the year and month straight to getMonth; if that month is the one already loaded,
        // getMonth returns without a new request.
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                tv_yearmonth.setText(year + "年" + month + "月");
                getMonth(year, month);
            }
        });
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give the 1-12 month that getMonth
        // expects.
        tv_yearmonth.setText(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
        getMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** month is 1-12; the list must start at day 1, as StudayDateAdapter indexes it by day. */
    private void getMonth(int year, int month) {
        // A four-digit year and a two-digit month joined by a dash; this one key is compared with
        // shownMonth and used to build both request dates.
        String ym = String.format("%04d-%02d", year, month);
        if (ym.equals(shownMonth)) {
            return;
        }
        // Set before the request starts, so another change to this month while the request is
        // running sends no second one.
        shownMonth = ym;
        Calendar c = Calendar.getInstance();
        // Day 1 exists in every month, so the calendar lands in the asked month; month - 1 turns
        // 1-12 back into Calendar's 0-based month.
        c.set(year, month - 1, 1);
        // The length of that month, 28 to 31; for a leap-year February this is 29, so the range
        // ends with -29.
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        UserApi.getInstance()
                .getInternshipInfoByDate(ym + "-01", ym + "-" + String.format("%02d", last))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // An answer for a month the user has already left is dropped, so it cannot
                        // overwrite the marks of the month now shown.
                        if (!ym.equals(shownMonth)) {
                            return;
                        }
                        JSONArray array = jsonObject.getJSONArray("data");
                        // A missing data array gives an empty list instead of null.
                        List<StudyCalenderBean.DataBean> list = array == null ? new ArrayList<>()
                                : array.toJavaList(StudyCalenderBean.DataBean.class);
                        dateAdapter.setData(list);
                    }
                });
    }
}
