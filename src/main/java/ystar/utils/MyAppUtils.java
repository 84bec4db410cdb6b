package ystar.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Small app helpers.
 */
public class MyAppUtils {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Number of authors in a comma-separated author name ("a,b,c" gives 3). */
    public static int getautherNums(String authorName) {
        if (authorName == null) {
            return 0;
        }
        // split drops trailing empty strings, so "a,b," gives 2, "" gives 1 and ",," gives 0.
        return authorName.split(",").length;
    }

    /** Day of the week of date, e.g. "周一". */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1 into WEEK, whose index 0
        // is Sunday. It uses the default time zone.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
