package com.cr.nxjyz_android.base;

/**
 * Holds the view between attachView and detachView; mView is null outside that window.
 * attachView takes any BaseView because the base activities and fragments pass themselves
 * (this), which is their view type V only by the subclass declaration.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: a view that is not a V only fails later, where mView is used as V.
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
