/*
 * Loads and deletes student messages through the shared YstarApiService. Each request is bound to
 * the activity until its PAUSE event and unwrapped with TransformerBaseResponse, and its result is
 * passed back to the view. isFirst is always computed as page == 1, and a delete reports back the
 * row position it was given rather than a result from the server.
 */
package ystar.activitiy.msg;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.MyToastUtil;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View> implements MsgContract.Presenter {

    @Override
    public void getInfoList(Base2Activity mActiviity, int page, int msgtype) {
        // The two-argument getstudentMsglist overload is used, so no pageSize is sent. The int
        // page and type widen to long.
        YstarHttpUtis.getintence().getstudentMsglist(msgtype, page)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<List<MessageModel>>() {
                    @Override
                    public void onSuccess(List<MessageModel> data) {
                        // A null or empty list goes to getcompelte, which ends the refresh or
                        // load-more without changing the list.
                        if (data != null && data.size() > 0) {
                            mView.getSuc(data, page == 1 ? true : false);
                        } else {
                            mView.getcompelte(data, page == 1 ? true : false);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // Only isFirst is passed on, so the view rolls back its own page counter
                        // and the error detail is dropped.
                        mView.onFailer(page == 1 ? true : false);
                    }
                });
    }

    @Override
    public void deletedInfo(Base2Activity mActiviity, String id, int position) {
        // DialogObserver shows a waiting message while the delete runs and forwards the result to
        // the inner observer, which uses the captured position.
        YstarHttpUtis.getintence().deleteMsg(id).compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE)).compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new DialogObserver<JsonElement>(mActiviity, "删除中，请稍等", new ObserverImp<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        mView.deletedSuc(position);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // On failure only a centered toast with the error message is shown, and
                        // the row stays in the list.
                        MyToastUtil.showCenter(throwable.getMessage());
                    }
                }));


    }


}
