/*
 * Fetches option lists for AppDialog. Each method sends one request through the shared HTTP
 * singleton and binds it to the activity's PAUSE event. A successful list goes to the contract's
 * getSuc together with the ChooseType fixed at construction. The failure callbacks are empty, so
 * the dialog keeps its previous list and its empty view's retry can repeat the call. The loaders
 * differ only in endpoint: categories, projects for a category id, and two teacher lists.
 */
package ystar.activitiy.credit;

import com.cr.nxjyz_android.base.Base2Activity;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import ystar.apiservice.YstarHttpUtis;

public class AppDialogPresenter implements AppDialogService {
  /**
   * Passed back with every result so the receiver knows which list arrived.
   */
  ChooseType type;
  ApplyDialogContract dialogContract;

  public AppDialogPresenter(ChooseType type, ApplyDialogContract contract) {
    this.type = type;
    dialogContract = contract;

  }

  @Override
  public void getPro(Base2Activity mActiviity) {
    YstarHttpUtis.getintence().querySetRuleNoDisabledList()
            .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
            .compose(RxTransformer.TransformerBaseResponse())
            .subscribe(new ObserverImp<List<DialogDataModel>>() {
              @Override
              public void onSuccess(List<DialogDataModel> data) {
                dialogContract.getSuc(data, type);
              }

              @Override
              public void onFailure(ResponeThrowable throwable) {
              }
            });
  }

  @Override
  public void getitem(Base2Activity mActiviity, String id) {
    // id is the selected category's value, which AppDialog reads from the view model.
    YstarHttpUtis.getintence().queryProjectNameList(id)
            .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
            .compose(RxTransformer.TransformerBaseResponse())
            .subscribe(new ObserverImp<List<DialogDataModel>>() {
              @Override
              public void onSuccess(List<DialogDataModel> data) {
                dialogContract.getSuc(data, type);
              }

              @Override
              public void onFailure(ResponeThrowable throwable) {
              }
            });
  }

  /**
   * Not declared in AppDialogService; AppDialog calls it directly when its UrlType is 0.
   */
  public void getTheather2(Base2Activity mActiviity) {
    YstarHttpUtis.getintence().queryCounselor2()
            .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
            .compose(RxTransformer.TransformerBaseResponse())
            .subscribe(new ObserverImp<List<DialogDataModel>>() {
              @Override
              public void onSuccess(List<DialogDataModel> data) {
                dialogContract.getSuc(data, type);
              }

              @Override
              public void onFailure(ResponeThrowable throwable) {
              }
            });

  }


  @Override
  public void getTheather(Base2Activity mActiviity) {
    YstarHttpUtis.getintence().queryCounselor()
            .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
            .compose(RxTransformer.TransformerBaseResponse())
            .subscribe(new ObserverImp<List<DialogDataModel>>() {
              @Override
              public void onSuccess(List<DialogDataModel> data) {
                dialogContract.getSuc(data, type);
              }

              @Override
              public void onFailure(ResponeThrowable throwable) {
              }
            });
  }


  @Override
  public void search() {

  }
}
