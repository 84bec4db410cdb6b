/*
 * Draws a row of maxlevel equal square icons, the first level using the filled drawable and the
 * rest using the empty one. Attributes set the counts, the spacing, both drawables and an optional
 * multiply tint, and bundled star drawables are used when none are given. onMeasure widens the
 * view to fit all icons when its width is not exact. onDraw then divides the actual width into
 * equal slots and centres each icon vertically.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cr.depends.R;

/**
 * 通用等级view
 *
 */
public class LevelView extends ImageView {
    private int maxlevel = 5;
    private int level = 0;
    private Rect mRect = new Rect();
    private int mMainColor = 0xffffffff;
    private int mItemSpace = 0;
    private Drawable mNoVaild = null;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLevelView(context, attrs);
    }

    private void initLevelView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.levelView);
        maxlevel = typedArray.getInteger(R.styleable.levelView_maxLevel, 5);
        level = typedArray.getInteger(R.styleable.levelView_level, 0);
        mMainColor = typedArray.getColor(R.styleable.levelView_drawablecolor, 0xff3ecec6);
        mItemSpace = (int) typedArray.getDimension(R.styleable.levelView_itemSpance, 0);
        mNoVaild = typedArray.getDrawable(R.styleable.levelView_no_vaild);
        dw = typedArray.getDrawable(R.styleable.levelView_vaild);
        // Field initializers run before the constructor body, so this value replaces the true set
        // where the field is declared.
        mColorFliter = typedArray.getBoolean(R.styleable.levelView_color_filter,false);
        if (mNoVaild == null) {
            mNoVaild = getResources().getDrawable(R.drawable.scorestar_gray);
        }
        if (dw == null) {
            dw = getResources().getDrawable(R.drawable.scorestar);
        }
        typedArray.recycle();
    }

    private boolean mColorFliter = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = getMeasuredWidth();
        if (widthMode != MeasureSpec.EXACTLY) {
            // The super pass measures the drawable for a single icon, so a 30-pixel image with 5
            // levels and gap 10 gives 150 + 40 = 190.
            width = mItemSpace * (maxlevel - 1) + getMeasuredWidth() * maxlevel;
        }
        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mColorFliter) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other users of the same resource.
            dw.mutate().setColorFilter(mMainColor, PorterDuff.Mode.MULTIPLY);
        }
        // Width 200, gap 10 and 5 levels give icons 32 wide; icon 2 spans 84 to 116.
        int width = (getWidth() - mItemSpace * (maxlevel - 1)) / maxlevel;
        for (int i = 0; i < level; i++) {
            mRect.set(width * i + mItemSpace * i, (getHeight() - width) / 2
                    , width * (i + 1) + mItemSpace * i, (getHeight() - width) / 2 + width);
            dw.setBounds(mRect);
            dw.draw(canvas);
        }
        if(mColorFliter) {
            mNoVaild.mutate().setColorFilter(mMainColor, PorterDuff.Mode.MULTIPLY);
        }
        // If level exceeds maxlevel, the first loop draws extra icons past the last slot and this
        // loop draws none.
        for (int i = level; i < maxlevel; i++) {
            mRect.set(width * i + mItemSpace * i, (getHeight() - width) / 2
                    ,width * (i + 1) + mItemSpace * i, (getHeight() - width) / 2 + width);
            mNoVaild.setBounds(mRect);
            mNoVaild.draw(canvas);
        }
    }

    private Drawable dw = null;

    public int getMaxlevel() {
        return maxlevel;
    }

    public void setMaxlevel(int maxlevel) {
        this.maxlevel = maxlevel;
        // Measured width depends on maxlevel, so a new layout pass is needed, not just a redraw.
        requestLayout();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        // Only drawing changes, so a redraw is enough; postInvalidate also works from a thread
        // other than the UI thread.
        postInvalidate();
    }
}
