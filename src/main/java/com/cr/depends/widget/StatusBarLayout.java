/*
 * A FrameLayout that, on KitKat and later, adds the status bar height from StatusBarUtils to its
 * top padding when constructed, so its children start below that height. clearPadding subtracts
 * the same height again. The one-argument constructor delegates to the two-argument one, so both
 * paths add the padding.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cr.depends.util.StatusBarUtils;

public class StatusBarLayout  extends FrameLayout {

    private Context mContext;

    public StatusBarLayout(Context context) {
        this(context, null);
    }

    public StatusBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPadding();
    }

    /**
     * Each call adds the height once more; calling it twice adds it twice, and each clearPadding
     * call removes one height.
     */
    public void initPadding()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(getPaddingLeft(),getPaddingTop()+ StatusBarUtils.getHeight(mContext),getPaddingRight(),getPaddingBottom());
        }
    }

    public void clearPadding()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(getPaddingLeft(),getPaddingTop()-StatusBarUtils.getHeight(mContext),getPaddingRight(),getPaddingBottom());

        }
    }


}
