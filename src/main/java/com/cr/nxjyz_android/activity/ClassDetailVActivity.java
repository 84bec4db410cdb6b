/*
 * Shows one course section: a video player with its playlist, related files, assignments, a sorted
 * preview of study notes and a paged comment list, all filled from UserApi requests started in
 * initView. Viewing time is tracked as segments: startTime and startProgress are opened when
 * playback starts or resumes, and closed into a ClassTime entry on pause, drag, completion,
 * switching resources or leaving the screen, all through the shared fields attachmentId,
 * startProgress, exitProgress, maxProgress and state. When the activity pauses, the collected
 * segments are saved to SPUtils, filtered and posted, and the list is then emptied. Taps on play,
 * drag, tabs, notes, chat and report also append PointData entries to App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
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
import com.cr.nxjyz_android.adapter.BijiCommentNewAdapter;
import com.cr.nxjyz_android.adapter.ClassSCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.bean.BijiEventBean;
import com.cr.nxjyz_android.bean.ClassSmallBean;
import com.cr.nxjyz_android.bean.ClassTestChangeEventBean;
import com.cr.nxjyz_android.bean.ClassTime;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.StudyRecordVo;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.MyJzvdStd;
import com.cr.nxjyz_android.widget.ShowAllTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.chat.ChatActivity;

/**
 * Screen whose content depends on getData's response stored in classSBean; the like, collect and
 * chat handlers return early while it is still null, and the list click handlers only exist once
 * getData has built the lists.
 */
