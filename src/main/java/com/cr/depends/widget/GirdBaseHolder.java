/*
 * Base holder for one grid cell: a subclass supplies mItemView and overrides bindView to show one
 * data item. The grid calls setPosition and setData once when it creates a holder, then bindView
 * with the item at that position on each refresh.
 */
package com.cr.depends.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来创建你需要的view的复合体，操作的时候直接走你里面的view进行设置就行。里面的widget
 * 也是必须调用如下接口才行，比如里面的button，或者imageview等等，如果你要设置具体的事件，则要自己去给button进行初始化。
 */
public class GirdBaseHolder {

    protected View mItemView;
    protected Context mContext;
    protected int position;
    /**
     * A private copy of the grid's data, so later changes to the grid's list reach it only through
     * another setData call.
     */
    protected List<Object> mDataList = new ArrayList<Object>();

    public GirdBaseHolder(Context context) {
        mContext = context;
    }

    /**
     * 调用时机是，创建一个新的holder时
     * 
     * @param position
     *            holder出现的位置，这个position是布局里面的位置！
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 获得当前holder的index，即真实的布局位置。
     * 
     * @return
     */
    public int getHodlerPosition() {
        return this.position;
    }

    /**
     * 获得Holder对应的view，自己实现
     * 
     * @return
     */
    public View getItemView() {
        return mItemView;
    }

    /**
     * 绑定view，用户实现如何将数据绑定到view中
     * 
     * @param tool
     */
    public void bindView(Object tool) {

    }

    public void show() {
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    public <T> void setData(List<T> mTools) {
        // A null list leaves the previous copy unchanged.
        if (mTools != null) {
            mDataList.clear();
            mDataList.addAll(mTools);
        }
    }

}
