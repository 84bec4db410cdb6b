/*
 * Shows one course section identified by cid. getData loads its detail into classSBean and picks a
 * main resource: type 1 plays in the MyJzvdStd widget, type 2 plays in an AliPlayer drawn on
 * surfaceView, and other types open outside the player, while getPinglun pages comments and
 * getBiji loads the biji list. Each stretch of playback is kept as a ClassTime session: startTime
 * and startProgress are set when playing begins, and a pause, drag, completion, resource switch or
 * onPause closes it into classTimeList. addZuji posts that list, and a merged copy stays in
 * SPUtils under "classTimeClass" until a post succeeds. The player callbacks share attachmentId,
 * startTime, startProgress, exitProgress, maxProgress and state, and most handlers dereference
 * classSBean, so they rely on getData having succeeded first.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.CacheUtils;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.util.TimeCode;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.ClassSCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.BijiEventBean;
import com.cr.nxjyz_android.bean.ClassSmallBean;
import com.cr.nxjyz_android.bean.ClassTestChangeEventBean;
import com.cr.nxjyz_android.bean.ClassTime;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.StudyRecordVo;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.dialog.QuickDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.dialog.StudyProcticeDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.MyJzvdStd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.chat.ChatActivity;

/**
 * The identifier string is passed to setIdentifier, to the comment adapter and to every UserApi
 * request, together with cid in both string and numeric form. Most handlers below reach into
 * classSBean.getData() without a null check. They are only reachable once getData's success
 * callback has stored the bean.
 */
public class ClassDetailActivity extends BaseActivity {

