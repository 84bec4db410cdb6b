/*
 * Gates navigation on login state: goWithCheckLogin starts the caller's intent only when
 * UserContext.hasLogin() is true, and otherwise falls back to goLoginActivity, which opens
 * LoginActivity at the root of a cleared task.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.content.Intent;

import com.cr.nxjyz_android.ui.login.LoginActivity;
import com.cr.nxjyz_android.base.UserContext;

public class JumpHelper {

    public static void goLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        /**
         * FLAG_ACTIVITY_CLEAR_TASK
         * 在一个新的Task（栈）中启动一个Activity；如果将要启动的Activity已存在，那么，会将Activity所在Task的所有Activity清除，并以
         * 新的启动模式启动Activity
         * 注意：当要启动的Activity的启动模式是standard时，该Activity和其所在Task的所有Activity都会被清除！！！
         */
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK also lets a non-Activity context start this, and with CLEAR_TASK pressing back
        // from login cannot return to earlier screens.
        context.startActivity(intent);
    }

    /**
     * 跳转某页面
     */
    public static void goWithCheckLogin(Context activity, Intent intent) {
        boolean isLogin = UserContext.hasLogin();
        if (isLogin) {
            activity.startActivity(intent);
        } else {
            goLoginActivity(activity);
        }
    }
}
