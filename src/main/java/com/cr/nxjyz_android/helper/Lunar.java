/*
 * Turns a Gregorian date, given as three decimal strings, into the Chinese name of its lunar day.
 * On the first day of a lunar month it returns the month name, with a prefix for a leap month; on
 * other days it builds a day name from the TENS and UNITS tables. A non-numeric argument makes
 * Integer.parseInt throw.
 */
package com.cr.nxjyz_android.helper;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.util.GregorianCalendar;

/**
 * 农历：把公历日期换成农历日的名称（初一显示月份名，如"正月"、"闰四月"）
 * The conversion uses the ICU Chinese calendar, present from Android 7.0 (API 24); older systems
 * get an empty text.
 */
public class Lunar {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * @param year  公历年，如 "2024"
     * @param month 公历月 1-12
     * @param day   公历日
     */
    public static String getLunarDay(String year, String month, String day) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        // The month is made zero-based here. GregorianCalendar is lenient, so an out-of-range
        // value rolls over: "2024", "13", "1" means January 1, 2025.
        GregorianCalendar solar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            // ICU's MONTH is zero-based, so 0 picks 正月 and 11 picks 腊月.
            String name = MONTHS[lunar.get(ChineseCalendar.MONTH)];
            return lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name;
        }
        return dayName(lunarDay);
    }

    /**
     * 1-30 → 初一…初十、十一…二十、廿一…三十
     */
    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Example: 15 gives TENS[1] + UNITS[4] = 十五, and 23 gives 廿三. Multiples of ten are handled
        // above because day % 10 - 1 would be -1.
        return TENS[day / 10] + UNITS[day % 10 - 1];
    }
}
