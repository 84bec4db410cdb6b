/*
 * Lets an activity draw under a transparent status bar, then moves its title bar down out of the
 * way. fitTitleBar calls makeStatusBarTransparent itself, so callers need only that one call per
 * title bar.
 */
package com.cr.nxjyz_android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明、内容画到状态栏下面，标题栏向下让出状态栏的高度
 */
public class TintBar {

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag added so that
        // setStatusBarColor below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The new layout flags are OR-ed onto the existing ones, so flags already set stay in
        // place. LAYOUT_FULLSCREEN places content under the status bar.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏透明后，标题栏加上状态栏高度的上内边距（固定高度的标题栏同时加高），避免内容被状态栏挡住
     */
    public static void fitTitleBar(Activity activity, View titleBar) {
        makeStatusBarTransparent(activity);
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        // Only a fixed height (> 0) grows; MATCH_PARENT and WRAP_CONTENT are negative and rely on
        // the padding alone. Example: a 48dp bar under a 24dp status bar becomes 72dp tall with
        // 24dp more top padding, leaving 48dp for content. Each call adds the height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, the height is 0 and nothing is shifted.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
