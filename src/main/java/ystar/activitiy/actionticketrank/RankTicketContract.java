/*
 * Empty View and Presenter interfaces that tie the ranking screen to its presenter through the
 * base types.
 */
package ystar.activitiy.actionticketrank;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

public class RankTicketContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
