/*
 * A modal agreement dialog that loads a web page and keeps its "已阅读" button disabled during a
 * countdown. A Timer ticks once a second, decrements numTime and messages a Handler, which updates
 * the button text. When the count reaches zero the Handler restyles the button, makes it clickable
 * and cancels the timer. Tapping the button then dismisses the dialog.
 */
package com.cr.nxjyz_android.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseWebView;

import java.util.Timer;
import java.util.TimerTask;

public class AgreementDialog  extends DialogBase implements View.OnClickListener {
    private Context mContext;//上下文环境
    private BaseWebView dialog_web;
    private TextView tv_btn;//已阅读

    public AgreementDialog(Activity mContext) {//传入视图资源（大小、位置）
        super(mContext, R.layout.dialog_agreement, Gravity.CENTER);
        this.mContext = mContext;
        show();
        initView();
    }

    private void initView() {
        // Neither outside touches nor back can close it, so the button is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_btn = findViewById(R.id.tv_btn);
        dialog_web = findViewById(R.id.dialog_web);
        dialog_web.loadUrl( "https://files.school.example/prod/staticResources/xsjqaqzrcns.html");
        startNumTime();
        tv_btn.setOnClickListener(this::onClick);
        // setOnClickListener marks a view clickable, so disabling must come after it.
        tv_btn.setClickable(false);
    }

    int numTime = 10;
    /**
     * The Handler is bound to the thread that builds the dialog, so TimerTask ticks from the timer
     * thread update views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The first tick runs at once, so the label starts at "9s  已阅读". After about nine
                // more seconds numTime reaches 0 and the else branch enables the button.
                if (numTime>0){
                    tv_btn.setText(numTime+ "s  已阅读");
                }else {
                    tv_btn.setText("已阅读");
                    tv_btn.setBackgroundResource(R.drawable.bg_ff8000_8dp);
                    tv_btn.setTextColor(Color.parseColor("#ffffff"));
                    tv_btn.setClickable(true);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        }
    };
    Timer timer;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn){
            dismiss();
        }
    }

    private void startNumTime() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    numTime--;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

}
