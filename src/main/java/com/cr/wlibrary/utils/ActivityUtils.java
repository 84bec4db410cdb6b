/*
 * Static helpers that build an explicit Intent for a target class and start it, either with
 * optional extras or for a result from an Activity or a Fragment.
 */
package com.cr.wlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ActivityUtils {

    public static void startAc(Context context, Class<?> cls) {
        startAc(context, cls, null);
    }

    /**
     * bundle 不为空时作为 extras 带过去；不是从 Activity 启动时加 NEW_TASK
     */
    public static void startAc(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an application context,
            // requires NEW_TASK; otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startAcForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startAcForResult(Fragment fragment, Class<?> cls, int requestCode) {
        // requireContext throws if the fragment is not attached.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), cls), requestCode);
    }
}
