/*
 * Declares the contract between the action home screen and its presenter: the presenter loads an
 * ActionHomeModel, reports back through getSuc or onFailer, and ties the title bar fade to the app
 * bar scroll.
 */
package ystar.activitiy.action_home_act;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public class ActionContract_home {

    public interface  View extends BaseView {
        void getSuc(ActionHomeModel model);
        void onFailer(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
     void getModel(RxFragmentActivity rxFragmentActivity, long id);
     void setalpha(RxFragmentActivity activity,  StatusBarLayout statusBarLayout, AppBarLayout appBarLayout);
    }

}
