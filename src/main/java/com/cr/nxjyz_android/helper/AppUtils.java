package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App information read from the package manager.
 */
public class AppUtils {

    /**
     * versionName of this app, e.g. "1.2.3"; callers compare it with {@link #compareVersion}.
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

    /**
     * Compares two versions part by part as numbers ("1.10.0" is newer than "1.9.0"); non-digit
     * characters in a part are ignored. Positive when a is newer, 0 when equal, negative when older.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // A part missing on one side counts as "", the same as 0, so "1.0" equals "1". Leading
            // zeros are dropped, so "007" equals "7".
            String x = i < pa.length ? pa[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // Once zeros are stripped, a longer digit string is the larger number ("10" beats
            // "9"). Strings of equal length compare as numbers character by character. Nothing is
            // parsed to int, so long parts cannot overflow.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
