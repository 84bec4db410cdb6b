// Stand-in for NCalendar 5.x (not served here): only the members this app calls.
package com.necer.enumeration;

/** Whether the calendar shows a whole month or one week. */
public enum CalendarState {
    MONTH,
    WEEK
}
