/*
 * Lets the user compose a text post with up to nine images or one video and submit it. Pressing
 * post starts one upload request per image (type 1) and for the video (type 2) through PostHelper.
 * onMessageEvent then collects each returned URL from EventBus into imgArray or vedioArray. Once
 * both counts match the selected media, it calls post(), which sends the text and the JSON arrays
 * through DynamicApi. With no media attached, post() is called straight from the click, and
 * loading is shown at the start and dismissed on upload failure, success or error.
 */
package com.cr.nxjyz_android.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.GridImageAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.PostEventBean;
import com.cr.nxjyz_android.fragment.DynamicFragment;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.PostHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import ystar.utils.GlideEngine;
import ystar.utils.MyToastUtil;
import ystar.utils.PictureSelectorUtils;

public class DynamicPostActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_del)
    ImageView iv_video_del;
    @BindView(R.id.iv_video_playtag)
    ImageView iv_video_playtag;

    /**
     * Holds the selected images; its getData() list is both what gets uploaded and the count the
     * upload-completion check waits for.
     */
    private GridImageAdapter mAdapter;
    /**
     * Selected video; only the first entry is size-checked and uploaded, and the list's size is
     * compared against vedioArray's length to decide when all uploads are done.
     */
    List<LocalMedia> videoList = new ArrayList<>();
    /**
     * URLs of uploaded images as objects with a large key and an empty small key, filled by
     * onMessageEvent and sent as a JSON string by post().
     */
    private JSONArray imgArray = new JSONArray();
    /**
     * Uploaded video URLs with a derived cover URL; post() sends an empty string rather than an
     * empty array when no video was added.
     */
    private JSONArray vedioArray = new JSONArray();

    String identifier = "PDynamicRelease";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        // Registration is needed for onMessageEvent to receive upload results; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_dynamic_post;
    }

    private void initView() {
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Four-column grid with 8dp gaps; the adapter caps selection at nine, matching
        // maxSelectNum in the picker.
        recy_pic.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recy_pic.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(9);
        recy_pic.setAdapter(mAdapter);

        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        PictureSelectorUtils.PickerVideo(mActivity, new PictureSelectorUtils.PictureSelectorLister() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia media = result.get(0);
                                    if (media == null) return;
                                    // The limit is 100,000,000 bytes counted in decimal, so a file
                                    // of exactly that size still passes.
                                    if( media.getSize() > ( 100 * 1000 * 1000)){
                                        MyToastUtil.showCenter("视频文件不能大于100M");
                                        return;
                                    }

                                    // Replaces rather than appends, so picking again swaps out the
                                    // previous video.
                                    videoList.clear();
                                    videoList.addAll(result);
                                    //用视频的一帧作为封面
                                    RequestOptions options = new RequestOptions()
                                            .error(R.drawable.image_default)//加载失败显示的图片
                                            .placeholder(R.drawable.image_default)//占位图
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .frame(1000000)
                                            .centerCrop();
                                    // Glide's frame() takes microseconds, so 1000000 shows the
                                    // frame at one second as the thumbnail, with disk caching
                                    // turned off for this preview.
                                    Glide.with(mActivity)
                                            .load(media.getRealPath())
                                            .apply(options)
                                            .into(iv_video);
                                    iv_video_del.setVisibility(View.VISIBLE);
                                    iv_video_playtag.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });

                // Analytics record for the add-video tap, queued in App.pointDataList; it is added
                // right after the permission request is made, whatever the user then picks.
                PointData pointData = new PointData();
                pointData.setIdentifier("FPublicAddVideo");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);

            }
        });

        iv_video_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing videoList makes the next post skip the video upload and expect zero
                // video results.
                videoList.clear();
                iv_video_del.setVisibility(View.GONE);
                iv_video_playtag.setVisibility(View.GONE);
                // Restores the empty-state icon shown before any video is picked.
                iv_video.setScaleType(ImageView.ScaleType.CENTER);
                iv_video.setImageResource(R.mipmap.ic_dyvideo_post);

                PointData pointData = new PointData();
                pointData.setIdentifier("FPublicDelateVideo");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
            }
        });

        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejects empty text and text made only of spaces; only the space character is
                // stripped, so text of just newlines or tabs passes.
                if( TextUtils.isEmpty(edit_input.getText()) || TextUtils.isEmpty( edit_input.getText().toString().replaceAll(" ","") ) ){
                    ToastUtil.getInstance().showToast2("请先输入有效内容");
                    return;
                }
                showLoading();
                //清掉上次失败提交留下的结果
                imgArray = new JSONArray();
                vedioArray = new JSONArray();
                if (!mAdapter.getData().isEmpty()) {
                    // Each image uploads its compressed file when the picker produced one, else
                    // the original path; type 1 matches the image code handled in onMessageEvent.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        //上传图片
                        PostHelper.getFileToken(mActivity,
                                !TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath())
                                        ? mAdapter.getData().get(i).getCompressPath()
                                        : mAdapter.getData().get(i).getRealPath(),
                                1);
                    }
                }
                // Type 2 matches the video code handled in onMessageEvent.
                if (!videoList.isEmpty()) {
                    //上传视频
                    PostHelper.getFileToken(mActivity,
                            videoList.get(0).getRealPath(), 2);
                }
                // With no media, no upload results will arrive, so the post is sent immediately
                // with an empty image array and an empty video string.
                if (mAdapter.getData().isEmpty() && videoList.isEmpty()) {
                    post();
                }
            }
        });

        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the character count against 300, for example 12 characters reads
                    // 12/300; nothing here stops input beyond 300.
                    tv_length.setText(s.length() + "/300");
                } else {
                    tv_length.setText("0/300");
                }
            }
        });

    }

    /**
     * Runs on the main thread for each upload result: code 0 stops with a failure toast, code 1
     * adds an image URL, code 2 adds a video URL, and any other code only reaches the completion
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEventBean eventBean) {
        if (eventBean.getCode() == 0) {
            dismissLoading();
            ToastUtil.getInstance().showToast2("文件提交失败");
        }else if (eventBean.getCode() == 1){
            try {
                JSONObject oriJson = new JSONObject();
                oriJson.put("large", eventBean.getUrl());
                oriJson.put("small", "");
                imgArray.put(oriJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(eventBean.getCode() == 2){
            try {
                JSONObject oriJson = new JSONObject();
                oriJson.put("video", eventBean.getUrl());
                // The cover is the video URL with a fixed query suffix appended, so no separate
                // cover upload is made.
                oriJson.put("cover", eventBean.getUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast");
                vedioArray.put(oriJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Completion check, for example 3 images and 1 video post after three code-1 and one
        // code-2 events arrive, in any order.
        if (imgArray.length() == mAdapter.getData().size() && vedioArray.length() == videoList.size()) {
            post();
            // Resetting here does not affect the request, since post() has already converted both
            // arrays to strings.
            imgArray = new JSONArray();
            vedioArray = new JSONArray();
        }
    }

    /**
     * Sends the text, the image array string, an empty third argument and the video string,
     * running the request on an IO thread and handling the result on the main thread. On success
     * it flags DynamicFragment to refresh and closes the screen; on failure or error it hides
     * loading and shows a message, leaving the screen open so post can be pressed again.
     */
    private void post() {
        DynamicApi.getInstance().postDynamic(edit_input.getText().toString(), imgArray.toString(), "",
                vedioArray.length() == 0 ? "" : vedioArray.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(DynamicPostActivity.this, "发布成功");
                        DynamicFragment.needRefresh = true;
                        finish();
                    }

                    @Override
                    protected void onFaild(int i, boolean z, String str) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(str);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("发布失败,请稍后再试");
                    }

                });

    }

    /**
     * Opens the image picker from the adapter's add tile once permissions are granted;
     * selectionData passes the current images so they appear preselected, and the returned list
     * replaces the adapter's list wholesale, so deselecting in the picker removes images.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    PictureSelector.create(DynamicPostActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .maxSelectNum(9)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高  true or false
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对换宽高 true or false
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选PictureConfig.SINGLE
                            .isPreviewImage(true)
                            .isPreviewVideo(true)//是否预览视频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)
                            .isCompress(true)// 是否压缩true or false
                            .compressQuality(80)// 图片压缩后输出质量 0~ 100
                            .selectionData(mAdapter.getData())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    mAdapter.setList(result);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops upload events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        Glide.with(getApplicationContext()).pauseRequests();
    }
}
