/*
 * Shows one lesson section and lets the user play its video, open its documents and attachments,
 * like or collect it, and read or post comments. When type is "0" the section is a course chapter
 * sub; any other type treats it as a thematic sub, and exactly one of chapterSubId and
 * thematicSubId carries the incoming id. processLogic reads the intent, loads the resource lists,
 * the section details, the play count and the user's like and collect state, then starts a
 * 5-second study-time timer and builds the comment sheet. Playback state (playing, isComplete,
 * isFrist) and screen state (isHengPing) are fields shared by the click handlers, the player
 * listeners and the lifecycle callbacks.
 */
package com.cr.nxjyz_android.ui.zatan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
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
import com.cr.nxjyz_android.databinding.ActivityXiaoJieBinding;
import com.cr.nxjyz_android.ui.collection.TuWenDetailActivity;
import com.cr.nxjyz_android.ui.course.CourseDetailActivity;
import com.cr.nxjyz_android.ui.minedata.EditDataActivity;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.AppLikeAddBean;
import com.cr.wlibrary.bean.AppLikeBean;
import com.cr.wlibrary.bean.CollectionAddBean;
import com.cr.wlibrary.bean.CollectionBean;
import com.cr.wlibrary.bean.CourseBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class XiaoJieActivity extends BaseActivity<NormalViewModel, ActivityXiaoJieBinding> {
    /**
     * id starts as the "collectId" extra, and getXiaoJie later overwrites it with the record's
     * chapter sub id or thematic id. type "0" selects the course path, and type "1" also skips
     * study-time and read-record uploads.
     */
    String id, type;
    /**
     * These are the like and collect counts shown beside the buttons. They start from the intent
     * extras and are replaced when getXiaoJie reads the record.
     */
    int likeSum, collectSum;
    String description, chapterSubName, cover;
    private ZyRvAdapter zyAdapter;
    /**
     * zyList holds resources of format 1, 2 and 4, and fjList holds formats 3 and -1.
     * getChapterDetail clears and refills both before handing them to their adapters.
     */
    private ArrayList<ResourceBean.RecordsBean> zyList = new ArrayList<>();
    private ArrayList<ResourceBean.RecordsBean> fjList = new ArrayList<>();
    private FjRvAdapter fjAdapter;
    LmxjBean.RecordsBean recordsBean;
    /**
     * playing is true from a start in playing() until a pause or a completion. The 5-second timer
     * reads it to decide whether to report study time.
     */
    private boolean playing;
    private AnimationDrawable spinner;
    /**
     * isComplete is set by the completion listener, so the next play tap prepares the source again
     * before calling start.
     */
    private boolean isComplete;
    private AliPlayer aliyunVodPlayer = null;
    /**
     * setPortrait resets this to 0, onConfigurationChanged sets 0 or 1 to follow the real
     * orientation, and setPortraitFull sets 2 without any rotation.
     */
    int isHengPing = 0;//0竖屏 1横屏 2竖屏全屏
    String chapterId;
    /**
     * Both start empty, and processLogic copies the intent id into just one of them. The other
     * stays "", which is what the later `== ""` checks use to pick the id sent to the server.
     */
    String chapterSubId = "", thematicSubId = "";
    /**
     * The timer is started with a 5000 ms interval in processLogic and cancelled in onDestroy.
     */
    RxTimer rxTimer = new RxTimer();
    /**
     * isShow tracks whether the video controller overlay is visible. Each tap on the surface flips
     * it.
     */
    private boolean isShow = true;
    /**
     * timeKey is "v" plus the collectId. It prefixes the preferences key under which the playback
     * position of each video address is stored.
     */
    private String timeKey = "";
    /**
     * isFrist stays true until the first start after opening, or after returning to the screen,
     * has sought to the saved position. onStop sets it back to true.
     */
    boolean isFrist = true;
    /**
     * These are the server ids of the current user's like and collect records. They are filled by
     * the state queries or by a successful add, and are passed to the delete calls.
     */
    String appLikeDeleteId;
    String collectDeleteId;
    /**
     * zanFlag and shouFlag record whether the user has liked or collected this item. They decide
     * whether a tap adds or deletes.
     */
    boolean zanFlag;
    boolean shouFlag;
    /**
     * classId and chapterId come only from the course record in getXiaoJie. They are sent with
     * study-time and read-record uploads.
     */
    String classId;
    /**
     * isPortFull is set when the video resource's author field holds the portrait marker string.
     * The fullscreen button then enlarges the surface in portrait instead of rotating to
     * landscape.
     */
    private boolean isPortFull;
    /**
     * currentResourceUrl is the address of the selected video. play() uses it as the source, and
     * it is also part of the saved-position key.
     */
    private String currentResourceUrl;
    private ImageView loadingImageView;
    private TextView tv_null;
    private TextView tv_pinglun_title;
    private RecyclerView rv_dialog_lists;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * slideOffset holds the last offset reported by onSlide. It is reset to 0 each time the sheet
     * opens so that a value from an earlier drag cannot dismiss it.
     */
    private float slideOffset = 0;//平滑率
    private int offsetY;//布局位移距离
    private InputTextMsgDialog inputTextMsgDialog;
    private NestedScrollView scrollView;
    /**
     * pageNo is the next comment page to request. It is reset to 1 when the sheet opens and
     * increased by one after every successful page.
     */
    private int pageNo = 1;//初始页码
    private int pagesize = 20;//每页数量
    /**
     * pinglunList is the list the comment adapter is bound to. Page 1 replaces its contents, and
     * later pages are appended to it.
     */
    List<PingLunBean> pinglunList = new ArrayList<>();
    /**
     * newId keeps the original collectId unchanged, because id is overwritten by getXiaoJie. All
     * comment requests use newId.
     */
    private String newId = "";
    /**
     * pinglunCount is the count from getCommentNum. getComment writes it into the sheet title.
     */
    private int pinglunCount = 0;
    private String learnTotal;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiao_jie;
    }

    /**
     * The loading sequence is issued in order: resource lists, play count, section details,
     * adapters, then like and collect state, timer and comment sheet. Server callbacks then fill
     * the views as they arrive.
     */
    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        String dataStr = null;
        // Without an intent nothing is loaded, so the screen shows only its layout.
        if (intent == null)
            return;
        id = intent.getStringExtra("collectId");
        newId = intent.getStringExtra("collectId");
        timeKey = "v" + id;
        type = intent.getStringExtra("type");
        // A count extra that is not numeric throws inside the try and is printed. That count then
        // stays 0.
        try {
            if (intent.getStringExtra("collectSum") != null)
                collectSum = Integer.parseInt(intent.getStringExtra("collectSum"));
            if (intent.getStringExtra("likeSum") != null)
                likeSum = Integer.parseInt(intent.getStringExtra("likeSum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        description = intent.getStringExtra("description");
        chapterSubName = intent.getStringExtra("chapterSubName");
        dataStr = intent.getStringExtra("data");
        // recordsBean comes from the "data" extra as JSON. Only the thematic branch uses it, and
        // that branch falls back to a server fetch when it is null.
        recordsBean = GsonUtil.deser(dataStr, LmxjBean.RecordsBean.class);
        binding.leoTitle.txt_title.setText("小节");

        // For type "0" the collectId is taken as a chapter sub id, and for every other type as a
        // thematic sub id.
        if (type.equals("0")) {
            chapterSubId = id;
        } else {
            thematicSubId = id;
            if (recordsBean != null) {
                cover = recordsBean.getCoverUrl();
                setCover();
            } else {
                // When no record was passed, the thematic sub is fetched first, and the whole
                // loading sequence runs inside the success callback using the first returned
                // record. The return below skips the rest of processLogic on this path, including
                // the timer, the comment sheet and the comment count.
                mViewModel.appThematicSubForId(thematicSubId).observe(this, checkUserResource ->
                        checkUserResource.handler(new OnCallback<ResponModel>() {

                            @Override
                            public void onSuccess(ResponModel data) {
                                LmxjBean lmxjBean = (LmxjBean) data.getResult();
                                recordsBean = lmxjBean.getRecords().get(0);
                                cover = recordsBean.getCoverUrl();
                                setCover();
                                getChapterDetail(chapterSubId, thematicSubId);
                                // On this path chapterSubId is still the "" default, so the play
                                // is counted against thematicSubId.
                                playNumAdd(chapterSubId == "" ? thematicSubId : "" + chapterSubId);
                                getXiaoJie();
                                initZyRv();
                                initFjRv();

                                if (TextUtils.isEmpty(UserData.getUserData().getId())) {
                                    ToastUtils.showToast("请先登录");
                                } else {
                                    myCollectionId(thematicSubId, "" + UserData.getUserData().getId());
                                    appLikeListId(thematicSubId, "" + UserData.getUserData().getId());
                                }
                                setLikeCollectionSum();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showToast(msg);
                            }
                        }));
                return;
            }

            cover = recordsBean.getCoverUrl();
            setCover();
        }


        // Both ids are passed: on the course path thematicSubId is empty, and on the thematic path
        // chapterSubId is empty.
        getChapterDetail(chapterSubId, thematicSubId);
        // One play is reported each time the screen loads, whether or not the video is ever
        // started.
        playNumAdd(chapterSubId == "" ? thematicSubId : "" + chapterSubId);

        getXiaoJie();
        initZyRv();
        initFjRv();

        // Without a logged-in user id only a toast is shown. The like and collect state is never
        // queried, so both flags stay false and the buttons keep their default icons.
        if (TextUtils.isEmpty(UserData.getUserData().getId())) {
            ToastUtils.showToast("请先登录");
        } else {
            myCollectionId(chapterSubId == "" ? thematicSubId : chapterSubId, "" + UserData.getUserData().getId());
            appLikeListId(chapterSubId == "" ? thematicSubId : chapterSubId, "" + UserData.getUserData().getId());
        }

        setLikeCollectionSum();
        // Every 5 seconds the timer calls startUploadStudyProgress, which reports 5 seconds only
        // while playing is true. For example, 23 seconds of playback spans 4 or 5 ticks depending
        // on alignment, so 20 or 25 seconds are reported.
        rxTimer.interval(5000, number -> startUploadStudyProgress());

        // The comment sheet is built here without being shown. getCommentNum fills the comment
        // button with the current count, or hides the button.
        initPinglunDialog();
        getCommentNum();

    }

    /**
     * Reports one play of the given resource id for the current type. Success is only printed, and
     * failure shows the server message.
     */
    final void playNumAdd(String resourceId) {
        //上传播放次数
        mViewModel.upPlaySum(resourceId, true, type).observe(this, checkUserResource ->
                checkUserResource.handler(new OnCallback<ResponModel>() {

                    @Override
                    public void onSuccess(ResponModel data) {
                        System.out.println(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                }));
    }

    /**
     * The course path fetches the chapter sub by chapterSubId and copies the first record's ids,
     * counts, description and cover. It then asks getCourse for the course cover. The thematic
     * path reads the same fields from recordsBean without any request.
     */
    final void getXiaoJie() {
        //获取课程下小节列表
        if (type.equals("0")) {
            mViewModel.getCourseChapterSubList(null, chapterSubId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {
                @Override
                public void onSuccess(ResponModel data) {
                    CourseBean bean = (CourseBean) data.getResult();
                    // An empty result leaves every field at the value taken from the intent.
                    if (bean.getRecords().size() > 0) {
                        classId = "" + bean.getRecords().get(0).getClassId();
                        chapterId = "" + bean.getRecords().get(0).getChapterId();
                        chapterSubName = bean.getRecords().get(0).getChapterSubName();
                        id = "" + bean.getRecords().get(0).getChapterSubId();
                        likeSum = Integer.parseInt(bean.getRecords().get(0).getLikeSum());
                        collectSum = Integer.parseInt(bean.getRecords().get(0).getCollectSum());
                        // An empty description is replaced by a fixed placeholder text before it
                        // reaches the view.
                        description = TextUtils.isEmpty(bean.getRecords().get(0).getDescription()) ? "暂无简介" : bean.getRecords().get(0).getDescription();
                        cover = bean.getRecords().get(0).getCoverUrl();
                        setCover();
                        setLikeCollectionSum();
                        // getCourse runs after the sub cover is shown, so a course with records
                        // replaces it with the course-level cover.
                        getCourse(classId);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            }));

        } else {


            // recordsBean must be non-null here. processLogic only reaches this call on the
            // thematic path after the record was passed in or fetched.
            chapterSubName = recordsBean.getChapterSubName();
            // id now holds the parent thematic id rather than the sub id, and that value is what
            // addStudyTime sends.
            id = "" + recordsBean.getThematicId();
            likeSum = recordsBean.getLikeSum();
            collectSum = recordsBean.getCollectSum();
            description = TextUtils.isEmpty(recordsBean.getDescription()) ? "暂无简介" : recordsBean.getDescription();
            cover = recordsBean.getCoverUrl();
            setLikeCollectionSum();
        }

    }

    /**
     * Loads cover into the header image and switches the header from the video panel to the
     * picture panel. Only the thematic path passes a default image resource for a missing or
     * failing cover.
     */
    final void setCover() {
        if (type.equals("0")) {
            GlideUtils.displayImage(this, cover, binding.pictureIv);

        } else {
            GlideUtils.displayImage(this, cover, binding.pictureIv, R.mipmap.lan_mu_xiao_jie_default);
        }
        binding.pictureModel.setVisibility(View.VISIBLE);
        binding.vedioModel.setVisibility(View.GONE);
    }

    /**
     * Fetches the course list filtered by classId and shows the first course's cover. An empty
     * list keeps the current cover.
     */
    final void getCourse(String classId) {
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
     * Writes the current counts, description and title into the views. It is called again whenever
     * those fields are reloaded.
     */
    final void setLikeCollectionSum() {
        binding.xiaojieShou.setText(collectSum + "");
        binding.xiaojieZan.setText(likeSum + "");
        binding.jjModelTv.setText(description);
        binding.xjTitleTv.setText(chapterSubName);
    }

    /**
     * Type "1" never reports study time. Otherwise the first argument is "1" for courses and "2"
     * for any other type, and failures are ignored without a message.
     */
    private void addStudyTime(int time) {
        if (type.equals("1"))
            return;
        mViewModel.addStudyTime(type.equals("0") ? "1" : "2",
                chapterSubId, thematicSubId, id, classId, time + "", UserData.getUserData().getId(), chapterId).observe(this, new Observer<Resource<Object>>() {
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
     * For type "1" the image-text detail opens directly without a read record. For other types the
     * read is recorded first, and the detail opens from both the success and failure callbacks, so
     * a failed record never blocks viewing.
     */
    private void addReadPText(ResourceBean.RecordsBean recordsBean) {
        if (type.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", recordsBean);
            ActivityUtils.startAc(XiaoJieActivity.this, TuWenDetailActivity.class, bundle);
            return;
        }
        mViewModel.addReadPText(type.equals("0") ? "1" : "2",
                chapterSubId, chapterId, thematicSubId, classId, recordsBean.getId() + "", UserData.getUserData().getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        data.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", recordsBean);
                        ActivityUtils.startAc(XiaoJieActivity.this, TuWenDetailActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("上传图文", msg);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", recordsBean);
                        ActivityUtils.startAc(XiaoJieActivity.this, TuWenDetailActivity.class, bundle);
                    }
                });
            }
        });

    }


    /**
     * Hides every panel except the video and requests landscape. isHengPing is not set here:
     * onConfigurationChanged sets it to 1 and resizes the surface once the rotation arrives.
     */
    public void setLandScape() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding.llOtherData.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.leoTitle.setVisibility(View.GONE);

    }

    /**
     * Resets isHengPing at once and restores the panels. The surface height is restored by
     * onConfigurationChanged when the orientation really changes, or by the caller after portrait
     * fullscreen, where no rotation happens.
     */
    public void setPortrait() {
        isHengPing = 0;


        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.llOtherData.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.leoTitle.setVisibility(View.VISIBLE);

    }


    /**
     * Asks whether the user already liked this item. A non-empty result keeps the first record's
     * id for a later delete and shows the selected icon, and an empty one clears the flag.
     */
    final void appLikeListId(String id, String userId) {
        mViewModel.appLikeListId(id, type, userId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {

            @Override
            public void onSuccess(ResponModel data) {
                AppLikeBean bean = (AppLikeBean) data.getResult();
                if (bean.getRecords().size() > 0) {
                    appLikeDeleteId = "" + bean.getRecords().get(0).getId();
                    zanFlag = true;
                    binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_fav_select), null, null, null);
                } else {
                    zanFlag = false;
                    binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.xiaojie_zan), null, null, null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * Same as appLikeListId for collections: a non-empty result stores the record id used by
     * appCollectionDelete and shows the selected icon.
     */
    final void myCollectionId(String id, String userId) {
        mViewModel.myCollectionId(id, type, userId).observe(this, new Observer<Resource<CollectionBean>>() {
            @Override
            public void onChanged(Resource<CollectionBean> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {

                    @Override
                    public void onSuccess(ResponModel data) {
                        CollectionBean bean = (CollectionBean) data.getResult();
                        if (bean.getRecords().size() > 0) {
                            collectDeleteId = bean.getRecords().get(0).getId() + "";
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
     * Acts on the tapped resource by format type. Formats 1 and 4 start a new player, format 2
     * records a read and opens the detail, and formats -1 and 3 only show the cover; any other
     * value does nothing.
     */
    private void changeResource(ResourceBean.RecordsBean recordsBean) {
        currentResourceUrl = recordsBean.getResourceUri();
        // The format is turned into a string, so a null format becomes "null" and falls into the
        // default branch.
        switch (recordsBean.getResourceFormatType() + "") {
            case "1":
            case "4":
                if (recordsBean.getAuthor() != null && recordsBean.getAuthor().equals("竖屏")) {
                    isPortFull = true;
                } else {
                    isPortFull = false;
                }
                initPlayer();
                binding.vedioModel.setVisibility(View.VISIBLE);
                binding.pictureModel.setVisibility(View.GONE);
                // The surface is made transparent so video frames show through. initPlayer paints
                // it black while tearing down an earlier player.
                binding.surfaceView.setBackgroundColor(getResources().getColor(R.color.trans));
                break;

            case "2":
                addReadPText(recordsBean);
                setCover();
                break;
            case "-1":
            case "3":
                setCover();
                break;

            default:
                break;
        }
    }

    /**
     * A previous player is stopped, detached, released and dropped before a new one is created.
     * Switching items therefore never leaves two players running.
     */
    private void initPlayer() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            binding.surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
            aliyunVodPlayer = null;
        }
        // The UI is reset for a video that is loading. The play overlay stays hidden until
        // onPrepared, and playing stays false because play() below only prepares, so playback
        // waits for a tap.
        binding.ivPlay.setVisibility(View.GONE);
        binding.progressLoad.setVisibility(View.VISIBLE);
        binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.ic_video_play_small));
        playing = false;
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);

        // On completion the play overlay comes back, and isComplete makes the next tap call
        // prepare again before start.
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                binding.ivPlay.setVisibility(View.VISIBLE);
                isComplete = true;
                playing = false;
            }
        });

        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });

        // Once prepared, the spinner gives way to the play overlay, the surface is attached and
        // the seek bar range is set to the duration.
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
        // The first rendered frame hides the play overlay.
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
                // CurrentPosition info carries the position in milliseconds as its extra value.
                // The seek bar uses the same unit because its max is the duration.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {

                    binding.progress.setProgress((int) (infoBean.getExtraValue()));
                    Log.i("====", "=======ll+++" + (int) infoBean.getExtraValue());
                    // Every CurrentPosition update saves the playback position under timeKey plus
                    // the video's address. This is what lets a later start of the same video
                    // resume from its last position.
                    SPUtils.getInstance(getApplicationContext()).save(timeKey + currentResourceUrl, infoBean.getExtraValue());
                    // For example, a position of 83500 ms in a 600000 ms video shows
                    // "01:23/10:00".
                    binding.tvPosition.setText(formatTimeWithMin((int) infoBean.getExtraValue()) + "/" + formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
                }
            }
        });

        // Buffering shows the spinner and hides the play overlay. The end of buffering hides only
        // the spinner.
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                binding.progressLoad.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                binding.progressLoad.setVisibility(View.GONE);
            }
        });

        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });

        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleShow(long id, String data) {

            }

            @Override
            public void onSubtitleHide(long id) {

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
            public void onSnapShot(Bitmap bitmap, int with, int height) {

            }
        });

        // The surface and seek bar listeners are registered before prepare is called, and the
        // player instance they reach is the one currently held in the aliyunVodPlayer field.
        initSurfaceView();
        play();
    }


    /**
     * Each call registers another SurfaceHolder callback and replaces the seek bar listener. All
     * of them read the aliyunVodPlayer field when they run, not a captured instance.
     */
    private void initSurfaceView() {
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(null);

            }

        });

        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends. The progress value is in milliseconds,
                // the same unit as the duration set as max.
                aliyunVodPlayer.seekTo(seekBar.getProgress());
            }
        });

    }


    /**
     * Sets the selected address as the source and starts an asynchronous prepare. playing() starts
     * playback later.
     */
    private void play() {

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(currentResourceUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }


    /**
     * Turns milliseconds into a two-field minutes:seconds text, with hours folded into minutes.
     * For example, 3723000 ms is 3723 s, that is 1 h 2 min 3 s, which gives "62:03"; zero or a
     * negative value gives "00:00".
     */
    private String formatTimeWithMin(int duration) {
        if (duration <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0);
        }
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d", hours * 60 + minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }


    /**
     * Called from onPrepared, when the duration is known. It resets the bar to 0 and shows
     * "00:00/" plus the total.
     */
    private void setMediaMaxProgress() {
        binding.progress.setMax((int) aliyunVodPlayer.getDuration());
        binding.progress.setProgress(0);

        binding.tvPosition.setText(formatTimeWithMin(0) + "/" + formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
    }

    /**
     * The attachment list opens the image-text detail for format "2", and for formats "3" and "-1"
     * only when the resource has an address. Other formats are ignored.
     */
    final void initFjRv() {
        binding.fjListRv.setLayoutManager(new LinearLayoutManager(this));
        fjAdapter = new FjRvAdapter(this);
        binding.fjListRv.setAdapter(fjAdapter);

        binding.fjListRv.setHasFixedSize(true);
        binding.fjListRv.setNestedScrollingEnabled(false);

        fjAdapter.setOnItemClickListener((view, position) -> {
            fjAdapter.setPosition(position);
            ResourceBean.RecordsBean recordsBean = fjAdapter.getList().get(position);
            Bundle bundle = new Bundle();
            if (recordsBean.getResourceFormatType().equals("2")) {
                bundle.putSerializable("bean", (Serializable) fjAdapter.getList().get(position));
                ActivityUtils.startAc(this, TuWenDetailActivity.class, bundle);
            } else if (recordsBean.getResourceFormatType().equals("3") || recordsBean.getResourceFormatType().equals("-1")) {
                if (fjAdapter.getList().get(position).getResourceUri() != null) {
                    bundle.putSerializable("bean", (Serializable) fjAdapter.getList().get(position));
                    ActivityUtils.startAc(this, TuWenDetailActivity.class, bundle);
                }

            }
        });
    }

    /**
     * In the resource list a tap first runs changeResource, which plays a video or opens
     * image-text. Formats "3" and "-1" then also try to open the document with a viewer intent.
     */
    final void initZyRv() {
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
                    // The suffix check is case-sensitive: "pdf" picks the PDF intent, and "doc" or
                    // "docx" the Word intent. Any other ending, such as "PDF", opens nothing.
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
     * The first argument comes from processLogic's chapterSubId and the second from thematicSubId,
     * one of them empty. The callback fills the adapters created by initZyRv and initFjRv.
     */
    final void getChapterDetail(String chapterId, String thematicSubId) {
        mViewModel.getAppResourceManagerD(chapterId, thematicSubId, null).observe(this, new Observer<Resource<ResourceBean>>() {

            @Override
            public void onChanged(Resource<ResourceBean> checkUserResource) {
                checkUserResource.handler(new OnCallback<ResponModel>() {

                    @Override
                    public void onSuccess(ResponModel data) {
                        ResourceBean bean = (ResourceBean) data.getResult();
                        // Both lists are cleared first, so a repeated response replaces the lists
                        // instead of appending to them.
                        zyList.clear();
                        fjList.clear();
                        // Records of formats 1, 2 and 4 go to the resource list, 3 and -1 go to
                        // attachments, and any other format is dropped.
                        for (ResourceBean.RecordsBean recordsBean : bean.getRecords()) {
                            switch (recordsBean.getResourceFormatType() + "") {
                                case "1":
                                case "2":
                                case "4":
                                    zyList.add(recordsBean);
                                    break;

                                case "3":
                                case "-1":
                                    fjList.add(recordsBean);
                                    break;

                                default:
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

            // The three tabs work alike: the chosen tab gets bold text and an orange underline,
            // and only its panel stays visible.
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

            // This id comes from the library module's R class. Both play buttons share the same
            // toggle.
            case com.cr.wlibrary.R.id.iv_play:
                playing();
                break;

            case R.id.iv_play_linear:
                playing();
                break;

            // State 1 returns to portrait, and rotation then resizes the surface. State 2 returns
            // to portrait and sets the 250 dp height here, because no rotation happens. State 0
            // goes to portrait fullscreen for portrait videos and to landscape for all others.
            case R.id.iv_quanping:
                if (isHengPing == 1) {
                    setPortrait();
                } else if (isHengPing == 2) {
                    setPortrait();
                    changeSurfaceViewSize(-1, SizeUtils.dip2px(this, 250));
                } else if (isHengPing == 0) {
                    if (isPortFull) {
                        setPortraitFull();
                    } else {
                        setLandScape();
                    }
                }

                break;

            // The button is disabled until the request ends. Every callback, and the login check,
            // makes it clickable again, so a double tap sends only one request.
            case R.id.xiaojie_zan:
                binding.xiaojieZan.setClickable(false);
                dianZan();
                break;

            case R.id.xiaojie_shou:
                binding.xiaojieShou.setClickable(false);
                shouCang();
                break;

            case R.id.xiaojie_lanmu:
                lanMu();
                break;

            // Tapping the video toggles the controller overlay, and isShow tracks the current
            // state.
            case R.id.surfaceView:
                if (isShow) {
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
     * Opening the sheet reloads from page 1, which replaces the list, and refreshes the count. The
     * two requests are independent, so the title uses whichever count is stored when the page
     * arrives.
     */
    private void showPingLunDialog() {
        slideOffset = 0;
        bottomSheetDialog.show();
        pageNo = 1;
        getCommentNum();
        getComment();
    }

    /**
     * Requests page pageNo with pagesize items for newId. For example, after opening, page 1 loads
     * and pageNo becomes 2, and scrolling near the end then requests page 2.
     */
    private void getComment() {
        mViewModel.getCommentClass(newId, pageNo, pagesize).observe(this, new Observer<Resource<List<PingLunBean>>>() {
            @Override
            public void onChanged(Resource<List<PingLunBean>> commentList) {
                commentList.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        try {
                            List<PingLunBean> list = (List<PingLunBean>) data.getResult();
                            Log.i("===", "=====00++----" + pageNo);
                            // Page 1 either replaces the list and scrolls to the top, or shows the
                            // empty view when there are no comments.
                            if (pageNo == 1) {
                                if (list != null && list.size() != 0) {
                                    Log.i("===", "=====00++----");
                                    scrollView.setVisibility(View.VISIBLE);
                                    tv_null.setVisibility(View.GONE);
                                    pinglunList.clear();
                                    pinglunList.addAll(list);
                                    rv_dialog_lists.getAdapter().notifyDataSetChanged();
                                    scrollView.scrollTo(0, 0);
                                    Log.i("===", "=====11++----");
                                } else {
                                    scrollView.setVisibility(View.GONE);
                                    tv_null.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages stop the load-more spinner and append any comments.
                                // An empty later page leaves the list as it is.
                                if (spinner != null)
                                    spinner.stop();
                                loadingImageView.setVisibility(View.GONE);
                                if (list != null && list.size() != 0) {
                                    pinglunList.addAll(list);
                                    rv_dialog_lists.getAdapter().notifyDataSetChanged();
                                }
                            }
                            tv_pinglun_title.setText("共" + pinglunCount + "条评论");
                            // pageNo advances after every successful response, including an empty
                            // page.
                            pageNo = pageNo + 1;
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
     * The result is read as JSON text. A missing isComment counts as 1 and a missing count as 0,
     * and any other isComment value hides the comment button. Parse errors are printed and leave
     * the button unchanged.
     */
    private void getCommentNum() {
        mViewModel.getCommentNum(newId, "1").observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> addComment) {
                addComment.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        try {
                            JSONObject object = new JSONObject(data.getResult()
                                    + "");
                            // With isComment 1 and count 7, the button shows "7".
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
     * Posts the text for newId with the current user id. The success toast says the comment
     * appears after review, and the list is not reloaded.
     */
    private void addComment(String str) {
        mViewModel.addComment(newId, str, "1", UserData.getUserData().getId() + "").observe(this, new Observer<Resource<Object>>() {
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
     * The views found here are kept in fields because getComment writes into them. An existing
     * sheet is shown again instead of being rebuilt.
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
        scrollView.fullScroll(View.FOCUS_DOWN);//自动滑动到最底部

        //关闭按钮
        iv_dialog_close.setOnClickListener(view1 -> bottomSheetDialog.dismiss());

        rl_comment.setOnClickListener(view1 -> {
            // No anchor view and no reply, so the sheet is not scrolled while typing.
            initInputTextMsgDialog(null, false, null, -1);
        });

        //监听滑动到底部，加载
        rv_dialog_lists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager lm = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // More comments load when scrolling stops (state 0 is idle), the last visible item
                // is within the last two, and the list has children. With 20 items, a last visible
                // index of 18 or 19 triggers a load.
                if (newState == 0 && lastVisibleItemPosition >= totalItemCount - 2 && visibleItemCount > 0) {
                    loadingImageView.setVisibility(View.VISIBLE);
                    // The loading image's background must be an AnimationDrawable for this cast.
                    // getComment stops the animation when a later page arrives.
                    spinner = (AnimationDrawable) loadingImageView.getBackground();
                    spinner.start();
                    getComment();
                }
            }
        });


        //线性的列表管理器，对于RecyclerView而言
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_dialog_lists.setLayoutManager(layoutManager);
        // The adapter is bound to pinglunList itself, so changing that list and notifying updates
        // the rows.
        rv_dialog_lists.setAdapter(new RecyclerAdapter<PingLunBean>(this, pinglunList, R.layout.item_pinglun_xiaojie) {
            @Override
            public void convert(RecycleHolder holder, PingLunBean data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_title, data.getNickName());
                    holder.t(R.id.tv_content, data.getContent());
                    holder.t(R.id.tv_time, data.getCreateTime());


                    // A comment without an avatar shows the default head image.
                    if (TextUtils.isEmpty(data.getAvatar())) {
                        GlideUtils.displayCircleImage(XiaoJieActivity.this, R.mipmap.ic_head_default, (ImageView) holder.getView(R.id.iv_header));
                    } else {
                        GlideUtils.displayCircleImage(XiaoJieActivity.this, data.getAvatar(), (ImageView) holder.getView(R.id.iv_header));
                    }
                }
            }
        });

        // A tap outside the sheet dismisses it.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.bottomdialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);//点击空白区域消失

        //使用BottomSheetBehavior
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // The peek height is the full screen height in pixels, so the sheet opens at full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //设置状态改变监听
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {



                //设置dialog滑动监听
                XiaoJieActivity.this.slideOffset = slideOffset;//记录平滑率
            }
        });
    }

    /**
     * Returns the raw display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * @param view     浏览当前评论的view
     * @param isReply  是否是回复
     * @param headImg  回复评论中楼层的头像
     * @param position
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, String headImg, int position) {

        // The previous input dialog is dismissed and dropped first, so the null check below is
        // true and a fresh dialog and listener are built on every call.
        dismissInputDialog();

        if (view != null) {
            offsetY = view.getTop();//评论列表对象距离顶部的位置scrollLocation(int y)内需要移动listView的位置
            scrollLocation(offsetY);
        }


        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Sending needs a nickname. Without one the user sees a toast and is taken to
                    // the profile editor, and addComment is not called.
                    if (TextUtils.isEmpty(UserData.getUserData().getNickName())) {
                        ToastUtils.showToast("评论前请先设置昵称");
                        ActivityUtils.startAc(XiaoJieActivity.this, EditDataActivity.class);
                        return;
                    }
                    addComment(msg);
                }

                @Override
                public void dismiss() {
                    // offsetY keeps its last value and is set only when an anchor view is passed;
                    // the shown caller passes none, so it stays 0 and this scroll moves nothing.
                    scrollLocation(-offsetY);//退出的时候让布局移动回来
                }
            });
        }
        showInputTextMsgDialog();
    }

    //移动视图以呈现浏览页面
    public void scrollLocation(int offsetY) {
        // Scroll errors are printed rather than thrown.
        try {
            rv_dialog_lists.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is dismissed, cancelled and dropped, so the next use creates a new one.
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
     * Enters portrait fullscreen without rotating, so onConfigurationChanged does not run. onClick
     * and onBackPressed restore the 250 dp height themselves.
     */
    private void setPortraitFull() {
        isHengPing = 2;

        binding.llOtherData.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.leoTitle.setVisibility(View.GONE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // MATCH_PARENT as the height fills the screen without rotating.
        changeSurfaceViewSize(-1, -1);

    }

    /**
     * A width or height of -1 means MATCH_PARENT. The new params replace the old ones, so the
     * surface is sized only by these two values.
     */
    private void changeSurfaceViewSize(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        binding.surfaceView.setLayoutParams(params);
    }


    /**
     * Closes this screen.
     */
    private void lanMu() {
        finish();
    }


    /**
     * A collected item is removed by collectDeleteId and the shown count drops by one. Otherwise a
     * logged-in user adds it, the new record id is kept for a later delete, and the count rises by
     * one.
     */
    private void shouCang() {


        if (shouFlag) {
            mViewModel.appCollectionDelete(collectDeleteId).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {

                @Override
                public void onSuccess(ResponModel data) {
                    data.getResult();

                    // The count is recomputed from the text on the button rather than from
                    // collectSum, so "12" becomes "11".
                    binding.xiaojieShou.setText("" + (Integer.parseInt(binding.xiaojieShou.getText().toString()) - 1));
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
        } else {
            // Adding requires a logged-in user id. Without one a toast is shown and the button is
            // enabled again.
            if (TextUtils.isEmpty(UserData.getUserData().getId())) {
                ToastUtils.showToast("请先登录");
                binding.xiaojieShou.setClickable(true);
                return;
            }
            mViewModel.collectionAdd(chapterSubId == "" ? thematicSubId : chapterSubId, type, UserData.getUserData().getId(), cover).observe(this, checkUserResource -> checkUserResource.handler(new OnCallback<ResponModel>() {

                @Override
                public void onSuccess(ResponModel data) {
                    CollectionAddBean bean = (CollectionAddBean) data.getResult();
                    if (bean != null) {
                        collectDeleteId = bean.getId() + "";
                    }
                    binding.xiaojieShou.setText((Integer.parseInt(binding.xiaojieShou.getText().toString()) + 1) + "");
                    // When the course detail screen is still open, its bean gets the new count so
                    // it shows the same number on return. Only the add path does this.
                    CourseDetailActivity courseDetailActivity = (CourseDetailActivity) ActivityManager.getInstance().getActivity(CourseDetailActivity.class);
                    if (courseDetailActivity != null && courseDetailActivity.courseBean != null) {
                        courseDetailActivity.courseBean.setCollectSum(binding.xiaojieShou.getText().toString());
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

    /**
     * Works like shouCang for likes: delete by appLikeDeleteId and decrement, or check login, add,
     * keep the new id and increment.
     */
    private void dianZan() {

        if (zanFlag) {
            mViewModel.appLikeDelete(appLikeDeleteId).observe(this, new Observer<Resource<Object>>() {
                @Override
                public void onChanged(Resource<Object> checkUserResource) {
                    checkUserResource.handler(new OnCallback<ResponModel>() {
                        @Override
                        public void onSuccess(ResponModel data) {
                            data.getResult();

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
                return;
            }
            mViewModel.appLikeAdd(chapterSubId == "" ? thematicSubId : chapterSubId, type, UserData.getUserData().getId()).observe(this, new Observer<Resource<AppLikeAddBean>>() {
                @Override
                public void onChanged(Resource<AppLikeAddBean> checkUserResource) {
                    checkUserResource.handler(new OnCallback<ResponModel>() {

                        @Override
                        public void onSuccess(ResponModel data) {
                            AppLikeAddBean bean = (AppLikeAddBean) data.getResult();
                            if (bean != null) {
                                appLikeDeleteId = bean.getId() + "";
                            }
                            zanFlag = true;
                            // For example, "5" on the button becomes "6" after a successful like.
                            binding.xiaojieZan.setText("" + (Integer.parseInt(binding.xiaojieZan.getText().toString()) + 1));
                            CourseDetailActivity courseDetailActivity = (CourseDetailActivity) ActivityManager.getInstance().getActivity(CourseDetailActivity.class);
                            if (courseDetailActivity != null && courseDetailActivity.courseBean != null) {
                                courseDetailActivity.courseBean.setLikeSum(binding.xiaojieZan.getText().toString());
                            }
                            binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_fav_select), null, null, null);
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

    /**
     * Toggles playback. Pausing shows the play overlay and the play icon, and starting hides the
     * overlay and shows the pause icon.
     */
    private void playing() {
        try {
            if (playing) {
                binding.ivPlay.setVisibility(View.VISIBLE);
                aliyunVodPlayer.pause();
                playing = false;

                binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.ic_video_play_small));
            } else {
                // After a completion the source is prepared again so that start plays from the
                // beginning.
                if (isComplete) {
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                // The duration is checked up to 100 times in a row with no wait in between. The
                // seek happens at most once, because isFrist is cleared when it does; if the
                // duration is still 0 on every check, isFrist stays true and the next start tries
                // again.
                if (isFrist) {
                    for (int i = 0; i < 100; i++) {
                        if (aliyunVodPlayer.getDuration() > 0 && isFrist) {
                            // The saved position is read from the key "v" + id + the video's
                            // address, which the CurrentPosition info callback keeps writing. A
                            // video never played before falls back to 0.
                            aliyunVodPlayer.seekTo(SPUtils.getInstance(getApplicationContext()).get(timeKey + currentResourceUrl, 0L));
                            isFrist = false;
                        }
                    }
                }
                binding.ivPlay.setVisibility(View.GONE);
                playing = true;
                isComplete = false;
                binding.ivPlaySmall.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
            }

        } catch (Exception e) {
            // Any exception, such as a tap before any video was chosen while aliyunVodPlayer is
            // still null, ends in a failure toast.
            ToastUtils.showToast("播放失败");
        }
    }

    /**
     * 播放中上传5秒学习时长
     */
    public void startUploadStudyProgress() {

        // When nothing is playing no request is sent for this tick, and addStudyTime also skips
        // type "1".
        if (playing) {
            addStudyTime(5);
        }
    }


    /**
     * The player is stopped and released, and the timer is cancelled so no more uploads are
     * scheduled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    /**
     * Follows the real orientation: landscape sets state 1 and fills the screen with the surface,
     * and portrait sets state 0 and restores the 250 dp height, converted to pixels.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isHengPing = 1;
            changeSurfaceViewSize(-1, -1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isHengPing = 0;
            changeSurfaceViewSize(-1, SizeUtils.dip2px(this, 250));
        }
    }

    /**
     * In either fullscreen state, Back leaves fullscreen instead of closing the screen. State 2
     * needs the height restored here because no rotation follows.
     */
    @Override
    public void onBackPressed() {
        if (isHengPing == 1 || isHengPing == 2) {
            if (isHengPing == 2) {
                changeSurfaceViewSize(-1, SizeUtils.dip2px(this, 250));
            }
            setPortrait();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Resetting isFrist makes the next start after returning seek to the saved position again.
     */
    @Override
    protected void onStop() {
        isFrist = true;

        super.onStop();
    }
}
