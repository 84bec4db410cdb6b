/*
 * Presenter for the home fragment; it adds nothing to BasePresenterImpl.
 */
package ystar.acitionsutls.homefragment;

import com.cr.nxjyz_android.base.BasePresenterImpl;

public class Action2HomePresenter_home extends BasePresenterImpl<Action2HomeContract_home.View> implements Action2HomeContract_home.Presenter{
    
}
