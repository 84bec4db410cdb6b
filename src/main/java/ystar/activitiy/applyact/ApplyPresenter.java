/*
 * Carries out the apply contract. It fades the title bar as the app bar collapses, and it loads
 * activity detail and submits applications over the network, reporting results to mView. Both
 * requests stay bound to the activity only until PAUSE, so a pause disposes them before any
 * callback. After an application succeeds or fails, detail is fetched again, so the view receives
 * a fresh getDetailSuc or getFrailer.
 */
package ystar.activitiy.applyact;

import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.DialogUtlis;
import ystar.utils.MyToastUtil;

public class ApplyPresenter extends BasePresenterImpl<ApplyContract.View>
  implements ApplyContract.Presenter {

  @Override
  public void setalpha(RxFragmentActivity appCompatActivity, StatusBarLayout statusBarLayout, AppBarLayout appBarLayout) {
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Alpha is the scrolled distance over the app bar height minus the title bar and status
        // bar heights. With heights 600, 100 and 50 the range is 450: offset -225 gives 0.5, and
        // -450 or beyond clamps to 1.
        float totalScrollRange = (float)appBarLayout.getHeight();
        float availableScrollRange = totalScrollRange - (float)statusBarLayout.getHeight() - (float)
          StatusBarUtils.getHeight(appCompatActivity);
        // The offset is 0 when fully expanded and grows negative as the bar collapses, so abs
        // turns it into a distance.
        float currentScrollRange = Math.abs((float)i);
        float alpha = currentScrollRange/availableScrollRange;
        // Clamping keeps alpha within 0 to 1 even when the range works out negative or the offset
        // exceeds it.
        if (alpha < 0) {
          alpha = 0;
        }else if (alpha > 1){
          alpha = 1;
        }
        statusBarLayout.setAlpha(alpha);
      }
    });

  }

  @Override
  public void getdetail(RxFragmentActivity mActiviity, String id) {
    // ApplyId parses id here, so non-numeric text throws before any request is made.
    YstarHttpUtis.getintence().appActivityApplyNew(new ApplyId(id))
      .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
      .compose(RxTransformer.TransformerBaseResponse())
      .subscribe(new ObserverImp<ApplyNewModel>() {
        @Override
        public void onSuccess(ApplyNewModel data) {
          mView.getDetailSuc(data);
        }

        @Override
        public void onFailure(ResponeThrowable throwable) {
          // The same message that is logged is handed to the view for display.
          KLog.a("data:"+throwable.getMessage());
          mView.getFrailer(throwable.getMessage());
        }
      });
  }

  @Override
  public void apply(RxFragmentActivity mActiviity, ApplyIdPo id) {
    // The response is handled as a String, with a DialogObserver wrapping the inner observer and
    // given the activity and a message.
    YstarHttpUtis.getintence().appActivityApplyNew(id)
      .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
      .compose(RxTransformer.TransformerBaseResponse2())
      .subscribe(new DialogObserver<String>(mActiviity, "报名中，请稍等", new ObserverImp<String>() {
        @Override
        public void onSuccess(String data) {

          DialogUtlis.getInstance().showHintDialog(mActiviity,1);
          // Reloads detail so the screen shows the post-apply state; the long activity id is
          // turned back into text because getdetail takes a String.
          getdetail(mActiviity,String.valueOf(id.getActivityId()));
        }
        @Override
        public void onFailure(ResponeThrowable throwable) {
          MyToastUtil.showCenter("报名失败："+throwable.getMessage());
          // Failure also triggers a reload, after a centered toast with the error message
          // appended.
          getdetail(mActiviity,String.valueOf(id.getActivityId()));
        }
      }));
  }
}
