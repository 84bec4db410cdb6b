/*
 * Reads the status bar height and switches the bar's icons to dark or light. Two vendor paths
 * reach hidden window flags by reflection and return false when those fields or classes are
 * absent. StatusBarLightMode tries them in turn and falls back to the system light-status-bar flag
 * on API 23 and up. setColor paints the bar on API 21 and up and picks icon contrast from the
 * color's luminance.
 */
package com.cr.depends.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 */
public class StatusBarUtils {
    /**
     * 获取状态栏高度
     */
    public static int getHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimension, so result stays 0 and
        // callers get a height of zero.
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        // On builds matched by isFlymeOs4x, the pixel size read here is doubled before it is
        // returned.
        if(isFlymeOs4x()){
            result = result * 2;
        }
        return result;

    }
    public static  boolean isFlymeOs4x() {
        boolean res4 = false;
        // Only release 4.4.4 is checked. The incremental string is searched when it is non-empty,
        // otherwise the display string, each for its own marker text.
        String v = Build.VERSION.RELEASE;
        if ("4.4.4".equals(v)) {
            String incremental = Build.VERSION.INCREMENTAL;
            String display = Build.DISPLAY;
            if (!TextUtils.isEmpty(incremental)) {
                res4 = incremental.contains("Flyme_OS_4");
            }else {
                res4 = display.contains("Flyme OS 4");
            }
        }
        return res4;
    }


    /**
     * 设置状态栏字体图标 适配Flyme
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver, while the flags
                // word belongs to this window's params object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Editing the params object does not update the window by itself; setAttributes
                // applies it.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏字体图标 适配MIUI
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                // Where this class does not exist, forName throws and the outer catch swallows it,
                // so the method returns false and StatusBarLightMode moves on to the next path.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the
                // dark-icon bit, while passing 0 with the flag as mask clears only that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
                }
                //同时通过系统API设置状态栏字体颜色
                try {
                    // This inner try is separate, so a failure of the system call still leaves the
                    // method returning true after the reflective flags were applied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (dark) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    }
                } catch (Exception e) {


                }
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }


    /**
     * 设置状态栏图标为深色和magic图标适配
     *
     * @param window 需要设置的窗口所在的Activity
     */
    public static int StatusBarLightMode(Activity window) {
        // Return codes are 0 below API 19, 1 when the first reflective path worked, 2 when the
        // second did, 3 when the system flag was used, and -1 when none applied.
        int result = 0;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            return result;
        }
        if (!MIUISetStatusBarLightMode(window, true)) {
            if (FlymeSetStatusBarLightMode(window.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            } else {
                result = -1;
            }
        } else {
            result = 1;
        }

        return result;
    }

    public static void setColor(Activity activity, @ColorInt int color) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Light colors need dark icons. White has luminance 1.0 and sets the light-status-bar
            // flag. Black has 0.0 and gets LAYOUT_STABLE, which replaces the previous visibility
            // flags and so clears that flag.
            if (ColorUtils.calculateLuminance(color) >= 0.5) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

    }

}
