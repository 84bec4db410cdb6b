/*
 * Wraps an Android Dialog around a view inflated from a layout, configured once in the
 * constructor. Callers then wire clicks with setOnViewClick, which returns this for chaining, and
 * show or hide it with toggleDialog.
 */
package com.cr.wlibrary.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 按布局建的弹窗：gravity 决定弹出位置，cancelOnTouchOutside 点外部是否关闭，matchWidth 是否占满屏宽
 */
public class BaseDialog {

    protected final Context mContext;
    protected final Dialog mDialog;
    protected final View mContentView;

    public BaseDialog(Context context, int layoutResId, int gravity, boolean cancelOnTouchOutside, boolean matchWidth) {
        mContext = context;
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied; the window size comes from the attributes set below.
        mContentView = LayoutInflater.from(context).inflate(layoutResId, null);
        mDialog = new Dialog(context);
        // Has to run before setContentView, because requesting a window feature after content is
        // added throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent background and zero decor padding let the layout's own shape reach the
            // window edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = matchWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public BaseDialog setOnViewClick(int viewId, View.OnClickListener listener) {
        // Throws a NullPointerException if viewId is not in the inflated layout.
        mContentView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 显示着就关闭，否则显示
     */
    public void toggleDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }
}
