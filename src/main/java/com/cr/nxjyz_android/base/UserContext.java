/*
 * Keeps login state in AppSetting storage and mirrors it in the static uid and userToken fields.
 * The setters write to both, but getUserId, getUserToken and hasLogin read only storage, so the
 * static fields match storage only once a setter has run in this process.
 */
package com.cr.nxjyz_android.base;

import android.text.TextUtils;

import com.cr.nxjyz_android.config.AppSetting;

public class UserContext {
    public static  int uid =-1;
    public static String userToken ="";
    // 保存用户Token
    public static void setUserToken(String token) {
        AppSetting.getInstance().saveUserToken(token);
userToken=token;
    }

    public static void logOut() {
        // Stores uid -1 and an empty token, after which hasLogin returns false.
        saveUserId(-1);
        setUserToken("");
    }

    // 判断用户是否已登录
    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }


    // 保存用户ID
    public static void saveUserId(int userId) {
        AppSetting.getInstance().saveUserId(userId);
        uid=userId;
    }


    public static int getUserId() {
        return AppSetting.getInstance().getUserId();
    }
    public static String getUserToken() {
        return AppSetting.getInstance().getUserToken();
    }


    public static void requestPersonFile() {
        hasLogin();
    }

}
