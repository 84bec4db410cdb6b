package com.cr.nxjyz_android.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for lists placed inside a scrolling page (picked-image grids of the forms): the list does
 * not scroll by itself, so with wrap_content it lays out every row at full height and the page
 * scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false in both directions stops the list from handling drags itself, so they
        // reach the enclosing scrolling page.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
