/*
 * Base fragment for the action screens. onCreate takes an ActionViewModel from the hosting
 * activity's ViewModelProvider, so fragments of one activity share the same instance, and
 * registers with the default EventBus. Each VoteEventBean posted then reaches the subclass through
 * onEventMessage until onDestroy unregisters. Once the view exists, setLister is called so
 * subclasses can wire their listeners.
 */
package ystar.activitiy.actionact;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.cr.nxjyz_android.base.BaseView;
import com.cr.nxjyz_android.bean.VoteEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ystar.acitionsutls.ActionViewModel;

public abstract class BaseActionFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends BaseFragment<V, P> {
    protected ActionViewModel model;
    protected boolean isfis = true;

    protected int mPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ViewModelProvider(getActivity()).get(ActionViewModel.class);
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onMessage(VoteEventBean voteEventBean) {
        onEventMessage(voteEventBean);
    }

    protected   abstract void onEventMessage(VoteEventBean voteEventBean);


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLister();

    }

    protected void addHeadview(ActionModel actionModel) {
        // Only the first call gets past this check, because isfis then stays false for this
        // fragment instance.
        if (!isfis) return;
        isfis = false;
    }

    protected void addheadHomeview() {

    }

    protected abstract void setLister();
}
