/*
 * Declares the chat screen's contract. The presenter fetches socket settings for an activity, and
 * the view receives them through getWebScoketSuc, alongside success and failure callbacks.
 */
package ystar.activitiy.chat;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

import ystar.activitiy.actionact.ActionModel;

public class ChatContract {
    public interface View  extends BaseView {

        void getWebScoketSuc(WebSockModel models);

        void getSuc(ActionModel actionModel, boolean isfitst);

        void onFailer(String msg, boolean isFirst);


    }

    public interface Presenter extends BasePresenter<ChatContract.View> {


        void getsocket(Base2Activity mActiviity);
    }

}
