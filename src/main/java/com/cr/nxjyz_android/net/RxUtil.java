package com.cr.nxjyz_android.net;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Shared threading for requests: the raw response is fetched on the io scheduler, delivered on the
 * main thread, and the stream ends with the given lifecycle (bindToLifecycle of the page). T is
 * only the type the page's observer reads the body as (callers may name it, e.g.
 * RxUtil.&lt;JSONObject&gt;rxSchedulerHelper(...)); the stream itself stays ResponseBody for MyObserver.
 */
public class RxUtil {

    /**
     * Needed for the raw cast of the lifecycle transformer below.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResponseBody, ResponseBody> rxSchedulerHelper(final LifecycleTransformer<T> lifecycle) {
        // The lifecycle transformer only cuts the stream off, whatever its items are.
        final ObservableTransformer<ResponseBody, ResponseBody> untilLifecycle = (ObservableTransformer) lifecycle;
        return new ObservableTransformer<ResponseBody, ResponseBody>() {
            @Override
            public ObservableSource<ResponseBody> apply(Observable<ResponseBody> upstream) {
                // The request runs on io and results arrive on the main thread. The lifecycle is
                // applied last, so once the page ends, the observer receives nothing more.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(untilLifecycle);
            }
        };
    }
}
