/*
 * Reports whether the activity's screen has a notch, trying sources from newest to oldest. API 29
 * and up reads the display cutout, and API 28 reads the root window insets. Otherwise four vendor
 * checks are joined with ||, and the first true one wins. An API 28 activity whose insets are not
 * yet available also falls through to the vendor checks. Each reflective check turns any exception
 * into false, so a device without that vendor's class simply gets no from that check.
 */
package com.cr.nxjyz_android.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * 刘海屏判断：Android 10 起读屏幕的 DisplayCutout；Android 9 读窗口 insets（视图挂上窗口后才有）；
 * 更早的系统用华为、小米、OPPO、vivo 各自公开的接口。
 */
public class NotchInScreenUtils {

    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            return display.getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Null insets fall through to the vendor checks instead of returning false.
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                return cutout != null;
            }
        }
        return hasNotchHuawei(activity) || hasNotchXiaomi() || hasNotchOppo(activity) || hasNotchVivo(activity);
    }

    private static boolean hasNotchHuawei(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method m = c.getMethod("hasNotchInScreen");
            // The method is static, so reflection ignores the receiver argument.
            return (Boolean) m.invoke(c);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchXiaomi() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("getInt", String.class, int.class);
            // Reads an integer system property with default 0; only the value 1 counts as a notch.
            return (Integer) m.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchOppo(Context context) {
        // A plain feature lookup with no reflection, so it needs no exception handling.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchVivo(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("android.util.FtFeature");
            Method m = c.getMethod("isFeatureSupport", int.class);
            // 0x20: 刘海
            return (Boolean) m.invoke(c, 0x20);
        } catch (Exception e) {
            return false;
        }
    }
}
