// Stand-in for NCalendar 5.x (not served here): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of day cells, Sunday first, above any views the layout puts inside the calendar: the
 * whole month (as many week rows as it needs) in MONTH state, the week of the selected date in
 * WEEK state. Cells are made and bound by the CalendarAdapter. Turning a page selects today if it
 * is on the new page, else the page's first day (of the month, or of the week).
 */
public class BaseCalendar extends LinearLayout {

    private CalendarAdapter calendarAdapter = new DayNumberAdapter();
    private OnCalendarChangedListener onCalendarChangedListener;
    private CalendarState calendarState = CalendarState.MONTH;
    /** The selected date; the shown page is the month (or week) that contains it. */
    private LocalDate selectedDate = new LocalDate();
    /** Holds the week rows; views the layout puts inside the calendar follow it. */
    private final LinearLayout grid;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reach only LinearLayout here, so NCalendar's own XML attributes are never read and
        // the week always starts on Sunday.
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showPage();
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged(DateChangeBehavior.INITIALIZE);
            }
        });
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    /** The app calls this after handing the adapter new data: as the painted calendar redraws, the cells are bound again. */
    @Override
    public void invalidate() {
        super.invalidate();
        if (grid != null) {
            showPage();
        }
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        showPage();
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public void toWeek() {
        calendarState = CalendarState.WEEK;
        showPage();
    }

    public void toMonth() {
        calendarState = CalendarState.MONTH;
        showPage();
    }

    /**
     * Pages turn here only through toNextPager/toLastPager or a tap on a day outside the month;
     * NCalendar's BaseCalendar is a ViewPager and also turns them by swiping.
     */
    public void toNextPager() {
        turnPage(1);
    }

    public void toLastPager() {
        turnPage(-1);
    }

    private void turnPage(int step) {
        LocalDate today = new LocalDate();
        LocalDate first;
        if (calendarState == CalendarState.MONTH) {
            first = selectedDate.withDayOfMonth(1).plusMonths(step);
            boolean todayOnPage = today.getYear() == first.getYear()
                    && today.getMonthOfYear() == first.getMonthOfYear();
            selectedDate = todayOnPage ? today : first;
        } else {
            first = weekStart(selectedDate).plusWeeks(step);
            boolean todayOnPage = !today.isBefore(first) && today.isBefore(first.plusDays(7));
            selectedDate = todayOnPage ? today : first;
        }
        showPage();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    private static LocalDate weekStart(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7; Sunday starts the week here.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, selectedDate.getYear(),
                    selectedDate.getMonthOfYear(), selectedDate, behavior);
        }
    }

    /** Rebuilds the cells of the page that holds the selected date. */
    private void showPage() {
        grid.removeAllViews();
        LocalDate start = weekStart(calendarState == CalendarState.MONTH
                ? selectedDate.withDayOfMonth(1) : selectedDate);
        int rows = 1;
        if (calendarState == CalendarState.MONTH) {
            int cells = selectedDate.withDayOfMonth(1).getDayOfWeek() % 7
                    + selectedDate.dayOfMonth().getMaximumValue();
            rows = (cells + 6) / 7;
        }
        LocalDate today = new LocalDate();
        List<LocalDate> checked = new ArrayList<>();
        checked.add(selectedDate);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                final LocalDate date = start.plusDays(r * 7 + c);
                View cell = calendarAdapter.getCalendarItemView(getContext());
                boolean onPage = calendarState == CalendarState.WEEK
                        || date.getMonthOfYear() == selectedDate.getMonthOfYear();
                final boolean otherMonth = !onPage;
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedDate = date;
                        showPage();
                        notifyChanged(otherMonth ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
                    }
                });
                if (date.equals(today)) {
                    calendarAdapter.onBindToadyView(cell, date, checked);
                } else if (onPage) {
                    calendarAdapter.onBindCurrentMonthOrWeekView(cell, date, checked);
                } else {
                    calendarAdapter.onBindLastOrNextMonthView(cell, date, checked);
                }
                row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            grid.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shown until the app sets its own adapter: the day number, red for today, grey outside the month. */
    private static class DayNumberAdapter extends CalendarAdapter {

        @Override
        public View getCalendarItemView(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            return view;
        }

        private void bind(View view, LocalDate date, List<LocalDate> checked, int color) {
            TextView text = (TextView) view;
            text.setText(String.valueOf(date.getDayOfMonth()));
            text.setTextColor(color);
            text.setBackgroundColor(checked.contains(date) ? 0x22000000 : Color.TRANSPARENT);
        }

        @Override
        public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
            bind(view, localDate, totalCheckedDateList, Color.RED);
        }

        @Override
        public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
            bind(view, localDate, totalCheckedDateList, Color.BLACK);
        }

        @Override
        public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
            bind(view, localDate, totalCheckedDateList, Color.LTGRAY);
        }
    }
}
