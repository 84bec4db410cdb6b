// Stand-in for NCalendar 5.x (not served here): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** The foldable month/week calendar the app lays out. */
public class Miui10Calendar extends BaseCalendar {

    /**
     * Folds only through toWeek/toMonth here; NCalendar's Miui10Calendar also folds when its
     * content is dragged.
     */
    public Miui10Calendar(Context context) {
        super(context);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Miui10Calendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
