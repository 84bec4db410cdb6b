/*
 * Measures every child page with unbounded height, then fixes the pager's own height to that of
 * the page at mIndex, or to the tallest page when none matches. setThisIndex stores the index and
 * requests a layout, which reruns this measurement.
 */
package com.cr.wlibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随内容变化的 ViewPager：高度取当前页（setThisIndex 指定）的内容高度；
 * 还没有布局、找不到当前页时取最高的一页。
 */
public class AutoHeightViewPager extends ViewPager {

    private int mIndex = 0;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 切换到 position 页后调用，按这一页的内容重新量高度
     */
    public void setThisIndex(int position) {
        mIndex = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int currentHeight = -1;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED height lets each page report its full content height instead of being
            // clipped to the pager's height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, h);
            // 页面按位置横向排列，第 n 页的左边在 n 个页宽处
            if (width > 0 && child.getWidth() > 0 && child.getLeft() == mIndex * (width + getPageMargin())) {
                currentHeight = h;
            }
        }
        int height = currentHeight >= 0 ? currentHeight : maxHeight;
        // With no children the height stays 0, and the parent's spec is passed through unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
