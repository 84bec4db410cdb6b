/*
 * Frame layout that forces a width-to-height ratio, read from the aspectRatio attribute with a
 * default of 1. When one dimension is exact, onMeasure derives the other from the ratio before
 * handing measurement to FrameLayout. When both are exact, or neither is, the specs pass through
 * unchanged.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cr.depends.R;

public class AspectFrameLayout extends FrameLayout {

    private float mAspectRatio;
    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout);
        mAspectRatio = a.getFloat(R.styleable.AspectRatioFrameLayout_aspectRatio, 1);
        a.recycle();
    }

    /**
     * Set frame aspect ratio.
     *
     * @param aspectRatio The width/height ratio.
     */
    public void setAspectRatio(float aspectRatio) {
        // Skipping an unchanged ratio avoids a needless layout pass.
        if(mAspectRatio == aspectRatio) {
            return;
        }
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Resolution is determined, do nothing
        } else if (widthMode == MeasureSpec.EXACTLY) {
           // Width 1080 at ratio 1.5 gives an exact height of 720; the cast drops any fraction.
           heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(width / mAspectRatio), MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // Height 720 at ratio 1.5 gives an exact width of 1080.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(height * mAspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
