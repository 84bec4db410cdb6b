package com.cr.depends.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.cr.depends.R;

/**
 * Caps the height at the space_maxHeight attribute; with no attribute or a value of 0 or less,
 * measurement is left to the parent unchanged.
 */
public class MaxHeightSpaceView extends View {
    private int mMaxHeight;

    public MaxHeightSpaceView(Context context) {
        this(context, null);
    }

    public MaxHeightSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightSpaceView);
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxHeightSpaceView_space_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is kept with its size clamped to the cap, so the view is never
        // taller than the cap nor than the parent allows, even under an EXACTLY spec.
        if (mMaxHeight > 0) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            } else if (heightSize > mMaxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
