// Stand-in for NCalendar 5.x (not served here): only the members this app calls.
package com.necer.enumeration;

/** What made the selected date or page change. */
public enum DateChangeBehavior {
    /** The first page shown. */
    INITIALIZE,
    /** A day of the shown page was tapped. */
    CLICK,
    /** A day of the previous or next month was tapped, which also turned the page. */
    CLICK_PAGE,
    /** The page was turned (toNextPager / toLastPager). */
    PAGE
}
