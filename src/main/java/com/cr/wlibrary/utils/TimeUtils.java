/*
 * Formats epoch milliseconds as text using a SimpleDateFormat pattern supplied by the caller.
 */
package com.cr.wlibrary.utils;

import java.text.SimpleDateFormat;

public class TimeUtils {

    public static String timeFormat(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(time);
    }

}
