/*
 * Lets a user write text and pick up to nine images and nine videos for an assignment, uploads the
 * chosen media, then submits the work. Tapping the post button runs createWork, which hashes each
 * chosen file and asks the server for upload credentials per hash. Files the server already holds
 * come back as a URL, and the rest go to one of two upload helpers picked by the returned
 * fileUploadType. Upload results arrive on the main thread as EventBus events in onMessageEvent,
 * which registers new uploads with the server and collects URLs in imgArray and vedioArray. Once
 * both arrays match the adapters' item counts, postToCreate submits the work and the screen
 * closes.
 */
package com.cr.nxjyz_android.activity;

import android.content.pm.ActivityInfo;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.GridImageAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.bean.WorkChangeEventBean;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.utils.GlideEngine;
import ystar.utils.MyToastUtil;

public class WorkCreateActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * so they are null before that call.
     */
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.recy_vedio)
    RecyclerView recy_vedio;
    @BindView(R.id.tv_post)
    TextView tv_post;//提交到后台

    /**
     * pAdapter holds the chosen images and vAdapter the chosen videos; their getData sizes are the
     * counts onMessageEvent waits for before it submits.
     */
    private GridImageAdapter pAdapter;
    private GridImageAdapter vAdapter;

    /**
     * These collect one {"url": ...} object per file that is confirmed uploaded or already on the
     * server; video entries also carry coverUrl. createWork clears both at the start of each
     * attempt.
     */
    private JSONArray imgArray = new JSONArray();
    private JSONArray vedioArray = new JSONArray();


    /**
     * Read from the "id" intent extra and sent as the assignment id in postToCreate; it stays 0
     * when the extra is absent.
     */
    private long assignmentId = 0;

    String identifier = "PAddWork";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering lets onMessageEvent receive upload events; onDestroy undoes it so a finished
        // screen stops getting them.
        EventBus.getDefault().register(this);
        assignmentId = getIntent().getLongExtra("id",0);
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createWork();
            }
        });
        //图片列表
        recy_pic.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Four columns, with an 8dp gap converted to pixels for the current screen density.
        recy_pic.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        pAdapter = new GridImageAdapter(this, onAddPicClickListener);
        pAdapter.setSelectMax(9);
        recy_pic.setAdapter(pAdapter);

        recy_vedio.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recy_vedio.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // Same four-column grid as the images, but wired to the video picker listener; both lists
        // are capped at nine items.
        vAdapter = new GridImageAdapter(this, onAddVedioClickListener, true);
        vAdapter.setSelectMax(9);
        recy_vedio.setAdapter(vAdapter);
    }

    /**
     * Hashes every chosen file and sends one credentials request for images and a separate one for
     * videos; the submission itself happens later in onMessageEvent, once every file is accounted
     * for. With no media, it submits the typed text alone, or asks for content if the text is
     * empty too.
     */
    private void createWork() {
        // Clearing first means a retry after a failure counts from zero instead of stacking
        // duplicates from the earlier attempt.
        imgArray.clear();
        vedioArray.clear();
        JSONArray md5Array = new JSONArray();
        JSONArray vedioMd5Array = new JSONArray();
        List<LocalMedia> list = pAdapter.getData();
        List<LocalMedia> vlist = vAdapter.getData();

        if((list!=null&&list.size()>0)||(vlist!=null&&vlist.size()>0)) {
            for (int i = 0; i < list.size(); i++) {
                // The compressed copy is used when the picker produced one, otherwise the original
                // file. The upload calls repeat the same choice, so the hash and the uploaded
                // bytes come from the same file.
                File file1 = new File(TextUtils.isEmpty(list.get(i).getCompressPath()) ? list.get(i).getRealPath() : list.get(i).getCompressPath());
                // Hashes are added in list order, so index i in md5Array, in list and in the
                // server's response all refer to the same file.
                md5Array.add(FileUtils.getFileMD5s(file1, 16));//计算md5值 文件算法
            }

            for (int j = 0; j < vlist.size(); j++) {
                File file2 = new File(TextUtils.isEmpty(vlist.get(j).getCompressPath()) ? vlist.get(j).getRealPath() : vlist.get(j).getCompressPath());
                vedioMd5Array.add(FileUtils.getFileMD5s(file2, 16));//计算md5值 文件算法
            }


            // The loading indicator stays up until postToCreate finishes or an error path calls
            // dismissLoading.
            showLoading();
            if(md5Array.size()>0) {
                JSONObject obj = new JSONObject();
                obj.put("md5List", md5Array);
                // The request always sends type 2; the fileUploadType returned in each response
                // entry is what picks the upload helper.
                obj.put("fileUploadType", 2);//指定云存储要上传的类型

                UserApi.getInstance().getOSSToken(obj)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<JSONObject>() {
                            @Override
                            public void onSuccesss(JSONObject response) {
                                // Each entry is read by position i against md5Array and list, so
                                // the response must keep the request's order and length.
                                JSONArray array = response.getJSONArray("data");
                                for (int i = 0; i < array.size(); i++) {

                                    JSONObject obj = array.getJSONObject(i);
                                    // A non-empty accessKeyId means the file must be uploaded with
                                    // these temporary credentials. An empty one means the server
                                    // already has the file and returns its attachment URL instead.
                                    if (!TextUtils.isEmpty(obj.getString("accessKeyId"))) {
                                        if (obj.getIntValue("fileUploadType") == 1) {
                                            ApiDal.oSSUrl = obj.getString("staticDomain");//oss文件的域名
                                            ApiDal.baseOSSUrl = "https://" + obj.getString("bucket") + "." + obj.getString("region") + ".aliyuncs.com/";
                                            UploadHelper.BUCKET_NAME = obj.getString("bucket");//这里不用改，是阿里云返回这个参数
                                            UploadHelper.ENDPOINT = obj.getString("region");//这里不用改，是阿里云返回这个参数
                                            UploadHelper.upload(md5Array.get(i).toString(), TextUtils.isEmpty(list.get(i).getCompressPath()) ? list.get(i).getRealPath() : list.get(i).getCompressPath(), obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                                        } else {
                                            ApiDal.oSSUrl = obj.getString("staticDomain");//oss文件的域名
                                            UploadZOSHelper.BUCKET_NAME = obj.getString("bucket");
                                            UploadZOSHelper.ENDPOINT = obj.getString("endpoint");
                                            UploadZOSHelper.upload(md5Array.get(i).toString(), TextUtils.isEmpty(list.get(i).getCompressPath()) ? list.get(i).getRealPath() : list.get(i).getCompressPath(), obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                                        }
                                    } else {
                                        //不用上传，后台已有
                                        String url = obj.getJSONObject("attachmentVO").getString("url");
                                        // Code 2 makes onMessageEvent add this URL straight to
                                        // imgArray with no further server call.
                                        EventBus.getDefault().post(new UploadEventBean(2, url, ""));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // When the credentials request fails, no image uploads start, so
                                // imgArray can never reach the image count and no submission
                                // follows.
                                Log.i("====", "=======ee===" + e);
                                dismissLoading();
                                ToastUtils.toastShort(WorkCreateActivity.this, "图片上传失败,请稍后再试");
                            }
                        });

            }
            // Videos are requested separately, so both requests can be in flight at once and their
            // events interleave in onMessageEvent.
            if(vedioMd5Array.size()>0) {
                JSONObject obj = new JSONObject();
                obj.put("md5List", vedioMd5Array);
                obj.put("fileUploadType",2);//指定云存储要上传的类型

                UserApi.getInstance().getOSSToken(obj)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<JSONObject>() {
                            @Override
                            public void onSuccesss(JSONObject response) {
                                JSONArray array = response.getJSONArray("data");
                                for (int i = 0; i < array.size(); i++) {

                                    JSONObject obj = array.getJSONObject(i);
                                    if (!TextUtils.isEmpty(obj.getString("accessKeyId"))) {
                                        if (obj.getIntValue("fileUploadType") == 1) {
                                            ApiDal.oSSUrl = obj.getString("staticDomain");//oss文件的域名
                                            ApiDal.baseOSSUrl = "https://" + obj.getString("bucket") + "." + obj.getString("region") + ".aliyuncs.com/";
                                            UploadHelper.BUCKET_NAME = obj.getString("bucket");//这里不用改，是阿里云返回这个参数
                                            UploadHelper.ENDPOINT = obj.getString("region");//这里不用改，是阿里云返回这个参数
                                            // Videos go through uploadVedio with a leading
                                            // argument of 3, where images use upload; otherwise
                                            // this branch mirrors the image one.
                                            UploadHelper.uploadVedio(3, vedioMd5Array.get(i).toString(), TextUtils.isEmpty(vlist.get(i).getCompressPath()) ? vlist.get(i).getRealPath() : vlist.get(i).getCompressPath(), obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                                        } else {
                                            ApiDal.oSSUrl = obj.getString("staticDomain");//oss文件的域名
                                            UploadZOSHelper.BUCKET_NAME = obj.getString("bucket");
                                            UploadZOSHelper.ENDPOINT = obj.getString("endpoint");
                                            UploadZOSHelper.uploadVedio(3, vedioMd5Array.get(i).toString(), TextUtils.isEmpty(vlist.get(i).getCompressPath()) ? vlist.get(i).getRealPath() : vlist.get(i).getCompressPath(), obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                                        }
                                    } else {
                                        //不用上传，后台已有
                                        String url = obj.getJSONObject("attachmentVO").getString("url");
                                        // Code 4 is the video counterpart of code 2: the existing
                                        // URL is added to vedioArray directly.
                                        EventBus.getDefault().post(new UploadEventBean(4, url, ""));
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("====", "=======ee===" + e);
                                dismissLoading();
                                ToastUtils.toastShort(WorkCreateActivity.this, "视频上传失败,请稍后再试");
                            }
                        });
            }
        }else {
            // Text is required only when no media is chosen; with media, empty text is allowed and
            // sent as "".
            if(edit_input.getText().toString().isEmpty()){
                ToastUtils.toastShort(this,"请提交作业内容");
            }else {
                // The "[]" strings make postToCreate send empty image and video lists.
                postToCreate("[]",  "[]");
            }
        }
    }
    //提交创建作业新增
    private void postToCreate(String s, String s2) {
        // Parses the JSON strings built in onMessageEvent back into arrays, treating the literal
        // "[]" as empty, then posts the text, image list and video list for assignmentId.
        JSONArray imageList = new JSONArray();
        if (s.equals("[]")) {
            imageList = new JSONArray();
        } else {
            imageList = JSONArray.parseArray(s);
        }
        JSONArray v = new JSONArray();
        if (s2.equals("[]")) {
            v = new JSONArray();
        } else {
            v = JSONArray.parseArray(s2);
        }

        // An empty text field is sent as an empty string.
        UserApi.getInstance().postWork(assignmentId,TextUtils.isEmpty(edit_input.getText())?"":edit_input.getText().toString() , imageList, v
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject workListBean) {
                        dismissLoading();
                        ToastUtils.toastShort(WorkCreateActivity.this,"提交作业成功");
                        // WorkChangeEventBean(1) tells other EventBus subscribers that the work
                        // list changed, before this screen closes.
                        EventBus.getDefault().post(new WorkChangeEventBean(1));
                        finish();
                    }

                    @Override
                    protected void onFaild(int code, boolean fromServer, String errorMsg) {
                        // A server-reported failure and a transport error both hide the loading
                        // indicator and show the same message; tapping post again restarts the
                        // whole flow from createWork.
                        super.onFaild(code, fromServer, errorMsg);
                        dismissLoading();
                        ToastUtils.toastShort(WorkCreateActivity.this, "提交失败，请稍后再试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(WorkCreateActivity.this, "提交失败，请稍后再试");
                    }
                });
    }

    /**
     * Opens the gallery for images only, 1 to 9 items, with the camera enabled and compression at
     * quality 80. The current adapter data is passed as the preselection, so the result replaces
     * the whole list rather than adding to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(WorkCreateActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPageStrategy(true)
                    .isWithVideoImage(false)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .closeAndroidQChangeWH(true)//close on androidQ replace width and height
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//close on androidQ video replace width and height
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isCamera(true)
                    .isZoomAnim(true)//图片选择缩放效果
                    .isCompress(true)//是否压缩
                    .compressQuality(80)
                    .selectionData(pAdapter.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The adapter now holds exactly what the picker returned.
                            pAdapter.setList(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };

    /**
     * The video picker uses the same settings as the image one, limited to 1 to 9 videos.
     */
    private GridImageAdapter.onAddPicClickListener onAddVedioClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(WorkCreateActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPageStrategy(true)
                    .isWithVideoImage(false)
                    .maxVideoSelectNum(9)
                    .minVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .closeAndroidQChangeWH(true)//close on androidQ replace width and height
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//close on androidQ video replace width and height
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isCamera(true)
                    .isZoomAnim(true)//图片选择缩放效果
                    .isCompress(true)//是否压缩
                    .compressQuality(80)
                    .selectionData(vAdapter.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {

                            // Walks backwards so that remove(i) never shifts an element that is
                            // not yet checked. The limit is 100,000,000 bytes: a 150,000,000-byte
                            // file is dropped with a toast, while a 90,000,000-byte one stays.
                            for(int i=result.size()-1;i>=0;i--){
                                LocalMedia file = result.get(i);
                                if(file!=null&&file.getSize() > 100000000L){
                                    MyToastUtil.showCenter("视频文件不能大于100M");
                                    result.remove(i);
                                }
                            }

                            // Only videos within the limit reach the adapter, so the count that
                            // onMessageEvent waits for matches what will be uploaded.
                            vAdapter.setList(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };


    /**
     * Runs on the main thread for every UploadEventBean. Codes 1 and 3 register a freshly uploaded
     * image or video with the server. Codes 2 and 4 record a file the server already had, and -1
     * reports a failure. Any other code, such as the 0 posted after a registration succeeds, only
     * reaches the completion check at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 1) {
            //图片上传完成后，将附件信息保存到后台
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                // Width and height are read from the local file. If reading any of this metadata
                // throws, the object is not added and an empty attachmentList is sent.
                obj.put("width", "" + FileUtils.getImageWidthHeight(path)[0] + "");
                obj.put("height", "" + FileUtils.getImageWidthHeight(path)[1]);
                obj.put("size", FileUtils.getFileSize(file));
                obj.put("md5", FileUtils.getFileMD5s(file, 16));
                obj.put("module", "0");
                obj.put("type", "3");//文件类型，1,视频，3：图片
                obj.put("url", url);
                array.add(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject object = new JSONObject();
            object.put("attachmentList", array);


            UserApi.getInstance().addOSS(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====r---" + response);

                            JSONObject object = new JSONObject();
                            // The URL is added only after the server accepts the attachment. The
                            // completion check for this event has already run before that, so the
                            // code 0 event re-enters this method to run the check again with the
                            // new entry counted.
                            object.put("url", url);
                            imgArray.add(object);
                            EventBus.getDefault().post(new UploadEventBean(0, "", ""));

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(WorkCreateActivity.this, "图片上传失败,请稍后再试");
                        }
                    });


        } else if (event.getCode() == 2) {
            JSONObject object = new JSONObject();
            object.put("url", event.getUrl());
            imgArray.add(object);
            Log.i("====", "====+aaaa2===" + event.getUrl());
        } else if (event.getCode() == 3) {
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                // Videos are registered with zero width and height and type 1.
                obj.put("width", "0");
                obj.put("height", "0");
                obj.put("size", FileUtils.getFileSize(file));
                obj.put("md5", FileUtils.getFileMD5s(file, 16));
                obj.put("module", "0");
                obj.put("type", "1");//文件类型，1,视频，3：图片
                obj.put("url", url);
                array.add(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject object = new JSONObject();
            object.put("attachmentList", array);


            UserApi.getInstance().addOSS(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====r---" + response);

                            JSONObject object = new JSONObject();
                            object.put("url", url);
                            // coverUrl is the video URL with a snapshot processing query appended,
                            // so a frame image is served from the same address.
                            object.put("coverUrl", url + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast");
                            vedioArray.add(object);
                            EventBus.getDefault().post(new UploadEventBean(0, "", ""));

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(WorkCreateActivity.this, "视频上传失败,请稍后再试");
                        }
                    });

        } else if (event.getCode() == 4) {
            JSONObject object = new JSONObject();
            object.put("url", event.getUrl());
            object.put("coverUrl", event.getUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast");
            vedioArray.add(object);
            Log.i("====", "====+aaaa2===" + event.getUrl());
        } else if (event.getCode() == -1) {
            dismissLoading();
            ToastUtils.toastShort(WorkCreateActivity.this, "上传失败,请稍后再试");
        }



        // Submits only when both arrays hold one entry per adapter item; for example, 2 images and
        // 1 video need imgArray size 2 and vedioArray size 1. A side with no items is satisfied at
        // 0 == 0.
        if (imgArray.size() == pAdapter.getData().size() && vedioArray.size() == vAdapter.getData().size()) {
            postToCreate(imgArray.toString().replace("\\/", "/"), vedioArray.toString().replace("\\/", "/"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayoutBase() {
        // This layout must contain all five view ids bound by ButterKnife.
        return R.layout.activity_work_create;
    }
}
