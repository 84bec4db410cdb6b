/*
 * Static helpers that turn millisecond values into formatted strings and back, for both clock
 * times and elapsed durations. The date formatters build a new SimpleDateFormat with Locale.CHINA
 * and pass it the instant held by a GregorianCalendar from getGregorianCalendar. The duration
 * helpers either subtract the default zone's raw offset or format in GMT+00:00, so hours count
 * from zero. Parsing returns 0L on failure, and friendlyDate turns a seconds timestamp into a
 * label relative to the current time. No state is shared between calls.
 */
package ystar.utils;

import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils {

    private static final String TIME_ZONE_CHINA = "Asia/Shanghai";
    //一小时的毫秒单位
    public static final long ONEHOUR = 60 * 60 * 1000l;

    public static final String FORMAT_HMS = "HH:mm:ss";
    public static final String FORMAT_HMS1 = "HH时:mm分:ss秒";
    public static final String FORMAT_HM = "HH:mm";
    public static final String FORMAT_YM = "yyyy-MM";

    public static final String FORMAT_MD = "MM-dd";
    public static final String FORMAT_MS = "mm:ss";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_DHMS = "dd HH:mm:ss";
    public static final String FORMAT_DHMSs = "dd,HH,mm,ss";

    /**
     * 根据传入的时间戳返回 HH:mm:ss（东八区）
     *
     * @param millisecond 毫秒
     * @return
     */
    public static String getGregorianCalendarTime(long millisecond) {
        return getGregorianCalendarFormat(millisecond, FORMAT_HMS);
    }

    public static String getGregorianCalendarTime1(long millisecond) {
        // Subtracting the default zone's raw offset cancels the shift the formatter adds when it
        // prints in that zone, so an elapsed time reads as a clock value: 3,725,000 ms prints
        // 01:02:05.
        return getGregorianCalendarFormat(millisecond - TimeZone.getDefault().getRawOffset(), FORMAT_HMS);
    }

    public static String getGregorianCalendarTime3(long millisecond) {
        // Same offset shift as getGregorianCalendarTime1 but with mm:ss, so whole hours drop out:
        // 3,725,000 ms prints 02:05.
        return getGregorianCalendarFormat(millisecond - TimeZone.getDefault().getRawOffset(), FORMAT_MS);
    }

    /**
     * 根据传入的时长返回 HH:mm:ss，不足一小时返回 mm:ss
     *
     * @param millisecond 毫秒
     * @return
     */
    public static String getGregorianCalendarTime2(long millisecond) {
        SimpleDateFormat format;
        // The test is strictly greater than one hour, so exactly 3,600,000 ms takes the mm:ss
        // branch. Example: 5,025,000 ms gives 01:23:45 and 125,000 ms gives 02:05.
        if (millisecond > ONEHOUR) {
            format = new SimpleDateFormat("HH:mm:ss");
        } else {
            format = new SimpleDateFormat("mm:ss");
        }

        // Formatting in GMT+00:00 reads the value as time since the epoch, so no zone offset is
        // added to the hours.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(millisecond);
    }

    /**
     * 根据传入的时间戳返回一个值
     * 2016-05-10
     *
     * @param millisecond 毫秒
     */
    public static String getGregorianCalendarDate(long millisecond) {
        return getGregorianCalendarFormat(millisecond, FORMAT_YMD);
    }

    /**
     * 结果是东八区的时间
     *
     * @param millisecond 毫秒
     * @param format      格式
     * @return
     */
    public static String getGregorianCalendarFormat(long millisecond, String format) {
        // A new formatter is made on each call, so calls never share a SimpleDateFormat, which is
        // not thread-safe. The calendar only passes the instant on through getTime; the pattern is
        // applied by the formatter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        GregorianCalendar mustCalendar = getGregorianCalendar();
        mustCalendar.setTimeInMillis(millisecond);
        return simpleDateFormat.format(mustCalendar.getTime());
    }

    public static String getDateGregorianCalendarFormat(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        GregorianCalendar mustCalendar = getGregorianCalendar();
        // date must be non-null, because its getTime is read directly.
        mustCalendar.setTimeInMillis(date.getTime());
        return simpleDateFormat.format(mustCalendar.getTime());
    }


    /**
     * 结果是东八区的时间
     *
     * @param format
     * @return
     */
    public static String getDefaultGregorianCalendarFormat(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        GregorianCalendar mustCalendar = getGregorianCalendar();
        // The calendar is created at the current moment, so this formats "now".
        return simpleDateFormat.format(mustCalendar.getTime());
    }

    public static GregorianCalendar getGregorianCalendar() {
        // Returns a new calendar in the Asia/Shanghai zone, set to the current time, on every
        // call.
        return new GregorianCalendar(TimeZone.getTimeZone(TIME_ZONE_CHINA));
    }

    /**
     * 时间格式转成时间戳
     *
     * @param times 格式 2017-02-22 17：27
     * @return
     */
    public static long getTime(String times) {
        // The input must match the pattern exactly, e.g. 2017-02-22 17:27, and is read in the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dt2 = null;
        try {
            dt2 = sdf.parse(times);
            return dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so 0L marks input that could not be parsed.
        return 0L;
    }

    public static long getTimeFormat(String times, String format) {
        // Same as getTime but with the caller's pattern, and it also falls back to 0L.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date dt2 = null;
        try {
            dt2 = sdf.parse(times);
            return dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String getTimeFormat(long date) {

        return parseMillisecone(date);

    }

    /**
     * 根据传入的毫秒数组成#天#时#分#秒
     *
     * @param millisecond
     * @return
     */
    public static String parseMillisecone(long millisecond) {
        // Each variable holds a remainder, not a count. days keeps the milliseconds left after
        // whole days, hours what is left after whole hours, and mins what is left after whole
        // minutes. Dividing each remainder by the next smaller unit gives the displayed part, and
        // anything below a whole second is dropped.
        try {
            //天
            long days = millisecond % 86400000L;
            //时
            long hours = ((millisecond % 86400000L) % 3600000L);
            //分
            long mins = ((millisecond % 86400000L) % 3600000L) % 60000L;
            //秒
            long second = (((millisecond % 86400000L) % 3600000L) % 60000L) % 1000;
            // The output stops at the first part that has nothing after it. Example: 90,061,000 ms
            // gives 1天1时1分1秒, 90,000,000 ms gives 1天1时, and 86,400,000 ms gives 1天.
            if (days == 0) {
                return millisecond / 86400000L + "天";
            } else if (hours == 0) {
                return millisecond / 86400000L + "天" + days / 3600000L + "时";
            } else if (mins == 0) {
                return millisecond / 86400000L + "天" + days / 3600000L + "时" + hours / 60000L + "分";
            }
            return millisecond / 86400000L + "天" + days / 3600000L + "时" + hours / 60000L + "分" + mins / 1000L + "秒";
        } catch (Exception e) {
            e.printStackTrace();
            return "0:0:0:0";
        }
    }


    public static String parseMillisecone1(long millisecond) {

        try {
            //天
            long days = millisecond % 86400000L;
            //时
            long hours = ((millisecond % 86400000L) % 3600000L);
            //分
            long mins = ((millisecond % 86400000L) % 3600000L) % 60000L;

            // Always four comma-separated fields: days, hours, minutes and seconds. For example,
            // 3,725,000 ms gives 00,01,02,05. %02d only pads, so 100 days prints as 100.
            return String.format("%02d,%02d,%02d,%02d",
                    millisecond / 86400000L,
                    days / 3600000L,
                    hours / 60000L,
                    mins / 1000L);

        } catch (Exception e) {

            e.printStackTrace();
            return "00,00,00,00";

        }
    }

    /**
     * 时间相距显示
     *
     * @param startTime
     * @return
     */
    public static String friendlyDate(long startTime) {

        KLog.a("data:" + (startTime));
        // startTime is in seconds and is scaled to milliseconds before it is compared with
        // currentTimeMillis.
        long dateMillisecond = startTime * 1000;
        long now = System.currentTimeMillis();
        KLog.a("data:" + (now));
        long offset = now - dateMillisecond;
        long day = 172800000;
        long d = 86400000;
        long h = 3600000;
        long m = 60000;
        GregorianCalendar todayCalendar = new GregorianCalendar();
        todayCalendar.setTimeInMillis(now);
        // Today's midnight is found in the default time zone by zeroing the time fields. Stepping
        // DAY_OF_MONTH back by one then gives yesterday's midnight, rolling over month ends.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        long todayStart = todayCalendar.getTimeInMillis();
        todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayStart = todayCalendar.getTimeInMillis();
        // Anything more than an hour old is labelled by day: before yesterday's midnight it shows
        // the full date, before today's midnight it shows 昨天, otherwise 今天. Within the hour it
        // shows whole minutes rounded down, e.g. 150,000 ms gives 2分钟前. A minute or less, or a
        // time in the future, gives 刚刚.
        if (offset > h && dateMillisecond < yesterdayStart) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(dateMillisecond);
        } else if (offset > h && dateMillisecond < todayStart) {
            // Chinese characters are not pattern letters, so SimpleDateFormat copies them into the
            // output unchanged.
            SimpleDateFormat format = new SimpleDateFormat("昨天  HH:mm");
            return format.format(dateMillisecond);
        } else if (offset > h) {
            SimpleDateFormat format = new SimpleDateFormat("今天 HH:mm");
            return format.format(dateMillisecond);
        } else if (offset > m) {
            // Math.floor()这个函数属于向下取整
            return (long) Math.floor(offset * 1.0 / m) + "分钟前";
        } else {
            return "刚刚";
        }
    }

}
