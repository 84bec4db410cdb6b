package ystar.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: the gap goes only between columns (none at the outer edges), each
 * column keeping the same width, and below every row.
 */
public class DiverItemDecoration1 extends RecyclerView.ItemDecoration {
    private int size;

    /** orientation is taken for symmetry with DiverItemDecoration; the spacing is the same either way. */
    public DiverItemDecoration1(int orientation) {
    }

    /** Gap in pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    /** The gaps stay transparent; callers pass 0. */
    public void setColor(int color) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A non-grid manager counts as one column, which gives left 0 and right size minus size,
        // that is 0.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so outRect is left as RecyclerView passed
        // it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // position % spanCount is the column only while every item fills one span.
        int column = position % spanCount;
        // Example with size 12 and 3 columns: left/right insets are 0/8, 4/4 and 8/0, so every
        // column loses 8 pixels and the widths match.
        int left = column * size / spanCount;
        int right = size - (column + 1) * size / spanCount;
        // The bottom gap goes under every row, the last included.
        outRect.set(left, 0, right, size);
    }
}
