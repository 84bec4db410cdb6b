/*
 * Tells single taps from double taps by counting finger-up events. The first up arms a 300 ms
 * timer on the main thread, and a second up inside that window fires doubleClick at once. When the
 * timer runs out it fires oneClick only if the count is still 1, then resets the count either way.
 */
package com.cr.wlibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区分单击和双击的触摸监听：两次抬起间隔在 DOUBLE_TIME 毫秒内算双击，否则等间隔过后算单击
 */
public class DoubleOrSingleClickListener implements View.OnTouchListener {

    private static final long DOUBLE_TIME = 300;

    private final MyClickCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mClickCount = 0;

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }

    public DoubleOrSingleClickListener(MyClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mClickCount++;
            if (mClickCount == 1) {
                mHandler.postDelayed(() -> {
                    if (mClickCount == 1) {
                        mCallBack.oneClick();
                    }
                    mClickCount = 0;
                }, DOUBLE_TIME);
            } else if (mClickCount == 2) {
                mCallBack.doubleClick();
            }
        }
        // Returning true consumes every event, so the view's own click and long-press handling
        // never runs.
        return true;
    }
}
