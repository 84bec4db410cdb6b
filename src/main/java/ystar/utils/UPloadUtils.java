/*
 * Uploads a batch of picked media files to cloud storage and sorts the resulting URLs into
 * picture, video and cover lists, which it reports through a ProgressLister. upLoad first lets
 * fitterUrL pull out the items that already carry a remote URL. It then sends the MD5 of each
 * remaining file to the server and gets back one credential entry per file. Each entry is paired
 * by index with its file and routed to upload2 (OSS client) or upload3 (S3 client); an entry with
 * no key instead supplies the file's URL directly. The singleton's fields hold the per-batch lists
 * and totalsize, and success is reported once the lists together reach totalsize.
 */
package ystar.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A single shared instance whose fields are per-batch state; fitterUrL replaces them at the start
 * of each upLoad call that has files.
 */
public class UPloadUtils {
    public static UPloadUtils uPloadUtils;
    /**
     * Number of models expected across all three lists for the current batch. It is the full
     * selected count, taken before the already-remote items are removed from the list.
     */
    int totalsize = 0;
    /**
     * Result lists for the batch; each entry is one media item with its final URL and its type.
     */
    List<UpLoadModel> piclist;
    List<UpLoadModel> vidlist;
    List<UpLoadModel> coverlist;

    public static UPloadUtils getInstance() {
        if (uPloadUtils == null) {
            synchronized (UPloadUtils.class) {
                uPloadUtils = new UPloadUtils();
            }
        }
        return uPloadUtils;
    }

    /**
     * Batch callbacks: onsubrible before the credential request, onUpLoadSuc once every item has a
     * URL, and onFinish after a failure or after the server-URL path completes.
     */
    public interface ProgressLister {
        void onsubrible();

        void onUpLoadSuc(List<UpLoadModel> piclist, List<UpLoadModel> vidlist, List<UpLoadModel> coverlist);

        void onFinish();
    }


