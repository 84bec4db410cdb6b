/*
 * A base observer that passes each value to onSuccess and converts any error with
 * ResponeThrowable.handle before calling onFailure. Subscribe and complete events do nothing
 * unless a subclass overrides them.
 */
package com.example.ystar_network.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a request's outcome into onSuccess (the unwrapped data) and onFailure.
 */
public abstract class ObserverImp<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ResponeThrowable.handle(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ResponeThrowable throwable);
}
