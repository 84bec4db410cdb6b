package ystar.activitiy.chat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the chat list (ChatAdapter): the shorter the nearer the message is to now.
 */
public class TimeUtils {

    /**
     * Today "HH:mm"; yesterday "昨天"; earlier this year "MM-dd"; before that "yyyy-MM-dd".
     * withTime adds " HH:mm" to the labels other than today's.
     */
    public static String getTimeStringAutoShort2(Date date, boolean withTime) {
        // Both calendars use the device's default time zone, so "today" is the device's day.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        String day;
        // The years differ across a new year, so a message from the old year's last evening shows
        // the full date, not 昨天.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // A later time in the same year gives a negative gap and falls through to MM-dd.
            int gap = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (gap == 0) {
                return time;
            } else if (gap == 1) {
                day = "昨天";
            } else {
                day = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
            }
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return withTime ? day + " " + time : day;
    }
}
