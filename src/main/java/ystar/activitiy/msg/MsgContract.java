/*
 * Pairs the message list screen with its presenter. The View receives page results, an empty-page
 * signal, failures and delete results, and the Presenter loads pages and deletes by id.
 */
package ystar.activitiy.msg;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

import java.util.List;

public class MsgContract {
    public interface View extends BaseView {
        /**
         * isFirst is true only for page 1, and it tells the view whether to replace or append
         * data.
         */
        void getSuc(List<MessageModel> data, boolean isFirst);

        void getcompelte(List<MessageModel> data, boolean isFirst);

        void onFailer(boolean isFirst);


        void deletedSuc(int position);
    }

    public interface Presenter extends BasePresenter<View> {
        void getInfoList(Base2Activity mActiviity, int pageno, int msgType);

        void deletedInfo(Base2Activity mActiviity, String id, int position);
    }
}
