/*
 * Shows picked photos in a RecyclerView, with a trailing add tile while fewer than mMaxCount are
 * held, and uploads added images in the background. An image in a batch from addList is hashed
 * with MD5 and sent to getOSSToken, and the reply picks the route: an Alibaba OSS upload, an
 * S3-client upload, or a ready URL with no upload. Each route ends in totalPic, which swaps the
 * local path in mDataList for the remote URL and fires OnListChangeLister. Upload results are
 * posted to the main looper, so mDataList is changed only on the UI thread.
 */
package com.cr.nxjyz_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.bean.TestNotlockEventBean;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.holder.ImageCameraHolder;
import com.cr.nxjyz_android.holder.ImageHolder2;
import com.cr.nxjyz_android.net.MyObserver;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestPhotoCameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; any value other than TYPE_ITEM gets the add tile in
     * onCreateViewHolder.
     */
    private final static int TYPE_CHOOSE = 0x01;
    private final static int TYPE_ITEM = 0x02;
    /**
     * Latest add tile that was created; addList and delete pass it the new list size through
     * setBegin.
     */
    private ImageCameraHolder mChooseHolder;

    private List<LocalMedia> mDataList = new ArrayList<>();
    /**
     * Default only; the constructor always replaces it. It caps the number of cells, add tile
     * included.
     */
    private int mMaxCount = 9;
    private Context mContext;

    /**
     * Notified after totalPic stores a URL and after delete.
     */
    OnListChangeLister onListChangeLister;

    boolean isFirst = true;

    public TestPhotoCameraAdapter(Context context, int maxCount, OnListChangeLister onListChangeLister) {
        this.mContext = context;
        mMaxCount = maxCount;
        this.onListChangeLister = onListChangeLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            // Photo cell: its callbacks either remove the item or open a full-screen viewer.
            return new ImageHolder2(mContext, parent, new ImageHolder2.OnDeleteLister() {
                @Override
                public void deleteB(LocalMedia bean) {
                    TestPhotoCameraAdapter.this.delete(bean);
                }

                @Override
                public void click(int pos) {
                    // Event goes out first, and the viewer opens 500 ms later through a Handler on
                    // the calling thread's looper.
                    EventBus.getDefault().post(new TestNotlockEventBean(1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < mDataList.size(); i++) {
                                // Viewer path per item: compressPath, or realPath when
                                // compressPath is empty. After a finished upload, compressPath
                                // holds the remote URL.
                                list.add(TextUtils.isEmpty(mDataList.get(i).getCompressPath()) ?
                                        mDataList.get(i).getRealPath() : mDataList.get(i).getCompressPath());
                            }
                            PhotoScanActivity.go(mContext, list, pos);
                        }
                    }, 500);
                }
            });
        } else {
            // Each new add tile replaces the stored reference, so setBegin reaches only the latest
            // one.
            mChooseHolder = new ImageCameraHolder(mContext, parent, new ImageCameraHolder.OnAddLister() {
                @Override
                public void add(List<LocalMedia> bean) {
                    addList(bean);
                }
            });
            return mChooseHolder;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // Only photo cells take data; the add tile binds nothing.
        if (holder instanceof ImageHolder2) {
            ((ImageHolder2) holder).bindView(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // At or over the limit every cell is a photo and no add tile shows. Example: max 9 with 9
        // items gives 9 photo cells.
        if (mDataList.size() >= mMaxCount) {
            return TYPE_ITEM;
        }
        // Otherwise the last cell is the add tile. Example: max 9, 3 items gives a count of 4, so
        // position 3 is TYPE_CHOOSE.
        if (position == getItemCount() - 1) {
            return TYPE_CHOOSE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One slot is kept for the add tile, capped at mMaxCount. With max 9 and 10 items, only 9
        // cells show.
        return Math.min(mMaxCount, mDataList.size() + 1);
    }

    /**
     * A null list is ignored. The same LocalMedia objects go into mDataList, so the path edits
     * below also change the stored items.
     */
    public void addList(List<LocalMedia> list) {
        if (list != null) {
            mDataList.addAll(list);
            notifyDataSetChanged();

            if (mChooseHolder != null) {
                mChooseHolder.setBegin(mDataList.size());
            }

            for (int i = 0; i < list.size(); i++) {
                // An empty compressPath is filled with realPath, because totalPic later finds
                // items by matching compressPath against the uploaded path.
                if (TextUtils.isEmpty(list.get(i).getCompressPath())) {
                    list.get(i).setCompressPath(list.get(i).getRealPath());
                }
            }

            // An upload starts only when the batch's first entry has a non-empty path that does
            // not begin with "http", meaning it is still a local file.
            if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getCompressPath()) && !list.get(0).getCompressPath().startsWith("http")) {
                upImg(list.get(0).getCompressPath());
            }
        }
    }

    private void upImg(String realPath) {
        // The MD5 is sent as a one-element md5List together with fileUploadType 2, and the reply
        // holds one entry per hash in its data array.
        String img_md5 = FileUtils.getFileMD5s(new File(realPath), 16);
        JSONArray md5List = new JSONArray();
        md5List.add(img_md5);
        JSONObject params = new JSONObject();
        params.put("md5List", md5List);
        params.put("fileUploadType", 2);
        UserApi.getInstance().getOSSToken(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
                        // A non-empty accessKeyId means the file must be uploaded with the given
                        // temporary credentials. Otherwise the reply already has attachmentVO.url,
                        // which is stored at once.
                        if (!TextUtils.isEmpty(data.getString("accessKeyId"))) {
                            if (data.getIntValue("fileUploadType") == 1) {
                                ApiDal.oSSUrl = data.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + data.getString("bucket") + "." + data.getString("region") + ".aliyuncs.com/";

                                UploadHelper.BUCKET_NAME = data.getString("bucket");
                                UploadHelper.ENDPOINT = data.getString("region");
                                upload(img_md5, realPath, data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"));
                                // The URL is stored by the upload once it succeeds; a failure
                                // only shows a toast and leaves the local path in the list.
                            } else {
                                // Any other type takes the S3-client route, which uses the
                                // separate endpoint field of the reply.
                                ApiDal.oSSUrl = data.getString("staticDomain");
                                UploadHelper.BUCKET_NAME = data.getString("bucket");
                                UploadHelper.ENDPOINT = data.getString("endpoint");
                                upload2(img_md5, realPath, data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken")); // 上传主逻辑
                            }

                        } else {
                            String url = data.getJSONObject("attachmentVO").getString("url");
                            totalPic(url, realPath);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    }
                });
    }

    /**
     * Every item whose compressPath equals cPath gets the URL, so duplicate picks of one file are
     * all updated. The view is not refreshed here; only the listener is told.
     */
    private void totalPic(String url, String cPath) {

        for (int i = 0; i < mDataList.size(); i++) {
            if (cPath.equals(mDataList.get(i).getCompressPath())) {
                mDataList.get(i).setCompressPath(url);
            }
        }
        onListChangeLister.onchange();
    }

    /**
     * Object key and public URL come from the same getObjectImageKey call, so the stored URL is
     * oSSUrl followed by the uploaded key.
     */
    public void upload(String img_md5, String path, String mAccessKeyId, String mAccessKeySecret, String mSecurityToken) {
        // 创建上传请求
        String objectKey = UploadHelper.getObjectImageKey(img_md5, path);
        final String url = ApiDal.oSSUrl + UploadHelper.getObjectImageKey(img_md5, path);
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME, objectKey, path);
        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "==============currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // 开始异步上传任务
        UploadHelper.getOSSClient(mAccessKeyId, mAccessKeySecret, mSecurityToken).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("PutObject", "UploadSuccess========");
                // The success callback posts to the main looper so totalPic changes mDataList on
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> totalPic(url, path));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // On failure the item keeps its local path; the toast is posted to the main looper
                // like the success path.
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.toastShort(mContext, "图片上传失败,请重新上传"));

                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Log.i("ErrorCode", "=======e0=+" + clientExcepion);
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.i("ErrorCode", "=======e1=+" + serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Same contract as upload, but the blocking putObject runs on a new thread, and a missing file
     * stops it before any request.
     */
    public void upload2(String img_md5, String path, String mAccessKeyId, String mAccessKeySecret, String mSecurityToken) {
        String objectKey = UploadZOSHelper.getObjectImageKey(img_md5, path);
        final String url = ApiDal.oSSUrl + UploadHelper.getObjectImageKey(img_md5, path);
        File file = new File(path);

        // 校验文件
        if (!file.exists()) {
            Log.e("Upload", "文件不存在: " + path);
            ToastUtils.toastShort(mContext, "文件不存在，请重新选择");
            return;
        }

        // 创建上传请求
        com.amazonaws.services.s3.model.PutObjectRequest request = new com.amazonaws.services.s3.model.PutObjectRequest(
                UploadZOSHelper.BUCKET_NAME, objectKey, file);

        // 异步执行上传
        AmazonS3Client s3Client = UploadZOSHelper.getS3Client(mAccessKeyId, mAccessKeySecret, mSecurityToken);
        new Thread(() -> {
            try {
                Log.i("PutObject", "开始上传文件，大小: " + file.length());
                s3Client.putObject(request);
                Log.i("PutObject", "UploadSuccess========");
                // 上传成功处理
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Success goes back to the main looper before mDataList is changed.
                    totalPic(url, path);
                });

            } catch (Exception e) {
                // Toast and error logging both run on the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");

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

    /**
     * Returns the live list, so caller changes act on the adapter's data directly.
     */
    public List<LocalMedia> getList() {

        return mDataList;
    }

    public void clear() {
        mDataList.clear();
    }

    /**
     * Removes the first item equal to bean, refreshes the cells, gives the add tile the new count,
     * then tells the listener.
     */
    public void delete(LocalMedia bean) {
        mDataList.remove(bean);
        notifyDataSetChanged();
        if (mChooseHolder != null) {
            mChooseHolder.setBegin(mDataList.size());
        }

        onListChangeLister.onchange();

    }

    /**
     * Callback the adapter fires when an item's path becomes a remote URL or an item is deleted.
     */
    public interface OnListChangeLister {
        void onchange();
    }
}
