/*
 * A vertical RecyclerView that acts whenever scrolling comes to rest or startPlay is called. It
 * finds the middle visible item and, if that item spans the list's vertical centre, looks up its
 * ViewHolder. Every constructor creates and installs its own LinearLayoutManager.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动播放中间视频的RecyclerView
 */
public class AutoPlayRecyclerView extends RecyclerView {

    /**
     * Used for position queries; calling setLayoutManager elsewhere would leave this field
     * pointing at the old manager.
     */
    private LinearLayoutManager layoutManager;

    public AutoPlayRecyclerView(Context context) {
        super(context);
        init();
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        // 添加滚动监听器
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当滚动停止时，播放中间的视频
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playCenterVideo();
                }
            }
        });
    }

    // 播放中间的视频
    private void playCenterVideo() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Midpoint of the visible range, so items 3 to 7 give 5. With nothing visible both ends
        // are -1, no view is found and the method returns.
        int centerItem = (firstVisibleItem + lastVisibleItem) / 2;

        // 获取中间位置的视图
        View centerView = layoutManager.findViewByPosition(centerItem);
        if (centerView == null) return;

        // 检查视图是否覆盖列表的垂直中心
        int top = centerView.getTop();
        int bottom = centerView.getBottom();
        int centerY = this.getHeight() / 2;

        // Coordinates are relative to this list, so the item must reach from at or above its
        // mid-height to at or below it.
        if (top <= centerY && bottom >= centerY) {
            // 获取ViewHolder
            findContainingViewHolder(centerView);
        }
    }

    // 初始播放
    public void startPlay() {
        // Finds nothing until the adapter's items have been laid out.
        playCenterVideo();
    }
}
