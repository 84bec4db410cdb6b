/*
 * Adds a coloured gap after each RecyclerView child: getItemOffsets reserves the space and onDraw
 * paints it, both reading the same orientation and size, so setSize and setColor belong before the
 * list lays out. Offsets go on the trailing side for the chosen orientation, and in a grid the
 * other side is offset too.
 */
package ystar.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap after each item, filled with a colour (0 = transparent). Orientation 1 (vertical) puts the
 * gap below items, 0 (horizontal) to their right; in a grid both are used.
 */
public class DiverItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiverItemDecoration(int orientation) {
        this.orientation = orientation;
        paint.setColor(0);
    }

    /** Gap in pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Gap colour (ARGB). */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Checked on every call, so swapping the layout manager changes the offsets at the next
        // layout.
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        if (orientation == VERTICAL) {
            outRect.set(0, 0, grid ? size : 0, size);
        } else {
            outRect.set(0, 0, size, grid ? size : 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour 0 is fully transparent in ARGB, so drawing is skipped; a size of zero or less
        // leaves nothing to fill.
        if (paint.getColor() == 0 || size <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Steps past the bottom margin, because the reserved offset lies outside the
                // child's margins.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                // Same rule sideways: the fill starts past the right margin and spans the child's
                // height.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
