/*
 * Shows one course sub-section or thematic sub-item. It reads ids, counters and a serialized
 * record from the launching Intent, renders the item's HTML description in a WebView, fetches the
 * item's resources and splits them into a main list and an attachment list, and plays video
 * resources with an AliPlayer drawing into a SurfaceView. The `type` extra picks the branch: "0"
 * fills chapterSubId and asks the server for section details, while any other value fills
 * thematicSubId and reads the deserialized recordsBean, or fetches only a cover when that bean is
 * absent. Like and collect buttons add or delete server records whose ids are kept in
 * appLikeDeleteId and collectDeleteId, and a bottom-sheet dialog pages the comments keyed by
 * newId. An RxTimer reports study time while `playing` is true, and isHengPing tracks the
 * fullscreen mode so that the back key leaves fullscreen before it closes the screen.
 */
package com.cr.nxjyz_android.ui.zatan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.FjRvAdapter;
import com.cr.nxjyz_android.adpater.RecyHelper.RecycleHolder;
import com.cr.nxjyz_android.adpater.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.adpater.ZyRvAdapter;
import com.cr.nxjyz_android.customview.InputTextMsgDialog;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.nxjyz_android.ui.collection.TuWenDetailActivity;
import com.cr.nxjyz_android.ui.course.CourseDetailActivity;
import com.cr.nxjyz_android.ui.minedata.EditDataActivity;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.AppLikeAddBean;
import com.cr.wlibrary.bean.AppLikeLists;
import com.cr.wlibrary.bean.CollectionAddBean;
import com.cr.wlibrary.bean.CollectionBean;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.bean.CourseChapterSubBean;
import com.cr.wlibrary.bean.LmxjBean;
import com.cr.wlibrary.bean.PingLunBean;
import com.cr.wlibrary.bean.ResourceBean;
import com.cr.wlibrary.utils.ActivityUtils;
import com.cr.wlibrary.utils.AttachmentUtil;
import com.cr.wlibrary.utils.GlideUtils;
import com.cr.wlibrary.utils.GsonUtil;
import com.cr.wlibrary.utils.RxTimer;
import com.cr.wlibrary.utils.SizeUtils;
import com.cr.wlibrary.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 课程章节详情
 */
public class XiaoJieLanMuActivity extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding> {
    /**
     * Starts as the collectId extra. getXiaoJie later overwrites it with the chapter sub-id (type
     * "0") or the thematic id, and addStudyTime sends that value.
     */
    String id;
    /**
     * Set only from the first record that getCourseChapterSubList returns in getXiaoJie. Otherwise
     * it stays null when addStudyTime and addReadPText send it.
     */
    String chapterId;
    String classId;
    /**
     * Counters shown beside the collect and like buttons by setLikeCollectionSum. They are seeded
     * from string extras in processLogic and replaced by getXiaoJie.
     */
    int collectSum;
    int likeSum;
    String cover;  //封面地址
    /**
     * Deserialized from the "data" extra. In the non-"0" branch it supplies the name, description,
     * counters, cover, title and time. It can be null, which processLogic checks before it reads
     * the cover.
     */
    LmxjBean.RecordsBean recordsBean;
    private WebView webview;
    private ZyRvAdapter zyAdapter;
    /**
     * Filled by getChapterDetail. zyList takes resource format types "1", "4" and "2", and fjList
     * takes "3" and "-1". Both are cleared and refilled on every successful response and then
     * handed to their adapters.
     */
    private ArrayList<ResourceBean.RecordsBean> zyList = new ArrayList<>();
    private ArrayList<ResourceBean.RecordsBean> fjList = new ArrayList<>();
    /**
     * Written by changeResource just before initPlayer, so play() reads the URL of the resource
     * that was just tapped.
     */
    private String currentResourceUrl;
    private AliPlayer aliyunVodPlayer = null; // 播放器对象。
    /**
     * True when the current user already has a like or collect record for this item. The click
     * handlers read them to choose between delete and add.
     */
    boolean zanFlag, shouFlag;
    /**
     * Server id of the user's collect record, taken from myCollectionId or from the collectionAdd
     * response, and sent to appCollectionDelete.
     */
    String collectDeleteId;
    String appLikeDeleteId; // 点赞Id
    /**
     * True from a successful start() until pause or completion. startUploadStudyProgress reads it
     * to decide whether a timer tick counts as study time.
     */
    private boolean playing;
    /**
     * Set when playback completes, so that the next play tap calls prepare() again before start().
     */
    private boolean isComplete;
    /**
     * 0 means the normal layout, 1 means landscape fullscreen set by setLandScape, and 2 means
     * portrait fullscreen set by setPortraitFull. The fullscreen button and onBackPressed both
     * branch on this value.
     */
    int isHengPing = 0;   //2 竖屏全屏
    /**
     * processLogic puts the item id into exactly one of these two fields depending on `type` and
     * leaves the other as "". Calls then pick whichever one is non-empty.
     */
    String chapterSubId = "";
    String thematicSubId = "";
    String chapterSubName;
    private String type;
    private FjRvAdapter fjAdapter;
    String description;

    /**
     * Started at the end of processLogic with a 5000 ms interval and cancelled in onDestroy.
     */
    RxTimer rxTimer = new RxTimer();

    /**
     * Whether the video controller overlay is visible. Each tap on the surface flips it.
     */
    private boolean isShow = true;
    /**
     * True when the resource's author field equals the portrait marker string. In that case the
     * fullscreen button stretches the surface in portrait instead of rotating the screen.
     */
    private boolean isPortFull;

