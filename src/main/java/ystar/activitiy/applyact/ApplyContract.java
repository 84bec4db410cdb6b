/*
 * Defines the apply-activity screen's contract: the view receives either a loaded ApplyNewModel or
 * an error message, and the presenter wires the title-bar fade, loads detail and submits an
 * application.
 */
package ystar.activitiy.applyact;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.json.JSONException;

public class ApplyContract {
  public  interface View extends BaseView{
    /**
     * Called with the loaded activity detail; getFrailer receives the failure message instead.
     */
    void getDetailSuc(ApplyNewModel applyNewModel);
    void getFrailer(String err);

  }
  public interface Presenter extends BasePresenter<ApplyContract.View>{

     void setalpha(RxFragmentActivity mActiviity, StatusBarLayout titleBar, AppBarLayout appBarLayout);

     void getdetail(RxFragmentActivity mActiviity, String id) throws JSONException;
     void apply(RxFragmentActivity mActiviity, ApplyIdPo id) ;
  }
}
