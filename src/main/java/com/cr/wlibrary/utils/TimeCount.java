/*
 * Counts down on a TextView, blocking clicks and showing the remaining whole seconds on each tick,
 * then restores clicks and the retry label.
 */
package com.cr.wlibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class TimeCount extends CountDownTimer {

    private final TextView mView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setClickable(false);
        // Integer division floors, so 59999 ms remaining shows as 59s.
        mView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mView.setClickable(true);
        mView.setText("重新获取");
    }
}
