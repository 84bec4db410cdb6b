/*
 * Builds one equal-width TextView tab per adapter page in a horizontal LinearLayout and keeps it
 * in step with a ViewPager through its page-change listener. Page scrolling updates mCurrentTab
 * and mCurrentPositionOffset. Those two values scroll the strip so the moving tab stays centered,
 * and they place the indicator in onDraw. Selection styling follows onPageSelected, but the
 * OnTabSelectListener is called only from tab clicks, so swiping does not reach it. setViewPager
 * must come before notifyDataSetChanged, which reads the pager's adapter.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cr.depends.R;

/**
 * 与 ViewPager 联动的标签栏：setViewPager 之后按适配器的页数生成标签（标题取 TabFragmentAdapter.getTitle，
 * 其它适配器取 getPageTitle），点击标签切换页面，选中的标签用主题色文字和下划线标出。
 * 选中新标签回调 OnTabSelectListener.onTabSelect，再次点击当前标签回调 onTabReselect。
 */
public class TabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    private final int mSelectColor;
    /**
     * Unselected tabs use this fixed grey; selected ones use the theme color, which the indicator
     * also uses.
     */
    private final int mUnselectColor = 0xFF666666;
    private final float mIndicatorHeight;
    private final float mIndicatorWidth;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to at least this view's width, so the weighted tabs
        // share the full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the indicator be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectColor = ContextCompat.getColor(context, R.color.theme);
        mIndicatorPaint.setColor(mSelectColor);
        mIndicatorHeight = dp(2);
        mIndicatorWidth = dp(20);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (mViewPager != null) {
            // Detaching from the previous pager stops it from driving this strip after a switch.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 重新按适配器生成全部标签
     */
    public void notifyDataSetChanged() {
        // All existing tabs are discarded and rebuilt, so each click listener captures a position
        // in the current adapter.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title;
            if (adapter instanceof TabFragmentAdapter) {
                title = ((TabFragmentAdapter) adapter).getTitle(i);
            } else {
                title = adapter.getPageTitle(i);
            }
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) dp(10);
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the current tab only reports a reselect; switching pages reaches
                    // onPageSelected, which updates the styles.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container's width.
            mTabsContainer.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    /**
     * 只改标签的选中样式，不切换页面
     */
    public void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tv.setSelected(selected);
            tv.setTextColor(selected ? mSelectColor : mUnselectColor);
        }
        // Only restyles and redraws; mCurrentTab, which places the indicator, changes only in
        // notifyDataSetChanged and onPageScrolled.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the point positionOffset of the way across the tab sits at the strip's
            // center: a tab at left 800, width 200, offset 0.5 in a 1000px strip gives 800 + 100 -
            // 400 = 500.
            int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Negative targets are clamped to 0 at the start of the strip.
            scrollTo(Math.max(target, 0), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Between pages, the indicator slides by interpolating both edges: current tab 0–200, next
        // tab 200–400 and offset 0.25 give edges 50 and 250 and center 150.
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - current.getLeft());
            right += mCurrentPositionOffset * (next.getRight() - current.getRight());
        }
        float center = (left + right) / 2;
        float bottom = getHeight() - getPaddingBottom();
        // The indicator has a fixed 20dp width and 2dp height and sits on the bottom padding edge.
        canvas.drawRect(center - mIndicatorWidth / 2, bottom - mIndicatorHeight, center + mIndicatorWidth / 2, bottom, mIndicatorPaint);
    }
}
