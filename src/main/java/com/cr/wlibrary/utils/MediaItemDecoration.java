/*
 * Spaces the cells of a grid RecyclerView, converting the dp gap to pixels for each item and
 * sharing it between neighbouring columns.
 */
package com.cr.wlibrary.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格的间距：每格之间留 space dp，四周不留
 */
public class MediaItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public MediaItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int px = SizeUtils.dip2px(parent.getContext(), space);
        int column = position % spanCount;
        // 每格分到的左右间距之和相同，格子宽度一致
        outRect.left = column * px / spanCount;
        outRect.right = px - (column + 1) * px / spanCount;
        // Items in the first row get no top gap, and every later row gets the full gap above it.
        if (position >= spanCount) {
            outRect.top = px;
        }
    }
}
