/*
 * Static helpers inflate a layout into a PopupWindow that dismisses on outside touches and show it
 * on screen next to an anchor view. The first variant gives the window a width of a quarter of the
 * screen height and uses calculatePopWindowPos to place it at the right screen edge, below the
 * anchor or above it when there is too little room below. The second variant uses the anchor's
 * width and a gravity chosen by the caller, with a horizontal offset meant to center the window on
 * the anchor.
 */
package com.cr.wlibrary.utils.AlertDialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cr.wlibrary.utils.SizeUtils;

public class MyPopuwindow {

    /**
     * 创建一个popupwindow
     *
     * @param context  上下文
     * @param layoutid popupwindow的布局
     * @param rlRoot   锚点View
     */
    public static PopupWindow showPopupWindow(Context context, int layoutid, View rlRoot) {

        View windowContentViewRoot = View.inflate(context, layoutid, null);
        // Width comes from screen height, not width: on a 1920 px tall screen the window is 480 px
        // wide.
        final PopupWindow popupwindow = new PopupWindow(windowContentViewRoot, SizeUtils.getScreenHeight(context) / 4,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupwindow.setOutsideTouchable(true);//外部是否可以点击
        popupwindow.setBackgroundDrawable(new ColorDrawable());//需要这种背景才可以

        /*
         * 设置位置 windowPos[0] 为popupWindow 的左上x坐标值，windowPos[1] 为popupWindow
         * 的左上y坐标值。
         */
        int[] windowPos = calculatePopWindowPos(rlRoot, windowContentViewRoot);
        int xOff = 0;// 可以自己调整偏移展示和左x坐标的偏移
        windowPos[0] -= xOff;
        // TOP | START makes the offsets count from the screen's top-left corner, matching the
        // screen coordinates computed above.
        popupwindow.showAtLocation(rlRoot, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        return popupwindow;
    }

    public static PopupWindow showPopupWindow(Context context, int layoutid, View rlRoot,final int gravity) {

        View windowContentViewRoot = View.inflate(context, layoutid, null);
        PopupWindow popupWindow=new PopupWindow(windowContentViewRoot, rlRoot.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//外部是否可以点击
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        windowContentViewRoot.measure(0, 0);

        int popupWidth = rlRoot.getMeasuredWidth();//获得控件的宽度
        rlRoot.getMeasuredHeight();
        int[] location = new int[2];
        // 获得位置 这里的是全局坐标
        rlRoot.getLocationOnScreen(location);
        Log.v("", location[0] + ">>>popupWindow x坐标");
        // 位置计算 全局坐标加上控件一半长度
        int offsetX = location[0] + rlRoot.getWidth() / 2 - popupWidth / 2;
        // The y offset is the anchor's height, applied relative to the given gravity rather than
        // to the anchor's screen position.
        popupWindow.showAtLocation(rlRoot, gravity, offsetX, rlRoot.getHeight());
        return popupWindow;
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED mode, and any other value maps to EXACTLY, keeping its size
     * bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == WindowManager.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /*
     * 计算popWindow 显示的位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = SizeUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = SizeUtils.getScreenWidth(anchorView.getContext());
        // A spec of 0 is UNSPECIFIED with size 0, so the content reports its natural size before
        // it has ever been laid out.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight) < windowHeight;
        if (isNeedShowUp) {
            // Both branches align right: a screen width of 1080 and a content width of 400 give x
            // = 680.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
