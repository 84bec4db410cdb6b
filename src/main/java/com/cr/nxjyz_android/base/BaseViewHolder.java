/*
 * List row holder that can serve as a presenter's view: its loading and failure callbacks do
 * nothing, and its request lifecycles are bound to the hosting activity.
 */
package com.cr.nxjyz_android.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public class BaseViewHolder extends RecyclerView.ViewHolder implements BaseView {
    
    protected Context mContext;
    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void handleFailResponse(NetBean bean) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The item view's context must itself be an RxFragmentActivity, or this cast throws
        // ClassCastException.
        RxFragmentActivity activity = (RxFragmentActivity) mContext;
        return activity.bindToLifecycle();
    }

}
