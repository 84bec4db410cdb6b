/*
 * Wraps the outcome of a network or background task as a state code, plus optional data, message,
 * error, progress figures and the server's ResponModel. The static factories choose the state.
 * response() maps a ResponModel to SUCCESS or FAIL by its success flag, and to ERROR when it is
 * null, while success() builds its own ResponModel so its result carries a model. A consumer then
 * calls one of the handler overloads. Each sends the state to one OnHandleCallback method and then
 * calls onCompleted unless the state is SERVER_ERROR; the second overload also ends a
 * SmartRefreshLayout's refresh and load-more.
 */
package com.cr.wlibrary.base.bean.basebean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Resource<T> {

    //服务器错误
    public static final int SERVER_ERROR = 0;

    //成功
    public static final int SUCCESS = 200;

    //出错
    public static final int ERROR = 2;

    //失败
    public static final int FAIL = 3;

    //进度
    public static final int PROGRESS = 4;

    //正在加载
    public static final int LOADING = 999999;

    /**
     * No handler case names this state. The first handler's default branch sends it to onFailure;
     * the second handler gives it no callback, only onCompleted.
     */
    public static final int TOKEN_FAIL = 99999;

    //当前状态
    public int state;

    //当前数据
    public T data;

    //当前错误信息
    public String errorMsg = "";

    //任务完成百分比
    public int percent;

    //总大小
    public long total;

    // request error
    private Throwable error;

    /**
     * Set only by the four-argument constructor or the setter; the handlers pass it to onSuccess
     * and read its code and message for failures.
     */
    private ResponModel responModel;

    /**
     * Kept apart from state and reached only through its accessors; the handlers take codes from
     * state or the ResponModel instead.
     */
    private int code;

    /**
     * Used for PROGRESS; percent and total pass through unchecked, so no range is enforced here.
     */
    public Resource(int state, int percent, long total) {
        this.state = state;
        this.percent = percent;
        this.total = total;
    }

    /**
     * Used by loading, failure and the null case of response; the message replaces the empty
     * default of errorMsg.
     */
    public Resource(int state, T data, String message) {
        this.state = state;
        this.errorMsg = message;
        this.data = data;
    }

    /**
     * Used for exceptions; data stays null and errorMsg keeps its empty default.
     */
    public Resource(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    /**
     * Used by success and response, so the handlers can read the model's code and message.
     */
    public Resource(ResponModel ResponModel, int state, T data, String message) {
        this.responModel = ResponModel;
        this.state = state;
        this.errorMsg = message;
        this.data = data;
    }

    public ResponModel getResponModel() {
        return responModel;
    }

    public void setResponModel(ResponModel responModel) {
        this.responModel = responModel;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The text rides in errorMsg, which the first handler passes to onLoading.
     */
    public static <T> Resource<T> loading(String progressMsg) {
        return new Resource(LOADING, null, progressMsg);
    }

    /**
     * Example: success(list) yields state 200 and data list, plus a new model with success true
     * and result list.
     */
    public static <T> Resource<T> success(T data) {
        ResponModel<T> model = new ResponModel<>();
        model.setSuccess(true);
        model.setResult(data);
        return new Resource(model, SUCCESS, data, null);
    }

    /**
     * Example: a model with isSuccess() false and message "x" gives state FAIL, data null and
     * errorMsg "x". A null model gives ERROR with no Throwable, so onError receives null.
     */
    public static <T> Resource<T> response(ResponModel<T> data) {
        if (data != null) {
            if (data.isSuccess()) {
                return new Resource(data, SUCCESS, data.getResult(), null);
            } else {
                return new Resource(data, FAIL, null, data.getMessage());
            }
        }
        return new Resource(ERROR, null, null);
    }

    /**
     * ERROR is sent to onError with the error field, which is null here; the text stays only in
     * errorMsg.
     */
    public static <T> Resource<T> failure(String errorMsg) {
        return new Resource(ERROR, null, errorMsg);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource(ERROR, error);
    }

    public static <T> Resource<T> progress(int percent, long total) {
        return new Resource(PROGRESS, percent, total);
    }

    /**
     * Failure codes come from the ResponModel when there is one, else from state itself. Example:
     * FAIL with no model calls onFailure(3, fixed fallback text). States -1 to -5 get no specific
     * callback, and any other unlisted state gets onFailure with errorMsg.
     */
    public void handler(OnHandleCallback<ResponModel> callback) {

        switch (state) {
            case ERROR:
            case SERVER_ERROR:
                callback.onError(error);
                break;
            case FAIL:
                callback.onFailure(getResponModel() != null ? getResponModel().getCode() : state,
                        getResponModel() != null ? getResponModel().getMessage() : "请求错误");
                break;
            case SUCCESS:
                callback.onSuccess(getResponModel());
                break;
            case LOADING:
                callback.onLoading(errorMsg);
                break;
            case PROGRESS:
                callback.onProgress(percent, total);
                break;
            case -1:
            case -2:
            case -3:
            case -4:
            case -5:
                break;
            default:
                callback.onFailure(getResponModel() != null ? getResponModel().getCode() : state, errorMsg);
        }

        // SERVER_ERROR is the only state that skips onCompleted; every other state, unlisted ones
        // included, gets it after its own callback.
        if (state != SERVER_ERROR) {
            callback.onCompleted();
        }
    }

    /**
     * FAIL here reports state and errorMsg rather than the model's code and message. LOADING and
     * unlisted states get no callback and leave the indicators untouched, though onCompleted still
     * runs. refreshLayout must be non-null for the four closing states.
     */
    public void handler(OnHandleCallback<T> callback, SmartRefreshLayout refreshLayout) {
        switch (state) {
            // Here SERVER_ERROR is routed to onError and closes the indicators like ERROR, and it
            // skips onCompleted below.
            case SERVER_ERROR:
                callback.onError(error);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
            case SUCCESS:
                callback.onSuccess(getResponModel());
                // The argument-free calls end the indicators as successful; the other branches
                // pass false to end them as failed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            case FAIL:
                callback.onFailure(state, errorMsg);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
            case ERROR:
                callback.onError(error);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
            case Resource.PROGRESS:
                callback.onProgress(percent, total);
                break;
        }

        if (state != SERVER_ERROR) {
            callback.onCompleted();
        }
    }


    /**
     * T appears in no method signature; onSuccess takes the raw ResponModel.
     */
    public interface OnHandleCallback<T> {

        void onSuccess(ResponModel http);

        void onFailure(int status, String errorMsg);

        void onError(Throwable error);

        void onCompleted();

        void onLoading(String loadingMsg);

        void onProgress(int percent, long total);
    }
}
