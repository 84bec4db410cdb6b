/*
 * Loads an activity's detail from the network, builds and updates its screen, and sends votes.
 * getModel fetches the detail and, on the first load, adds a content fragment and a bottom
 * fragment chosen by activity type. The view then publishes the result into ActionViewModel's
 * LiveData, which the vote methods later read and change in place before notifying. For type-1
 * activities a static three-second timer compares the clock with the start and end timestamps and
 * hides the bottom bar outside the running period. The timer handle and its last state are static,
 * shared by all instances, and released in detachView.
 */
package ystar.activitiy.actionact;

import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import ystar.acitionsutls.ActionViewModel;
import ystar.acitionsutls.FragmentFratory;
import ystar.acitionsutls.action1.Action1Adapter;
import ystar.acitionsutls.action2.Action2Adapter;
import ystar.apiservice.YstarHttpUtis;
import ystar.utils.ActivityUtils;
import ystar.utils.DialogUtlis;
import ystar.utils.MyToastUtil;

/***
 * 管理model和view发送到调用
 */
public class ActionPresenter extends BasePresenterImpl<ActionContract.View> implements ActionContract.Presenter {
   /**
    * The running bottom-bar timer; static so startTimes can replace it and detachView can dispose
    * it.
    */
   static Disposable disposable;
    @Override
    public void setalpha(RxFragmentActivity appCompatActivity, StatusBarLayout statusBarLayout, AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Alpha is the collapse offset divided by the travel left after the title bar and
                // the system status bar. With an app bar of 600 px, a title bar of 150 px and a
                // status bar of 50 px the span is 400, so offset −200 gives 0.5 and −500 gives
                // 1.25, clamped to 1.
                float toatal = (float) appBarLayout.getHeight();
                float statuslayout = (float) statusBarLayout.getHeight();
                float aler = (float) Math.abs(i) / (toatal - statuslayout - StatusBarUtils.getHeight(appCompatActivity));
                if (aler < 0) {
                    aler = 0;
                } else if (aler > 1) {
                    aler = 1;
                }
                statusBarLayout.setAlpha(aler);
            }
        });
    }

    @Override
    public void getModel(RxFragmentActivity mActiviity, HashMap<String, Object> hashMap,int isf) {
        // Each request ends when the activity pauses, so a reply arriving after onPause is never
        // delivered.
        YstarHttpUtis.getintence().getAppActivityById(hashMap)//
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))//
                .compose(RxTransformer.TransformerBaseResponse())//
                .subscribe(new ObserverImp<ActionModel>() {
                    @Override
                    public void onSuccess(ActionModel data) {
                        // isf is the value passed at call time; only 0 adds the fragments, which
                        // keeps reloads from stacking duplicates in the containers.
                        if(isf==0){
                            addfoctory(mActiviity,data);
                        }
                        // Always reports a first load, whatever isf was.
                        mView.getSuc(data,true);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        mView.onFailer(throwable.getMessage(),true);

                    }
                });
    }

    @Override
    public void getList(RxFragmentActivity mActiviity, HashMap<String, Object> hashMap) {
        // Same endpoint as getModel, but it never adds fragments. hashMap must hold an Integer
        // under "pageNum", and the first-load flag is true only for page 1.
        YstarHttpUtis.getintence().getAppActivityById(hashMap)//
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))//
                .compose(RxTransformer.TransformerBaseResponse())//
                .subscribe(new ObserverImp<ActionModel>() {
                    @Override
                    public void onSuccess(ActionModel data) {
                        mView.getSuc(data, ((Integer) hashMap.get("pageNum")).intValue() == 1);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        mView.onFailer(throwable.getMessage(), ((Integer) hashMap.get("pageNum")).intValue() == 1);

                    }
                });
    }

    /**
     * Last bottom-bar state shown (0 not started, 1 running, 2 ended). It starts at −1 so the
     * first tick always applies a state. It is static and is reset to −1 each time the timer is
     * restarted.
     */
    static int type=-1;
    /**
     * Disposes and clears the shared timer; does nothing when none is running.
     */
    private static void realseDiapoalbe() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the timer so it no longer touches the bottom view once the view is detached.
        realseDiapoalbe();
    }

    @Override
    public void doTicket(RxFragmentActivity mActiviity, ActionViewModel model, int type,long id) {
        // While the request runs, DialogObserver shows the "voting" message; a success updates the
        // user's own work through setMyWork.
        YstarHttpUtis.getintence().addAppVote(id,type)//
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))//
                .compose(RxTransformer.TransformerResponseBody())//
                .subscribe(new DialogObserver(mActiviity,"投票中，稍等",  new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                        MyToastUtil.showCenter("投票成功");
                        setMyWork(model);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    /**
     *  普通
     * @param model
     * @param adapter
     * @param posstion
     * @param view
     */
    @Override
    public void doTicketforList(RxFragmentActivity mActiviity,ActionViewModel model, BaseQuickAdapter adapter, int posstion, View view) {
        // The vote target id comes from the tapped row; any other adapter type shows a type-error
        // toast and sends nothing.
        long id;
        if (adapter instanceof Action1Adapter) {
            id = ((Action1Adapter) adapter).getItem(posstion).getId();
        } else if (adapter instanceof Action2Adapter) {
            id = ((Action2Adapter) adapter).getItem(posstion).getId();
        } else {
            MyToastUtil.showCenter("类型错误");
            return;
        }

        // Needs the detail already published to the LiveData, which the view does in getSuc.
        int type = model.modelMutableLiveData.getValue().getAppActivityVo().getActivityType();

        // Disabled so repeated taps cannot send duplicate votes; it is re-enabled on success, on
        // failure and on completion.
        view.setEnabled(false);
        YstarHttpUtis.getintence().addAppVote(id,type)//
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))//
                .compose(RxTransformer.TransformerResponseBody())//
                .subscribe(new DialogObserver( mActiviity,"投票中，稍等",new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                         view.setEnabled(true);
                         // showSuc must run before setListDosuc, because it shows the remaining
                         // counts as the current value minus one; after the decrement it would
                         // subtract twice.
                         showSuc(mActiviity,model,adapter,posstion,data.getMsg());
                     setListDosuc(model,adapter,posstion);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                         view.setEnabled(true);
                        DialogUtlis.getInstance().showHintTicket(mActiviity,throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.setEnabled(true);
                    }
                }));

    }

    /**
     * type为1时按投票更新，为2时按评论更新
     * @param posstion
     * @param type
     */
    public void setListDosuc(ActionViewModel model,BaseQuickAdapter adapter,int posstion,int type) {
            // Any type other than 1 or 2 changes nothing.
            if(type==1){
                setListDosuc(model,adapter,posstion);
            }else if(type==2){
                setListCommont(model,adapter,posstion);
            }
    }
    /**
     * 改变列表进行的  投票成功
     * @param posstion
     */
        public void setListDosuc(ActionViewModel model, BaseQuickAdapter adapter,int posstion) {
        // Applies one successful vote locally instead of reloading. The row's remaining votes drop
        // by one when known, and its vote count rises by one; for Action2Adapter it is the option
        // count, and the adapter total rises too. For example, a row with 3 remaining and 10 votes
        // becomes 2 and 11.
        if (adapter instanceof Action1Adapter) {
           ActionModel.AppActivityWorksVoListBean item = ((Action1Adapter) adapter).getItem(posstion);
            if(item.getUserSurplusVoteNum()!=null){
                item.setUserSurplusVoteNum(item.getUserSurplusVoteNum()-1);
            }

            item.setShowPollingNumber(item.getShowPollingNumber()+1);
        } else if (adapter instanceof Action2Adapter) {
            Action2Adapter adapter1 = ((Action2Adapter) (adapter));
            ActionModel.AppVoteOptionListBean item = adapter1.getItem(posstion);
            if(item.getUserSurplusVoteNum()!=null){
                item.setUserSurplusVoteNum(item.getUserSurplusVoteNum()-1);
            }
            adapter1.setTotal(adapter1.getTotal()+1);
            item.setShowOptionNumber(item.getShowOptionNumber()+1);
        }
        // The activity counters are changed in place on the LiveData's object; setValue, which
        // notifies observers, runs only when the overall remaining vote count is non-null.
        ActionModel value = model.modelMutableLiveData.getValue();
        value.getAppActivityVo().setShowPollingNumber(value.getAppActivityVo().getShowPollingNumber()+1);
        if(value.getAppActivityVo().getAllUserSurplusVote()!=null){
            value.getAppActivityVo().setAllUserSurplusVote(value.getAppActivityVo().getAllUserSurplusVote()-1);
            model.modelMutableLiveData.setValue(value);
        }
        // Redraws every row, since the changed item may be anywhere in the list.
        adapter.notifyDataSetChanged();


    }

    /***
     * 改变列表评论数据
     * @param adapter
     * @param posstion
     */
    public  void setListCommont(ActionViewModel model, BaseQuickAdapter adapter, int posstion) {

        if (adapter instanceof Action1Adapter) {
            ActionModel.AppActivityWorksVoListBean item = ((Action1Adapter) adapter).getItem(posstion);
            if(item.getUserSurplusVoteNum()!=null){
                item.setUserSurplusVoteNum(item.getUserSurplusVoteNum()-1);
            }

            item.setShowPollingNumber(item.getShowPollingNumber()+1);
        } else if (adapter instanceof Action2Adapter) {
            ActionModel.AppVoteOptionListBean item = ((Action2Adapter) adapter).getItem(posstion);

            // A row whose isCommentWorks is 0 returns here, so neither its comment count nor the
            // list display changes.
            if(item.getIsCommentWorks()==0){
                return;
            }
            item.setCommentSum(item.getCommentSum()+1);
        }

        adapter.notifyDataSetChanged();


    }


    /**
     * Builds the post-vote dialog from values predicted one vote ahead. With 3 remaining for the
     * row and 5 overall, the dialog shows 2 and 4; a null count stays null. The row's time-unit
     * text and the activity's are passed along with them.
     */
    public  void showSuc(RxFragmentActivity mActiviity,ActionViewModel model, BaseQuickAdapter adapter, int posstion, String msg){
        String Name = null;
        Integer own=null;
        Integer all = null;
        if (adapter instanceof Action1Adapter) {
              ActionModel.AppActivityWorksVoListBean item = ((Action1Adapter) adapter).getItem(posstion);
              Name = item.getTimeNumTimeUnits();
              own=item.getUserSurplusVoteNum()!=null?item.getUserSurplusVoteNum()-1:null;
        } else  if (adapter instanceof Action2Adapter) {
            ActionModel.AppVoteOptionListBean item = ((Action2Adapter) adapter).getItem(posstion);
            Name = item.getTimeNumTimeUnits();
            own = item.getUserSurplusVoteNum() != null ? item.getUserSurplusVoteNum() - 1 : null;

        }
        ActionModel value = model.modelMutableLiveData.getValue();
        all= value.getAppActivityVo().getAllUserSurplusVote() != null ? value.getAppActivityVo().getAllUserSurplusVote() - 1 : null;
        DialogUtlis.getInstance().showHintTicket(mActiviity,all,
                own,model.modelMutableLiveData.getValue().getAppActivityVo().getTimeNumTimeUnits(),Name);

    }

    /**
     * Applies a successful vote on the user's own work: its vote count and the activity total each
     * gain one, and its remaining votes and the overall remaining votes each lose one when
     * non-null. setValue then always runs so observers redraw. The detail must contain the user's
     * own work.
     */
    public  void setMyWork(ActionViewModel model){
      ActionModel value = model.modelMutableLiveData.getValue();
      ActionModel.AppActivityVoBean.MyAppActivityWorksVo  myActionWork=value.getAppActivityVo().getMyAppActivityWorksVo();
      myActionWork.setShowPollingNumber(myActionWork.getShowPollingNumber()+1);
      if(value.getAppActivityVo().getAllUserSurplusVote()!=null){
          value.getAppActivityVo().setAllUserSurplusVote(value.getAppActivityVo().getAllUserSurplusVote()-1);
      }
      if(myActionWork.getUserSurplusVoteNum()!=null){
            myActionWork.setUserSurplusVoteNum( myActionWork.getUserSurplusVoteNum()-1);
      }
      value.getAppActivityVo().setShowPollingNumber(value.getAppActivityVo().getShowPollingNumber()+1);
      model.modelMutableLiveData.setValue(value);
    }


    /**
     * Adds two fragments chosen by activity type: the content into m_frament and the bottom bar
     * into m_bottom_view; getModel calls this only on the first load.
     */
    private   void addfoctory(RxFragmentActivity  appCompatActivity,ActionModel actionModel){
        ActivityUtils.addFragmentToActivity(appCompatActivity.getSupportFragmentManager(),
                new FragmentFratory().getFrament(actionModel.getAppActivityVo().getActivityType()), R.id.m_frament);

        ActivityUtils.addFragmentToActivity(appCompatActivity.getSupportFragmentManager(),
                new FragmentFratory().getbottomFrament(actionModel.getAppActivityVo().getActivityType()), R.id.m_bottom_view);

    }

    /**
     * Reads the type from the LiveData, so the detail must be published first. Type 2 shows the
     * bottom bar only when isCommentActivity is not 0, type 1 starts the timer, and any other type
     * leaves the bar as it is.
     */
    public  static void setBttomView(ActionViewModel model, FrameLayout mBottomView){
        if(model.modelMutableLiveData.getValue().getAppActivityVo().getActivityType()==2){
            if(model.modelMutableLiveData.getValue().getAppActivityVo().getIsCommentActivity()==0){
                mBottomView.setVisibility(View.GONE);
            }else{
                mBottomView.setVisibility(View.VISIBLE);
            }
        }else if(model.modelMutableLiveData.getValue().getAppActivityVo().getActivityType()==1){
            startTimes(model,mBottomView);
        }
    }

    /**
     * Captures the activity bean at start, so a reloaded detail is seen only once startTimes runs
     * again, which setBttomView does on each getSuc.
     */
    private   static  void startTimes(ActionViewModel model, FrameLayout mBottomView){
        ActionModel.AppActivityVoBean actionModel=model.modelMutableLiveData.getValue().getAppActivityVo();
        realseDiapoalbe();
        // Resetting the last state makes the first tick apply its state even if it equals the one
        // shown before the restart.
        type=-1;
        // Ticks at once and then every 3 s, and handles each tick on the main thread so the view
        // can be changed.
        disposable= Observable.interval(0,3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                long curtime=System.currentTimeMillis();
                int state=0;
                // With start 1000 and end 2000, now 999 gives 0, 1500 gives 1 and 2000 gives 2,
                // since the end is exclusive.
                if(curtime<actionModel.getStartTimestamp()){
                    state=0;
                }else if(curtime>=actionModel.getEndTimestamp()){
                    state=2;
                }else {
                    state=1;
                }
                // The view changes only when the state changes, so later ticks within the same
                // period do nothing.
                if(state!=type){
                    type=state;
                    if (type == 0) {
                        //未开始
                        mBottomView.setVisibility(View.GONE);
                    } else if (type == 2) {
                        //已结束
                        mBottomView.setVisibility(View.GONE);
                    } else {
                        // While the activity runs, the bar is hidden only if the user has a work
                        // and its alterNum is 0 or less; otherwise it keeps its current
                        // visibility.
                        if (actionModel.getMyAppActivityWorksVo() != null) {
                            if (actionModel.getMyAppActivityWorksVo().getAlterNum() <=0) {
                                mBottomView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

}
