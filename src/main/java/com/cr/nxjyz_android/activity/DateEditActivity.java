/*
 * Reuses DateCreateActivity's form to change an existing schedule. onCreate fills the inherited
 * fields from the serialized schedule. onViewClicked takes over only the save button and sends
 * updateRicheng with the schedule's id. Other clicks, and every click when no schedule was passed,
 * go to the parent.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.DateEventBean;
import com.cr.nxjyz_android.bean.XuexiZhushouBean;
import com.cr.nxjyz_android.net.MyObserver;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑日程：与新建日程同一表单，带入 extra "richeng" 的内容，保存时按 id 更新
 */
public class DateEditActivity extends DateCreateActivity {

    /**
     * Null when the extra is absent; in that case the screen keeps the parent's behaviour.
     */
    XuexiZhushouBean.XuexiZhushou.Schedule richeng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("编辑日程");
        richeng = (XuexiZhushouBean.XuexiZhushou.Schedule) getIntent().getSerializableExtra("richeng");
        if (richeng != null) {
            edit_input.setText(richeng.getScheduleContent());
            // setChecked clears the times, so the times are filled in after it
            checkbox.setChecked(richeng.getIsAllDay() == 1);
            tv_starttime.setText(richeng.getBeginTime());
            tv_endtime.setText(richeng.getEndTime());
            // The inherited dateS gets the start as a Date, and stays null if no pattern matches.
            dateS = parse(richeng.getBeginTime());
        }
    }

    /**
     * Patterns are tried from most to least detailed, and the first success wins. Text like
     * "yyyy-MM-dd HH:mm" fails the first pattern for want of seconds and matches the second;
     * date-only text fails the first three and matches the fourth. Empty or unparsable input gives
     * null.
     */
    private Date parse(String s) {
        if (TextUtils.isEmpty(s)) return null;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd", "yyyy年MM月dd日"}) {
            try {
                return new SimpleDateFormat(f).parse(s);
            } catch (Exception e) {
                // next format
            }
        }
        return null;
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() != R.id.right_img || richeng == null) {
            super.onViewClicked(view);
            return;
        }
        // Checks run on the content, then the start, then the end, and only the first failure is
        // shown as a toast.
        if (TextUtils.isEmpty(edit_input.getText())) {
            ToastUtils.toastShort(this, getString(R.string.hintSchedule1));
        } else if (TextUtils.isEmpty(tv_starttime.getText())) {
            ToastUtils.toastShort(this, getString(R.string.hintSchedule2));
        } else if (TextUtils.isEmpty(tv_endtime.getText())) {
            ToastUtils.toastShort(this, getString(R.string.hintSchedule3));
        } else {
            String start = tv_starttime.getText().toString();
            String end = tv_endtime.getText().toString();
            if (checkbox.isChecked()) {
                // For an all-day schedule, a start holding only a day gets " 00:00" and such an
                // end gets " 23:59", so the range covers the whole day.
                if (!start.contains(":")) start = start + " 00:00";
                if (!end.contains(":")) end = end + " 23:59";
            }
            UserApi.getInstance().updateRicheng(start, end, checkbox.isChecked() ? 1 : 0, edit_input.getText().toString(), richeng.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                @Override
                public void onSuccesss(JSONObject jsonObject) {
                    ToastUtils.toastShort(DateEditActivity.this, "修改成功");
                    // The change is posted as DateEventBean(1) before the page closes.
                    EventBus.getDefault().post(new DateEventBean(1));
                    finish();
                }
            });
        }
    }
}
