/*
 * Uploads a local image, video or file to object storage, registers it with the backend and
 * reports the outcome over EventBus as a PostEventBean. getFileToken sends the file's MD5 to the
 * server. The reply either carries an already stored URL, which is posted at once, or carries
 * temporary credentials plus bucket and region or endpoint. Those values are written into the
 * static BUCKET_NAME and ENDPOINT and into ApiDal's URLs before upload (OSS SDK) or upload2 (AWS
 * S3 SDK) runs. Both upload paths build an object key from type, month and MD5, and on success
 * call addUrl to send the attachment record to the server; each failure path posts type 0.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.bean.PostEventBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PostHelper {
    /**
     * Overwritten by each getFileToken reply before an upload reads it, so uploads depend on
     * getFileToken having run first.
     */
    public static String BUCKET_NAME = "nxjyz2-resources";
    private static String ENDPOINT = "oss-cn-hangzhou";

    public static OSS getOSSClient(String accessKeyId, String accessKeySecret, String SecurityToken) {
        String endPoint = "https://" + ENDPOINT + ".aliyuncs.com";
        // STS credentials: the key pair only works together with the session token from the same
        // reply.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, SecurityToken);
        return new OSSClient(App.getContext(), endPoint, credentialProvider);
    }

    public static AmazonS3Client getS3Client(String accessKeyId, String accessKeySecret, String securityToken) {
        BasicSessionCredentials credentials = new BasicSessionCredentials(
                accessKeyId, accessKeySecret, securityToken);
        AmazonS3Client client = new AmazonS3Client(credentials);
        // For this path getFileToken sets ENDPOINT from the reply's endpoint field; path-style
        // access puts the bucket in the URL path instead of the host name.
        client.setEndpoint(ENDPOINT);
        S3ClientOptions options = new S3ClientOptions().withPathStyleAccess(true);
        client.setS3ClientOptions(options);
        return client;
    }

    public static String getObjectImageKey(String md5, String path) {
        // Keys group objects by month, e.g. MD5 "abc" gives Android/image/<yyyyMM>/abc.jpg, so
        // identical content uploaded in the same month maps to the same key.
        return String.format("Android/image/%s/%s.jpg", getDateString(), md5);
    }

    public static String getObjectVideoKey(String md5, String path) {
        return String.format("Android/vedio/%s/%s.mp4", getDateString(), md5);
    }

    public static String getObjectFileKey(String md5, String path) {
        String dateString = getDateString();
        File file = new File(path);
        if (file.exists()) {
            // The file name is appended straight after the MD5 with no separator, e.g. MD5 "abc"
            // and report.pdf give Android/vedio/<yyyyMM>/abcreport.pdf; files and videos share the
            // vedio prefix.
            return String.format("Android/vedio/%s/%s", dateString, md5) + file.getName();
        } else {
            return String.format("Android/vedio/%s/%s", dateString, md5);
        }
    }

    public static String getDateString() {
        // Uses the device clock and time zone, so the folder is the month as the device sees it.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     *获取STS token
     * @param finalPath 地址
     * @param type 类型 2 视频 3文件
     *
     */
    public static void getFileToken(Context context, String finalPath, int type) {

        File videoFile = new File(finalPath);
        Log.i("===","======md5--"+FileUtils.getFileMD5s(videoFile, 16));
        // The same MD5 is sent to the server and later becomes part of the object key.
        final String md5 = FileUtils.getFileMD5s(videoFile, 16);
        JSONArray array = new JSONArray();
        array.add(md5);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("md5List", array);
        // The request always sends upload type 2, whatever the type argument is.
        jsonObject.put("fileUploadType", 2);
        UserApi.getInstance().getOSSToken(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject response) {
                //data 返回数组jsonarray
                JSONArray data = response.getJSONArray("data");
                // Only the first entry is read, matching the single MD5 that was sent.
                JSONObject jsonObject = data.getJSONObject(0);
                //如果key为空
                if (TextUtils.isEmpty(jsonObject.getString("accessKeyId"))) {
                    //返回附件接口
                    final JSONObject url = jsonObject.getJSONObject("attachmentVO");
                    // An empty access key means the server already holds this content, so its
                    // stored URL is posted without uploading.
                    String string = url.getString("url");
                    //返回结果
                    EventBus.getDefault().post(new PostEventBean(type, string));
                }else {
                    //上传sdk，1阿里
                    if (jsonObject.getIntValue("fileUploadType") == 1){
                        // staticDomain is the prefix that addUrl later joins to the object key to
                        // form the public URL.
                        ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                        //大区url
                        ApiDal.baseOSSUrl = "https://"+jsonObject.getString("bucket") +"." +jsonObject.getString("region") + ".aliyuncs.com/";
                       // Both statics must be set before the upload call below, because upload and
                       // getOSSClient read them.
                       BUCKET_NAME = jsonObject.getString("bucket");
                      ENDPOINT = jsonObject.getString("region");
                        upload(md5,finalPath,jsonObject.getString("accessKeyId"),jsonObject.getString("accessKeySecret"),jsonObject.getString("securityToken"),type);
                    }else {
                        ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                       BUCKET_NAME = jsonObject.getString("bucket");
                      ENDPOINT = jsonObject.getString("endpoint");
                        upload2(md5,finalPath,jsonObject.getString("accessKeyId"),jsonObject.getString("accessKeySecret"),jsonObject.getString("securityToken"),type);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort(context, "上传失败");
                // Type 0 with an empty URL marks failure for subscribers.
                EventBus.getDefault().post(new PostEventBean(0, ""));
            }
        });

    }


    public static void upload(final String md5, final String path, String accessKeyId, String accessKeySecret, String token, int type) {
        String objKey;
        // Type 2 gives a video key, 3 a file key, and any other value, including 1, an image key.
        if (type == 2) {//视频
            objKey = getObjectVideoKey(md5, path);
        } else if (type == 3) {//文件
            objKey = getObjectFileKey(md5, path);
        } else {//图片
            objKey = getObjectImageKey(md5, path);
        }
        Log.i("===","======++++1:"+objKey);
        // BUCKET_NAME is whatever the most recent token reply set.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "==============" + "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSS oss = getOSSClient(accessKeyId, accessKeySecret, token);
        // Returns immediately; the callbacks below run once the SDK finishes.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("PutObject", "UploadSuccess========");
                // Registers with the backend only after the object is stored, passing the same key
                // that forms the URL.
                addUrl(objKey,path,type);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Request exception
                EventBus.getDefault().post(new PostEventBean(0, ""));
                // Either exception may be null, depending on whether the failure was local or
                // reported by the service.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    Log.i("ErrorCode", "=======e0=+" + clientExcepion);
                }
                if (serviceException != null) {
                    Log.i("ErrorCode", "=======e1=+" + serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

            } });
    }

    public static void upload2(final String md5, final String path, String accessKeyId, String accessKeySecret, String token, int type) {
        String objKey;
        if (type == 2) {//视频
            objKey = getObjectVideoKey(md5, path);
        } else if (type == 3) {//文件
            objKey = getObjectFileKey(md5, path);
        } else {//图片
            objKey = getObjectImageKey(md5, path);
        }
        Log.i("===","======++++1:"+objKey);
        File file = new File(path);
        // Checked up front because the S3 request takes a File object; a missing file posts
        // failure with a message instead of empty text.
        if (!file.exists()) {
            Log.e("Upload", "文件不存在: " + path);
            EventBus.getDefault().post(new PostEventBean(0, "文件不存在"));
            return;
        }
        com.amazonaws.services.s3.model.PutObjectRequest put = new com.amazonaws.services.s3.model.PutObjectRequest(BUCKET_NAME, objKey, file);
        put.setGeneralProgressListener(new ProgressListener() {
            // State kept per request inside the listener: byte counts accumulate across events,
            // and logging is limited to one line per 500 ms.
            private long lastProgressTime = 0;
            private long transferredBytes = 0;
            @Override
            public void progressChanged(ProgressEvent progressEvent) {
                transferredBytes += progressEvent.getBytesTransferred();
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastProgressTime > 500) { // 每500ms打印一次
                    Log.i("PutObject", "==============" + "currentSize: " + transferredBytes + " totalSize: " + file.length());
                    lastProgressTime = currentTime;
                }
            }
        });
        AmazonS3Client s3Client = getS3Client(accessKeyId, accessKeySecret, token);
        // putObject blocks until the upload ends, so it runs on a new thread; results go through
        // the main looper so addUrl and the EventBus posts run on the main thread.
        new Thread(() -> {
            try {
                s3Client.putObject(put);
                Log.i("PutObject", "UploadSuccess========");
                new Handler(Looper.getMainLooper()).post(() -> {
                    addUrl(objKey, path,type);
                });
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    EventBus.getDefault().post(new PostEventBean(0,"上传失败"));
                    if (e instanceof AmazonClientException) {
                        AmazonClientException clientException = (AmazonClientException) e;
                        clientException.printStackTrace();
                        Log.i("ErrorCode", "=======e0=+" + clientException);
                    } else if (e instanceof AmazonServiceException) {
                        AmazonServiceException serviceException = (AmazonServiceException) e;
                        Log.i("ErrorCode", "=======e1=+" + serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("ErrorMessage", serviceException.getErrorMessage());
                    }
                });
            }
        }).start();
    }

    /* type
    *上传文件
    * */
    public static void addUrl(String objKey, String path, int type) {
        //纯路径
        File file = new File(path);
        JSONArray list = new JSONArray();
       JSONObject jsonObject = new JSONObject();
        // The URL is the static domain followed directly by the key, e.g. domain D and key K give
        // DK, so any slash must already end the domain.
        final String url = ApiDal.oSSUrl + (objKey);
        try {
             // Only type 1 reports real width and height, as strings; every other type sends
             // numeric 0.
             jsonObject.put("width", type == 1 ? FileUtils.getImageWidthHeight(path)[0] + "" : 0);
            jsonObject.put("height", type == 1 ? FileUtils.getImageWidthHeight(path)[1] + "" : 0);
            jsonObject.put("size", FileUtils.getFileSize(file));
            jsonObject.put("md5", FileUtils.getFileMD5s(file, 16));
            jsonObject.put("module", "0");
            // The backend type code is "3" for type 1 and "1" for everything else.
            jsonObject.put("type", type == 1 ? "3" : "1");
            jsonObject.put("url", url);
            list.add(jsonObject);
         } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("attachmentList",list);

        UserApi.getInstance().addOSS(jsonObject2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject response) {
                //返回结果
                EventBus.getDefault().post(new PostEventBean(type, url));
            }
            @Override
            protected void onFaild(int code, boolean msg, String error) {
                super.onFaild(code, msg, error);
                // A server-reported failure and a transport error both post type 0.
                EventBus.getDefault().post(new PostEventBean(0, ""));
            }
            @Override
            public void onError(Throwable e) {
                Log.i("====","=======ee==="+e);
                super.onError(e);
                EventBus.getDefault().post(new PostEventBean(0, ""));
            }
        });
    }
}
