/*
 * Sets up a RecyclerView as a pager that shows one item per page. Each helper installs a
 * LinearLayoutManager and a PagerSnapHelper. Its findTargetSnapPosition reports the page it will
 * snap to through PagerChange.onChange, but only for positions below getSize().
 */
package com.cr.depends.widget.RecyHelper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyPagerHelper {
    /**
     * getSize bounds which snap positions are reported; onChange receives the target position of a
     * fling.
     */
    public interface PagerChange {
        void onChange(int position);
        int getSize();
    }

    /**
     * Horizontal pager; change may be null, in which case snapping still works but nothing is
     * reported.
     */
    public static void bind(RecyclerView recy, final PagerChange change) {
        LinearLayoutManager ms = new LinearLayoutManager(recy.getContext());
        ms.setOrientation(RecyclerView.HORIZONTAL);
        recy.setLayoutManager(ms);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The target is computed from the fling velocity, so onChange fires before the
                // scroll has settled on that page.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (change != null) {
                    if (position < change.getSize()) {
                        change.onChange(position);
                    }
                }
                return position;
            }
        };
        pagerSnapHelper.attachToRecyclerView(recy);
    }


    /**
     * Vertical pager. b turns vertical scrolling on or off through canScrollVertically. change is
     * dereferenced without a null check, so it must not be null.
     */
    public static void verticalPager(RecyclerView recy, final PagerChange change, final boolean b) {
        LinearLayoutManager manager = new LinearLayoutManager(recy.getContext()){
            @Override
            public boolean canScrollVertically() {
                return b;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (position < change.getSize()) {
                    change.onChange(position);
                }
                return position;
            }
        };
        pagerSnapHelper.attachToRecyclerView(recy);
    }
}
