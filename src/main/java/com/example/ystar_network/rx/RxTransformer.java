package com.example.ystar_network.rx;

import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponse;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers on the main thread and unwraps the
 * {code, msg, data} envelope: code 200 goes on as a value, any other code as a ResponeThrowable
 * carrying the server's msg.
 */
public class RxTransformer {

    /** Emits the envelope's data. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> TransformerBaseResponse() {
        // The request runs on io and the envelope check runs there too; only values and errors
        // after observeOn reach the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        // msg may be null here, so getMessage() on this error can be null.
                        return Observable.<T>error(new ResponeThrowable(response.getCode(), response.getMsg()));
                    }
                    // RxJava forbids null values, so code 200 with no data becomes an error. Use
                    // TransformerResponseBody when data can be absent.
                    if (response.getResult() == null) {
                        return Observable.<T>error(new ResponeThrowable(response.getCode(),
                                response.getMsg() != null ? response.getMsg() : "没有数据"));
                    }
                    return Observable.just(response.getResult());
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** For answers whose data is a string that may be absent: emits data, else msg. */
    public static ObservableTransformer<BaseResponse<String>, String> TransformerBaseResponse2() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        return Observable.<String>error(new ResponeThrowable(response.getCode(), response.getMsg()));
                    }
                    // Falls back from data to msg to "": {code:200, msg:"ok"} emits "ok".
                    String data = response.getResult() != null ? response.getResult()
                            : (response.getMsg() != null ? response.getMsg() : "");
                    return Observable.just(data);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** For answers where only the outcome counts: emits the envelope itself ({code, msg}). */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponseBody> TransformerResponseBody() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        return Observable.<BaseResponseBody>error(new ResponeThrowable(response.getCode(), response.getMsg()));
                    }
                    // Emits the whole envelope; data is still there but hidden by the
                    // BaseResponseBody type.
                    return Observable.<BaseResponseBody>just(response);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
