/*
 * Builds the header of an activity detail page from the ActionViewModel shared through the hosting
 * FragmentActivity. Construction inflates the layout and, when the view model already holds data,
 * fills the texts, wires the rule button and starts a one-second RxJava interval; notifydata
 * repeats that after new data arrives. Each tick compares the activity's start/end state with the
 * clock, shows or hides the participant count, and hands a phase code and remaining milliseconds
 * to setstatusTime. setstatusTime restyles the countdown box and reports the same pair to the
 * optional ActionTitleLister. The interval is disposed on detach and restarted on attach when data
 * is present.
 */
package ystar.acitionsutls.ActionTitle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.cr.nxjyz_android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ystar.acitionsutls.ActionViewModel;
import ystar.activitiy.actionact.ActionModel;
import ystar.utils.CalendarUtils;
import ystar.utils.ClickUtils;

/**活动详情的头头部
 */
public class ActionTitle extends LinearLayout {
    FragmentActivity mContext;
    /**
     * Activity-scoped view model; its modelMutableLiveData holds the ActionModel that every read
     * in this class goes through.
     */
    ActionViewModel model;

    ViewStub viewStub;
    boolean isf = true;

    //    baseview
    TextView tv_name;//活动名称
    TextView tv_status;
    TextView tvJoinnums;//参与人数
    TextView tv_introdution;//简介

    //    活动时间显示
    TextView tvTimes;
    FrameLayout flTimes;
    /**
     * Handle of the running countdown interval; null means no timer runs, which onAttachedToWindow
     * checks before restarting it.
     */
    Disposable disposable;//定时器

    TextView tvTitle;//活动主标题

    //    活动详情,按钮
    TextView btnDetail;
    LinearLayout ll_viewstud;//扩展控件
    LinearLayout llRootview;

    /**
     * The view model is obtained before init runs, because init's setinfo call and visibility
     * check both read it.
     */
    public ActionTitle(FragmentActivity context) {
        super(context);
        // A ViewModelProvider scoped to the activity returns the same ActionViewModel instance to
        // every caller using this activity, so data loaded elsewhere is visible here.
        model = new ViewModelProvider(context).get(ActionViewModel.class);
        init(context);
    }

