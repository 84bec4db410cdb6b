/*
 * Uploads local image or video files to an S3-compatible object store with temporary session
 * credentials and reports each outcome through EventBus. Each upload overload turns a hash into an
 * object key under a month folder and hands it to uploadFileWithSTS. That method runs on a cached
 * thread pool, builds a fresh client per call, checks the file and bucket access, then puts the
 * object. Every path ends by posting one UploadEventBean: the caller's code on success or -1 on
 * failure, with the key and local path so subscribers can match it to their request. No method
 * returns an upload result.
 */
package com.cr.nxjyz_android.helper;

import android.text.format.DateFormat;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.cr.nxjyz_android.bean.UploadEventBean;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * oos上传辅助类，通过SDK进行上传文件
 *
 * 实际上文件上传是通过putObject方法进行的
 */

public class UploadZOSHelper {
    public static String BUCKET_NAME = "nxjyz2-resources";
    public static String ENDPOINT = "oos.ctyun.cn";

    /**
     * Set only by initS3ClientWithSTS; the upload path builds its own client from the credentials
     * passed with each request.
     */
    private static AmazonS3Client s3Client = null;
    /**
     * A cached pool starts a new thread whenever no idle one exists, so concurrent uploads run in
     * parallel with no fixed limit.
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();


    // 使用STS临时凭证初始化S3客户端
    public static void initS3ClientWithSTS(String accessKeyId, String secretKey, String securityToken) {
        // An exception here is only logged, so callers are never told whether the client was
        // built.
        try {
            // 创建BasicSessionCredentials
            BasicSessionCredentials sessionCredentials = new BasicSessionCredentials(
                    accessKeyId,
                    secretKey,
                    securityToken);

            // 初始化S3客户端
            s3Client = new AmazonS3Client(sessionCredentials);

            // 设置端点
            s3Client.setEndpoint(ENDPOINT);

            // 设置路径样式
            S3ClientOptions options = new S3ClientOptions()
                    .withPathStyleAccess(true);
            s3Client.setS3ClientOptions(options);

            Log.d("UploadHelper", "使用STS令牌初始化S3客户端成功");
        } catch (Exception e) {
            Log.e("UploadHelper", "使用STS初始化S3客户端失败", e);
        }
    }


    /*
     * 使用STS临时凭证获取S3客户端
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     */
    public static AmazonS3Client getS3Client(String accessKeyId, String accessKeySecret, String securityToken){
        // 初始化S3客户端，使用STS临时凭证
        BasicSessionCredentials sessionCredentials = new BasicSessionCredentials(
                accessKeyId,
                accessKeySecret,
                securityToken);

        AmazonS3Client s3Client = new AmazonS3Client(sessionCredentials);
        s3Client.setEndpoint(ENDPOINT);

        // 设置S3的路径样式
        S3ClientOptions options = new S3ClientOptions()
                .withPathStyleAccess(true);
        // Path-style access addresses the bucket as a path segment under ENDPOINT rather than as a
        // subdomain of it.
        s3Client.setS3ClientOptions(options);

        return s3Client;
    }

