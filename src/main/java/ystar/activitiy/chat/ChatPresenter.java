/*
 * Requests the chat socket URL for ChatContract views and passes the result to the view's
 * getWebScoketSuc. The request is bound to the activity lifecycle and is disposed when the
 * activity pauses; only the success path reaches the view.
 */
package ystar.activitiy.chat;

import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import ystar.apiservice.YstarHttpUtis;

public class ChatPresenter extends BasePresenterImpl<ChatContract.View> implements ChatContract.Presenter{
    @Override
    public void getsocket(Base2Activity mActiviity){
        // A pause before the response arrives disposes the stream, so getWebScoketSuc is not
        // called for that request.
        YstarHttpUtis.getintence().getSocketUrl().compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<WebSockModel>() {
                    @Override
                    public void onSuccess(WebSockModel data) {
                        mView.getWebScoketSuc(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {

                    }
                });
    }
}
