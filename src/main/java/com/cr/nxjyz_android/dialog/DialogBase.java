/*
 * Dialog base that shows a given layout in the ActionSheetDialogStyle theme and can be closed by
 * tapping outside. Unless its gravity is Gravity.CENTER, it stretches the window to the full
 * screen width with content-sized height.
 */
package com.cr.nxjyz_android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cr.nxjyz_android.R;

/**
 * @Description: 封装dialog扩展性
 */
public class DialogBase extends Dialog implements View.OnClickListener {
    private Activity activity;
    private RelativeLayout btnPickByTake;
    private RelativeLayout btnPickBySelect;
    private int layout;
    /**
     * When no gravity is passed it stays 0, which is not Gravity.CENTER, so the two-argument
     * constructor also gets the full-width layout.
     */
    private int gravity;

    public DialogBase(Context context) {
        super(context);
    }

    public DialogBase(Activity activity, int layout) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.layout = layout;
    }

    public DialogBase(Activity activity, int layout, int gravity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.layout = layout;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        if (gravity != Gravity.CENTER) {
            setViewLocation();
        }

        setCanceledOnTouchOutside(true);
    }

    /**
     * Needs the activity, which only the activity constructors set. It reads the screen height
     * into y, sets full width and content height, and applies the changed attributes through
     * onWindowAttributesChanged.
     */
    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取尺寸
        int screenHeight = d.heightPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.x = 0; // 屏幕正中
        params.y = screenHeight; // 最底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为屏幕大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为自适应
        onWindowAttributesChanged(params);
    }

    private void showLocationCenter() {
    }

    @Override
    public void onClick(View v) {
    }
}