    /**
     * 使用STS临时凭证上传图片
     */
    public static void upload(String objectKey, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        // The default overload tags the result with code 1 and stores the file under an image key.
        uploadFileWithSTS(1, getObjectImageKey(objectKey, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    public static void upload(int code, String objectKey, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        uploadFileWithSTS(code, getObjectImageKey(objectKey, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    public static void uploadVedio(int code, String objectKey, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        uploadFileWithSTS(code, getObjectVideoKey(objectKey, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    public static void upload(boolean isTestUserInfoChange, String objectKey, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        // The flag only selects the event code, 100 when true and 1 otherwise; the key is still an
        // image key.
        uploadFileWithSTS(isTestUserInfoChange ? 100 : 1, getObjectImageKey(objectKey, path), path, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * 使用STS临时凭证上传文件
     */
    private static void uploadFileWithSTS(final int code, final String objectKey, final String filePath,
                                          final String accessKeyId, final String accessKeySecret, final String securityToken) {
        // Returns at once; the caller learns the result only from the UploadEventBean posted from
        // the pool thread, so EventBus subscribers that touch views need a main-thread delivery
        // mode.
        executorService.execute(new Runnable() {
            @Override
            public void run() {

                // The catches run from most to least specific: AmazonServiceException extends
                // AmazonClientException, so it must come first for the service's status code,
                // error code and request id to be logged.
                try {

                    AmazonS3Client s3Client = getS3Client(accessKeyId, accessKeySecret, securityToken);


                    // s3Client is local to this upload; the check guards against a null result.
                    if (s3Client == null) {
                        Log.e("UploadHelper", "S3客户端初始化失败");
                        EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                        return;
                    }

                    // 检查文件是否存在
                    File file = new File(filePath);
                    if (!file.exists()) {
                        Log.e("UploadHelper", "文件不存在: " + filePath);
                        EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                        return;
                    }

                    Log.d("UploadHelper", "使用STS令牌上传文件");
                    Log.d("UploadHelper", "文件路径: " + filePath);
                    Log.d("UploadHelper", "对象键: " + objectKey);
                    Log.d("UploadHelper", "文件大小: " + file.length());

                    // Listing the bucket before the put checks that the session credentials can
                    // reach BUCKET_NAME; any failure here posts -1 and skips the upload instead of
                    // attempting putObject.
                    try {
                        // 尝试列举存储桶以验证权限
                        s3Client.listObjects(BUCKET_NAME);
                        Log.d("UploadHelper", "存储桶验证成功");
                    } catch (Exception e) {
                        Log.e("UploadHelper", "存储桶不存在或无访问权限: " + BUCKET_NAME);
                        EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                        return;
                    }

                    PutObjectRequest putObjectRequest = new PutObjectRequest(BUCKET_NAME, objectKey, file);

                    // 执行上传
                    PutObjectResult result = s3Client.putObject(putObjectRequest);

                    Log.i("UploadHelper", "上传成功: " + result.getETag());
                    // Both branches post code unchanged, so 100 from the test-user overload and
                    // any other caller code reach subscribers as given.
                    if (code == 100) {
                        EventBus.getDefault().post(new UploadEventBean(100, objectKey, filePath));
                    } else {
                        EventBus.getDefault().post(new UploadEventBean(code, objectKey, filePath));
                    }

                } catch (AmazonServiceException e) {
                    // S3服务返回错误
                    Log.e("UploadHelper", "Amazon服务异常: " + e.getMessage());
                    Log.e("UploadHelper", "状态码: " + e.getStatusCode());
                    Log.e("UploadHelper", "错误代码: " + e.getErrorCode());
                    Log.e("UploadHelper", "请求ID: " + e.getRequestId());
                    EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                } catch (AmazonClientException e) {
                    // 客户端错误
                    Log.e("UploadHelper", "Amazon客户端异常: " + e.getMessage());
                    EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                } catch (Exception e) {
                    // 其他错误
                    Log.e("UploadHelper", "上传文件异常", e);
                    EventBus.getDefault().post(new UploadEventBean(-1, objectKey, filePath));
                }
            }
        });
    }

    public static String getDateString() {
        // The pattern yyyyMM gives six digits, four for the year and two for the month, so keys
        // group uploads into one folder per month.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    public static String getObjectImageKey(String md5, String path) {
        // Example: md5 abc gives Android/image/<yyyyMM>/abc.jpg. The extension is fixed whatever
        // the source file's type, and the same hash in the same month maps to the same key, so a
        // later put replaces the earlier object.
        return String.format("Android/image/%s/%s.jpg", getDateString(), md5);
    }

    public static String getObjectVideoKey(String md5, String path) {
        return String.format("Android/vedio/%s/%s.mp4", getDateString(), md5);
    }

    public static String getObjectPortraitKey(String md5, String path) {
        return String.format("portrait/%s/%s.jpg", getDateString(), md5);
    }

    public static String getObjectAudioKey(String md5, String path) {
        return String.format("audio/%s/%s.mp3", getDateString(), md5);
    }

}
