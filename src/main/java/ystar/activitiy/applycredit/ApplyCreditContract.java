/*
 * Pairs an empty view interface with a presenter interface for this screen; both only extend the
 * shared base types.
 */
package ystar.activitiy.applycredit;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

public class ApplyCreditContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<ApplyCreditContract.View> {
    }
}
