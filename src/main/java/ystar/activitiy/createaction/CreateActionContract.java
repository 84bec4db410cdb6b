/*
 * Declares the view and presenter pair for the create-action screen. The presenter takes an
 * activity plus ids and loads configuration. It reports back through one of the view's two getSuc
 * overloads, or through getFrail with an error message.
 */
package ystar.activitiy.createaction;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public class CreateActionContract {

  public interface View extends BaseView {
    public void getSuc(ActionCofingModel data);

    public void getFrail(String mesage);

    public void getSuc(ChangeModel data);
  }

  public interface Presenter extends BasePresenter<View> {
    public  void  setalpha (RxFragmentActivity appCompatActivity, StatusBarLayout w_status_layout, AppBarLayout appbar_layout);

    void getAppActivityConfigByActivityId(RxFragmentActivity mActiviity, String id, String actionid,
                                          int isworkupload);

  }

}
