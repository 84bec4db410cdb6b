/*
 * Pairs a presenter that uploads a new work with a view that is told whether the upload succeeded
 * or failed.
 */
package ystar.framgent.createfragment;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

/*
 * 创建作品
 * */
public class CreateActionContract1 {
    public interface Presenter extends BasePresenter<View> {
        void upCreateWork(RxFragmentActivity mActiviity, UpCreateActionmodel createActionmodel);
    }
    public interface View extends BaseView {
        /**
         * Called after the server accepts the work.
         */
        void upSuc();
        void upFraier();
    }
}
