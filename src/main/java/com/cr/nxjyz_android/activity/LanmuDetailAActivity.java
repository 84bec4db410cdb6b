/*
 * Shows a column article with a video header. At start it fetches the article for the "aid" intent
 * extra, fills the header texts, counts and HTML body, then builds an AliPlayer on the SurfaceView
 * for the article's resource URL. Comments load in pages of 10 into the RecyclerView through the
 * refresh layout's load-more. Like and collect each switch between a pair of requests: a
 * successful response updates a flag, an icon and the count read back from its TextView. The
 * player is created only in the detail request's success callback, so the play, seek and speed
 * controls depend on that response having arrived; several taps also append tracking entries to
 * App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LanmuAirCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.LanmuAicDetail;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.QuickDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanmuDetailAActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_eidter)
    TextView tv_eidter;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_time_now)
    TextView tv_time_now;
    @BindView(R.id.tv_time_all)
    TextView tv_time_all;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.nav_right)
    ImageView nav_right;
    @BindView(R.id.ll_quick)
    LinearLayout ll_quick;
    @BindView(R.id.tv_quick)
    TextView tv_quick;

    /**
     * Article id from the intent, 0 when the extra is missing; each request sends it twice, once
     * as a string and once as a long.
     */
    private long aid = 0;
    /**
     * Next comment page to request; it starts at 1, setPinglunList advances it after each batch it
     * appends, and addComment1 resets it to 1 so the list is reloaded from the top.
     */
    private int page = 1;
    /**
     * Stops load-more from starting a second comment request while one is in flight; getPinglun
     * clears it in doFinally, so success, error and disposal all release it.
     */
    private boolean loadingMore = false;
    /**
     * True only when the last batch held exactly 10 items, the page size requested; it decides
     * whether the refresh layout offers load-more.
     */
    private boolean canLoadMore = false;
    /**
     * Comments collected across all loaded pages; the adapter is given this same list through
     * setList and is then notified.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Mirrors the server's like state; getData sets it from getIsAppLike, and only a successful
     * like or unlike response changes it afterwards, which picks the request the next tap sends.
     */
    private boolean isZan = false;
    /**
     * Same role as isZan for collect: set from getIsAppCollect and flipped only by a successful
     * collect or uncollect response.
     */
    private boolean isCollect = false;
    LanmuAirCommentAdapter mAdapter;
    CommentInputDialog inputDialog;

    //播放
    private AliPlayer aliyunVodPlayer = null;
    /**
     * Built lazily on the first tap of the more button and reused on later taps to toggle its
     * visibility.
     */
    private PopupWindow popupWindow;
    /**
     * Whether playback was started through playing(); that method uses it to choose between pause
     * and start, and the completion listener clears it.
     */
    private boolean playing;
    /**
     * Set when playback reaches the end, so the next start in playing() prepares the source again
     * before starting.
     */
    private boolean isComplete;
    /**
     * Resource URL taken from the article detail; play() reads it, so it must be set before
     * initPlayer runs.
     */
    private String currentResourceUrl;
    /**
     * Selected speed index handed to QuickDialog as its current choice; showQuick maps 0 to 4 onto
     * 0.75, 1.0, 1.25, 1.5 and 2.0.
     */
    private int qIndex = 2;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_lanmu_detail_a;
    }

    /**
     * Page identifier given to setIdentifier, to the comment adapter and to each UserApi request
     * made here.
     */
    String identifier = "PArticleDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already holds the identifier while its own
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        aid = getIntent().getLongExtra("aid", 0);
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses; dividing by 300 gives a ratio, for example -150 gives 0.5.
                float alpha = (float) ((-verticalOffset) / 300.0);
                // Any ratio under 1 becomes 0 and any ratio above 1 becomes 1, so the title bar is
                // either hidden or fully shown: -150 gives 0.5 and then 0, while -300 gives
                // exactly 1 and stays opaque.
                if(alpha<1){
                    alpha=0;
                }else if(alpha>1){
                    alpha=1;
                }
                title_bar.setAlpha(alpha);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanmuAirCommentAdapter(this,identifier);
        recy.setAdapter(mAdapter);
        // Only load-more is used here; it starts disabled because canLoadMore is false until the
        // first batch shows there may be more.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A tap during a running request is skipped. finishLoadMore runs at once in both
                // cases, so the footer closes without waiting for the network, and the list
                // updates when the response arrives.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });
        // Both requests start together: the detail request fills the header and later builds the
        // player, and the comment request fetches page 1.
        getData();
        getPinglun();
    }

    /**
     * Any earlier player has its surface cleared and is stopped, reset and dropped before a new
     * one is created. The surface is painted white while that happens. getData's success calls
     * this, so each detail response produces a fresh player. After the listeners are attached it
     * wires the surface and seek bar and prepares the source.
     */
    private void initPlayer() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            surfaceView.setBackgroundColor(this.getResources().getColor(R.color.white));
            aliyunVodPlayer = null;
        }
        // The new player is not started here; only playing() calls start, after the user taps the
        // play button.
        playing = false;
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);
        /**
         * 设置播放完成监听器。
         */
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Reaching the end marks the source complete and not playing, so the next tap on
                // play prepares it again.
                isComplete = true;
                playing = false;
            }
        });
        /**
         * 设置播放错误监听器。
         */
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        /**
         * 设置预加载完成监听器。预加载（播放）成功后，会触发该回调。
         */
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The surface is attached only once preparation finishes, and only then is the
                // duration known for sizing the seek bar.
                aliyunVodPlayer.setSurface(surfaceView.getHolder().getSurface());
                setMediaMaxProgress();
            }
        });
        /**
         * 设置视频大小变化监听器。在播放时分辨率发生变化时，会触发该回调。
         */
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                Log.e("onVideoSizeChanged", "width:" + width + "height:" + height);
            }
        });
        /**
         * 设置视频渲染开始监听器。视频设置surface后，开始首帧渲染时，会触发该回调。
         */
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("onRenderingStart", "rendering");
            }
        });
        /**
         * 设置播放信息回调，用于返回当前播放位置。
         */
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only position reports move the seek bar. The extra value is in the same unit as
                // getDuration, which the seek bar max uses, and formatTimeWithMin reads it as
                // milliseconds.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    progress.setProgress((int) infoBean.getExtraValue());
                    Log.i("====", "=======ll+++" + ((int) infoBean.getExtraValue()));
                    tv_time_now.setText(formatTimeWithMin((int) infoBean.getExtraValue()));
                    tv_time_all.setText(formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
                }
            }
        });
        /**
         * 设置缓冲状态监听器。
         */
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
        /**
         * 设置拖动完成监听器。
         */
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
        /**
         * 设置状态监听器。
         */
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bm, int with, int height) {
            }
        });
        // Surface callbacks and the seek bar listener are registered before play() prepares the
        // source.
        initSurfaceView();
        //播放
        play();
    }

    private void initSurfaceView() {
        // Ties the player's display to the surface lifecycle: the holder is set on creation,
        // redrawn on size change and cleared on destruction.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(null);
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the user lets go of the thumb, and the progress value
                // uses the same unit as the max taken from getDuration.
                aliyunVodPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * The URL is wrapped as a UrlSource and only prepared; the prepared listener later attaches
     * the surface and sizes the seek bar.
     */
    private void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(currentResourceUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    //转换时间格式
    private String formatTimeWithMin(int millisecond) {
        Integer second = 0;
        Integer minute = 0;
        Integer hour = 0;
        // Zero or negative input returns 00:00 at once.
        if (millisecond <= 0) {
            return String.format(Locale.US, "%02d:%02d", minute, second);
        }
        second = millisecond / 1000;
        // Under 60 seconds the minute stays 0 and the second count is used as is, so 45000 ms
        // gives 00:45.
        if (second >= 60) {
            hour = second / 3600;
            minute = second / 60 % 60;
            second = second % 60;
        }
        // Hours are folded into the minute field so the output always has two fields: 3725000 ms
        // gives 3725 s, hour 1, minute 62 % 60 = 2, second 5, and then 1*60+2 gives 62:05.
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d", hour * 60 + minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * Called from onPrepared, when the duration is known; the long duration is cast to int for the
     * seek bar max and both labels start from 00:00.
     */
    private void setMediaMaxProgress() {
        progress.setMax((int) aliyunVodPlayer.getDuration());
        progress.setProgress(0);
        tv_time_now.setText(formatTimeWithMin(0));
        tv_time_all.setText(formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
    }

    /**
     * Toggles between pause and start, updates the button icon to match, and keeps playing in step
     * with the player.
     */
    private void playing() {
        try {
            if (playing) {
                //暂停
                aliyunVodPlayer.pause();
                playing = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_play));
            } else {
                //播放
                if (isComplete) {
                    // After completion the player is prepared again so start begins from a ready
                    // source.
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                playing = true;
                isComplete = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_stop));
            }
        } catch (Exception e) {
            // Any exception from the player calls, including the one raised while aliyunVodPlayer
            // is still null before the detail arrives, ends in a short playback-failed toast.
            ToastUtils.toastShort(this, getString(R.string.Playbackfailed));
        }
    }

    private void getData() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // it fills the views and builds the player.
        UserApi.getInstance().getLanmuAirDetail("" + aid,identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LanmuAicDetail>() {
                    @Override
                    public void onSuccesss(LanmuAicDetail lanmuTBean) {
                        // Glide shows image_default if the top image fails to load.
                        Glide.with(LanmuDetailAActivity.this).load(lanmuTBean.getData().getTopUrl()).apply(new RequestOptions()
                                .error(R.drawable.image_default)).into(iv_top);
                        tv_title.setText(lanmuTBean.getData().getName());
                        tv_title_top.setText(lanmuTBean.getData().getName());
                        tv_eidter.setText(LanmuDetailAActivity.this.getString(R.string.ExecutiveEditor) + "：" + lanmuTBean.getData().getAuthor());
                        tv_from.setText(LanmuDetailAActivity.this.getString(R.string.source) + "：" + lanmuTBean.getData().getSource());
                        tv_time.setText(LanmuDetailAActivity.this.getString(R.string.fby) + "：" + lanmuTBean.getData().getCreateTime());
                        // The comment count appears twice: as a bare number, and inside the
                        // sentence built from the gy and tiaosj strings.
                        tv_comment_num.setText("" + lanmuTBean.getData().getCommentSum());
                        tv_comment_num_all.setText(LanmuDetailAActivity.this.getString(R.string.gy) + lanmuTBean.getData().getCommentSum() + LanmuDetailAActivity.this.getString(R.string.tiaosj));
                        tv_collect_num.setText("" + lanmuTBean.getData().getCollectSum());
                        tv_zan_num.setText("" + lanmuTBean.getData().getLikeSum());
                        // Only the value 1 marks the article as collected; any other value leaves
                        // the flag false and the layout's default icon in place.
                        if (lanmuTBean.getData().getIsAppCollect() == 1) {
                            isCollect = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect_true);
                            tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        // Likes follow the same rule: only 1 sets isZan and the filled icon.
                        if (lanmuTBean.getData().getIsAppLike() == 1) {
                            isZan = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        // Wraps the article HTML in a page with a margin-free body. Its onload
                        // script sets line height, letter spacing and justification on each
                        // paragraph and stretches each image to full width. Empty content is
                        // replaced by the Nointroductionyet string.
                        String html = "<html><head><style type=text/css>body {margin:0;padding:0;font-size:1rem;background:#fafafa;}</style></head>"
                                + "<body><script type='text/javascript'>\n" +
                                "   window.onload = function() {\n" +
                                "    let pItemArr = document.querySelectorAll(\"p\")\n" +
                                "    pItemArr.forEach(item => {\n" +
                                "     item.style.lineHeight = \"1.8em\"\n" +
                                "     item.style.letterSpacing = \"0.06em\"\n" +
                                "     item.style.textAlign = \"justify\"\n" +
                                "    })\n" +
                                "\n" +
                                "    let imgArrs = document.querySelectorAll('img');\n" +
                                "    imgArrs.forEach(function(item) {\n" +
                                "     item.style.width = '100%';\n" +
                                "     item.style.height = 'auto';\n" +
                                "    })\n" +
                                "   }\n" +
                                "  </script>"
                                + (TextUtils.isEmpty(lanmuTBean.getData().getContent()) ? LanmuDetailAActivity.this.getString(
                                R.string.Nointroductionyet) : lanmuTBean.getData().getContent()) + "</body></html>";
                        // Opening and closing iframe tags become video elements with an mp4 type,
                        // autoplay, controls and full width, so embedded frames show as HTML5
                        // video in the WebView.
                        html = html.replace("</iframe", "</video").replace("<iframe", "<video type=\"video/mp4\" poster=\"false.png\"  autoplay=\"autoplay\" controls=\"controls\" loop=\"-1\" style=\"width: 100%\"");
                        // about:blank is the base URL; the HTML string is passed directly rather
                        // than fetched.
                        web_content.loadDataWithBaseURL("about:blank", html, "text/html", "charset=UTF-8", null);
                        // The player is built only after the resource URL is stored, since play()
                        // reads it during initPlayer.
                        currentResourceUrl = lanmuTBean.getData().getResourceUrl();
                        initPlayer();
                    }

                });
    }

    private void getPinglun() {
        // Asks for the current page with a page size of 10; setPinglunList's batch-size test
        // relies on that 10.
        UserApi.getInstance().getAirComment1("" + aid, identifier,aid, page, 10)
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
        List<Comment.CommentB> mData = comment.getData();
        // A null data list is treated as an empty batch, so the size test and the empty view still
        // work.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A full batch of 10 may mean there are more comments; any smaller batch disables
        // load-more.
        canLoadMore = mData.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // The first page replaces the list. An empty first page shows the empty view and returns
        // before page is advanced, so the next request asks for page 1 again.
        if (page == 1) {
            mList.clear();
            if (mData == null || mData.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        // Later pages append to mList; page only advances here, after a batch is added.
        mList.addAll(mData);
        mAdapter.setList(mList);
        page++;
        mAdapter.notifyDataSetChanged();
    }

    PointData data;

    /**
     * Handles every clickable control on the page; ButterKnife routes the listed ids here.
     */
    @OnClick({R.id.tv_comment, R.id.tv_collect_num, R.id.tv_zan_num, R.id.nav_back, R.id.nav_right, R.id.iv_play, R.id.ll_quick, R.id.tv_comment_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_right:
                // Toggles the more menu and appends a tracking entry whose active time is now and
                // whose leave time is 0.
                showPopupWindow();
                data = new PointData();
                data.setIdentifier("FArticleDetailsMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_comment:
                // A new input dialog is made on each tap; on send it hides the dialog and then
                // posts the text through addComment1.
                inputDialog = new CommentInputDialog(LanmuDetailAActivity.this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                // Records the FArticleDetailsCommentsSay tracking entry with the current path.
                data = new PointData();
                data.setIdentifier("FArticleDetailsCommentsSay");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_comment_num:
                // Same flow as tv_comment; the two cases differ only in the tracking identifier
                // recorded.
                inputDialog = new CommentInputDialog(LanmuDetailAActivity.this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                data = new PointData();
                data.setIdentifier("FArticleDetailsComments");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_collect_num:
                // The button stays disabled until the request ends. That blocks double submits,
                // and it is re-enabled whatever the outcome.
                tv_collect_num.setClickable(false);
                if (isCollect) {
                    collectCancel();
                } else {
                    collect();
                }
                break;
            case R.id.tv_zan_num:
                // Same guard as collect: the button stays disabled until zan or zanCancel
                // finishes, and each re-enables it in doOnTerminate.
                tv_zan_num.setClickable(false);
                if (isZan) {
                    zanCancel();
                } else {
                    zan();
                }
                break;
            case R.id.iv_play:
                // Both pause and resume go through playing(), which reads the playing flag.
                playing();
                break;
            case R.id.ll_quick:
                showQuick();
                break;
        }
    }

    /**
     * The dialog opens with qIndex preselected. Picking an entry closes it, stores the index and
     * sets both the label and the player speed; an index outside 0 to 4 changes qIndex only. The
     * player must already exist, because its speed is set directly.
     */
    private void showQuick() {
        QuickDialog quickDialog = new QuickDialog(this, qIndex);
        quickDialog.toggleDialog();
        quickDialog.setListener(new QuickDialog.OnSelectListener() {
            @Override
            public void select(int index) {
                quickDialog.toggleDialog();
                qIndex = index;
                if (index == 0) {
                    tv_quick.setText("0.75");
                    aliyunVodPlayer.setSpeed(0.75f);
                } else if (index == 1) {
                    tv_quick.setText("1.0");
                    aliyunVodPlayer.setSpeed(1.0f);
                } else if (index == 2) {
                    tv_quick.setText("1.25");
                    aliyunVodPlayer.setSpeed(1.25f);
                } else if (index == 3) {
                    tv_quick.setText("1.5");
                    aliyunVodPlayer.setSpeed(1.5f);
                } else if (index == 4) {
                    tv_quick.setText("2.0");
                    aliyunVodPlayer.setSpeed(2.0f);
                }
            }
        });
    }

    /**
     * Posts the comment text for this article. On success it shows a toast, reloads comments from
     * page 1 and raises the displayed counts by one.
     */
    private void addComment1(String s) {
        UserApi.getInstance().addAirComment1("" + aid, identifier,s, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(LanmuDetailAActivity.this, "评论成功");
                        // Resetting page makes getPinglun's batch replace the list instead of
                        // being appended to it.
                        page = 1;
                        getPinglun();
                        try {
                            // The count is read back from the TextView; text that is not a number
                            // throws, the stack trace is printed, and both counters stay as they
                            // were.
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            num = num + 1;
                            tv_comment_num.setText("" + num);
                            tv_comment_num_all.setText("共有" + num + "条评论");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * The like request re-enables the button when it ends. The icon, flag and count change only
     * when the response code is 0.
     */
    private void zan() {
        // Sends a like for this article; the flag, icon and count change only through the success
        // callback below.
        UserApi.getInstance().zanLanmuAir("" + aid, identifier,aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject paseBean) {
                        tv_zan_num.setClickable(true);
                        if (paseBean.getInteger("code") == 0) {
                            isZan = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                // The new count comes from the displayed text plus one; text that
                                // is not a number leaves it unchanged.
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                num = num + 1;
                                tv_zan_num.setText("" + num);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Sends an unlike. A response code of 200 clears isZan, restores the plain icon and lowers the
     * displayed count by one.
     */
    private void zanCancel() {
        UserApi.getInstance().zanLanmuAirCancel("" + aid, identifier,aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject paseBean) {
                        tv_zan_num.setClickable(true);
                        if (paseBean.getInteger("code") == 200) {
                            isZan = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                // Decrements the parsed text; a parse failure is printed and the
                                // label keeps its old value.
                                num = num - 1;
                                tv_zan_num.setText("" + num);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sends a collect. A response code of 200 sets isCollect, shows the filled icon and raises the
     * displayed count by one.
     */
    private void collect() {
        UserApi.getInstance().collectLanmuAir("" + aid, identifier,aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject paseBean) {
                        tv_collect_num.setClickable(true);
                        if (paseBean.getInteger("code") == 200) {
                            isCollect = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect_true);
                            tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_collect_num.getText().toString());
                                num = num + 1;
                                tv_collect_num.setText("" + num);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Sends an uncollect. A response code of 200 clears isCollect, restores the plain icon and
     * lowers the displayed count by one.
     */
    private void collectCancel() {
        UserApi.getInstance().collectLanmuAirCancel("" + aid, identifier,aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject paseBean) {
                        tv_collect_num.setClickable(true);
                        if (paseBean.getInteger("code") == 200) {
                            isCollect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect);
                            tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_collect_num.getText().toString());
                                num = num - 1;
                                tv_collect_num.setText("" + num);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The first call inflates view_report, builds a focusable, outside-touchable popup and shows
     * it under nav_right. Later calls reuse it, hiding it when it is showing and showing it
     * otherwise.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // transparent background
            ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
            popupWindow.setBackgroundDrawable(dw);
            // The scale animation applies each time the popup is shown or dismissed.
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            FrameLayout fl_report = view.findViewById(R.id.fl_report);
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report entry closes the popup, opens the report dialog and appends a
                    // FPublicToReport tracking entry.
                    popupWindow.dismiss();
                    showReportB();
                    PointData data = new PointData();
                    data.setIdentifier("FPublicToReport");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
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

    private void showReportB() {
        // The dialog gets the current path; its confirm callback hands back the chosen type and
        // text.
        ReportBottomDialog bottomDialog = new ReportBottomDialog(this, R.layout.view_report_bottom,getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int type, String content) {
                // The report request starts before the dialog is closed; both happen in the same
                // callback.
                report(type, content);
                bottomDialog.toggleDialog();
            }
        });
    }

    private void report(int type, String content) {
        // Sends the report with the article id, text, the fixed value 2 and the chosen type;
        // success shows the jbtj toast.
        UserApi.getInstance().report("" + aid, identifier,content,aid, 2, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(LanmuDetailAActivity.this, getString(R.string.jbtj));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A player exists only after a detail response, so it is stopped and released only when it
        // was created.
        super.onDestroy();
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }
}