    @BindView(R.id.jzvdstd)
    MyJzvdStd jzvdstd;
    /**
     * URL handed to the AliPlayer UrlSource in play(). It is assigned just before each initPlayer
     * call, because initPlayer ends by calling play() and reads it at once.
     */
    private String currentResourceUrl;
    @BindView(R.id.status_bar)
    StatusBarLayout status_bar;
    @BindView(R.id.status_bar2)
    StatusBarLayout status_bar2;
    /**
     * Section id read from the "cid" intent extra, 0 when absent. Auto-next on completion replaces
     * it with getNextSectionId, and every later request then uses the new value.
     */
    private long cid = 0;
    ClassSmallBean classSBean;
    ClassSCommentAdapter classSCommentAdapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_top2)
    ImageView iv_top2;
    @BindView(R.id.iv_top_p)
    ImageView iv_top_p;
    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.nav_back_p)
    ImageView nav_back_p;
    @BindView(R.id.nav_right_p)
    ImageView nav_right_p;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    /**
     * True only when the last comment page came back with exactly 10 items. The refresh layout's
     * load-more is switched on and off from it.
     */
    private boolean canLoadMore = false;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cannot)
    TextView tv_cannot;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_quick)
    TextView tv_quick;
    /**
     * Comment pages accumulated for the adapter. It is cleared when page 1 is applied, so a reload
     * replaces the list instead of appending to it.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Next comment page to request. It starts at 1, is incremented after each page is applied, and
     * is reset to 1 before a full reload (new comment, auto-next).
     */
    private int pPage = 1;
    /**
     * Guard against overlapping load-more requests. It is set in onLoadMore and cleared in
     * getPinglun's doFinally, whether the request succeeds, fails or is disposed.
     */
    private boolean loadingMore = false;
    @BindView(R.id.tv_lx_title)
    TextView tv_lx_title;
    @BindView(R.id.tv_lx_btn)
    TextView tv_lx_btn;
    @BindView(R.id.tv_lx_num)
    TextView tv_lx_num;
    @BindView(R.id.lx_progressBar)
    ProgressBar lx_progressBar;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Sort column for getBiji: 1 is set by tv_as_time, 2 by tv_as_pinglun_num and 3 by
     * tv_as_zan_num. getBiji copies the matching isAsc1..isAsc3 flag into isAsc, so each column
     * remembers its own direction.
     */
    private int orderByColumn = 1;

    private boolean isAsc = false;
    private boolean isAsc1 = false;
    private boolean isAsc2 = false;
    private boolean isAsc3 = false;
    /**
     * Never reassigned in this class, so every ClassTime built here carries objectType 1.
     */
    private int objectType = 1;
    /**
     * Closed sessions waiting to be sent. addZuji filters and posts it. The end-of-section path
     * and onPause clear it right after that call, so each record is posted at most once from
     * memory.
     */
    private List<ClassTime> classTimeList = new ArrayList<>();
    /**
     * Start timestamp of the open session, formatted "yyyy-MM-dd HH:mm:ss:SSS". An empty string
     * means no session is open: changeStudyRecordVo skips its work and addZuji drops any record
     * without a start time.
     */
    private String startTime;
    private String exitTime;
    /**
     * Only the first start from the start or overlay button seeds seekToInAdvance with
     * exitProgress restored by getData; later starts keep the widget's own position.
     */
    private boolean isFirstPlay = true;
    /**
     * Completion flag "Y" or "N" for the current attachment. It is raised when playback comes
     * within 20000 of the end (2000 for audio), copied into the resource's StudyRecordVo, then
     * reset to "N".
     */
    private String state = "N";
    /**
     * Assist resources followed by other resources, rebuilt by getData and shown by setDataList.
     * changeStudyRecordVo also searches it for the current attachmentId.
     */
    List<ClassSmallBean.ClassSmall.Resourse> otherResourseList = new ArrayList<>();
    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.recy_biji)
    RecyclerView recy_biji;
    @BindView(R.id.recy_work)
    RecyclerView recy_work;
    @BindView(R.id.recy_video)
    RecyclerView recy_video;
    @BindView(R.id.rv_introduction)
    RecyclerView rv_introduction;
    @BindView(R.id.tv_data_hint)
    TextView tv_data_hint;
    @BindView(R.id.tv_data_lianxi_top)
    TextView tv_data_lianxi_top;
    @BindView(R.id.tv_data_hint_top)
    TextView tv_data_hint_top;
    @BindView(R.id.tv_pinglun_hint)
    TextView tv_pinglun_hint;
    @BindView(R.id.tv_pinglun_hint_top)
    TextView tv_pinglun_hint_top;
    @BindView(R.id.tv_biji_hint)
    TextView tv_biji_hint;
    @BindView(R.id.tv_biji_hint_top)
    TextView tv_biji_hint_top;
    @BindView(R.id.tv_lianxi_hint)
    TextView tv_lianxi_hint;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.ll_hint_top)
    LinearLayout ll_hint_top;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Must be set before super.onCreate, since setIdentifier is called first there.
     */
    String identifier = "PClassDetail";
    @BindView(R.id.iv_video_hint_play)
    ImageView iv_video_hint_play;

    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_playbg)
    ImageView iv_playbg;
    @BindView(R.id.tv_time_now)
    TextView tv_time_now;
    @BindView(R.id.tv_time_all)
    TextView tv_time_all;
    @BindView(R.id.progress)
    SeekBar progress;
    /**
     * Exists only while a type 2 resource is loaded. initPlayer releases and replaces it for each
     * new resource, and showQuick and the seek bar call it directly.
     */
    private AliPlayer aliyunVodPlayer = null;
    /**
     * All progress values here are in the players' position unit; formatTimeWithMin divides them
     * by 1000 to get seconds.
     */
    private long exitProgress;//退出进度
    private long maxProgress;//最大进度
    private long startProgress;//开始进度
    /**
     * Mirrors cid and is updated together with it on auto-next. It is written into every ClassTime
     * as objectId.
     */
    private long objectId;
    /**
     * Set when audio completes or comes within 2000 of its end. playing() calls prepare() again
     * before start() while it is true.
     */
    private boolean isComplete;
    /**
     * Play state of the audio player only. playing() flips it and uses it to choose between pause
     * and start; onPause clears it after pausing.
     */
    private boolean playing;
    /**
     * Resource whose progress is being tracked. At 0 no resource is selected: the video paths skip
     * ClassTime records and onPause returns at once.
     */
    private long attachmentId;
    /**
     * Shared reference for the most recent PointData. Each event builds a new object and appends
     * it to App.pointDataList, so earlier entries are not overwritten.
     */
    PointData data;
    /**
     * Speed choice passed to QuickDialog. showQuick maps 0..4 to 0.75, 1.0, 1.25, 1.5 and 2.0, so
     * the starting index 2 corresponds to 1.25.
     */
    private int qIndex = 2;
    @BindView(R.id.nav_right)
    ImageView nav_right;
    @BindView(R.id.nav_right_a)
    ImageView nav_right_a;
    @BindView(R.id.nav_right2)
    ImageView nav_right2;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_as_time)
    TextView tv_as_time;
    @BindView(R.id.tv_as_zan_num)
    TextView tv_as_zan_num;
    @BindView(R.id.tv_as_pinglun_num)
    TextView tv_as_pinglun_num;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_add_biji)
    TextView tv_add_biji;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_more_work)
    TextView tv_more_work;
    @BindView(R.id.tv_more_biji)
    TextView tv_more_biji;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.vedio_model)
    RelativeLayout vedio_model;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.fl_audio)
    RelativeLayout fl_audio;
    @BindView(R.id.fl_pic)
    FrameLayout fl_pic;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_quick)
    LinearLayout ll_quick;
    @BindView(R.id.ll_biji_content)
    LinearLayout ll_biji_content;
    private String uuid;
    /**
     * Flips on every touch event the fullscreen button receives; a PointData is added only when it
     * was already true.
     */
    boolean isFullPost = false;
    @BindView(R.id.ll_morevideo_hint)
    LinearLayout ll_morevideo_hint;
    @BindView(R.id.tv_video_hint_title)
    TextView tv_video_hint_title;
    @BindView(R.id.tv_video_hint_learn)
    TextView tv_video_hint_learn;
    @BindView(R.id.tv_learned_num)
    TextView tv_learned_num;
    /**
     * Starts this screen for section cid; onCreate reads it back with getLongExtra and default 0.
     */
    public static void go(Context context,long cid){
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    /**
     * Order matters: setIdentifier before super.onCreate, ButterKnife.bind before any view is
     * used, and EventBus registration paired with unregister in onDestroy. The loading dialog
     * shown here is dismissed by getData's success, failure or error callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        cid = getIntent().getLongExtra("cid", 0);

        // On notched screens the status bar is painted black and status_bar drops its padding, so
        // content is not pushed down by a second inset.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_bar.clearPadding();
        }
        Loading2Dialog.showProgressDialog(mActivity);
        initView();
        // The limit is 2 GiB: 1024L*1024*1024*2 = 2147483648 bytes. The L suffix keeps the product
        // in long; with int arithmetic it would wrap to -2147483648 and the check would pass for
        // any cache size.
        if (CacheUtils.getTotalCacheSizeLong(App.getContext()) > 1024L*1024*1024*2) {
            BaseDialog baseDialog = new BaseDialog(this, R.layout.dialog_commom, Gravity.CENTER, true);
            baseDialog.setText(R.id.content, getString(R.string.huanchuntj) + CacheUtils.getTotalCacheSize(App.getContext()) + getString(R.string.clearhuancun))
                    .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.toggleDialog();
                        }
                    }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseDialog.toggleDialog();
                    CacheUtils.clearAllCache(App.getContext());
                }
            });
            baseDialog.toggleDialog();
        }
        // The listener is attached before the stored value is restored. If "autoNext" was true,
        // setChecked changes the state, fires the listener and writes the same value back.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance(App.getContext()).saveBoolean("autoNext", isChecked);
            }
        });
        checkbox.setChecked(SPUtils.getInstance(App.getContext()).getBoolean("autoNext", false));
    }

    private void initView() {
        // The bar collapses as verticalOffset goes negative. v = -offset/200, but any value below
        // 1 becomes 0, so the title bar is either hidden or fully opaque: offset -150 gives 0.75
        // and alpha 0, offset -250 gives 1.25 and alpha 1.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float v = (float) -verticalOffset / 200;
                if(v<1){
                    v = 0;
                }else if(v>1){
                    v = 1;
                }
                title_bar.setAlpha(v);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_data.setLayoutManager(new LinearLayoutManager(this));
        recy_biji.setLayoutManager(new LinearLayoutManager(this));
        recy_work.setLayoutManager(new LinearLayoutManager(this));
        classSCommentAdapter = new ClassSCommentAdapter(this,identifier);
        recy.setAdapter(classSCommentAdapter);
        // Pull-to-refresh is off. Load-more starts disabled, and setPinglunList switches it on
        // only after a full page of 10 comments arrives.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs at once, so the spinner stops while the request is still
                // running. New comments appear later through setPinglunList, and loadingMore
                // blocks a second request until then.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });
        objectId = cid;
        // onTouch sees every touch event, not just taps, and isFullPost alternates per event. A
        // plain tap (down then up) therefore adds one "FPublicFull" record on the up. Returning
        // false leaves the widget's own fullscreen handling in place.
        jzvdstd.fullscreenButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isFullPost) {
                    data = new PointData();
                    data.setIdentifier("FPublicFull");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data);
                    isFullPost = false;
                }else {
                    isFullPost = true;
                }
                return false;
            }
        });
        jzvdstd.posterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Replaces the widget's start button behaviour. Before acting it checks that a data source
        // with a current URL was set up by getData or by a resource click, and shows the no_url
        // toast otherwise.
        jzvdstd.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jzvdstd.jzDataSource != null && !jzvdstd.jzDataSource.urlsMap.isEmpty()&&jzvdstd.jzDataSource.getCurrentUrl() != null) {
                    // State 0 starts the video and opens a session at exitProgress. On the very
                    // first start, seekToInAdvance is seeded from the exitProgress restored by
                    // getData.
                    if (jzvdstd.state == 0) {
                        jzvdstd.startVideo();
                        if (isFirstPlay) {
                            isFirstPlay = false;
                            jzvdstd.seekToInAdvance = exitProgress;
                        }
                        startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        startProgress = exitProgress;
                        data = new PointData();
                        data.setIdentifier("FPublicPlay");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data);
                    } else if (jzvdstd.state == 5) {
                        //pauseVideo
                        Log.d(TAG, "=====pauseVideo [" + this.hashCode() + "] ");
                        // The video is paused first so getCurrentPositionWhenPlaying returns the
                        // paused position, which becomes exitProgress and can raise maxProgress.
                        jzvdstd.mediaInterface.pause();
                        jzvdstd.onStatePause();
                        exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
                        if(maxProgress<exitProgress){
                            maxProgress = exitProgress;
                        }
                        // The session is closed into classTimeList only when a resource is
                        // selected. Clearing startTime afterwards keeps changeStudyRecordVo and
                        // onPause from recording the same stretch again.
                        if(attachmentId!=0) {
                            exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                            ClassTime classTime = new ClassTime();
                            classTime.setAttachmentId(attachmentId);
                            classTime.setExitProgress(exitProgress);
                            classTime.setExitTime(exitTime);
                            classTime.setMaxProgress(maxProgress);
                            classTime.setObjectId(objectId);
                            classTime.setObjectType(objectType);
                            classTime.setStartProgress(startProgress);
                            classTime.setStartTime(startTime);
                            // The uuid is the current millisecond count, so two records built in
                            // the same millisecond share it.
                            classTime.setUuid(System.currentTimeMillis() + "");
                            classTimeList.add(classTime);
                            startTime = "";
                            Log.i("====", "=======+" + new Gson().toJson(classTime));
                        }
                        data = new PointData();
                        data.setIdentifier("FPublicSuspend");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data);
                    } else if (jzvdstd.state == 6) {
                        // Resuming opens a new session at the widget's current position, matching
                        // the record closed by the pause branch above.
                        jzvdstd.mediaInterface.start();
                        jzvdstd.onStatePlaying();
                        startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        startProgress = jzvdstd.getCurrentPositionWhenPlaying();
                    }else if (jzvdstd.state == 7) {
                        // State 7 restarts playback and opens a session from 0. setState(true)
                        // gets the same argument used elsewhere for a completed resource.
                        jzvdstd.startVideo();
                        jzvdstd.setState(true);
                        startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        startProgress = 0;
                    }
                }else {
                    Toast.makeText(ClassDetailActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The three loads run in parallel and their results are delivered on the main thread. None
        // can run before this method returns, so the listeners set below are in place before
        // classSBean is first read.
        getData();
        getPinglun();
        getBiji();
        jzvdstd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry plays the current URL again from 0 and opens a new session at 0 with a
                // "FPublicPlay" record.
                if (!jzvdstd.jzDataSource.urlsMap.isEmpty()&&jzvdstd.jzDataSource.getCurrentUrl() != null) {

                    jzvdstd.seekToInAdvance = 0;
                    jzvdstd.startVideo();
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress = 0;
                    data = new PointData();
                    data.setIdentifier("FPublicPlay");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data);
                    ll_morevideo_hint.setVisibility(View.GONE);
                }else {
                    Toast.makeText(ClassDetailActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Callbacks from MyJzvdStd carry the session bookkeeping for video: completion, position
        // ticks, drags and the pause, normal and playing overlays.
        jzvdstd.setListener(new MyJzvdStd.onCompleteListener() {
            @Override
            public void completePlay() {
                // On completion, maxProgress and exitProgress are both set to the full duration,
                // so the closing record covers the whole resource.
                maxProgress = jzvdstd.getDuration();
                exitProgress = jzvdstd.getDuration();
                // The practice dialog opens only on a completion while izAnswer is 0 and tests
                // exist. izAnswer is set to 1 locally so later completions skip it; answering
                // reloads via getData, which replaces the bean.
                if(classSBean.getData().getIzAnswer()==0&&!classSBean.getData().getCourseSectionTestList().isEmpty()){
                    StudyProcticeDialog studyProcticeDialog = new StudyProcticeDialog(mActivity,classSBean.getData().getCourseSectionTestList(),classSBean.getData().getIzAnswer());
                    studyProcticeDialog.toggleDialog();
                    classSBean.getData().setIzAnswer(1);
                    studyProcticeDialog.setListener(new StudyProcticeDialog.OnSendListener() {
                        @Override
                        public void send(int index) {
                            getData();
                        }
                    });
                }

                // p becomes the index just after the finished resource, or stays 0 if it was not
                // found. For three resources, finishing index 1 gives p = 2 and index 2 plays
                // next; finishing index 2 gives p = 3, which equals size and leads to the
                // end-of-section branch.
                int p = 0;
                // The closing record uses state "Y". The finished resource's StudyRecordVo is then
                // replaced locally, and a completion already marked "Y" on that resource stays
                // "Y".
                if(attachmentId!=0){
                    state = "Y";
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis() + "");
                    classTimeList.add(classTime);
                    for (int x = 0; x < classSBean.getData().getMainResources().size(); x++) {
                        if(attachmentId==classSBean.getData().getMainResources().get(x).getAttachmentId()){
                            p = x+1;
                            StudyRecordVo studyRecordVo = new StudyRecordVo();
                            studyRecordVo.setAttachmentId(attachmentId);
                            studyRecordVo.setObjectId(cid);
                            if(classSBean.getData().getMainResources().get(x).getStudyRecordVo()!=null&&classSBean.getData().getMainResources().get(x).getStudyRecordVo().getAttachmentComplete().equals("Y")){
                                studyRecordVo.setAttachmentComplete("Y");
                            }else {
                                studyRecordVo.setAttachmentComplete(state);
                            }

                            studyRecordVo.setExitProgress(exitProgress);
                            studyRecordVo.setMaxProgress(maxProgress);
                            classSBean.getData().getMainResources().get(x).setStudyRecordVo(studyRecordVo);
                        }
                    }
                    state = "N";
                }
                // Only type 1 resources auto-play. A non-video at index p bumps p, so the loop
                // tests the next index. For [video, audio, video], finishing index 0 gives p = 1,
                // the audio moves p to 2, and index 2 plays. Rows other than the one that plays
                // get setPlaying(false).
                if(p<classSBean.getData().getMainResources().size() ){
                    for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                        if(i==p) {
                            if(classSBean.getData().getMainResources().get(p).getType()==1) {
                                jzvdstd.releaseAllVideos();
                                classSBean.getData().getMainResources().get(i).setPlaying(true);
                                // Uri.encode leaves the listed URL characters and existing %
                                // escapes untouched and escapes the rest, such as spaces and
                                // non-ASCII. The widget plays the address from App.getProxy, while
                                // the poster image is loaded from the encoded URL with a fixed
                                // query suffix.
                                String youkuUrl = Uri.encode(classSBean.getData().getMainResources().get(i).getUrl(), "-![.:/,%?&=]");
                                String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                                setAppBarVisibile(false);
                                vedio_model.setVisibility(View.VISIBLE);
                                fl_pic.setVisibility(View.GONE);
                                jzvdstd.setUp(proxyUrl, "");
                                Glide.with(ClassDetailActivity.this)
                                        .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                        .into(jzvdstd.posterImageView);
                                attachmentId = classSBean.getData().getMainResources().get(i).getAttachmentId();
                            // With a stored record, playback resumes at its exitProgress, and a
                            // negative maxProgress is clamped to 0 before it is handed to the
                            // widget. Without one, everything starts from 0.
                            if (classSBean.getData().getMainResources().get(i).getStudyRecordVo() != null) {
                                startProgress = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                                maxProgress = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getMaxProgress();
                                if(maxProgress<0){
                                    maxProgress = 0;
                                }
                                jzvdstd.setPosNow(0);
                                jzvdstd.setMaxTime(maxProgress);
                                jzvdstd.setState( classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                jzvdstd.seekToInAdvance = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                            } else {
                                startProgress = 0;
                                maxProgress = 0;
                                jzvdstd.seekToInAdvance = 0;
                            }

                                // The session opens right after startVideo, so the next pause,
                                // drag or completion closes it with this startTime.
                                jzvdstd.startVideo();
                                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                                ll_morevideo_hint.setVisibility(View.GONE);
                            }else {
                                p++;
                                // When only non-videos follow, the section is treated as finished
                                // without auto-next. startTime is cleared and the widget gets the
                                // full duration and a completed state.
                                if(p==classSBean.getData().getMainResources().size()) {
                                    startTime = "";
                                    jzvdstd.setMaxTime(jzvdstd.getDuration());
                                    jzvdstd.setState(true);
                                }
                            }
                        }else {
                            classSBean.getData().getMainResources().get(i).setPlaying(false);
                        }
                    }
                }else {
                    // Last resource done: no session stays open, and the widget is given the full
                    // duration as its maximum.
                    startTime = "";
                    jzvdstd.setMaxTime(jzvdstd.getDuration());
                    jzvdstd.setState(true);
                    // Auto-next moves to the next section when the checkbox is ticked and a next
                    // id exists. cid and objectId switch together, and pPage is reset before
                    // getPinglun so the new section's comments replace the old ones.
                    if(checkbox.isChecked()){
                        if(classSBean.getData().getNextSectionId()!=0){
                            showLoading();
                            cid = classSBean.getData().getNextSectionId();
                            objectId = cid;
                            getData();
                            pPage = 1;
                            getPinglun();
                            getBiji();
                        }

                    }

                    // Records in memory are merged with any stored unsent records, then entries
                    // whose start exceeds exit or that lack a start time are removed. The result
                    // is saved before addZuji posts, so it survives a failed post. Iterating
                    // backwards keeps indexes valid while removing.
                    if (!classTimeList.isEmpty()) {
                        if (!TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get("classTimeClass", ""))) {
                            List<ClassTime> classTimeList1 = new Gson().fromJson(SPUtils.getInstance(App.getInstance()).get("classTimeClass", ""), new TypeToken<List<ClassTime>>() {
                            }.getType());
                            classTimeList.addAll(classTimeList1);
                            for (int i = classTimeList.size() - 1; i >= 0; i--) {
                                if (classTimeList.get(i).getStartProgress() > classTimeList.get(i).getExitProgress() || TextUtils.isEmpty(classTimeList.get(i).getStartTime())) {
                                    classTimeList.remove(i);
                                }
                            }
                        }
                        SPUtils.getInstance(App.getInstance()).save("classTimeClass", new Gson().toJson(classTimeList));
                    }
                    addZuji();
                    classTimeList.clear();
                }
            }

            @Override
            public void progressChange(long currentPosition) {
                // Position ticks only raise maxProgress; it never moves backwards, so seeking back
                // does not reduce the furthest point reached.
                if(maxProgress<currentPosition){
                    maxProgress = currentPosition;
                }
            }

            @Override
            public void progressChangeP(long l, long position) {



                // Drags reported in state 6 are ignored, so no session is closed for them.
                if(jzvdstd.state==6){
                    return;
                }
                // The session closes at the reported position, raised to startProgress if lower,
                // so the record is not dropped by the start-greater-than-exit filter. Dragging
                // back from a start of 30000 to 10000 records exit 30000.
                exitProgress = position;
                if(startProgress>exitProgress){
                    exitProgress = startProgress;
                }
                if(maxProgress<exitProgress){
                    maxProgress = exitProgress;
                }
                if(attachmentId!=0) {
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis() + "");
                    classTimeList.add(classTime);
                    Log.i("====", "=======+" + new Gson().toJson(classTime));
                }

                // A new session opens at the widget's position after the drag, and a "FPublicDrag"
                // record is added.
                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                startProgress = jzvdstd.getCurrentPositionWhenPlaying();
                data = new PointData();
                data.setIdentifier("FPublicDrag");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
            }

            @Override
            public void onStatePause() {
                // For multi-resource sections, pausing hides the widget controls and shows the
                // overlay. p counts resources whose record is complete, p2 counts type 1
                // resources, and the percentage is the sum of max progress over the sum of
                // durations.
                if(classSBean.getData().getMainResources().size()>1){
                    jzvdstd.setAllControlsVisiblity(View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE);
                    ll_morevideo_hint.setVisibility(View.VISIBLE);
                    tv_video_hint_title.setText(classSBean.getData().getName());
                    long maxProgressAll = 0;
                    long allAll = 0;
                    int p = 0;
                    int p2 = 0;
                    for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                        // A resource without a StudyRecordVo adds to the watched total only when
                        // it is the current attachment, using the live maxProgress.
                        if(classSBean.getData().getMainResources().get(i).getStudyRecordVo()!=null) {
                            if(classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")){
                                p++;
                            }
                            maxProgressAll = maxProgressAll + classSBean.getData().getMainResources().get(i).getStudyRecordVo().getMaxProgress();
                        }else {
                            if (attachmentId == classSBean.getData().getMainResources().get(i).getAttachmentId()) {
                                maxProgressAll = maxProgressAll + maxProgress;
                            }
                        }
                        allAll = allAll + classSBean.getData().getMainResources().get(i).getDuration();

                        if(classSBean.getData().getMainResources().get(i).getType()==1){
                            p2++;
                        }
                    }
                    // A finished section shows "100%"; otherwise the value is truncated. Durations
                    // 600000 and 400000 with max progress 300000 and 100000 give
                    // 400000*100/1000000 = 40, shown as "40%". A result above 100 keeps "100%".
                    String learnedPercent = "100%";
                    if (!classSBean.getData().getSectionState().equals("Y")) {
                        int percent = (int) (maxProgressAll * 100/ allAll);
                        if (percent <= 100) {
                            learnedPercent = percent+ "%" ;
                        }
                    }
                    // The numbers are wrapped in font tags and rendered through Html.fromHtml, so
                    // they appear orange inside the localized sentence.
                    String hintLearn = getString(R.string.Thissection)+ "<font color='#FF8000'>" + p2 + "</font>" + getString(R.string.tiaovideo) + "<font color='#FF8000'>" + p + "</font>" + getString(R.string.tiaovideo2)+"<font color='#FF8000'>" + learnedPercent + "</font>";
                    tv_video_hint_learn.setText(Html.fromHtml(hintLearn));
                    String hintLearned = getString(R.string.Thissection) + "<font color='#FF8000'>" + p2 + "</font>个视频，已完成<font color='#FF8000'>" + p + "</font>个";
                    tv_learned_num.setText(Html.fromHtml(hintLearned));

                }
            }
            @Override
            public void onStateNormal() {
                // Same overlay as on pause, but the fifth control passed to
                // setAllControlsVisiblity stays visible. The second line ends with
                // R.string.tiaovideo and R.string.several instead of fixed text.
                if(classSBean.getData().getMainResources().size()>1){
                    jzvdstd.setAllControlsVisiblity(View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.VISIBLE,View.INVISIBLE,View.INVISIBLE);
                    ll_morevideo_hint.setVisibility(View.VISIBLE);
                    tv_video_hint_title.setText(classSBean.getData().getName());
                    long maxProgressAll = 0;
                    long allAll = 0;
                    int p = 0;
                    int p2 = 0;
                    for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                        if(classSBean.getData().getMainResources().get(i).getStudyRecordVo()!=null) {
                            if(classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")){
                                p++;
                            }
                            maxProgressAll = maxProgressAll + classSBean.getData().getMainResources().get(i).getStudyRecordVo().getMaxProgress();
                        }else {
                            if (attachmentId == classSBean.getData().getMainResources().get(i).getAttachmentId()) {
                                maxProgressAll = maxProgressAll + maxProgress;
                            }
                        }
                        allAll = allAll + classSBean.getData().getMainResources().get(i).getDuration();

                        if(classSBean.getData().getMainResources().get(i).getType()==1){
                            p2++;
                        }
                    }
                    String learnedPercent = "100%";
                    if (!classSBean.getData().getSectionState().equals("Y")) {
                        int percent = (int) (maxProgressAll * 100/ allAll);
                        if (percent <= 100) {
                            learnedPercent = percent+ "%" ;
                        }
                    }
                    String hintLearn = getString(R.string.Thissection)+ "<font color='#FF8000'>" + p2 + "</font>" + getString(R.string.tiaovideo) + "<font color='#FF8000'>" + p + "</font>" + getString(R.string.tiaovideo2)+ "<font color='#FF8000'>" + learnedPercent + "</font>";
                    tv_video_hint_learn.setText(Html.fromHtml(hintLearn));
                    String hintLearned = getString(R.string.Thissection)+ "<font color='#FF8000'>" + p2 + "</font>" + getString(R.string.tiaovideo) + "<font color='#FF8000'>" + p + "</font>" + getString(R.string.several);
                    tv_learned_num.setText(Html.fromHtml(hintLearned));
                }
            }
            @Override
            public void onStatePlaying() {
                // Playing always hides the overlay, whichever path started playback.
                ll_morevideo_hint.setVisibility(View.GONE);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // ll_hint_top is the sticky copy of the tab bar. It appears once the scroll passes
                // ll_hint's top and hides when scrolled back above it.
                if (scrollY >= ll_hint.getTop()) {
                    ll_hint_top.setVisibility(View.VISIBLE);
                } else {
                    ll_hint_top.setVisibility(View.GONE);
                }
            }
        });
        iv_video_hint_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay's play button repeats the start button's handling for states 0 and 6
                // only, then always hides the overlay when a URL exists.
                if (jzvdstd.jzDataSource != null && !jzvdstd.jzDataSource.urlsMap.isEmpty()&&jzvdstd.jzDataSource.getCurrentUrl() != null) {
                    if (jzvdstd.state == 0) {
                        jzvdstd.startVideo();
                        if (isFirstPlay) {
                            isFirstPlay = false;
                            jzvdstd.seekToInAdvance = exitProgress;
                        }
                        startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        startProgress = exitProgress;
                        data = new PointData();
                        data.setIdentifier("FPublicPlay");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data);
                    }   else if (jzvdstd.state == 6) {
                        jzvdstd.mediaInterface.start();
                        jzvdstd.onStatePlaying();
                        startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        startProgress = jzvdstd.getCurrentPositionWhenPlaying();
                    }
                    ll_morevideo_hint.setVisibility(View.GONE);
                }else {
                    Toast.makeText(ClassDetailActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the player beneath.
        ll_morevideo_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Always requests page 1 with 10 items. After one tap on tv_as_zan_num, orderByColumn is 3 and
     * isAsc3 true, so isAsc is true.
     */
    private void getBiji() {
        if(orderByColumn==1){
            isAsc = isAsc1;
        }else if(orderByColumn==2){
            isAsc = isAsc2;
        }else if(orderByColumn==3){
            isAsc = isAsc3;
        }

        UserApi.getInstance().getBijiByClassS(cid + "",identifier, cid,isAsc,orderByColumn,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiClassBean>() {
                    @Override
                    public void onSuccesss(BijiClassBean s) {
                        // Each response rebuilds the biji list, including the reload triggered by
                        // a BijiEventBean.
                        setBijiList(s);
                    }
                });
    }

    private void setBijiList(final BijiClassBean bijiClassBean) {
        // A null or empty result hides the biji block and its "more" link. The adapter is still
        // replaced with the new data.
        if(bijiClassBean.getData()==null||bijiClassBean.getData().size()<=0){
            ll_biji_content.setVisibility(View.GONE);
            tv_more_biji.setVisibility(View.GONE);
        }else {
            ll_biji_content.setVisibility(View.VISIBLE);
            tv_more_biji.setVisibility(View.VISIBLE);
        }
        recy_biji.setAdapter(new RecyclerAdapter<BijiClassBean.Biji>(this, bijiClassBean.getData(), R.layout.item_biji_class) {
            @Override
            public void convert(RecycleHolder holder, BijiClassBean.Biji data, final int position) {
                if (data == null) {
                    return;
                }
                holder.t(R.id.tv_name,data.getNickName());
                holder.t(R.id.tv_time,data.getCreateTime());
                holder.t(R.id.tv_content,data.getContent());
                holder.t(R.id.tv_zan_num,data.getLikeNumber()+"");
                holder.t(R.id.tv_comment_num,data.getCommentSum()+"");
                holder.imgNetCUser(R.id.iv_header, data.getAvatar());
                RecyclerView recy_pic = holder.getView(R.id.recy_pic);
                // Each row gets its own three-column grid of attachment images.
                recy_pic.setLayoutManager(new GridLayoutManager(ClassDetailActivity.this,3));
                recy_pic.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(ClassDetailActivity.this,data.getAttachments(),R.layout.item_biji_pic) {
                    @Override
                    public void convert(RecycleHolder holder, BijiClassBean.Biji.Attachments data1, int position) {
                        holder.imgNet(R.id.iv_img,data1.getUrl());
                        // A single attachment gets a fixed 150 x 200 dp cell, converted to pixels
                        // with dip2px, instead of the grid's cell size.
                        if(data.getAttachments().size()==1){
                            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                            ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                            layoutParams.width = UIUtils.dip2px(ClassDetailActivity.this,150);
                            layoutParams.height = UIUtils.dip2px(ClassDetailActivity.this,200);
                            iv_img.setLayoutParams(layoutParams);
                        }
                    }
                });

            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailActivity.this, BijiDetailClassActivity.class);
                // The whole Biji item is passed to the detail screen as a Serializable extra.
                intent.putExtra("biji",(Serializable) bijiClassBean.getData().get(position));
                startActivity(intent);
            }
        }));
    }

    /**
     * Central load for the section. It is run at start, after a practice dialog is answered and on
     * auto-next. It replaces classSBean, refreshes every header field and chooses which resource
     * to present, so state from the previous bean is not kept.
     */
    private void getData() {
        UserApi.getInstance().getClassSDetail(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSmallBean>() {
                    @Override
                    public void onSuccesss(ClassSmallBean classSmallBean) {
                        classSBean = classSmallBean;
                        tv_title.setText(classSmallBean.getData().getName());
                        // The lianxi block and its sticky tab show only when the section has
                        // tests.
                        if (classSmallBean.getData().getCourseSectionTestList().isEmpty()) {
                            ll_lianxi.setVisibility(View.GONE);
                            tv_data_lianxi_top.setVisibility(View.GONE);
                        } else {
                            ll_lianxi.setVisibility(View.VISIBLE);
                            tv_data_lianxi_top.setVisibility(View.VISIBLE);
                        }

                        tv_lx_title.setText(classSmallBean.getData().getName()+getString(R.string.afterclassexercises));
                        tv_lx_num.setText(getString(R.string.accuracyrate)+"："+classSmallBean.getData().getTestAccuracy()+"%");
                        // The accuracy is converted through its string form so the progress bar
                        // gets an int.
                        lx_progressBar.setProgress(Integer.valueOf("" + classSmallBean.getData().getTestAccuracy()));

                        // An empty or null author shows as an empty name after the label.
                        String teacher = TextUtils.isEmpty(classSmallBean.getData().getAuthor()) ? "" : classSmallBean.getData().getAuthor();
                        tv_teacher.setText(getString(R.string.teacher)+"："+teacher);

                        tv_from.setText(getString(R.string.source)+"："+classSmallBean.getData().getSource());
                        tv_time.setText(getString(R.string.fby)+"："+ classSmallBean.getData().getCreateTime());

                        tv_biji_num.setText(getString(R.string.gy) + classSmallBean.getData().getExperienceSum()+getString(R.string.tiao));
                        // A finished section ("Y") gets the solid button; otherwise the faded one.
                        // The tv_lx_btn click opens the practice dialog only in the "Y" case.
                        if(classSmallBean.getData().getSectionState().equals("Y")){
                            tv_lx_btn.setText(getString(R.string.Viewexercises));
                            tv_lx_btn.setBackgroundResource(R.drawable.bg_ff8000_8dp);
                        }else {
                            tv_lx_btn.setText(getString(R.string.Unlockafterlearning));
                            tv_lx_btn.setBackgroundResource(R.drawable.bg_4dff8000_8dp);
                        }
                        // These sums are used as text; like and collect sums are compared with "0"
                        // below, and the add and cancel handlers later parse the shown text as an
                        // int.
                        tv_comment_num.setText(classSmallBean.getData().getCommentSum());
                        tv_comment_num_all.setText(getString(R.string.gy)+classSmallBean.getData().getCommentSum()+getString(R.string.tiaosj));
                        tv_collect_num.setText(classSmallBean.getData().getCollectSum());
                        tv_zan_num.setText(classSmallBean.getData().getLikeSum());
                        // A count of "0" is made INVISIBLE rather than GONE, so the icon keeps its
                        // place; zanClass and collectClass make it visible again.
                        if(classSmallBean.getData().getCollectSum().equals("0")){
                            tv_collect_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_collect_num.setVisibility(View.VISIBLE);
                        }
                        if(classSmallBean.getData().getLikeSum().equals("0")){
                            tv_zan_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_zan_num.setVisibility(View.VISIBLE);
                        }
                        if (classSmallBean.getData().isCollect()) {
                            iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        } else {
                            iv_collect.setImageResource(R.mipmap.ic_collect);
                        }
                        if (classSmallBean.getData().isLike()) {
                            iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        } else {
                            iv_zan.setImageResource(R.mipmap.ic_zan);
                        }
                        if(classSmallBean.getData().getIntroduceVOList()!=null) {
                            setIntroList(classSmallBean.getData().getIntroduceVOList());
                        }
                        // The same cover is loaded into the three header images used by the video,
                        // audio and picture layouts, each with image_default on error.
                        Glide.with(ClassDetailActivity.this)
                                .load(classSmallBean.getData().getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.image_default))
                                .into(iv_top2);
                        Glide.with(ClassDetailActivity.this)
                                .load(classSmallBean.getData().getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.image_default))
                                .into(iv_top);
                        Glide.with(ClassDetailActivity.this)
                                .load(classSmallBean.getData().getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.image_default))
                                .into(iv_top_p);
                        // With several main resources, the strip is built and the resource named
                        // by the section-level StudyRecordVo is selected to resume. If none
                        // matched, youkuUrl stays empty and the first resource is used. A single
                        // resource hides the strip and is used directly.
                        if (classSmallBean.getData().getMainResources().size() > 0) {
                            if (classSmallBean.getData().getMainResources().size()>1) {
                                setVideoList();
                                String youkuUrl = "";
                                for (int i = 0; i < classSmallBean.getData().getMainResources().size(); i++) {
                                    // Without a section-level record there is nothing to resume,
                                    // so the loop stops at once.
                                    if(classSmallBean.getData().getStudyRecordVo()==null){
                                        break;
                                    }
                                    if(classSmallBean.getData().getStudyRecordVo().getAttachmentId()==classSmallBean.getData().getMainResources().get(i).getAttachmentId()) {
                                        //上次没有看完的
                                        if(classSmallBean.getData().getMainResources().get(i).getType()==1) {
                                            // The panel switch for this item happens in
                                            // setVideoList's convert. Rows bind on a later layout
                                            // pass, so convert sees the playing flag set here.
                                            classSBean.getData().getMainResources().get(i).setPlaying(true);
                                            youkuUrl = Uri.encode(classSmallBean.getData().getMainResources().get(i).getUrl(), "-![.:/,%?&=]");
                                            String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                                            jzvdstd.setUp(proxyUrl, "");
                                            Glide.with(ClassDetailActivity.this)
                                                    .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                                    .into(jzvdstd.posterImageView);
                                            Glide.with(ClassDetailActivity.this)
                                                    .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                                    .into(iv_playbg);
                                            attachmentId = classSmallBean.getData().getMainResources().get(i).getAttachmentId();
                                            // The widget gets the stored maximum and completion
                                            // flag. exitProgress becomes the resume point used by
                                            // the first start.
                                            jzvdstd.setMaxTime(classSmallBean.getData().getStudyRecordVo().getMaxProgress());
                                            jzvdstd.setState(classSmallBean.getData().getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                            maxProgress = classSmallBean.getData().getStudyRecordVo().getMaxProgress();
                                            exitProgress = classSmallBean.getData().getStudyRecordVo().getExitProgress();
                                            // With auto-play ticked, the start button's click
                                            // handler runs, so starting goes through the same
                                            // state and session logic as a tap.
                                            if(checkbox.isChecked()){
                                                jzvdstd.startButton.performClick();
                                            }
                                        }else if(classSmallBean.getData().getMainResources().get(i).getType()==2) {
                                            // A matched audio resource starts the AliPlayer, and
                                            // setting youkuUrl here also suppresses the fallback
                                            // below. A match of any other type leaves youkuUrl
                                            // empty.
                                            classSBean.getData().getMainResources().get(i).setPlaying(true);
                                            currentResourceUrl = classSmallBean.getData().getMainResources().get(i).getUrl();
                                            attachmentId = classSmallBean.getData().getMainResources().get(i).getAttachmentId();
                                            initPlayer();
                                            youkuUrl = Uri.encode(classSmallBean.getData().getMainResources().get(i).getUrl(), "-![.:/,%?&=]");
                                        }
                                    }
                                }
                                // Fallback to the first resource, with the same handling as the
                                // single-resource case below.
                                if(TextUtils.isEmpty(youkuUrl)){
                                    if(classSmallBean.getData().getMainResources().get(0).getType()==1) {
                                        classSBean.getData().getMainResources().get(0).setPlaying(true);
                                        vedio_model.setVisibility(View.VISIBLE);
                                        setAppBarVisibile(false);
                                        fl_pic.setVisibility(View.GONE);
                                        attachmentId = classSmallBean.getData().getMainResources().get(0).getAttachmentId();
                                        youkuUrl = Uri.encode(classSmallBean.getData().getMainResources().get(0).getUrl(), "-![.:/,%?&=]");
                                        String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                                        jzvdstd.setUp(proxyUrl, "");
                                        Glide.with(ClassDetailActivity.this)
                                                .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                                .into(jzvdstd.posterImageView);
                                        Glide.with(ClassDetailActivity.this)
                                                .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                                .into(iv_playbg);
                                        // Without a stored record, progress starts at 0, so the
                                        // first start seeks to 0.
                                        if (classSBean.getData().getMainResources().get(0).getStudyRecordVo() != null) {
                                            jzvdstd.setPosNow(0);
                                            jzvdstd.setMaxTime(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress());
                                            jzvdstd.setState(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                            maxProgress = classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress();
                                            exitProgress = classSBean.getData().getMainResources().get(0).getStudyRecordVo().getExitProgress();
                                        } else {
                                            maxProgress = 0;
                                            exitProgress = 0;
                                        }
                                        if(checkbox.isChecked()){
                                            jzvdstd.startButton.performClick();
                                        }
                                    }else if(classSBean.getData().getMainResources().get(0).getType()==2) {
                                        classSBean.getData().getMainResources().get(0).setPlaying(true);
                                        vedio_model.setVisibility(View.GONE);
                                        fl_audio.setVisibility(View.VISIBLE);
                                        setAppBarVisibile(true);
                                        fl_pic.setVisibility(View.GONE);
                                        currentResourceUrl = classSmallBean.getData().getMainResources().get(0).getUrl();
                                        attachmentId = classSmallBean.getData().getMainResources().get(0).getAttachmentId();
                                        initPlayer();
                                    }else {
                                        vedio_model.setVisibility(View.GONE);
                                        setAppBarVisibile(false);
                                        fl_pic.setVisibility(View.VISIBLE);
                                    }
                                }


                            } else {
                                recy_video.setVisibility(View.GONE);
                                if (classSmallBean.getData().getMainResources().get(0).getType() == 1) {
                                    vedio_model.setVisibility(View.VISIBLE);
                                    setAppBarVisibile(false);
                                    fl_pic.setVisibility(View.GONE);
                                    // The encoded URL is proxied for playback, and the same
                                    // encoded URL with a fixed query suffix is used for both
                                    // poster images.
                                    String youkuUrl = Uri.encode(classSmallBean.getData().getMainResources().get(0).getUrl(), "-![.:/,%?&=]");
                                    Log.i("===","=========+="+youkuUrl);
                                    String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                                    jzvdstd.setUp(proxyUrl, "");
                                    Glide.with(ClassDetailActivity.this)
                                            .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                            .into(jzvdstd.posterImageView);
                                    Glide.with(ClassDetailActivity.this)
                                            .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                            .into(iv_playbg);
                                    attachmentId = classSmallBean.getData().getMainResources().get(0).getAttachmentId();
                                    if (classSBean.getData().getMainResources().get(0).getStudyRecordVo() != null) {
                                        jzvdstd.setPosNow(0);
                                        jzvdstd.setMaxTime(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress());
                                        jzvdstd.setState(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                        maxProgress = classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress();
                                        exitProgress = classSBean.getData().getMainResources().get(0).getStudyRecordVo().getExitProgress();
                                    } else {
                                        maxProgress = 0;
                                        exitProgress = 0;
                                    }
                                    if(checkbox.isChecked()){
                                        jzvdstd.startButton.performClick();
                                    }
                                }else if(classSmallBean.getData().getMainResources().get(0).getType()==2) {
                                    vedio_model.setVisibility(View.GONE);
                                    fl_audio.setVisibility(View.VISIBLE);
                                    setAppBarVisibile(true);
                                    fl_pic.setVisibility(View.GONE);
                                    currentResourceUrl = classSmallBean.getData().getMainResources().get(0).getUrl();
                                    attachmentId = classSmallBean.getData().getMainResources().get(0).getAttachmentId();
                                    initPlayer();
                                }else {
                                    vedio_model.setVisibility(View.GONE);
                                    setAppBarVisibile(false);
                                    fl_pic.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                        // When the section-level record belongs to the chosen attachment, its
                        // maxProgress overrides the per-resource one. The widget is updated only
                        // while the video panel is visible.
                        if(classSmallBean.getData().getStudyRecordVo()!=null) {
                            if (attachmentId == classSmallBean.getData().getStudyRecordVo().getAttachmentId()) {
                                maxProgress = classSmallBean.getData().getStudyRecordVo().getMaxProgress();
                                if (vedio_model.getVisibility() == View.VISIBLE) {
                                    jzvdstd.setMaxTime(maxProgress);
                                    jzvdstd.setState(classSmallBean.getData().getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                }
                            }
                        }

                        // Assist resources are listed before other resources. The list is cleared
                        // first, so calling getData again replaces the entries.
                        otherResourseList.clear();
                        if(classSmallBean.getData().getOtherResources().size()>0||classSmallBean.getData().getAssistResources().size()>0){
                            otherResourseList.addAll(classSmallBean.getData().getAssistResources());
                            otherResourseList.addAll(classSmallBean.getData().getOtherResources());
                            setDataList();
                        }else {
                            // With no related resources, the data tabs are hidden and the biji tab
                            // takes the selected style of an orange underline, dark text and 16sp.
                            tv_data_hint.setVisibility(View.GONE);
                            tv_data_hint_top.setVisibility(View.GONE);
                            Drawable drawable = getResources().getDrawable(R.drawable.h_line_orange);
                            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,drawable);
                            tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
                            tv_biji_hint.setTextSize(16);
                        }
                        // The work block shows only when assignments exist.
                        if(classSmallBean.getData().getGasAssignmentCourseSectionVos().size()>0){
                            ll_work.setVisibility(View.VISIBLE);
                            setWorkList(classSmallBean.getData().getGasAssignmentCourseSectionVos());
                        }else {
                            ll_work.setVisibility(View.GONE);
                        }
                        if(classSmallBean.getData().getSectionState().equals("Y")){
                            iv_finish.setVisibility(View.VISIBLE);
                        }else {
                            iv_finish.setVisibility(View.GONE);
                        }
                        // When the section cannot be studied now, the player is hidden behind the
                        // background image and the message shows the restudy interval and the date
                        // study is allowed again. The resource click handlers and iv_play check
                        // the same flag.
                        if(!classSmallBean.getData().isIzCanStudySection()){
                            tv_cannot.setVisibility(View.VISIBLE);
                            iv_playbg.setVisibility(View.VISIBLE);
                            jzvdstd.setVisibility(View.GONE);
                            tv_cannot.setText("重修需间隔"+classSmallBean.getData().getRestudyIntervalDay()+"天，\n请"+classSmallBean.getData().getCanStudyDate()+"后再学习");
                        }else {
                            tv_cannot.setVisibility(View.GONE);
                        }
                        // Dismissed only here on success; onFaild and onError dismiss it too, so
                        // the dialog from onCreate or auto-next does not stay up.
                        Loading2Dialog.dismiss();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        Loading2Dialog.dismiss();
                        ToastUtils.toastShort(ClassDetailActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading2Dialog.dismiss();
                    }
                });
    }

    /**
     * true (audio) restores the app bar at wrap_content and gives ll_content the scrolling
     * behaviour tied to it. false sets height 0 and removes the behaviour, so the content is no
     * longer tied to the bar.
     */
    private void setAppBarVisibile(boolean b) {

        ViewGroup.LayoutParams layoutParams = app_bar_layout.getLayoutParams();
        if(b) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) ll_content.getLayoutParams();
            layoutParams1.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }else {
            layoutParams.height = 0;
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) ll_content.getLayoutParams();
            layoutParams1.setBehavior(null);
        }
        app_bar_layout.setLayoutParams(layoutParams);
    }

    /**
     * Only entries with introduceType "4" are shown, each as HTML in its own WebView with
     * JavaScript enabled, loaded against an about:blank base URL.
     */
    private void setIntroList(final List<ClassSmallBean.ClassSmall.Introduce> list) {
        List<ClassSmallBean.ClassSmall.Introduce> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getIntroduceType().equals("4")){
                list1.add(list.get(i));
            }
        }
        rv_introduction.setLayoutManager(new LinearLayoutManager(this));
        rv_introduction.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Introduce>(this,list1,R.layout.item_class_introduce) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Introduce data, int position) {
                WebView webView = holder.getView(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL(
                        "about:blank",
                        data.getIntroduce(),
                        "text/html",
                        "charset=UTF-8", null);
            }
        });
    }

    private void setVideoList() {
        // The adapter works on the live mainResources list, so setPlaying and setStudyRecordVo
        // changes appear after notifyDataSetChanged. Binding the playing row also switches the
        // video, audio and picture panels to its type.
        recy_video.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this,classSBean.getData().getMainResources(),R.layout.item_class_video) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if (data == null) {
                    return;
                }
                ImageView iv_video = holder.getView(R.id.iv_video);
                ImageView iv_single_finish = holder.getView(R.id.iv_single_finish);
                TextView tv_video_name = holder.getView(R.id.tv_video_name);
                tv_video_name.setText(data.getName());
                Glide.with(ClassDetailActivity.this)
                        .load(data.getUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                        .into(iv_video);
                // The playing row is orange. Other rows are grey when their record is complete and
                // dark otherwise, and the finish tick follows the same completion test.
                if (data.isPlaying()) {
                    tv_video_name.setTextColor(Color.parseColor("#ff8000"));
                    if (data.getType() == 1) {
                        vedio_model.setVisibility(View.VISIBLE);
                        setAppBarVisibile(false);
                        fl_pic.setVisibility(View.GONE);
                        fl_audio.setVisibility(View.GONE);
                    }else if(data.getType() == 2) {
                        vedio_model.setVisibility(View.GONE);
                        fl_audio.setVisibility(View.VISIBLE);
                        setAppBarVisibile(true);
                        fl_pic.setVisibility(View.GONE);
                    }else {
                        vedio_model.setVisibility(View.GONE);
                        setAppBarVisibile(false);
                        fl_pic.setVisibility(View.VISIBLE);
                        fl_audio.setVisibility(View.GONE);
                    }
                } else {
                    if(data.getStudyRecordVo()!=null&&data.getStudyRecordVo().getAttachmentComplete().equals("Y")){
                        tv_video_name.setTextColor(Color.parseColor("#999999"));
                    }else {
                        tv_video_name.setTextColor(Color.parseColor("#333333"));
                    }
                }
                if(data.getStudyRecordVo()!=null&&data.getStudyRecordVo().getAttachmentComplete().equals("Y")){
                    iv_single_finish.setVisibility(View.VISIBLE);
                }else {
                    iv_single_finish.setVisibility(View.INVISIBLE);
                }

            }

        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, final int position) {
                // Nothing happens while the section cannot be studied.
                if(!classSBean.getData().isIzCanStudySection()){
                    return;
                }
                // changeStudyRecordVo must run before attachmentId changes below, because it
                // closes the session for the resource being left and finds that resource by the
                // old attachmentId.
                changeStudyRecordVo();
                for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                    if(i==position) {
                        jzvdstd.releaseAllVideos();
                        classSBean.getData().getMainResources().get(i).setPlaying(true);
                        String youkuUrl = Uri.encode(classSBean.getData().getMainResources().get(i).getUrl(), "-![.:/,%?&=]");
                        String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                        if (classSBean.getData().getMainResources().get(position).getType() == 1) {
                            setAppBarVisibile(false);
                            vedio_model.setVisibility(View.VISIBLE);
                            fl_pic.setVisibility(View.GONE);
                            fl_audio.setVisibility(View.GONE);
                            jzvdstd.setUp(proxyUrl, "");
                            Glide.with(ClassDetailActivity.this)
                                    .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                    .into(jzvdstd.posterImageView);
                            attachmentId = classSBean.getData().getMainResources().get(i).getAttachmentId();
                            if (classSBean.getData().getMainResources().get(i).getStudyRecordVo() != null) {
                                startProgress = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                                maxProgress = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getMaxProgress();
                                if(maxProgress<0){
                                    maxProgress = 0;
                                }
                                jzvdstd.setPosNow(0);
                                jzvdstd.setMaxTime(maxProgress);
                                jzvdstd.setState(classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                // A completed resource stopped within 5000 of its end restarts
                                // from 0; otherwise it resumes. Duration 600000 and exit 597000
                                // leave 3000, so it restarts; exit 500000 resumes at 500000.
                                if (classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y") && classSBean.getData().getMainResources().get(i).getDuration()-classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress()<5000) {
                                    jzvdstd.seekToInAdvance = 0;
                                }else {
                                    jzvdstd.seekToInAdvance = classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                                }
                            } else {
                                startProgress = 0;
                                maxProgress = 0;
                                jzvdstd.seekToInAdvance = 0;
                            }

                            jzvdstd.startVideo();
                            startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                            ll_morevideo_hint.setVisibility(View.GONE);
                        } else if (classSBean.getData().getMainResources().get(position).getType() == 2) {
                            setAppBarVisibile(true);
                            vedio_model.setVisibility(View.GONE);
                            fl_audio.setVisibility(View.VISIBLE);
                            fl_pic.setVisibility(View.GONE);
                            currentResourceUrl = classSBean.getData().getMainResources().get(i).getUrl();
                            attachmentId = classSBean.getData().getMainResources().get(i).getAttachmentId();

                            // For audio, currentResourceUrl is set before initPlayer because
                            // initPlayer prepares it immediately.
                            initPlayer();
                        } else {
                            setAppBarVisibile(false);
                            vedio_model.setVisibility(View.GONE);
                            fl_pic.setVisibility(View.VISIBLE);
                            fl_audio.setVisibility(View.GONE);
                            // Other types are opened by an ACTION_VIEW intent on the raw URL,
                            // while the picture panel is shown here.
                            Uri uri = Uri.parse(classSBean.getData().getMainResources().get(i).getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }


                    }else {
                        classSBean.getData().getMainResources().get(i).setPlaying(false);
                    }
                }
                // Rebinding every row refreshes colours and ticks and reapplies the panel switch
                // for the new playing row.
                recy_video.getAdapter().notifyDataSetChanged();
            }
        }));
    }

    /**
     * Closes the open session for the current attachmentId and saves its progress into that
     * resource's StudyRecordVo, searching both main and other resources. It does nothing while
     * startTime is empty.
     */
    private void changeStudyRecordVo() {
        if (!TextUtils.isEmpty(startTime)) {
            for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                if(attachmentId==classSBean.getData().getMainResources().get(i).getAttachmentId()) {

                    try {
                        // Reading the position is in a try block; if it throws, the earlier
                        // exitProgress and maxProgress are kept and the completion test is
                        // skipped.
                        exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
                        if(maxProgress<exitProgress){
                            maxProgress = exitProgress;
                        }
                        if(state.equals("N")) {
                            // Within 20000 of the end counts as complete. Duration 300000 with max
                            // 285000 leaves 15000, so state becomes "Y"; at 270000 it stays "N".
                            // Once "Y", it is not reconsidered.
                            if (jzvdstd.getDuration() - maxProgress < 20000) {
                                state = "Y";
                            } else {
                                state = "N";
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // startTime is cleared after the record is added. If the same attachment also
                    // appears in otherResourseList, the second loop still updates its
                    // StudyRecordVo but adds no second ClassTime.
                    if(!TextUtils.isEmpty(startTime)) {
                        exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        ClassTime classTime = new ClassTime();
                        classTime.setAttachmentId(attachmentId);
                        classTime.setExitProgress(exitProgress);
                        classTime.setExitTime(exitTime);
                        classTime.setMaxProgress(maxProgress);
                        classTime.setObjectId(objectId);
                        classTime.setObjectType(objectType);
                        classTime.setStartProgress(startProgress);
                        classTime.setStartTime(startTime);
                        classTime.setUuid(System.currentTimeMillis() + "");
                        classTimeList.add(classTime);
                        startTime = "";
                        Log.i("====", "=======+" + new Gson().toJson(classTime));
                    }
                    StudyRecordVo studyRecordVo = new StudyRecordVo();
                    studyRecordVo.setAttachmentId(attachmentId);
                    studyRecordVo.setObjectId(cid);
                    // A "Y" already stored on the resource wins over the current state, so
                    // completion is never taken back locally.
                    if(classSBean.getData().getMainResources().get(i).getStudyRecordVo()!=null&&classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")){
                        studyRecordVo.setAttachmentComplete("Y");
                    }else {
                        studyRecordVo.setAttachmentComplete(state);
                    }

                    studyRecordVo.setExitProgress(exitProgress);
                    studyRecordVo.setMaxProgress(maxProgress);
                    classSBean.getData().getMainResources().get(i).setStudyRecordVo(studyRecordVo);
                }
            }

            // Same update for related resources played from setDataList.
            for (int i = 0; i < otherResourseList.size(); i++) {
                if(attachmentId==otherResourseList.get(i).getAttachmentId()) {
                    try {
                        exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
                        if(maxProgress<exitProgress){
                            maxProgress = exitProgress;
                        }
                        if(state.equals("N")) {
                            if (jzvdstd.getDuration() - maxProgress < 20000) {
                                state = "Y";
                            } else {
                                state = "N";
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(!TextUtils.isEmpty(startTime)) {
                        exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        ClassTime classTime = new ClassTime();
                        classTime.setAttachmentId(attachmentId);
                        classTime.setExitProgress(exitProgress);
                        classTime.setExitTime(exitTime);
                        classTime.setMaxProgress(maxProgress);
                        classTime.setObjectId(objectId);
                        classTime.setObjectType(objectType);
                        classTime.setStartProgress(startProgress);
                        classTime.setStartTime(startTime);
                        classTime.setUuid(System.currentTimeMillis() + "");
                        classTimeList.add(classTime);
                        startTime = "";
                        Log.i("====", "=======+" + new Gson().toJson(classTime));
                    }
                    StudyRecordVo studyRecordVo = new StudyRecordVo();
                    studyRecordVo.setAttachmentId(attachmentId);
                    studyRecordVo.setObjectId(cid);
                    if(otherResourseList.get(i).getStudyRecordVo()!=null&&otherResourseList.get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")){
                        studyRecordVo.setAttachmentComplete("Y");
                    }else {
                        studyRecordVo.setAttachmentComplete(state);
                    }

                    studyRecordVo.setExitProgress(exitProgress);
                    studyRecordVo.setMaxProgress(maxProgress);
                    otherResourseList.get(i).setStudyRecordVo(studyRecordVo);
                }
            }
        }
        // state is reset even when no session was open, so the next resource starts as not
        // complete.
        state = "N";
    }

    /**
     * 初始化音频播放器
     * */
    private void initPlayer() {
        // Any previous audio player is stopped, released and dropped before a new one is created,
        // so two players never share the surface.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            surfaceView.setBackgroundColor(getResources().getColor(R.color.white));
            aliyunVodPlayer = null;
        }
        // After recreation playback is stopped until iv_play calls playing(), which then starts
        // it.
        playing = false;
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(App.getContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion marks the audio finished. playing() then re-prepares before starting
                // again.
                isComplete = true;
                playing = false;
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The surface is attached once the player is prepared, and the seek bar and time
                // labels are sized from the duration.
                aliyunVodPlayer.setSurface(surfaceView.getHolder().getSurface());
                setMediaMaxProgress();
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
                Log.e("onVideoSizeChanged", "width:" + i + "height:" + i1);
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

                Log.e("onRenderingStart", "rendering" );
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Position updates drive the seek bar, the time labels, exitProgress and
                // maxProgress, like the video widget's ticks.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    progress.setProgress((int) infoBean.getExtraValue());
                    exitProgress = infoBean.getExtraValue();
                    if(maxProgress<exitProgress){
                        maxProgress = exitProgress;
                    }
                    tv_time_now.setText(formatTimeWithMin((int) infoBean.getExtraValue()));
                    tv_time_all.setText(formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
                    // Audio counts as finished within 2000 ms of the end. Only the first position
                    // update in that window opens the practice dialog if the section has tests.
                    if (!isComplete && aliyunVodPlayer.getDuration() - exitProgress < 2000) {
                        // state "Y" set here is copied into the resource's StudyRecordVo by the
                        // next changeStudyRecordVo. Unlike video completion, izAnswer is not
                        // checked, so the practice dialog opens whenever tests exist.
                        state="Y";
                        iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_play));
                        isComplete = true;
                        playing = false;
                        if(!classSBean.getData().getCourseSectionTestList().isEmpty()){
                            StudyProcticeDialog studyProcticeDialog = new StudyProcticeDialog(mActivity,classSBean.getData().getCourseSectionTestList(),classSBean.getData().getIzAnswer());
                            studyProcticeDialog.toggleDialog();
                            studyProcticeDialog.setListener(new StudyProcticeDialog.OnSendListener() {
                                @Override
                                public void send(int index) {
                                    getData();
                                }
                            });
                        }
                    }
                }
            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {

            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });
        // The surface callback and seek-bar listener are attached before play() starts preparing.
        initSurfaceView();
        play();
    }

    private void initSurfaceView(){
        // A new callback is added on every initPlayer call. Each reads the aliyunVodPlayer field
        // when it runs, so all of them act on the current player.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                aliyunVodPlayer.redraw();

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(null);

            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 进度改变时触发
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i == 100) {
                    StudyProcticeDialog studyProcticeDialog = new StudyProcticeDialog(mActivity,classSBean.getData().getCourseSectionTestList(),classSBean.getData().getIzAnswer());
                    studyProcticeDialog.toggleDialog();
                    studyProcticeDialog.setListener(new StudyProcticeDialog.OnSendListener() {
                        @Override
                        public void send(int index) {
                            getData();
                        }
                    });
                }
            }


            /**
             *  当用户触摸点击
             * @param seekBar
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /**
             *  当用户平滑滑动结束
             * @param seekBar
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking more than 3000 past the furthest point reached is refused with a toast.
                // With maxProgress 60000, a drag to 64000 is refused and one to 62000 seeks.
                if(seekBar.getProgress()>maxProgress+3000){
                    ToastUtils.toastShort(ClassDetailActivity.this, getString(R.string.nosee));
                }else {
                    aliyunVodPlayer.seekTo(seekBar.getProgress());
                    // An accepted seek closes the current session and opens a new one at the drop
                    // point.
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    if(maxProgress<exitProgress){
                        maxProgress = exitProgress;
                    }
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis() + "");
                    classTimeList.add(classTime);
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress = seekBar.getProgress();
                }

                // A "FPublicDrag" record is added whether or not the seek was accepted.
                data = new PointData();
                data.setIdentifier("FPublicDrag");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
            }
        });
    }

    /**
     * Only prepares the source; playback starts when playing() calls start().
     */
    private void play(){
        UrlSource source = new UrlSource();
        //设置视频片源地址
        source.setUri(currentResourceUrl);
        //设置视频源
        aliyunVodPlayer.setDataSource(source);
        aliyunVodPlayer.prepare();
    }

    /**
     * Turns a millisecond value into "mm:ss" with hours folded into the minutes. 3725000 is 3725
     * s, so s = 5, m = 2, h = 1, giving "62:05". A value of 0 or less gives "00:00".
     */
    private String formatTimeWithMin(int duration){
        if(duration<=0){
            return String.format(Locale.US, "%02d:%02d", 0 , 0);
        } else{
            duration = duration/1000;
            int s = duration % 60;
            duration = duration / 60;
            int m = duration % 60;
            duration = duration / 60;
            int h = duration;
            if (h > 0){
                return String.format(Locale.US, "%02d:%02d", h * 60 + m, s);
            }

                return String.format(Locale.US, "%02d:%02d", m, s);

        }

    }

    /**
     * 请在prepared回调中调用
     */
    private void setMediaMaxProgress(){
        // The seek bar's maximum is the duration, so its progress is a position in the same unit
        // as onInfo's current position.
        progress.setMax((int) aliyunVodPlayer.getDuration());
        progress.setProgress(0);
        tv_time_now.setText(formatTimeWithMin(0));
        tv_time_all.setText(formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
    }

    /**
     * Toggles audio playback. A pause closes the session into classTimeList with the last reported
     * position; a start opens one from exitProgress. Any exception leaves the state as it was and
     * shows Playbackfailed.
     */
    private void playing(){
        try {
            if (playing) {
                aliyunVodPlayer.pause();
                playing = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_play));
                exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                if(maxProgress<exitProgress){
                    maxProgress = exitProgress;
                }
                ClassTime classTime = new ClassTime();
                classTime.setAttachmentId(attachmentId);
                classTime.setExitProgress(exitProgress);
                classTime.setExitTime(exitTime);
                classTime.setMaxProgress(maxProgress);
                classTime.setObjectId(objectId);
                classTime.setObjectType(objectType);
                classTime.setStartProgress(startProgress);
                classTime.setStartTime(startTime);
                classTime.setUuid(System.currentTimeMillis() + "");
                classTimeList.add(classTime);
                startTime = "";
            } else {
                // After completion the player is prepared again before start.
                if (isComplete) {
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                playing = true;
                isComplete = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_stop));
                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                startProgress = exitProgress;
            }

        }catch (Exception e){
            ToastUtils.toastShort(this, getString(R.string.Playbackfailed));
        }
    }

    /**
     * Each row shows name and end time. The score row shows only once getFirstScoreTime is
     * non-empty, and a click opens WorkDetailActivity with the assignment id.
     */
    private void setWorkList(final List<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos> list) {
        recy_work.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos>(this, list, R.layout.item_work_course) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos data, int position) {
                if(data==null){
                    return;
                }

                holder.t(R.id.tv_work_name,data.getName());
                holder.t(R.id.tv_time_corrected,data.getEndTime()+getString(R.string.asof));
                if(TextUtils.isEmpty(data.getFirstScoreTime())){
                    holder.setVisibility(R.id.rl_score,View.GONE);
                }else {
                    holder.setVisibility(R.id.rl_score,View.VISIBLE);
                    holder.t(R.id.tv_score,data.getScore()+"");
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailActivity.this, WorkDetailActivity.class);
                intent.putExtra("id", list.get(position).getAssignmentId());
                startActivity(intent);
            }
        }));
    }

    private void setDataList() {
        // Video items show a snapshot and formatted duration; every other type shows only its
        // name.
        recy_data.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this, otherResourseList, R.layout.item_class_data) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if (data == null) {
                    return;
                }
                LinearLayout ll_data_other = holder.getView(R.id.ll_data_other);
                LinearLayout ll_data_video = holder.getView(R.id.ll_data_video);
                TextView tv_name = holder.getView(R.id.tv_data_name);
                ImageView iv_video = holder.getView(R.id.iv_video);
                TextView tv_course_name = holder.getView(R.id.tv_course_name);
                TextView tv_course_time = holder.getView(R.id.tv_course_time);
                if (data.getType() == 1) {
                    ll_data_video.setVisibility(View.VISIBLE);
                    ll_data_other.setVisibility(View.GONE);
                    tv_course_name.setText(data.getName());
                    tv_course_time.setText(TimeCode.getTimeCode(data.getDuration()));
                    String youkuUrl = Uri.encode(data.getUrl(), "-![.:/,%?&=]");
                    Glide.with(ClassDetailActivity.this)
                            .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                            .into(iv_video);
                } else {
                    ll_data_video.setVisibility(View.GONE);
                    ll_data_other.setVisibility(View.VISIBLE);
                    tv_name.setText(data.getName());
                }

            }

        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Same study gate and session closing as the main strip, done before attachmentId
                // changes.
                if(!classSBean.getData().isIzCanStudySection()){
                    return;
                }
                changeStudyRecordVo();
                // A related video plays in the same widget, resuming from its record when present.
                // The main strip's playing flags are not changed.
                if (otherResourseList.get(position).getType() == 1) {
                    jzvdstd.releaseAllVideos();
                    String youkuUrl = Uri.encode(otherResourseList.get(position).getUrl(), "-![.:/,%?&=]");
                    String proxyUrl = App.getProxy(ClassDetailActivity.this).getProxyUrl(youkuUrl);
                    jzvdstd.setUp(proxyUrl, "");
                    Glide.with(ClassDetailActivity.this)
                            .load(youkuUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                            .into(jzvdstd.posterImageView);
                    if (otherResourseList.get(position).getStudyRecordVo() != null) {
                        jzvdstd.seekToInAdvance = otherResourseList.get(position).getStudyRecordVo().getExitProgress();
                        startProgress = otherResourseList.get(position).getStudyRecordVo().getExitProgress();
                        maxProgress = otherResourseList.get(position).getStudyRecordVo().getMaxProgress();
                        jzvdstd.setMaxTime(otherResourseList.get(position).getStudyRecordVo().getMaxProgress());
                    } else {
                        startProgress = 0;
                        maxProgress = 0;
                        jzvdstd.seekToInAdvance = 0;
                    }
                    attachmentId = otherResourseList.get(position).getAttachmentId();
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    jzvdstd.startVideo();

                } else {
                    // Non-videos are routed by substrings of the name, tested in order:
                    // .doc/.xls/.ppt open the document viewer, .txt the text viewer,
                    // .jpg/.png/.jpeg the photo viewer, and anything else goes to ACTION_VIEW.
                    // contains also matches ".docx" and ".pptx", and a name holding both ".txt"
                    // and ".doc" takes the first route.
                    if (otherResourseList.get(position).getName().contains(".doc") || otherResourseList.get(position).getName().contains(".xls") || otherResourseList.get(position).getName().contains(".ppt")) {
                        Intent intent = new Intent(ClassDetailActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", otherResourseList.get(position).getName());
                        intent.putExtra("url", otherResourseList.get(position).getUrl());
                        startActivity(intent);
                    } else if (otherResourseList.get(position).getName().contains(".txt")) {
                        Intent intent = new Intent(ClassDetailActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", otherResourseList.get(position).getName());
                        intent.putExtra("url", otherResourseList.get(position).getUrl());
                        startActivity(intent);
                    } else if (otherResourseList.get(position).getName().contains(".jpg") || otherResourseList.get(position).getName().contains(".png") || otherResourseList.get(position).getName().contains(".jpeg")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(otherResourseList.get(position).getUrl());
                        PhotoScanActivity.go(ClassDetailActivity.this, list);
                    } else {
                        Uri uri = Uri.parse(otherResourseList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                }

            }
        }));
    }


    @OnClick({R.id.iv_gochat,R.id.nav_back, R.id.nav_back_a,R.id.nav_back2,R.id.nav_back_p,R.id.iv_play,R.id.ll_quick, R.id.nav_right, R.id.nav_right_a,R.id.nav_right2,R.id.nav_right_p, R.id.tv_comment, R.id.tv_comment_num, R.id.tv_data_hint, R.id.tv_data_hint_top, R.id.tv_pinglun_hint, R.id.tv_pinglun_hint_top, R.id.tv_biji_hint, R.id.tv_biji_hint_top, R.id.tv_lianxi_hint, R.id.tv_more_biji,R.id.tv_as_time, R.id.tv_as_zan_num, R.id.tv_as_pinglun_num,R.id.ll_zan,R.id.ll_collect,R.id.tv_add_biji,R.id.tv_lx_btn})
    public void onViewClicked(View view) {
        // Every branch that reads classSBean assumes getData has already succeeded.
        switch (view.getId()) {
            case R.id.iv_gochat:
                // Chat opens with the section's user, pack and section ids and its name.
                ChatActivity.startActivitiy(ClassDetailActivity.this,classSBean.getData().getUserId()+"",classSBean.getData().getPackId()+"",classSBean.getData().getSectionId()+"",classSBean.getData().getName());
                data = new PointData();
                data.setIdentifier("FClassDetailChat");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.ll_collect:
                // Re-enabling happens when the request below ends, whatever the outcome.
                tv_collect_num.setClickable(false);
                if (classSBean.getData().isCollect()) {
                    collectClassCancel();
                } else {
                    collectClass();
                }
                break;
            case R.id.ll_zan:
                // Disabled until the request ends; doOnTerminate turns it back on after success or
                // error.
                tv_zan_num.setClickable(false);
                if (classSBean.getData().isLike()) {
                    zanClassCancel();
                } else {
                    zanClass();
                }
                break;
            case R.id.tv_add_biji:
                Intent intent = new Intent(this, BijiCreateActivity.class);
                intent.putExtra("courseId",cid);
                startActivity(intent);
                data = new PointData();
                data.setIdentifier("FClassDetailAddNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.iv_play:
                // While the section cannot be studied, a toast shows the allowed date and playback
                // is not toggled.
                if(!classSBean.getData().isIzCanStudySection()){
                    ToastUtil.getInstance().showToast(getString(R.string.zbnxx)+classSBean.getData().getCanStudyDate()+getString(R.string.hxx));
                    return;
                }
                playing();
                // The first press opens a session even though playing() already set startTime on
                // start.
                if(isFirstPlay){
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    isFirstPlay = false;
                }
                // Each press with a positive exitProgress seeks to it. After a pause that is the
                // last reported position, so playback continues where it stopped.
                if(exitProgress>0) {
                    aliyunVodPlayer.seekTo(exitProgress);
                }
                // The record reflects the state after the toggle: "FPublicPlay" when now playing,
                // "FPublicSuspend" when now paused.
                if(playing) {
                    data = new PointData();
                    data.setIdentifier("FPublicPlay");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                }else {
                    data = new PointData();
                    data.setIdentifier("FPublicSuspend");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                }
                break;
            case R.id.ll_quick:
                showQuick();
                break;
            case R.id.nav_right:
            case R.id.nav_right2:
            case R.id.nav_right_a:
            case R.id.nav_right_p:
                showPopupWindow();
                data = new PointData();
                data.setIdentifier("FClassTopMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.nav_back:
            case R.id.nav_back_a:
            case R.id.nav_back2:
            case R.id.nav_back_p:
                finish();

                break;
            case R.id.tv_comment_num:
            case R.id.tv_comment:
                // Sending closes the dialog and posts the text; the list and count refresh on
                // success.
                CommentInputDialog inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                data = new PointData();
                data.setIdentifier("FClassDetailTalk");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            // The tab is highlighted, then the view scrolls so the section's top sits just under
            // the sticky tab bar, which is why the bar's measured height is subtracted.
            case R.id.tv_data_hint:
                setViewHint(1);
                scrollView.smoothScrollTo(0, recy_data.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailRelevantData");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_data_hint_top:
                setViewHint(1);
                scrollView.smoothScrollTo(0, recy_data.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailRelevantData");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_pinglun_hint:
                setViewHint(3);
                scrollView.smoothScrollTo(0, ll_pinglun.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailCommentstate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_pinglun_hint_top:
                setViewHint(3);
                scrollView.smoothScrollTo(0, ll_pinglun.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailCommentstate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_biji_hint:
                setViewHint(2);
                scrollView.smoothScrollTo(0, ll_biji.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_biji_hint_top:
                setViewHint(2);
                scrollView.smoothScrollTo(0, ll_biji.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_lianxi_hint:
                setViewHint(4);
                scrollView.smoothScrollTo(0, ll_lianxi.getTop() - ll_hint_top.getMeasuredHeight());
                data = new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_more_biji:
                Intent intent1 = new Intent(this, BijiClassActivity.class);
                intent1.putExtra("cid",cid);
                // The shown count text is passed along so the next screen can reuse it.
                intent1.putExtra("count",tv_biji_num.getText().toString());
                startActivity(intent1);
                data = new PointData();
                data.setIdentifier("FClassDetailLookAllHeartNotes");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_as_pinglun_num:
                // Each sort header flips only its own direction flag and reloads. The arrow shows
                // ic_qiehuan_shang when the new direction is ascending.
                orderByColumn = 2;
                isAsc2 = !isAsc2;
                getBiji();
                if(isAsc2){
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                }else {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_zan_num:
                orderByColumn = 3;
                isAsc3 = !isAsc3;
                getBiji();
                if(isAsc3){
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                }else {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_time:
                orderByColumn = 1;
                isAsc1 = !isAsc1;
                getBiji();
                if(isAsc1){
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                }else {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_lx_btn:
                // The practice dialog opens only for a finished section with tests, matching the
                // button style set in getData.
                if(classSBean!=null&&classSBean.getData().getSectionState().equals("Y")) {
                    if (!classSBean.getData().getCourseSectionTestList().isEmpty()) {
                        StudyProcticeDialog studyProcticeDialog = new StudyProcticeDialog(mActivity, classSBean.getData().getCourseSectionTestList(), classSBean.getData().getIzAnswer());
                        studyProcticeDialog.toggleDialog();
                        studyProcticeDialog.setListener(new StudyProcticeDialog.OnSendListener() {
                            @Override
                            public void send(int index) {
                                getData();
                            }
                        });
                    }
                }
                break;
        }

    }

    /**
     * 1 selects the data tab, 2 biji, 3 pinglun and 4 lianxi. The chosen tab gets the orange
     * underline, dark text and 16sp; the others get grey 14sp. Both the inline bar and the sticky
     * copy are styled.
     */
    private void setViewHint(int position) {
        if (position == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.h_line_orange);
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_data_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_data_hint.setTextSize(16);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint.setTextSize(14);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint.setTextSize(14);
            tv_lianxi_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_lianxi_hint.setTextSize(14);

            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_data_hint_top.setTextSize(16);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint_top.setTextSize(14);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint_top.setTextSize(14);
            tv_data_lianxi_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_lianxi_top.setTextSize(14);
        } else if (position == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.h_line_orange);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_biji_hint.setTextSize(16);
            tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint.setTextSize(14);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint.setTextSize(14);
            tv_lianxi_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_lianxi_hint.setTextSize(14);

            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_biji_hint_top.setTextSize(16);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint_top.setTextSize(14);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint_top.setTextSize(14);
            tv_data_lianxi_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_lianxi_top.setTextSize(14);
        } else if (position == 3) {
            Drawable drawable = getResources().getDrawable(R.drawable.h_line_orange);
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_pinglun_hint.setTextSize(16);
            tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint.setTextSize(14);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint.setTextSize(14);
            tv_lianxi_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_lianxi_hint.setTextSize(14);

            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_pinglun_hint_top.setTextSize(16);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint_top.setTextSize(14);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint_top.setTextSize(14);
            tv_data_lianxi_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_lianxi_top.setTextSize(14);
        } else if (position == 4) {
            Drawable drawable = getResources().getDrawable(R.drawable.h_line_orange);
            tv_lianxi_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_lianxi_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_lianxi_hint.setTextSize(16);
            tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint.setTextSize(14);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint.setTextSize(14);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint.setTextSize(14);

            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_data_lianxi_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_data_lianxi_top.setTextSize(16);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint_top.setTextSize(14);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint_top.setTextSize(14);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint_top.setTextSize(14);
        }

    }

    private void showQuick() {
        // Passing qIndex lets the dialog open on the current speed.
        QuickDialog quickDialog = new QuickDialog(this, qIndex);
        quickDialog.toggleDialog();
        quickDialog.setListener(new QuickDialog.OnSelectListener() {
            @Override
            public void select(int index) {
                quickDialog.toggleDialog();
                qIndex = index;
                // Speed is applied to aliyunVodPlayer only, so it has to exist, which is the case
                // once an audio resource has been loaded.
                if(index==0){
                    tv_quick.setText("0.75");
                    aliyunVodPlayer.setSpeed(0.75f);
                }else if(index==1){
                    tv_quick.setText("1.0");
                    aliyunVodPlayer.setSpeed(1.0f);
                }else if(index == 2){
                    tv_quick.setText("1.25");
                    aliyunVodPlayer.setSpeed(1.25f);
                }else if(index ==3){
                    tv_quick.setText("1.5");
                    aliyunVodPlayer.setSpeed(1.5f);
                }else if(index == 4){
                    tv_quick.setText("2.0");
                    aliyunVodPlayer.setSpeed(2f);
                }
            }
        });
    }
    private void getPinglun() {
        // Requests page pPage with 10 items; doFinally clears loadingMore however the request
        // ends.
        UserApi.getInstance().getClassSComment1(cid + "",identifier,cid,pPage,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment comment) {
                        setPinglunList(comment);
                    }
                });
    }

    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> data = comment.getData();
        // A full page of 10 means more may follow. With 25 comments, pages 1 and 2 return 10 and
        // page 3 returns 5, which turns load-more off. With exactly 20, page 3 returns nothing and
        // it is switched off then.
        if (data == null || data.size() != 10) {
            canLoadMore = false;
        } else {
            canLoadMore = true;
        }
        refresh_layout.setEnableLoadMore(canLoadMore);
        // An empty first page shows the empty view and returns before pPage is advanced, so the
        // next request asks for page 1 again.
        if (pPage == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        classSCommentAdapter.setList(mList);
        // pPage advances only after a page is applied, so a failed request is retried with the
        // same page.
        pPage++;
        classSCommentAdapter.notifyDataSetChanged();
    }


    private void addComment1(String content) {
        UserApi.getInstance().addClassSComment1(cid + "",identifier, content,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject string) {
                        ToastUtils.toastShort(ClassDetailActivity.this, "评论成功");
                        // The list reloads from page 1. The shown count is raised by one locally
                        // rather than refetched, and non-numeric text leaves it unchanged.
                        pPage = 1;
                        getPinglun();
                        try{
                            int count = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText(""+(count+1));
                            tv_comment_num_all.setText("共有"+(count+1)+"条评论");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ToastUtils.toastShort(ClassDetailActivity.this, "评论失败");
                    }
                });
    }

    private void zanClass() {
        // zanClass, zanClassCancel, collectClass and collectClassCancel update the flag in
        // classSBean, the icon and the shown count locally on success. The count is parsed from
        // its text, and a parse failure leaves the number unchanged.
        UserApi.getInstance().zanClassSmall(cid + "",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject string) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(true);
                        iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        try{
                            int zanNum = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((zanNum+1)+"");
                            if(tv_zan_num.getVisibility()==View.INVISIBLE){
                                tv_zan_num.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void zanClassCancel() {
        UserApi.getInstance().zanClassSmallCancel(cid + "",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject string) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(false);
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        try{
                            int zanNum = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((zanNum-1)+"");
                            // Dropping to 0 hides the count, matching how getData shows "0".
                            if(zanNum-1==0){
                                tv_zan_num.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void collectClass() {
        UserApi.getInstance().collectClassSmall(cid + "",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject string) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(true);
                        iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        try{
                            int zanNum = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((zanNum+1)+"");
                            if(tv_collect_num.getVisibility()==View.INVISIBLE){
                                tv_collect_num.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void collectClassCancel() {
        UserApi.getInstance().collectClassSmallCancel(cid + "",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject string) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(false);
                        iv_collect.setImageResource(R.mipmap.ic_collect);
                        try{
                            int zanNum = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((zanNum-1)+"");
                            if(zanNum-1==0){
                                tv_collect_num.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the video widget reports that it handled back, the activity stays open.
        if(jzvdstd.backPress()){
            return;
        }
        super.onBackPressed();

    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("====", "=======++onresume--");
        // Stored records left by an earlier failed post are resent. The stored copy is cleared
        // only on success, so failures keep it for the next resume.
        if (!TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get("classTimeClass", ""))) {
            String his = SPUtils.getInstance(App.getInstance()).get("classTimeClass", "");
            Log.i("====", "=======his+++" + his);
            UserApi.getInstance().postLearnHis(his)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject s) {
                            SPUtils.getInstance(App.getInstance()).save("classTimeClass", "");
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("====", "=======++onpause--");
        Log.i("====", "=======++onpause--"+attachmentId);
        // With no resource selected, the method returns before the audio pause, the flush and
        // releaseAllVideos.
        if(attachmentId==0){
            return;
        }
        Log.i("====", "=======++onpause--"+jzvdstd.state);
        // For video in state 5 or 3, the open session is closed at the current position.
        // exitProgress is raised to startProgress + 1 if behind it, so a start of 40000 with
        // position 0 records exit 40001 and survives addZuji's filter.
        if(jzvdstd.state==5||jzvdstd.state==3) {
            exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
            if(startProgress>exitProgress){
                exitProgress = startProgress+1;
            }
            if(maxProgress<exitProgress){
                maxProgress = exitProgress;
            }
            if(state.equals("N")) {
                if(jzvdstd!=null) {
                    // The same 20000 window as changeStudyRecordVo, checked only while state is
                    // still "N".
                    if (jzvdstd.getDuration() - maxProgress < 20000) {
                        state = "Y";
                    } else {
                        state = "N";
                    }
                }
            }
            if (!TextUtils.isEmpty(startTime)) {
                exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                ClassTime classTime = new ClassTime();
                classTime.setAttachmentId(attachmentId);
                classTime.setExitProgress(exitProgress);
                classTime.setExitTime(exitTime);
                classTime.setMaxProgress(maxProgress);
                classTime.setObjectId(objectId);
                classTime.setObjectType(objectType);
                classTime.setStartProgress(startProgress);
                classTime.setStartTime(startTime);
                classTime.setUuid(System.currentTimeMillis() + "");
                classTimeList.add(classTime);
            }
        }
        // Audio is paused but no ClassTime is built for it here.
        if(aliyunVodPlayer!=null) {
            if (playing) {
                aliyunVodPlayer.pause();
                playing = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_play));
            }
        }
        // Records are merged with stored unsent ones, filtered and saved before addZuji posts, so
        // they survive a failed post. The list is cleared afterwards and all videos released.
        if (!classTimeList.isEmpty()) {
            if (!TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get("classTimeClass", ""))) {
                List<ClassTime> classTimeList1 = new Gson().fromJson(SPUtils.getInstance(App.getInstance()).get("classTimeClass", ""), new TypeToken<List<ClassTime>>() {
                }.getType());
                classTimeList.addAll(classTimeList1);
                for (int i = classTimeList.size() - 1; i >= 0; i--) {
                    if (classTimeList.get(i).getStartProgress() > classTimeList.get(i).getExitProgress() || TextUtils.isEmpty(classTimeList.get(i).getStartTime())) {
                        classTimeList.remove(i);
                    }
                }
            }
            SPUtils.getInstance(App.getInstance()).save("classTimeClass", new Gson().toJson(classTimeList));
        }
        addZuji();
        classTimeList.clear();
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The audio player, if any, is released. EventBus is unregistered to match the register
        // call in onCreate.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
        }
    }

    private void addZuji() {
        // An empty list sends nothing and posts no event.
        if(classTimeList.isEmpty()){
            return;
        }
        // A ClassTestChangeEventBean(true) is posted on EventBus before the records are sent.
        EventBus.getDefault().post(new ClassTestChangeEventBean(true));
        Log.i("=====", "========1+++++" + new Gson().toJson(classTimeList));
        for (int i = classTimeList.size() - 1; i >= 0; i--) {
            if (classTimeList.get(i).getStartProgress() > classTimeList.get(i).getExitProgress() || TextUtils.isEmpty(classTimeList.get(i).getStartTime())
            ) {
                classTimeList.remove(i);
            }
        }
        Log.i("=====", "========2+++++" + new Gson().toJson(classTimeList));
        // The JSON is built synchronously here, so callers clearing classTimeList right after does
        // not change the request. Success clears the stored copy.
        UserApi.getInstance().postLearnHis(cid + "",identifier, new Gson().toJson(classTimeList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject s) {
                        Log.i("====", "======postSuccess++");
                        SPUtils.getInstance(App.getInstance()).save("classTimeClass", "");
                    }
                });

    }

    /**
     * Runs on the main thread whenever a BijiEventBean is posted, reloading the biji list with the
     * current sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenBiji(BijiEventBean event) {
        getBiji();
    }

    private PopupWindow popupWindow;
    /**
     * The popup is built once and then toggled. It anchors to nav_right when video is shown,
     * nav_right_p when the picture panel is shown, and nav_right_a otherwise.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // A fully transparent background (alpha 0x00) is set with outside touch enabled so
            // taps outside the popup dismiss it.
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            if(vedio_model.getVisibility()==View.VISIBLE){
                popupWindow.showAsDropDown(nav_right);
            }else if(fl_pic.getVisibility()==View.VISIBLE){
                popupWindow.showAsDropDown(nav_right_p);
            }else {
                popupWindow.showAsDropDown(nav_right_a);
            }
            FrameLayout fl_report = view.findViewById(R.id.fl_report);
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    showReportB();
                    PointData data = new PointData();
                    data.setIdentifier("FPublicToReport");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data);
                }
            });
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if(vedio_model.getVisibility()==View.VISIBLE){
                popupWindow.showAsDropDown(nav_right);
            }else if(fl_pic.getVisibility()==View.VISIBLE){
                popupWindow.showAsDropDown(nav_right_p);
            }else {
                popupWindow.showAsDropDown(nav_right_a);
            }
        }
    }

    private void showReportB() {
        // The dialog receives the current path. Confirming sends the report with the chosen index
        // and text, then closes the dialog.
        ReportBottomDialog reportBottomDialog = new ReportBottomDialog(this,R.layout.view_report_bottom,getPath());
        reportBottomDialog.toggleDialog();
        reportBottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int index,String content) {
                report(index,content);
                reportBottomDialog.toggleDialog();
            }
        });
    }

    private void report(int index, String content) {
        // The report is sent against cid with type argument 1 and the chosen index; a toast
        // confirms success.
        UserApi.getInstance().report(cid + "",identifier,content,cid,1,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject s) {
                        ToastUtils.toastShort(ClassDetailActivity.this, getString(R.string.jbtj));
                    }
                });
    }
}
