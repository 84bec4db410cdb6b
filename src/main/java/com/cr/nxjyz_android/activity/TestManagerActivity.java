/*
 * Shows the signed-in user's exam arrangements as a two-level list, with each arrangement
 * expanding to its exams, and sends a tap on an exam's button to the waiting, answer or
 * student-input screen. Each onResume reloads the per-state counts and the list; tab and chip
 * clicks change the type and state filters and reload the list, and socket messages with certain
 * exam types reload both. At creation a websocket address is requested, with up to three retries,
 * and a SocketController is started with it. The controller and the monitoringLockScreen flag live
 * in static fields that onDestroy clears. Each exam's display state is worked out from the current
 * time, its parsed start and end times and several server fields, and that state drives both the
 * row's styling and what its button does.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.SocketEventBean;
import com.cr.nxjyz_android.bean.TestManagerBean;
import com.cr.nxjyz_android.helper.InputHelper;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.SocketController;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的考试
public class TestManagerActivity extends TitleBarActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until that
     * call has run.
     */
    @BindView(R.id.tv_now)
    TextView tv_now;
    @BindView(R.id.tv_his)
    TextView tv_his;
    @BindView(R.id.recy_test)
    RecyclerView recy_test;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Holds the state filter chips; the current tab shows it and the history tab hides it.
     */
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    /**
     * Filter chips: getCurrentNum appends a count to their text, and onViewClicked highlights the
     * chosen one and sets state to match it.
     */
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_testwaiting)
    TextView tv_testwaiting;
    @BindView(R.id.tv_testing)
    TextView tv_testing;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    /**
     * Sent as the first argument of every list request; the shown code only ever sets it to 1.
     */
    int isShowManage = 1;
    // 0 全部 1 待考试 2 考试中 3 已结束
    int state = 0;
    // 1 进行中 2 历史
    int type = 1;
    /**
     * Counts getSocket calls over the activity's whole life and is never reset, so the retry limit
     * covers every failure together.
     */
    int socket = 0;

    /**
     * Static, so one value is shared by the whole process; each tap on an exam button other than
     * the late-state button copies it from that exam, and onDestroy resets it to 0.
     */
    public static int monitoringLockScreen;

    /**
     * Filled from the websocketport field of the socket URL response and passed straight to
     * startSocket.
     */
    private String socketUrl = "";

    /**
     * Assigned only when the socket URL request succeeds, so it stays null if every attempt fails;
     * onDestroy stops it and clears it.
     */
    public static SocketController socketController;

    /**
     * Passed to setIdentifier at the start of onCreate.
     */
    String identifier = "PTestList";

    @Override
    public int getContentLayout() {
        return R.layout.activity_test_manager;
    }

    /**
     * Order matters here: the identifier is set before the base class runs, views are bound before
     * they are used, and the EventBus registration comes before any socket event can arrive. The
     * list is not loaded here, because onResume, which runs right after creation, loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);

        // Must come before every use of the bound views below, such as recy_test and
        // refresh_layout.
        ButterKnife.bind(this);
        // Lets onSocket receive SocketEventBean posts; onDestroy undoes it so the finished
        // activity gets no more events.
        EventBus.getDefault().register(this);

        mTitle.setText("我的考试");

        recy_test.setLayoutManager(new LinearLayoutManager(this));
        getSocket();
        // Replaces whatever text the user had copied before the exam list is shown.
        clearClipboard();

        // Pull-to-refresh reloads only the list, not the counts; the refresh header closes after a
        // fixed 1000 ms delay, whether or not the request has finished.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
                refresh_layout.finishRefresh(1000);
            }
        });
    }

    /**
     * Static and uses the application instance, so it needs no activity. It writes the current
     * primary clip back and then sets the text to null, which leaves no copied text; any exception
     * from the clipboard service is printed and ignored.
     */
    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service there is nothing to clear.
        if (clipboardManager == null) return;
        try {
            ClipData clipData = clipboardManager.getPrimaryClip();
            clipboardManager.setPrimaryClip(clipData);
            clipboardManager.setText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreate and again whenever the user comes back from an exam screen, so the
     * counts and button states show what happened there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCurrentNum();
        getList();
    }

    /**
     * Requests the websocket address and starts a controller with it. On failure it calls itself
     * again: the counter goes 1, 2, 3, 4, and after the fourth failure 4 <= 3 is false, so at most
     * four requests are made.
     */
    private void getSocket() {
        socket++;
        // The request runs on the IO scheduler and the callbacks are delivered on the main thread,
        // so they can build the controller with mActivity directly.
        UserApi.getInstance().getSocketUrl().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject jsonObject) {
                JSONObject obj = jsonObject.getJSONObject("data");
                socketUrl = obj.getString("websocketport");

                // Each success builds a new controller and replaces the static reference.
                socketController = new SocketController(mActivity);
                socketController.startSocket(socketUrl);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                // Checked after the counter was raised by the attempt that just failed.
                if(socket <= 3){
                    getSocket();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(socket <= 3){
                    getSocket();
                }
            }
        });
    }

    /**
     * Fetches the four per-state counts and appends each one to its chip label. A count of 0
     * leaves the label as it was, so the chip keeps its layout text or an earlier count. Example:
     * allNum 5 gives "全部 5", while noExamNum 0 leaves tv_testwaiting untouched.
     */
    private void getCurrentNum() {
        UserApi.getInstance().getTestCurrentNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject jsonObject) {
                if(jsonObject.getJSONObject("data").getInteger("allNum") >0){
                    tv_all.setText("全部 " + jsonObject.getJSONObject("data").getInteger("allNum"));
                }
                if(jsonObject.getJSONObject("data").getInteger("noExamNum") >0){
                    tv_testwaiting.setText("待考试 " + jsonObject.getJSONObject("data").getInteger("noExamNum"));
                }
                if(jsonObject.getJSONObject("data").getInteger("inExamNum") >0){
                    tv_testing.setText("考试中 " + jsonObject.getJSONObject("data").getInteger("inExamNum"));
                }
                if(jsonObject.getJSONObject("data").getInteger("endExamNum") >0){
                    tv_finish.setText("已结束 " + jsonObject.getJSONObject("data").getInteger("endExamNum"));
                }
            }
        });
    }

    /**
     * Loads the list for the current isShowManage, state and type values. Both views are hidden
     * while it loads; on success setList chooses which one to show, and a network error shows the
     * empty image.
     */
    private void getList() {
        showLoading();
        iv_null.setVisibility(View.GONE);
        recy_test.setVisibility(View.GONE);
        // The filter fields are read when the request is built, so each click that changes them
        // and calls getList starts a separate request.
        UserApi.getInstance().getTestManagerList(isShowManage,  state, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<TestManagerBean>() {
            @Override
            public void onSuccesss(TestManagerBean testManagerBean) {
                dismissLoading();
                setList(testManagerBean);

            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                iv_null.setVisibility(View.VISIBLE);
                recy_test.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a fresh adapter on every call. Each outer row is one arrangement, with its title and
     * a nested RecyclerView of that arrangement's exams that can be collapsed.
     */
    private void setList(TestManagerBean testManagerBean) {
        // An empty data list shows only the empty image.
        if (testManagerBean.getData().isEmpty()) {
            iv_null.setVisibility(View.VISIBLE);
            recy_test.setVisibility(View.GONE);
        } else {
            iv_null.setVisibility(View.GONE);
            recy_test.setVisibility(View.VISIBLE);
            recy_test.setAdapter(new RecyclerAdapter<TestManagerBean.TestManager>(this,  testManagerBean.getData(), R.layout.item_test_plan1) {
                @Override
                public void convert(RecycleHolder holder, TestManagerBean.TestManager data, int pos) {
                    if (data != null) {
                        LinearLayout rootLayout = (LinearLayout)holder.getView(R.id.ll_root);
                        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_content.setText(data.getArrangeName());
                        // Rows are bound expanded with the down arrow; tapping tv_content switches
                        // them between expanded and collapsed.
                        tv_content.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_data_down), null);
                        final RecyclerView recy_sub = (RecyclerView) holder.getView(R.id.recy_sub);
                        // Every bind of an outer row gives its nested list a new layout manager
                        // and a new adapter built over that arrangement's manageList.
                        recy_sub.setLayoutManager(new LinearLayoutManager(TestManagerActivity.this));
                        recy_sub.setAdapter(new RecyclerAdapter<TestManagerBean.TestManager.Test>(TestManagerActivity.this,  data.getManageList(), R.layout.item_test_plan2) {
                            @Override
                            public void convert(RecycleHolder holder, TestManagerBean.TestManager.Test test, int pos) {
                                if (test != null) {

                                    RelativeLayout rl_sub = (RelativeLayout)holder.getView(R.id.rl_sub);

                                    final TextView tv_test_name = (TextView) holder.getView(R.id.tv_test_name);
                                    final TextView tv_test_start = (TextView) holder.getView(R.id.tv_test_start);
                                    tv_test_name.setText(test.getExamTitle() + "(" + test.getExamTypeName() + ")");
                                    // The seat number is joined to an empty string so that a
                                    // numeric value is set as text.
                                    holder.setText2(R.id.tv_testteat, "" + test.getSeatNum());
                                    holder.setText2(R.id.tv_testplace, test.getExamPlace());
                                    // The preparation line is hidden when empty and shown with its
                                    // text otherwise.
                                    if (TextUtils.isEmpty(test.getExamPreparation())) {
                                        holder.setVisibility(R.id.tv_testpre, View.GONE);
                                    } else {
                                        holder.setVisibility(R.id.tv_testpre, View.VISIBLE);
                                        holder.setText2(R.id.tv_testpre, test.getExamPreparation());
                                    }

                                    // When start and end fall on the same calendar day, the label
                                    // is the date, the weekday, 上午 if the start hour is 12 or less
                                    // and 下午 otherwise, then HH:mm-HH:mm. Example: 09:00 to 11:00
                                    // gives "date(weekday上午) 09:00-11:00". A 12:30 start still
                                    // counts as 上午 because hour 12 passes the <= 12 test, while
                                    // 13:00 gives 下午. Different days show the full start and end
                                    // joined by " — ". A parse failure leaves tv_testtime as it
                                    // was.
                                    try {
                                        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        java.util.Date d2 = format.parse(test.getExamStartTime());
                                        java.util.Date d3 = format.parse(test.getExamEndTime());
                                        if (TimeUtils.getTimeString2(d2, "yyyy.MM.dd").equals(TimeUtils.getTimeString2(d3, "yyyy.MM.dd"))) {
                                            String data = TimeUtils.getTimeString2(d2, "yyyy.MM.dd");
                                            holder.setText2(R.id.tv_testtime, data + "(" + TimeUtils.getWeek(d2) + (Integer.parseInt(TimeUtils.getTimeString2(d2, "HH")) <= 12 ? "上午" : "下午") + ") " + TimeUtils.getTimeString2(d2, "HH:mm") + "-" + TimeUtils.getTimeString2(d3, "HH:mm"));
                                        } else {
                                            holder.setText2(R.id.tv_testtime, TimeUtils.getTimeString2(d2, "yyyy-MM-dd HH:mm") + " — " + TimeUtils.getTimeString2(d3, "yyyy-MM-dd HH:mm"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // 0 is what remains when none of the branches below assigns a
                                    // state.
                                    int state = 0; // 0 未开始 1 进入考场 2 开始考试 3 继续考试 4 已结束 5 时间解析异常 6 迟到禁止进入
                                    int examStartRule = test.getExamStartRule();
                                    int examStudentType = test.getExamStudentType();
                                    // With no infoId the state depends on the clock and the exam's
                                    // timing rules. Both ends of the exam window are inclusive.
                                    if (TextUtils.isEmpty(test.getInfoId())) {
                                        try {
                                            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss");
                                            java.util.Date d1 = new java.util.Date(
                                                    System.currentTimeMillis());
                                            java.util.Date d2 = format.parse(test.getExamStartTime());
                                            java.util.Date d3 = format.parse(test.getExamEndTime());
                                            Log.i("===", "========++" + d1.getTime());
                                            Log.i("===", "========++" + d2.getTime());
                                            Log.i("===", "========++" + d3.getTime());
                                            if (d1.getTime() >= d2.getTime() && d1.getTime() <= d3.getTime()) {
                                                // 考试进行中，未超过迟到时限仍可进入考场
                                                if (d1.getTime() <= d2.getTime() + test.getExamBanIn() * 60L * 1000L ) {
                                                    // Reached while now is no later than start plus
                                                    // examBanIn minutes. Example: start 09:00 and
                                                    // examBanIn 15 give state 1 at 09:10, while at 09:20
                                                    // the else branch decides.
                                                    state = 1;
                                                }else {
                                                    // Past the late limit, student type 1 follows
                                                    // examState: 0 gives 2 and 1 gives 3, while any
                                                    // other value leaves 0. Other types may still enter
                                                    // (state 1) only when examStartRule is 1, and
                                                    // otherwise get 6.
                                                    if (examStudentType == 1) {
                                                        if (test.getExamState() == 0) {
                                                            state = 2;
                                                        } else if (test.getExamState() == 1 ) {
                                                            state = 3;
                                                        }
                                                    } else {
                                                        if (examStartRule == 1) {
                                                            state = 1;
                                                        } else {
                                                            state = 6;
                                                        }
                                                    }
                                                }
                                            } else if (d2.getTime() > d1.getTime()) {
                                                // 未开始，你可以进入，但不可以开始
                                                if(d1.getTime() + test.getEnterExamTime() * 60 * 1000 > d2.getTime()){
                                                    // Before the start, the exam becomes enterable once
                                                    // now plus enterExamTime minutes is later than
                                                    // start. Example: start 09:00 with enterExamTime 30
                                                    // gives 1 at 08:40, because 09:10 is after 09:00; at
                                                    // 08:20, 08:50 is not later, so the state stays 0
                                                    // and no button is shown.
                                                    state = 1;
                                                }
                                            } else if (d3.getTime() < d1.getTime()) {
                                                // 结束
                                                state = 4;
                                            }
                                        } catch (Exception e) {
                                            // A null or malformed start or end time ends up here
                                            // and shows the grey row with no button.
                                            state = 5;
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // With an infoId the start time is not checked: only
                                        // whether the end has passed, then whether the student
                                        // fields are complete, then examState.
                                        try {
                                            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss");
                                            java.util.Date d1 = new java.util.Date(
                                                    System.currentTimeMillis());
                                            java.util.Date d2 = format.parse(test.getExamStartTime());
                                            java.util.Date d3 = format.parse(test.getExamEndTime());
                                            // Here now equal to the end already counts as ended,
                                            // while the other branch still treats that moment as
                                            // inside the window.
                                            if (d3.getTime() <= d1.getTime()) {
                                                // 结束
                                                state = 4;
                                            } else {
                                                if (TextUtils.isEmpty(test.getStudentNo()) || TextUtils.isEmpty(test.getStudentName()) || TextUtils.isEmpty(test.getStudentImg())) {
                                                    // Any missing student number, name or image gives
                                                    // state 1, and the click handler then sends the user
                                                    // to the waiting or input screen.
                                                    state = 1;
                                                } else {
                                                    // examState 0 gives 2, 1 gives 3 and 2 gives 4; any
                                                    // other value leaves 0.
                                                    if (test.getExamState() == 0) {
                                                        state = 2;
                                                    } else if (test.getExamState() == 1) {
                                                        state = 3;
                                                    } else if (test.getExamState() == 2) {
                                                        state = 4;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            state = 5;
                                            e.printStackTrace();
                                        }
                                    }

                                    Log.i("===", "=======+++" + state);
                                    // State 0 is green with no button; 1, 2 and 3 are orange with
                                    // the button text; 4 is grey; 6 is orange with a grey button
                                    // showing the late message; every other value, 5 included, is
                                    // grey with no icons.
                                    if (state == 0) {
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_weikaishi), null);
                                        tv_test_name.setTextColor(Color.parseColor("#71D02E"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_eefcf4_6dp_top);
                                        tv_test_start.setVisibility(View.GONE);

                                        holder.setTextColor(R.id.tv_testtime, "#71D02E");
                                    } else if (state == 1) {
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_jinkaochang), null);
                                        tv_test_name.setTextColor(Color.parseColor("#ff8000"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_fef0e5_6dp_top);
                                        tv_test_start.setVisibility(View.VISIBLE);
                                        tv_test_start.setText("进入考场");

                                        holder.setTextColor(R.id.tv_testtime, "#ff8000");
                                    } else if (state == 2) {
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_kaoshizhong), null);
                                        tv_test_name.setTextColor(Color.parseColor("#ff8000"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_fef0e5_6dp_top);
                                        tv_test_start.setVisibility(View.VISIBLE);
                                        tv_test_start.setText("开始考试");

                                        holder.setTextColor(R.id.tv_testtime, "#ff8000");
                                    } else if (state == 3) {
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_kaoshizhong), null);
                                        tv_test_name.setTextColor(Color.parseColor("#ff8000"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_fef0e5_6dp_top);
                                        tv_test_start.setVisibility(View.VISIBLE);
                                        tv_test_start.setText("继续考试");

                                        holder.setTextColor(R.id.tv_testtime, "#ff8000");
                                    } else if (state == 4) {
                                        // Ended exams grey out the seat, place and preparation
                                        // texts and their hints, hide the button and swap the
                                        // clock icon.
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_yijiesu), null);
                                        tv_test_name.setTextColor(Color.parseColor("#b5b5b5"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_f5f9fc_6dp_top);

                                        holder.setTextColor(R.id.tv_testteat, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testplace, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testpre, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testteat_hint, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testplace_hint, "#e1e1e1");

                                        tv_test_start.setVisibility(View.GONE);

                                        TextView tv_testtime = (TextView) holder.getView(R.id.tv_testtime);
                                        tv_testtime.setTextColor(Color.parseColor("#e1e1e1"));
                                        tv_testtime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_test_time_yijiesu), null, null, null);
                                    } else if (state == 6) {
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_test_kaoshizhong), null);
                                        tv_test_name.setTextColor(Color.parseColor("#ff8000"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_fef0e5_6dp_top);
                                        tv_test_start.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                                        tv_test_start.setTextColor(Color.parseColor("#999999"));
                                        tv_test_start.setVisibility(View.VISIBLE);
                                        // Example: an examBanIn of 15 shows "已迟到超过15分钟，禁止进入考场".
                                        tv_test_start.setText("已迟到超过" + test.getExamBanIn() + "分钟，禁止进入考场");

                                        holder.setTextColor(R.id.tv_testtime, "#ff8000");
                                    } else {
                                        // Covers state 5 and any value not handled above.
                                        tv_test_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        tv_test_name.setTextColor(Color.parseColor("#b5b5b5"));
                                        tv_test_name.setBackgroundResource(R.drawable.bg_f5f9fc_6dp_top);
                                        holder.setTextColor(R.id.tv_testteat, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testplace, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testpre, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testteat_hint, "#e1e1e1");
                                        holder.setTextColor(R.id.tv_testplace_hint, "#e1e1e1");

                                        tv_test_start.setVisibility(View.GONE);

                                        TextView tv_testtime = (TextView) holder.getView(R.id.tv_testtime);
                                        tv_testtime.setTextColor(Color.parseColor("#e1e1e1"));
                                        tv_testtime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    }

                                    // Copied to an effectively final local so the anonymous click
                                    // listener can capture it.
                                    int finalState = state;
                                    // finalState and test are captured per row, so each button
                                    // acts on the exam it was bound with.
                                    tv_test_start.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The button is shown in state 6, but tapping it does
                                            // nothing.
                                            if (finalState == 6) {// 迟到超时，禁止进入考场
                                                return;
                                            }
                                            // Stored on every tap that gets past the late check,
                                            // even when no screen is opened afterwards.
                                            monitoringLockScreen = test.getMonitoringLockScreen();
                                            // With complete student data, states 1 and 2 open the
                                            // waiting screen and state 3 opens the answer screen
                                            // after the input method and camera checks; any other
                                            // state opens nothing.
                                            if (!TextUtils.isEmpty(test.getStudentNo()) && !TextUtils.isEmpty(test.getStudentName()) && !TextUtils.isEmpty(test.getStudentImg())) {
                                                if (finalState == 1 || finalState == 2) {
                                                    // The boolean argument is true only when
                                                    // examStudentType is 0.
                                                    TestWaitActivity.go(TestManagerActivity.this, test.getExamStartTime(), test.getExamEndTime(), test.getStudentNo(), test.getStudentName(), test.getStudentImg(), test.getSeatNum(), test.getArrangeManageId(), test.getExamTitle(), test.getExamStudentType() == 0, test.getExamBanIn(), test.getExamStartCommit(), test.getCollectImgCount());
                                                } else if (finalState == 3) {
                                                    // 检查是否具备相机权限
                                                    if(InputHelper.isDefaultInputMethodOk(mActivity)){
                                                        // Below API 23 the camera permission is granted at
                                                        // install, so the answer screen opens directly.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                            // Checked through the application context; a denial
                                                            // only shows the PermissionHelper notice and opens
                                                            // nothing.
                                                            int statusCode = getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA);
                                                            if (statusCode == PackageManager.PERMISSION_GRANTED) {
                                                                TestAnswerActivity.go(TestManagerActivity.this, test.getStudentNo(), test.getStudentName(), test.getStudentImg(), test.getArrangeManageId(), test.getExamStartTime(), test.getExamEndTime(), test.getExamTitle(), test.getExamStudentType() == 0, test.getExamBanIn(), test.getExamStartCommit(), test.getCollectImgCount());
                                                            } else {
                                                                PermissionHelper.unauthorizedPoint(mActivity, "进入考试，需要您开启相机权限，获取您的照片，以及拍摄考试答案图片上传");
                                                            }
                                                        } else {
                                                            TestAnswerActivity.go(TestManagerActivity.this, test.getStudentNo(), test.getStudentName(), test.getStudentImg(), test.getArrangeManageId(), test.getExamStartTime(), test.getExamEndTime(), test.getExamTitle(), test.getExamStudentType() == 0, test.getExamBanIn(), test.getExamStartCommit(), test.getCollectImgCount());
                                                        }
                                                    }else {
                                                        // When the input method check fails, the user is
                                                        // sent to InputSetActivity and has to tap the button
                                                        // again afterwards.
                                                        Intent intent = new Intent(mActivity, InputSetActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            } else {
                                                // With incomplete student data, type 1 goes to the
                                                // waiting screen with whatever fields exist; other
                                                // types go to TestStudentInputActivity, which is
                                                // given no student fields.
                                                if (examStudentType == 1) {
                                                    TestWaitActivity.go(TestManagerActivity.this, test.getExamStartTime(), test.getExamEndTime(), test.getStudentNo(), test.getStudentName(), test.getStudentImg(), test.getSeatNum(), test.getArrangeManageId(), test.getExamTitle(), test.getExamStudentType() == 0, test.getExamBanIn(), test.getExamStartCommit(), test.getCollectImgCount());
                                                } else {
                                                    TestStudentInputActivity.go(TestManagerActivity.this, test.getExamStartTime(), test.getExamEndTime(), test.getSeatNum(), test.getArrangeManageId(), test.getExamTitle(), test.getExamBanIn(), test.getExamStartCommit(), test.getCollectImgCount());
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });

                        // Toggles the nested list: a visible list is hidden with the right arrow,
                        // and a hidden one is shown with the down arrow.
                        tv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (recy_sub.getVisibility() == View.VISIBLE) {
                                    recy_sub.setVisibility(View.GONE);
                                    tv_content.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_data_right), null);
                                } else {
                                    recy_sub.setVisibility(View.VISIBLE);
                                    tv_content.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_data_down), null);
                                }
                            }
                        });

                        // On the history tab each arrangement is bound collapsed; tapping its
                        // title expands it.
                        if(type == 2){
                            recy_sub.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * The tabs set type and reload, and the chips set state 0 to 3, restyle all four chips and
     * reload; the counts are not fetched here. Switching tabs does not reset state, so the last
     * chosen chip is still sent on the history tab even though the chips are hidden there.
     */
    @OnClick({R.id.tv_now, R.id.tv_his, R.id.tv_all, R.id.tv_testwaiting, R.id.tv_testing, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now:
                // The current tab shows the chips and underlines itself; the history tab is
                // dimmed.
                ll_state.setVisibility(View.VISIBLE);
                isShowManage = 1;
                type = 1;
                tv_now.setTextSize(16);
                tv_now.setTextColor(Color.parseColor("#474747"));
                tv_now.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));

                tv_his.setTextSize(14);
                tv_his.setTextColor(Color.parseColor("#b5b5b5"));
                tv_his.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                getList();
                break;
            case R.id.tv_his:
                // The history tab hides the chips but keeps the current state value.
                ll_state.setVisibility(View.GONE);
                isShowManage = 1;
                type = 2;
                tv_now.setTextSize(14);
                tv_now.setTextColor(Color.parseColor("#b5b5b5"));
                tv_now.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                tv_his.setTextSize(16);
                tv_his.setTextColor(Color.parseColor("#474747"));
                tv_his.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));

                getList();
                break;
            // Each chip case makes its own chip orange with white text and dims the other three.
            case R.id.tv_all:
                state = 0;
                tv_all.setBackgroundResource(R.drawable.bg_ff8000_20dp);
                tv_testwaiting.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testing.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_finish.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);

                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_testwaiting.setTextColor(Color.parseColor("#b5b5b5"));
                tv_testing.setTextColor(Color.parseColor("#b5b5b5"));
                tv_finish.setTextColor(Color.parseColor("#b5b5b5"));
                getList();
                break;
            case R.id.tv_testwaiting:
                state = 1;
                tv_all.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testwaiting.setBackgroundResource(R.drawable.bg_ff8000_20dp);
                tv_testing.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_finish.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);

                tv_testwaiting.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_testing.setTextColor(Color.parseColor("#b5b5b5"));
                tv_finish.setTextColor(Color.parseColor("#b5b5b5"));
                getList();
                break;
            case R.id.tv_testing:
                state = 2;
                tv_all.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testwaiting.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testing.setBackgroundResource(R.drawable.bg_ff8000_20dp);
                tv_finish.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);

                tv_testing.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_testwaiting.setTextColor(Color.parseColor("#b5b5b5"));
                tv_finish.setTextColor(Color.parseColor("#b5b5b5"));
                getList();
                break;
            case R.id.tv_finish:
                state = 3;
                tv_all.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testwaiting.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_testing.setBackgroundResource(R.drawable.bg_f0f0f0_20dp);
                tv_finish.setBackgroundResource(R.drawable.bg_ff8000_20dp);

                tv_finish.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_testing.setTextColor(Color.parseColor("#b5b5b5"));
                tv_testwaiting.setTextColor(Color.parseColor("#b5b5b5"));
                getList();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reloads can touch views. Only messages whose examType
     * is "3", "4" or "5" refresh the counts and the list; others are ignored, and a message that
     * cannot be parsed is printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocket(SocketEventBean event) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(event.getMsg());
            if (jsonObject.getString("examType") != null && (jsonObject.getString("examType").equals("3")
                    || jsonObject.getString("examType").equals("4")
                    || jsonObject.getString("examType").equals("5"))) {

                getCurrentNum();
                getList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The controller is stopped before its static reference is cleared, and the lock-screen flag
     * is reset, so the next instance starts clean; unregistering comes before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // Null when no socket URL request succeeded.
        if (socketController != null) {
            socketController.stopSocket();
            socketController = null;
        }
        monitoringLockScreen = 0;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
