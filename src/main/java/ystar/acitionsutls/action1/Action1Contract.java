/*
 * Declares the MVP pair for Action1: a view that adds nothing to BaseView, and a presenter
 * offering share and ticketself.
 */
package ystar.acitionsutls.action1;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

public class Action1Contract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
        void share();

        void ticketself();

    }
}
