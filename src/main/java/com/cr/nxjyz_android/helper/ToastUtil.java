/*
 * Shows toasts through one shared Toast, so a new message replaces the text already on screen
 * instead of stacking. All fields are static, so the object from getInstance carries no state of
 * its own, and every caller shares the toast and the last-message record oldMsg that showToast and
 * showToastOnce both read and write.
 */
package com.cr.nxjyz_android.helper;

import android.util.Log;
import android.widget.Toast;

import com.cr.nxjyz_android.App;

public class ToastUtil {

    private static ToastUtil toastUtils;
    private static Toast toast;

    private static long oneTime = 0;
    private static long twoTime = 0;

    private static String oldMsg;

    public static ToastUtil getInstance(){
        if(toastUtils == null){
            toastUtils = new ToastUtil();
        }

        return toastUtils;
    }

    /**
     * 1s内两条一样的Toast只显示前者
     */
    public void showToast(String msg) {
        Log.i("=====","======+++---11:"+msg);
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();

            oneTime = System.currentTimeMillis();
            oldMsg = msg;
        } else {
            twoTime = System.currentTimeMillis();
            // msg must be non-null once the toast exists, because equals is called on it. The
            // one-second gap is measured from the previous call, not from the last display, so
            // once a message is oldMsg, repeating it every 800 ms never shows it again.
            if(msg.equals(oldMsg)){
                if(twoTime - oneTime > 1000){
                    Log.i("===","======____show");
                    toast.setText(msg);
                    toast.show();
                }
            }else{
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
                Log.i("=====","======+++---22:"+msg);
            }
        }
        oneTime = twoTime;
    }


    public void showToast2(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(msg);
            toast.show();
        }
    }


    public void showToast3(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG);
            // The 5000 duration applies only when this call creates the toast; otherwise the
            // existing toast keeps whatever duration it already had.
            toast.setDuration(5000);
            toast.show();
        } else {
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * 相同消息只显示一次
     */
    public void showToastOnce(String msg) {
            if (toast == null) {
                toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
                toast.show();

                oldMsg = msg;
            } else {
                // showToast2 and showToast3 do not update oldMsg, so a message they replaced on
                // screen can still be suppressed here.
                if(msg.equals(oldMsg)){
                    return;
                }else{
                    toast.setText(msg);
                    toast.show();

                    oldMsg = msg;
                }
            }

    }
}
