package com.cr.nxjyz_android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment counterpart of Base2Activity: the subclass inflates and binds its own view in
 * onCreateView; this base keeps the host activity in mActivity, creates the presenter P from the
 * type arguments <V, P> and attaches it for the fragment's lifetime, and shows the shared loading
 * dialog.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends RxFragment implements BaseView {

    /**
     * Holds the runtime subclass's simple name, not "BaseFragment".
     */
    protected String TAG = this.getClass().getSimpleName();
    public P mPresenter;

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so showLoading has an activity to show the dialog on.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 selects P from <V, P> on the direct superclass; null for subclasses that extend
        // the raw type, which then have no presenter.
        mPresenter = getInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <M> M getInstance(Object obj, int index) {
        try {
            // Only the direct superclass is read. A further subclass of a fragment that declares
            // <V, P> sees a plain Class here, so the cast fails and it gets no presenter.
            Type typeArguments = ((ParameterizedType) obj.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
            // P must be a concrete class with an accessible no-arg constructor. If P is a type
            // variable, it is not a Class, and the cast fails into the null return.
            return (M) ((Class) typeArguments).newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any shared loading dialog is closed whenever the fragment stops, so it never stays over
        // a screen that is gone.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view, so later callbacks find mView null.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void handleFailResponse(NetBean bean) {

    }

    @Override
    public void showLoading() {
        Loading2Dialog.showProgressDialog(mActivity);
    }

    @Override
    public void dismissLoading() {
        Loading2Dialog.dismiss();
    }
}
