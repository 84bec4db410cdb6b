/*
 * Converts between millisecond timestamps, Date objects and formatted strings, and derives
 * calendar values such as week and month bounds, weekday names and day gaps. Methods that format
 * or compute build their own Calendar or SimpleDateFormat, so no formatter state is shared between
 * calls. Most of them work in the default time zone and locale; stringToTimestamp parses in UTC
 * instead. Several helpers truncate the current time by formatting and then reparsing it. Parse
 * failures are handled per method: some throw ParseException, others return 0 or an empty string.
 */
package com.cr.depends.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * 将毫秒时间戳转成各种格式：yyyy-MM-dd HH:mm:ss/yyyy-MM-dd HH:mm/yyyy-MM-dd/yyyyMMdd
     *
     * @param timestamp   毫秒时间戳
     * @param dateTimeFormat  输出格式
     * @return  字符串日期
     */
    public static String getTimeString(long timestamp, String dateTimeFormat) {
        Date date = new Date(timestamp);
        // The pattern is applied in the default time zone, so the same timestamp prints different
        // wall-clock text on devices set to different zones.
        SimpleDateFormat sf = new SimpleDateFormat(dateTimeFormat);
        return sf.format(date);
    }

    public static String getTimeString2(Date date, String dateTimeFormat) {
        SimpleDateFormat sf = new SimpleDateFormat(dateTimeFormat);
        return sf.format(date);
    }

    /**
     * Parse failures reach the caller as ParseException from stringToDate; a parsed date becomes
     * milliseconds since the epoch.
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    //获取下一天
    public static Date getNextDayDate(Date date,int day){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DATE past the month's length relies on the lenient Calendar to roll over, so a
        // month's last day plus 1 becomes the first of the next month. A negative day moves
        // backwards, and the time of day is kept.
        calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)+day);
        return calendar.getTime();
    }

    //获取年份
    public static int getYear(Date date){
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        return c1.get(Calendar.YEAR);
    }

    //获取月份
    public static int getMonth(Date date){
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
        // December.
        return c1.get(Calendar.MONTH) + 1;
    }

    public static String getYearMonth(Date date){
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        return c1.get(Calendar.YEAR) + "年" + (c1.get(Calendar.MONTH) + 1) + "月";
    }

    //获取哪一天
    public static int getDayDate(Date date){
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        return c1.get(Calendar.DATE);
    }

    //获取下几周的日期
    public static Date getNextWeekDate(Date date,int week){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // This uses the same rollover as getNextDayDate with week*7 days, so week 2 moves 14 days
        // forward.
        calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)+week*7);
        return calendar.getTime();
    }

    public static Date getNextMonthDate(Date date,int month){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Unlike setting DATE, add clamps to the target month's length: the 31st plus one month
        // lands on the last day of a 30-day month rather than spilling over.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    //获取所在周的日期
    public static Date getWeekDateStart(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Which Sunday is chosen depends on the Calendar's first day of week from the default
        // locale. With a Monday-first week the result can be the Sunday after the date. The time
        // of day is unchanged.
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
        return calendar.getTime();
    }

    public static Date getWeekDateEnd(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For the Gregorian calendar, getActualMaximum of DAY_OF_WEEK is 7, which is Saturday.
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getActualMaximum(Calendar.DAY_OF_WEEK));
        return calendar.getTime();
    }

    /**
     * 返回所在周星期日到星期六的日期列表
     */
    public static List<Date> getWeekDateList(Date date){
        // One calendar is moved through the week, so all seven dates share the input's time of
        // day. They are listed Sunday to Saturday, in the week selected by the locale's first
        // weekday.
        List<Date> dateList=new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
        dateList.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getActualMaximum(Calendar.DAY_OF_WEEK));
        dateList.add(calendar.getTime());
        return dateList;
    }

    //获取所在月的日期
    public static Date getMonthDateStart(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day field changes, so the time of day stays that of the input; the string
        // variants below append fixed clock text instead.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        return calendar.getTime();
    }

    //获取所在月的日期
    public static String getMonthDateStartString(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        return getTimeString2(calendar.getTime(),"yyyy-MM-dd") + " 00:00:00";
    }

    //获取下几月的日期
    public static String getNextMonthDateString(Date date,int month){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, month);
        // The added months are clamped as in getNextMonthDate and the clock is replaced by
        // midnight text. For example, the 31st plus one month, into a 30-day month, gives that
        // month's 30th at 00:00:00.
        return getTimeString2(calendar.getTime(),"yyyy-MM-dd") + " 00:00:00";
    }

    //获取所在月的日期
    public static Date getMonthDateEnd(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the real length of the input's month, so February yields 28 or 29
        // depending on the year.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    //获取所在月的日期
    public static String getMonthDateEndString(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Returns the month's last day at 23:59:59 as text, pairing with getMonthDateStartString
        // to bound a whole month.
        return getTimeString2(calendar.getTime(),"yyyy-MM-dd") + " 23:59:59";
    }

    //获取某天的星期
    public static String getWeek(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String week_time = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch appends and
        // the result is never empty.
        if(calendar.get(Calendar.DAY_OF_WEEK)==1){
            week_time += "周日";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==2){
            week_time += "周一";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==3){
            week_time += "周二";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==4){
            week_time += "周三";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==5){
            week_time += "周四";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==6){
            week_time += "周五";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==7){
            week_time += "周六";
        }
        return week_time;
    }

    //获取某天的星期
    public static String getWeekXingqi(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String week_time = "";
        if(calendar.get(Calendar.DAY_OF_WEEK)==1){
            week_time += "星期日";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==2){
            week_time += "星期一";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==3){
            week_time += "星期二";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==4){
            week_time += "星期三";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==5){
            week_time += "星期四";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==6){
            week_time += "星期五";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK)==7){
            week_time += "星期六";
        }
        return week_time;
    }

    /**
     * 获取当前日期与指定日期相差的天数
     * @param oldTime  时间格式yyyy-MM-dd
     * @return 相差的天数，解析失败返回0
     */

    public static long getGapCount(String oldTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // Formatting then reparsing the current time drops its clock, so today is taken at
            // midnight and compared with oldTime's midnight. An oldTime three days back gives 3,
            // and a future date gives a negative count.
            Date o = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            Date old = sdf.parse(oldTime);

            long time = o.getTime() - old.getTime();
            // Integer division truncates toward zero, so any leftover of less than 86,400,000 ms
            // is dropped.
            return time / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取当前时间与指定时间相差的天数
     * @param oldTime  时间格式yyyy-MM-dd HH:mm:ss
     * @return 相差的天数，解析失败返回0
     */
    public static long getGapCount3(String oldTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Here the round trip drops only milliseconds and the gap keeps its clock, so a time
            // 47 hours earlier counts as 1 day.
            Date o = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            Date old = sdf.parse(oldTime);

            long time = o.getTime() - old.getTime();
            return time / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Both strings use yyyy-MM-dd and the count is newTime minus oldTime, so an older newTime
     * gives a negative result; if either parse fails, the method returns 0.
     */
    public static long getGapCount2(String newTime,String oldTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date o = sdf.parse(newTime);
            Date old = sdf.parse(oldTime);

            long time = o.getTime() - old.getTime();
            return time / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取当前时间距离设定时间差(分钟)
     *
     * @param endTime_one 设定时间(秒级时间戳)
     */
    public static long getMinuteCount(long endTime_one) {
        long result = 0;

        // endTime_one is in seconds, so the current time is converted to seconds. A time 150
        // seconds ahead gives 2 minutes, and a past time gives a negative count.
        long currentTime = System.currentTimeMillis() / 1000;

        result = endTime_one - currentTime;
        result = result / 60;
        return result;
    }

    /**
     * 获取当前时间距离设定时间差(秒)
     *
     * @param endTime_one 设定时间(秒级时间戳)
     */
    public static long getSecondCount(long endTime_one) {
        long result = 0;

        long currentTime = System.currentTimeMillis() / 1000;

        result = endTime_one - currentTime;
        return result;
    }

    public static long getSecondCount2(long endTime_one) {
        long result = 0;

        // This variant takes the end time in milliseconds and returns whole seconds, truncated
        // toward zero.
        long currentTime = System.currentTimeMillis();

        result = endTime_one - currentTime;
        result = result / 1000;
        return result;
    }

    //分钟格式化
    public static String getMinuteFormat(long minuteLong){
        String timeInfo = "";
        long hour = 0;
        long last_min = 0;
        long day = 0;
        long last_hour = 0;
        // Below 60 minutes only minutes are shown; below one day, hours and minutes; below three
        // days, days, hours and minutes; beyond that, whole days only. So 90 gives 1时30分, 1500
        // gives 1天1时0分 and 5000 gives 3天.
        if(minuteLong < 60){
            timeInfo = minuteLong + "分";
        }else if(minuteLong < 60 * 24){
            hour = minuteLong / 60;
            timeInfo = hour + "时" + (minuteLong - hour * 60) + "分";
        }else if(minuteLong < 60 * 24 * 3){
            day = minuteLong / (60 * 24);
            last_min = minuteLong - day * 60 * 24;
            last_hour = last_min / 60;
            timeInfo = day + "天" + last_hour + "时" + (last_min - last_hour * 60) + "分";
        }else{
            day = minuteLong / (60 * 24);
            timeInfo = day + "天";
        }

        return timeInfo;
    }

    //秒钟格式化
    public static String getMinuteFormat2(long minuteLong){
        String timeInfo = "";
        long minute = 0;
        long last_min = 0;
        // Input is a count of seconds. Under 60 there is no padding; otherwise seconds are padded
        // to two digits, so 5 gives 5秒 and 65 gives 1分05秒.
        if(minuteLong < 60){
            timeInfo = minuteLong + "秒";
        }else{
            minute = minuteLong / (60);
            last_min = minuteLong - minute * 60;
            if(last_min >= 10){
                timeInfo = minute + "分" + last_min + "秒";
            }else{
                timeInfo = minute + "分0" + last_min + "秒";
            }
        }

        return timeInfo;
    }

    public static String getSecondFormat(long second){
        // The parts come from remainders of the total: 90061 seconds gives 1 day, 1 hour, 1 minute
        // and 1 second, printed in full. More than 3 days prints days only. Under a day the hour
        // is always printed, so 65 seconds gives 0时1分5秒.
        long day = second / (24 * 60 * 60);//以天数为单位取整
        long hour = (second % (24 * 60 * 60)) / (60 * 60);//以小时为单位取整
        long minute = (second % (60 * 60)) / (60);//以分钟为单位取整
        long s = (second % (60));

        if(day > 3){
            return day + "天";
        }else if(day > 0){
            return day + "天" + hour + "时" + minute + "分" + s + "秒";
        }else{
            if(hour > 0){
                return hour + "时" + minute + "分" + s + "秒";
            }else if(minute > 0){
                return hour + "时" + minute + "分" + s + "秒";
            }else{
                return hour + "时" + minute + "分" + s + "秒";
            }
        }
    }

    //判断时间戳是否为今天
    public static boolean isToday(long timeMillis){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        // thatDay holds the current moment, and the three fields are compared in the default time
        // zone.
        final Calendar thatDay = Calendar.getInstance();
        return ((c.get(Calendar.YEAR) == thatDay.get(Calendar.YEAR))
                && (c.get(Calendar.MONTH) == thatDay.get(Calendar.MONTH))
                && (c.get(Calendar.DAY_OF_MONTH) == thatDay.get(Calendar.DAY_OF_MONTH)));
    }

    //判断两个Calendar是否为同一天
    public static boolean isSameDay(Calendar first, Calendar last){
        // YEAR with DAY_OF_YEAR already fixes the day. Each field is read in its own calendar's
        // time zone, so calendars in different zones compare their local dates.
        return first.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == last.get(Calendar.MONTH)
                && first.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 获取时间戳跟现在的时间差
     * @param time 毫秒时间戳
     * @return 描述时间差的文字
     */
    public static String formatSort(long time){
        Date date = new Date(time);
        String strTime = "";
        long min = 60;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        ////当前日期
        int nowYear = cal.get(Calendar.YEAR);
        int nowDay = cal.get(Calendar.DAY_OF_YEAR);
        int nowHour = cal.get(Calendar.HOUR_OF_DAY);
        int nowMin = cal.get(Calendar.MINUTE);
        int nowSec = cal.get(Calendar.SECOND);
        ////对比日期
        cal.setTimeInMillis(time);
        int tYear = cal.get(Calendar.YEAR);
        int tDay = cal.get(Calendar.DAY_OF_YEAR);
        // A timestamp from another year, even yesterday across a year boundary, is shown as a full
        // date.
        if(nowYear != tYear){
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            strTime = format.format(date);
        }else{
            // Days are compared by day-of-year within the same year: a gap of 1 shows 昨天, 2 to 7
            // shows N天前, and over 7 shows the full date. Zero, or a future day, falls through to
            // the hour comparison.
            int days = nowDay - tDay;
            if(days > 7){
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                strTime = format.format(date);
            }else{
                if(days > 0){
                    if(days == 1){
                        strTime = "昨天";
                    }else{
                        strTime = days + "天前";
                    }
                }else{
                    int tHour = cal.get(Calendar.HOUR_OF_DAY);
                    int tMin = cal.get(Calendar.MINUTE);
                    days = nowHour - tHour;
                    if(days > 0){
                        //一小时以上
                        if(nowMin < tMin){
                            if(days == 1){
                                strTime = (min - tMin + nowMin) + "分钟前";
                            }else{
                                strTime = ((days - 1) + "小时前");
                            }
                        }else{
                            strTime = days + "小时前";
                        }
                    }else{
                        int tSec = cal.get(Calendar.SECOND);
                        days = nowMin - tMin;
                        if(days > 0){
                            //一分钟以上
                            if(nowSec < tSec){
                                if(days == 1){
                                    strTime = "刚刚";
                                }else{
                                    strTime = (days - 1) + "分钟前";
                                }
                            }else{
                                strTime = days + "分钟前";
                            }
                        }else{
                            //一分钟之内
                            strTime = "刚刚";
                        }
                    }
                }
            }
        }
        return strTime;
    }

    // 参数格式为 12(时)、30(分)、0(秒)，当前时间不早于该时刻时返回true
    public static boolean compareHms(int hour,int minute,int second){
        // The current time is formatted, then split on the space and colons to take hour, minute
        // and second as integers.
        String timeInfo = getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");

        int curTime_hour = Integer.parseInt(timeInfo.split(" ")[1].split(":")[0]);
        int curTime_min = Integer.parseInt(timeInfo.split(" ")[1].split(":")[1]);
        int curTime_second = Integer.parseInt(timeInfo.split(" ")[1].split(":")[2]);
        // Fields are compared from hour down to second and the first unequal field decides, so 12,
        // 30, 0 checked at 12:29:59 gives false.
        if(curTime_hour > hour){
            return true;
        }else if(curTime_hour < hour){
            return false;
        }else{
            if(curTime_min > minute){
                return true;
            }else if(curTime_min < minute){
                return false;
            }else{
                if(curTime_second > second){
                    return true;
                }else if(curTime_second >= second){
                    return true;
                }else{
                    return false;
                }
            }
        }
    }

    /**
     * 时间戳转字符串
     * @param time 长整型时间戳
     * @param pattern 时间格式模式
     * @return 格式化后的时间
     */
    public static String timeStamp2Date(long time, String pattern) {
        String timeString;
        if (pattern == null || pattern.isEmpty()) {
            timeString = "yyyy-MM-dd HH:mm:ss";
        } else {
            timeString = pattern;
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(timeString);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 时间戳转字符串
     * @param timeStamp 时间戳
     * @return 格式化后的时间
     */
    public static String getStrTime(String timeStamp){
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // timeStamp must be decimal milliseconds. Long.valueOf throws NumberFormatException for
        // other text, and it is not caught here.
        return sd.format(new Date(Long.valueOf(timeStamp)));
    }

    /**
     * 获取当前时间距离某个时间还剩多少天、小时和分钟  格式：yyyy-MM-dd HH:mm:ss
     * @param endTime 结束时间
     * @return 剩余时间，解析失败返回空字符串
     */
    public static String getEndTime(String endTime){
        // Round-tripping through the same format truncates the current time to whole seconds
        // before the difference is taken.
        String currentTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
        try {
            Date end = simpleDateFormat.parse(endTime);
            Date current = simpleDateFormat.parse(currentTime);
            long ms = end.getTime() - current.getTime();// 相差毫秒数

            // Day, hour and minute are split from the millisecond gap by division and remainder,
            // and seconds are dropped: 90,061,000 ms gives 1天1小时1分. An end before now gives
            // negative parts.
            long dd=ms%86400000%3600000;
            long hh= ms %86400000/3600000;

            long day=ms/86400000;
            long minute = dd%3600000/60000;

            return day + "天" + hh + "小时" + minute +"分";
        } catch (Exception e) {
        }
        return "";
    }

    public static long stringToTimestamp(String dateStr) {
        long timestamp = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Unlike the other parsers here, the text is read as UTC, so in a non-UTC default zone
            // the same string gives a different timestamp than stringToLong. A parse failure
            // returns 0.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // 确保时间解析为UTC时间
            Date date = sdf.parse(dateStr);
            timestamp = date.getTime(); // 获取时间戳
        } catch (Exception e) {
            e.printStackTrace(); // 捕获异常并打印堆栈跟踪
        }
        return timestamp;
    }
}
