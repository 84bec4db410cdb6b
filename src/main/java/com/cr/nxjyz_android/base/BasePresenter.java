/*
 * Presenter contract: the bases in this package attach a view in onCreate and detach it in
 * onDestroy.
 */
package com.cr.nxjyz_android.base;

public interface BasePresenter<V extends BaseView> {

     void attachView(V view);

     void detachView();
}
