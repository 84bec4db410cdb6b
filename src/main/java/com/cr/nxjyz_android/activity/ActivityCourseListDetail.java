/*
 * Plays a vertically paged feed of course items, fetched five at a time from getArticlePlayList.
 * Each page is either a video (type 1, shown in a MyStudyJzvdStd) or an audio track (type 2,
 * played by an AliPlayer with an FFT bar visualizer and a time-synced text list). The adapter
 * fully binds only the item at lastVisiblePosition. When a scroll leaves a different page fully
 * visible, the scroll listener closes out the page at OldPos and rebinds the new one, which starts
 * its player. Progress per position lives in recordList; pauses, seeks, completions and page
 * changes append ClassTime segments that addZuji filters, posts and clears.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TxtAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.AudioTextItem;
import com.cr.nxjyz_android.bean.ClassSmallBean;
import com.cr.nxjyz_android.bean.ClassTime;
import com.cr.nxjyz_android.bean.CourseListInfo;
import com.cr.nxjyz_android.bean.MyStudyRecordInfo;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.dialog.QuickDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.dialog.StudyCollectionBottomDialog;
import com.cr.nxjyz_android.dialog.StudyCommentBottomDialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.cr.nxjyz_android.widget.AudioDataProcessor;
import com.cr.nxjyz_android.widget.FFT;
import com.cr.nxjyz_android.widget.MyStudyJzvdStd;
import com.cr.nxjyz_android.widget.WaveBarVisualizerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * dataList and recordList share adapter positions: every handler that receives a pos reads both
 * lists at that index, so recordList must already hold an entry for each bound position.
 * aliyunVodPlayer, jzvdstd, iv_video_btn and adapter always refer to the page bound most recently,
 * not to a page chosen by position.
 */
public class ActivityCourseListDetail extends BaseActivity {
     /**
      * Article id read from the "cid" extra, defaulting to 0; initView copies it into
      * PageArticleId as the anchor for the first page request.
      */
     private long cid =0L;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * The only AliPlayer instance. initPlayer and initVideoPlayer stop and release it before a new
     * page takes over, so audio never keeps running under a newly bound page; onDestroy releases
     * the last one.
     */
    private AliPlayer aliyunVodPlayer=null;
    /**
     * Video view of the most recently bound video page; setSeekBar seeks through it for type 1
     * items, and onPause moves it to the paused state.
     */
    private MyStudyJzvdStd jzvdstd=null;
    /**
     * Whether the audio page counts as playing. playing() takes its pause branch when this is
     * true; onPause sets it to true first so that branch always records a segment on leaving the
     * screen.
     */
    private boolean playing = true;              // 是否正在播放
    /**
     * Next page number to request. getData increments it after each successful load, so after n
     * loads it is n + 1, and (pageNo - 1) * 5 is the item count expected if every page came back
     * full.
     */
    private int pageNo=1;
    private Long articleId=0L;
    private Long tagId =0L;
    /**
     * Items in display order; index i here matches adapter position i and recordList index i.
     */
    private List<CourseListInfo.DataBean> dataList=new ArrayList<>();
    @BindView(R.id.list_course)
    RecyclerView list_course;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private int qIndex=1; //0:0.75;1:1.0,2:1.25,3:1.5,4:2.0
    private int currentPosition = -1; // 当前音频播放位置
    /**
     * Written by setupAudioPlayer before it calls initPlayer, because play() reads it as the data
     * source; setting it after initPlayer would load the previous page's audio.
     */
    private String currentResourceUrl;            // 当前播放资源URL
    /**
     * Local progress record per position: start/exit/max progress in milliseconds plus the start
     * time string. setListData appends entries until it matches dataList's size and never removes
     * any, so after a pull-to-refresh the earlier records are reused by position.
     */
    private List<MyStudyRecordInfo> recordList=new ArrayList<>();
    /**
     * Timestamp of the last progress-bar refresh, used by updateAudioProgress to limit redraws to
     * one per 200 ms.
     */
    private long lastPositionUpdateTime;
    private long lastPositionValue;
    private Timer audioUpdateTimer = null; // 定时器
    private FFT fft;
    private Visualizer visualizer = null; // 音频可视化器
    private int currentVisiblePosition = -1; // 当前可见的item位置
    private Handler handler = new Handler();
    /**
     * Pending study segments waiting to be sent. Every pause, seek, completion and page change
     * appends one; addZuji drops empty ones, posts the rest as JSON and clears the list only when
     * the post succeeds.
     */
    private List<ClassTime> classTimeList =new ArrayList<>();
    private boolean isFirstPlay = true;
    /**
     * Play button of the last bound item. It is overwritten on every bind, and onPause hands it to
     * playing() to switch the icon.
     */
    private ImageView iv_video_btn;
    /**
     * Set to "Y" when audio playback comes within 2000 ms of its duration.
     */
    private String state="N"; //是否播放完毕，是就是Y
    private AudioDataProcessor audioDataProcessor;
    List<ClassSmallBean.ClassSmall.Resourse> otherResourseList = new ArrayList<>();
    String identifier = "ActivityCourseListDetail";
    /**
     * Anchor article id sent to getArticlePlayList. initView sets it to cid; the scroll listener
     * replaces it with the last loaded item's article id before requesting the next page. The
     * pull-to-refresh handler leaves it unchanged.
     */
    private Long PageArticleId = articleId;
    private int currentFullscreenPosition = 0; // 当前可见的全屏item位置
    /**
     * Position of the page currently treated as active. The scroll listener compares it with the
     * newly fully visible page to decide whether to close out this one and record its progress.
     */
    private int OldPos = 0;
    /**
     * True while the active page is a video. onPause uses it to choose between closing a video
     * record and pausing audio; audio completion only loops back to the start when it is false.
     */
    private Boolean IsVideo = true;
    private Boolean IsAudio = false;
    /**
     * Last visible position captured at each scroll state change; report() uses it to choose which
     * article the report refers to.
     */
    private int CheckPos = 0;
    /**
     * Tag filter id from the "tagIds" extra, passed unchanged with every page request.
     */
    private long tagIds=0;//筛选标签id
    /**
     * Only the item at this position gets records seeded, players started and buttons wired in
     * convert. It starts at 0 so the first page binds item 0 fully.
     */
    private int lastVisiblePosition = 0; // 滚动列表时最后可见item位置

    /**
     * TxtAdapter of the text list on the most recently bound audio page. It is set to null on a
     * page change so updateHighlightedText does nothing until the next audio page binds a new one.
     */
    private TxtAdapter adapter = null;

