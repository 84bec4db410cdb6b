/*
 * JZVD player subclass that accepts every playback position and reports it to one
 * onCompleteListener. posNow holds the last reported position, and isTouch marks that the latest
 * seek-bar change came from the user. Together they let onProgress tell a user jump of more than 3
 * s from normal playback ticks.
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

public class MyJzvdStdLanmu extends JzvdStd {
    onCompleteListener listener;

    long posNow = 0;
    boolean isTouch = false;

    public MyJzvdStdLanmu(Context context) {
        super(context);
    }

    public MyJzvdStdLanmu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosNow(long position) {
        posNow = position;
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
                    // return false, bypassing the base class's touch handling.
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


            // Example: posNow 5000 and the user drags to 12000: the difference is 7000, so
            // progressChangeP(12000, 5000) fires. A normal tick from 5000 to 5250 does not fire
            // it. The check must run before posNow is overwritten.
            if (Math.abs(position - posNow) > 3000&&isTouch) {
                listener.progressChangeP(position, posNow);
                Log.i("=====", "=======p1++" + position + "-p2--" + posNow);
            }
            posNow = position;
            listener.progressChange(position);

        // Cleared after each callback, so one drag is reported at most once.
        isTouch =false;
        super.onProgress(progress, position, duration);
        mTouchingProgressBar = false;

    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar,progress,fromUser);
        if (fromUser){
                isTouch =true;

        }
    }


    public interface onCompleteListener {
        void completePlay();

        void progressChangeP(long newPosition, long oldPosition);

        void progressChange(long position);


    }
}
