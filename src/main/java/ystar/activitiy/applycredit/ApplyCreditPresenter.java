/*
 * Fetches one activity's detail, submits an application and fades the title bar as the header
 * collapses. Results do not pass through the view interface: both requests write into the shared
 * ApplyCreditViewmodel, and the activity's observers render them. Both requests are bound to the
 * activity's PAUSE event, so a response that arrives after pausing is not delivered. Applying
 * takes two steps: commit shows a chooser dialog and stores the pick, then commit1 sends it and
 * refetches on success.
 */
package ystar.activitiy.applycredit;

import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import ystar.activitiy.credit.AppDialog;
import ystar.activitiy.credit.ChooseType;
import ystar.activitiy.credit.DialogDataModel;
import ystar.apiservice.YstarHttpUtis;
import ystar.utils.MyToastUtil;

public class ApplyCreditPresenter extends BasePresenterImpl<ApplyCreditContract.View> implements ApplyCreditContract.Presenter {
    public void setalpha(RxFragmentActivity context, StatusBarLayout titleBar, AppBarLayout appBar) {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float totalScrollRange = appBarLayout.getHeight();
                float totalScrollRange1 = titleBar.getHeight();
                // alpha = |offset| / (app bar height − title bar height − status bar height),
                // clamped to 0..1. With heights 600, 150 and 50 the range is 400, so offset −200
                // gives 0.5 and offset −500 gives 1.25, which is clamped to 1.
                float alpha = Math.abs(i) / (totalScrollRange - totalScrollRange1 - StatusBarUtils.getHeight(context));
                if (alpha < 0) alpha = 0;
                else if (alpha > 1) alpha = 1;
                titleBar.setAlpha(alpha);
            }
        });
    }

    public void queryById(Base2Activity mActiviity, ApplyCreditViewmodel applyCreditViewmodel) {
        // Reads the id stored by the activity; because setValue is used below, these callbacks
        // must arrive on the main thread.
        YstarHttpUtis.getintence().queryById(applyCreditViewmodel.stringMutableLiveData.getValue())
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<ApplyCreditModel>() {
                    @Override
                    public void onSuccess(ApplyCreditModel data) {
                        KLog.a("成功" + data.toString());
                        applyCreditViewmodel.applyCreditModelMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        KLog.a("data:" + throwable.getMessage());
                        applyCreditViewmodel.responeThrowableMutableLiveData.setValue(throwable);
                    }
                });
    }

    public void commit(Base2Activity mActiviity, ApplyCreditViewmodel applyCreditViewmodel) {

        new AppDialog(mActiviity, ChooseType.THEATHER, null, 0, new AppDialog.ChooseLister() {
            @Override
            public void selected(DialogDataModel dialogDataModel, ChooseType type) {
                // The pick is stored before commit1 runs, because commit1 reads it back from the
                // view model.
                applyCreditViewmodel.theatherDatamodel.setValue(dialogDataModel);
                commit1(mActiviity, applyCreditViewmodel);
            }
        }).toggleDialog();
    }

    public void commit1(Base2Activity mActiviity, ApplyCreditViewmodel applyCreditViewmodel) {
        // Needs both a loaded detail and a stored pick: the request carries the detail's id and
        // the picked option's value.
        YstarHttpUtis.getintence().applyactivity(new ApplyPO(applyCreditViewmodel.applyCreditModelMutableLiveData.getValue().getId(), applyCreditViewmodel.theatherDatamodel.getValue().getValue())).compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new DialogObserver<JsonElement>(mActiviity, "提交中，稍等", new ObserverImp<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        // Refetches so the data observer redraws the page, including the button
                        // state.
                        queryById(mActiviity, applyCreditViewmodel);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // A failure only shows a toast; the page stays unchanged.
                        MyToastUtil.showCenter(throwable.getMessage());
                    }
                }));
    }

}
