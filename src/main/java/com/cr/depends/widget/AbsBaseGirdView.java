/*
 * Lays out child views in a grid with a fixed number of columns and fixed gaps between cells,
 * filled from a list of data items through reusable holders. Subclasses supply the column count,
 * the item cap, the gaps and a factory for new holders. refresh(List) copies the data in, and
 * refresh() binds up to getMaxCount() items to holders created or reused by index, attaching their
 * views. onMeasure gives every column the same width and takes the row height from the first
 * child, and onLayout reuses that height, so layout depends on a prior measure pass.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于创建一个N*M的自定义view的基类
 * 具体使用的时候要继承，并实现列数、最大个数、间隔以及创建holder的抽象方法
 */
public abstract class AbsBaseGirdView<T> extends ViewGroup {
    protected Context mContext;
    protected List<T> mTools = new ArrayList<T>();
    protected List<GirdBaseHolder> mHolders = new ArrayList<GirdBaseHolder>();

    /**
     * Height of one grid row, taken from the first child during onMeasure and reused for every row
     * in onLayout.
     */
    private int mItemHeight = 0;
    private boolean fill = true;

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public AbsBaseGirdView(Context context) {
        super(context);
        mContext = context;
    }

    public AbsBaseGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wRealW = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        if (childCount == 0) {
            setMeasuredDimension(wRealW, 0);
            return;
        }

        // Ceiling division: 7 children with 3 columns gives (7 + 2) / 3 = 3 rows.
        int rows = (childCount + getMaxColums() - 1) / getMaxColums();// 获得行数
        // Width left after the gaps, split evenly: 320 wide, gap 10, 3 columns gives (320 - 20) /
        // 3 = 100 per cell.
        int wReqW = (wRealW - getDividerW() * (getMaxColums() - 1)) / getMaxColums();// 获得宽度

        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v != null) {
                measureChild(v, wReqW);
                if (i == 0) {
                    mItemHeight = v.getMeasuredHeight();
                }
            }
        }
        // With 3 rows, item height 80 and gap 10 this is 240 + 20 = 260; gaps only sit between
        // rows.
        int pwRealH = (mItemHeight * rows + (rows - 1) * getDividerH());
        setMeasuredDimension(wRealW, pwRealH);
    }

    // 测量子view：宽度固定，高度不限制
    private void measureChild(View v, int wReqW) {
        v.measure(MeasureSpec.makeMeasureSpec(wReqW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * 刷新界面，使用这个的话会在采用原有的数据，重新再bindview
     */
    public void refresh() {
        // Items beyond getMaxCount() are never shown.
        int count = mTools.size() > getMaxCount() ? getMaxCount() : mTools.size();
        int i = 0;
        for (; i < count; i++) {
            GirdBaseHolder restrain = createHolder(i);
            restrain.bindView(mTools.get(i));

            // Reused holders keep their view attached, so it is only added when detached, which
            // avoids adding the same view twice.
            if (restrain.getItemView().getParent() == null) {
                addView(restrain.getItemView());
            }
        }
        // 将后面多余的分类给移除掉
        for (; i < mHolders.size(); i++) {
            if (mHolders.get(i).getItemView().getParent() != null) {
                removeView(mHolders.get(i).getItemView());
            }
        }
    }

    /**
     * 这个是调用者传递过来新的数据，重新再里面布局用
     * 
     * @param tools
     */
    public void refresh(List<? extends T> tools) {
        // A null list empties the data, so refresh() then removes every holder's view.
        mTools.clear();
        if (tools != null) {
            mTools.addAll(tools);
            if (mHolders != null) {
                for (GirdBaseHolder holder : mHolders) {
                    // Existing holders get the new list; holders created later get it in
                    // createHolder.
                    holder.setData(mTools);
                }
            }
        }
        refresh();
    }

    protected abstract GirdBaseHolder getNewHolder();

    protected abstract int getMaxColums();

    protected abstract int getMaxCount();

    protected abstract int getDividerH();

    protected abstract int getDividerW();

    private GirdBaseHolder createHolder(int pos) {
        GirdBaseHolder restrain;
        // Holders are matched to items by index, so a holder keeps the same position for its whole
        // life.
        if (pos >= mHolders.size()) {
            restrain = getNewHolder();
            restrain.setPosition(pos);
            restrain.setData(mTools);
            mHolders.add(restrain);
        } else {
            restrain = mHolders.get(pos);
        }
        return restrain;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child1 = getChildAt(i);

            // Equals i / getMaxColums(): for i = 4 with 3 columns this is row 1, column 1, top 80
            // + 10 = 90 and left 1 * (100 + 10) = 110.
            int hang = ((i / getMaxColums()) + 1) - 1; // 行
            int top = mItemHeight * hang + getDividerH() * hang;
            int lie = i % getMaxColums();// 列
            int start = lie * (child1.getMeasuredWidth() + getDividerW());

            int bottom = top + mItemHeight;
            int end = start + child1.getMeasuredWidth();
            child1.layout(start, top, end, bottom);
        }
    }

}
