// Stand-in for NCalendar 5.x (not served here): only the members this app calls.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Makes the view of one day cell and fills it. Each cell is bound by exactly one of the onBind
 * methods: today; a day of the shown month (or of the shown week); a day of the month before or
 * after. totalCheckedDateList holds the selected dates.
 */
public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);
}
