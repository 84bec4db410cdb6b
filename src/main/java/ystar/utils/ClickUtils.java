/*
 * Debounces clicks on a view. RxBinding's click stream passes through throttleFirst, so the first
 * click in each one-second or three-second window reaches the callback and later clicks inside
 * that window are dropped.
 */
package ystar.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ClickUtils {

    /**
     * 防抖点击，1秒内只响应一次
     *
     * @param vi
     * @param cal
     */
    public static void SetOne(View vi, final CallBack cal) {
        RxView.clicks(vi).throttleFirst(1000, TimeUnit.MILLISECONDS)//设置1秒内只能点击1次
                .subscribe(o -> {
                    // A null callback makes clicks do nothing instead of throwing.
                    if (cal != null)
                        cal.onclick();
                });

    }

    /**
     * 不可快速点击
     *
     * @param vi  view
     * @param cal 回调
     */
    public static void SetOne3(View vi, final CallBack cal) {
        RxView.clicks(vi).throttleFirst(3000, TimeUnit.MILLISECONDS)//设置3秒内只能点击1次
                .subscribe(o -> {
                    if (cal != null)
                        cal.onclick();
                });

    }


    /**
     * 点击回调接口
     */
    public interface CallBack {
        void onclick();
    }
}
