/*
 * Shows a submission-success screen with two exits: closing back to the previous screen, or
 * opening MainActivity. After the views are bound, initView wires both buttons and posts the first
 * countdown message. From then on the handler reschedules itself each second until it closes the
 * screen.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

public class TaskFinishActivity extends TitleBarActivity {

    @BindView(R.id.tv_backlist) TextView tv_backlist;
    @BindView(R.id.tv_backhome) TextView tv_backhome;

    /**
     * One-element array holding the remaining seconds. It starts at 5, and the first message,
     * posted from initView, runs at once and shows 4. Each later tick comes 1000 ms after the
     * previous one, so finish runs about four seconds later, when the count reaches 0.
     */
    int[] secondsLeft = {5};

    // Counts down once per second, then returns to the list
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                secondsLeft[0] = secondsLeft[0] - 1;
                if (secondsLeft[0] == 0) {
                    tv_backlist.setText("返回列表");
                    finish();
                } else {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    tv_backlist.setText("返回列表(" + secondsLeft[0] + ")s");
                }
                return true;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which sets listeners on the bound fields; unbound
        // fields would still be null there.
        ButterKnife.bind(this);
        mTitle.setText("提交成功");
        initView();
    }


    private void initView() {

        tv_backlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskFinishActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_finish;
    }
}
