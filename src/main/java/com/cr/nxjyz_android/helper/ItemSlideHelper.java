/*
 * Turns horizontal drags on list rows into scrolling of the touched row's own content.
 * onInterceptTouchEvent records the down point and asks the Callback for the row under it, then
 * claims the gesture once a mostly horizontal move passes the touch slop. After that, onTouchEvent
 * moves the row with the finger, and on release or cancel hands it to settle, which animates
 * scrollX to 0 or to the full range. The target row, the drag flag and the running animator are
 * shared by both touch methods and outlive a single gesture.
 */
package com.cr.nxjyz_android.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目侧滑：横向拖动条目把右侧隐藏的区域（如删除按钮）滑出来。
 * 条目整体用 scrollX 平移，松手后过一半范围就展开，否则收回；同一时间只展开一条，
 * 点到展开条目以外的地方先把它收回。
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Length of the settle animation in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private final Callback mCallback;
    /**
     * Pixels a finger must travel before a move counts as a drag, scaled for the screen density.
     */
    private final int mTouchSlop;

    /**
     * The row being dragged or left open; it is kept between gestures so the next down can close
     * it.
     */
    private View mTargetView;
    /**
     * mLastX is the x of the previous handled move, so each move scrolls the row by the change
     * since then, not since the down.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    /**
     * Set while a settle runs and cleared by the animation's end listener.
     */
    private ValueAnimator mAnimator;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mDragging = false;
                // While a settle is still running, the new gesture is claimed at once; with
                // mDragging false, onTouchEvent ignores it, so touches during the animation are
                // swallowed.
                if (mAnimator != null && mAnimator.isRunning()) {
                    return true;
                }
                View touched = mCallback.findTargetView(x, y);
                // An open item is closed when the touch lands anywhere else; the touch is used up.
                if (mTargetView != null && mTargetView.getScrollX() != 0 && touched != mTargetView) {
                    settle(mTargetView, 0);
                    mTargetView = null;
                    return true;
                }
                // A null result means no row is under the finger, and the check on later moves
                // then leaves the gesture to the list.
                mTargetView = touched;
                break;
            case MotionEvent.ACTION_MOVE:
                // Rows with no range, or with no holder found, are never dragged, so the list
                // keeps its vertical scrolling and clicks.
                if (mTargetView == null || getRange() <= 0) {
                    return false;
                }
                float dx = x - mDownX;
                float dy = y - mDownY;
                // Example with slop 8: dx 12 and dy 5 starts a drag; dx 12 and dy 20 is left to
                // the list as a vertical scroll.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Resetting mLastX here means the slop distance is not added to the row; it
                    // starts moving from this point.
                    mLastX = x;
                    // Keeps ancestors from taking the horizontal gesture away from the list.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mTargetView == null || !mDragging) {
            return;
        }
        int range = getRange();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX and reveals the hidden right area.
                // Example: range 200, scrollX 150 and a finger 80 px further left gives 230,
                // clamped to 200.
                int scrollX = mTargetView.getScrollX() + (int) (mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // range / 2 is integer division: with range 200, a scrollX of 101 opens to 200 and
                // a scrollX of 100 closes to 0.
                settle(mTargetView, mTargetView.getScrollX() > range / 2 ? range : 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private int getRange() {
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
        return holder == null ? 0 : mCallback.getHorizontalRange(holder);
    }

    /**
     * Animates from the view's current scrollX, so a release mid-drag continues smoothly.
     */
    private void settle(final View view, int toScrollX) {
        mAnimator = ValueAnimator.ofInt(view.getScrollX(), toScrollX);
        mAnimator.setDuration(SETTLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
            }
        });
        mAnimator.start();
    }

    /**
     * 由列表的 Adapter 实现：条目可滑出的宽度，以及按坐标找条目
     */
    public interface Callback {

        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /**
         * x and y come straight from the list's touch event.
         */
        View findTargetView(float x, float y);
    }
}