    /**
     * Mutates the passed list: remote items are removed, and the list that remains is the one
     * indexed against the server response.
     */
    public void upLoad(Activity appCompatActivity, List<LocalMedia> list, ProgressLister progressLister) {
        if (appCompatActivity == null) {
            ToastUtils.showShort("请推出后重新进入");
            return;
        }
        if (list != null && list.size() > 0) {
            fitterUrL(list);
            // Every item already had a remote URL, so the result is reported at once, with no
            // server call and no onsubrible.
            if (list!=null && list.size() <= 0) {
                if (progressLister != null) {
                    progressLister.onUpLoadSuc(piclist, vidlist, coverlist);
                }
                return;
            }
            if (progressLister != null) {
                progressLister.onsubrible();
            }
            // One hash per remaining file, in list order. The response's data entries are paired
            // back with list.get(i) and array.get(i) by that same index.
            JSONArray array = getMd5Key(list);
            JSONObject object = new JSONObject();
            object.put("md5List", array);
            object.put("fileUploadType", 2);
            UserApi.getInstance().getOSSToken(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject object) {
                            if (appCompatActivity == null) {
                                return;
                            }
                            JSONArray jsonArray = object.getJSONArray("data");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    // A non-empty accessKeyId means this file must be uploaded
                                    // with the returned temporary credentials. Without it, the
                                    // entry's attachmentVO.url is used as the file's URL.
                                    if (!TextUtils.isEmpty(data.getString("accessKeyId"))) {
                                        int fileUploadType = data.getIntValue("fileUploadType");
                                        // Copied into a final local so that the thread's Runnable
                                        // can capture the index.
                                        int finalI = i;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //1为阿里oss，2为自定义云
                                                if (fileUploadType == 1) {
                                                    // These static fields are global settings read by
                                                    // the helpers and by the completion code, so each
                                                    // entry overwrites them before its upload. The final
                                                    // URL is ApiDal.oSSUrl plus the object key.
                                                    ApiDal.oSSUrl = data.getString("staticDomain");
                                                    ApiDal.baseOSSUrl = "https://"+data.getString("bucket")+"."+data.getString("region")+".aliyuncs.com/";
                                                    UploadHelper.BUCKET_NAME = data.getString("bucket");
                                                    UploadHelper.ENDPOINT = data.getString("region");
                                                    upload2(array.get(finalI).toString(), list.get(finalI), data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"),jsonArray.size(), progressLister);
                                                } else {
                                                    ApiDal.oSSUrl = data.getString("staticDomain");
                                                    UploadZOSHelper.BUCKET_NAME = data.getString("bucket");
                                                    UploadZOSHelper.ENDPOINT = data.getString("endpoint");
                                                    upload3(array.get(finalI).toString(), list.get(finalI), data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"),jsonArray.size(), progressLister);
                                                }
                                            }
                                        }).start();
                                    } else {
                                        String string = data.getJSONObject("attachmentVO").getString("url");
                                        LocalMedia media = list.get(i);
                                        // Type rule shared with upload2 and upload3: a mime type
                                        // containing "image" is a picture, exactly "cover" is a
                                        // cover, and anything else is a video.
                                        if (TextUtils.equals("image/jpeg", media.getMimeType()) || media.getMimeType().contains("image")) {
                                            UpLoadModel model = new UpLoadModel();
                                            model.setUrl(string);
                                            model.setUpType(UpType.PIC);
                                            model.setLocalMedia(media);
                                            piclist.add(model);
                                        } else if (TextUtils.equals("cover", media.getMimeType())) {
                                            UpLoadModel model = new UpLoadModel();
                                            model.setUrl(string);
                                            model.setUpType(UpType.Cover);
                                            model.setLocalMedia(media);
                                            coverlist.add(model);
                                        } else {
                                            UpLoadModel model = new UpLoadModel();
                                            model.setUrl(string);
                                            model.setUpType(UpType.VID);
                                            model.setLocalMedia(media);
                                            vidlist.add(model);
                                        }
                                        // Completion test: totalsize includes the items moved out
                                        // by fitterUrL. With 3 picked items, one of them "picurl",
                                        // this fires when the two remaining entries have been
                                        // added (1 + 2 = 3).
                                        if (piclist.size() + vidlist.size() + coverlist.size() == totalsize) {
                                            progressLister.onUpLoadSuc(piclist, vidlist, coverlist);
                                            progressLister.onFinish();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            // A failed credential request reports only onFinish; no lists are
                            // passed to onUpLoadSuc.
                            com.cr.depends.util.ToastUtils.toastShort(appCompatActivity, "图片上传失败,请稍后再试");
                            if (progressLister != null) {
                                progressLister.onFinish();
                            }
                        }
                    });
        } else {
            ToastUtils.showShort("请选择上传文件");
        }

    }




    /**
     * Resets the batch state, then moves items whose mime type marks an existing remote URL
     * ("picurl", "coverurl", "videourl") into the result lists, using getRealPath as the URL, and
     * removes them from list.
     */
    private void fitterUrL(List<LocalMedia> list) {
        totalsize = list.size();
        piclist = new ArrayList<>();
        vidlist = new ArrayList<>();
        coverlist = new ArrayList<>();
        // Walks backwards so that each removal only shifts indices already visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            LocalMedia localMedia = list.get(i);
            KLog.a(GsonUtils.toJson(localMedia));
            if (localMedia.getMimeType().equals("picurl")) {
                UpLoadModel model = new UpLoadModel();
                model.setLocalMedia(localMedia);
                model.setUpType(UpType.PIC);
                model.setUrl(localMedia.getRealPath());
                piclist.add(model);
                list.remove(localMedia);
            } else if (localMedia.getMimeType().equals("coverurl")) {
                UpLoadModel model = new UpLoadModel();
                model.setLocalMedia(localMedia);
                model.setUpType(UpType.Cover);
                model.setUrl(localMedia.getRealPath());
                coverlist.add(model);
                list.remove(localMedia);
            } else if (localMedia.getMimeType().equals("videourl")) {
                UpLoadModel model = new UpLoadModel();
                model.setLocalMedia(localMedia);
                model.setUpType(UpType.VID);
                model.setUrl(localMedia.getRealPath());
                vidlist.add(model);
                list.remove(localMedia);
            }
        }
    }


    /**
     * Uploads one file through the OSS client set up from the static UploadHelper fields. The
     * object key is built from the MD5 and the local path, and on success the model's URL is
     * ApiDal.oSSUrl plus that key.
     */
    public void upload2(String md5Key, LocalMedia localMedia, String accessKeyId, String accessKeySecret, String token,int islast , ProgressLister progressLister) {
        String ivUri = PictureSelectorUtils.getIvUri(localMedia);
        String finalObjectKey = UploadHelper.getObjectImageKey(md5Key, ivUri);
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME,
                finalObjectKey, ivUri);
        //设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request,
                                   long currentSize, long totalSize) {
            }
        });
        // Asynchronous put; the success handling is posted to the main looper before the shared
        // lists are touched.
        UploadHelper.getOSSClient(accessKeyId, accessKeySecret, token).asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        new Handler(Looper.getMainLooper()).post(() -> {

                        if (TextUtils.equals("image/jpeg", localMedia.getMimeType()) || localMedia.getMimeType().contains("image")) {
                            String url = ApiDal.oSSUrl + finalObjectKey;
                            UpLoadModel model = new UpLoadModel();
                            model.setUrl(url);
                            model.setUpType(UpType.PIC);
                            model.setLocalMedia(localMedia);
                            piclist.add(model);
                        } else if (TextUtils.equals("cover", localMedia.getMimeType())) {
                            String url = ApiDal.oSSUrl + finalObjectKey;
                            UpLoadModel model = new UpLoadModel();
                            model.setUrl(url);
                            model.setUpType(UpType.Cover);
                            model.setLocalMedia(localMedia);
                            coverlist.add(model);
                        } else {
                            String url = ApiDal.oSSUrl + finalObjectKey;
                            UpLoadModel model = new UpLoadModel();
                            model.setUrl(url);
                            model.setUpType(UpType.VID);
                            model.setLocalMedia(localMedia);
                            vidlist.add(model);
                        }
                        // Results are added on the main thread, like the other paths that fill
                        // these lists.
                        if (piclist.size() + vidlist.size() + coverlist.size() == totalsize) {
                            progressLister.onUpLoadSuc(piclist, vidlist, coverlist);
                        }
                        });
                    }

                    // A failure reports onFinish without onUpLoadSuc, so any items already added
                    // stay in the lists until the next upLoad resets them.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        ToastUtils.showShort("图片上传失败,请稍后再试");
                        progressLister.onFinish();
                    }
                });
    }



    /**
     * Uploads one file with the S3 client built from UploadZOSHelper's static bucket and endpoint,
     * using the same key and URL scheme as upload2.
     */
    public void upload3(String md5Key, LocalMedia localMedia, String accessKeyId, String accessKeySecret, String token,int islast, ProgressLister progressLister) {
        String ivUri = PictureSelectorUtils.getIvUri(localMedia);
        String finalObjectKey = UploadZOSHelper.getObjectImageKey(md5Key, ivUri);

        File file = new File(ivUri);
        // A missing local file ends the batch through onFinish before any request is made.
        if (!file.exists()) {
            Log.e("Upload", "文件不存在: " + ivUri);
            ToastUtils.showShort("文件不存在，请重新选择");
            progressLister.onFinish();
            return;
        }

        // 创建上传请求
        com.amazonaws.services.s3.model.PutObjectRequest put = 
            new com.amazonaws.services.s3.model.PutObjectRequest(
                UploadZOSHelper.BUCKET_NAME,
                finalObjectKey,
                file);

        // 获取 S3 客户端
        AmazonS3Client s3Client = UploadZOSHelper.getS3Client(accessKeyId, accessKeySecret, token);

        // 在后台线程中执行上传操作
        new Thread(() -> {
            // putObject blocks, so it runs on its own thread; any exception it throws lands in the
            // catch below.
            try {
                Log.i("PutObject", "开始上传文件，大小: " + file.length());
                
                // 同步上传文件
                s3Client.putObject(put);
                
                Log.i("PutObject", "UploadSuccess========");
                
                // 回到主线程处理 UI 相关操作
                new Handler(Looper.getMainLooper()).post(() -> {
                    // 处理上传成功后的逻辑
                    if (TextUtils.equals("image/jpeg", localMedia.getMimeType()) || 
                        (localMedia.getMimeType() != null && localMedia.getMimeType().contains("image"))) {
                        String url = ApiDal.oSSUrl + finalObjectKey;
                        UpLoadModel model = new UpLoadModel();
                        model.setUrl(url);
                        model.setUpType(UpType.PIC);
                        model.setLocalMedia(localMedia);
                        piclist.add(model);
                    } else if (TextUtils.equals("cover", localMedia.getMimeType())) {
                        String url = ApiDal.oSSUrl + finalObjectKey;
                        UpLoadModel model = new UpLoadModel();
                        model.setUrl(url);
                        model.setUpType(UpType.Cover);
                        model.setLocalMedia(localMedia);
                        coverlist.add(model);
                    } else {
                        String url = ApiDal.oSSUrl + finalObjectKey;
                        UpLoadModel model = new UpLoadModel();
                        model.setUrl(url);
                        model.setUpType(UpType.VID);
                        model.setLocalMedia(localMedia);
                        vidlist.add(model);
                    }
                    
                    // Same completion rule as the other paths: this fires when the file that fills
                    // the last slot of totalsize is added.
                    if (piclist.size() + vidlist.size() + coverlist.size() == totalsize) {
                        progressLister.onUpLoadSuc(piclist, vidlist, coverlist);
                    }
                });
            } catch (Exception e) {
                // 回到主线程处理错误
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Errors also go through the main looper, so the toast and onFinish run on the
                    // UI thread.
                    ToastUtils.showShort("图片上传失败,请稍后再试");
                    progressLister.onFinish();
                    
                    // 处理特定异常
                    if (e instanceof AmazonClientException) {
                        AmazonClientException amazonClientException = (AmazonClientException) e;
                        amazonClientException.printStackTrace();
                        Log.i("ErrorCode", "=======e0=+"+amazonClientException);
                    } else if (e instanceof AmazonServiceException) {
                        AmazonServiceException error = (AmazonServiceException) e;
                        Log.i("ErrorCode", "=======e1=+"+error.getErrorCode());
                        Log.e("RequestId", error.getRequestId());
                        Log.e("ErrorCode", error.getErrorCode());
                        Log.e("ErrorMessage", error.getErrorMessage());
                    }
                });
            }
        }).start();
    }



    /**
     * Hashes each file at the path from PictureSelectorUtils.getIvUri, the same path that upload2
     * and upload3 later send, keeping the array in list order.
     */
    private JSONArray getMd5Key(List<LocalMedia> selectList) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectList.size(); i++) {
            array.add(FileUtils.getFileMD5s(new File(PictureSelectorUtils.getIvUri(selectList.get(i))), 16));
        }
        return array;
    }
}
