/*
 * Lets the user write a text post with up to nine images and one video, starting from an image
 * list that arrives as a JSON string. go places that string in the intent, onCreate parses it, and
 * initView shows each entry's "large" URL in the image grid. Tapping post sends images that are
 * not already http URLs, plus the video, to PostHelper.getFileToken. onMessageEvent collects every
 * reported URL into imgArray or vedioArray. Once both arrays reach the selected counts, post sends
 * everything to DynamicApi, and with no media it sends right away. The activity stays registered
 * on EventBus from onCreate until onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.GridImageAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.PostEventBean;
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

public class DynamicPostFromPhotoActivity extends BaseActivity {
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;

    /*图片*/
    private GridImageAdapter mAdapter;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_del)
    ImageView iv_video_del;
    @BindView(R.id.iv_video_playtag)
    ImageView iv_video_playtag;
    /**
     * This holds the video picker's result. Only index 0 is uploaded, but onMessageEvent compares
     * vedioArray against this list's size, so it is expected to hold one entry or none.
     */
    List<LocalMedia> videoList = new ArrayList<>();
    /*图片长、短*/
    private JSONArray imgArray = new JSONArray();
    /*视频封面、视频*/
    private JSONArray vedioArray = new JSONArray();

    /**
     * This is parsed from the "photo" extra. If parsing throws, it stays an empty array and the
     * grid starts empty.
     */
    private JSONArray imgArrayFromPhoto = new JSONArray();
    /*传递过来的个数*/
    private int fromCount = 0;


    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_dynamic_post;
    }

    /**
     * photoList must be a JSON array of objects, each carrying a "large" string; initView skips
     * entries that lack one.
     */
    public static void go(Context context, String photoList) {
        Intent intent = new Intent(context, DynamicPostFromPhotoActivity.class);
        intent.putExtra("photo",photoList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this call, so initView must come after it.
        ButterKnife.bind(this);
        String val =getIntent().getStringExtra("photo");
        try {
            imgArrayFromPhoto = new JSONArray(val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fromCount = imgArrayFromPhoto.length();
        initView();
        // From here on, PostEventBean events are delivered to onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recy_pic.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The grid has 4 columns with 8dp gaps converted to pixels, and no spacing at the outer
        // edges.
        recy_pic.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The limit of nine matches maxSelectNum in the gallery picker below.
        mAdapter.setSelectMax(9);
        recy_pic.setAdapter(mAdapter);

        List<LocalMedia> listFromPhoto = new ArrayList<>();
        for (int i = 0; i < imgArrayFromPhoto.length(); i++) {
            try {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setChooseModel(1);
                // Both path and realPath get the remote URL, so the post handler later sees its
                // "http" prefix and does not upload it again.
                localMedia.setPath(imgArrayFromPhoto.getJSONObject(i).getString("large"));
                localMedia.setRealPath(imgArrayFromPhoto.getJSONObject(i).getString("large"));
                listFromPhoto.add(localMedia);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter.setList(listFromPhoto);


        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectorUtils.PickerVideo(mActivity, new PictureSelectorUtils.PictureSelectorLister() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // This reads the first item without checking, so it relies on the picker
                        // never returning an empty list.
                        LocalMedia media = result.get(0);
                        // The limit is 100,000,000 bytes, about 95 MiB, though the message says
                        // 100M. videoList is replaced only after this check, so a rejected file
                        // does not count as selected.
                        if (media.getSize() > 100000000) {
                            MyToastUtil.showCenter("视频文件不能大于100M");
                            return;
                        }
                        // Each pick replaces the previous video instead of adding to it.
                        videoList=result;
                        String path;
                        // A video that was only cut uses the cut path, and one that was compressed
                        // (whether cut or not) uses the compressed path. Any other video uses the
                        // original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        iv_video.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(iv_video.getContext())
                                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                                        ? Uri.parse(path) : path).into(iv_video);
                        iv_video_del.setVisibility(View.VISIBLE);
                        iv_video_playtag.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        iv_video_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the post button uploads no video and the completion check
                // expects zero video URLs.
                videoList.clear();
                iv_video_del.setVisibility(View.GONE);
                iv_video_playtag.setVisibility(View.GONE);
                iv_video.setScaleType(ImageView.ScaleType.CENTER);
                iv_video.setImageResource(R.mipmap.ic_dyvideo_post);
            }
        });

        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is required, so media alone cannot be posted.
                if (TextUtils.isEmpty(edit_input.getText())) {
                    ToastUtil.getInstance().showToast2("请先输入内容");
                } else {
                    showLoading();
                    // Both arrays are recreated so that results from an earlier attempt are not
                    // counted again.
                    imgArray = new JSONArray();
                    vedioArray = new JSONArray();
                    if (!mAdapter.getData().isEmpty()) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Log.i("===","=======+++"+mAdapter.getData().get(i).getRealPath());
                            // 判断是否是已经上传到服务器上面的路径
                            if(mAdapter.getData().get(i).getRealPath().startsWith("http")){
                                // An already-hosted image is not uploaded; it is reported as a
                                // finished code-1 upload. Because this runs on the main thread and
                                // the subscriber uses ThreadMode.MAIN, EventBus delivers the event
                                // before the loop goes on. For example, with three remote images
                                // and no video, the third event completes the count and post runs
                                // inside this loop.
                                EventBus.getDefault().post(new PostEventBean(1,mAdapter.getData().get(i).getRealPath()));
                            }else{
                                //去各自获取token
                                PostHelper.getFileToken(mActivity, mAdapter.getData().get(i).getRealPath(), 1);
                            }
                        }
                    }
                    if (!videoList.isEmpty()) {
                        PostHelper.getFileToken(mActivity, videoList.get(0).getRealPath(), 2);
                    }

                    // With no media, nothing will report back, so the post is sent directly.
                    if (mAdapter.getData().isEmpty() && videoList.isEmpty()) {
                        post();
                    }
                }
            }
        });
    }



    /**
     * This is given to GridImageAdapter. It opens the gallery with the current grid items
     * preselected and replaces the grid with the confirmed selection.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(DynamicPostFromPhotoActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .isPageStrategy(true)// 开启分页策略
                    .isWithVideoImage(false)// 图片和视频不可同选
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                    .selectionMode( PictureConfig.MULTIPLE)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .selectionData(mAdapter.getData())// 传入已选图片
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The list is replaced rather than appended to, since the current
                            // items were passed in through selectionData.
                            mAdapter.setList(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEventBean postEventBean){
        // 上传失败
        if (postEventBean.getCode() == 0) {
            dismissLoading();
            ToastUtil.getInstance().showToast2("文件提交失败");
        } else if (postEventBean.getCode() == 1) {
            try {
                JSONObject object = new JSONObject();
                object.put("large", postEventBean.getUrl());
                // The small version is always sent empty.
                object.put("small", "");
                imgArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(postEventBean.getCode() == 2) {
            try {
                JSONObject object = new JSONObject();
                object.put("video", postEventBean.getUrl());
                // The cover is the uploaded video URL with a video snapshot processing query
                // appended, so no separate cover file is uploaded.
                object.put("cover", postEventBean.getUrl() + "?x-oss-process=video/snapshot,t_10000,m_fast");
                vedioArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only counts are compared, not which files reported. For example, 2 images and 1 video
        // trigger the post once imgArray holds 2 entries and vedioArray holds 1, whatever order
        // the events came in.
        if (imgArray.length() == mAdapter.getData().size() &&
                vedioArray.length() == videoList.size()) {
            post();
            // The reset is harmless here because post has already turned both arrays into strings
            // when it called postDynamic.
            imgArray = new JSONArray();
            vedioArray = new JSONArray();
        }
    }

    /**
     * This sends the text, the image JSON, an empty third argument, and either the video JSON or
     * an empty string when there is no video. Results are observed on the main thread, so the UI
     * calls in the callbacks are allowed.
     */
    private void post() {
        DynamicApi.getInstance()
                .postDynamic(
                        edit_input.getText().toString(),
                        imgArray.toString(),
                        "",
                vedioArray.length() == 0 ? "" : vedioArray.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>(){
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(DynamicPostFromPhotoActivity.this,"发布成功");
                        // The screen closes only on success. After a failure it stays open, and
                        // tapping post again uploads every local file again.
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast("发布失败,请稍后再试");
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast("发布失败,请稍后再试");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops upload events that finish after the screen closes from reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
