/*
 * Callbacks that presenters make on a page: show and hide loading, handle a failed NetBean
 * response, and supply a lifecycle transformer for requests.
 */
package com.cr.nxjyz_android.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {
    void showLoading();
    void dismissLoading();
    void handleFailResponse(NetBean bean);

    // 指定网络请求生存周期
    // 只要涉及到网络操作的View都应该实现这个方法，指定该请求生命周期
    // activity内的网络请求应该传RxFragmentActivity.bindToLifecycle()
    // fragment内的网络请求应该传RxFragment.bindToLifecycle()
    <T> LifecycleTransformer<T> bindToLifecycle();
}
