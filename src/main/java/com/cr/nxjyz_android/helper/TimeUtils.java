package com.cr.nxjyz_android.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the study calendar, report and home screens; all in the default time zone.
 */
public class TimeUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar months are 0-based.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Today as yyyy-MM-dd, the form the calendar entries carry.
     */
    public static String getCurrentDate() {
        // SimpleDateFormat is not thread-safe, so a new one is made on each call.
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    /**
     * Day of the month of an epoch-seconds timestamp, e.g. "7".
     */
    public static String getDayOfMonth(long seconds) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are turned into milliseconds. The multiplication is done in long.
        calendar.setTimeInMillis(seconds * 1000);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * True when the yyyy-MM-dd date is a later day than today; today itself is false.
     */
    public static boolean isAfterToday(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date day = format.parse(date);
        // Both dates are parsed with the same pattern to midnight, so today compares equal and
        // gives false. Unparsable text throws ParseException.
        Date today = format.parse(getCurrentDate());
        return day.after(today);
    }
}
