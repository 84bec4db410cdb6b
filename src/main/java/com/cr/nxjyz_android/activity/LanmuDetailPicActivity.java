/*
 * Shows one column article in a scrolling page. onCreate wires the views, comment paging and the
 * WebView, then getData fills the header and loads the article HTML while getPinglun fetches the
 * first page of comments. Every request goes through UserApi on an io thread and its result is
 * handled on the main thread, where the callback updates views. Like, collect and comment counts
 * live only as text in their TextViews: the action methods parse that text and write back the
 * changed number once the server answers. Toolbar and comment taps also append tracking records to
 * App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LanmuAirCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.LanmuAicDetail;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LanmuDetailPicActivity extends BaseActivity {

    @BindView(R.id.status_toolsbar)
    StatusToolBar status_toolsbar;

    @BindView(R.id.nav_back)
    ImageView nav_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.nav_right)
    ImageView nav_right;


    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Loaded by Glide from the detail's top URL; R.drawable.image_default is shown if that load
     * fails.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;//图片


    @BindView(R.id.tv_title_top)
    TextView tv_title_top;//标题

    @BindView(R.id.tv_eidter)
    TextView tv_eidter;

    @BindView(R.id.tv_from)
    TextView tv_from;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    /**
     * Renders the article body built in getData; its WebChromeClient swaps it out for a
     * full-screen video view while a video is playing.
     */
    @BindView(R.id.web_content)
    WebView web_content;

    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Visible only while a custom video view is shown; tapping it flips the screen orientation
     * through fullScreen.
     */
    @BindView(R.id.iv_change_hs)
    ImageView ivChangeHs;
    /**
     * Article id read from the "aid" intent extra, defaulting to 0; it is sent, as text and as a
     * number, with every request this screen makes.
     */
    private long aid = 0;
    LanmuAirCommentAdapter mAdapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;

    /**
     * Used only for load-more: pull-to-refresh is switched off, and load-more is enabled only
     * while the last page came back full.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Holds the view handed to onShowCustomView while a video plays full screen; it is emptied
     * again in onHideCustomView.
     */
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;

    /**
     * Next comment page to request, 1-based; setPinglunList advances it after each batch it adds,
     * and addComment1 resets it to 1 to reload from the start.
     */
    private int page = 1;
    /**
     * Set by the load-more listener and cleared in getPinglun's doFinally, so a second load-more
     * gesture is ignored while a page request is still running.
     */
    private boolean loadingMore = false;
    private boolean canLoadMore = false;

    /**
     * Every comment loaded so far, across all pages; it is handed to the adapter after each batch
     * and cleared when page 1 is loaded again.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Mirror the server's like and collect state; getData can only set them to true, and the
     * action methods flip them only after a response with code 200.
     */
    private boolean isZan = false;
    private boolean isCollect = false;

    //评论
    CommentInputDialog inputDialog;
    /**
     * Tracking record most recently added to App.pointDataList; each tap builds a new one, so the
     * field only holds the latest.
     */
    PointData data;
    /**
     * Screen identifier passed to the base class and sent with every request; tracking records use
     * their own identifiers instead.
     */
    String identifier = "PArticleDetails";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On notched screens the status bar is painted black and both bars lose their top padding,
        // so content does not sit under a padding band.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_toolsbar.clearPadding();
            title_bar.clearPadding();
        }
        aid = getIntent().getLongExtra("aid", 0);

        // Fade the title bar in over the first 200px of scrolling
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Worked example: scrollY 100 gives alpha 0.5, and scrollY 300 gives 1.5, which is
                // clamped to 1; the clamp keeps the value within the 0 to 1 range for alpha.
                float percent = scrollY / 200f;
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 1) {
                    percent = 1;
                }
                title_bar.setAlpha(percent);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanmuAirCommentAdapter(this, identifier);
        recy.setAdapter(mAdapter);

        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag blocks overlapping page requests; finishLoadMore runs straight away in
                // either case, so the footer closes before the page arrives and the list updates
                // when setPinglunList runs.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });

        // Both requests start at once and finish independently; the header and the comment list
        // fill in whatever order their responses arrive.
        getData();
        getPinglun();

        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });

        // Full-screen video playback
        final WebChromeClient.CustomViewCallback[] mCallback = new WebChromeClient.CustomViewCallback[1];
        web_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("===", "=======show");
                // Forces landscape only if the device is in portrait, then hides the WebView and
                // puts the video view into flVideoContainer so it fills the area the article used.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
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
                // Reverses onShowCustomView: returns to portrait if needed, shows the WebView
                // again and removes the video view from the container.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
                    Log.i("ToVmp", "横屏");
                }
                ivChangeHs.setVisibility(View.GONE);
                web_content.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }

        });

        // setWebContentsDebuggingEnabled exists from API 19; it is turned on only when the
        // WEBDEBUG log tag is loggable at VERBOSE on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Log.isLoggable("WEBDEBUG", Log.VERBOSE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie control on a WebView exists from API 21, so older devices keep only
        // the global cookie setting above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(web_content, true);
        }
        // JavaScript must be on for the onload script that getData puts into the page to restyle
        // paragraphs and images.
        web_content.getSettings().setJavaScriptEnabled(true);//支持js
        web_content.setHorizontalScrollBarEnabled(false);//不显示横向滚动条
        // Inline HTML5 video in a WebView relies on a hardware-accelerated window, which this flag
        // requests for the whole activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //全屏事件
        ivChangeHs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullScreen();
            }
        });
    }


    /**
     * Decides from the current configuration rather than a stored flag, so each tap requests the
     * opposite of whatever orientation is showing now.
     */
    private void fullScreen() {
        // 切换横竖屏：
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }


    private void getData() {
        // Fills the header, counters and like/collect icons from the detail response, then builds
        // the article page for the WebView.
        UserApi.getInstance().getLanmuAirDetail(aid + "", identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LanmuAicDetail>() {
                    @Override
                    public void onSuccesss(LanmuAicDetail lanmuAicDetail) {
                        Glide.with(LanmuDetailPicActivity.this).load(lanmuAicDetail.getData().getTopUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_top);
                        tv_title.setText(lanmuAicDetail.getData().getName());
                        tv_title_top.setText(lanmuAicDetail.getData().getName());

                        tv_eidter.setText(getString(R.string.ExecutiveEditor) + "：" + lanmuAicDetail.getData().getAuthor());
                        tv_from.setText(getString(R.string.source) + "：" + lanmuAicDetail.getData().getSource());

                        tv_time.setText(getString(R.string.fby) + "：" + lanmuAicDetail.getData().getCreateTime());

                        // Counts are written as plain numbers because zan, collect and addComment1
                        // later parse this text back to an int to change it.
                        tv_comment_num.setText(lanmuAicDetail.getData().getCommentSum() + "");
                        tv_collect_num.setText(lanmuAicDetail.getData().getCollectSum() + "");
                        tv_comment_num_all.setText(getString(R.string.gy) + lanmuAicDetail.getData().getCommentSum() + getString(R.string.tiaosj));

                        tv_zan_num.setText(lanmuAicDetail.getData().getLikeSum() + "");

                        // Only the value 1 switches to the active icon and sets the flag; any
                        // other value leaves the default icon and state from the layout.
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
                        // Wraps the article body in a page whose CSS and onload script set
                        // paragraph spacing and scale every image to full width; an empty body is
                        // replaced by a placeholder string.
                        String htmlContent = "<html><head><style type=text/css>body {margin:0;padding:0;font-size:1rem;background:#fafafa;}</style></head><body><script type='text/javascript'>\n" +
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
                                "  </script>" + (TextUtils.isEmpty(lanmuAicDetail.getData().getContent()) ? getString(R.string.Nointroductionyet) : lanmuAicDetail.getData().getContent()) + "</body></html>";
                        // Turn embedded iframes into inline video elements
                        String videoHtml = htmlContent.replace("</iframe", "</video")
                                .replace("<iframe", "<video type=\"video/mp4\" poster=\"false.png\"  autoplay=\"autoplay\" controls=\"controls\" loop=\"-1\" style=\"width: 100%\"");
                        // Example of the tag swap: <iframe src="a.mp4"></iframe> becomes a <video>
                        // tag with the inserted attributes followed by src="a.mp4", closed by
                        // </video>. The page is then loaded from a string with about:blank as its
                        // base URL.
                        web_content.loadDataWithBaseURL("about:blank", videoHtml, "text/html", "charset=UTF-8", null);
                    }
                });
    }

    private void getPinglun() {
        // Requests page number page with a page size of 10; that size must match the check in
        // setPinglunList that decides whether more pages exist.
        UserApi.getInstance().getAirComment1(aid + "", identifier, aid, page, 10)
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
     * A full batch of 10 keeps load-more on: for example, a first page of 10 moves page to 2, and
     * a second page of 4 switches load-more off and moves page to 3.
     */
    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> list = comment.getData();
        canLoadMore = list != null && list.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // On page 1 the old list is dropped; an empty or missing first page shows the empty view
        // and returns before page is advanced, so the next request asks for page 1 again.
        if (page == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        if (list == null) {
            return;
        }
        // Appends the batch and hands the whole accumulated list to the adapter, then refreshes
        // all rows rather than only the new range.
        mList.addAll(list);
        mAdapter.setList(mList);
        page++;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Supplies this screen's layout resource to the base class.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_lanmu_detail_pic;
    }


    @OnClick({R.id.nav_back, R.id.nav_right, R.id.tv_comment_num, R.id.tv_collect_num, R.id.tv_zan_num, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                showPopupWindow();
                // Each tracking record marks its start time as now with a leave time of 0 and the
                // current access path, and is queued in the app-wide list.
                data = new PointData();
                data.setIdentifier("FArticleDetailsMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_comment_num:
                // Both comment entry points open the same input dialog and post through
                // addComment1; only the tracking identifier they record differs.
                inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        // The dialog is closed before the comment is posted, and the text is sent
                        // as given.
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
            case R.id.tv_comment:
                inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                data = new PointData();
                data.setIdentifier("FArticleDetailsCommentsSay");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_collect_num:
                // The button is disabled until the request answers, so a second tap cannot send a
                // duplicate collect or uncollect. It is re-enabled when the request ends, whatever
                // the outcome.
                tv_collect_num.setClickable(false);
                if (isCollect) {
                    collectCancel();
                } else {
                    collect();
                }
                break;
            case R.id.tv_zan_num:
                // Same guard as the collect button: the like button stays unclickable until the
                // request ends, so repeated taps cannot send overlapping like or unlike calls.
                tv_zan_num.setClickable(false);
                if (isZan) {
                    zanCancel();
                } else {
                    zan();
                }
                break;
        }
    }

    /**
     * After the server accepts a comment, the list is reloaded from page 1 so the new comment
     * appears, and both comment counters are raised by one.
     */
    private void addComment1(String message) {
        UserApi.getInstance().addAirComment1(aid + "", identifier, message, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        ToastUtils.toastShort(LanmuDetailPicActivity.this, getString(R.string.Commentsuccessful));
                        page = 1;
                        getPinglun();
                        try {
                            // Example: "12" becomes "13", and the summary line is rebuilt around
                            // 13; if the text is not a number the exception is caught and both
                            // counters keep their old text.
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText("" + (num + 1));
                            tv_comment_num_all.setText(getString(R.string.gy) + (num + 1) + getString(R.string.tiaosj));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //点赞
    private void zan() {
        UserApi.getInstance().zanLanmuAir(aid + "", identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        // Only code 200 flips the icon, the flag and the count; any other code
                        // leaves all three unchanged, so the user can tap again.
                        if (obj.getInteger("code") == 200) {
                            isZan = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                // The new count comes from the current text plus one, for example
                                // "7" to "8"; text that does not parse is left as it is.
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                tv_zan_num.setText((num + 1) + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void zanCancel() {
        UserApi.getInstance().zanLanmuAirCancel(aid + "", identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        // Unlike: on code 200 the outline icon returns and the displayed count
                        // drops by one, for example "8" to "7".
                        if (obj.getInteger("code") == 200) {
                            isZan = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                tv_zan_num.setText((num - 1) + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //收藏
    private void collect() {
        UserApi.getInstance().collectLanmuAir(aid + "", identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_collect_num.setClickable(true);
                        // Collect: on code 200 the filled icon is shown, isCollect is set and the
                        // displayed count rises by one.
                        if (obj.getInteger("code") == 200) {
                            isCollect = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect_true);
                            tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_collect_num.getText().toString());
                                tv_collect_num.setText((num + 1) + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void collectCancel() {
        UserApi.getInstance().collectLanmuAirCancel(aid + "", identifier, aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_collect_num.setClickable(true);
                        // Uncollect: on code 200 the outline icon returns, isCollect is cleared
                        // and the displayed count drops by one.
                        if (obj.getInteger("code") == 200) {
                            isCollect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collect);
                            tv_collect_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_collect_num.getText().toString());
                                tv_collect_num.setText((num - 1) + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Created on the first tap of the toolbar's right button and reused for every later tap.
     */
    private PopupWindow popupWindow;

    private void showPopupWindow() {
        // The first call builds the popup and shows it under the right button; later calls hide it
        // if it is showing and show it again if not.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable();
            // The alpha byte is zero, so this background is fully transparent; a background
            // drawable lets the popup close on outside touches.
            colorDrawable.setColor(0xffffff);
            popupWindow.setBackgroundDrawable(colorDrawable);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            // Choosing report closes the popup, opens the report dialog and records a tracking
            // entry.
            view.findViewById(R.id.fl_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    showReportB();
                    PointData pointData1 = new PointData();
                    pointData1.setIdentifier("FPublicToReport");
                    pointData1.setTimeActive(System.currentTimeMillis());
                    pointData1.setTimeLeave(0);
                    pointData1.setAccessPath(getPath());
                    App.pointDataList.add(pointData1);
                }
            });
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(nav_right);
        }
    }

    // 举报
    private void showReportB() {
        // The dialog receives the current access path; on confirm it sends the report first and
        // then closes.
        ReportBottomDialog bottomDialog = new ReportBottomDialog(this, R.layout.view_report_bottom, getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int reportType, String url) {
                report(reportType, url);
                bottomDialog.toggleDialog();
            }
        });
    }

    private void report(int way, String content) {
        // Sends the chosen report type and the text the dialog returns, and shows a toast once the
        // server accepts it.
        UserApi.getInstance().report(aid + "", identifier, content,aid, 2, way)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(LanmuDetailPicActivity.this, getString(R.string.jbtj));
                    }
                });
    }

}
