/*
 * A Toolbar that, on KitKat and later, adds the status bar height from StatusBarUtils to its top
 * padding when constructed. clearPadding takes one such height away again.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.cr.depends.util.StatusBarUtils;

public class StatusToolBar extends Toolbar {

    private Context mContext;

    public StatusToolBar(Context context) {
        this(context, null);
    }

    public StatusToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPadding();
    }

    /**
     * Each call adds one status bar height to the current top padding, on top of whatever is
     * already there.
     */
    public void initPadding()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(getPaddingLeft(),getPaddingTop()+ StatusBarUtils.getHeight(mContext),getPaddingRight(),getPaddingBottom());
        }
    }

    /**
     * Subtracts one height from the current top padding; it assumes one was added earlier.
     */
    public void clearPadding()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(getPaddingLeft(),getPaddingTop()-StatusBarUtils.getHeight(mContext),getPaddingRight(),getPaddingBottom());

        }
    }
}