    private void init(FragmentActivity context) {
        mContext = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_actiontitleview, this, true);
        llRootview = findViewById(R.id.ll_rootview);
        btnDetail = findViewById(R.id.btn_detail);
        flTimes = findViewById(R.id.fl_times);
        tvTimes = findViewById(R.id.tv_times);
        tvJoinnums = findViewById(R.id.tv_joinnums);
        tvTitle = findViewById(R.id.tv_title);
        tv_status = findViewById(R.id.tv_status);
        tv_name = findViewById(R.id.tv_name);
        tv_introdution = findViewById(R.id.tv_introdution);
        setinfo();
        // The button stays hidden until the activity data has loaded; setView sets it again then.
        if (model.modelMutableLiveData.getValue() == null
                || TextUtils.isEmpty(model.modelMutableLiveData.getValue().getAppActivityVo().getRuleValue())) {
            btnDetail.setVisibility(GONE);
        } else {
            btnDetail.setVisibility(VISIBLE);
        }
    }

    private void setinfo() {
        // Without data nothing is filled and no timer starts; notifydata has to be called once the
        // live data has a value.
        if (model == null || model.modelMutableLiveData.getValue() == null) {
            return;
        }
        setView();
        setLister();
        // Each call replaces the running interval with a new subscription.
        setTimer();
        isf = false;
    }

    /**
     * Public refresh entry: re-reads the live data, rewrites the texts, re-registers the click and
     * restarts the interval so it captures the new activity bean.
     */
    public void notifydata() {
        setinfo();
    }

    private void setView() {
        ActionModel.AppActivityVoBean actionModel = model.modelMutableLiveData.getValue().getAppActivityVo();
        tvTitle.setText(actionModel.getActivityMainName());
        tv_name.setText(actionModel.getName());
        tv_status.setText(actionModel.getCatalogueName());
        // Example: a voterTurnout of 128 gives "128人参与".
        tvJoinnums.setText(String.format("%d人参与", actionModel.getVoterTurnout()));
        if (TextUtils.isEmpty(actionModel.getIntroduction())) {
            tv_introdution.setVisibility(View.GONE);
        } else {
            tv_introdution.setVisibility(View.VISIBLE);
            tv_introdution.setText(actionModel.getIntroduction());
        }


        // The rule button label gets the catalogue name as a prefix when there is one, e.g.
        // catalogue "摄影" gives "摄影活动规则".
        if (TextUtils.isEmpty(actionModel.getCatalogueName())) {
            btnDetail.setText("活动规则");
        } else {
            btnDetail.setText(actionModel.getCatalogueName() + "活动规则");
        }
        btnDetail.setVisibility(TextUtils.isEmpty(actionModel.getRuleValue()) ? GONE : VISIBLE);

    }

    private void setLister() {
        // The handler reads the live data at click time, so the listener receives the current
        // ActionModel rather than the one present when the handler was registered.
        ClickUtils.SetOne(btnDetail, () -> {
            if (actionTitleLister != null) {
                actionTitleLister.onDetailClick(model.modelMutableLiveData.getValue());
            }
        });
    }


    private void setTimer() {
//        0 - 未开始1-进行中 2-已结束
        startTimes();

    }

    /**
     * 0,隐藏 1、2显示参与人数
     */
    private void setTvJoinnums(int type) {
        // Values other than 0, 1 or 2 leave the current visibility untouched.
        if (type == 0) {
            tvJoinnums.setVisibility(GONE);
        } else if (type == 1) {
            tvJoinnums.setVisibility(VISIBLE);
        } else if (type == 2) {
            tvJoinnums.setVisibility(VISIBLE);
        }
    }

    private void startTimes() {
        // The bean is read once here and captured by the subscriber, so later live-data changes
        // are seen only after startTimes runs again.
        ActionModel.AppActivityVoBean actionModel = model.modelMutableLiveData.getValue().getAppActivityVo();
        // Disposes any previous interval first, so two subscriptions never update the same views.
        realseDiapoalbe();
        // An initial delay of 0 fires the first tick immediately, then once a second; observeOn
        // moves handling to the main thread because it touches views.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Only INVISIBLE is switched to VISIBLE; a GONE box stays hidden.
                        if (flTimes.getVisibility() == INVISIBLE) {
                            flTimes.setVisibility(View.VISIBLE);
                        }
                        int type = 0;
                        long timesl = 0;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: isStartEnd 0 with endTimestamp 90,000 ms after now yields type
                        // 1 and timesl 90000. isStartEnd 1 yields type 2 and 0. Any other value
                        // keeps type 0 and counts down to startTimestamp.
                        if (actionModel.getIsStartEnd() == 0) {
                            //进行中
                            type = 1;
                            timesl = actionModel.getEndTimestamp() - currentTimeMillis;
                        } else {
                            if (actionModel.getIsStartEnd() == 1) {
                                //已结束，不显示剩余时间
                                timesl = 0;
                                type = 2;
                            } else {
                                //未开始
                                timesl = actionModel.getStartTimestamp() - currentTimeMillis;
                            }
                        }
                        setTvJoinnums(type);
                        setstatusTime(type, timesl);
                    }
                });
    }

    private void setstatusTime(int type, long timesl) {
        // The listener is called on every tick before the views are restyled, with the same phase
        // and milliseconds.
        if (actionTitleLister != null) {
            actionTitleLister.times(type, timesl);
        }

        switch (type) {
            case 0:
                flTimes.setBackground(ResourceUtils.getDrawable(R.drawable.dw_bg_greenef_r5));
                tvTimes.setText("距离开始还有 " + CalendarUtils.getTimeFormat(timesl));
                tvTimes.setTextColor(ColorUtils.getColor(R.color.green_71d0));
                tvTimes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_timer_green, 0, 0, 0);
                break;
            case 1:
                flTimes.setBackgroundResource(R.drawable.dw_bg_orrangefe_r5);
                tvTimes.setText("距离结束还有 " + CalendarUtils.getTimeFormat(timesl));
                tvTimes.setTextColor(ColorUtils.getColor(R.color.orrange_ff80));
                tvTimes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_timer, 0, 0, 0);
                break;
            case 2:
                flTimes.setBackground(ResourceUtils.getDrawable(R.drawable.dw_bg_grayf0_r5));
                tvTimes.setText("活动已结束");
                tvTimes.setTextColor(ColorUtils.getColor(R.color.gray_99));
                tvTimes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_timer_gray, 0, 0, 0);
                // The ended phase has nothing to count, so the interval is disposed after its
                // first tick; the listener therefore gets a single (2, 0) call per start.
                realseDiapoalbe();
                break;
        }
    }

    /**
     * 释放定时器管理
     */
    private void realseDiapoalbe() {
        if (disposable == null) {
            return;
        }
        disposable.dispose();
        // Nulling the handle lets onAttachedToWindow tell that no timer is running.
        disposable = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the countdown when the view returns to a window, but only if none runs and
        // there is data to read.
        if (disposable == null && model != null && model.modelMutableLiveData.getValue() != null) {
            startTimes();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes before super, so the interval stops updating views once they leave the window.
        realseDiapoalbe();
        super.onDetachedFromWindow();
    }

    //创建扩展控件
    public void addView(List<View> viewList) {
        // A null or empty list leaves the stub uninflated.
        if (viewList != null && viewList.size() > 0) {
            createViewStud();
            for (View view : viewList) {
                ll_viewstud.addView(view);
            }
        }
    }

    /**
     * Inflating replaces the ViewStub with view_item_baseview in the hierarchy; ll_viewstud must
     * be looked up afterwards because it exists only in the inflated layout.
     */
    private void createViewStud() {
        viewStub = findViewById(R.id.m_viewstud);
        viewStub.setLayoutResource(R.layout.view_item_baseview);
        viewStub.inflate();
        ll_viewstud = findViewById(R.id.ll_viewstud);
    }

    public ActionTitleLister getActionTitleLister() {
        return actionTitleLister;
    }

    public void setActionTitleLister(ActionTitleLister actionTitleLister) {
        this.actionTitleLister = actionTitleLister;
    }

    ActionTitleLister actionTitleLister;

    /**
     * Host callbacks. times receives each tick's phase (0 not started, 1 running, 2 ended) and its
     * remaining milliseconds. onDetailClick receives the current ActionModel when the rule button
     * is tapped.
     */
    public interface ActionTitleLister {
        void times(int type, long timesl);

        void onDetailClick(ActionModel model);
    }
}
