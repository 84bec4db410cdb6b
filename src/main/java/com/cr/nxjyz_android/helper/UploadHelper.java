package com.cr.nxjyz_android.helper;

import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.bean.UploadEventBean;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * oss上传辅助类（阿里云 OSS，fileUploadType 为 1 时使用；其他类型走 UploadZOSHelper）
 *
 * 调用方先用 getOSSToken 的返回值设置 BUCKET_NAME、ENDPOINT（region，如 oss-cn-hangzhou），
 * 再用返回的 STS 临时凭证上传。结果以 UploadEventBean 发到 EventBus：成功时 code 为调用方给的值、
 * url 为对象键（调用方自己拼 ApiDal.oSSUrl 并登记附件），失败时 code 为 -1。
 */
public class UploadHelper {

    /**
     * Public mutable statics shared by every upload. Each client and request reads them when
     * built, so they must be set before the upload starts.
     */
    public static String BUCKET_NAME = "nxjyz2-resources";
    public static String ENDPOINT = "oss-cn-hangzhou";
    //OSS 服务地址，%s 处填 ENDPOINT（region）
    public static String ENDPOINT_URL = "https://%s.aliyuncs.com";

    /**
     * 使用STS临时凭证获取OSS客户端
     */
    public static OSS getOSSClient(String accessKeyId, String accessKeySecret, String securityToken) {
        // ENDPOINT holds only the region name; ENDPOINT_URL builds the host around it.
        String endPoint = String.format(ENDPOINT_URL, ENDPOINT);
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // For an IP endpoint the SDK sends the Host header set here (none otherwise): the bucket's
        // host name, as it builds for an Aliyun host.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(BUCKET_NAME + "." + Uri.parse(endPoint).getHost());
        // A new client is built for every upload from that upload's STS credentials.
        return new OSSClient(App.getContext(), endPoint, credentialProvider, conf);
    }

    /**
     * 上传图片，成功时 code 为 1
     */
    public static void upload(String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        putFile(1, getObjectImageKey(md5, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * A code of -1 could not be told apart from a failure event.
     */
    public static void upload(int code, String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        putFile(code, getObjectImageKey(md5, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Code 100 marks an upload for the test-user-info change, so subscribers can tell it apart
     * from ordinary image uploads (code 1).
     */
    public static void upload(boolean isTestUserInfoChange, String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        putFile(isTestUserInfoChange ? 100 : 1, getObjectImageKey(md5, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Same flow as images, but under the video key (.mp4).
     */
    public static void uploadVedio(int code, String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        putFile(code, getObjectVideoKey(md5, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * The SDK runs the upload on its own thread and calls back there, so the event is posted from
     * that thread; subscribers switch to the main thread themselves. Exactly one event is posted
     * per upload.
     */
    private static void putFile(final int code, final String objectKey, final String filePath,
                                String accessKeyId, String accessKeySecret, String securityToken) {
        // A missing file posts the failure event right away on the caller's thread, and no client
        // is built.
        if (!new File(filePath).exists()) {
            Log.e("UploadHelper", "文件不存在: " + filePath);
            EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
            return;
        }
        // The same md5 uploaded in the same month goes to the same key.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        getOSSClient(accessKeyId, accessKeySecret, securityToken).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("UploadHelper", "上传成功: " + result.getETag());
                EventBus.getDefault().post(new UploadEventBean(code, objectKey, filePath));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception, or both, may be null.
                if (clientException != null) {
                    Log.e("UploadHelper", "OSS客户端异常", clientException);
                }
                if (serviceException != null) {
                    Log.e("UploadHelper", "OSS服务异常: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
            }
        });
    }

    public static String getDateString() {
        // Six digits, year then month, from the device's local clock.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * Keys depend only on the month and the md5, e.g. "Android/image/<yyyyMM>/<md5>.jpg"; the path
     * is not used.
     */
    public static String getObjectImageKey(String md5, String path) {
        return String.format("Android/image/%s/%s.jpg", getDateString(), md5);
    }

    public static String getObjectVideoKey(String md5, String path) {
        return String.format("Android/vedio/%s/%s.mp4", getDateString(), md5);
    }

    /**
     * Unlike the image and video keys, this key has no "Android/" prefix.
     */
    public static String getObjectPortraitKey(String md5, String path) {
        return String.format("portrait/%s/%s.jpg", getDateString(), md5);
    }
}
