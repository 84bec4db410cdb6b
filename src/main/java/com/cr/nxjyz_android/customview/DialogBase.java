/*
 * Dialog base that shows a given layout in the ActionSheetDialogStyle theme, and a tap outside the
 * dialog dismisses it. Unless the gravity passed in is Gravity.CENTER, onCreate stretches the
 * window to full width, wraps its height and sets its y to the screen height. Subclasses choose
 * the layout and gravity through the constructors and add their own click handling.
 */
package com.cr.nxjyz_android.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cr.nxjyz_android.R;

public class DialogBase extends Dialog implements View.OnClickListener {

    private int layout;
    private int gravity;
    private RelativeLayout btnPickByTake, btnPickBySelect;
    private Activity activity;

    public DialogBase(Context context) {
        super(context);
    }

    /**
     * gravity stays 0 here, which is not Gravity.CENTER, so a dialog built this way is always
     * placed by setViewLocation.
     */
    public DialogBase(Activity context, int layoutId) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        layout = layoutId;
    }

    public DialogBase(Activity context, int layoutId, int gravity) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        layout = layoutId;
        this.gravity = gravity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layout);//载入布局试图
        if (gravity != Gravity.CENTER) {
            setViewLocation();// 设置窗口在最低端
        }
        setCanceledOnTouchOutside(true);// 设置窗口是否在外边点击可以取消
    }

    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenHeight = dm.heightPixels;//屏幕高度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // y is the full display height in pixels, e.g. 1920 on a 1920-pixel-tall screen.
        // onWindowAttributesChanged then applies the edited attributes to the window.
        lp.y = screenHeight; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(lp);
    }

    private void showLocationCenter(){

    }

    @Override
    public void onClick(View view) {
    }
}
