/*
 * Declares the empty view and presenter interfaces that link the application screen to its
 * presenter.
 */
package ystar.activitiy.credit;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

public class ApplyCreditContract {
    public   interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
