/*
 * Lets the user enter a new schedule entry with text, an all-day flag, and a start and end time,
 * then sends it to the server. Choosing a start time stores it in dateS, and the end picker is
 * only opened once dateS and the start text are both set, using dateS as its lower bound. Toggling
 * all-day clears both times and dateS, since the pickers and the text format switch between
 * date-only and date-with-time. Saving checks text, start and end in that order, posts a
 * DateEventBean to EventBus on success and closes the screen.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.DateEventBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DateCreateActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView right_img;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_date_create;
    }

    String identifier = "PAddEditSchedule";
    TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is passed to BaseActivity before super.onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_create);
        ButterKnife.bind(this);
        title.setText(getString(R.string.NewSchedule));

        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 40, for example 12/40 after twelve characters.
                tv_num.setText(s.length() + "/40");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both times are cleared on every toggle, so a date-only text is never sent as a
                // timed one or the other way round.
                tv_starttime.setText("");
                tv_endtime.setText("");
                dateS = null;
            }
        });
    }

    /**
     * Start moment chosen in the start picker; it sets the lower bound of the end picker and is
     * null until a start is picked or after an all-day toggle.
     */
    Date dateS;

    @OnClick({R.id.tv_starttime, R.id.tv_endtime, R.id.nav_back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_starttime:
                hideInput();
                showTDialog1();
                pvTime.show(tv_starttime);
                break;
            case R.id.tv_endtime:
                hideInput();
                // Without a start time the end field does nothing, since the end picker needs
                // dateS as its range start.
                if (dateS != null && !TextUtils.isEmpty(tv_starttime.getText())) {
                    showTDialog2();
                    pvTime.show(tv_endtime);
                }
                break;
            case R.id.right_img:
                // Checks run in order, so only the first missing field is reported.
                if (TextUtils.isEmpty(edit_input.getText())) {
                    ToastUtils.toastShort(this, getString(R.string.hintSchedule1));
                } else if (TextUtils.isEmpty(tv_starttime.getText())) {
                    ToastUtils.toastShort(this, getString(R.string.hintSchedule2));
                } else if (TextUtils.isEmpty(tv_endtime.getText())) {
                    ToastUtils.toastShort(this, getString(R.string.hintSchedule3));
                } else {
                    createDate();
                }
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager InputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null when the window has no decor yet, in which case there is
        // no token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void createDate() {
        // In all-day mode the texts are date only, so fixed times are added to make the range
        // cover the whole day, start at 00:00 and end at 23:59.
        String starttime = !checkbox.isChecked() ? tv_starttime.getText().toString() : tv_starttime.getText().toString() + " 00:00";
        String endtime = !checkbox.isChecked() ? tv_endtime.getText().toString() : tv_endtime.getText().toString() + " 23:59";
        // The all-day flag is sent as 1 when checked and 0 otherwise.
        UserApi.getInstance().addRicheng(starttime, endtime, checkbox.isChecked() ? 1 : 0, edit_input.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject classSearch) {
                ToastUtils.toastShort(DateCreateActivity.this, getString(R.string.hintSchedulelog1));
                // Notifies other EventBus subscribers that an entry was added before this screen
                // closes.
                EventBus.getDefault().post(new DateEventBean(1));
                finish();
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                // The base handling runs first, then a create-failed toast is shown; onError below
                // follows the same order.
                super.onFaild(errorCode, showMsg, msg);
                ToastUtils.toastShort(DateCreateActivity.this, getString(R.string.hintSchedulelog2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort(DateCreateActivity.this, getString(R.string.hintSchedulelog3));
            }
        });
    }

    /**
     * Builds a new start picker limited from now up to the end of 2040; Calendar months are
     * zero-based, so 11 is December.
     */
    public void showTDialog1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);

        // TimePickerView.show(view) hands that view back as v, so the same listener writes into
        // whichever field opened it; the column flags show hours and minutes only when all-day is
        // off.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tv = (TextView) v;
                if (!checkbox.isChecked()) {
                    tv.setText(getTimes(date));
                } else {
                    tv.setText(getTimes1(date));
                }
                // Stored after every selection so the end picker can use it as its minimum.
                dateS = date;

            }
        })
                .setType(new boolean[]{true, true, true, !checkbox.isChecked(), !checkbox.isChecked(), false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)                             //滚轮文字大小
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }

    /**
     * Builds the end picker starting at dateS; callers open it only when dateS is not null.
     */
    public void showTDialog2() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateS);
        Log.i("====", "=====++++" + getTimes(dateS));
        Calendar endDate = Calendar.getInstance();
        // In all-day mode the range is that single day; otherwise it runs to 23:59 on the last day
        // of 2040.
        if (checkbox.isChecked()) {
            endDate.setTime(dateS);
        } else {
            endDate.set(2040, 11, 31);
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
        }

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tv = (TextView) v;
                Log.i("====", "=====++++" + getTimes(date));
                // A time before the start is rejected with a toast and the end field keeps its old
                // text; an equal time is accepted.
                if (date.after(dateS) || date.equals(dateS)) {
                    if (!checkbox.isChecked()) {
                        tv.setText(getTimes(date));
                    } else {
                        tv.setText(getTimes1(date));
                    }
                } else {
                    ToastUtils.toastShort(DateCreateActivity.this, getString(R.string.hintdata1));
                }
            }
        })
                .setType(new boolean[]{true, true, true, !checkbox.isChecked(), !checkbox.isChecked(), false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)                             //滚轮文字大小
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }

    /**
     * Full format with hour and minute for timed entries; getTimes1 below gives the date-only form
     * used in all-day mode.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(date);
    }

    private String getTimes1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
}
