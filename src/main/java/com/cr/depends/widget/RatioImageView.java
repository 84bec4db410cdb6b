/*
 * An ImageView that can hold a fixed width-to-height ratio and, under the MATRIX scale type,
 * builds its own image matrix. When isRatio is on, onMeasure derives the height from the width
 * given by the parent. initMatrix runs after a bitmap is set, on each setFrame and on each
 * non-zero size change, so the matrix follows the current drawable and padded view size. An
 * optional refresh view is shown while no drawable is present and hidden once one is drawn. Any
 * caller object can be attached with setObject.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cr.depends.R;

/**
 * 等比缩放ImageView，有固定的缩放比例。完全铺满父布局
 * 修改之后：
 *          一个带缝的图片，高度不会被固定。会等比例缩放
 * 1>ratio宽高根据ScaleType而实现不同,是一个矩阵
 * 2>若ScaleType为空，默认ScaleType为MATRIX
 * 3>图片宽度能够铺满整个父布局（FitxY），高度根据isRatio判断是否完全显示出来
 *
 *
 */

public class RatioImageView extends AppCompatImageView {
    /**
     * Read by onMeasure as height = width / ratioW * ratioH; set from integer attributes (default
     * 16:9) or from setRatio.
     */
    private float ratioW;
    private float ratioH;
    /**
     * Created on first use and reused; setScale in initMatrix resets it, so no earlier translation
     * carries over.
     */
    private Matrix mMatrix;
    private boolean isRatio;// 控制高是否能够完全显示出来
    /**
     * Held only for callers through setObject/getObject; the view itself never reads it.
     */
    private Object mObject;
    /**
     * Its visibility is updated on every onDraw.
     */
    private View mRefreshView;


    public void setRefreshView(View refreshView) {
        mRefreshView = refreshView;
    }

    public RatioImageView(Context context) {
        super(context);
        initRatio(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRatio(context, attrs);
    }

    public void setObject(Object o) {
        mObject = o;
    }

    public Object getObject() {
        return mObject;
    }

    private void initRatio(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Attributes are read as integers and stored as floats, so the division in onMeasure is
        // not integer division.
        ratioW = typedArray.getInteger(R.styleable.RatioImageView_ratioW, 16);
        ratioH = typedArray.getInteger(R.styleable.RatioImageView_ratioH, 9);
        isRatio = typedArray.getBoolean(R.styleable.RatioImageView_ratio, true);
        typedArray.recycle();
        // Fills in MATRIX when the layout gives no scale type (the superclass's own default is
        // FIT_CENTER, never null); an explicit scale type leaves initMatrix doing nothing.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * requestLayout makes onMeasure run again; the new ratio changes the height only while isRatio
     * is true.
     */
    public void setRatio(float ratioW, float ratioH) {
        this.ratioW = ratioW;
        this.ratioH = ratioH;
        requestLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        initMatrix();
    }

    /**
     * The cross-multiplied test compares the drawable's and the view's aspect ratios without
     * dividing. Drawable 400x100 in a 200x100 view: 40000 > 20000, so scale = 1 and temp = 0.5;
     * with isRatio on, scale stays 1 and dx = (200 - 400) * 0.5 = -100, cropping both sides
     * evenly; with isRatio off, scale = 0.5 and dx = 0. Drawable 100x400 in the same view takes
     * the else branch: scale = 2, dy stays 0, so the image is top-aligned and its lower part falls
     * outside.
     */
    private void initMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            return;
        }
        if (getDrawable() == null) {
            return;
        }
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        float scale = 0;

        float dwidth = getDrawable().getIntrinsicWidth();
        float vheight = getHeight() - getPaddingTop() - getPaddingBottom();
        float vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float dheight = getDrawable().getIntrinsicHeight();
        float dx = 0;
        float dy = 0;
        if (dwidth * vheight > vwidth * dheight) {
            scale = vheight / dheight;
            float temp = vwidth / dwidth;
            if (temp < scale && !isRatio) { // 确保图片的高度完全显示
                scale = temp;
            }
            dx = (vwidth - dwidth * scale) * 0.5f;
        } else {
            scale = vwidth / dwidth;
        }
        mMatrix.setScale(scale, scale);
        // No translation is needed when the scaled width already equals the view width.
        if (dx != 0)
            mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so getWidth/getHeight still give the old size here;
        // super.setFrame calls onSizeChanged when the size changes, which runs initMatrix again
        // with the new size.
        initMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0)
            initMatrix();
    }

    /**
     * The width is the spec size, not the superclass's measured width. Width 1080 at 16:9 gives
     * 1080 / 16 * 9 = 607.5, rounded to 608. With isRatio off, the superclass measurement stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isRatio) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = Math.round((measuredWidth / ratioW) * ratioH);
            setMeasuredDimension(measuredWidth, measureHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Visible while there is no drawable, hidden once a drawable is drawn.
        if (mRefreshView != null) {
            mRefreshView.setVisibility(getDrawable() == null ? VISIBLE : INVISIBLE);
        }
    }
}
