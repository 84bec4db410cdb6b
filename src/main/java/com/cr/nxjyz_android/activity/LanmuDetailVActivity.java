/*
 * Shows one article: a video player, an HTML body in a WebView, a paged comment list, and like,
 * collect, comment and report actions. onCreate binds the views and starts two parallel requests:
 * getData fills the header, player and WebView, and getPinglun loads comments ten at a time. While
 * the video plays, the player callbacks and the start button close watch segments into ClassTime
 * records in classTimeList, using startTime/startProgress as the open segment. onPause closes any
 * open segment, saves the list as JSON, posts the records with startProgress below exitProgress to
 * the learning-history endpoint, and clears the list. Like and collect each disable their button
 * until the request ends, and change state only on a response code of 200.
 */
package com.cr.nxjyz_android.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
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
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LanmuAirCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassTime;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.LanmuAicDetail;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.MyJzvdStdLanmu;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The content layout comes from getContentLayoutBase; tracking and request calls pass the
 * identifier string as the page tag.
 */
public class LanmuDetailVActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.nav_right)
    ImageView nav_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_statu)
    ImageView iv_statu;
    @BindView(R.id.tv_eidter)
    TextView tv_eidter;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.jzvdstd)
    MyJzvdStdLanmu jzvdstd;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.iv_change_hs)
    ImageView ivChangeHs;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.status_bar)
    StatusBarLayout status_bar;

    /**
     * Article id read from the intent extra "aid"; it defaults to 0 when the extra is absent and
     * is sent, both as a string and as a long, with every request.
     */
    private long aid = 0;
    /**
     * Next comment page to fetch, 1-based; setPinglunList increments it after each non-empty load,
     * and addComment1 resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a load-more request starts and reset in getPinglun's doFinally, so scrolling again
     * while a page is in flight does not fetch the same page twice.
     */
    private boolean loadingMore = false;
    /**
     * True only when the last page came back full (10 items); it drives whether the refresh layout
     * offers load-more.
     */
    private boolean canLoadMore = false;

    CommentInputDialog inputDialog;
    LanmuAirCommentAdapter mAdapter;
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * isZan and isCollect mirror the server's like/collect state; they choose between the add and
     * cancel requests on click and flip only on a 200 response.
     */
    private boolean isZan = false;
    private boolean isCollect = false;
    private PopupWindow popupWindow;
    /**
     * attachmentId comes from getData; while it is 0, no watch segment is recorded. objectId is
     * the article id that each ClassTime carries.
     */
    private long attachmentId;
    private long objectId;
    private int objectType;
    PointData data;

    /**
     * Progress values come from the player's position calls. maxProgress only grows, except in
     * completePlay, where it is set to the duration. exitTime and startTime are wall-clock strings
     * in the "yyyy-MM-dd HH:mm:ss:SSS" pattern.
     */
    private long exitProgress;
    private long maxProgress;
    private String exitTime;
    private long startProgress;
    private String startTime;
    private String uuid;
    /**
     * Buffer of closed watch segments, filled by the player callbacks and onPause, then saved,
     * posted and cleared in onPause.
     */
    private List<ClassTime> classTimeList = new ArrayList<>();

    String identifier = "PArticleDetails";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The identifier is set before super.onCreate so the base class already has it when its
        // own onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so that the content view exists when the @BindView
        // lookups run.
        ButterKnife.bind(this);
        aid = getIntent().getLongExtra("aid", 0);

        // On notched screens the status bar is painted black and the custom status-bar layout
        // drops its padding, so content does not sit under the cutout twice.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_bar.clearPadding();
        }

        recy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanmuAirCommentAdapter(this, identifier);
        recy.setAdapter(mAdapter);

        refresh_layout.setEnableRefresh(false);
        // canLoadMore is still false here, so load-more stays off until the first page returns a
        // full 10 comments.
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore is called right away, so the footer spinner does not wait for the
                // request; the loadingMore guard alone blocks overlapping fetches.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });

        // Both requests run at once and update separate views; getPinglun fetches page 1 because
        // page starts at 1.
        getData();
        getPinglun();

        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });


        // A one-element array lets the anonymous WebChromeClient store the callback, since a
        // captured local must be effectively final.
        final WebChromeClient.CustomViewCallback[] mCallback = new WebChromeClient.CustomViewCallback[1];
        web_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("===", "=======show");
                // When the page asks for fullscreen video, the activity turns to landscape if it
                // is in portrait. It also hides the WebView and shows the supplied view in
                // flVideoContainer, with the rotate button visible.
                if (LanmuDetailVActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Log.i("ToVmp", "横屏");
                }
                ivChangeHs.setVisibility(View.VISIBLE);
                web_content.setVisibility(View.GONE);
                flVideoContainer.setVisibility(View.VISIBLE);
                flVideoContainer.addView(view);
                mCallback[0] = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                Log.i("===", "=======hide");
                // Reverses onShowCustomView: back to portrait if in landscape, WebView shown
                // again, and the container emptied so a later fullscreen request starts from a
                // blank container.
                if (LanmuDetailVActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Log.i("ToVmp", "横屏");
                }
                ivChangeHs.setVisibility(View.GONE);
                web_content.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }
        });

        // setWebContentsDebuggingEnabled is a static, process-wide switch. It is turned on only
        // when the "WEBDEBUG" log tag is loggable at VERBOSE, which a developer can set on the
        // device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Log.isLoggable("WEBDEBUG", Log.VERBOSE)) {
                web_content.setWebContentsDebuggingEnabled(true);
            }
        }


        // Cookies, including third-party ones on Lollipop and later, are accepted so embedded
        // content in the article can keep its sessions.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(web_content, true);
        }

        web_content.getSettings().setJavaScriptEnabled(true);
        web_content.setHorizontalScrollBarEnabled(false);

        // Hardware acceleration is forced on for the window; WebView needs it to render HTML5
        // video and fullscreen custom views.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The rotate button only flips orientation; it does not leave the WebView's fullscreen
        // custom view.
        ivChangeHs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });

        // The threshold is 2 GiB = 2,147,483,648 bytes; the 1024L literal makes the product long,
        // because in int arithmetic it would overflow to a negative number. Above it, a dialog
        // offers to clear the app cache, and confirming clears it.
        if (CacheUtils.getTotalCacheSizeLong(App.getContext()) > 1024L * 1024L * 1024L * 2L) {//超过2G提示清除缓存
            BaseDialog baseDialog = new BaseDialog(LanmuDetailVActivity.this, R.layout.dialog_commom, Gravity.CENTER, true);
            baseDialog.setText(R.id.content, "您的缓存已达到" + CacheUtils.getTotalCacheSize(App.getContext()) + "，建议您清除缓存")
                    .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.toggleDialog();
                        }
                    })
                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.toggleDialog();
                            CacheUtils.clearAllCache(App.getContext());
                        }
                    });
            baseDialog.toggleDialog();
        }

        initPlayer();
    }

    /**
     * Replaces the player's own start and retry handling so every play, pause, resume and replay
     * also opens or closes a watch segment in startTime/startProgress and classTimeList.
     */
    private void initPlayer() {
        jzvdstd.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no data source or URL, a toast is shown and the player state is left
                // unchanged.
                if (jzvdstd.jzDataSource == null || jzvdstd.jzDataSource.urlsMap.isEmpty() || jzvdstd.jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(LanmuDetailVActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                // From NORMAL, playback starts and only startTime is stamped. startProgress keeps
                // its last value, which may be the server's saved exit point set in getData.
                if (jzvdstd.state == jzvdstd.STATE_NORMAL) {
                    jzvdstd.startVideo();
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                } else if (jzvdstd.state == jzvdstd.STATE_PLAYING) {
                    jzvdstd.mediaInterface.pause();
                    jzvdstd.onStatePause();
                    exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
                    if (maxProgress < exitProgress) {
                        maxProgress = exitProgress;
                    }
                    if (attachmentId != 0) {
                        exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                        ClassTime classTime = new ClassTime();
                        classTime.setAttachmentId(attachmentId);
                        classTime.setExitProgress(exitProgress);
                        classTime.setExitTime(exitTime);
                        classTime.setMaxProgress(maxProgress);
                        classTime.setObjectId(objectId);
                        classTime.setObjectType(2);
                        classTime.setStartProgress(startProgress);
                        classTime.setStartTime(startTime);
                        classTime.setUuid(System.currentTimeMillis() + "");

                        classTimeList.add(classTime);
                        Log.i("====", "=======+" + new Gson().toJson(classTime));
                    }
                } else if (jzvdstd.state == jzvdstd.STATE_PAUSE) {
                    jzvdstd.mediaInterface.start();
                    jzvdstd.onStatePlaying();

                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress = jzvdstd.getCurrentPositionWhenPlaying();

                } else if (jzvdstd.state == jzvdstd.STATE_AUTO_COMPLETE) {
                    jzvdstd.startVideo();
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress = 0;
                }
            }
        });

        jzvdstd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry forces playback from the start by zeroing seekToInAdvance, and resets
                // startProgress so the segment begins at 0.
                if (jzvdstd.jzDataSource.urlsMap.isEmpty() || jzvdstd.jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(LanmuDetailVActivity.this, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                jzvdstd.seekToInAdvance = 0;
                jzvdstd.startVideo();
                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                startProgress = 0;
            }
        });

        jzvdstd.setListener(new MyJzvdStdLanmu.onCompleteListener() {
            @Override
            public void completePlay() {
                Log.i("====", "=======comp+++++");
                maxProgress = jzvdstd.getDuration();
                exitProgress = jzvdstd.getDuration();
                if (attachmentId != 0) {
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(2);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis() + "");

                    classTimeList.add(classTime);
                    Log.i("====", "=======+" + new Gson().toJson(classTime));
                }
            }

            @Override
            public void progressChange(long pos) {
                if (maxProgress < pos) {
                    maxProgress = pos;
                }
            }

            @Override
            public void progressChangeP(long pos1, long pos2) {
                if (jzvdstd.state == jzvdstd.STATE_PAUSE) {
                    return;
                }
                exitProgress = pos2;
                if (startProgress > exitProgress) {
                    exitProgress = startProgress;
                }
                if (maxProgress < exitProgress) {
                    maxProgress = exitProgress;
                }
                if (attachmentId != 0) {
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);
                    classTime.setExitProgress(exitProgress);
                    classTime.setExitTime(exitTime);
                    classTime.setMaxProgress(maxProgress);
                    classTime.setObjectId(objectId);
                    classTime.setObjectType(2);
                    classTime.setStartProgress(startProgress);
                    classTime.setStartTime(startTime);
                    classTime.setUuid(System.currentTimeMillis() + "");

                    classTimeList.add(classTime);
                    Log.i("====", "=======+" + new Gson().toJson(classTime));
                }

                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                startProgress = jzvdstd.getCurrentPositionWhenPlaying();
            }
        });
    }

    /**
     * Toggles orientation from the current configuration, not from a stored flag, so it stays
     * correct after the system rotates the screen.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * Loads the article once. It sets the segment identity (attachmentId, objectId) and the resume
     * point, then fills the header texts, counters and like/collect icons, the player URL and
     * poster, and the WebView HTML.
     */
    private void getData() {
        UserApi.getInstance().getLanmuAirDetail(aid + "", identifier, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuAicDetail>() {
            @Override
            public void onSuccesss(LanmuAicDetail lanmuAicDetail) {
                attachmentId = lanmuAicDetail.getData().getAttachmentId();
                objectId = lanmuAicDetail.getData().getArticleId();
                objectType = 2;
                // A saved study record makes the first segment start at the previous exit progress
                // instead of 0.
                if (lanmuAicDetail.getData().getStudyRecordVo() != null) {
                    startProgress = lanmuAicDetail.getData().getStudyRecordVo().getExitProgress();
                }
                if (lanmuAicDetail.getData().isIzComplement()) {
                    iv_statu.setVisibility(View.VISIBLE);
                } else {
                    iv_statu.setVisibility(View.GONE);
                }
                tv_title.setText(lanmuAicDetail.getData().getName());
                tv_eidter.setText(getString(R.string.ExecutiveEditor) + "：" + lanmuAicDetail.getData().getAuthor());
                tv_from.setText(getString(R.string.source) + "：" + lanmuAicDetail.getData().getSource());
                tv_time.setText(getString(R.string.fby) + "：" + lanmuAicDetail.getData().getCreateTime());
                tv_comment_num.setText(lanmuAicDetail.getData().getCommentSum() + "");
                tv_comment_num_all.setText(getString(R.string.gy) + lanmuAicDetail.getData().getCommentSum() + getString(R.string.tiaosj));
                tv_collect_num.setText(lanmuAicDetail.getData().getCollectSum() + "");
                tv_zan_num.setText(lanmuAicDetail.getData().getLikeSum() + "");
                // Only a value of 1 turns the flag and icon on; any other value keeps the defaults
                // (false and the layout's icon).
                if (lanmuAicDetail.getData().getIsAppCollect() == 1) {
                    isCollect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect_true);
                    tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                if (lanmuAicDetail.getData().getIsAppLike() == 1) {
                    isZan = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                    tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                // Uri.encode leaves the listed characters and the unreserved ones unescaped. A
                // full URL keeps its scheme, slashes, query and existing percent escapes, while
                // spaces and non-ASCII characters become percent escapes.
                String uri = Uri.encode(lanmuAicDetail.getData().getResourceUrl(), "-![.:/,%?&=]");
                // The player gets the URL returned by the app's proxy, while the poster request
                // below uses the direct encoded URL.
                String proxyUrl = App.getProxy(LanmuDetailVActivity.this).getProxyUrl(uri);
                jzvdstd.setUp(proxyUrl, "");

                // The poster is fetched from the encoded resource URL with a video-snapshot
                // processing query appended.
                Glide.with(LanmuDetailVActivity.this).load(uri + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);

                // The article body is wrapped in a page with zero margins and a light background.
                // An onload script sets paragraph spacing and justification and scales each image
                // to full width; an empty body is replaced by a placeholder string.
                String content = "<html>" +
                        "<head>" +
                        "<style type=text/css>" +
                        "body {" +
                        "margin:0;" +
                        "padding:0;" +
                        "font-size:1rem;" +
                        "background:#fafafa;" +
                        "}" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        "<script type='text/javascript'>\n" +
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
                        "  </script>" +
                        (TextUtils.isEmpty(lanmuAicDetail.getData().getContent()) ? getString(R.string.Nointroductionyet) : lanmuAicDetail.getData().getContent()) +
                        "</body>" +
                        "</html>";

                // Embedded iframes become HTML5 video elements with controls, autoplay and full
                // width. The iframe's own attributes, such as src, remain after the inserted ones:
                // "<iframe src=x>" becomes "<video type=... style=\"width: 100%\" src=x>".
                content = content.replace("</iframe", "</video").replace("<iframe", "<video type=\"video/mp4\" poster=\"false.png\"  autoplay=\"autoplay\" controls=\"controls\" loop=\"-1\" style=\"width: 100%\"");

                // about:blank is the base URL, so relative links in the body have no real origin
                // to resolve against.
                web_content.loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);

            }
        });
    }

    private void getPinglun() {
        // Requests the current page with a page size of 10; doFinally clears loadingMore on
        // success, error or disposal alike.
        UserApi.getInstance().getAirComment1(aid + "", identifier, aid, page, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> loadingMore = false).subscribe(new MyObserver<Comment>() {
            @Override
            public void onSuccesss(Comment comment) {
                setPinglunList(comment);
            }
        });
    }

    /**
     * A full page of 10 means more may follow. For example, 25 comments arrive as 10, 10 and 5,
     * and after the third page load-more is switched off.
     */
    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> list = comment.getData();
        boolean canLoadMoreNew = false;
        if (list != null && list.size() == 10) {
            canLoadMoreNew = true;
        }
        canLoadMore = canLoadMoreNew;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Page 1 replaces the list. If it is empty, the empty view shows and the method returns
        // before page++, so page stays 1.
        if (page == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        mList.addAll(list);
        mAdapter.setList(mList);
        // page moves on only after items are appended, so the next load-more asks for the page
        // after the one just shown.
        page++;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each tracked action appends a PointData to App.pointDataList, stamped with the current time,
     * a leave time of 0 and the current access path.
     */
    @OnClick({R.id.nav_back, R.id.nav_right, R.id.tv_comment, R.id.tv_comment_num, R.id.tv_collect_num, R.id.tv_zan_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                showPopupWindow();
                PointData data = new PointData();
                data.setIdentifier("FArticleDetailsMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_collect_num:
                // Same guard as for the like button: it is re-enabled when the request ends,
                // whatever the outcome.
                tv_collect_num.setClickable(false);
                if (isCollect) {
                    collectCancel();
                } else {
                    collect();
                }
                break;
            case R.id.tv_zan_num:
                // The button is disabled until the response arrives, so a double tap cannot send
                // two requests. It is re-enabled when the request ends; the flag and icon change
                // only when the response code is 200.
                tv_zan_num.setClickable(false);
                if (isZan) {
                    zanCancel();
                } else {
                    zan();
                }
                break;
            // tv_comment and tv_comment_num open the same input dialog; only the tracking
            // identifier differs. A fresh dialog is built on every tap.
            case R.id.tv_comment:
                inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String src) {
                        inputDialog.toggleDialog();
                        addComment1(src);
                    }
                });
                data = new PointData();
                data.setIdentifier("FArticleDetailsCommentsSay");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_comment_num:
                inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String src) {
                        inputDialog.toggleDialog();
                        addComment1(src);
                    }
                });
                data = new PointData();
                data.setIdentifier("FArticleDetailsComments");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            default:
                break;
        }
    }

    /**
     * After posting, the list reloads from page 1 so the new comment appears. Both counters are
     * then bumped from the displayed number; if that text is not an integer, the exception is
     * caught and the counters keep their old text.
     */
    private void addComment1(String src) {
        UserApi.getInstance().addAirComment1(aid + "", identifier, src, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {

                ToastUtils.toastShort(LanmuDetailVActivity.this, getString(R.string.Commentsuccessful));
                page = 1;
                getPinglun();
                try {
                    int n = Integer.parseInt(tv_comment_num.getText().toString());
                    tv_comment_num.setText((n + 1) + "");
                    tv_comment_num_all.setText(getString(R.string.gy) + (n + 1) + getString(R.string.tiaosj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The counter is read back from the TextView, so the shown number changes by exactly one per
     * successful toggle. A response that is not 200 leaves the flag, icon and number unchanged.
     */
    private void zan() {
        UserApi.getInstance().zanLanmuAir(aid + "", identifier, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> tv_zan_num.setClickable(true)).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                tv_zan_num.setClickable(true);
                if (obj.getInteger("code") == 200) {
                    isZan = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                    tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    try {
                        int n = Integer.parseInt(tv_zan_num.getText().toString());
                        tv_zan_num.setText((n + 1) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Mirror of zan: on 200 the flag clears, the plain icon returns and the count drops by one.
     */
    private void zanCancel() {
        UserApi.getInstance().zanLanmuAirCancel(aid + "", identifier, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> tv_zan_num.setClickable(true)).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                tv_zan_num.setClickable(true);
                if (obj.getInteger("code") == 200) {
                    isZan = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                    tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    try {
                        int n = Integer.parseInt(tv_zan_num.getText().toString());
                        tv_zan_num.setText((n - 1) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same pattern as zan, for the collect button and its counter.
     */
    private void collect() {
        UserApi.getInstance().collectLanmuAir(aid + "", identifier, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> tv_collect_num.setClickable(true)).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                tv_collect_num.setClickable(true);
                if (obj.getInteger("code") == 200) {
                    isCollect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect_true);
                    tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    try {
                        int n = Integer.parseInt(tv_collect_num.getText().toString());
                        tv_collect_num.setText((n + 1) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Mirror of collect: on 200 the flag clears and the count drops by one.
     */
    private void collectCancel() {
        UserApi.getInstance().collectLanmuAirCancel(aid + "", identifier, aid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> tv_collect_num.setClickable(true)).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                tv_collect_num.setClickable(true);
                if (obj.getInteger("code") == 200) {
                    isCollect = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect);
                    tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    try {
                        int n = Integer.parseInt(tv_collect_num.getText().toString());
                        tv_collect_num.setText((n - 1) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The popup is built and shown on the first tap. Later taps reuse it, showing or dismissing it
     * depending on whether it is showing.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            View conentView = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(conentView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A transparent background drawable, together with setOutsideTouchable, lets a tap
            // outside the popup dismiss it.
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            FrameLayout fl_report = conentView.findViewById(R.id.fl_report);
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * The dialog returns a report choice n and text, which report sends with object type 2 before
     * the dialog closes.
     */
    private void showReportB() {
        String path = getPath();
        ReportBottomDialog bottomDialog = new ReportBottomDialog(LanmuDetailVActivity.this, R.layout.view_report_bottom, path);
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int n, String content) {
                report(n, content);
                bottomDialog.toggleDialog();
            }
        });
    }

    /**
     * Only success is handled here; a toast confirms the report was submitted.
     */
    private void report(int n, String content) {
        UserApi.getInstance().report(aid + "", identifier, content, aid, 2, n).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                ToastUtils.toastShort(LanmuDetailVActivity.this, getString(R.string.jbtj));
            }
        });
    }

    /**
     * The player gets the first chance at back presses; the activity finishes only when backPress
     * returns false.
     */
    @Override
    public void onBackPressed() {
        if (jzvdstd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on every pause, not only on exit. It returns early when no playback has ever started
     * (startTime is empty), so nothing is saved or posted in that case.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (TextUtils.isEmpty(startTime)) return;
        // A segment still open while playing is closed at the current position, so leaving the
        // screen mid-play is counted.
        if (jzvdstd.state == jzvdstd.STATE_PLAYING) {
            exitProgress = jzvdstd.getCurrentPositionWhenPlaying();
            if (maxProgress < exitProgress) {
                maxProgress = exitProgress;
            }
            if (attachmentId != 0) {
                exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                ClassTime classTime = new ClassTime();
                classTime.setAttachmentId(attachmentId);
                classTime.setExitProgress(exitProgress);
                classTime.setExitTime(exitTime);
                classTime.setMaxProgress(maxProgress);
                classTime.setObjectId(objectId);
                classTime.setObjectType(2);
                classTime.setStartProgress(startProgress);
                classTime.setStartTime(startTime);
                classTime.setUuid(System.currentTimeMillis() + "");

                classTimeList.add(classTime);
                Log.i("====", "=======+" + new Gson().toJson(classTime));
            }
        }
        // The full list, before filtering, is saved under "classTimeLanmu" first; addZuji
        // overwrites that key with an empty string once the post succeeds.
        SPUtils.getInstance(App.getInstance()).save("classTimeLanmu", new Gson().toJson(classTimeList));
        MyJzvdStdLanmu.releaseAllVideos();
        // addZuji serialises the list into its request before it returns, so clearing the list on
        // the next line does not change what is posted.
        addZuji();
        classTimeList.clear();
    }

    /**
     * An empty list sends no request. Otherwise, segments where startProgress >= exitProgress are
     * removed before posting: start 5000 / exit 5000 is dropped, start 5000 / exit 9000 is kept.
     */
    private void addZuji() {
        if (classTimeList.isEmpty()) {
            return;
        }
        // The loop runs backwards so each removal shifts only indices already visited.
        for (int i = classTimeList.size() - 1; i >= 0; i--) {
            if (classTimeList.get(i).getStartProgress() >= classTimeList.get(i).getExitProgress()) {
                classTimeList.remove(i);
            }
        }
        UserApi.getInstance().postLearnHis(new Gson().toJson(classTimeList)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {

                Log.i("====", "======postSuccess++");
                SPUtils.getInstance(App.getInstance()).save("classTimeLanmu", "");
            }
        });
    }

    /**
     * The base class uses this layout as the activity's content view.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_lanmu_detail_v;
    }
}
