/*
 * JZVD player subclass that passes every progress update and play-state change to one
 * onCompleteListener and lets the host seek directly through setToProgress. onProgress applies no
 * forward check: it records each position in posNow and passes it to progressChange. The two
 * constructors set up controls differently. The context-only one calls hideAllUI, while the XML
 * one makes all seven controls visible and the view clickable.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.cr.nxjyz_android.R;

public class MyStudyJzvdStd extends JzvdStd {
    onCompleteListener listener;

    long maxTime = 0;
    boolean stateMax = false;
    long posNow = 0;
    boolean isFirst = true;
    boolean isTouch = false;

    public MyStudyJzvdStd(Context context) {
        super(context);
        hideAllUI();
    }

    public MyStudyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All seven control groups are set to VISIBLE, and the view is made clickable.
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        setClickable(true);
    }

    public void setPosNow(long position) {
        posNow = position;
    }

    public void setMaxTime(long time) {
        maxTime = time;
        isFirst = time > 0;
        Log.i("====", "======++mm1+" + time);
    }

    public void setState(boolean b) {
        stateMax = b;
    }

    public void setListener(onCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        listener.completePlay();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            int eventaction = event.getAction();
            switch (eventaction) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Down and move on the video surface only record the current position and
                    // return false, so the base class never handles them.
                    posNow = getCurrentPositionWhenPlaying();
                    return false;
                default:
                    break;
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {

        if (stateMax) {
            maxTime = getDuration();
        }

        // Every position is accepted: posNow and isFirst are updated unconditionally, whatever the
        // jump size.
        posNow = position;

        isFirst = false;
        listener.progressChange(position);
        // The user-drag flag is cleared on every callback.
        isTouch = false;
        super.onProgress(progress, position, duration);
        mTouchingProgressBar = false;

    }

    public void setToProgress(long p) {
        // Seeks the media engine directly, without going through the seek bar.
        mediaInterface.seekTo(p);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            // Marks that the next progress callback follows a user drag.
            isTouch = true;

        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            Log.i("====", "======++onpause");
            listener.onStatePause();
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (listener != null) {
            listener.onStateNormal();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onStatePlaying();
        }
    }

    /**
     * Sets the top container, bottom container, start button and bottom progress bar to VISIBLE.
     */
    public void hideAllUI() {
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(VISIBLE);
    }

    public interface onCompleteListener {
        void completePlay();

        void progressChangeP(long newPosition, long oldPosition);

        void progressChange(long position);

        void onStatePause();

        void onStateNormal();

        void onStatePlaying();


    }
}
