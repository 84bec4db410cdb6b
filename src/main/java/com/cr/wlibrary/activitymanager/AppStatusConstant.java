package com.cr.wlibrary.activitymanager;

/**
 * Lifecycle states used to track how the app entered the foreground.
 */
public enum AppStatusConstant {

    /*第一次进入activity初始状态*/
    normal,
    /*第一次进登录模块*/
    toLogin,
    /*从前台进入后台后标记为活跃状态*/
    offline,
    /*从后台到前台，改活跃状态为正常状态*/
    start;
}
