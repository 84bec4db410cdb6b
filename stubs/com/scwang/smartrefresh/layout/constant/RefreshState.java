// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** None while idle, Refreshing from the refresh call until finishRefresh, Loading likewise for load-more. */
public enum RefreshState {
    /**
     * Only three states here; the real enum also has pull, release and finish states.
     */
    None,
    Refreshing,
    Loading
}
