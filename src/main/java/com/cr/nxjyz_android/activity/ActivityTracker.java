/*
 * Keeps a static list of activities, adding each one at most once in register and taking it out in
 * unregister.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前在用的页面
 */
public class ActivityTracker {

    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
