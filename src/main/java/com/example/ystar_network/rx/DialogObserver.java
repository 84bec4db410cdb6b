/*
 * Wraps an ObserverImp so that a fresh non-cancellable ProgressDialog shows when the subscription
 * starts and closes before the wrapped observer sees any value, error or completion. Each instance
 * owns its own dialog, separate from ProgressDialgUtil's shared one.
 */
package com.example.ystar_network.rx;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a progress dialog with the given text while the request runs and passes the outcome to the
 * wrapped observer.
 */
public class DialogObserver<T> implements Observer<T> {
    private final Context context;
    private final String msg;
    private final ObserverImp<T> observer;
    private ProgressDialog dialog;

    public DialogObserver(Context context, String msg, ObserverImp<T> observer) {
        this.context = context;
        this.msg = msg;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is built and shown inside onSubscribe, which runs on the subscribing thread,
        // so subscribe must be called from the main thread.
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // The dialog closes on the first value, so a stream emitting several values shows it only
        // until the first arrives.
        dismiss();
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
        observer.onComplete();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
        dialog = null;
    }
}
