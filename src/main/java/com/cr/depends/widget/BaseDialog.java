/*
 * Wraps an Android Dialog built from a layout resource, with gravity, an offset,
 * cancel-on-touch-outside and a height mode fixed at construction. Each constructor stores its
 * arguments and then calls initView, which creates the dialog and sets its window attributes, so
 * the dialog exists as soon as the object does. getView caches lookups by id, and the setText,
 * setVisible and setOnViewClick helpers go through it and return this for chaining. toggleDialog,
 * isShow and getDialog control or expose the underlying Dialog.
 */
package com.cr.depends.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cr.depends.R;

/**
 * 基础的弹出框
 */
public class BaseDialog {
    protected Context mContext;

    /**
     * Public, so callers can reach the Dialog directly as well as through getDialog.
     */
    public Dialog mDialog;

    protected int gravity = Gravity.CENTER; // 显示在中间

    /**
     * Maps view ids to views already found in the dialog, so repeated getView calls skip
     * findViewById.
     */
    private SparseArray<View> mViews; // 用于优化查找
    protected int layoutResId;
    protected boolean isUp;
    private boolean cancelOnTouchOutside;
    /**
     * Window offsets in pixels, applied in initView; constructors that take no x and y leave both
     * at 0.
     */
    private int x = 0;
    private int y = 0;

    // 判断弹出框是否充满屏幕
    protected boolean isMatchWidth;

    /**
     * Every field must be set before initView runs, because initView reads them to build the
     * window.
     */
    public BaseDialog(Context context, int layoutResId, int gravity, boolean cancelOnTouchOutside, boolean isUp,
            int x, int y) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.gravity = gravity;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.isUp = isUp;
        this.x = x;
        this.y = y;
        mViews = new SparseArray<View>();
        initView();
    }

    public BaseDialog(Context context, int layoutResId, int gravity, boolean cancelOnTouchOutside) {
        this(context, layoutResId, gravity, cancelOnTouchOutside, false);
    }

    public BaseDialog(Context context, int layoutResId, int gravity, boolean cancelOnTouchOutside, int x, int y) {
        this(context, layoutResId, gravity, cancelOnTouchOutside, false, x, y);
    }

    /**
     * Sets fields directly instead of delegating, so x and y keep their initial value of 0.
     */
    public BaseDialog(Context context, int layoutResId, int gravity, boolean cancelOnTouchOutside, boolean isUp) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.gravity = gravity;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.isUp = isUp;
        mViews = new SparseArray<View>();
        initView();
    }

    private void initView() {
        mDialog = new Dialog(mContext, R.style.fullHeightWindowStyle);
        mDialog.setContentView(layoutResId);
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(gravity);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = x;// x位置
        lp.y = y;// y位置

        // Only used when isUp is false, to size the window to the display height.
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();// 获取屏幕
        if (!isUp) {
            // wrap_content 就占满内容布局，否则就根据你的LayoutParams 来处理
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = display.getHeight();// 设置高度为屏幕高度
            mDialog.getWindow().setAttributes(lp);
        } else {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.getWindow().setAttributes(lp);
        }

    }

    /**
     * 通过id获取对应的View并返回 该方法对类成员mViews做了缓存，避免重复查找
     * 
     * @param viewId
     *            需要获取View的resId
     * @return 返回获取到的View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null lookup is stored too, but reads back as null, so a missing id is searched for
        // again on every call.
        if (view == null) {
            view = mDialog.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void toggleDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            } else {
                mDialog.show();
            }
        }
    }

    /**
     * 设置TextView的文字。
     * 
     * @param viewId
     * @param text
     * @return 对象自身，以便可以进行链式调用
     */
    public BaseDialog setText(int viewId, int text) {
        // The int overload of setText takes a string resource id, not a number to display.
        TextView txt = (TextView) getView(viewId);
        txt.setText(text);
        return this;
    }

    /**
     * 设置View的显示状态。
     * 
     * @param viewId
     * @param visible
     * @return 对象自身，以便可以进行链式调用
     */
    public BaseDialog setVisible(int viewId, int visible) {
        View view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }

    /**
     * 设置TextView的文字。
     * 
     * @param viewId
     * @param text
     * @return 对象自身，以便可以进行链式调用
     */
    public BaseDialog setText(int viewId, CharSequence text) {
        TextView txt = (TextView) getView(viewId);
        txt.setText(text);
        return this;
    }

    /**
     * 给View设置点击事件
     * 
     * @param viewId
     *            需要添加事件的ViewId
     * @param listener
     *            监听方法体
     * @return
     */
    public BaseDialog setOnViewClick(int viewId, View.OnClickListener listener) {
        // A null listener is ignored, leaving any existing listener in place.
        if (listener != null) {
            View v = getView(viewId);
            v.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 宽度充满屏幕，高度自适应
     */
    public void setMatchWidthDialog() {
        // Replaces the width and height set in initView, so it must be called after construction
        // to take effect.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Calls Dialog.setCancelable, which covers back-key cancelling; touch-outside cancelling is
     * set separately in initView.
     */
    public void setCancelable(boolean canceledOnTouchOutside) {
        ((mDialog)).setCancelable(canceledOnTouchOutside);
    }

}
