package ystar.acitionsutls.action1;

import com.cr.nxjyz_android.base.BasePresenterImpl;

/**
 * Empty implementation. share and ticketself do nothing.
 */
public class Action1Presenter extends BasePresenterImpl<Action1Contract.View> implements Action1Contract.Presenter{

    @Override
    public void share() {

    }

    @Override
    public void ticketself() {

    }
}
