/*
 * Makes the HTTP calls behind the message screen through YstarHttpUtis. Each call is bound to the
 * activity until its PAUSE event and unwrapped by RxTransformer.TransformerBaseResponse before
 * reaching the observer. List and socket-address results go to getSuc and getWebScoketSuc, with
 * failures sent to onFailer. Delete and mark-all-read show a progress dialog through
 * DialogObserver and toast their failures, and mark-all-read reloads the list when it succeeds.
 */
package ystar.activitiy.infomation;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle3.android.ActivityEvent;

import ystar.activitiy.chat.WebSockModel;
import ystar.apiservice.YstarHttpUtis;
import ystar.utils.MyToastUtil;

public class InfoPresenter extends BasePresenterImpl<InfoContract.View> implements InfoContract.Presenter {



    @Override
    public void getInfoList(Base2Activity mActiviity) {
        YstarHttpUtis.getintence().getchattinglist()
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<InfoMationModel>() {
                    @Override
                    public void onSuccess(InfoMationModel data) {
                        mView.getSuc(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        mView.onFailer(throwable.getMessage());
                    }
                });
    }

    @Override
    public void deleted(Base2Activity activity, int chattingListId, int position) {
        YstarHttpUtis.getintence().deletechattingList(chattingListId)
                .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new DialogObserver(activity, "删除中，请稍等", new ObserverImp<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        // position comes from the enclosing method's parameter and is passed back
                        // unchanged for the view to remove.
                        mView.deletedSuc(position);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        MyToastUtil.showCenter(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void initSocket(Base2Activity mActiviity) {
        YstarHttpUtis.getintence().getSocketUrl()
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<WebSockModel>() {
                    @Override
                    public void onSuccess(WebSockModel data) {
                        mView.getWebScoketSuc(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // Uses the same onFailer as the list fetch, so the view cannot tell a
                        // socket-address failure from a list failure.
                        mView.onFailer(throwable.getMessage());
                    }

                });
    }

    @Override
    public void clear(Base2Activity mActiviity) {

        YstarHttpUtis.getintence().MsgBatchRead()
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new DialogObserver(mActiviity, "全部标记已读，稍等", new ObserverImp<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        // Fetches the list again with the same activity, so unread badges and the
                        // title total reflect the batch read.
                        getInfoList(mActiviity);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // On failure only a toast is shown and the current list stays as it was.
                        MyToastUtil.showCenter(throwable.getMessage());
                    }
                }));
    }



}
