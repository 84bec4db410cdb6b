/*
 * Fetches pages of followed entries and toggles a follow from the list, reporting the results to
 * the view. Each request is bound to the activity's PAUSE event, so a reply that arrives after the
 * screen pauses is not delivered. A page request reports exactly one of getSuc, getcompelte or
 * onFailer, with isFirst set when page is 1. An unfollow removes the row only after the server
 * succeeds, then reports the remaining row count.
 */
package ystar.activitiy.attention;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import ystar.activitiy.model.AttentionModel;
import ystar.apiservice.YstarHttpUtis;

public class AttentionPresenter extends BasePresenterImpl<AttentionContract.View> implements AttentionContract.Presenter {

    @Override
    public void getattentionList(final Base2Activity mActiviity, final int page) {
        // Requests the given page with a page size of 10.
        YstarHttpUtis.getintence().getMyAttentionAppTeacherSpecialNumList(page, 10)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<AttentionModel>() {
                    @Override
                    public void onSuccess(AttentionModel data) {
                        // A null body and an empty list both go to getcompelte, so the view
                        // finishes loading without adding any rows.
                        if (data != null && data.getAppTeacherSpecialNumVoList().size() > 0) {
                            mView.getSuc(data, page == 1 ? true : false);
                        } else {
                            mView.getcompelte(data, page == 1 ? true : false);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        mView.onFailer(page == 1 ? true : false);
                    }
                });

    }

    @Override
    public void attention( Base2Activity mActiviity, BaseQuickAdapter adapter, android.view.View view, int position) {
        AttentionModel.AppTeacherSpecialNumVoListBean item = (AttentionModel.AppTeacherSpecialNumVoListBean) adapter.getItem(position);
        // isAttention 0 means not followed, so a follow is sent; any other value sends an
        // unfollow.
        if (item.getIsAttention() == 0) {
            addattention(mActiviity, item.getId());
        } else {
            deltettion(mActiviity, item.getId(), adapter, position);
        }

    }


    /**
     * Sends the follow request for the given id with a second argument of 1; both callbacks are
     * empty, so the view is not told the outcome.
     */
    public void addattention(Base2Activity mActiviity, long uid) {
        YstarHttpUtis.getintence().addMyAttentionAppTeacherSpecial(uid, 1)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerResponseBody())
                .subscribe(new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {

                    }
                });
    }

    public void deltettion(Base2Activity mActiviity, long uid, BaseQuickAdapter adapter, int position) {
        final Object item = adapter.getItem(position);
        YstarHttpUtis.getintence().deleteMyAttentionAppTeacherSpecial(uid)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerResponseBody())
                .subscribe(new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                        if (!TextUtils.isEmpty(data.getMsg()))
                            ToastUtils.showShort(data.getMsg());
                        // The row is removed only after the server confirms, at the current
                        // position of the item captured at click time.
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0)
                            adapter.remove(index);
                        adapter.notifyDataSetChanged();
                        // Example: with 10 rows loaded out of a total of 25, deleting one shows 9.
                        mView.deleted(adapter.getData().size());
                        // When the last loaded row is gone, getcompelte(null, true) makes the view
                        // show 0 and finish as an empty first page.
                        if (adapter.getData() == null || adapter.getData().size() <= 0)
                            mView.getcompelte(null, true);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // On failure only a toast is shown, and the row stays in the list.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
