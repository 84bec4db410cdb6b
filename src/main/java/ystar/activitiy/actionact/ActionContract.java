/*
 * Declares the two sides of the activity-detail screen. The View receives a loaded ActionModel or
 * an error message, each with a flag for whether it came from a first load. The Presenter loads
 * detail or list pages, casts votes and fades the title bar. ActionActivity and ActionPresenter
 * implement the two interfaces.
 */
package ystar.activitiy.actionact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.HashMap;

import ystar.acitionsutls.ActionViewModel;

public class ActionContract {
    public interface View  extends BaseView {
        /**
         * 活动详情成功   用于第一次
         * @param actionModel
         */
        void  getSuc(ActionModel actionModel,boolean isfitst);
        /**
         * Receives the error message; the flag has the same meaning as in getSuc.
         */
        void  onFailer(String msg,boolean isfirst);

    }


    public interface Presenter  extends BasePresenter<View> {
        /**
         * 获取详情
         * @param hashMap
         */
        void getModel(RxFragmentActivity activity,HashMap<String, Object> hashMap,int isFirst);
        /**
         * In ActionPresenter the first-load flag is whether "pageNum" equals 1.
         */
        void  getList(RxFragmentActivity mActiviity, HashMap<String, Object> hashMap);

        /***
         * 投票
         * @param id
         */
        void doTicket(RxFragmentActivity mActiviity,ActionViewModel model,int type, long id);

        void doTicketforList(RxFragmentActivity mActiviity,ActionViewModel model, BaseQuickAdapter adapter, int position, android.view.View view);
        /***
         * 设置标题栏
         * @param statusBarLayout
         */
        void setalpha(RxFragmentActivity appCompatActivity, StatusBarLayout statusBarLayout, AppBarLayout appBarLayout);
    }

}