    /**
     * Holds the fullscreen view that the WebView hands over for HTML5 video in the description.
     * ivChangeHs is the rotate button that is shown only while that view is attached.
     */
    private FrameLayout flVideoContainer;
    private ImageView ivChangeHs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiao_jie_lan_mu;
    }

    /**
     * Runs the screen setup in order: Intent extras, comment dialog, WebView, branch on type, data
     * requests, lists, like and collect status, then the study timer. The thematic branch with no
     * recordsBean returns early after requesting a cover, so that path skips the resource list,
     * the counters, the status queries and the timer.
     */
    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        if (intent == null) return;
        id = intent.getStringExtra("collectId");
        newId = intent.getStringExtra("collectId");
        type = intent.getStringExtra("type");

        // The dialog views must exist before any comment response arrives, because getComment
        // writes into them.
        initPinglunDialog();
        getCommentNum();

        // A non-numeric extra throws NumberFormatException, which is swallowed. For example, if
        // collectSum parses to 7 but likeSum is "abc", collectSum stays 7 and likeSum keeps its
        // prior value, which is 0 on the first run.
        try {
            if (intent.getStringExtra("collectSum") != null) {
                collectSum = Integer.parseInt(intent.getStringExtra("collectSum"));
            }
            if (intent.getStringExtra("likeSum") != null) {
                likeSum = Integer.parseInt(intent.getStringExtra("likeSum"));
            }
        } catch (Exception ignored) {
        }
        description = intent.getStringExtra("description");
        chapterSubName = intent.getStringExtra("chapterSubName");

        String data = intent.getStringExtra("data");
        recordsBean = GsonUtil.deser(data, LmxjBean.RecordsBean.class);

        webview = findViewById(R.id.webView);

        flVideoContainer = findViewById(R.id.flVideoContainer);
        ivChangeHs = findViewById(R.id.iv_change_hs);
        // This button is visible only while a WebView custom view is shown. It flips the requested
        // orientation through fullScreen.
        ivChangeHs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });

        // Both overrides defer to super. Installing a WebViewClient at all makes links load inside
        // this WebView instead of being handed to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });

        // An anonymous class can capture only effectively final locals, so a one-element array is
        // used as a mutable slot to keep the custom-view callback.
        WebChromeClient.CustomViewCallback[] mCallback = new WebChromeClient.CustomViewCallback[1];
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("===", "=======show");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Log.i("ToVmp", "横屏");
                }
                ivChangeHs.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                flVideoContainer.setVisibility(View.VISIBLE);
                flVideoContainer.addView(view);
                mCallback[0] = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                Log.i("===", "=======hide");

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Log.i("ToVmp", "横屏");
                }
                ivChangeHs.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                // Removing the old view lets the next onShowCustomView add its own view to an
                // empty container.
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }
        });

        // Remote WebView debugging is turned on only when the WEBDEBUG log tag is set to VERBOSE
        // on the device. The API exists from KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Log.isLoggable("WEBDEBUG", Log.VERBOSE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Accepts cookies, including third-party cookies for this WebView. The per-WebView
        // third-party switch exists only from Lollipop.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }


        WebSettings webSettings = webview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);

        webview.setHorizontalScrollBarEnabled(false);

        // HTML5 video playback and the custom-view fullscreen in a WebView rely on a
        // hardware-accelerated window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // "0" marks a chapter sub-section. Any other value marks a thematic sub-item whose cover
        // comes from recordsBean or from a server lookup.
        if (type.equals("0")) {
            chapterSubId = id;
        } else {
            thematicSubId = id;
            if (recordsBean == null) {
                // No record was passed in, so only the cover is fetched. The loop keeps the cover
                // of the last record returned, and an empty list leaves cover null.
                mViewModel.appThematicSubForId(thematicSubId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        ResourceBean bean = (ResourceBean) data.getResult();
                        for (ResourceBean.RecordsBean recordsBean : bean.getRecords()) {
                            cover = recordsBean.getCoverUrl();
                        }
                        setCover();
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }));
                return;
            } else {
                cover = recordsBean.getCoverUrl();
                setCover();
            }
        }
        // Passes both ids. One of them is "", so the server filters by the other.
        getChapterDetail(chapterSubId, thematicSubId);
        // Increments the play count for the id of whichever branch was taken. Failures only show a
        // toast.
        playNumAdd(chapterSubId == "" ? thematicSubId : chapterSubId + "");
        getXiaoJie();

        initZyRv();
        initFjRv();
        // The like and collect status queries need a user id. Without one the user only sees a
        // login prompt and both flags stay false.
        if (TextUtils.isEmpty(UserData.getUserData().getId())) {
            ToastUtils.showToast("请先登录");
        } else {
            myCollectionId(chapterSubId == "" ? thematicSubId : chapterSubId, "" + UserData.getUserData().getId());
            appLikeListId(chapterSubId == "" ? thematicSubId : chapterSubId, "" + UserData.getUserData().getId());
        }
        // Shows the counters from the extras right away. getXiaoJie may replace them,
        // asynchronously for type "0".
        setLikeCollectionSum();

        // Calls startUploadStudyProgress every 5000 ms. Each tick while playing adds 5 seconds,
        // which matches the interval.
        rxTimer.interval(5000, number -> startUploadStudyProgress());
    }

    /**
     * Tells the server this item was opened once. A successful response is ignored.
     */
    void playNumAdd(String id) {
        mViewModel.upPlaySum(id, true, type).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
            @Override
            public void onSuccess(ResponModel data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * 获取小节
     */
    void getXiaoJie() {
        if (type.equals("0")) {
            mViewModel.getCourseChapterSubList(null, chapterSubId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
                @Override
                public void onSuccess(ResponModel data) {
                    CourseBean bean = (CourseBean) data.getResult();
                    if (bean.getRecords().size() > 0) {
                        CourseBean.RecordsBean recordsBean = bean.getRecords().get(0);
                        chapterId = recordsBean.getChapterId() + "";
                        chapterSubName = recordsBean.getChapterSubName();
                        id = recordsBean.getChapterSubId() + "";
                        likeSum = Integer.parseInt(recordsBean.getLikeSum());
                        collectSum = Integer.parseInt(recordsBean.getCollectSum());
                        // An empty server description becomes the placeholder text, so the WebView
                        // and the intro tab are never blank.
                        description = TextUtils.isEmpty(recordsBean.getDescription()) ? "暂无简介" : recordsBean.getDescription();
                        // setLikeCollectionSum runs before showDescription because showDescription
                        // overwrites `description` with the wrapped HTML. In this order the intro
                        // text view gets the plain text.
                        setLikeCollectionSum();
                        showDescription();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            }));
        } else {
            chapterSubName = recordsBean.getChapterSubName();
            id = recordsBean.getThematicId() + "";
            likeSum = recordsBean.getLikeSum();
            collectSum = recordsBean.getCollectSum();
            description = TextUtils.isEmpty(recordsBean.getDescription()) ? "暂无简介" : recordsBean.getDescription();
            cover = recordsBean.getCoverUrl();
            setLikeCollectionSum();
        }
        showDescription();
        // Title and time come from recordsBean even for type "0", where it is the bean
        // deserialized from the Intent.
        binding.titleTv.setText(recordsBean.getThematicName());
        binding.timeTv.setText(recordsBean.getUpdateTime());
    }

    /**
     * Wraps the description fragment in a full page with zero margins, a 1rem font and a light
     * background. It also adds an onload script that sets every img to 100% width and auto height
     * so images fit the WebView width. The result replaces `description`.
     */
    private void showDescription() {
        description = "<html><head><style type=text/css>body {margin:0;padding:0;font-size:1rem;background:#fafafa;}</style></head>" +
                "<body><script type='text/javascript'>window.onload = function(){var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){$img[p].style.width = '100%';$img[p].style.height ='auto'}}</script>"
                + description +
                "</body></html>";
        // Turns iframes into native HTML5 video elements with controls, autoplay, looping and full
        // width. For example, <iframe src="a.mp4"></iframe> becomes <video type="video/mp4"
        // poster=... controls=... style="width: 100%" src="a.mp4"></video>, keeping the iframe's
        // own attributes.
        description = description.replace("</iframe", "</video");
        description = description.replace("<iframe", "<video type=\"video/mp4\" poster=\"false.png\"  autoplay=\"autoplay\" controls=\"controls\" loop=\"-1\" style=\"width: 100%\"");

        // about:blank is the base URL, so relative links in the fragment have no server to resolve
        // against. Content is passed as text/html.
        webview.loadDataWithBaseURL("about:blank", description, "text/html", "charset=UTF-8", null);

        Log.i("===", "========----" + description);
        Log.i("====", "chapterSubName======" + chapterSubName);
        // The title bar shows the section name, which may still be the Intent value at this point.
        binding.leoTitle.txt_title.setText(chapterSubName);
    }

    /**
     * 设置封面
     */
    void setCover() {
        if (type.equals("0"))
            GlideUtils.displayImage(this, cover, binding.pictureIv);
        else
            GlideUtils.displayImage(this, cover, binding.pictureIv, R.mipmap.lan_mu_xiao_jie_default);
        binding.pictureModel.setVisibility(View.VISIBLE);
        binding.vedioModel.setVisibility(View.GONE);
    }

    /**
     * 课程
     *
     * @param classId
     */
    void getCourse(String classId) {
        mViewModel.getCourseList(null, classId).observe(this, new Observer<Resource<CourseBean>>() {
            @Override
            public void onChanged(Resource<CourseBean> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        CourseBean bean = (CourseBean) data.getResult();
                        if (bean.getRecords().size() > 0) {
                            cover = bean.getRecords().get(0).getCoverUrl();
                            setCover();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 点赞 收藏数量
     */
    void setLikeCollectionSum() {
        binding.xiaojieShou.setText("" + collectSum);
        binding.xiaojieZan.setText("" + likeSum);
        binding.jjModelTv.setText(description);
        binding.xjTitleTv.setText(chapterSubName);

    }


    /**
     * 添加用户学习的时间
     *
     * @param time
     */
    private void addStudyTime(int time) {
        if (type.equals("1")) return; //主题 不学习时间

        String type1 = "1";
        if (!type.equals("0"))
            type1 = "2";
        mViewModel.addStudyTime(type1, chapterSubId, thematicSubId, id, classId, time + "",
                UserData.getUserData().getId(), chapterId).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        System.out.println(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }
        });
    }

    /**
     * 上传读取记录 图文／音频／视频
     *
     * @param recordsBean bean
     */
    private void addReadPText(ResourceBean.RecordsBean recordsBean) {
        if (type.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", recordsBean);
            ActivityUtils.startAc(this, TuWenDetailActivity.class, bundle);
            return; //主题 不上传文件
        }
        // Maps the screen's type to the server's record type the same way addStudyTime does: "0"
        // becomes "1", anything else becomes "2".
        String type1 = "1";
        if (!type.equals("0"))
            type1 = "2";
        mViewModel.addReadPText(type1, chapterSubId, chapterId, thematicSubId, classId,
                recordsBean.getId() + "", UserData.getUserData().getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        Object result = data.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", recordsBean);
                        ActivityUtils.startAc(XiaoJieLanMuActivity.this, TuWenDetailActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("上传图文", msg);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", recordsBean);
                        ActivityUtils.startAc(XiaoJieLanMuActivity.this, TuWenDetailActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * Fullscreen landscape: sets the fullscreen window flag, rotates, and hides the data panel,
     * the bottom bar and the title. The surface keeps its layout params.
     */
    public void setLandScape() {

        // 横屏
        isHengPing = 1;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        binding.llOtherData.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.leoTitle.setVisibility(View.GONE);
    }

    /**
     * Undoes both fullscreen modes' window flag and hidden panels. It does not resize the surface,
     * so callers leaving mode 2 also call changeSurfaceViewSize.
     */
    public void setPortrait() {
        // 竖屏
        isHengPing = 0;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.llOtherData.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.leoTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Looks up whether the user has liked this item. The like icon is switched to selected only
     * when a record exists. The not-liked case clears the delete id and leaves the icon as it is.
     */
    void appLikeListId(String id, String userid) {
        mViewModel.appLikeListId(id, type, userid).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
            @Override
            public void onSuccess(ResponModel data) {
                Log.i("======", "=======点赞=========" + data.getMsg());
                AppLikeLists bean = (AppLikeLists) data.getResult();
                if (bean != null && bean.getRecords().size() > 0) {
                    binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_fav_select), null, null, null);
                    appLikeDeleteId = "" + bean.getRecords().get(0).getId();
                    zanFlag = true;
                } else {
                    appLikeDeleteId = "";
                    zanFlag = false;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * Looks up whether the user has collected this item, and sets shouFlag, collectDeleteId and
     * the collect icon to match. An empty record list shows the normal icon.
     */
    void myCollectionId(String id, String userid) {
        mViewModel.myCollectionId(id, type, userid).observe(this, new Observer<Resource<CollectionBean>>() {
            @Override
            public void onChanged(Resource<CollectionBean> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        CollectionBean bean = (CollectionBean) data.getResult();
                        if (bean.getRecords().size() > 0) {
                            //收藏id  collectDeleteId
                            collectDeleteId = "" + bean.getRecords().get(0).getId();
                            shouFlag = true;
                            binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_collection_select), null, null, null);
                        } else {
                            shouFlag = false;
                            binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_collection_normal), null, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Acts on a tapped main-list resource. The local `type` here is the resource format type and
     * shadows the screen's type field. "1" falls through to "4", so both play as video. "2"
     * records a read and opens its detail page. "3" and "-1" only show the cover. Any other value
     * does nothing.
     */
    private void changeResource(ResourceBean.RecordsBean recordsBean) {
        currentResourceUrl = recordsBean.getResourceUri();

        String type = recordsBean.getResourceFormatType();
        switch (type + "") {
            case "1": // 微课
                // 使用阿里云视频服务
            case "4": // 课程
                // An author field equal to the portrait marker string makes the fullscreen button
                // use portrait full mode for this video.
                isPortFull = recordsBean.getAuthor() == null ? false : recordsBean.getAuthor().equals("竖屏");
                initPlayer();
                binding.vedioModel.setVisibility(View.VISIBLE);
                binding.pictureModel.setVisibility(View.GONE);
                // The surface goes transparent for the new video. initPlayer's teardown painted it
                // black.
                binding.surfaceView.setBackgroundColor(getResources().getColor(R.color.trans));
                break;
            case "2":// 图文
                addReadPText(recordsBean);
                setCover();
                break;
            case "3":// 任务/作业
            case "-1": // 附件
                setCover();
                break;

        }
    }

    private void initPlayer() {
        // Switching to another video tears down the previous player first: surface detached,
        // stopped, reset, released and dropped. This keeps only one player drawing into the shared
        // surface view.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            binding.surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
            aliyunVodPlayer = null;
        }
        // Resets the UI to a loading state with playing false and the small play icon, before any
        // callback of the new player can fire.
        binding.ivPlay.setVisibility(View.GONE);
        binding.progressLoad.setVisibility(View.VISIBLE);
        playing = false;
        binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.ic_video_play_small));
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);
        // On completion the large play button returns. isComplete makes the next playing() call
        // prepare again so playback restarts.
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                binding.ivPlay.setVisibility(View.VISIBLE);
                // 视频播放完成
                isComplete = true;
                playing = false;
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //会有错误码返回
            }
        });
        // Prepared does not mean playing. The spinner hides, the play button shows, the surface is
        // attached, and the seek bar range is set from the duration. Playback starts only when
        // playing() is called.
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                binding.progressLoad.setVisibility(View.GONE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                aliyunVodPlayer.setSurface(binding.surfaceView.getHolder().getSurface());
                setMediaMaxProgress();
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                Log.e("onVideoSizeChanged", "width:" + width + "height:" + height);
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("onRenderingStart", "rendering");
                binding.ivPlay.setVisibility(View.GONE);
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // CurrentPosition reports milliseconds. The seek bar uses the same unit because
                // setMediaMaxProgress sets its max to the duration in ms.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    binding.progress.setProgress((int) infoBean.getExtraValue());
                    binding.tvPosition.setText(formatTimeWithMin((int) infoBean.getExtraValue()) + "/" + formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
                }
            }
        });
        // The spinner shows while buffering. The play button is hidden while buffering, and
        // buffering end does not bring it back.
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // 开始缓冲
                binding.progressLoad.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
                // 缓冲完成
                binding.progressLoad.setVisibility(View.GONE);
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                //seek结束
            }
        });
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleShow(long l, String s) {
                //原生字幕显示
            }

            @Override
            public void onSubtitleHide(long l) {
                //关闭显示
            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                //切换音视频轨道的交互
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                //播放器状态
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });
        // Binds the surface and seek bar to the new player, then loads the current URL.
        initSurfaceView();
        play();
    }

    /**
     * The surface callbacks read the aliyunVodPlayer field when they fire, so after a switch they
     * act on whichever player is current. The seek bar seeks only when the finger lifts, not on
     * every progress change.
     */
    private void initSurfaceView() {
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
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
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 设置当前播放位置
                aliyunVodPlayer.seekTo(seekBar.getProgress());
            }
        });
    }


    /**
     * Only loads and prepares currentResourceUrl. The start call happens in playing(), after
     * onPrepared has attached the surface.
     */
    private void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(currentResourceUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    /*
    设置进度条
     */
    private String formatTimeWithMin(int duration) {
        if (duration <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0);
        }
        int totalSeconds = duration / 1000;
        // second
        int seconds = totalSeconds % 60;
        // minute
        int minutes = totalSeconds / 60 % 60;
        // hour
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d", hours * 60 + minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * The duration is cast to int milliseconds for the seek bar max. The label starts at
     * "00:00/total".
     */
    private void setMediaMaxProgress() {
        binding.progress.setMax((int) aliyunVodPlayer.getDuration());
        binding.progress.setProgress(0);
        binding.tvPosition.setText(formatTimeWithMin(0) + "/" + formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
    }

    /**
     * 附件Rv
     */
    void initFjRv() {
        binding.fjListRv.setLayoutManager(new LinearLayoutManager(this));
        fjAdapter = new FjRvAdapter(this);
        binding.fjListRv.setAdapter(fjAdapter);
        binding.fjListRv.setHasFixedSize(true);
        binding.fjListRv.setNestedScrollingEnabled(false);
        fjAdapter.setOnItemClickListener((view, position) -> {
            // Marks the tapped row in the adapter before acting on it.
            fjAdapter.setPosition(position);
            ResourceBean.RecordsBean recordsBean = fjAdapter.getList().get(position);
            Bundle bundle = new Bundle();
            if (recordsBean.getResourceFormatType().equals("2")) {
                bundle.putSerializable("bean", fjAdapter.getList().get(position));
                ActivityUtils.startAc(this, TuWenDetailActivity.class, bundle);
            } else if (recordsBean.getResourceFormatType().equals("3") || recordsBean.getResourceFormatType().equals("-1")) {
                if (fjAdapter.getList().get(position).getResourceUri() != null) {
                    bundle.putSerializable("bean", fjAdapter.getList().get(position));
                    ActivityUtils.startAc(this, TuWenDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 资源Rv
     */
    void initZyRv() {
        binding.zyListRv.setLayoutManager(new LinearLayoutManager(this));
        zyAdapter = new ZyRvAdapter(this);
        binding.zyListRv.setAdapter(zyAdapter);
        binding.zyListRv.setHasFixedSize(true);
        binding.zyListRv.setNestedScrollingEnabled(false);
        zyAdapter.setOnItemClickListener((view, position) -> {
            zyAdapter.setPosition(position);
            ResourceBean.RecordsBean recordsBean = zyAdapter.getList().get(position);
            changeResource(recordsBean);
            if (recordsBean.getResourceFormatType().equals("3") || recordsBean.getResourceFormatType().equals("-1")) {
                if (zyAdapter.getList().get(position).getResourceUri() != null) {
                    Intent intent = null;
                    if (zyAdapter.getList().get(position).getResourceUri().endsWith("pdf")) {
                        intent = AttachmentUtil.Companion.getPdfFileIntent(zyAdapter.getList().get(position).getResourceUri());
                    }
                    if (zyAdapter.getList().get(position).getResourceUri().endsWith("doc") || zyAdapter.getList().get(position).getResourceUri().endsWith("docx")) {
                        intent = AttachmentUtil.Companion.getWordFileIntent(zyAdapter.getList().get(position).getResourceUri());
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 获取资源
     *
     * @param chapterSubId
     * @param thematicSubId 主题ID
     */
    void getChapterDetail(String chapterSubId, String thematicSubId) {
        mViewModel.getAppResourceManagerD(chapterSubId, thematicSubId, null).observe(this, new Observer<Resource<ResourceBean>>() {
            @Override
            public void onChanged(Resource<ResourceBean> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        ResourceBean bean = (ResourceBean) data.getResult();
                        zyList.clear();
                        fjList.clear();
                        for (ResourceBean.RecordsBean recordsBean : bean.getRecords()) {
                            String type = recordsBean.getResourceFormatType();
                            switch (type + "") {
                                case "1": // 微课
                                case "4": // 课程
                                case "2":// 图文
                                    zyList.add(recordsBean);
                                    break;
                                case "3":// 任务/作业
                                case "-1": // 附件
                                    fjList.add(recordsBean);
                                    break;

                            }
                        }
                        zyAdapter.setList(zyList);
                        zyAdapter.notifyDataSetChanged();
                        fjAdapter.setList(fjList);
                        fjAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Routes every clickable view in the layout to onClick below.
     */
    @Override
    protected void setListener() {
        binding.zyTv.setOnClickListener(this);
        binding.jjTv.setOnClickListener(this);
        binding.fjTv.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivPlayLinear.setOnClickListener(this);
        binding.xiaojieZan.setOnClickListener(this);
        binding.xiaojieShou.setOnClickListener(this);
        binding.xiaojieLanmu.setOnClickListener(this);
        binding.ivQuanping.setOnClickListener(this);
        binding.surfaceView.setOnClickListener(this);
        binding.tvPinglun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zy_tv:
                binding.zyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.jjTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.fjTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.zyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_line_orange));
                binding.jjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.fjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.zyListModel.setVisibility(View.VISIBLE);
                binding.jjModel.setVisibility(View.GONE);
                binding.fjModel.setVisibility(View.GONE);
                break;
            case R.id.jj_tv:
                binding.zyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.jjTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.fjTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.zyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.jjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_line_orange));
                binding.fjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.zyListModel.setVisibility(View.GONE);
                binding.jjModel.setVisibility(View.VISIBLE);
                binding.fjModel.setVisibility(View.GONE);
                break;
            case R.id.fj_tv:
                binding.zyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.jjTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.fjTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.zyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.jjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.fjTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_line_orange));
                binding.zyListModel.setVisibility(View.GONE);
                binding.jjModel.setVisibility(View.GONE);
                binding.fjModel.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play:
                // 播放
                playing();

                break;
            case R.id.iv_play_linear:
                // 播放
                playing();
                break;
            case R.id.xiaojie_zan: // 点赞
                binding.xiaojieZan.setClickable(false);
                dianZan();
                break;
            case R.id.xiaojie_shou: // 收藏
                binding.xiaojieShou.setClickable(false);
                shouCang();
                break;
            case R.id.xiaojie_lanmu: // 栏目
                lanMu();
                break;
            case R.id.iv_quanping: // 全屏
                // Fullscreen button state machine. From 0 it enters mode 2 if isPortFull,
                // otherwise mode 1. From 1 it returns to portrait. From 2 it returns to portrait
                // and restores the surface to full width and 250dp height.
                if (isHengPing == 1) {
                    setPortrait();
                } else if (isHengPing == 2) {
                    setPortrait();
                    changeSurfaceViewSize(-1, SizeUtils.dip2px(this, 250));
                } else if (isHengPing == 0) {// 没有全屏
                    if (isPortFull) {
                        setPortraitFull();
                    } else {
                        setLandScape();
                    }
                }
                break;
            case R.id.surfaceView:
                // 视频 点击
                if (isShow) {
                    // 隐藏
                    binding.rlVideoController.setVisibility(View.GONE);
                } else {
                    binding.rlVideoController.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            case R.id.tv_pinglun:
                showPingLunDialog();
                break;
            default:
                break;
        }

    }

    /**
     * offsetY is the list scroll applied when the input dialog opens, undone on dismiss. The next
     * fields cache the comment dialog's views after initPinglunDialog.
     */
    private int offsetY;
    private BottomSheetDialog bottomSheetDialog;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Total comment count from getCommentNum, shown in the dialog title after each page loads.
     */
    private int pinglunCount = 0;
    private NestedScrollView scrollView;
    private AnimationDrawable spinner;
    private ImageView loadingImageView;
    private RecyclerView rv_dialog_lists;
    private TextView tv_null, tv_pinglun_title;
    /**
     * Latest bottom-sheet slide offset from onSlide. It is negative while the sheet is dragged
     * below its collapsed height.
     */
    private float slideOffset = 0;
    /**
     * pageNo is the next page to request, starting at 1 and incremented after each successful
     * load. Pages hold pagesize (20) comments.
     */
    private int pageNo = 1;
    private int pagesize = 20;
    List<PingLunBean> pinglunList = new ArrayList<>();
    private String newId = "";

    // 评论
    private void showPingLunDialog() {
        // Clears the slide offset before showing, so a stale negative value cannot dismiss the
        // sheet on its first settle. pageNo 1 makes the first load replace the list.
        slideOffset = 0;
        bottomSheetDialog.show();
        pageNo = 1;
        getCommentNum();
        getComment();
    }

    /**
     * Loads one page of comments for newId. Page 1 replaces the list or shows the empty view.
     * Later pages stop the spinner and append. pageNo increases after any successful response,
     * including an empty page. A failure while casting or updating views is caught and shown as a
     * network error toast.
     */
    private void getComment() {
        mViewModel.getCommentChapter(newId, pageNo, pagesize).observe(this, new Observer<Resource<List<PingLunBean>>>() {
            @Override
            public void onChanged(Resource<List<PingLunBean>> commentList) {
                commentList.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        try {
                            List<PingLunBean> list = (List<PingLunBean>) data.getResult();
                            if (pageNo == 1) {
                                if (list == null || list.size() == 0) {
                                    scrollView.setVisibility(View.GONE);
                                    tv_null.setVisibility(View.VISIBLE);
                                } else {
                                    scrollView.setVisibility(View.VISIBLE);
                                    tv_null.setVisibility(View.GONE);
                                    pinglunList.clear();
                                    pinglunList.addAll(list);
                                    rv_dialog_lists.getAdapter().notifyDataSetChanged();
                                    // Jumps to the top so a reloaded first page is shown from its
                                    // first comment.
                                    scrollView.scrollTo(0, 0);
                                }
                            } else {
                                if (spinner != null) {
                                    spinner.stop();
                                }
                                loadingImageView.setVisibility(View.GONE);
                                if (list == null || list.size() == 0) {

                                } else {
                                    pinglunList.addAll(list);
                                    rv_dialog_lists.getAdapter().notifyDataSetChanged();
                                }
                            }
                            // Uses the count from getCommentNum, which is requested at the same
                            // time and may not have returned yet.
                            tv_pinglun_title.setText("共" + pinglunCount + "条评论");
                            pageNo++;
                        } catch (Exception e) {
                            ToastUtils.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * The result is read as JSON text. isComment defaults to 1 and count defaults to 0. For
     * example, {"isComment":0,"count":5} hides the comment button, while {"count":5} shows it with
     * "5". Parse errors are only printed.
     */
    private void getCommentNum() {
        mViewModel.getCommentNum(newId, "2").observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> addComment) {
                addComment.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        try {
                            JSONObject object = new JSONObject(data.getResult() + "");
                            int isComment = object.optInt("isComment", 1);
                            pinglunCount = object.optInt("count", 0);
                            if (isComment == 1) {
                                binding.tvPinglun.setVisibility(View.VISIBLE);
                                binding.tvPinglun.setText(pinglunCount + "");
                            } else {
                                binding.tvPinglun.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Posts a comment for newId. The toast says it will appear after review, and the list is not
     * reloaded.
     */
    private void addComment(String content) {
        mViewModel.addComment(newId, content, "2", UserData.getUserData().getId() + "").observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> addComment) {
                addComment.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        ToastUtils.showToast("提交成功，审核通过后即可显示");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Builds the comment bottom sheet once and keeps it in bottomSheetDialog. Later calls just
     * show it. processLogic makes the first call, so the sheet exists before any comment response.
     */
    private void initPinglunDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_pinglun, null);
        ImageView iv_dialog_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        tv_pinglun_title = view.findViewById(R.id.tv_title);
        scrollView = view.findViewById(R.id.scrollView);
        loadingImageView = view.findViewById(R.id.loadingImageView);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tv_null = view.findViewById(R.id.tv_null);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);

        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        iv_dialog_close.setOnClickListener((View v) -> {
            bottomSheetDialog.dismiss();
        });
        rl_comment.setOnClickListener((View v) -> {
            initInputTextMsgDialog(null, false, null, -1);
        });
        // Paging trigger. When a drag starts while the list is scrolled and extent + offset equals
        // range (the bottom), the spinner runs and the next page loads. For example, range 3000,
        // extent 1200 and offset 1800 triggers a load. A drag at offset 0 never does.
        rv_dialog_lists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (rv_dialog_lists.computeVerticalScrollOffset() > 0) {
                        if ((rv_dialog_lists.computeVerticalScrollExtent() + rv_dialog_lists.computeVerticalScrollOffset()) == rv_dialog_lists.computeVerticalScrollRange()) {
                            //滑动到底部
                            loadingImageView.setVisibility(View.VISIBLE);
                            spinner = (AnimationDrawable) loadingImageView.getBackground();
                            spinner.start();
                            getComment();
                        }
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_dialog_lists.setLayoutManager(layoutManager);
        rv_dialog_lists.setAdapter(new RecyclerAdapter<PingLunBean>(this, pinglunList, R.layout.item_pinglun_xiaojie) {
            @Override
            public void convert(RecycleHolder h, PingLunBean bean, int position) {
                if (bean != null) {
                    h.t(R.id.tv_title, bean.getNickName());
                    h.t(R.id.tv_content, bean.getContent());
                    h.t(R.id.tv_time, bean.getCreateTime());
                    if (TextUtils.isEmpty(bean.getAvatar())) {
                        GlideUtils.displayCircleImage(XiaoJieLanMuActivity.this, R.mipmap.ic_head_default, (ImageView) h.getView(R.id.iv_header));
                    } else {
                        GlideUtils.displayCircleImage(XiaoJieLanMuActivity.this, bean.getAvatar(), (ImageView) h.getView(R.id.iv_header));
                    }
                }
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.bottomdialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // The behavior lives on the sheet container, the content view's parent, which exists only
        // after setContentView. A peek height equal to the screen height opens the sheet at full
        // height.
        BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding is blocked by snapping back to collapsed. The sheet closes only when it
                // settles after being dragged down to a slide offset of -0.28 or lower.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                XiaoJieLanMuActivity.this.slideOffset = slideOffset;

            }
        });
    }

    /**
     * Screen height in pixels from the current display metrics, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * dismissInputDialog always leaves inputTextMsgDialog null, so each call builds a new input
     * dialog with a new listener. When an anchor view is given, the list scrolls by its top
     * offset, and the dialog's dismiss scrolls back by the same amount.
     */
    private void initInputTextMsgDialog(View v, boolean isReply, String userId, int position) {
        dismissInputDialog();
        if (v != null) {
            offsetY = v.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // A nickname is required to comment. Without one the text is dropped and the
                    // profile editor opens.
                    if (TextUtils.isEmpty(UserData.getUserData().getNickName())) {
                        ToastUtils.showToast("评论前请先设置昵称");
                        ActivityUtils.startAc(XiaoJieLanMuActivity.this, EditDataActivity.class);
                    } else {
                        addComment(msg);
                    }

                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();

    }

    /**
     * Scrolls the comment list by y pixels. Any exception is printed and ignored.
     */
    public void scrollLocation(int y) {
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next open
     * starts fresh.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    /**
     * Mode 2 keeps portrait orientation, hides the other panels, sets the fullscreen flag and
     * stretches the surface to fill the parent both ways.
     */
    private void setPortraitFull() {
        isHengPing = 2;  //竖屏全屏
        binding.llOtherData.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.leoTitle.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        changeSurfaceViewSize(-1, -1);

    }

    /**
     * Replaces the surface's layout params with new RelativeLayout params of w by h, where -1 is
     * MATCH_PARENT. Any rules on the previous params are not carried over.
     */
    private void changeSurfaceViewSize(int w, int h) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        binding.surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Closes this screen and returns to the one that launched it.
     */
    private void lanMu() {
        finish();
    }

    private void shouCang() {
        // Deleting uses collectDeleteId, which came from myCollectionId or the last successful
        // add. Adding needs a logged-in user and sends the cover along with the item id and type.
        if (shouFlag) { // 取消收藏
            mViewModel.appCollectionDelete(collectDeleteId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
                @Override
                public void onSuccess(ResponModel data) {
                    // Unlike likes, collecting does not change the shown collect count.
                    Object object = data.getResult();
                    shouFlag = false;
                    binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_collection_normal), null, null, null);
                    binding.xiaojieShou.setClickable(true);

                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(msg);
                    binding.xiaojieShou.setClickable(true);
                }
            }));
        } else { // 收藏
            if (TextUtils.isEmpty(UserData.getUserData().getId())) {
                ToastUtils.showToast("请先登录");
                binding.xiaojieShou.setClickable(true);
            } else {
                mViewModel.collectionAdd(chapterSubId == "" ? thematicSubId : chapterSubId, type,
                        UserData.getUserData().getId(), cover).observe(this,
                        checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
                            @Override
                            public void onSuccess(ResponModel data) {
                                //收藏id
                                CollectionAddBean bean = (CollectionAddBean) data.getResult();
                                // A null result keeps the previous delete id but still marks the
                                // item as collected.
                                if (bean != null) {
                                    collectDeleteId = bean.getId() + "";
                                }
                                shouFlag = true;
                                binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_collection_select), null, null, null);
                                binding.xiaojieShou.setClickable(true);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showToast(msg);
                                binding.xiaojieShou.setClickable(true);
                            }
                        }));
            }
        }
    }

    /**
     * The shown like count is changed by parsing the button's current text and adding or
     * subtracting 1, for example "12" becomes "13". Only an add also copies the new count into the
     * open CourseDetailActivity's courseBean, found through ActivityManager. A delete leaves that
     * screen's count unchanged.
     */
    private void dianZan() {
        if (zanFlag) { // 取消点赞
            mViewModel.appLikeDelete(appLikeDeleteId).observe(this, new Observer<Resource<Object>>() {
                @Override
                public void onChanged(Resource<Object> checkUserResource) {
                    checkUserResource.handler(new OnCallback<ResponModel>() {
                        @Override
                        public void onSuccess(ResponModel data) {
                            Object object = data.getResult();
                            binding.xiaojieZan.setText("" + (Integer.parseInt(binding.xiaojieZan.getText().toString()) - 1));
                            zanFlag = false;
                            binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.xiaojie_zan), null, null, null);
                            binding.xiaojieZan.setClickable(true);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.showToast(msg);
                            binding.xiaojieZan.setClickable(true);
                        }
                    });
                }
            });
        } else {
            if (TextUtils.isEmpty(UserData.getUserData().getId())) {
                ToastUtils.showToast("请先登录");
                binding.xiaojieZan.setClickable(true);
            } else {
                mViewModel.appLikeAdd(chapterSubId == "" ? thematicSubId : chapterSubId, type,
                        UserData.getUserData().getId()).observe(this, new Observer<Resource<AppLikeAddBean>>() {
                    @Override
                    public void onChanged(Resource<AppLikeAddBean> checkUserResource) {
                        checkUserResource.handler(new OnCallback<ResponModel>() {
                            @Override
                            public void onSuccess(ResponModel data) {
                                AppLikeAddBean bean = (AppLikeAddBean) data.getResult();
                                // A null result keeps the old delete id, so a later unlike sends
                                // whatever id was stored before.
                                if (bean != null) {  //点赞id
                                    appLikeDeleteId = "" + bean.getId();
                                }
                                zanFlag = true;
                                binding.xiaojieZan.setText(
                                        "" + (Integer.parseInt(binding.xiaojieZan.getText().toString()) + 1));
                                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) ActivityManager.getInstance().getActivity(CourseDetailActivity.class);
                                if (courseDetailActivity != null && courseDetailActivity.courseBean != null) {
                                    courseDetailActivity.courseBean.setLikeSum(binding.xiaojieZan.getText().toString());
                                }
                                binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                        .getDrawable(R.mipmap.ic_fav_select), null, null, null);
                                binding.xiaojieZan.setClickable(true);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showToast(msg);
                                binding.xiaojieZan.setClickable(true);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Toggles pause and play and swaps the large and small play icons. After completion it
     * prepares again before start so playback restarts. If no video has been chosen, the player is
     * null, and the exception is caught and shown as a playback-failure toast.
     */
    private void playing() {
        try {
            if (playing) {
                binding.ivPlay.setVisibility(View.VISIBLE);
                aliyunVodPlayer.pause();
                playing = false;
                binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.ic_video_play_small));
            } else {
                if (isComplete)
                    aliyunVodPlayer.prepare();
                aliyunVodPlayer.start();
                binding.ivPlay.setVisibility(View.GONE);
                playing = true;
                isComplete = false;
                binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
            }
        } catch (Exception e) {
            ToastUtils.showToast("播放失败");
        }
    }

    /**
     * 上传学习进度
     */
    public void startUploadStudyProgress() {
        if (!playing) return;
        addStudyTime(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is stopped and released when the screen is destroyed, and the timer is
        // cancelled so it stops reporting study time.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
        if (rxTimer != null)
            rxTimer.cancel();
    }

    /**
     * Flips the requested orientation based on the current configuration, for the WebView's
     * fullscreen video.
     */
    private void fullScreen() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isHengPing == 1 || isHengPing == 2) {// 全屏 竖屏显示

            if (isHengPing == 2) {
                changeSurfaceViewSize(-1, SizeUtils.dip2px(this, 250));
            }

            // 竖屏
            setPortrait();

        } else {
            super.onBackPressed();
        }
    }
}
