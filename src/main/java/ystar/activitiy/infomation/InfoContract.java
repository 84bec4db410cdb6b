/*
 * Pairs the message-list screen with its presenter. Each presenter method takes the activity for
 * lifecycle binding and answers through the View callbacks for loading, deleting, the socket
 * address and failures.
 */
package ystar.activitiy.infomation;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

import ystar.activitiy.chat.WebSockModel;

public class InfoContract {
    public interface View extends BaseView {
        void getSuc(InfoMationModel data);
        void onFailer(String msg);
        /**
         * Receives the same position that was passed to Presenter.deleted, so the view removes the
         * row that was tapped.
         */
        void deletedSuc(int position);
        void getWebScoketSuc(WebSockModel webSockModel);
    }

    public interface Presenter extends BasePresenter<View> {
        void getInfoList(Base2Activity mActiviity);
        void deleted(Base2Activity activity, int chattingListId, int position);
        void initSocket(Base2Activity mActiviity);

        void clear(Base2Activity activity);
    }
}