    /**
     * Audio-focus listener passed to each requestAudioFocus call; every case in it takes no
     * action.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = null;
    /**
     * Visualizer feeding the wave view. setupVisualizer releases any previous instance before
     * creating a new one, and onPause releases it and clears the field.
     */
    private Visualizer mVisualizer = null;
    /**
     * Checked before the delayed visualizer retry in setupVisualizer; the retry only runs while
     * this is true.
     */
    private Boolean mIsPlaying = true;
    private Boolean mIsVisualizerActive; // 跟踪音频可视化器是否激活
    /**
     * groupFftDataWithCenterPriority uses its own constant of 35 bars rather than reading this
     * field.
     */
    int mNumBars = 35;  // 可视化条的数量
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which registers listeners on iv_back, iv_more and
        // refresh_layout.
        ButterKnife.bind(this);
        // All three extras default to 0 when absent.
        cid =getIntent().getLongExtra("cid",0);
        tagId =  getIntent().getLongExtra("tagId",0);
        tagIds = getIntent().getLongExtra("tagIds",0);
        initView();
    }

    private void initView() {
        // Visualizer capture on Android needs the RECORD_AUDIO permission. The allow callback is
        // empty, so page loading goes ahead whether or not the permission is granted.
        PermissionHelper.getRECORDAUDIOePermission(mActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void allow() {

            }
        });
        // The first request is anchored on the article this screen was opened for.
        PageArticleId = cid;
        Log.i("PageArticleId",PageArticleId+"======");
        // Paging is driven by the scroll listener in setupRecyclerView instead of the refresh
        // layout's load-more footer.
        refresh_layout.setEnableLoadMore(false);
        // A pull-to-refresh resets pageNo to 1, which makes getData clear dataList and setListData
        // build a new adapter.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                getData();
                // Ends the refresh animation after 1000 ms whatever the request outcome.
                refresh_layout.finishRefresh(1000);
            }
        });
        // Triggers onRefresh programmatically, which performs the first load.
        refresh_layout.autoRefresh();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showPopupWindow();
            }
        });
    }

    private void getData(){
        // Requests five items after PageArticleId with the tag filter; the result is delivered on
        // the main thread and tied to the activity lifecycle.
        UserApi.getInstance().getArticlePlayList(PageArticleId,pageNo,5,tagIds).compose(RxUtil.rxSchedulerHelper(bindToLifecycle())).subscribe(new MyObserver<CourseListInfo>() {
            @Override
            public void onSuccesss(CourseListInfo listInfo) {
                // Only the first page replaces the list; later pages append.
                if(pageNo==1){
                    dataList.clear();
                }
                dataList.addAll(listInfo.getData());
                // setListData reads pageNo before the increment below, so on the first load it
                // still sees 1 and builds the adapter.
                setListData();
                pageNo++;
            }
        });
    }

    /**
     * Created on first use by showPopupWindow and kept for later toggles.
     */
    private PopupWindow popupWindow=null;
    private void setListData(){

        // Grows recordList to dataList's size so every position has a record before binding.
        // Example: 10 items and 5 records gives 5 new empty records.
        for(int i=0;i<dataList.size();i++){
            MyStudyRecordInfo myStudyRecordInfo = new MyStudyRecordInfo();
            if(recordList.size()<dataList.size()){
                recordList.add(myStudyRecordInfo);
            }
        }


        // The first page sets up the layout manager, snapping and adapter; later pages only notify
        // the existing adapter.
        if(pageNo==1) {
            // 获取屏幕高度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The screen height is read here and passed to setupRecyclerView.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;

            // 初始化 RecyclerView
            setupRecyclerView(screenHeight);

            // 创建适配器
            list_course.setAdapter(new RecyclerAdapter<CourseListInfo.DataBean>(mActivity, dataList, R.layout.stu_audio_detail) {
                // Every bind sets title, counts, the collection button and the text list. Records,
                // like/collect icons, player startup and click listeners are applied only when
                // position equals lastVisiblePosition, so a bind of a neighbouring page never
                // starts a second player.
                @Override
                public void convert(RecycleHolder holder, CourseListInfo.DataBean data, int position) {
                    if(data!=null){
                        Log.i("cccccccccccccccccc",position+"=========");

                        long attachmentId =data.getArticleId();

                        ImageView iv_zan = (ImageView) holder.getView(R.id.iv_zan);

                        ImageView iv_pl = (ImageView) holder.getView(R.id.iv_pl);


                        ImageView iv_sc = (ImageView) holder.getView(R.id.iv_sc);

                        ImageView iv_hj = (ImageView) holder.getView(R.id.iv_hj);


                        // Written to the field on every bind, so afterwards it points at the last
                        // bound item's button.
                        iv_video_btn = (ImageView) holder.getView(R.id.iv_video_btn);
                        SeekBar progressBar = (SeekBar) holder.getView(R.id.progressBar);

                        TextView iv_kj = (TextView) holder.getView(R.id.iv_kj);


                        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

                        TextView tv_num_zan = (TextView) holder.getView(R.id.tv_num_zan);
                        TextView tv_num_pl = (TextView) holder.getView(R.id.tv_num_pl);
                        TextView tv_num_sc = (TextView) holder.getView(R.id.tv_num_sc);

                        TextView tv_pl = (TextView) holder.getView(R.id.item_time);
                        RecyclerView list_content = (RecyclerView) holder.getView(R.id.list_content);


                        RelativeLayout rl_auto = (RelativeLayout) holder.getView(R.id.rl_auto);
                        RelativeLayout rl_video = (RelativeLayout) holder.getView(R.id.rl_video);

                        tv_title.setText(data.getName());

                        tv_num_zan.setText(""+data.getLikeSum());
                        tv_num_pl.setText(""+data.getCommentSum());
                        tv_num_sc.setText(""+data.getCollectSum());

                        // The collection button appears only for items that carry a tag id.
                        if(data.getTagId()==null){
                            iv_hj.setVisibility(View.GONE);
                        }else{
                            iv_hj.setVisibility(View.VISIBLE);
                        }


                        // Seeds the active page's record from the server's study record, so
                        // playback and progress tracking resume where the user last stopped.
                        if(recordList.get(position)!=null && lastVisiblePosition==position){
                            if(data.getAttachmentId()!=null){
                                recordList.get(position).setAttachmentId(data.getAttachmentId());
                            }

                            recordList.get(position).setObjectId(data.getArticleId());
                            if(data.getStudyRecordVo()!=null){
                                if(data.getStudyRecordVo().getExitProgress()!=null){
                                    // The server exit progress is copied only while the local
                                    // value is below 1 ms. Progress gathered during this session
                                    // survives rebinds: a local 42000 stays, and the server value
                                    // is ignored.
                                    if(recordList.get(position).getExitProgress()<1){
                                        recordList.get(position).setExitProgress(data.getStudyRecordVo().getExitProgress());
                                        recordList.get(position).setStartProgress(data.getStudyRecordVo().getExitProgress());
                                    }
                                }else{
                                    // With no server exit progress, the start and exit positions
                                    // both begin at 0.
                                    recordList.get(position).setExitProgress(0L);
                                    recordList.get(position).setStartProgress(0L);
                                }

                                if(data.getStudyRecordVo().getExitTime()!=null){
                                    recordList.get(position).setExitTime(data.getStudyRecordVo().getExitTime());
                                }else{
                                    recordList.get(position).setExitTime("");
                                }
                                if(data.getStudyRecordVo().getExitTime()!=null){
                                    recordList.get(position).setExitTime(data.getStudyRecordVo().getExitTime());
                                }else{
                                    recordList.get(position).setExitTime("");
                                }
                                if(data.getStudyRecordVo().getMaxProgress()!=null){
                                    recordList.get(position).setMaxProgress(data.getStudyRecordVo().getMaxProgress());
                                }else{
                                    recordList.get(position).setMaxProgress(0L);
                                }
                            }else{
                                // Without any server study record, the record starts from zero
                                // with an empty exit time.
                                recordList.get(position).setStartProgress(0L);
                                recordList.get(position).setMaxProgress(0L);
                                recordList.get(position).setExitTime("");
                                recordList.get(position).setExitProgress(0L);
                            }
                        }


                        // musicCharactersInfo is a JSON array string; each element supplies text,
                        // audioTime, startTime and endTime (ms). A parse failure is only printed,
                        // leaving the list partly built or empty.
                        if(data.getMusicCharactersInfo()!=null){
                            List<AudioTextItem> audioTextItems = new ArrayList<>();
                            // Returning true consumes every touch this listener receives; the list
                            // position is meant to follow playback through updateHighlightedText.
                            list_content.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                            list_content.setVisibility(View.VISIBLE);
                                audioTextItems.clear();
                                list_content.setLayoutManager(new LinearLayoutManager(mActivity));

                                Log.i("cccccccccccccccccc","666========="+position);
                                try {
                                    JSONArray jsonArray = new JSONArray(data.getMusicCharactersInfo());


                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject jsonObject= jsonArray.getJSONObject(k);
                                        AudioTextItem item = new AudioTextItem();
                                        item.setText(jsonObject.optString("text"));
                                        item.setAudioTime(jsonObject.optLong("audioTime"));//音频时间
                                        item.setStartTime(jsonObject.optLong("startTime"));
                                        item.setEndTime(jsonObject.optLong("endTime"));
                                        audioTextItems.add(item);
                                    }
                                    // Replaces the field, so highlighting always follows the text
                                    // list bound last, even when that bind was for a page other
                                    // than the playing one.
                                    adapter = new TxtAdapter(audioTextItems);
                                    list_content.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {

                                            // Tapping a line seeks the audio player to that line's
                                            // startTime in milliseconds.
                                            aliyunVodPlayer.seekTo(audioTextItems.get(pos).getStartTime());
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }else{
                            list_content.setVisibility(View.GONE);
                        }

                        // Items other than the active page stop here with only their static
                        // content shown.
                        if(lastVisiblePosition!=position) {
                            return;
                        }

                        // A flag of 0 means not liked; any other value shows the liked icon.
                        // Collection uses the same rule below.
                        if(data.getIsAppLike()==0){
                            iv_zan.setImageResource(R.mipmap.stu_zan_f);
                        }else{
                            iv_zan.setImageResource(R.mipmap.zan_t);
                        }

                        if(data.getIsAppCollect()==0){
                            iv_sc.setImageResource(R.mipmap.stu_sc_f);
                        }else{
                            iv_sc.setImageResource(R.mipmap.sc_t);
                        }

                        // Video page: the audio panel and speed label are hidden, and the stock
                        // player controls are made invisible and non-interactive, so playback is
                        // driven by this item's own buttons.
                        if(data.getType()==1){
                            IsVideo=true;
                            iv_kj.setVisibility(View.GONE);
                            rl_auto.setVisibility(View.GONE);
                            rl_video.setVisibility(View.VISIBLE);
                            jzvdstd = (MyStudyJzvdStd) holder.getView(R.id.jzvdstd);
                            View vv1 = holder.getView(R.id.vv1);
                            ImageView iv_all = (ImageView) holder.getView(R.id.iv_all);
                            jzvdstd.setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                            jzvdstd.setEnabled(false);
                            jzvdstd.setLongClickable(false);
                            jzvdstd.setFocusable(false);
                            jzvdstd.setFocusableInTouchMode(false);

                            // Loads the cover into the player's poster view before playback
                            // starts.
                            Glide.with(mActivity).load(data.getCoverUrl()).into(jzvdstd.posterImageView);
                            try{
                                // initVideoPlayer first releases the AliPlayer, then starts the
                                // video; any exception here is swallowed, leaving the page without
                                // playback.
                                initVideoPlayer(encodeUrl(data.getResourceUrl()),jzvdstd,iv_video_btn,tv_pl,progressBar,position);
                            }catch (Exception e){

                            }



                            // The corner button enters full screen; the player's back and
                            // fullscreen buttons both return to normal size.
                            iv_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jzvdstd.gotoFullscreen();
                                }
                            });

                            vv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });


                        }else if(data.getType()==2){
                            // Audio page: shows the cover, visualizer and speed label instead of
                            // the video panel.
                            IsVideo=false;
                            rl_auto.setVisibility(View.VISIBLE);
                            rl_video.setVisibility(View.GONE);
                            iv_kj.setVisibility(View.VISIBLE);
                            ImageView stu_img = (ImageView) holder.getView(R.id.stu_img);
                            WaveBarVisualizerView wave_view = (WaveBarVisualizerView)holder.getView(R.id.wave_view);

                            // 设置背景图片
                            String uri = data.getCoverUrl();
                            // Percent-encodes the cover URL while leaving the listed URL
                            // punctuation untouched. Example: a space becomes %20, but ':' and '/'
                            // stay.
                            uri = Uri.encode(uri, "-![.:/,%?&=]");
                            Glide.with(mActivity).load(uri).apply(new RequestOptions().centerCrop().error(R.drawable.image_default)).into(stu_img);


                            // Creates a fresh AliPlayer for this track and starts it, resuming
                            // from the stored exit progress when present.
                            setupAudioPlayer(encodeUrl(data.getResourceUrl()),wave_view,progressBar,iv_video_btn,tv_pl,list_content,position,wave_view,progressBar);


                            // Each tap toggles between pause, which records a segment, and resume.
                            iv_video_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    playing(iv_video_btn,position,wave_view);
                                }
                            });
                        }

                        // Opens the speed picker. The label updates for both types, but the
                        // playback rate only changes for audio.
                        iv_kj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showQuick(iv_kj,data.getType());
                            }
                        });
                        // Chooses like or unlike from the item's current flag; the success
                        // callbacks flip the flag and count locally.
                        iv_zan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(data.getIsAppLike()==0){
                                    zanClass(data.getArticleId(),position,iv_zan,tv_num_zan);

                                }else{
                                    zanClassCancel(data.getArticleId(),position,iv_zan,tv_num_zan);

                                }
                            }
                        });

                        iv_pl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StudyCommentBottomDialog bottomDialog = new StudyCommentBottomDialog(mActivity,data.getArticleId());
                                bottomDialog.toggleDialog();
                            }
                        });

                        // Same toggle pattern as the like button, for the collection flag and
                        // count.
                        iv_sc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(data.getIsAppCollect()==0){
                                    collectClass(data.getArticleId(),position,iv_sc,tv_num_sc);
                                }else{
                                    collectClassCancel(data.getArticleId(),position,iv_sc,tv_num_sc);
                                }
                            }
                        });

                        // Opens the tag collection sheet with the item's tag id, article id, tag
                        // detail and tag name.
                        iv_hj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StudyCollectionBottomDialog bottomDialog = new StudyCollectionBottomDialog(mActivity,data.getTagId(),data.getArticleId(),data.getTagDetail(),data.getTagName());
                                bottomDialog.toggleDialog();
                            }
                        });

                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {

                }
            }));

        }else {
            // Later pages only notify the existing adapter, which reads the same dataList.
            list_course.getAdapter().notifyDataSetChanged();
            // For the second load pageNo is still 2 here, so the range starts at index 5, the
            // first item of the new page.
            int lastPosition = (pageNo-1)*5;
            list_course.getAdapter().notifyItemRangeInserted(lastPosition, dataList.size());
        }

    }

    private void setupRecyclerView(int screenHeight) {
        // One item per screen in a vertical list; the snap helper below makes each fling settle on
        // exactly one page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_course.setLayoutManager(linearLayoutManager);

        // 使用 SnapHelper 实现按页滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles the list so that one item fills the viewport after each fling.
        snapHelper.attachToRecyclerView(list_course);

        list_course.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps up to three off-screen item views cached instead of rebinding them immediately.
        list_course.setItemViewCacheSize(3);
        list_course.setHasFixedSize(true);


        // onScrollStateChanged fires on every state change (dragging, settling, idle), so the
        // handler can run several times per swipe. The OldPos comparison keeps it from closing the
        // same page twice.
        list_course.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This is the first partially visible position, not the first fully visible one;
                // -1 when the list is empty.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                CheckPos = lastVisiblePosition;
                // When the last item is at the top of the screen and the loaded count equals
                // (pageNo - 1) * 5, pageNo having been advanced after each load, the next page is
                // requested. Otherwise the end-of-list toast is shown.
                if (firstCompletelyVisibleItemPosition == (totalItemCount - 1)) {
                    // Skips the paging check when no item is laid out.
                    if (firstCompletelyVisibleItemPosition >= 0) {
                        if(dataList.size()==((pageNo-1)*5)) {
                            // The next request is anchored on the last loaded article. Example:
                            // after a full first page pageNo is 2, 5 equals (2-1)*5, so page two
                            // is requested; a first page of 3 items shows the end-of-list toast
                            // instead.
                            PageArticleId = dataList.get(dataList.size() - 1).getArticleId();
                            getData();
                        }else{
                            ToastUtil.getInstance().showToast(getString(R.string.daodi));
                        }
                    }
                }
                // Looks for the first item whose globally visible height equals its full height,
                // meaning the page has fully settled on screen.
                for (int i = firstCompletelyVisibleItemPosition; i <= lastVisiblePosition; i++) {
                    View view = layoutManager.findViewByPosition(i);
                    if (view != null) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        // 判断 item 是否完全可见
                        if (rect.height() == view.getHeight()) {
                            Log.i("cccccccccccccccccc", OldPos+"========="+i);
                            // A different page became active, so the old one is closed out before
                            // the new one is rebound.
                            if (OldPos != i) {
                                long attachmentId = recordList.get(OldPos).getAttachmentId();

                                // Leaving a video page: pauses the AliPlayer if it exists, then
                                // setVideoZj records and posts progress and releases all videos.
                                if (dataList.get(OldPos).getType()==1) {
                                    IsVideo = true;
                                    if (aliyunVodPlayer != null) {
                                        aliyunVodPlayer.pause();
                                    }
                                    setVideoZj(OldPos);
                                    Log.i("postSuccess","Video==========="+OldPos);
                                    OldPos = i; // 更新 OldPos 以避免重复触发
                                } else {
                                    // Leaving an audio page: marks it not playing and records one
                                    // segment from the old page's start to its exit progress.
                                    IsVideo = false;
                                    playing = false;

                                    // The reported max progress is the larger of the stored max
                                    // and the exit progress. Example: max 30000, exit 45000 sends
                                    // 45000.
                                    long progress = recordList.get(OldPos).getMaxProgress();
                                    long exitprgrogress = recordList.get(OldPos).getExitProgress();

                                    if(progress<exitprgrogress){
                                        progress = exitprgrogress;
                                    }

                                    // Timestamps in this file use the pattern yyyy-MM-dd
                                    // HH:mm:ss:SSS.
                                    String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                                    ClassTime classTime  = new ClassTime();
                                    classTime.setAttachmentId(attachmentId);
                                    classTime.setExitProgress(exitprgrogress);
                                    classTime.setExitTime(endTime);
                                    classTime.setMaxProgress(progress);
                                    classTime.setObjectId(recordList.get(OldPos).getObjectId());
                                    // Every segment built in this file uses object type 2.
                                    classTime.setObjectType(2);
                                    classTime.setStartProgress( recordList.get(OldPos).getStartProgress());
                                    classTime.setStartTime(recordList.get(OldPos).getStartTime());
                                    // The current time in milliseconds, as a string, serves as the
                                    // segment's uuid.
                                    classTime.setUuid(System.currentTimeMillis()+"");
                                    classTimeList.add(classTime);
                                    // Posts the queued segments and copies the old page's exit
                                    // progress into its study record, so returning to it resumes
                                    // there.
                                    addZuji(OldPos);

                                    // 更新 OldPos 以避免重复触发
                                    if (i >= 0) { // 确保索引有效
                                        OldPos = i;
                                    }
                                }
                                // Stops highlighting against the old text list until the new page
                                // binds its own adapter.
                                adapter = null;
                                // Rebinding the newly active page is what starts its player, since
                                // convert only wires playback for lastVisiblePosition.
                                list_course.getAdapter().notifyItemChanged(lastVisiblePosition);
                            } else {
                                // Same page still active: a video page only pauses the AliPlayer;
                                // the video view keeps its own state.
                                if (dataList.get(OldPos).getType()==1) {
                                    IsVideo = true;
                                    if (aliyunVodPlayer != null) {
                                        aliyunVodPlayer.pause();
                                    }
                                } else {
                                    IsVideo = false;
                                }
                            }
                            break; // 找到完全可见的 item 后退出循环
                        }
                    }
                }
            }
        });
    }

    /**
     * Pauses the AliPlayer only while it is marked playing on a video page, then stamps a new
     * start time for pos when a record exists at that index.
     */
    private void pauseCurrentVideo(int pos) {
        if (aliyunVodPlayer != null && playing && IsVideo) {
            aliyunVodPlayer.pause();
            if(recordList.size()>pos) {
                String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                recordList.get(pos).setStartTime(startTime);
            }
        }
        if (jzvdstd != null && IsVideo) {
        }

    }

    private void playCurrentVideo() {

    }

    /**
     * Only onStopTrackingTouch acts. The SeekBar runs 0–100, as set by updateAudioProgress and
     * progressChange, so it is treated as a percentage of duration.
     */
    private void setSeekBar(SeekBar progressBar,int pos){
        // 进度条拖动监听
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Order matters: the segment up to the drag is recorded from the old record values
            // first; only then does the record restart at the seek target.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 结束拖动后，重新定位
                long progress = recordList.get(pos).getMaxProgress();
                long exitprgrogress = recordList.get(pos).getExitProgress();

                Log.i("bbbbbbbbb",exitprgrogress+"==========1111");
                long start = recordList.get(pos).getStartProgress();
                String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                // The reported max progress never falls below the exit progress.
                if(progress<exitprgrogress){
                    progress = exitprgrogress;
                }
                ClassTime classTime  = new ClassTime();
                classTime.setAttachmentId(recordList.get(pos).getAttachmentId());
                classTime.setExitProgress(recordList.get(pos).getExitProgress());
                classTime.setExitTime(endTime);
                classTime.setMaxProgress(progress);
                classTime.setObjectId(recordList.get(pos).getObjectId());
                classTime.setObjectType(2);
                classTime.setStartProgress(start);
                classTime.setStartTime(recordList.get(pos).getStartTime());
                classTime.setUuid(System.currentTimeMillis()+"");
                classTimeList.add(classTime);

                Log.i("abbbbbbbbbbbb",new Gson().toJson(classTime));
                long aliyunDuration =0;
                // Video pages seek through the video view, audio pages through the AliPlayer.
                // Example: duration 200000 and bar 30 gives (200000/100)*30 = 60000 ms; the
                // duration is divided before multiplying, so 12345 ms gives 123*30 = 3690.
                if(dataList.get(pos).getType()==1){
                    long duration2 = jzvdstd.getDuration();
                    aliyunDuration = (duration2/100)*seekBar.getProgress();
                    Log.i("ddddddddddddddddd",duration2+"==========="+aliyunDuration);
                    jzvdstd.setToProgress(aliyunDuration);
                }else {
                    long duration = aliyunVodPlayer.getDuration()/100;
                    aliyunDuration = duration * seekBar.getProgress();
                    aliyunVodPlayer.seekTo(aliyunDuration);
                }

                String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）

                // The new segment starts at the seek target, and the study record's exit progress
                // moves there too, so a rebind resumes at the dragged position.
                recordList.get(pos).setStartTime(startTime);
                recordList.get(pos).setStartProgress(aliyunDuration);
                // Creates a study record for items that arrived without one, so the seek position
                // is kept.
                if(dataList.get(pos).getStudyRecordVo()!=null){
                    dataList.get(pos).getStudyRecordVo().setExitProgress(aliyunDuration);
                    dataList.get(pos).getStudyRecordVo().setExitTime(startTime);
                }else{
                    CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                    dataList.get(pos).setStudyRecordVo(bean);
                    dataList.get(pos).getStudyRecordVo().setExitProgress(aliyunDuration);
                    dataList.get(pos).getStudyRecordVo().setExitTime(startTime);
                }

            }
        });
    }

    /**
     * Loads and starts audio for one page. The loading dialog opened here is dismissed by the
     * player's prepared, error or completion callback.
     */
    private void setupAudioPlayer(String audioUrl, WaveBarVisualizerView audioVisualizer,SeekBar bar,ImageView iv_video_btn,TextView tv_pl,RecyclerView list_content, int position,WaveBarVisualizerView mWaveBarVisualizer,SeekBar progressBar) {
        Loading2Dialog.showProgressDialog(mActivity);

        try {
            // Must be set before initPlayer, whose call to play() uses it as the data source.
            currentResourceUrl = audioUrl;

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Registered with every focus request for this track; none of its cases changes
            // playback.
            afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            if (aliyunVodPlayer != null && playing) {
                            }
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS:
                            // 长时间失去焦点
                            if (aliyunVodPlayer != null && playing) {
                            }
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            if (aliyunVodPlayer != null && playing) {
                            }
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            // 短暂失去焦点
                            if (aliyunVodPlayer != null && playing) {
                            }
                            break;
                    }
                }
            };
            int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int audioSessionId = audioManager.generateAudioSessionId();
            // Releases any previous player, builds a new one with its listeners, and calls play(),
            // which sets the source and prepares it.
            initPlayer(position,iv_video_btn,progressBar); // 初始化播放器
            iv_video_btn.setImageResource(R.mipmap.bf_f);



            // Replaces the empty info listener set in initPlayer. Position updates drive the
            // record's exit progress, the bar, the time label, the near-end check and text
            // highlighting.
            aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    //播放时长回调
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        long position_ = infoBean.getExtraValue();
                        long maxProgress = recordList.get(position).getMaxProgress();

                        position_ = infoBean.getExtraValue();

                        // Keeps the record's exit progress at the current playback position, in
                        // milliseconds, for later segments.
                        recordList.get(position).setExitProgress(position_);
                        updateAudioProgress(position_,aliyunVodPlayer.getDuration(),bar,tv_pl);
                        // Treats the track as finished within 2000 ms of the end. Example:
                        // duration 180000 and position 178500 leaves 1500 < 2000, so the icon
                        // switches to the play symbol and isComplete is set.
                        if(aliyunVodPlayer.getDuration()-position_<2000){
                            state = "Y";
                            iv_video_btn.setImageResource(R.mipmap.bf_t);
                            isComplete = true;
                            playing = false;
                        }

                            updateHighlightedText(position_,list_content); // 更新歌词

                    }
                }
            });
            aliyunVodPlayer.prepare();
            // Starts playback and sets full volume once preparation has been requested.
            aliyunVodPlayer.start();
            aliyunVodPlayer.setVolume(1.0f);
            // Attaches the drag handler for this position; initPlayer's onPrepared attaches it
            // again.
            setSeekBar(progressBar,position);

            audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            // Resumes from the study record's exit progress. That value is the server's or one
            // updated locally by seeks, progress callbacks or addZuji.
            if(dataList.get(position).getStudyRecordVo()!=null && dataList.get(position).getStudyRecordVo().getExitProgress()!=null){
                aliyunVodPlayer.seekTo(dataList.get(position).getStudyRecordVo().getExitProgress());
            }
            // Marks the track as playing so the next button tap takes the pause branch.
            playing = true;
            // Three-stop gradient for the bars, with stops at 0, 0.5 and 1 along the bar height.
            int[] colors = {Color.argb(255, 0, 200, 255),  // 亮蓝色
                    Color.argb(255, 128, 0, 255),  // 紫色
                    Color.argb(255, 255, 0, 128)}; // 粉红色

            // 设置渐变位置
            float[] positions = {0.0f, 0.5f, 1.0f};
            audioVisualizer.setGradientColors(colors, positions);
            // Uses the session id found by reflection; when none is found it is 0, which makes
            // Visualizer capture the output mix.
            setupVisualizer(getAudioSessionIdViaReflection(aliyunVodPlayer),mWaveBarVisualizer);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepares a video page: releases the audio player, starts the video and wires the item's
     * buttons and player callbacks to pos.
     */
    private void initVideoPlayer(String videoUrl, MyStudyJzvdStd jzvdstd,ImageView iv_video_btn,TextView tv_pl,SeekBar progressBar,int pos) {
        // Tears down the AliPlayer completely so audio does not continue under the video.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        Log.i("bbbbbbbbb",videoUrl);

        // Sets the URL with an empty title and screen mode 0 before starting playback.
        jzvdstd.setUp(videoUrl, "",0);
        Loading2Dialog.showProgressDialog(mActivity);
        jzvdstd.startVideo();
        String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）

        // The first segment for this viewing begins now.
        recordList.get(pos).setStartTime(startTime);
        // The resume point is applied only when the server record has an exit time; the position
        // used is the exit progress.
        if(dataList.get(pos).getStudyRecordVo()!=null) {
            if(dataList.get(pos).getStudyRecordVo().getExitTime()!=null){
                jzvdstd.seekToInAdvance = dataList.get(pos).getStudyRecordVo().getExitProgress();
            }

        }

        iv_video_btn.setImageResource(R.mipmap.bf_f);
        // Both the back and fullscreen buttons return the view to normal size.
        jzvdstd.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jzvdstd.gotoNormalScreen();
            }
        });
        jzvdstd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jzvdstd.gotoNormalScreen();
            }
        });
        // The custom play button acts on the player's numeric state: 0 starts, 5 pauses and
        // records a segment, 6 resumes, 7 restarts. Each branch stamps a new start time so the
        // next segment begins at the action.
        iv_video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Without a non-empty URL map and a current URL, a toast is shown instead of
                    // any state change.
                    if (jzvdstd.jzDataSource != null &&
                            !jzvdstd.jzDataSource.urlsMap.isEmpty() &&
                            jzvdstd.jzDataSource.getCurrentUrl() != null) {
                        if (jzvdstd.state == 0) {

                            jzvdstd.startVideo();
                            String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                            recordList.get(pos).setStartTime(startTime);
                        } else if (jzvdstd.state == 5) {
                            iv_video_btn.setImageResource(R.mipmap.bf_t);
                            jzvdstd.mediaInterface.pause();
                            jzvdstd.onStatePause();
                            long progress = recordList.get(pos).getExitProgress();

                            recordList.get(pos).setExitProgress(progress);

                            long open = recordList.get(pos).getMaxProgress();
                            long attachmentId = recordList.get(pos).getAttachmentId();
                            if(open<progress){
                                open = progress;
                            }
                            // A record without an attachment id (0) produces no segment and no
                            // post.
                            if(attachmentId!=0) {
                                String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                                recordList.get(pos).setExitTime(endTime);
                                ClassTime classTime  = new ClassTime();
                                classTime.setAttachmentId(attachmentId);
                                classTime.setExitProgress(recordList.get(pos).getExitProgress());
                                classTime.setExitTime(endTime);
                                classTime.setMaxProgress(open);
                                classTime.setObjectId(recordList.get(pos).getObjectId());
                                classTime.setObjectType(2);
                                classTime.setStartProgress( recordList.get(pos).getStartProgress());
                                classTime.setStartTime(recordList.get(pos).getStartTime());
                                classTime.setUuid(System.currentTimeMillis()+"");
                                classTimeList.add(classTime);
                                // The next segment starts at the moment of this pause.
                                recordList.get(pos).setStartTime(endTime);
                                Log.i("====","=======+1"+new Gson().toJson(classTime));
                                addZuji(pos);
                            }
                        } else if (jzvdstd.state == 6) {
                            // Resuming sets the segment's start progress to the player's current
                            // position.
                            jzvdstd.mediaInterface.start();
                            iv_video_btn.setImageResource(R.mipmap.bf_f);
                            jzvdstd.onStatePlaying();
                            String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）

                            recordList.get(pos).setStartTime(startTime);
                            recordList.get(pos).setStartProgress(jzvdstd.getCurrentPositionWhenPlaying());
                        } else if (jzvdstd.state == 7) {
                            // Restarts playback and stamps a new start time; the start progress is
                            // left unchanged here.
                            jzvdstd.startVideo();
                            iv_video_btn.setImageResource(R.mipmap.bf_f);
                            String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                            startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）

                            recordList.get(pos).setStartTime(startTime);
                        }
                    } else {
                        Toast.makeText(ActivityCourseListDetail.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    }
            }
        });



        // Same state handling as the custom button, with two differences: pausing here queues the
        // segment without calling addZuji, and a restart resets the start progress to 0.
        jzvdstd.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jzvdstd.jzDataSource != null &&
                        !jzvdstd.jzDataSource.urlsMap.isEmpty() &&
                        jzvdstd.jzDataSource.getCurrentUrl() != null) {
                    if (jzvdstd.state == 0) {

                        jzvdstd.startVideo();
                        String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                        recordList.get(pos).setStartTime(startTime);
                    } else if (jzvdstd.state == 5) {
                        iv_video_btn.setImageResource(R.mipmap.bf_t);
                        jzvdstd.mediaInterface.pause();
                        jzvdstd.onStatePause();
                        long progress = recordList.get(pos).getExitProgress();

                        recordList.get(pos).setExitProgress(progress);

                        long open = recordList.get(pos).getMaxProgress();
                        long attachmentId = recordList.get(pos).getAttachmentId();
                        if(open<progress){
                            open = progress;
                        }
                        if(attachmentId!=0) {
                            String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                            recordList.get(pos).setExitTime(endTime);
                            ClassTime classTime  = new ClassTime();
                            classTime.setAttachmentId(attachmentId);
                            classTime.setExitProgress(progress);
                            classTime.setExitTime(endTime);
                            classTime.setMaxProgress(open);
                            classTime.setObjectId(recordList.get(pos).getObjectId());
                            classTime.setObjectType(2);
                            classTime.setStartProgress( recordList.get(pos).getStartProgress());
                            classTime.setStartTime(recordList.get(pos).getStartTime());
                            classTime.setUuid(System.currentTimeMillis()+"");
                            classTimeList.add(classTime);
                            recordList.get(pos).setExitProgress(progress);
                            recordList.get(pos).setStartTime(endTime);

                            Log.i("====","=======+2"+new Gson().toJson(classTime));
                        }
                    } else if (jzvdstd.state == 6) {
                        jzvdstd.mediaInterface.start();
                        iv_video_btn.setImageResource(R.mipmap.bf_f);
                        jzvdstd.onStatePlaying();
                        String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                        long time = jzvdstd.getCurrentPositionWhenPlaying();
                        recordList.get(pos).setStartTime(startTime);
                        recordList.get(pos).setStartProgress(time);
                    } else if (jzvdstd.state == 7) {
                        jzvdstd.startVideo();
                        iv_video_btn.setImageResource(R.mipmap.bf_f);
                        String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）

                        recordList.get(pos).setStartTime(startTime);
                        // A restart begins the next segment from position 0.
                        recordList.get(pos).setStartProgress(0L);
                    }



                } else {
                    Toast.makeText(ActivityCourseListDetail.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Retry plays from the beginning; the stored resume point is dropped for this attempt.
        jzvdstd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!jzvdstd.jzDataSource.urlsMap.isEmpty() && jzvdstd.jzDataSource.getCurrentUrl() != null) {
                    jzvdstd.seekToInAdvance = 0;
                    jzvdstd.startVideo();
                    String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                    recordList.get(pos).setStartTime(startTime);
                    recordList.get(pos).setStartProgress(0L);
                } else {
                    Toast.makeText(ActivityCourseListDetail.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Callbacks from the video view: completion records a full watch and loops playback,
        // progressChange tracks position and the UI, and progressChangeP closes a segment at
        // jumps.
        jzvdstd.setListener(new MyStudyJzvdStd.onCompleteListener() {
            @Override
            public void completePlay() {
                Loading2Dialog.dismiss();
                iv_video_btn.setImageResource(R.mipmap.bf_t);
                Log.i("====","=======comp+++++");
                // Completion counts the full duration as both the max and the exit progress.
                long progress = jzvdstd.getDuration();
                long progress1 = jzvdstd.getDuration();
                long attachmentId = recordList.get(pos).getAttachmentId();
                recordList.get(pos).setMaxProgress(progress);
                recordList.get(pos).setExitProgress(progress1);

                // Creates the study record if missing so the completion is kept for rebinds.
                if(dataList.get(pos).getStudyRecordVo()==null){
                    CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                    dataList.get(pos).setStudyRecordVo(bean);
                }
                dataList.get(pos).getStudyRecordVo().setMaxProgress(progress);
                dataList.get(pos).getStudyRecordVo().setExitProgress(progress1);

                // Only records with an attachment id produce a segment; such a completion posts
                // immediately through addZuji.
                if(attachmentId!=0) {
                    String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");

                    ClassTime classTime  = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(progress1);
                    classTime.setExitTime(endTime);
                    classTime.setMaxProgress(progress);
                    classTime.setObjectId(recordList.get(pos).getObjectId());
                    classTime.setObjectType(2);
                    classTime.setStartProgress( recordList.get(pos).getStartProgress());
                    classTime.setStartTime(recordList.get(pos).getStartTime());
                    classTime.setUuid(System.currentTimeMillis()+"");
                    classTimeList.add(classTime);
                    recordList.get(pos).setExitProgress(progress1);
                    recordList.get(pos).setStartTime(endTime);

                    addZuji(pos);
                    Log.i("====","=======+3"+new Gson().toJson(classTime));
                }

                // Playback then restarts from 0 with a fresh start progress, so the video loops.
                recordList.get(pos).setStartProgress(0L);
                jzvdstd.seekToInAdvance = 0;
                jzvdstd.startVideo();

                iv_video_btn.setImageResource(R.mipmap.bf_f);
            }

            // Called with the current position in ms. It raises max progress as a running maximum
            // and mirrors exit and max into the study record.
            @Override
            public void progressChange(long progress) {
                long open = recordList.get(pos).getMaxProgress();
                if(open<progress){
                    open = progress;
                }
                recordList.get(pos).setMaxProgress(open); // 更新列表中的进度
                recordList.get(pos).setExitProgress(progress);
                if(dataList.get(pos).getStudyRecordVo()==null){
                    CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                    dataList.get(pos).setStudyRecordVo(bean);
                }
                dataList.get(pos).getStudyRecordVo().setExitProgress(progress);;
                dataList.get(pos).getStudyRecordVo().setMaxProgress(open);

                long pp = progress;
                long dd = jzvdstd.getDuration();//获取视频总时长
                Double d = 0.0;
                String prog = ""+pp;
                String dura = ""+dd;
                Double vv = Double.parseDouble(prog);
                Double ww = Double.parseDouble(dura);
                // Example: position 45000 of 180000 gives 0.25, the bar is set to 25 and the label
                // reads 00:45/03:00.
                d =  vv/ww;
                // A ratio of exactly 0 leaves the bar and label unchanged.
                if(d>0.0){
                    int dInt = (int) Math.round(Double.parseDouble(d*100+""));
                    progressBar.setProgress(dInt);
                    String times = formatTimeWithMin((int) pp); //格式化当前播放时间
                    String dura_time  =formatTimeWithMin((int) dd); //格式化总时长
                    tv_pl.setText(times+"/"+dura_time);
                }
            }

            // Closes one segment and opens the next. It does nothing while the player's state is
            // 6, the state the button handlers resume from.
            @Override
            public void progressChangeP(long current,long progress) {
                if (jzvdstd.state == 6) {
                    return;
                }
                long open = recordList.get(pos).getMaxProgress();
                long st =  recordList.get(pos).getStartProgress();
                long attachmentId = recordList.get(pos).getAttachmentId();

                // The segment's end is never earlier than its start. Example: start 50000 with a
                // reported 48000 becomes 50000; addZuji later drops it as empty.
                if(st>progress){
                    progress = st;
                }
                if(open<progress){
                    open = progress;
                }

                recordList.get(pos).setMaxProgress(open); // 更新列表中的进度
                recordList.get(pos).setExitProgress(progress);

                if(dataList.get(pos).getStudyRecordVo()==null){
                    CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                    dataList.get(pos).setStudyRecordVo(bean);
                }
                dataList.get(pos).getStudyRecordVo().setExitProgress(progress);;
                dataList.get(pos).getStudyRecordVo().setMaxProgress(open);

                // The segment is queued but not posted here; it is sent with the next addZuji
                // call.
                if(attachmentId!=0) {

                    String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                    recordList.get(pos).setExitTime(endTime);
                    ClassTime classTime  = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(progress);
                    classTime.setExitTime(endTime);
                    classTime.setMaxProgress(open);
                    classTime.setObjectId(recordList.get(pos).getObjectId());
                    classTime.setObjectType(2);
                    classTime.setStartProgress( st);
                    classTime.setStartTime(recordList.get(pos).getStartTime());
                    classTime.setUuid(System.currentTimeMillis()+"");
                    classTimeList.add(classTime);
                    recordList.get(pos).setExitProgress(progress);
                    recordList.get(pos).setStartTime(endTime);
                    Log.i("====","=======+4"+new Gson().toJson(classTime));
                }

                // The next segment starts from the player's current position at this moment.
                String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                long time = jzvdstd.getCurrentPositionWhenPlaying();

                recordList.get(pos).setStartTime(startTime);
                recordList.get(pos).setStartProgress(time);
            }

            @Override
            public void onStateNormal() {

            }

            @Override
            public void onStatePause() {

            }

            // Playing state: the loading dialog closes and the seek bar gets its handler for this
            // position.
            @Override
            public void onStatePlaying() {
                Loading2Dialog.dismiss();
                setSeekBar(progressBar,pos);
            }
        });

    }

    /**
     * Set when audio finishes, from the completion listener or the near-end position check.
     * playing() re-prepares the player before starting when it is set.
     */
    private boolean isComplete = false;


    private void initPlayer(int pos,ImageView iv_video_btn,SeekBar progressBar) {
        // The previous instance is stopped, reset and released before being dropped, so two
        // players never decode at once.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSurface(null); // 清除Surface
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        // Stamps the start time for this position's first segment.
        String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
        recordList.get(pos).setStartTime(startTime);
        // Stays false until setupAudioPlayer marks the track as playing after starting it.
        playing=false;
        // Created with the application context, so the player does not hold a reference to this
        // activity.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(App.getContext());
        // On completion the whole track counts as listened: exit and max progress both equal the
        // duration, and the segment is posted at once.
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isComplete = true;
                playing = false;
                if(mVisualizer!=null) {
                    mVisualizer.setEnabled(false);
                }
                // 播放完成回调
                Loading2Dialog.dismiss();
                String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                ClassTime classTime  = new ClassTime();
                classTime.setAttachmentId(recordList.get(pos).getAttachmentId());
                classTime.setExitProgress(aliyunVodPlayer.getDuration());
                classTime.setExitTime(endTime);
                classTime.setMaxProgress(aliyunVodPlayer.getDuration());
                classTime.setObjectId(recordList.get(pos).getObjectId());
                classTime.setObjectType(2);
                classTime.setStartProgress( recordList.get(pos).getStartProgress());
                classTime.setStartTime(recordList.get(pos).getStartTime());
                classTime.setUuid(System.currentTimeMillis()+"");
                classTimeList.add(classTime);
                addZuji(pos);
                // Audio pages loop from the start, with a fresh start progress, renewed focus and
                // the visualizer re-enabled; on a video page the player stays stopped.
                if(IsVideo==false){
                    recordList.get(pos).setStartProgress(0L);
                    aliyunVodPlayer.seekTo(0L);
                    aliyunVodPlayer.start();
                    iv_video_btn.setImageResource(R.mipmap.bf_f);

                    // 获取音频焦点
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    if(mVisualizer!=null) {
                        mVisualizer.setEnabled(true);
                    }
                }
            }
        });
        // A player error only closes the loading dialog; the button and records stay as they were.
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // 播放错误回调
                Loading2Dialog.dismiss();
            }
        });
        // The seek bar handler is attached once the player is prepared, so drags can use a known
        // duration.
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 准备完成回调
                setSeekBar(progressBar,pos);
                Loading2Dialog.dismiss();
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // 视频尺寸变化回调
                Log.e("onVideoSizeChanged", "width:" + width
                        + "height:" + height);
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // 开始渲染回调
                Log.e("onRenderingStart", "rendering");
            }
        });

        // Placeholder info listener; setupAudioPlayer replaces it right after this method returns.
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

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
            public void onStateChanged(int state) {
            }
        });


        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int with, int height) {
            }
        });

        //加载url资源。
        play();
    }

    /**
     * Requires aliyunVodPlayer and currentResourceUrl to be set; starting playback is left to the
     * caller.
     */
    private void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(currentResourceUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    /**
     * Toggles audio playback for pos. A pause records a segment and posts it; a resume restarts
     * the segment clock at the stored exit position. Any exception shows a playback-failed toast.
     */
    private void playing(ImageView iv_video_btn,int pos,WaveBarVisualizerView audioVisualizer) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // onPause sets playing to true before calling, so this branch runs whenever the
            // activity pauses on an audio page.
            if(playing==true){
                aliyunVodPlayer.pause();
                playing = false;
                if(iv_video_btn!=null) {
                    iv_video_btn.setImageResource(R.mipmap.bf_t);
                }
                if(mVisualizer!=null){
                    mVisualizer.setEnabled(false);
                }
                String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
                // The reported max is the larger of the stored max and the current exit progress.
                long progress = recordList.get(pos).getMaxProgress();
                long exitProgress = recordList.get(pos).getExitProgress();
                if(progress<exitProgress){
                    progress = exitProgress;
                }
                ClassTime classTime  = new ClassTime();
                classTime.setAttachmentId(recordList.get(pos).getAttachmentId());
                classTime.setExitProgress(exitProgress);
                classTime.setExitTime(endTime);
                classTime.setMaxProgress(progress);
                classTime.setObjectId(recordList.get(pos).getObjectId());
                classTime.setObjectType(2);
                classTime.setStartProgress( recordList.get(pos).getStartProgress());
                classTime.setStartTime(recordList.get(pos).getStartTime());
                classTime.setUuid(System.currentTimeMillis()+"");
                classTimeList.add(classTime);
                // The next segment starts at this pause time.
                recordList.get(pos).setStartTime(endTime);
                addZuji(pos);
            }else{
                // After completion the player is prepared again before start.
                if(isComplete) {
                    // 如果是完成状态，需要重新准备播放
                    aliyunVodPlayer.prepare();
                }
                if(mVisualizer!=null){
                    mVisualizer.setEnabled(true);
                }
                // Focus is requested on every resume with the same no-op listener.
                audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

                aliyunVodPlayer.start();
                playing = true;
                isComplete = false; // 重置完成标志

                if(iv_video_btn!=null) {
                    iv_video_btn.setImageResource(R.mipmap.bf_f);
                }
                String startTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");// 设置开始时间（毫秒）
                long progress = recordList.get(pos).getExitProgress();
                recordList.get(pos).setStartTime(startTime);
                // The new segment starts where the last one ended, at the stored exit progress.
                recordList.get(pos).setStartProgress(recordList.get(pos).getExitProgress());

                // 如果还没有可视化器，尝试设置一个
                if (mVisualizer == null && audioVisualizer != null) {
                    // The visualizer is created lazily here only when a view is given; onPause
                    // passes null, so no visualizer is built from that path.
                    int audioSessionId = getAudioSessionIdViaReflection(aliyunVodPlayer);
                    setupVisualizer(audioSessionId,audioVisualizer);
                }
            }
        } catch (Exception e) {
            ToastUtils.toastShort(this, getString(R.string.Playbackfailed));
        }
    }



    /**
     * 设置音频可视化器
     */
    private void setupVisualizer(int audioSessionId,WaveBarVisualizerView audioVisualizer) {
        // Visualizer data is captured at the largest capture size and a third of the maximum
        // capture rate, with both waveform and FFT callbacks enabled.
        try {
            // 先释放之前的可视化器资源
            if (mVisualizer != null) {
                // Only one Visualizer is kept; the previous one is released before a new one is
                // created.
                mVisualizer.release();
            }

            // 创建新的可视化器
            mVisualizer = new Visualizer(audioSessionId);

            // 设置捕获大小 - 使用最大控制范围以获取精确数据
           mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

            // 设置数据监听器
            mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                // Waveform data goes to processWaveformData and FFT data to processFftData, which
                // updates the bars.
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                    // 波形数据处理
                    processWaveformData(waveform);
                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                    // FFT数据处理 - 主要用于音频可视化
                    processFftData(fft, samplingRate,audioVisualizer);
                }
            }, Visualizer.getMaxCaptureRate()/3, true, true);

            // 启用可视化器
            mVisualizer.setEnabled(true);
            // 更新状态标志
            mIsVisualizerActive = true;

            Log.d("Visualizer", "Visualizer setup successfully");
        } catch (Exception e) {
            Log.e("WaveBarVisualizer", "Error setting up visualizer: " + e.getMessage());
            mIsVisualizerActive = false;

            // 1 秒后使用 sessionId 0 重试
            e.printStackTrace();
            // On failure, setup is retried once after 1 s on session 0, and only while mIsPlaying
            // is true. A failure on session 0 is not retried.
            if (audioSessionId != 0) {
                // The retry is posted on the activity's handler, which onDestroy clears.
                handler.postDelayed(() -> {
                    if (mIsPlaying) {
                        setupVisualizer(0,audioVisualizer);
                    }
                }, 1000);
            }
        }
    }

    /**
     * 处理FFT数据并更新可视化视图
     */
    private void processFftData(byte[] fft, int samplingRate, WaveBarVisualizerView mWaveBarVisualizer) {
        // Null or empty captures are ignored, leaving the bars as they were.
        if (fft == null || fft.length == 0) {
            Log.w("FFT", "Empty FFT data received");
            return;
        }

        // Each pair of bytes is read as one real/imaginary bin. Example: a capture of 1024 bytes
        // gives 512 magnitudes.
        final int n = fft.length / 2;
        float[] magnitudes = new float[n];

        // A Hann window over the bin index weights each bin from 0 at the first bin up to 1 in the
        // middle.
        for (int i = 0; i < n; i++) {
            // 汉宁窗口
            double window = (1 - Math.cos(i * 2.0 * Math.PI / (n - 1))) * 0.5;
            int baseIdx = i * 2;

            byte real = fft[baseIdx];
            byte imag = fft[baseIdx + 1];

            // 幅度计算
            float re = real / 128.0f;
            // Bytes are scaled by 1/128 to roughly -1..1 before the magnitude is taken.
            float im = imag / 128.0f;
            magnitudes[i] = (float) (window * Math.sqrt(re * re + im * im));
        }

        // Bins are grouped into 35 bars, then compressed into the 0..1 range the view draws.
        float[] barValues = groupFftDataWithCenterPriority(magnitudes, samplingRate);
        final float[] finalValues = applyDynamicRangeCompression(barValues);

        // The view update is posted to the UI thread.
        runOnUiThread(() -> mWaveBarVisualizer.updateAudioData(finalValues));
    }

    /**
     * 将FFT数据按频段分组为固定数量的条形
     */
    private float[] groupFftDataWithCenterPriority(float[] magnitudes, int samplingRate) {
        // Groups the bin magnitudes into 35 bars using bar boundaries in the same unit as
        // samplingRate / 2.
        final int barCount = 35;
        float[] barValues = new float[barCount];

        // 计算频率范围
        double nyquist = samplingRate / 2.0;
        // Bin i sits at i * nyquist / length. Example: 512 bins with nyquist 22050 puts bin 10 at
        // about 430.7.
        int length = magnitudes.length;
        double[] frequencies = new double[length];
        for (int i = 0; i < length; i++) {
            frequencies[i] = i * nyquist / length;
        }

        // 分三段创建非线性频率映射
        double[] mappings = new double[barCount + 1];
        // Boundaries 0–11 rise linearly from 20 by 480/11 per step, reaching 500 at index 11.
        // Boundaries 12–24 follow 10^((i-11)*logRange/13 + log10(20)), reaching nyquist at 24.
        // Boundaries 25–35 step linearly from 5000 towards nyquist.
        double logMin = Math.log10(20.0);
        double logRange = Math.log10(nyquist) - logMin;
        for (int i = 0; i <= barCount; i++) {
            if (i <= 11) {
                mappings[i] = i * 480.0 / 11 + 20.0;
            } else if (i <= 24) {
                mappings[i] = Math.pow(10.0, (i - 11) * logRange / 13 + logMin);
            } else {
                mappings[i] = (i - 24) * (nyquist - 5000.0) / 11 + 5000.0;
            }
        }

        // 确保映射从低频开始
        mappings[0] = 20.0;
        // The first and last boundaries are pinned to 20 and nyquist whatever the formulas
        // produced.
        mappings[barCount] = nyquist;

        // 填充每个条形
        int bar = 0;
        // Single pass: the bar index only moves forward while a bin's frequency lies above the
        // current bar's upper boundary. A bin outside [lower, upper] of that bar contributes
        // nothing.
        for (int i = 0; i < length && bar < barCount; i++) {
            double freq = frequencies[i];
            while (bar < barCount && freq > mappings[bar + 1]) {
                bar++;
            }
            if (bar < barCount && freq >= mappings[bar] && freq <= mappings[bar + 1]) {
                barValues[bar] += magnitudes[i];
            }
        }

        // 按频段宽度对应的采样点数求平均
        for (int i = 0; i < barCount; i++) {
            // Divides each bar's sum by the number of bins its width covers. Example: width 480/11
            // ≈ 43.6 with 512 bins and nyquist 22050 gives about 1.01 bins.
            double binCount = (mappings[i + 1] - mappings[i]) * length / nyquist;
            if (binCount > 0.0) {
                barValues[i] = (float) (barValues[i] / binCount);
            }
        }

        // Bars with no matching bins stay 0.
        return barValues;
    }

    /**
     * Normalizes each bar to the loudest one and lifts quiet bars. Below 0.1 the value becomes
     * sqrt(n*10)*0.25, otherwise n^0.7; both are scaled by 1.5 and capped at 1. Example: 0.04 →
     * 0.237, 0.5 → 0.924, 1 → 1. All-zero input yields all zeros.
     */
    private float[] applyDynamicRangeCompression(float[] values) {
        // 找出最大值（用于归一化）
        float maxVal = 0;
        for (float val : values) {
            if (val > maxVal) maxVal = val;
        }

        // 创建输出数组
        float[] processed = new float[values.length];

        // 如果最大值很小，可能是静音，直接返回
        if (maxVal <= 0) return processed;

        // 对每个值应用非线性变换
        for (int i = 0; i < values.length; i++) {
            // 归一化到0-1范围
            float normalized = values[i] / maxVal;

            // 动态范围压缩
            if (normalized < 0.1f) {
                // 对小声音部分进行更强的提升
                processed[i] = (float) Math.pow(normalized * 10, 0.5) * 0.25f;
            } else {
                // 对大声音部分应用轻微压缩
                processed[i] = (float) Math.pow(normalized, 0.7);
            }

            // 进一步增强整体幅度
            processed[i] *= 1.5f;

            // 确保最大值不超过1
            if (processed[i] > 1.0f) processed[i] = 1.0f;
        }

        // The output has the same length as the input.
        return processed;
    }

    /**
     * 通过反射获取播放器的 AudioSessionId
     */
    private int getAudioSessionIdViaReflection(Object player) {
        // Looks for an audio session id: first a public getAudioSessionId on the player, then one
        // reached through private mMediaPlayer or mAudioTrack fields on the runtime class only.
        // Each failed step falls through; 0 is returned when none yields an id.
        try {
            // 尝试获取 getAudioSessionId 方法
            Class<?> playerClass = player.getClass();

            // 尝试直接获取方法
            try {
                // Only NoSuchMethodException falls through to the field lookups; any other failure
                // of this call jumps to the outer catch and returns 0.
                Method method = playerClass.getMethod("getAudioSessionId");
                return (int) method.invoke(player);
            } catch (NoSuchMethodException e) {
                // 方法不存在，尝试其他方式
            }

            // 尝试获取 mMediaPlayer 字段
            try {
                Field mediaPlayerField = playerClass.getDeclaredField("mMediaPlayer");
                mediaPlayerField.setAccessible(true);
                Object mediaPlayer = mediaPlayerField.get(player);

                if (mediaPlayer != null) {
                    Method method = mediaPlayer.getClass().getMethod("getAudioSessionId");
                    return (int) method.invoke(mediaPlayer);
                }
            } catch (Exception e) {
                // 继续尝试其他方式
            }

            // 尝试获取 mAudioTrack 字段
            try {
                Field audioTrackField = playerClass.getDeclaredField("mAudioTrack");
                audioTrackField.setAccessible(true);
                Object audioTrack = audioTrackField.get(player);

                if (audioTrack != null) {
                    Method method = audioTrack.getClass().getMethod("getAudioSessionId");
                    return (int) method.invoke(audioTrack);
                }
            } catch (Exception e) {
                // 继续尝试其他方式
            }

            // 默认返回 0
            return 0;
        } catch (Exception e) {
            // Session 0 is the value setupVisualizer treats as its last resort.
            Log.e("Reflection", "Error getting audio session ID via reflection: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 处理波形数据
     */
    private void processWaveformData(byte[] waveform) {
    }

    /**
     * 更新音频播放进度
     */
    private void updateAudioProgress(long position,long duration,SeekBar bar,TextView tv_pl) {
        // Redraws at most once per 200 ms, but always at position 0 and at exactly the duration,
        // so the start and end are shown.
        long now = System.currentTimeMillis();
        // 距上次更新超过200ms，或位于开头/结尾时才更新
        if (now - lastPositionUpdateTime > 200 || position == 0 || position == duration) {
            lastPositionUpdateTime = now;
            lastPositionValue = position;
            Double p = Double.valueOf(position+"");

            Double d = Double.valueOf(duration+"");

            // Example: 90000 of 180000 gives 0.5, the bar is set to 50 and the label reads
            // 01:30/03:00.
            d =  p/d;
            bar.setProgress((int) Math.round(Double.parseDouble((d*100)+"")));
            String currentTime = formatTimeWithMin((int) position);
            String totalTime = formatTimeWithMin((int) duration);
            tv_pl.setText(currentTime + "/" + totalTime);
            Log.d("MediaAdapter", "Audio progress: " + position + "/" + duration + "----"+d.toString());
        }

    }

    /**
     * 停止音频可视化更新
     */
    private void stopAudioVisualizerUpdate() {
        // Cancels the timer if one exists and clears the field so a later call is harmless.
        if (audioUpdateTimer != null) {
            audioUpdateTimer.cancel();
            audioUpdateTimer = null;
        }
    }
    /**
     * 格式化时间，返回 "mm:ss"
     *
     * @param milliseconds 时间（毫秒）
     * @return 格式化的时间字符串
     */
    private String formatTimeWithMin(int milliseconds) {
        // Zero or negative input gives 00:00.
        if (milliseconds <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0);
        }
        // Hours are folded into the minutes. Example: 3725000 ms is 1 h 2 min 5 s, shown as 62:05.
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / (1000 * 60)) % 60;
        int hours = (milliseconds / (1000 * 60 * 60));
        String time = "";
        if(hours>0){
            minutes = minutes+hours*60;
            time = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }else{
            time = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }

        return time;
    }

    /**
     * Finds the first line whose [startTime, endTime) contains the current position, highlights it
     * and scrolls it to the top of the list. When no line matches, the highlight stays as it was.
     */
    public void updateHighlightedText(long currentProgress,RecyclerView list_content) {
        if(adapter!=null) {
            int pos = 0;
            List<AudioTextItem> audioTextItems = new ArrayList<>();
            List<AudioTextItem> items = adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                AudioTextItem translation = items.get(i);
                if (adapter == null) {
                    return;
                }

                if (currentProgress >= translation.getStartTime() && currentProgress < translation.getEndTime()) {
                    pos = i;
                    if (pos < adapter.getData().size()) {
                        adapter.setCurrentPlayingPosition(pos);  // 只传递当前播放的位置
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) list_content.getLayoutManager();
                        // Offset 0 places the current line at the top of the visible list.
                        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                    }
                    break;
                }
            }
        }
    }

    private void showQuick(TextView tv,int type){
        // The dialog opens with the current speed index preselected.
        QuickDialog quickDialog = new QuickDialog(ActivityCourseListDetail.this,qIndex);
        quickDialog.toggleDialog();
        // A selection closes the dialog, stores the index for the next opening and updates the
        // label.
        quickDialog.setListener(new QuickDialog.OnSelectListener() {
            @Override
            public void select(int index) {
                quickDialog.toggleDialog();
                qIndex = index;
                if(index==0){
                    tv.setText("0.75X");
                    // Only non-video pages change the player rate; for video the label changes but
                    // playback speed does not.
                    if(type!=1){
                        aliyunVodPlayer.setSpeed(0.75f);
                    }
                }else if(index==1){
                    tv.setText("1.0X");
                    if(type!=1){
                        aliyunVodPlayer.setSpeed(1.0f);
                    }
                }else if(index==2){
                    tv.setText("1.25X");
                    if(type!=1){
                        aliyunVodPlayer.setSpeed(1.25f);
                    }
                }else if(index==3){
                    tv.setText("1.5X");
                    if(type!=1){
                        aliyunVodPlayer.setSpeed(1.5f);
                    }
                }else if(index==4){
                    tv.setText("2.0X");
                    if(type!=1){
                        aliyunVodPlayer.setSpeed(2.0f);
                    }
                }
            }
        });
    }

    /**
     * Likes an article. Success sets the item's flag and increments its count locally; the list is
     * not reloaded.
     */
    private void zanClass(long id,int pos,ImageView iv,TextView tv) {
        UserApi.getInstance()
                .zanLanmuAir(id+"", identifier, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        // Updating dataList keeps the icon and count correct when the page is
                        // rebound.
                        dataList.get(pos).setIsAppLike(1);
                        iv.setImageResource(R.mipmap.ic_zan_true);
                        try {
                            int num = dataList.get(pos).getLikeSum()+1;
                            tv.setText(""+num);
                            dataList.get(pos).setLikeSum(num);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Removes a like. Success clears the flag and decrements the count locally.
     */
    private void zanClassCancel(long id,int pos,ImageView iv,TextView tv) {
        UserApi.getInstance()
                .zanLanmuAirCancel(id+"", identifier, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        dataList.get(pos).setIsAppLike(0);
                        iv.setImageResource(R.mipmap.stu_zan_f);
                        try {

                            int num = dataList.get(pos).getLikeSum()-1;
                            tv.setText(""+num);
                            dataList.get(pos).setLikeSum(num);
                            if((num-1)==0){
                                tv.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Collects an article. Success sets the item's flag and increments its collection count
     * locally.
     */
    private void collectClass(long id,int pos,ImageView iv,TextView tv) {
        UserApi.getInstance()
                .collectLanmuAir(id+"", identifier, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        dataList.get(pos).setIsAppCollect(1);
                        iv.setImageResource(R.mipmap.sc_t);
                        try {

                            int num = dataList.get(pos).getCollectSum()+1;
                            tv.setText(""+num);
                            dataList.get(pos).setCollectSum(num);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Removes a collection. Success clears the flag and decrements the count locally.
     */
    private void collectClassCancel(long id,int pos,ImageView iv,TextView tv) {
        UserApi.getInstance()
                .collectLanmuAirCancel(id+"", identifier, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        dataList.get(pos).setIsAppCollect(0);
                        iv.setImageResource(R.mipmap.stu_sc_f);
                        try {

                            int num = dataList.get(pos).getCollectSum()-1;
                            tv.setText(""+num);
                            dataList.get(pos).setCollectSum(num);
                            if((num-1)==0){
                                tv.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_study_course;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending visualizer retry so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        // Stops and releases the audio player.
        if(aliyunVodPlayer!=null){
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }

    /**
     * Closes out a video page: records a segment up to its exit progress and saves the pending
     * list to SharedPreferences. It then stops all video playback and posts. Nothing happens when
     * the record has no object id (0).
     */
    private void setVideoZj(int pos){

        if(recordList.size()>0) {

            // The reported max is the larger of the stored max and the exit progress.
            long progress = recordList.get(pos).getExitProgress();
            long exitProgress = recordList.get(pos).getMaxProgress();
            if(exitProgress<progress){
                exitProgress = progress;
            }
            String endTime = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS");
            if(recordList.get(pos).getObjectId()!=0) {
                recordList.get(pos).setExitTime(endTime);

                ClassTime classTime  = new ClassTime();
                classTime.setAttachmentId(recordList.get(pos).getAttachmentId());
                classTime.setExitProgress(progress);
                classTime.setExitTime(endTime);
                classTime.setMaxProgress(exitProgress);
                classTime.setObjectId(recordList.get(pos).getObjectId());
                classTime.setObjectType(2);
                classTime.setStartProgress( recordList.get(pos).getStartProgress());
                classTime.setStartTime(recordList.get(pos).getStartTime());
                classTime.setUuid(System.currentTimeMillis()+"");
                classTimeList.add(classTime);
                Log.i("====","=======+5"+new Gson().toJson(classTime));
                recordList.get(pos).setExitProgress(progress);
                recordList.get(pos).setStartTime(endTime);
                // The study record keeps the exit progress so rebinding this page resumes from it.
                if(dataList.get(pos).getStudyRecordVo()==null){
                    CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                    dataList.get(pos).setStudyRecordVo(bean);;
                }
                dataList.get(pos).getStudyRecordVo().setExitProgress(progress);

                // Pending segments are stored as JSON under "classTimeLanmu"; addZuji clears that
                // value after a successful post.
                SPUtils.getInstance(App.getInstance()).save("classTimeLanmu",new Gson().toJson(classTimeList));
                // Stops every video player before posting, so nothing keeps playing off screen.
                MyStudyJzvdStd.releaseAllVideos();

                addZuji(pos);
            }
        }
    }

    /**
     * Sends all pending segments in one request. Segments whose start is not before their exit are
     * dropped first.
     */
    private void addZuji(int pos) {

               // With nothing queued there is nothing to filter or post.
               if (classTimeList.isEmpty()) {
                   return;
               }
        // Runs backwards so removals do not shift indices not yet checked. Example: start 30000
        // and exit 30000 is removed.
        for (int i = classTimeList.size() - 1; i >= 0; i--) {
            if (classTimeList.get(i).getStartProgress() >= classTimeList.get(i).getExitProgress()) {
                classTimeList.remove(i);
            }
        }


        Log.i("aaaaaaaaaaaaaaaaaaa", new Gson().toJson(classTimeList));

        // For audio pages the item's exit progress is copied into its study record so a later
        // rebind resumes there.
        if(dataList.get(pos).getType()==2) {
            // The resume point is taken from this item's own record in recordList.
            if (recordList.size()>pos) {
            if(dataList.get(pos).getStudyRecordVo()==null){
                CourseListInfo.DataBean.StudyRecordVoBean bean = new CourseListInfo.DataBean.StudyRecordVoBean();
                dataList.get(pos).setStudyRecordVo(bean);
            }
                dataList.get(pos).getStudyRecordVo().setExitProgress(recordList.get(pos).getExitProgress());
            }
        }
        if(classTimeList!=null) {
            for (int i = 0; i < classTimeList.size(); i++) {
                if (classTimeList.get(i).getExitProgress() < classTimeList.get(i).getStartProgress()) {
                    classTimeList.remove(i);
                }
            }
        }
         // Only the success callback clears the list and the stored copy; on any other outcome the
         // segments stay queued and go out with the next call.
         UserApi.getInstance().postLearnHis(new Gson().toJson(classTimeList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
             @Override
             public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                Log.i("====","======postSuccess++");
                classTimeList.clear();
                SPUtils.getInstance(App.getInstance()).save("classTimeLanmu","");
            }
        });
    }

    /**
     * Toggles the report popup under the "more" button, creating it on the first tap.
     */
    private void showPopupWindow(){
        if(popupWindow==null){
            View view = LayoutInflater.from(ActivityCourseListDetail.this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);// 设置popupWindow可获取焦点
            // Focusable and outside-touchable, with a background set, so a tap outside dismisses
            // it.
            popupWindow.setOutsideTouchable(true);// 设置popupWindow外部可点击
            // 设置背景颜色（透明）
            ColorDrawable drawable = new ColorDrawable(0x00FFFFFF);
            popupWindow.setBackgroundDrawable(drawable);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(iv_more);//  显示popupWindow

            FrameLayout fl_report = view.findViewById(R.id.fl_report);

            // Picking report closes the popup before opening the report sheet.
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    showReportB();
                }
            });
        }else if(popupWindow.isShowing()){
            // A second tap while showing hides it; a further tap shows the same instance again.
            popupWindow.dismiss();
        }else{
            // 显示PopupWindow
            popupWindow.showAsDropDown(iv_more);//  显示popupWindow
        }
    }

    private void showReportB(){
        ReportBottomDialog reportBottomDialog = new ReportBottomDialog(ActivityCourseListDetail.this,R.layout.view_report_bottom,getPath());
        reportBottomDialog.toggleDialog();
        // Confirming sends the report and then closes the sheet.
        reportBottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int type,String content) {
                report(type,content);
                reportBottomDialog.toggleDialog();
            }
        });
    }

    private void report(int type,String content) {
        // Reports the article at CheckPos with object type 2, the chosen type and the entered
        // text; success shows a confirmation toast.
        UserApi.getInstance()
                .report(dataList.get(CheckPos).getArticleId()+"", identifier, content, dataList.get(CheckPos).getArticleId(), 2, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject lanmuTBean) {
                        ToastUtils.toastShort(ActivityCourseListDetail.this,getString(R.string.jbtj));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video page: the view moves to its paused state and the active page's progress is
        // recorded and posted.
        if(IsVideo==true){
            if(jzvdstd!=null){
                jzvdstd.onStatePause();
            }
            setVideoZj(OldPos);
        }else{
            if(aliyunVodPlayer!=null){
                // Setting playing first guarantees playing() takes its pause branch and records a
                // segment.
                playing = true;
                aliyunVodPlayer.pause();
                // A null visualizer view keeps playing() from building a visualizer.
                playing(iv_video_btn,OldPos,null);
            }
        }

        // The visualizer is released on every pause; a later resume from the play button rebuilds
        // it.
        if(mVisualizer!=null){
            mVisualizer.setEnabled(false);
            mVisualizer.release();
            mVisualizer = null;
        }
    }

    public String encodeUrl(String originalUrl) {
        try {
            // 分离URL主体和文件名部分
            int lastSlashIndex = originalUrl.lastIndexOf("/") + 1;
            // Splits after the last '/'; without any slash the whole string counts as the file
            // name.
            String urlPrefix = originalUrl.substring(0, lastSlashIndex);
            String filename = originalUrl.substring(lastSlashIndex);

            // 对文件名部分进行URL编码
            String encodedFilename = Uri.encode(filename, "UTF-8");

            // 重新组合URL
            return urlPrefix + encodedFilename;
        } catch (Exception e) {
            // On failure the input string is returned as it was, including a null input. Example
            // of success: ".../a b.mp3" becomes ".../a%20b.mp3", while the prefix's slashes and
            // colon stay as they were.
            e.printStackTrace();
            return originalUrl; // 如果出错，返回原始URL
        }
    }
}
