/*
 * Presenter for the ranking screen, adding nothing to BasePresenterImpl.
 */
package ystar.activitiy.actionticketrank;

import com.cr.nxjyz_android.base.BasePresenterImpl;

public class RankTicketPresenter extends BasePresenterImpl<RankTicketContract.View>
        implements RankTicketContract.Presenter {
}
