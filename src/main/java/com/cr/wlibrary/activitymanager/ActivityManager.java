/*
 * Keeps one process-wide list of live pages behind a single eagerly built instance; every method
 * locks that instance, so adds, removes and lookups from different threads never interleave.
 */
package com.cr.wlibrary.activitymanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的页面（BaseActivity 在 onCreate 登记、onDestroy 移除），可按类找到页面
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Kept in add order and holding strong references until removeActivity; if a page was added
     * twice, remove drops only the first occurrence.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最近打开的该类页面，没有时为 null
     */
    public synchronized Activity getActivity(Class<?> cls) {
        // Walks back from the newest entry, so if two pages of the same class are open the later
        // one wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Exact class match: a subclass of cls is not found.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
