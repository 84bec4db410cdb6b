/*
 * Lets the ImageView measure its width first, then replaces the height with width × ratio.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cr.nxjyz_android.R;

/**
 * IPlusImageView whose height follows its width (height = width × iplus_ratio, square by
 * default), for photo grids.
 */
public class IPlusRatioImageView extends IPlusImageView {

    private float ratio = 1f;

    public IPlusRatioImageView(Context context) {
        // Created from code, the ratio stays 1 (square).
        super(context);
    }

    public IPlusRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IPlusRatioImageView);
        ratio = a.getFloat(R.styleable.IPlusRatioImageView_iplus_ratio, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is ignored: width 300 with ratio 0.75 gives height 225.
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
