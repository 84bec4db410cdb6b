/*
 * A centred dialog that counts down from 3 seconds, shows the remaining seconds in tv_time and
 * then closes itself. The countdown runs on a Handler that re-sends its own message every second
 * until the count runs out.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;

public class ClockinDialog extends BaseDialog {

    public TextView tv_time;
    public TextView tv_day;
    public TextView tv_title;
    Context mContext;

    public ClockinDialog(Context context) {
        super(context, R.layout.view_clockin, Gravity.CENTER,false);
        mContext = context;
        initView();
    }

    private void initView() {
        tv_time = getView(R.id.tv_time);
        tv_day = getView(R.id.tv_day);
        tv_title = getView(R.id.tv_title);
        mHandler.sendEmptyMessage(0);
    }
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each message decrements first. The first pass shows "2s", one second later "1s", and
            // the next pass reaches 0 and calls toggleDialog instead of rescheduling.
            if (message.what == 0){
                limitTime--;
                if (limitTime > 0) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    tv_time.setText(limitTime+"s");
                } else {
                    toggleDialog();
                }
                return true;
            }
            return false;
        }
    });
    private int limitTime = 3;
}
