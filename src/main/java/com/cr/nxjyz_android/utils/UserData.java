/*
 * Static access to stored User objects: reads the user under "user_data", reads another User under
 * "study_info_key", and removes only the "user_data" entry.
 */
package com.cr.nxjyz_android.utils;

import com.cr.wlibrary.bean.User;
import com.cr.wlibrary.utils.PreferenceUtil;

/**
 * 用户信息管理
 */

public class UserData {

    //获取用户信息
    public static User getUserData() {
        return PreferenceUtil.getByClass("user_data", User.class);
    }

    public static User getStudyInfo() {
        return PreferenceUtil.getByClass("study_info_key", User.class);
    }

    /***
     * 清空用户信息
     */
    public static void clearUserData() {
        PreferenceUtil.removeByClass("user_data", User.class);
    }
}
