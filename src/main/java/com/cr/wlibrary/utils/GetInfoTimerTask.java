package com.cr.wlibrary.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a TimerTask repeatedly on a private Timer, first right away, then every mTime milliseconds.
 */
public class GetInfoTimerTask {
    private long mTime;
    private TimerTask mTimerTask;

    public GetInfoTimerTask(long time, TimerTask timerTask){
        this.mTimerTask = timerTask;
        this.mTime = time;

        if (mTimer == null){
            mTimer = new Timer();
        }
    }

    public GetInfoTimerTask(){
        if (mTimer == null){
            mTimer = new Timer();
        }
    }

    public void setTime(long time){
        this.mTime = time;
    }

    public void setTimerTask(TimerTask timerTask){
        this.mTimerTask = timerTask;
    }

    private Timer mTimer;

    public void start(){
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimer != null) {
            // A cancelled TimerTask cannot be rescheduled, so start() after cancel() needs a new
            // one from setTimerTask; the cancelled Timer is dropped and a new one made above.
            mTimer.schedule(mTimerTask,0,mTime);
        }
    }

    public void cancel(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;

            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
        }
    }
}
