package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App information read from the package manager.
 */
public class AppUtils {

    /**
     * versionName of this app, e.g. "1.2.3"; callers strip the dots to compare versions as numbers.
     * Empty when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
