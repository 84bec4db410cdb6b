// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one content view. Pulling down while the content is at its top starts a refresh; pulling up
 * at its bottom, or scrolling a RecyclerView inside it to its end, starts a load-more. The state
 * stays Refreshing / Loading until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshHeader mRefreshHeader;
    private View mFooterView;

    private final List<RecyclerView> mWatchedLists = new ArrayList<>();
    private float mDownX;
    private float mDownY;
    /** 1 while a pull-down is being dragged, -1 for a pull-up, 0 otherwise. */
    private int mDragDirection;

    private final RecyclerView.OnScrollListener mListEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- content watching ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchLists(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchLists(this);
    }

    private void watchLists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (!mWatchedLists.contains(list)) {
                mWatchedLists.add(list);
                list.addOnScrollListener(mListEndWatcher);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchLists(group.getChildAt(i));
            }
        }
    }

    /** Whether a visible view under (x, y), in view's coordinates, can still scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isIndicator(View child) {
        return child == mFooterView || (mRefreshHeader != null && child == mRefreshHeader.getView());
    }

    private boolean contentCanScroll(int direction, float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isIndicator(child) && canScroll(child, direction, x - child.getLeft(), y - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                watchLists(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None || !isEnabled()) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && mEnableRefresh && !contentCanScroll(-1, mDownX, mDownY)) {
                        mDragDirection = 1;
                    } else if (dy < 0 && mEnableLoadMore && !contentCanScroll(1, mDownX, mDownY)) {
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return isEnabled() && (mEnableRefresh || mEnableLoadMore);
            // While a drag is in progress, nothing moves in this stub: the content and header stay
            // put until the finger lifts. SmartRefreshLayout instead slides them with the finger
            // as it is pulled.
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && mState == RefreshState.None) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1, mDownX, mDownY)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !contentCanScroll(1, mDownX, mDownY)) {
                        mDragDirection = -1;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 1 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (mDragDirection == -1 && -dy >= mTriggerDistance) {
                    startLoadMore();
                }
                mDragDirection = 0;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    // ---- state ----

    private void setState(RefreshState state) {
        mState = state;
        if (state == RefreshState.Refreshing && mRefreshHeader == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (state == RefreshState.Loading && mFooterView == null) {
            mFooterView = new ProgressBar(getContext());
            addView(mFooterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
        }
    }

    private boolean startRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private boolean startLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        setState(RefreshState.Loading);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void finish(final RefreshState from, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (mState == from) {
                    setState(RefreshState.None);
                }
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, delayed);
        return this;
    }

    /**
     * The success flag is ignored in this stub, and the header is simply hidden.
     * SmartRefreshLayout hands the flag to the header's onFinish so the header can show whether
     * the refresh succeeded.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(RefreshState.Loading, delayed);
        return this;
    }

    /**
     * The success flag is ignored in this stub, and the footer is simply hidden.
     * SmartRefreshLayout passes the flag on to the footer's onFinish.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    /** Shows the header and calls the refresh listener on the next main-loop turn. */
    @Override
    public boolean autoRefresh() {
        return startRefresh();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also turns load-more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }
}
