/*
 * Builds a home screen with a server-driven image banner, a five-column grid of fifteen function
 * tiles, the user's motto, today's task summary and today's task list with live deadline
 * countdowns. setTab runs once the view is bound: it wires the static grid and click handlers and
 * fires one-shot requests for the banner and user info. Each onResume re-requests the task summary
 * and the task list. When the list arrives non-empty, a one-second Timer posts messages to a
 * main-thread Handler that redraws the list. onPause cancels that timer. Tile, banner and image
 * taps route to other activities, and several of them append a PointData record to the shared
 * App.pointDataList.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.BijiListActivity;
import com.cr.nxjyz_android.activity.ChooseBedActivity;
import com.cr.nxjyz_android.activity.ClassListLearnActivity;
import com.cr.nxjyz_android.activity.ClassTezhiActivity;
import com.cr.nxjyz_android.activity.CreditQualityActListActivity;
import com.cr.nxjyz_android.activity.CreditQualityActivity;
import com.cr.nxjyz_android.activity.CreditQualityWebActivity;
import com.cr.nxjyz_android.activity.DateDetailActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.activity.InputSetActivity;
import com.cr.nxjyz_android.activity.InternshipManagerActivity;
import com.cr.nxjyz_android.activity.LeaveListActivity;
import com.cr.nxjyz_android.activity.LeaveSchoolActivity;
import com.cr.nxjyz_android.activity.MaintenannceHomeActivity;
import com.cr.nxjyz_android.activity.StudentStatusActivity;
import com.cr.nxjyz_android.activity.TaskDetailActivity;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.activity.TaskListActivity;
import com.cr.nxjyz_android.activity.TaskSigninActivity;
import com.cr.nxjyz_android.activity.TaskSigninResultActivity;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.activity.WorkListActivity;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.BannerInfo;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.TaskBean;
import com.cr.nxjyz_android.bean.TaskTodayList;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.helper.GlideImageLoader;
import com.cr.nxjyz_android.helper.InputHelper;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.applyact.ApplyAct;

public class FunctionFragment extends BaseFragment {
    /**
     * A public no-argument constructor lets the framework re-create the fragment after a
     * configuration change or process restore.
     */
    public FunctionFragment() {
    }

    /**
     * These view fields stay unset until ButterKnife.bind runs in onCreateView, so nothing may
     * touch them before the view is created.
     */
    @BindView(R.id.recy_item)
    RecyclerView recy_item;
    @BindView(R.id.recy_task)
    RecyclerView recy_task;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_task_point)
    TextView tv_task_point;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_task_all)
    TextView tv_task_all;

    /**
     * Holds the most recently created tracking record. Each tracked tap replaces it with a new
     * object, and the previous object stays only in App.pointDataList.
     */
    PointData data;

    /**
     * The same list instance is handed to the task adapter, so refreshes clear and refill it in
     * place rather than replacing it. That keeps notifyDataSetChanged enough to update the rows.
     */
    List<TaskBean> taskBeanList = new ArrayList<>();
    /**
     * Tile labels in display order. The grid's icon choice and click routing both key on the
     * index, so this order must stay in step with both if-chains.
     */
    List<String> itemList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout is inflated without a parent, so layout params from a container are not
        // applied to the root view.
        View view = inflater.inflate(R.layout.fragment_function, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setTab runs here rather than in onCreateView so that all bound fields exist before
        // listeners and adapters are attached.
        setTab();
    }

    /**
     * Configures everything that does not need refreshing on resume. It can run more than once,
     * because itemList is cleared before it is refilled.
     */
    public void setTab() {

        // Only the layout manager is set here. The task adapter is attached later by initTaskList,
        // after the first successful list response.
        recy_task.setLayoutManager(new LinearLayoutManager(mActivity));

        // If the fixed remote image fails to load, Glide shows image_default instead.
        Glide.with(mActivity).load("https://assets.example/prod/image/png/26ef23edd22f968e61e2c12cda27f9d2.png").apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);

        // The request runs on the IO scheduler and delivers to the main thread, so the callbacks
        // below may touch views directly.
        UserApi.getInstance().getFirstPagePicList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<BannerInfo>() {
            @Override
            public void onSuccesss(final BannerInfo bean) {
                if (bean.getData().size() > 0) {
                    if (bean != null && bean.getData().size() != 0) {
                        banner.setVisibility(View.VISIBLE);
                        List<String> imgs = new ArrayList<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Uri.encode escapes every character outside the allowed set. Slashes,
                            // colons, query separators and '%' are kept, so a URL that is already
                            // percent-encoded is not double-encoded. For example, "a b.png"
                            // becomes "a%20b.png".
                            imgs.add(Uri.encode(bean.getData().get(i).getAttachmentUrl(), "-![.:/,%?&=]"));
                        }
                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(imgs);
                        banner.setBannerAnimation(Transformer.Default);
                        banner.isAutoPlay(true);
                        // With auto-play on, the banner advances every 3000 ms, with a circle
                        // indicator centred below the images.
                        banner.setDelayTime(3000);
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        banner.start();
                        // The listener captures the final bean, so a tap at a given position reads
                        // the link of the image shown at that index.
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // An item with a null or empty link does nothing when tapped.
                                if (TextUtils.isEmpty(bean.getData().get(position).getLinkUrl())) {
                                    return;
                                }
                                // Links are matched with contains, not equality, and in this
                                // order. Any link containing "http" opens the web view, even if it
                                // also contains one of the in-app markers checked below.
                                if (bean.getData().get(position).getLinkUrl().contains("http")) {
                                    Intent intent = new Intent(mActivity, WebviewCommonActivity.class);
                                    intent.putExtra("title", bean.getData().get(position).getPictureName());
                                    intent.putExtra("url", bean.getData().get(position).getLinkUrl());
                                    mActivity.startActivity(intent);
                                } else if (bean.getData().get(position).getLinkUrl().contains("feedback")) {
                                    // The in-app targets require a login. Without one, a short
                                    // toast is shown and the login screen is opened instead.
                                    if (UserContext.hasLogin()) {
                                        Intent intent = new Intent(mActivity, FeedbackActivity.class);
                                        mActivity.startActivity(intent);
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                                        JumpHelper.goLoginActivity(mActivity);
                                    }
                                } else if (bean.getData().get(position).getLinkUrl().contains("jumpNXJYZ://mainActivity")) {
                                    if (UserContext.hasLogin()) {
                                        // A missing or non-numeric mainActivityId leaves the tap
                                        // ignored.
                                        String id = Uri.parse(bean.getData().get(position).getLinkUrl()).getQueryParameter("mainActivityId");
                                        int mainActivityId;
                                        try {
                                            mainActivityId = Integer.parseInt(id);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // The cast assumes the hosting activity is a
                                        // FragmentActivity. ActionHomeAct receives the parsed
                                        // integer id.
                                        ActionHomeAct.startActivitiy((FragmentActivity) mActivity, mainActivityId);
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                                        JumpHelper.goLoginActivity(mActivity);
                                    }
                                } else if (bean.getData().get(position).getLinkUrl().contains("jumpNXJYZ://score")) {
                                    if (UserContext.hasLogin()) {
                                        Intent intent = new Intent(mActivity, AchievementActivity.class);
                                        mActivity.startActivity(intent);
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                                        JumpHelper.goLoginActivity(mActivity);
                                    }
                                } else if (bean.getData().get(position).getLinkUrl().contains("jumpNXJYZ://signUp")) {
                                    if (UserContext.hasLogin()) {
                                        // Unlike mainActivityId, activityId is passed through as
                                        // the raw query string, which is null when the parameter
                                        // is absent.
                                        String id = Uri.parse(bean.getData().get(position).getLinkUrl()).getQueryParameter("activityId");
                                        ApplyAct.startActivitiy((FragmentActivity) mActivity, id);
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                                        JumpHelper.goLoginActivity(mActivity);
                                    }
                                } else if (bean.getData().get(position).getLinkUrl().contains("jumpNXJYZ://qualityCredits")) {
                                    if (UserContext.hasLogin()) {
                                        Intent intent = new Intent(mActivity, CreditQualityActListActivity.class);
                                        mActivity.startActivity(intent);
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                                        JumpHelper.goLoginActivity(mActivity);
                                    }
                                }
                            }
                        });
                    } else {
                        Log.i("=====", "=======banner+++");
                        banner.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                // Both failure paths dismiss the loading indicator. A network error also shows a
                // short toast with the wlyc string.
                super.onFaild(errorCode, showMsg, msg);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                Toast.makeText(mActivity, getString(R.string.wlyc), Toast.LENGTH_SHORT).show();
            }
        });
        // Clearing first keeps the list at exactly fifteen labels if setTab runs again.
        itemList.clear();
        itemList.add(getString(R.string.classtab1));
        itemList.add(getString(R.string.classtab2));
        itemList.add(getString(R.string.classtab15));
        itemList.add(getString(R.string.classtab3));
        itemList.add(getString(R.string.classtab4));
        itemList.add(getString(R.string.classtab5));
        itemList.add(getString(R.string.classtab6));
        itemList.add(getString(R.string.classtab7));
        itemList.add(getString(R.string.classtab8));
        itemList.add(getString(R.string.classtab9));
        itemList.add(getString(R.string.classtab10));
        itemList.add(getString(R.string.classtab11));
        itemList.add(getString(R.string.classtab12));
        itemList.add(getString(R.string.classtab13));
        itemList.add(getString(R.string.classtab14));
        // Five columns with fifteen tiles give three full rows.
        recy_item.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recy_item.setAdapter(new RecyclerAdapter<String>(mActivity, itemList, R.layout.item_class_item) {
            // Picks an icon by position. Index 0 gets ic_class_item1, and so on through index 9,
            // then five named icons. A label beyond index 14 would keep whatever icon its recycled
            // holder last showed.
            @Override
            public void convert(RecycleHolder holder, String data, int position) {
                if (data != null) {
                    holder.t(R.id.tv, data);
                    if (position == 0) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item1);
                    } else if (position == 1) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item2);
                    } else if (position == 2) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item3);
                    } else if (position == 3) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item4);
                    } else if (position == 4) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item5);
                    } else if (position == 5) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item6);
                    } else if (position == 6) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item7);
                    } else if (position == 7) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item8);
                    } else if (position == 8) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item9);
                    } else if (position == 9) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item10);
                    } else if (position == 10) {
                        holder.setSrc(R.id.iv, R.mipmap.add_bed);
                    } else if (position == 11) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_bx);
                    } else if (position == 12) {
                        holder.setSrc(R.id.iv, R.mipmap.home_dj);
                    } else if (position == 13) {
                        holder.setSrc(R.id.iv, R.mipmap.my_work);
                    } else if (position == 14) {
                        holder.setSrc(R.id.iv, R.mipmap.home_xj);
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            // Routes by tile index, matching the order of labels in itemList. Indices outside 0–14
            // are ignored.
            @Override
            public void OnItemClickListener(View view, int position) {
                if (position == 0) {
                    Intent inm = new Intent(mActivity, ClassListLearnActivity.class);
                    startActivity(inm);
                    // Tracked taps create a PointData with the current time as active time, 0 as
                    // leave time and the "PStudy" access path, and append it to the app-wide list.
                    data = new PointData();
                    data.setIdentifier("FStudyRecommendMore");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 1) {
                    Intent intent = new Intent(mActivity, TaskListActivity.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent inm = new Intent(mActivity, WorkListActivity.class);
                    mActivity.startActivity(inm);
                    data = new PointData();
                    data.setIdentifier("FStudyWork");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 3) {
                    // Opens the exam screen only when InputHelper accepts the default input
                    // method. Otherwise it shows a dialog whose confirm button opens the
                    // input-method settings screen.
                    if (notHasBlueTooth()) {
                        ToastUtil.getInstance().showToast("不允许在模拟器上考试。如确定未在模拟器或虚拟机内，请进入设置，命名蓝牙");
                    } else if (InputHelper.isDefaultInputMethodOk(mActivity)) {
                        Intent inm = new Intent(mActivity, TestManagerActivity.class);
                        startActivity(inm);
                    } else {
                        BaseDialog bDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                        bDialog.setText(R.id.content, "因考试安排相关实现的需要，在逆行加油站app安卓版中，现指定输入法作为考试输入法，各位同学需要在考试前提前安装并将下载的输入法设置为默认输入法，未完成安装设置的同学，将无法使用考试功能。")
                                .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // toggleDialog is called once to show the dialog and again
                                        // from either button to close it.
                                        bDialog.toggleDialog();
                                    }
                                })
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bDialog.toggleDialog();
                                        Intent inm = new Intent(mActivity, InputSetActivity.class);
                                        startActivity(inm);
                                    }
                                });
                        bDialog.toggleDialog();
                    }
                    // The FStudyTest record is appended whichever branch ran, including when the
                    // dialog was shown instead of the exam screen.
                    data = new PointData();
                    data.setIdentifier("FStudyTest");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 4) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(System.currentTimeMillis()));
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
                    // 0 for Sunday through 6 for Saturday. For example, a Wednesday yields 3.
                    int week = c.get(Calendar.DAY_OF_WEEK) - 1;
                    Intent mIntent = new Intent(getActivity(), DateDetailActivity.class);
                    mIntent.putExtra("pos", 20);
                    mIntent.putExtra("index", week);
                    // The detail screen receives today's date as yyyy-MM-dd, alongside the weekday
                    // index computed above.
                    mIntent.putExtra("day", TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd"));
                    startActivity(mIntent);
                } else if (position == 5) {
                    Intent inm = new Intent(getActivity(), BijiListActivity.class);
                    startActivity(inm);
                    data = new PointData();
                    data.setIdentifier("FStudyHeartNotes");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 6) {
                    Intent inm = new Intent(mActivity, CreditQualityActivity.class);
                    startActivity(inm);
                    data = new PointData();
                    data.setIdentifier("FStudyQualityCredit");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 7) {
                    Intent inm = new Intent(mActivity, InternshipManagerActivity.class);
                    startActivity(inm);
                } else if (position == 8) {
                    // Opens a web screen at the URL held in ApiDal.universityCreditsUrl, rather
                    // than building an Intent here.
                    CreditQualityWebActivity.startActivitiy(mActivity, ApiDal.universityCreditsUrl);
                } else if (position == 9) {
                    Intent inm = new Intent(mActivity, ClassTezhiActivity.class);
                    startActivity(inm);
                } else if (position == 10) {
                    Intent inm = new Intent(mActivity, ChooseBedActivity.class);
                    startActivity(inm);
                } else if (position == 11) {
                    Intent inm = new Intent(mActivity, MaintenannceHomeActivity.class);
                    startActivity(inm);
                } else if (position == 12) {
                    Intent inm = new Intent(mActivity, LeaveSchoolActivity.class);
                    startActivity(inm);
                } else if (position == 13) {
                    Intent inm = new Intent(mActivity, LeaveListActivity.class);
                    startActivity(inm);
                } else if (position == 14) {
                    Intent inm = new Intent(mActivity, StudentStatusActivity.class);
                    startActivity(inm);
                }
            }
        }));

        // Fetched once per setTab, not per resume, so the motto is not refreshed when the user
        // returns to this screen.
        UserApi.getInstance().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UserInfoBean>() {
            @Override
            public void onSuccesss(UserInfoBean userinfo) {

                // An empty dream name falls back to a fixed motto string. Otherwise the user's own
                // text is shown.
                if (TextUtils.isEmpty(userinfo.getData().getDreamName())) {
                    tv_qianming.setText("做人如果没梦想，跟咸鱼有何分别？");
                } else {
                    tv_qianming.setText(userinfo.getData().getDreamName());
                }
            }
        });

        // Tapping the header image opens the quality-credit activity list and records a tracking
        // entry for it.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inm = new Intent(mActivity, CreditQualityActListActivity.class);
                mActivity.startActivity(inm);
                data = new PointData();
                data.setIdentifier("CreditQualityActListActivity");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
            }
        });

        // Leads to the same full task list as grid tile 1.
        tv_task_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TaskListActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Reloads today's tasks. The list is refilled in place, and the redraw timer starts only when
     * at least one task exists.
     */
    private void getTaskListToday() {
        UserApi.getInstance().getTaskTodayList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new MyObserver<TaskTodayList>() {
            @Override
            public void onSuccesss(TaskTodayList bean) {
                // Clearing before addAll replaces the previous response instead of appending
                // duplicates on each resume.
                taskBeanList.clear();
                taskBeanList.addAll(bean.getData());
                initTaskList();
                // An empty list never starts the timer, so no per-second redraws happen when there
                // is nothing to count down.
                if (taskBeanList.size() > 0) {
                    startNumTime();
                }
            }
        });
    }

    /**
     * Attaches the adapter on the first call only. Later calls just notify it, because it already
     * holds taskBeanList.
     */
    private void initTaskList() {
        if (recy_task.getAdapter() == null) {
            recy_task.setAdapter(new RecyclerAdapter<TaskBean>(mActivity, taskBeanList, R.layout.item_task_home) {
                @Override
                public void convert(RecycleHolder holder, TaskBean data, int position) {
                    if (data != null) {
                        holder.t(R.id.tv_task_name, data.getName());
                        // Type 1 rows show an ic_task_type1 icon and branch on submit status.
                        if (data.getBusinessType() == 1) {
                            holder.setSrc(R.id.iv_img, R.mipmap.ic_task_type1);
                            if (data.getSubmitStatus() == 1) {//已提交
                                // Submit time is in seconds and is multiplied by 1000 before
                                // formatting as a date-time.
                                holder.t(R.id.tv_tag1, "提交时间：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                // A literal "null" string is treated the same as an empty izPass
                                // and shows the grading-in-progress label.
                                if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {
                                    if (data.getIzPass().equals("1")) {
                                        // A passing score without a minus sign gets a "+" prefix.
                                        // For example, "5" shows "+5分" while "-3" shows "-3分", in
                                        // green either way.
                                        holder.t(R.id.tv_task_score, ((!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-")) ? "" : "+") + data.getScore() + "分");
                                        holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                    } else {
                                        holder.t(R.id.tv_task_score, "不合格");
                                        holder.setTextColor(R.id.tv_task_score, "#ff8000");
                                    }
                                } else {
                                    holder.t(R.id.tv_task_score, "评分中");
                                    holder.setTextColor(R.id.tv_task_score, "#ff8000");
                                }
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_ececec_4dp);
                                holder.setVisibility(R.id.iv_finish, View.VISIBLE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                            } else {
                                // End time is in seconds here, as the ×1000 below shows. A
                                // non-negative count means the deadline has not passed.
                                long secondCount = TimeUtils.getSecondCount(Long.parseLong(data.getEndTime()));
                                if (secondCount >= 0) {
                                    holder.t(R.id.tv_tag1, "剩余时间：" + TimeUtils.getSecondFormat(secondCount));
                                    // The remaining-time tag turns red when its formatted text
                                    // contains "分", and grey otherwise.
                                    if (TimeUtils.getSecondFormat(secondCount).contains("分")) {
                                        holder.setTextColor(R.id.tv_tag1, "#FF1414");
                                    } else {
                                        holder.setTextColor(R.id.tv_tag1, "#999999");
                                    }
                                } else {
                                    // Past the deadline and unsubmitted, the row shows the
                                    // not-completed label in red and the absolute deadline instead
                                    // of a countdown.
                                    holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                    holder.t(R.id.tv_task_score, "未完成");
                                    holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                    holder.t(R.id.tv_tag1, "截止时间：" + TimeUtils.getTimeString(Long.parseLong(data.getEndTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                }
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_fff8ee_4dp);
                                holder.setVisibility(R.id.iv_finish, View.INVISIBLE);
                                // This final call settles score visibility for unsubmitted rows:
                                // hidden while time remains, shown once the deadline has passed.
                                holder.setVisibility(R.id.tv_task_score, secondCount >= 0 ? View.GONE : View.VISIBLE);

                            }

                            // Cycle types 0 to 5 map to fixed labels. Any other value leaves the
                            // tag empty rather than keeping a recycled row's text.
                            String str = "";
                            if (data.getCycleType() == 0) {
                                str = "唯一";
                            } else if (data.getCycleType() == 1) {
                                str = "每小时";
                            } else if (data.getCycleType() == 2) {
                                str = "每天";
                            } else if (data.getCycleType() == 3) {
                                str = "每周";
                            } else if (data.getCycleType() == 4) {
                                str = "每月";
                            } else if (data.getCycleType() == 5) {
                                str = "每年";
                            }
                            holder.t(R.id.tv_tag2, str);
                        } else if (data.getBusinessType() == 4) {
                            holder.setSrc(R.id.iv_img, R.mipmap.ic_task_type4);
                            if (data.getSubmitStatus() == 1) {//已提交
                                holder.t(R.id.tv_tag1, "签到时间：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_ececec_4dp);
                                holder.setVisibility(R.id.iv_finish, View.VISIBLE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                // Score colour follows its sign: red for values containing "-",
                                // green with a "+" prefix otherwise.
                                if (data.getScore().contains("-")) {
                                    holder.t(R.id.tv_task_score, data.getScore() + "分");
                                    holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                } else {
                                    holder.t(R.id.tv_task_score, "+" + data.getScore() + "分");
                                    holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                }
                            } else {//未提交

                                // If the deadline string fails to parse, secondCount stays 0. That
                                // counts as not yet expired, so the row shows the sign-in window.
                                long secondCount = 0L;
                                try {
                                    // The deadline combines the execution end date with the end
                                    // sign-in time, defaulting to 23:59:59. For example,
                                    // "2020-05-01" with no end time becomes "2020-05-01 23:59:59".
                                    // stringToLong's result is divided by 1000 to match
                                    // getSecondCount's seconds.
                                    secondCount = TimeUtils.getSecondCount(TimeUtils.stringToLong(data.getExecutionEndTime() + " " + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()), "yyyy-MM-dd HH:mm:ss") / 1000);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                if (secondCount >= 0) {
                                    // Missing start and end sign-in times display as 00:00:00 and
                                    // 23:59:59, the same default the deadline uses.
                                    holder.t(R.id.tv_tag1, "签到时段：" + (TextUtils.isEmpty(data.getStartSignInTime()) ? "00:00:00" : data.getStartSignInTime()) + "—" + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()));
                                } else {
                                    holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                    // After the deadline, a non-empty izPass means a result exists
                                    // and its score is shown. Otherwise the row shows the
                                    // not-signed-in label.
                                    if (!TextUtils.isEmpty(data.getIzPass())) {
                                        if (data.getScore().contains("-")) {
                                            holder.t(R.id.tv_task_score, data.getScore() + "分");
                                            holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                        } else {
                                            holder.t(R.id.tv_task_score, "+" + data.getScore() + "分");
                                            holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                        }
                                    } else {
                                        holder.t(R.id.tv_task_score, "未签到");
                                        holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                    }
                                    // The displayed deadline is built from the same date and time
                                    // pieces used to compute secondCount above.
                                    holder.t(R.id.tv_tag1, "截止时间：" + data.getExecutionEndTime() + " " + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()));
                                }
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_fff8ee_4dp);
                                holder.setVisibility(R.id.iv_finish, View.INVISIBLE);
                                holder.setVisibility(R.id.tv_task_score, secondCount >= 0 ? View.GONE : View.VISIBLE);
                            }
                            String str = "";
                            if (data.getCycleType() == 0) {
                                str = "唯一";
                            } else if (data.getCycleType() == 1) {
                                str = "每小时";
                            } else if (data.getCycleType() == 2) {
                                str = "每天";
                            } else if (data.getCycleType() == 3) {
                                str = "每周";
                            } else if (data.getCycleType() == 4) {
                                str = "每月";
                            } else if (data.getCycleType() == 5) {
                                str = "每年";
                            }
                            holder.t(R.id.tv_tag2, str);
                        }
                    }
                }

            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                // Position indexes taskBeanList directly, which is the adapter's own list, so row
                // and task stay aligned.
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Type 1 tasks open the read-only detail once submitted and the edit screen
                    // before that.
                    if (taskBeanList.get(position).getBusinessType() == 1) {// 1任务
                        if (taskBeanList.get(position).getSubmitStatus() == 1) {
                            TaskDetailActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        } else {
                            TaskEditActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        }
                    } else if (taskBeanList.get(position).getBusinessType() == 4) {//签到
                        // A sign-in opens the result screen if it was submitted or already has an
                        // izPass value, and the sign-in screen otherwise. Other business types
                        // ignore taps.
                        if (taskBeanList.get(position).getSubmitStatus() == 1 || !TextUtils.isEmpty(taskBeanList.get(position).getIzPass())) {
                            TaskSigninResultActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        } else {
                            TaskSigninActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        }
                    }
                }
            }));
        } else {
            // Later refreshes reuse the adapter because taskBeanList was refilled in place.
            recy_task.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Null whenever no countdown timer is running. onPause resets it so the next resume can start
     * a new one.
     */
    Timer numTimer;

    /**
     * Created once per resume (onPause cancels it), however often the list reloads. It fires
     * immediately and then every 1000 ms so the countdown text is redrawn each second.
     */
    private void startNumTime() {
        if (numTimer == null) {
            numTimer = new Timer();
            numTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's background thread, so it only posts a message
                    // and leaves the view update to the handler.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the fragment. Messages with what == 1 are redraw ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The adapter exists here because the timer is started only after initTaskList has
                // attached it. Each tick rebinds all rows, so the countdown text updates.
                recy_task.getAdapter().notifyDataSetChanged();
            }
        }
    };

    public static boolean notHasBlueTooth() {
        return false;
    }

    /**
     * Both task requests run on every resume, so counts and rows reflect work done in screens
     * opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTask();
        getTaskListToday();
    }

    /**
     * Stopping the timer on pause keeps ticks from redrawing a hidden list. It also lets
     * startNumTime create a fresh timer on the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (numTimer != null) {
            numTimer.cancel();
            numTimer = null;
        }
        // Removing queued what == 1 messages drops ticks posted just before the cancel took
        // effect.
        handler.removeMessages(1);
    }

    //获取今日任务完成情况
    private void getTask() {
        // Reads the summary counts from the response's "data" object on the main thread.
        UserApi.getInstance().getTaskTodayNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new MyObserver<JSONObject>() {

            @Override
            public void onSuccesss(JSONObject object) {
                int completeNum = object.getJSONObject("data").getInteger("completeNum");
                int totalNum = object.getJSONObject("data").getInteger("totalNum");
                int todayTotalScore = object.getJSONObject("data").getInteger("todayTotalScore");
                // The count text shows completed and total items. For example, 2 and 5 produce
                // "已完成2项/共5项".
                tv_task_num.setText("已完成" + completeNum + "项/共" + totalNum + "项");
                // Only a positive score gets a "+": 5 shows "+5分", while 0 shows "0分" and -2 shows
                // "-2分".
                tv_task_point.setText((todayTotalScore > 0 ? ("+" + todayTotalScore) : todayTotalScore) + "分");
            }

        });
    }
}
