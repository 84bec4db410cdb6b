/*
 * Turns a raw ResponseBody from an RxJava stream into either a typed success callback or a coded
 * failure. onNext reads the body as text, parses it with fastjson and branches on the "code"
 * field. A code of 200 goes to onSuccesss in the shape chosen from the observer's type argument,
 * other codes go to onFaild, and exceptions on those paths end in onError. Subclasses implement
 * onSuccesss and may override onFaild and onError, calling super to keep the toasts and
 * TokenInvalidEvent posts.
 */
package com.cr.nxjyz_android.net;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.cr.depends.util.TUtil;
import com.cr.nxjyz_android.base.BaseView;
import com.cr.nxjyz_android.bean.TokenInvalidEvent;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public abstract class MyObserver<T> implements Observer<ResponseBody> {

    private BaseView view;
    private boolean isShowProgress = false;

    public MyObserver() {
    }

    public MyObserver(BaseView view) {
        this.view = view;
    }

    public MyObserver(BaseView view, boolean isShowProgress) {
        this.view = view;
        this.isShowProgress = isShowProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // An OkHttp body can be read only once, so the text is kept in s and reused for the
            // String branch.
            String s = responseBody.string();
            Log.i("===", "=======s1+++"+s);
        JSONObject jsonObject = JSONObject.parseObject(s);
            int code = jsonObject.getIntValue("code");
            String msg = jsonObject.getString("msg");
            // When msg is absent or empty, the data field stands in as the message; for example,
            // {"code":500,"data":"busy"} gives msg "busy".
            if (TextUtils.isEmpty(msg)) {
                msg = jsonObject.getString("data");
            }
            if (code == 200) {
                // Hand the result over in the form given by the observer's type argument
                if ((TUtil.getClass(MyObserver.this, 0) == null || TUtil.getClass(MyObserver.this, 0) == JSONObject.class)) {
                    onSuccesss((T) jsonObject);
                } else if ((TUtil.getClass(MyObserver.this, 0) != null && TUtil.getClass(MyObserver.this, 0) == org.json.JSONObject.class)) {
                    onSuccesss((T) jsonObject);
                } else if (TUtil.getClass(MyObserver.this, 0) == String.class) {
                    onSuccesss((T) s);
                } else {
                    // A missing or empty data field yields an instance built from "{}", so its
                    // fields keep their defaults. Otherwise the whole response object, not just
                    // data, is mapped, so the bean must model top-level keys such as code and
                    // data.
                    if (jsonObject.getString("data") == null || jsonObject.getString("data").equals("")) {
                        onSuccesss(new Gson().fromJson("{}", TUtil.getClass(MyObserver.this, 0)));
                    } else {
                        T t = new Gson().fromJson(jsonObject.toString(), TUtil.getClass(MyObserver.this, 0));
                        onSuccesss(t);
                    }
                }

            } else {
                try {
                    // fastjson's getBoolean returns null when showMsg is absent, and unboxing that
                    // throws. The catch below then reports the failure with showMsg false. An
                    // exception thrown inside onFaild is caught the same way, so onFaild runs a
                    // second time.
                    boolean showMsg = jsonObject.getBoolean("showMsg");
                    // The 461 replacement runs after showMsg is read, so a reply without showMsg
                    // keeps the earlier msg.
                    if (code == 461) {
                        msg = jsonObject.getString("data");
                    }
                    onFaild(code, showMsg, msg);
                } catch (Exception e) {
                    onFaild(code, false, msg);
                }
            }
        } catch (Exception e) {
            // Parsing errors, and any exception thrown inside onSuccesss, end here; onFaild is not
            // called in that case, onError is.
            Log.i("===", "=======e1+++"+e.toString());
            if (e instanceof JsonSyntaxException) {
                ToastUtil.getInstance().showToast("网络数据异常");
            } else {
                e.printStackTrace();
            }
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.i("===", "=======e2+++"+e.toString());
        // The checks are on toString() text and run in this order, so a message containing both
        // "timed out" and "connection" gets the timeout toast.
        if (e.toString().contains("timed out")) {
            ToastUtil.getInstance().showToast("网络访问超时，请稍后再试");
        } else if (e.toString().contains("connection")) {
            ToastUtil.getInstance().showToast("网络连接异常，请检查网络后再试");
        } else {
            ToastUtil.getInstance().showToast("网络数据异常，请稍后再试");
        }

    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccesss(T t);

    protected void onFaild(int code, boolean isShowMsg, String msg) {
        // Codes 401, 460 and 461 toast and post a TokenInvalidEvent regardless of isShowMsg. 461
        // uses a fixed text for the toast, and also for the event when msg is empty.
        if (code == 401) {  //token失效

            ToastUtil.getInstance().showToast(msg);
            EventBus.getDefault().post(new TokenInvalidEvent(msg));
        } else if (code == 460) {
            Log.i("===", "=====event---460-11");
            ToastUtil.getInstance().showToast(msg);
            EventBus.getDefault().post(new TokenInvalidEvent(msg));
        } else if (code == 461) {
            ToastUtil.getInstance().showToast("请先实名认证");
            EventBus.getDefault().post(new TokenInvalidEvent(TextUtils.isEmpty(msg) ? "请先实名认证" : msg));

        } else if (code == 491) {  //停服更新
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.getInstance().showToast2("停服更新中，请稍后再试");
            } else {
                ToastUtil.getInstance().showToast2(msg);
            }

        } else if (code == 601) {
            // A 601 message containing 打卡 shows nothing. Other 601 messages use showToast2 only
            // when isShowMsg is set.
            if (msg.contains("打卡")) {

            } else {
                if (isShowMsg)
                    ToastUtil.getInstance().showToast2(msg);
            }
        } else {
            if (isShowMsg)
                ToastUtil.getInstance().showToast(msg);
        }

    }
}
