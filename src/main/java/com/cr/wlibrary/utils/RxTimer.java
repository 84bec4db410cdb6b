/*
 * Wraps a single RxJava interval subscription whose ticks are delivered on the Android main
 * thread. Because there is only one Disposable field, only one interval runs at a time, and cancel
 * disposes it.
 */
package com.cr.wlibrary.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 基于 RxJava 的定时器，回调在主线程
 */
public class RxTimer {

    private Disposable mDisposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * 每隔 milliseconds 毫秒回调一次，number 从 0 开始计数；再次调用会先取消上一个
     */
    public void interval(long milliseconds, IRxNext next) {
        cancel();
        // The first tick arrives after one full period, not at once, because Observable.interval
        // waits the delay before emitting 0.
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) {
                        next.doNext(number);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
