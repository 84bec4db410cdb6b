// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header shown by the layout while it refreshes. */
public interface RefreshHeader {

    /**
     * Only getView here; the real header also gets drag-progress and finish callbacks.
     */
    View getView();
}