public class ClassDetailVActivity extends BaseActivity {
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nav_right)
    ImageView   nav_right;//举报
    @BindView(R.id.recy_video)
    RecyclerView recy_video;
    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.recy_biji)
    RecyclerView recy_biji;
    @BindView(R.id.recy_work)
    RecyclerView recy_work;
    @BindView(R.id.iv_finish)
    ImageView   iv_finish;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    /**
     * Player whose state field, position getters and listener callbacks feed the study-record
     * fields; every segment recorded below reads its current position or duration from here.
     */
    @BindView(R.id.jzvdstd)
    MyJzvdStd jzvdstd;
    /**
     * Introduction text is capped to two visible lines by getData before its text is set.
     */
    @BindView(R.id.tv_introduction)
    ShowAllTextView tv_introduction;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    /**
     * Sticky copy of the tab bar; the scroll listener shows it once the page scrolls past ll_hint,
     * and its measured height is subtracted from every tab scroll target so a section's top is not
     * hidden beneath it.
     */
    @BindView(R.id.ll_hint_top)
    LinearLayout ll_hint_top;
    @BindView(R.id.tv_data_hint)
    TextView     tv_data_hint;
    @BindView(R.id.tv_biji_hint)
    TextView     tv_biji_hint;
    @BindView(R.id.tv_pinglun_hint)
    TextView     tv_pinglun_hint;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView( R.id.tv_data_hint_top)
    TextView     tv_data_hint_top;
    @BindView(R.id.tv_biji_hint_top)
    TextView     tv_biji_hint_top;
    @BindView(R.id.tv_pinglun_hint_top)
    TextView     tv_pinglun_hint_top;
    @BindView(R.id.ll_biji_content)
    LinearLayout ll_biji_content;
    @BindView(R.id.tv_more_biji)
    TextView tv_more_biji;
    /**
     * Comment list; its adapter is created in initView and fed from mList by setPinglunList.
     */
    @BindView(R.id.recy)
    RecyclerView  recy;
    @BindView(R.id.tv_collect_num)
    TextView      tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView      tv_zan_num;
    @BindView(R.id.iv_collect)
    ImageView     iv_collect;
    @BindView(R.id.iv_zan)
    ImageView     iv_zan;
    @BindView(R.id.ll_pinglun)
    LinearLayout  ll_pinglun;
    @BindView(R.id.tv_as_time)
    TextView      tv_as_time;
    @BindView(R.id.tv_as_pinglun_num)
    TextView      tv_as_pinglun_num;
    @BindView(R.id.tv_as_zan_num)
    TextView      tv_as_zan_num;
    /**
     * Used only for load-more; pull-to-refresh is turned off and load-more stays enabled only
     * while the last comment page came back full.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_add_biji)
    TextView tv_add_biji;
    @BindView(R.id.tv_more_work)
    TextView tv_more_work;
    @BindView(R.id.status_bar)
    StatusBarLayout status_bar;

    /**
     * Course section id read from the launching intent; 0 when the extra is missing. It keys every
     * UserApi call here and is copied into objectId for study segments.
     */
    private long cid = 0;

    /**
     * True only when the last comment page held exactly 10 items, the page size requested by
     * getPinglun.
     */
    private boolean canLoadMore=false;
    /**
     * Backing list for the comment adapter; cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Next comment page to request; it advances only after a page with data is applied and is
     * reset to 1 after a new comment is posted.
     */
    private int   pPage = 1;
    /**
     * Set when load-more starts a request and cleared in doFinally, so a second load-more gesture
     * during a request does not send a duplicate page.
     */
    private boolean loadingMore = false;

    /**
     * Sort column for the notes preview (1, 2 or 3, as labelled in getBiji). isAsc is the value
     * sent; isAsc1 to isAsc3 keep each column's own direction, so returning to a column restores
     * the direction it last had.
     */
    private int orderByColumn=1;
    private boolean isAsc=false;
    private boolean isAsc1=false;
    private boolean isAsc2=false;
    private boolean isAsc3=false;

    /**
     * Launch helper; the target reads the id back with a default of 0.
     */
    public static void go(Context context,long cid){
        Intent intent=new Intent(context,ClassDetailVActivity.class);
        intent.putExtra("cid",cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; the identifier field is already set by its initializer at
        // this point.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed for onTokenBiji to receive note events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        cid=getIntent().getLongExtra("cid",0);
        // On screens with a notch the status bar is painted black and the custom status bar view
        // drops its padding.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_bar.clearPadding();
        }
        // The loading indicator is dismissed only in getData's success, failure and error
        // callbacks.
        showLoading();
        initView();

        //缓存超过2GB时提示清理
        if(CacheUtils.getTotalCacheSizeLong(App.getContext())>2147483648L){
            BaseDialog baseDialog=new BaseDialog(this,R.layout.dialog_commom, Gravity.CENTER,true);
            baseDialog.setText(R.id.content,getString(R.string.huanchuntj)+ CacheUtils.getTotalCacheSize(App.getContext())+getString(R.string.clearhuancun)).setOnViewClick(R.id.cancel, new View.OnClickListener() {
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
    }

    private void initView(){
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Only the playlist scrolls horizontally; the other lists are vertical.
        recy_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_data.setLayoutManager(new LinearLayoutManager(this));
        recy_biji.setLayoutManager(new LinearLayoutManager(this));
        recy_work.setLayoutManager(new LinearLayoutManager(this));
        classSCommentAdapter = new ClassSCommentAdapter(this,identifier);
        recy.setAdapter(classSCommentAdapter);
        // Load-more starts off because canLoadMore is false until the first full comment page
        // arrives.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore is called at once so the footer stops spinning; the comments
                // themselves arrive later through setPinglunList.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });

        // objectId is filled here from cid and copied into every ClassTime entry.
        objectId=cid;

        // isFullPost flips on every touch event delivered to the fullscreen button, so a
        // full-screen PointData is added on every other event. Returning false leaves the button's
        // own touch handling in place.
        jzvdstd.fullscreenButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isFullPost){
                    //进入全屏打点
                    data=new PointData();
                    data.setIdentifier("FPublicFull");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);

                    isFullPost=false;
                }else {
                    isFullPost=true;
                }
                return false;
            }
        });

        jzvdstd.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to play when the player has no data source, an empty url map or no
                // current url, and shows the no-url toast instead.
                if (jzvdstd.jzDataSource == null || jzvdstd.jzDataSource.urlsMap.isEmpty() || jzvdstd.jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(ClassDetailVActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }

                // On the first start the seek target is the exitProgress restored by getData; on
                // later starts from this branch no seek is set. Either way a new segment opens at
                // exitProgress.
                if (jzvdstd.state == 0) {//未播放/播放结束了
                    jzvdstd.startVideo();
                    //未播放过播放从保存的记录开始，播放过则从0开始
                    if (isFirstPlay){
                        isFirstPlay=false;
                        jzvdstd.seekToInAdvance=exitProgress;
                    }
                    startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress=exitProgress;

                    //播放打点
                    data=new PointData();
                    data.setIdentifier("FPublicPlay");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);

                } else if (jzvdstd.state == 5) {//播放中
                    // This branch pauses the media and closes the open segment: exitProgress is
                    // the current position and maxProgress only ever grows.
                    Log.d(TAG, "=====pauseVideo [" + hashCode() + "] ");
                    jzvdstd.mediaInterface.pause();
                    jzvdstd.onStatePause();

                    exitProgress=jzvdstd.getCurrentPositionWhenPlaying();
                    if (maxProgress < exitProgress) maxProgress = exitProgress;
                    // With attachmentId 0 no resource has been loaded, so no segment is recorded,
                    // but the pause point is still logged.
                    if (attachmentId!=0){
                        exitTime=TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                        ClassTime classTime=new ClassTime();
                        classTime.setAttachmentId(attachmentId);
                        classTime.setExitProgress(exitProgress);
                        classTime.setExitTime(exitTime);
                        classTime.setMaxProgress(maxProgress);
                        classTime.setObjectId(objectId);
                        classTime.setObjectType(objectType);
                        classTime.setStartProgress(startProgress);
                        classTime.setStartTime(startTime);
                        // The uuid is the current time in milliseconds, so two segments made in
                        // the same millisecond share it.
                        classTime.setUuid(System.currentTimeMillis()+"");

                        classTimeList.add(classTime);

                        Log.i("====","=======+"+new Gson().toJson(classTime));
                    }

                    //暂停打点
                    data=new PointData();
                    data.setIdentifier("FPublicSuspend");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                } else if (jzvdstd.state == 6) {//暂停
                    jzvdstd.mediaInterface.start();
                    jzvdstd.onStatePlaying();
                    startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress=jzvdstd.getCurrentPositionWhenPlaying();
                } else if (jzvdstd.state == 7) {//播放完成
                    jzvdstd.startVideo();
                    jzvdstd.setState(true);
                    startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress=0;
                }

            }
        });

        // The three requests run independently; comments and notes do not wait for the section
        // details.
        getData();
        getPinglun();
        getBiji();

        jzvdstd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from position 0 and opens a new segment there, whatever
                // the saved progress.
                if (jzvdstd.jzDataSource.urlsMap.isEmpty() || jzvdstd.jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(ClassDetailVActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                jzvdstd.seekToInAdvance=0;
                jzvdstd.startVideo();

                startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                startProgress=0;

                //播放打点
                data=new PointData();
                data.setIdentifier("FPublicPlay");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
            }
        });

        // Player callbacks; only completion and the two progress callbacks touch the study-record
        // fields.
        jzvdstd.setListener(new MyJzvdStd.onCompleteListener() {
            @Override
            public void onStateNormal() {
            }

            @Override
            public void onStatePlaying() {

            }

            @Override
            public void onStatePause() {

            }

            @Override
            public void completePlay() {
                // On completion both maxProgress and exitProgress become the full duration, so the
                // closing segment ends exactly at the end of the video.
                maxProgress=jzvdstd.getDuration();
                exitProgress=jzvdstd.getDuration();
                if (attachmentId!=0){

                    // Once set to "Y", state is what later StudyRecordVo objects carry for this
                    // resource unless its stored record was already complete.
                    state="Y";  //完整播放完成

                    exitTime=TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime=new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis()+"");

                    classTimeList.add(classTime);

                    Log.i("====","=======+"+new Gson().toJson(classTime));

                    // The player's max time and completion flag are updated so its own display
                    // matches the finished state.
                    jzvdstd.setMaxTime(jzvdstd.getDuration());
                    jzvdstd.setState(true);
                }
            }

            @Override
            public void progressChange(long pos) {
                // Tracks the furthest position reached during normal playback; it never moves
                // backwards.
                if (maxProgress<pos)maxProgress=pos;
            }

            @Override
            public void progressChangeP(long start, long max) {
                // A drag while paused is ignored here; the next resume opens its own segment.
                if (jzvdstd.state==6)return;//暂停中
                exitProgress=max;
                //拖动进度条打点（按照start结束时间）
                if(startProgress>exitProgress)exitProgress=startProgress;

                if (maxProgress<exitProgress)maxProgress=exitProgress;
                if (attachmentId!=0){
                    exitTime=TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime=new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis()+"");

                    classTimeList.add(classTime);


                    Log.i("====","=======+"+new Gson().toJson(classTime));
                }

                // After a drag the next segment opens at the player's new position, so each drag
                // splits viewing into separate segments.
                startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                startProgress=jzvdstd.getCurrentPositionWhenPlaying();


                //拖动进度条打点
                data=new PointData();
                data.setIdentifier("FPublicDrag");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
            }
        });
        // The sticky tab bar appears once the scroll offset reaches ll_hint's top and hides again
        // above it.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY>=ll_hint.getTop()){
                    ll_hint_top.setVisibility(View.VISIBLE);
                }else {
                    ll_hint_top.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies the current column's remembered direction into isAsc before the request; with a
     * column value other than 1 to 3, isAsc keeps its previous value. Always requests page 1 with
     * 10 notes.
     */
    private void getBiji(){
        if (orderByColumn==1){//发布时间
            isAsc=isAsc1;
        }else if(orderByColumn==2){//评论数
            isAsc=isAsc2;
        }else if(orderByColumn==3){//点赞数
            isAsc=isAsc3;
        }
        UserApi.getInstance().getBijiByClassS(""+cid,identifier,cid,isAsc,orderByColumn,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<BijiClassBean>() {
            @Override
            public void onSuccesss(BijiClassBean bijiClassBean) {
                setBijiList(bijiClassBean);
            }
        });
    }

    /**
     * An empty or null list hides both the notes block and the more-notes link; a new adapter is
     * built on every call.
     */
    private void setBijiList(BijiClassBean bijiClassBean){
        if (bijiClassBean.getData()==null||bijiClassBean.getData().size()<=0){
            ll_biji_content.setVisibility(View.GONE);
            tv_more_biji.setVisibility(View.GONE);
        }else {
            ll_biji_content.setVisibility(View.VISIBLE);
            tv_more_biji.setVisibility(View.VISIBLE);
        }

        recy_biji.setAdapter(new RecyclerAdapter<BijiClassBean.Biji>(this,bijiClassBean.getData(),R.layout.item_biji_class) {
            @Override
            public void convert(RecycleHolder holder, BijiClassBean.Biji data, int position) {
                if (data!=null){
                    holder.t(R.id.tv_name,data.getNickName());
                    holder.t(R.id.tv_time,data.getCreateTime());
                    holder.t(R.id.tv_content,data.getContent());
                    holder.t(R.id.tv_zan_num,""+data.getLikeNumber());
                    holder.t(R.id.tv_comment_num,""+data.getCommentSum());
                    holder.imgNetCUser(R.id.iv_header,data.getAvatar());
                    //图片
                    RecyclerView recy_pic=(RecyclerView)holder.getView(R.id.recy_pic);
                    // Each note shows its images in a three-column grid.
                    recy_pic.setLayoutManager(new GridLayoutManager(ClassDetailVActivity.this,3));
                    recy_pic.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(ClassDetailVActivity.this,data.getAttachments(),R.layout.item_biji_pic) {
                        @Override
                        public void convert(RecycleHolder holder1, BijiClassBean.Biji.Attachments attachments, int position1) {
                            holder1.imgNet(R.id.iv_img,attachments.getUrl());


                            // A note with exactly one image enlarges that image to 150 by 200 dp;
                            // with two or more the layout size is left as inflated.
                            if (data.getAttachments().size()==1){
                                ImageView imageView=(ImageView) holder1.getView(R.id.iv_img);

                                ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
                                layoutParams.width=UIUtils.dip2px(ClassDetailVActivity.this,150);
                                layoutParams.height=UIUtils.dip2px(ClassDetailVActivity.this,200);
                                imageView.setLayoutParams(layoutParams);

                            }
                        }
                    });

                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent=new Intent(ClassDetailVActivity.this,BijiDetailClassActivity.class);
                // The whole note object is passed as a Serializable extra, indexed by the clicked
                // position in the list given to this adapter.
                intent.putExtra("biji",(Serializable) bijiClassBean.getData().get(position));
                startActivity(intent);

            }
        }));
    }


    /**笔记评论
     * @param experienceId 笔记id
     */
    private void getBijiPinglunList(int experienceId,BijiCommentNewAdapter adapter,int page,TextView textView){
        // Loads four comments per page for one note into the given adapter. The given view is
        // shown only when a page comes back with exactly four items, hinting that more may exist.
        UserApi.getInstance().getBijiComment1(experienceId,page,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<BijiComment>() {
            @Override
            public void onSuccesss(BijiComment bijiComment) {
                if (bijiComment.getData()!=null&&bijiComment.getData().size()==4){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.GONE);
                }
                // Page 1 replaces the adapter's list; later pages are appended to the existing
                // list before a full refresh.
                if (page==1){//刷新
                    adapter.setList(bijiComment.getData());
                }else{
                    adapter.getList().addAll(bijiComment.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Single PointData slot reused by most handlers; each handler creates a new object before
     * adding it to App.pointDataList, so earlier entries are not altered.
     */
    PointData data;
    /**
     * Screen identifier passed to every UserApi call, to the comment adapter and to the base
     * class.
     */
    String identifier="PClassDetail";
    /**
     * Fetches section details and fills every header view, the player, the playlist, the
     * related-file list and the assignments. Player setup happens only when the main resource list
     * is non-empty; otherwise attachmentId stays 0 and no segments are recorded.
     */
    private void getData(){

        UserApi.getInstance().getClassSDetail(""+cid,identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSmallBean>() {
                    @Override
                    public void onSuccesss(ClassSmallBean classSmallBean) {
                        dismissLoading();
                        // Stored before the lists are built because setVideoList and the click
                        // handlers read classSBean rather than the local response.
                        classSBean=classSmallBean;
                        tv_title.setText(classSmallBean.getData().getName());
                        tv_teacher.setText(getString(R.string.teacher)+"："+classSmallBean.getData().getAuthor());
                        tv_from.setText(getString(R.string.source)+"："+classSmallBean.getData().getSource());
                        tv_time.setText(getString(R.string.fby)+"："+classSmallBean.getData().getCreateTime());
                        tv_biji_num.setText(getString((R.string.gy))+classSmallBean.getData().getExperienceSum()+getString(R.string.tiao));
                        tv_introduction.setMaxShowLines(2);
                        tv_introduction.setMyText(classSmallBean.getData().getIntro());
                        // The counts arrive as strings and are shown as-is; the like and collect
                        // handlers later parse these texts to adjust them.
                        tv_comment_num.setText(classSmallBean.getData().getCommentSum());
                        tv_comment_num_all.setText(getString((R.string.gy))+classSmallBean.getData().getCommentSum()+getString((R.string.tiaosj)));
                        tv_collect_num.setText(classSmallBean.getData().getCollectSum());
                        tv_zan_num.setText(classSmallBean.getData().getLikeSum());

                        // A zero count is made INVISIBLE rather than GONE, so the layout keeps its
                        // space.
                        if (classSmallBean.getData().getCollectSum().equals("0")){
                            tv_collect_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_collect_num.setVisibility(View.VISIBLE);
                        }
                        if (classSmallBean.getData().getLikeSum().equals("0")){
                            tv_zan_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_zan_num.setVisibility(View.VISIBLE);
                        }

                        //收藏 点赞
                        if (classSmallBean.getData().isCollect()){//收藏
                            iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        }else {
                            iv_collect.setImageResource(R.mipmap.ic_collect);
                        }
                        if(classSmallBean.getData().isLike()){//点赞
                            iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        }else {
                            iv_zan.setImageResource(R.mipmap.ic_zan);
                        }
                        //视频列表
                        if (classSmallBean.getData().getMainResources().size()>0){//视频列表
                            // With more than one main video the playlist is shown and the one
                            // whose id matches the section-level study record is selected; with
                            // exactly one the playlist is hidden.
                            if (classSmallBean.getData().getMainResources().size()>1){
                                setVideoList();//仅显示列表
                                String currentPlayUrl="";
                                for (int i = 0; i < classSmallBean.getData().getMainResources().size(); i++) {
                                    if (classSmallBean.getData().getStudyRecordVo()!=null&&classSmallBean.getData().getStudyRecordVo().getAttachmentId()==classSmallBean.getData().getMainResources().get(i).getAttachmentId()) {
                                        classSBean.getData().getMainResources().get(i).setPlaying(true);
                                        String newUrl=classSmallBean.getData().getMainResources().get(i).getUrl();
                                        // Uri.encode leaves the listed characters unescaped, so a
                                        // complete address keeps its scheme, path and query
                                        // separators and any existing percent escapes, while other
                                        // characters such as spaces are escaped.
                                        String encode = Uri.encode(newUrl, "-![.:/,%?&=]");
                                        currentPlayUrl=encode;
                                        Log.i("===", "=========+="+encode);
                                        // Playback goes through the app's proxy; the poster image
                                        // below loads the encoded address directly with a fixed
                                        // query suffix.
                                        String proxyUrl = App.getProxy(ClassDetailVActivity.this).getProxyUrl(encode);

                                        jzvdstd.setUp(proxyUrl, "");
                                        Glide.with(ClassDetailVActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                                .into(jzvdstd.posterImageView);

                                        attachmentId=classSmallBean.getData().getMainResources().get(i).getAttachmentId();

                                        // Restores the section-level record for the matched video:
                                        // the player's max time and completion flag, plus
                                        // maxProgress and exitProgress, the latter used as the
                                        // seek target on first play.
                                        jzvdstd.setMaxTime(classSmallBean.getData().getStudyRecordVo().getMaxProgress());
                                        jzvdstd.setState(classSmallBean.getData().getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                        maxProgress=classSmallBean.getData().getStudyRecordVo().getMaxProgress();
                                        exitProgress=classSmallBean.getData().getStudyRecordVo().getExitProgress();

                                    }
                                }


                                // No video matched the section-level record, so the first video is
                                // selected and its own per-resource record, if any, is restored
                                // instead.
                                if (TextUtils.isEmpty(currentPlayUrl)){

                                    classSBean.getData().getMainResources().get(0).setPlaying(true);

                                    attachmentId=classSBean.getData().getMainResources().get(0).getAttachmentId();

                                    String encode = Uri.encode(classSmallBean.getData().getMainResources().get(0).getUrl(), "-![.:/,%?&=]");
                                    String proxyUrl = App.getProxy(ClassDetailVActivity.this).getProxyUrl(encode);

                                    jzvdstd.setUp(proxyUrl, "");
                                    Glide.with(ClassDetailVActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                            .into(jzvdstd.posterImageView);
                                    // setPosNow(0) is called before restoring the max time and
                                    // completion flag from the per-resource record.
                                    if (classSBean.getData().getMainResources().get(0).getStudyRecordVo()!=null) {
                                        jzvdstd.setPosNow(0);

                                        jzvdstd.setMaxTime(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress());
                                        jzvdstd.setState(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                        maxProgress=classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress();
                                        exitProgress=classSBean.getData().getMainResources().get(0).getStudyRecordVo().getExitProgress();
                                    }

                                }
                            }else {//单视频
                                // Single-video case: the playlist is hidden and the only video is
                                // loaded the same way as the fallback above.
                                recy_video.setVisibility(View.GONE);

                                String newUrl=classSmallBean.getData().getMainResources().get(0).getUrl();
                                String encode = Uri.encode(newUrl, "-![.:/,%?&=]");
                                Log.i("===", "=========+="+encode);
                                String proxyUrl = App.getProxy(ClassDetailVActivity.this).getProxyUrl(encode);

                                jzvdstd.setUp(proxyUrl, "");
                                Glide.with(ClassDetailVActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                                        .into(jzvdstd.posterImageView);

                                attachmentId=classSmallBean.getData().getMainResources().get(0).getAttachmentId();

                                if (classSBean.getData().getMainResources().get(0).getStudyRecordVo()!=null) {
                                    jzvdstd.setPosNow(0);

                                    jzvdstd.setMaxTime(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress());
                                    jzvdstd.setState(classSBean.getData().getMainResources().get(0).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                                    maxProgress=classSBean.getData().getMainResources().get(0).getStudyRecordVo().getMaxProgress();
                                    exitProgress=classSBean.getData().getMainResources().get(0).getStudyRecordVo().getExitProgress();
                                }
                            }
                        }
                        //更新视频播放时长
                        if(classSmallBean.getData().getStudyRecordVo()!=null&&attachmentId==classSmallBean.getData().getStudyRecordVo().getAttachmentId()){
                            maxProgress=classSmallBean.getData().getStudyRecordVo().getMaxProgress();
                            jzvdstd.setMaxTime(maxProgress);
                            jzvdstd.setState(classSmallBean.getData().getStudyRecordVo().getAttachmentComplete().equals("Y"));
                        }
                        //其他资源列表
                        if (classSmallBean.getData().getOtherResources().size()<=0&&classSmallBean.getData().getAssistResources().size()<=0){
                            tv_data_hint.setVisibility(View.GONE);
                            tv_data_hint_top.setVisibility(View.GONE);

                            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
                            tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
                            tv_biji_hint.setTextSize(16);
                        }else {
                            // Assist resources are added before other resources, so they come
                            // first in the related-file list.
                            otherResourseList.addAll(classSmallBean.getData().getAssistResources());
                            otherResourseList.addAll(classSmallBean.getData().getOtherResources());
                            setDataList();
                        }
                        //作业列表
                        if (classSmallBean.getData().getGasAssignmentCourseSectionVos().size()>0){
                            ll_work.setVisibility(View.VISIBLE);
                            setWorkList(classSmallBean.getData().getGasAssignmentCourseSectionVos());
                        }else {
                            ll_work.setVisibility(View.GONE);
                        }
                        //章节完成标识
                        if(classSmallBean.getData().getSectionState().equals("Y")){
                            iv_finish.setVisibility(View.VISIBLE);
                        }else {
                            iv_finish.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        // Failures and errors both dismiss the loading indicator so the screen
                        // does not stay blocked.
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private void setVideoList(){
        // Playlist rows use the same list object held in classSBean, so setPlaying and
        // setStudyRecordVo calls on those items show up after notifyDataSetChanged.
        recy_video.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this,classSBean.getData().getMainResources(),R.layout.item_class_video) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if (data!=null){

                    ImageView iv_video=(ImageView) holder.getView(R.id.iv_video);
                    TextView tv_video_name=(TextView)holder.getView(R.id.tv_video_name);
                    tv_video_name.setText(data.getName());
                    Glide.with(ClassDetailVActivity.this).load(data.getUrl()+"?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(iv_video);

                    // Row colours: the playing video is orange, a completed one gray, and any
                    // other dark gray.
                    if (data.isPlaying()){
                        tv_video_name.setTextColor(Color.parseColor("#ff8000"));
                    }else {
                        if (data.getStudyRecordVo()!=null&&data.getStudyRecordVo().getAttachmentComplete().equals("Y")){
                            tv_video_name.setTextColor(Color.parseColor("#999999"));
                        }else {
                            tv_video_name.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                //切换视频，保存学习记录
                changeStudyRecordVo();

                for (int i = 0; i < classSBean.getData().getMainResources().size(); i++) {
                    if (i==position){
                        // Releasing all videos stops the outgoing playback before the player is
                        // set up with the new address.
                        MyJzvdStd.releaseAllVideos();//释放正在播放的视频
                        classSBean.getData().getMainResources().get(i).setPlaying(true);

                        String newUrl=classSBean.getData().getMainResources().get(i).getUrl();
                        String encode = Uri.encode(newUrl, "-![.:/,%?&=]");
                        Log.i("===", "=========+="+encode);
                        String proxyUrl = App.getProxy(ClassDetailVActivity.this).getProxyUrl(encode);

                        jzvdstd.setUp(proxyUrl, "");
                        Glide.with(ClassDetailVActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);

                        attachmentId=classSBean.getData().getMainResources().get(i).getAttachmentId();

                        if (classSBean.getData().getMainResources().get(i).getStudyRecordVo()!=null) {
                            startProgress=classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                            maxProgress=classSBean.getData().getMainResources().get(i).getStudyRecordVo().getMaxProgress();
                            // A negative stored max progress is clamped to 0 before reaching the
                            // player.
                            if (maxProgress<0)maxProgress=0;
                            jzvdstd.setPosNow(0);
                            jzvdstd.setMaxTime(maxProgress);
                            jzvdstd.setState(classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y"));
                         // A completed video that was left less than 5000 from its end restarts at
                         // 0; otherwise it resumes at the saved exit point. Example: duration
                         // 300000, exit 297000, complete: 3000 is below 5000, so it starts over.
                         if( classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y") && classSBean.getData().getMainResources().get(i).getDuration()-classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress()<5000){
                             jzvdstd.seekToInAdvance=0;
                         }else {
                             jzvdstd.seekToInAdvance=classSBean.getData().getMainResources().get(i).getStudyRecordVo().getExitProgress();
                         }

                        }else {
                            // Without a stored record the new segment and the max both start from
                            // 0.
                            startProgress=0;
                            maxProgress=0;
                        }
                        jzvdstd.startVideo();

                        // Opens the new segment's start time.
                        startTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");

                    }else {
                        classSBean.getData().getMainResources().get(i).setPlaying(false);
                    }
                }

                // Redraws all rows so the playing colour moves to the tapped video.
                recy_video.getAdapter().notifyDataSetChanged();
            }
        }));
    }

    /**
     * Assist and other resources from getData, in that order; shared by the related-file list and
     * changeStudyRecordVo.
     */
    List<ClassSmallBean.ClassSmall.Resourse> otherResourseList=new ArrayList<>();

    /**
     * 切换资源时存储学习记录
     */
    private void changeStudyRecordVo(){
        // Without a start time no segment has been opened, so there is nothing to close or store.
        if(TextUtils.isEmpty(startTime))return;
        //主要资源（第一次切换资源存储学习时间  二次存储修改存储）
        for (int i=0;i<classSBean.getData().getMainResources().size();i++){
            //存储视频播放完成时间
            if (attachmentId==classSBean.getData().getMainResources().get(i).getAttachmentId()){
                try {
                    // Any exception from the player's position or duration calls is printed and
                    // the previous progress values are kept.
                    exitProgress=jzvdstd.getCurrentPositionWhenPlaying();

                    if(maxProgress<exitProgress)maxProgress=exitProgress;
                    // Marks the video complete when the furthest point reached is within 20000 of
                    // the duration. Example: duration 600000 and maxProgress 585000 leave 15000,
                    // so state becomes "Y".
                    if (state.equals("N")&&jzvdstd.getDuration()-maxProgress<20000)state="Y";
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(startTime)){
                    exitTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime=new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis()+"");

                    classTimeList.add(classTime);

                    Log.i("====","=======+"+new Gson().toJson(classTime));
                }
            }
            //存储学习状态
            if (attachmentId!=classSBean.getData().getMainResources().get(i).getAttachmentId())continue;
            StudyRecordVo vo=new StudyRecordVo();
            vo.setAttachmentId(attachmentId);
            vo.setObjectId(cid);
            // A resource whose stored record is already complete stays complete; otherwise the
            // current state value is stored.
            if (classSBean.getData().getMainResources().get(i).getStudyRecordVo()!=null&&classSBean.getData().getMainResources().get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")) {
                vo.setAttachmentComplete("Y");
            }else {
                vo.setAttachmentComplete(state);
            }
            vo.setExitProgress(exitProgress);
            vo.setMaxProgress(maxProgress);

            // Storing the record on the resource lets a later tap on the same item resume from
            // this exit point.
            classSBean.getData().getMainResources().get(i).setStudyRecordVo(vo);
        }
        //其他资源列表（第一次切换资源存储学习时间  二次存储修改存储）
        for (int i=0;i<otherResourseList.size();i++){
            //存储视频播放完成时间
            if (attachmentId==otherResourseList.get(i).getAttachmentId()){
                try {
                    exitProgress=jzvdstd.getCurrentPositionWhenPlaying();
                    if(maxProgress<exitProgress)maxProgress=exitProgress;
                    // Here the ternary also sets "N" again when the end is not yet within 20000,
                    // which leaves it unchanged.
                    if (state.equals("N"))state=(jzvdstd.getDuration()-maxProgress)<20000?"Y":"N";
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(startTime)){
                    exitTime= TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime=new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis()+"");

                    classTimeList.add(classTime);
                    Log.i("====","=======+"+new Gson().toJson(classTime));
                }
            }
            //存储学习状态
            if (attachmentId!=otherResourseList.get(i).getAttachmentId())continue;
            StudyRecordVo vo=new StudyRecordVo();
            vo.setAttachmentId(attachmentId);
            vo.setObjectId(cid);
            if (otherResourseList.get(i).getStudyRecordVo()!=null&&otherResourseList.get(i).getStudyRecordVo().getAttachmentComplete().equals("Y")) {
                vo.setAttachmentComplete("Y");
            }else {
                vo.setAttachmentComplete(state);
            }
            vo.setExitProgress(exitProgress);
            vo.setMaxProgress(maxProgress);
            otherResourseList.get(i).setStudyRecordVo(vo);
        }
    }

    /**
     * Assignment rows show the end time with a suffix, and the score row only when a first score
     * time exists.
     */
    private void setWorkList(List<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos>	workList){
        recy_work.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos>(this,workList,R.layout.item_work_course) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos data, int position) {
                if (data!=null){
                    holder.t(R.id.tv_work_name,data.getName());
                    holder.t(R.id.tv_time_corrected,data.getEndTime()+getString(R.string.js));
                    if(TextUtils.isEmpty(data.getFirstScoreTime())){
                        holder.setVisibility(R.id.rl_score,View.GONE);
                    }else {
                        holder.setVisibility(R.id.rl_score,View.VISIBLE);
                        holder.t(R.id.tv_score,""+data.getScore());
                    }

                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent=new Intent(ClassDetailVActivity.this,WorkDetailActivity.class);
                // Only the assignment id is passed to the detail screen.
                intent.putExtra("id",workList.get(position).getAssignmentId());
                startActivity(intent);
            }
        }));
    }

    /**
     * Rows of type 1 use the video layout with a duration from TimeCode and a poster image; every
     * other type shows just the name.
     */
    private void setDataList(){
        recy_data.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this,otherResourseList,R.layout.item_class_data) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if(data!=null){

                    LinearLayout ll_data_other=(LinearLayout)holder.getView(R.id.ll_data_other);   //其他资源
                    LinearLayout ll_data_video=(LinearLayout)holder.getView(R.id.ll_data_video);    //相关视频
                    TextView tv_data_name=(TextView)holder.getView(R.id.tv_data_name);
                    ImageView iv_video=(ImageView) holder.getView(R.id.iv_video);
                    TextView tv_course_name=(TextView)holder.getView(R.id.tv_course_name);
                    TextView tv_course_time=(TextView)holder.getView(R.id.tv_course_time);

                    if (data.getType()==1){
                        ll_data_video.setVisibility(View.VISIBLE);
                        ll_data_other.setVisibility(View.GONE);
                        tv_course_name.setText(data.getName());
                        tv_course_time.setText(TimeCode.getTimeCode(data.getDuration()));
                        String encode = Uri.encode(data.getUrl(), "-![.:/,%?&=]");
                        Glide.with(ClassDetailVActivity.this).load(encode+"?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(iv_video);
                    }else {
                        ll_data_video.setVisibility(View.GONE);
                        ll_data_other.setVisibility(View.VISIBLE);
                        tv_data_name.setText(data.getName());
                    }

                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                //切换资源，保存学习记录
                changeStudyRecordVo();

                if (otherResourseList.get(position).getType()==1){
                    MyJzvdStd.releaseAllVideos();
                    String encode = Uri.encode(otherResourseList.get(position).getUrl(), "-![.:/,%?&=]");
                    String proxyUrl = App.getProxy(ClassDetailVActivity.this).getProxyUrl(encode);
                    jzvdstd.setUp(proxyUrl, "");
                    Glide.with(ClassDetailVActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);
                    // Playback starts before the seek target and start progress are taken from the
                    // stored record; without a record the segment starts at 0.
                    jzvdstd.startVideo();
                    if (otherResourseList.get(position).getStudyRecordVo()!=null){
                        jzvdstd.seekToInAdvance=otherResourseList.get(position).getStudyRecordVo().getExitProgress();
                        startProgress=otherResourseList.get(position).getStudyRecordVo().getExitProgress();
                        jzvdstd.setMaxTime(otherResourseList.get(position).getStudyRecordVo().getMaxProgress());
                    }else {
                        startProgress=0;
                    }

                    // attachmentId changes only after the segment has been closed above, and
                    // startTime opens the new one.
                    attachmentId=otherResourseList.get(position).getAttachmentId();
                    startTime=TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                }else {
                    //doc xls ppt
                    if (otherResourseList.get(position).getName().contains(".doc")||otherResourseList.get(position).getName().contains(".xls")||otherResourseList.get(position).getName().contains(".ppt")){
                        Intent intent=new Intent(ClassDetailVActivity.this,WebviewDocActivity.class);
                        intent.putExtra("title",otherResourseList.get(position).getName());
                        intent.putExtra("url",otherResourseList.get(position).getUrl());
                        startActivity(intent);
                        return;
                    }
                    //txt
                    if (otherResourseList.get(position).getName().contains(".txt")){
                        Intent intent=new Intent(ClassDetailVActivity.this,WebviewCommonActivity.class);
                        intent.putExtra("title",otherResourseList.get(position).getName());
                        intent.putExtra("url",otherResourseList.get(position).getUrl());
                        startActivity(intent);
                        return;
                    }
                    //图片
                    if (otherResourseList.get(position).getName().contains(".jpg")||otherResourseList.get(position).getName().contains(".png")||otherResourseList.get(position).getName().contains(".jpeg")){
                        // The image viewer receives a one-item list holding this file's address.
                        ArrayList<String> list=new ArrayList<>();
                        list.add(otherResourseList.get(position).getUrl());
                        PhotoScanActivity.go(ClassDetailVActivity.this,list);
                        return;
                    }
                    //其他文件
                    Uri uri = Uri.parse(otherResourseList.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }));
    }

    /**
     * Single click handler for every bound view; each branch that navigates or opens a dialog also
     * logs a PointData with its own identifier.
     */
    @OnClick({R.id.nav_back,R.id.iv_gochat,R.id.tv_add_biji,R.id.ll_collect, R.id.ll_zan,R.id.nav_right,R.id.tv_biji_hint, R.id.tv_data_hint, R.id.tv_pinglun_hint, R.id.tv_comment, R.id.tv_comment_num
            , R.id.tv_as_time, R.id.tv_as_pinglun_num, R.id.tv_as_zan_num, R.id.tv_data_hint_top, R.id.tv_biji_hint_top, R.id.tv_pinglun_hint_top,R.id.tv_more_biji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_add_biji://添加笔记
                Intent intent=new Intent(ClassDetailVActivity.this, BijiCreateActivity.class);
                intent.putExtra("courseId",cid);
                startActivity(intent);

                data=new PointData();
                data.setIdentifier("FClassDetailAddNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_more_biji://更多笔记
                Intent intent2 = new Intent(this, BijiClassActivity.class);
                intent2.putExtra("cid",cid);
                // The count extra is the displayed text of the notes counter, including its
                // surrounding words, not a bare number.
                intent2.putExtra("count",tv_biji_num.getText().toString());
                startActivity(intent2);

                data=new PointData();
                data.setIdentifier("FClassDetailLookAllHeartNotes");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.ll_collect://收藏
                // Clickable is turned off on the count view before the request and back on when
                // it ends, whatever the outcome. The click itself is bound to ll_collect.
                if (classSBean==null)break;
                tv_collect_num.setClickable(false);
                // Chooses cancel or add from the stored flag; the success callback flips the flag
                // so the next tap does the opposite.
                if (classSBean.getData().isCollect()){
                    collectClassCancel();
                }else {
                    collectClass();
                }
                break;
            case R.id.ll_zan://点赞
                if (classSBean==null)break;
                tv_zan_num.setClickable(false);
                if (classSBean.getData().isLike()){
                    zanClassCancel();
                }else {
                    zanClass();
                }
                break;

               //topbar 举报
            case R.id.nav_right://右上角举报
                showPopupWindow();

                data=new PointData();
                data.setIdentifier("FClassTopMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;

            case R.id.tv_as_time://asc发布时间
                // The direction is flipped before getBiji so the request uses the new value, and
                // the arrow icon then shows that direction.
                orderByColumn=1;
                isAsc1=!isAsc1;
                getBiji();
                if(isAsc1){
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }

                break;
            case R.id.tv_as_pinglun_num://asc评论数
                orderByColumn=2;

                isAsc2=!isAsc2;
                getBiji();
                if(isAsc2){
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }

                break;
            case R.id.tv_as_zan_num://asc点赞数
                orderByColumn=3;
                isAsc3=!isAsc3;
                getBiji();
                if(isAsc3){
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }
                break;


            //顶部悬浮导航栏
            case R.id.tv_data_hint_top:
                // Highlights the tab in both bars, then scrolls so the section's top sits just
                // below the sticky bar.
                setViewHint(1);
                scrollView.smoothScrollTo(0,recy_data.getTop()-ll_hint_top.getMeasuredHeight());

                data=new PointData();
                data.setIdentifier("FClassDetailRelevantData");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_biji_hint_top:
                setViewHint(2);
                scrollView.smoothScrollTo(0,ll_biji.getTop()-ll_hint_top.getMeasuredHeight());

                data=new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_pinglun_hint_top:
                setViewHint(3);
                scrollView.smoothScrollTo(0,ll_pinglun.getTop()-ll_hint_top.getMeasuredHeight());
                data=new PointData();
                data.setIdentifier("FClassDetailCommentstate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;

            //内容中的导航栏
            case R.id.tv_data_hint:
                setViewHint(1);
                scrollView.smoothScrollTo(0,recy_data.getTop()-ll_hint_top.getMeasuredHeight());
                data=new PointData();
                data.setIdentifier("FClassDetailRelevantData");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_biji_hint:
                setViewHint(2);
                scrollView.smoothScrollTo(0,ll_biji.getTop()-ll_hint_top.getMeasuredHeight());

                data=new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_pinglun_hint:
                setViewHint(3);
                scrollView.smoothScrollTo(0,ll_pinglun.getTop()-ll_hint_top.getMeasuredHeight());

                data=new PointData();
                data.setIdentifier("FClassDetailCommentstate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;

            case R.id.tv_comment://评论
            case R.id.tv_comment_num:
                // The dialog closes itself on send and the text goes to addComment1.
                CommentInputDialog inputDialog=new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });

                data=new PointData();
                data.setIdentifier("FClassDetailTalk");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;

            case R.id.iv_gochat://私信

                // Chat needs the author, pack, section id and name from loaded details, so it does
                // nothing before getData succeeds.
                if (classSBean==null)break;
                ChatActivity.startActivitiy(this,classSBean.getData().getUserId()+"",classSBean.getData().getPackId()+"",classSBean.getData().getSectionId()+"",classSBean.getData().getName());

                data=new PointData();
                data.setIdentifier("FClassDetailChat");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
        }
    }

    /**
     * Highlights tab 1, 2 or 3 in both the inline and sticky bars at once: the chosen tab gets the
     * orange underline, dark text and size 16, the others none, gray and size 14. Other values
     * change nothing.
     */
    private void setViewHint(int num){
        if(num==1){
            //首个导航栏
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_data_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_data_hint.setTextSize(16);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint.setTextSize(14);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint.setTextSize(14);

            //头部
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_data_hint_top.setTextSize(16);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint_top.setTextSize(14);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint_top.setTextSize(14);

        }else if(num==2){
            //首个导航栏
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_biji_hint.setTextSize(16);
            tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint.setTextSize(14);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint.setTextSize(14);

            //头部
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_biji_hint_top.setTextSize(16);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint_top.setTextSize(14);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_pinglun_hint_top.setTextSize(14);

        }else if(num==3){
            //首个导航栏
            tv_pinglun_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_pinglun_hint.setTextColor(getResources().getColor(R.color.black_333));
            tv_pinglun_hint.setTextSize(16);
            tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint.setTextSize(14);
            tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint.setTextSize(14);

            //头部
            tv_pinglun_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,getResources().getDrawable(R.drawable.h_line_orange));
            tv_data_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_biji_hint_top.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            tv_pinglun_hint_top.setTextColor(getResources().getColor(R.color.black_333));
            tv_pinglun_hint_top.setTextSize(16);
            tv_data_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_data_hint_top.setTextSize(14);
            tv_biji_hint_top.setTextColor(getResources().getColor(R.color.gray_99));
            tv_biji_hint_top.setTextSize(14);
        }
    }

    /**
     * 视频下方评论列表
     */
    ClassSCommentAdapter classSCommentAdapter;
    /**
     * Requests comment page pPage with 10 items; loadingMore is cleared in doFinally whether the
     * request succeeds or fails.
     */
    private void getPinglun(){
        UserApi.getInstance().getClassSComment1(""+cid,identifier,cid, pPage, 10)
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
    /**
     * Example: a first page of 10 enables load-more and sets pPage to 2; a following page of 3
     * disables load-more and sets pPage to 3.
     */
    private void setPinglunList(Comment comment){
        List<Comment.CommentB> data1 = comment.getData();
        if (data1 != null && data1.size() == 10)
            canLoadMore = true;
        else
            canLoadMore = false;
        refresh_layout.setEnableLoadMore(canLoadMore);
        if (pPage == 1) {
            mList.clear();
            // An empty first page shows the empty view and leaves the cleared list without
            // refreshing the adapter.
            if (data1 == null || data1.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }

        // A null list on a later page changes nothing and leaves pPage as it was.
        if (data1 == null) return;
        mList.addAll(data1);
        classSCommentAdapter.setList(mList);
        pPage++;
        classSCommentAdapter.notifyDataSetChanged();
    }
    /**添加评论
     */
    private void addComment1(String content){
        UserApi.getInstance().addClassSComment1(""+cid,identifier,content,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        ToastUtils.toastShort(ClassDetailVActivity.this,"评论成功");
                        pPage=1;
                        getPinglun();

                        try {
                            int count=Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText(""+(count+1));
                            tv_comment_num_all.setText("共有" + (count+1) + "条评论");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    //点赞
    private void zanClass(){
        // Clickable is restored in doOnTerminate on success or error and again in onSuccesss; the
        // flag, icon and count change only on success.
        UserApi.getInstance().zanClassSmall(""+cid,identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);

                        classSBean.getData().setLike(true);
                        iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        try {
                            // The count is parsed from the displayed text, so "4" becomes "5", and
                            // a hidden zero count becomes visible.
                            int count=Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText(""+(count+1));
                            if(tv_zan_num.getVisibility()==View.INVISIBLE)tv_zan_num.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    //取消点赞
    private void zanClassCancel(){
        // Mirror of zanClass: on success the flag and icon are cleared and the count drops by one.
        UserApi.getInstance().zanClassSmallCancel(""+cid,identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);

                        classSBean.getData().setLike(false);
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        try {
                            int count=Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText(""+(count-1));
                            // Reaching zero hides the count again, matching how getData shows a
                            // "0" count.
                            if((count-1)==0)tv_zan_num.setVisibility(View.INVISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    //收藏

    private void collectClass(){
        // Same flow as zanClass for collecting: restore clickable, set the flag and icon, and
        // increment the shown count.
        UserApi.getInstance().collectClassSmall(""+cid,identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> tv_collect_num.setClickable(true)).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                tv_collect_num.setClickable(true);

                classSBean.getData().setCollect(true);
                iv_collect.setImageResource(R.mipmap.ic_collect_true);
                try {
                    int count=Integer.parseInt(tv_collect_num.getText().toString());
                    tv_collect_num.setText(""+(count+1));
                    if(tv_collect_num.getVisibility()==View.INVISIBLE)tv_collect_num.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //取消收藏
    private void collectClassCancel(){
        // On success the collect flag and icon are cleared and the count drops, hidden when it
        // reaches zero.
        UserApi.getInstance().collectClassSmallCancel(""+cid,identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_collect_num.setClickable(true);

                        classSBean.getData().setCollect(false);
                        iv_collect.setImageResource(R.mipmap.ic_collect);

                        try {
                            int collectNum=Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText(""+(collectNum-1));
                            if((collectNum-1)==0)tv_collect_num.setVisibility(View.INVISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press it returns true and the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存学习记录

        if(attachmentId!=0&&!TextUtils.isEmpty(startTime)){

            // Only a playing video needs its open segment closed here; the pause branch of the
            // start button already closed paused ones.
            if(jzvdstd.state==5){//播放中

                exitProgress=jzvdstd.getCurrentPositionWhenPlaying();
                // Keeps the closing segment at least one unit long so addZuji's filter does not
                // drop it. Example: start 30000 and position 29500 give exitProgress 30001.
                if (startProgress > exitProgress) {
                    exitProgress = startProgress + 1;
                }
                if(maxProgress<exitProgress)maxProgress=exitProgress;
                if(state.equals("N")&&jzvdstd!=null)state=(jzvdstd.getDuration()-maxProgress)<20000?"Y":"N";

                if (attachmentId!=0){
                    exitTime=TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime=new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(objectType);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis()+"");

                    classTimeList.add(classTime);


                    Log.i("====","=======+"+new Gson().toJson(classTime));
                }

            }

            // The segment list is saved before posting so it survives if the post fails; a
            // successful post empties the saved value.
            SPUtils.getInstance(App.getInstance()).save("classTimeClass",new Gson().toJson(classTimeList));
            // addZuji builds its JSON before returning, so clearing the list right after does not
            // affect the request already prepared.
            addZuji();

            classTimeList.clear();
            MyJzvdStd.releaseAllVideos();
        }
    }


    /**
     * Closed viewing segments waiting to be posted; emptied at the end of each onPause that passes
     * the guard.
     */
    private List<ClassTime> classTimeList=new ArrayList<>();

    /**
     * True until the first start from the initial player state, which is the only start that seeks
     * to the restored exit point.
     */
    private boolean    isFirstPlay  = true;
    private long       objectId;
    /**
     * Fixed object type copied into every ClassTime entry.
     */
    private int        objectType   = 1;
    /**
     * Id of the resource in the player; 0 until getData loads one, and segment-closing code skips
     * or finds no match while it is 0.
     */
    private long       attachmentId;
    /**
     * Furthest position reached in the current resource; the code only raises it, except when a
     * resource switch restores a stored value.
     */
    private long maxProgress;
    private long exitProgress;
    private long startProgress;
    /**
     * Null until a segment is first opened; changeStudyRecordVo and onPause test it to know
     * whether a segment exists.
     */
    private String startTime;
    private String exitTime;
    private String uuid;
    /**
     * "N" or "Y"; it becomes "Y" on full completion or when the furthest point is near the end,
     * and is stored in each new StudyRecordVo.
     */
    private String       state       ="N";
    /**
     * Toggled by the fullscreen button's touch listener to decide when a full-screen PointData is
     * added.
     */
    boolean isFullPost=false;

    /**
     * Section details from getData; null until that request succeeds.
     */
    ClassSmallBean classSBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Posts the collected segments as one JSON list. An event is posted first whenever the list is
     * not empty, even if every entry is later filtered out.
     */
    private void addZuji(){

        if(classTimeList.isEmpty())return;
        EventBus.getDefault().post(new ClassTestChangeEventBean(true));
        //去掉开始进度不小于结束进度的记录
        for (int i=classTimeList.size()-1;i>=0;i--){
            if(classTimeList.get(i).getStartProgress()>=classTimeList.get(i).getExitProgress())classTimeList.remove(i);
        }

        Log.i("=====","========+++++"+new Gson().toJson(classTimeList));
        UserApi.getInstance().postLearnHis(""+cid,identifier, new Gson().toJson(classTimeList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                Log.i("====","======postSuccess++");
                // Clears the saved copy only after the server accepted the post.
                SPUtils.getInstance(App.getInstance()).save("classTimeClass","");
            }
        });
    }

    /**
     * Any BijiEventBean reloads the notes preview on the main thread with the current sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenBiji(BijiEventBean event){
        getBiji();
    }

    /**
     * Created on first use and reused afterwards.
     */
    private PopupWindow   popupWindow;
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.view_report, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The value 0xFFFFFF has an alpha of zero, so this background is fully transparent.
            ColorDrawable dw = new ColorDrawable(0xFFFFFF);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            FrameLayout report = contentView.findViewById(R.id.fl_report);
            // Choosing report closes the popup, opens the bottom dialog and logs the report
            // action.
            report.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    popupWindow.dismiss();
                    showReportB();

                    PointData data3=new PointData();
                    data3.setIdentifier("FPublicToReport");
                    data3.setTimeActive(System.currentTimeMillis());
                    data3.setTimeLeave(0);
                    data3.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data3);
                }
            });
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(nav_right);
            }
        }
    }
    /**
     * The dialog is given the current access path; on confirm the chosen type and text are sent
     * and the dialog closes.
     */
    private void showReportB() {
        ReportBottomDialog bottomDialog=new ReportBottomDialog(ClassDetailVActivity.this,R.layout.view_report_bottom,getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int type, String content) {
                report(type,content);
                bottomDialog.toggleDialog();
            }
        });
    }

    /**
     * Sends the report for this section with a fixed argument of 1 and the chosen type; a toast
     * confirms success.
     */
    private void report(int type,String msg){
        UserApi.getInstance().report(""+cid,identifier,msg,cid,1,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(ClassDetailVActivity.this, getString(R.string.jbtj));
                    }
                });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_detail_v;
    }
}
