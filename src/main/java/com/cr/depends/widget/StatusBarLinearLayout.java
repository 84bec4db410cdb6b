/*
 * A LinearLayout that, on KitKat and later, adds the status bar height from StatusBarUtils to its
 * top padding when constructed. Both constructors reach this step.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cr.depends.util.StatusBarUtils;

public class StatusBarLinearLayout extends LinearLayout {
    private Context mContext;

    public StatusBarLinearLayout(Context context) {
        this(context, null);
    }

    public StatusBarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPadding();
    }

    /**
     * Adds the height on each call, so repeated calls keep growing the top padding.
     */
    public void initPadding()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(getPaddingLeft(),getPaddingTop()+ StatusBarUtils.getHeight(mContext),getPaddingRight(),getPaddingBottom());
        }
    }


}
