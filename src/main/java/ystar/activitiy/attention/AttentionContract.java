/*
 * Pairs the presenter and view interfaces for the followed list. The presenter loads pages and
 * toggles follows, and the view receives results flagged by whether they came from page 1.
 */
package ystar.activitiy.attention;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

import ystar.activitiy.model.AttentionModel;

public class AttentionContract {
    public interface Presenter extends BasePresenter<View> {
        void getattentionList(final Base2Activity mActiviity, final int page);

        void attention( Base2Activity mActiviity, BaseQuickAdapter adapter, android.view.View view, int position);
    }

    public interface View extends BaseView {
        void getSuc(AttentionModel data, boolean isFirst);

        /**
         * Called when a response has no rows; data may be null.
         */
        void getcompelte(AttentionModel data, boolean isFirst);

        void onFailer(boolean isFirst);

        void deleted(int count);
    }
}
