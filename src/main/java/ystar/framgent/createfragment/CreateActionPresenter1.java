/*
 * Sends a filled work model to the server and reports the outcome to the bound view. The request
 * is tied to the activity's lifecycle. Its response body then passes through the shared response
 * transformer before the observer picks success or failure. Each branch calls exactly one view
 * method.
 */
package ystar.framgent.createfragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import ystar.apiservice.YstarHttpUtis;

public class CreateActionPresenter1 extends BasePresenterImpl<CreateActionContract1.View> implements CreateActionContract1.Presenter {
    @Override
    public void upCreateWork(RxFragmentActivity mActiviity, UpCreateActionmodel createActionmodel) {
        // Logs the outgoing model as JSON before the request is made.
        KLog.a(GsonUtils.toJson(createActionmodel));
        // The request is unsubscribed when the activity is destroyed. A destroy mid-request then delivers
        // neither callback, so any dialog is left to the caller.
        YstarHttpUtis.getintence().addAppActivityUserWorks(createActionmodel).compose(mActiviity.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxTransformer.TransformerResponseBody()).subscribe(new ObserverImp<BaseResponseBody>() {
            @Override
            public void onSuccess(BaseResponseBody data) {
                mView.upSuc();
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                // Failure first shows the server or network message as a toast, so the view's
                // failure callback only has to tidy up.
                ToastUtils.showShort(throwable.getMessage());
                mView.upFraier();
            }
        });
    }
}
