/*
 * Implements that presenter in two parts. One part ties the app bar's scroll offset to the alpha
 * of the status-bar layout. The other loads activity configuration through the shared HTTP
 * singleton and passes results to mView. With isworkupload 0 only the configuration is fetched,
 * and it is delivered as an ActionCofingModel. With 1 the configuration and the user works are
 * fetched together and delivered as one ChangeModel. Both requests are bound to the activity's
 * PAUSE event, so a pause before completion stops delivery. addfoctory separately places a
 * fragment, chosen by activity type, into the m_frament container.
 */
package ystar.activitiy.createaction;

import com.blankj.utilcode.util.GsonUtils;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponse;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ystar.acitionsutls.FragmentFratory;
import ystar.activitiy.actionact.ActionModel;
import ystar.apiservice.YstarHttpUtis;
import ystar.utils.ActivityUtils;

public class CreateActionPresenter extends BasePresenterImpl<CreateActionContract.View>
        implements CreateActionContract.Presenter {



  @Override
  public void setalpha(RxFragmentActivity appCompatActivity, StatusBarLayout w_status_layout,
                       AppBarLayout appbar_layout) {
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener =
            new AppBarLayout.OnOffsetChangedListener() {
              @Override
              public void onOffsetChanged(AppBarLayout AppBarLayout, int offset) {
                float totalScrollRangeY = AppBarLayout.getHeight();
                int statusBarHeight = w_status_layout.getHeight();
                float absoffset = Math.abs(offset);
                // The scroll fraction is the absolute offset divided by the bar height minus the
                // layout's height and the system status-bar height. For example, bar 600, layout
                // 100 and status bar 60 give a denominator of 440, so an offset of -220 yields
                // 0.5.
                float ratio = absoffset / (totalScrollRangeY - statusBarHeight - StatusBarUtils.getHeight(appCompatActivity));

                // Clamped to 0..1 so the alpha stays in range when the offset exceeds the
                // denominator.
                if (ratio < 0.0F) {
                  ratio = 0.0F;
                } else if (ratio > 1.0F) {
                  ratio = 1.0F;
                }

                w_status_layout.setAlpha(ratio);
              }
            };
    appbar_layout.addOnOffsetChangedListener(onOffsetChangedListener);

  }

  @Override
  public void getAppActivityConfigByActivityId(RxFragmentActivity mActiviity, String id, String actionid,
                                               int isworkupload) {

    // Any value other than 0 or 1 starts no request and reports nothing to the view.
    if (isworkupload == 0) {

      getAppActivityConfigByActivityId1(mActiviity, id);
    } else if (isworkupload == 1) {
      // zip waits for both responses and emits a single ChangeModel only when both succeed; an
      // error from either request goes to the error consumer instead.
      Observable.zip(YstarHttpUtis.getintence().getAppActivityConfigByActivityId(id),
                      YstarHttpUtis.getintence().getAppActivityUserWorks(actionid),
                      new BiFunction<BaseResponse<ActionCofingModel>, BaseResponse<WorkInfoModel>, ChangeModel>() {
                        @Override
                        public ChangeModel apply(BaseResponse<ActionCofingModel> actionCofingModelBaseResponse, BaseResponse<WorkInfoModel>
                                jsonElementBaseResponse) throws Exception {
                          ActionCofingModel actoncofing = actionCofingModelBaseResponse.getResult();
                          WorkInfoModel workinfoblist = jsonElementBaseResponse.getResult();
                          return new ChangeModel(actoncofing, workinfoblist);
                        }
                      })
              .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<ChangeModel>() {
                @Override
                public void accept(ChangeModel changeModel) throws Exception {
                  mView.getSuc(changeModel);
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  mView.getFrail(throwable.getMessage());
                }
              });

    }

  }

  /**
   * This is the single-request path: RxTransformer adapts the BaseResponse stream so that
   * ObserverImp receives the ActionCofingModel itself or a ResponeThrowable.
   */
  private void getAppActivityConfigByActivityId1(RxFragmentActivity mActiviity, String id) {
    YstarHttpUtis.getintence().getAppActivityConfigByActivityId(id)
            .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
            .compose(RxTransformer.TransformerBaseResponse())
            .subscribe(new ObserverImp<ActionCofingModel>() {
              @Override
              public void onSuccess(ActionCofingModel data) {
                // Logs the result as JSON before handing it to the view.
                KLog.a(GsonUtils.toJson(data));
                mView.getSuc(data);
              }

              @Override
              public void onFailure(ResponeThrowable throwable) {
                mView.getFrail(throwable.getMessage());
              }
            });
  }

  //添加布局
  public void addfoctory(RxFragmentActivity appCompatActivity, ActionModel.AppActivityVoBean Vobn) {
    // The fragment key is the activity type plus 10000, so type 3 asks the factory for key 10003;
    // the fragment is then placed in the m_frament container.
    ActivityUtils.addFragmentToActivity(appCompatActivity.getSupportFragmentManager(),
            new FragmentFratory().getFrament(Vobn.getActivityType() + 10000), com.cr.nxjyz_android.R.id.m_frament);
  }
}
