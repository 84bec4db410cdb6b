/*
 * Shows a list of image paths followed by an optional "add" cell, and uploads each path given to
 * addString as soon as it is added. upImg sends the file's MD5 to the server for upload
 * credentials. The reply picks one of three outcomes: upload through the OSS client (upload),
 * upload through an S3 client on a new thread (upload2), or no upload at all because the server
 * already returns an attachment url. On success the local path in list is replaced by the remote
 * url, and sizeMap records the file's byte length under that url. On failure the path is dropped
 * and a toast is shown. Callbacks from worker threads are posted to the main looper, so list is
 * only changed on the main thread.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.bumptech.glide.Glide;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskImageAdapter extends RecyclerView.Adapter<TaskImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * getItemViewType gives TYPE_CAMERA only to the position equal to list.size(), which is the
     * add cell; every other position is TYPE_PICTURE.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Holds local file paths until their uploads finish and remote urls afterwards. The same
     * object is handed to callers by getData and to PhotoScanActivity for preview.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Keyed by remote url, with the uploaded file's length in bytes as the value. Rows removed by
     * delete, remove or the delete button keep their entries here.
     */
    private HashMap<String, Long> sizeMap = new HashMap<>();
    private LayoutInflater mInflater;
    private TaskImageAdapter.onAddPicClickListener mOnAddPicClickListener;
    /**
     * Once list holds this many entries, getItemCount stops adding the add cell; the default is
     * 99.
     */
    private int selectMax = 99;
    /**
     * When false, no add cell is counted and the delete button stays hidden on every picture row.
     */
    private boolean canEdit = true;
    private Context mContext;

    /**
     * Guards against NO_POSITION and out-of-range positions. notifyItemRangeChanged makes the rows
     * after the removed one rebind, so the positions their listeners captured match again. Any
     * exception is printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    // 点击添加图片跳转
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * The context serves as the inflater source, the toast context and the launch context for the
     * preview activity. The listener runs when the add cell is tapped.
     */
    public TaskImageAdapter(Context context, boolean canEdit, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        mContext = context;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later upload results change that same
     * list.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends without uploading; only addString starts an upload.
     */
    public void addList(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The row first shows the local path; upImg later swaps it for a remote url or removes it.
     */
    public void addString(String string) {
        this.list.add(string);
        notifyDataSetChanged();
        upImg(string);
    }


    /**
     * Replaces every entry equal to path with url. No notify is sent, so the bound rows keep
     * loading the old value until something else rebinds them.
     */
    private void totalPic(String url, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(path)) {
                list.set(i, url);
            }
        }
    }

    /**
     * Request body is {"md5List":[md5],"fileUploadType":2}. In data[0] of the reply, a non-empty
     * accessKeyId means the file must be uploaded, and fileUploadType 1 selects upload while any
     * other value selects upload2. An empty accessKeyId means attachmentVO.url is used directly.
     * Both callbacks run on the main thread because of observeOn.
     */
    private void upImg(final String path) {
        File file = new File(path);
        String md5 = FileUtils.getFileMD5s(file, 16);
        JSONArray md5List = new JSONArray();
        md5List.add(md5);
        JSONObject obj= new JSONObject();
        obj.put("md5List",md5List);
        obj.put("fileUploadType",2);
        UserApi.getInstance().getOSSToken(obj)
                //io线程 请求
                .subscribeOn(Schedulers.io())
                //在主线程 响应
                .observeOn(AndroidSchedulers.mainThread())
                //下游处理
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // Only the first element is read because exactly one MD5 was sent.
                        JSONObject jsonObject1 = jsonObject.getJSONArray("data").getJSONObject(0);
                        if (!TextUtils.isEmpty(jsonObject1.getString("accessKeyId"))) {
                            int fileUploadType = jsonObject1.getIntValue("fileUploadType");
                            if (fileUploadType == 1){
                                // These static fields are read by upload when it builds the
                                // request and the final url, so they are set before it is called.
                                ApiDal.oSSUrl = jsonObject1.getString("staticDomain");
                                ApiDal.baseOSSUrl="https://"+jsonObject1.getString("bucket")
                                        +"."+ jsonObject1.getString("region")+".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = jsonObject1.getString("bucket");
                                UploadHelper.ENDPOINT = jsonObject1.getString("region");
                                upload(md5, path, jsonObject1.getString("accessKeyId"), jsonObject1.getString("accessKeySecret"), jsonObject1.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = jsonObject1.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = jsonObject1.getString("bucket");
                                UploadZOSHelper.ENDPOINT = jsonObject1.getString("endpoint");
                                upload2(md5, path, jsonObject1.getString("accessKeyId"), jsonObject1.getString("accessKeySecret"), jsonObject1.getString("securityToken"));
                            }
                        } else {
                            // No upload happens here: the path is swapped for the stored url
                            // straight away, with the local file's length recorded.
                            String url = jsonObject1.getJSONObject("attachmentVO").getString("url");
                            totalPic(url, path);
                            sizeMap.put(url,file.length());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.i("====","=======ee==="+throwable);
                        super.onError(throwable);
                        ToastUtils.toastShort(mContext,"图片上传失败,请重新上传");
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).equals(path)){
                                list.remove(i);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * The object key comes from UploadHelper.getObjectImageKey(md5, path). The final url is
     * ApiDal.oSSUrl followed by that key, using the staticDomain that upImg just set.
     */
    public void upload(String md5, String path, String accessKeyId, String accessKeySecret, String stsToken) {
        String objectKey = UploadHelper.getObjectImageKey(md5, path);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME, objectKey, path
        );
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "==============" + "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The SDK calls these callbacks off the main thread, which is why each one posts its list
        // changes to the main looper.
        UploadHelper.getOSSClient(accessKeyId, accessKeySecret, stsToken).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("PutObject", "UploadSuccess========");
                String url = ApiDal.oSSUrl + objectKey;
                new Handler(Looper.getMainLooper()).post(() -> {
                    totalPic(url,path);
                    sizeMap.put(url,new File(path).length());
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext,"图片上传失败,请重新上传");
                    for (int i=0;i<list.size();i++){
                        if (list.get(i).equals(path)){
                            list.remove(i);
                        }
                    }
                    notifyDataSetChanged();
                });
                // Logging runs on the callback thread after the cleanup has been posted, so it
                // does not delay the main-thread work.
                if (clientExcepion  != null) {
                    clientExcepion.printStackTrace();
                    Log.i("ErrorCode","=======e0=+"+clientExcepion);
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.i("ErrorCode","=======e1=+"+serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId() );
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Same flow as upload, but through an S3 client, with a key chosen by extension: a path ending
     * in ".mp4" gets a video key and any other path a portrait key.
     */
    public void upload2(String md5, String path, String accessKeyId, String accessKeySecret, String stsToken) {
        String objectKey;
        if (path.endsWith(".mp4")) {
            objectKey = UploadZOSHelper.getObjectVideoKey(md5, path);
        } else {
            objectKey = UploadZOSHelper.getObjectPortraitKey(md5, path);
        }

        // 检查文件是否存在
        File uploadFile = new File(path);
        // Returns before any network call; the entry for path stays in list unchanged.
        if (!uploadFile.exists()) {
            Log.e("Upload", "文件不存在: " + path);
            ToastUtils.toastShort(mContext, "文件不存在，请重新选择");
            return;
        }

        // 构造上传请求
        com.amazonaws.services.s3.model.PutObjectRequest put = new com.amazonaws.services.s3.model.PutObjectRequest(UploadZOSHelper.BUCKET_NAME,objectKey,uploadFile);

        // 获取S3客户端
        AmazonS3Client s3Client = UploadZOSHelper.getS3Client(accessKeyId, accessKeySecret, stsToken);

        // 使用Runnable和异步线程执行上传
        Runnable uploadRunnable = () -> {
            try {
                // 执行上传操作
                Log.i("PutObject", "开始上传文件，大小: " + uploadFile.length());
                s3Client.putObject(put);
                Log.i("PutObject", "UploadSuccess========");

                // 上传成功后回调
                String url = ApiDal.oSSUrl + objectKey;

                // 切换到主线程执行回调
                new Handler(Looper.getMainLooper()).post(() -> {
                    totalPic(url, path);
                    sizeMap.put(url, uploadFile.length());
                });
            } catch (Exception e) {
                // 切换到主线程执行失败清理
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(path)) {
                            list.remove(i);
                            // Only the first matching entry is removed in this path.
                            break;
                        }
                    }
                    notifyDataSetChanged();

                    if (e instanceof AmazonClientException) {
                        AmazonClientException ce = (AmazonClientException) e;
                        ce.printStackTrace();
                        Log.i("ErrorCode", "=======e0=+" + ce);
                    } else if (e instanceof AmazonServiceException) {
                        AmazonServiceException serviceException = (AmazonServiceException) e;
                        Log.i("ErrorCode", "=======e1=+" + serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("ErrorMessage", serviceException.getErrorMessage());
                    }
                });
            }
        };

        // 启动新线程执行上传
        new Thread(uploadRunnable).start();
    }


    /**
     * Returns the live list, so entries still hold local paths while their uploads are in
     * progress.
     */
    public List<String> getData() {
        return null == list ? new ArrayList<>() : list;
    }

    /**
     * Returns the live map, which later uploads keep adding to.
     */
    public HashMap<String, Long> getSizeMap() {
        return sizeMap;
    }

    /**
     * Sends no notify call, so the caller must refresh the adapter itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * For example, with 3 entries, selectMax 9 and canEdit true the count is 4, and the fourth
     * cell is the add cell. With 9 entries the count stays 9.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax && canEdit) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The check only matters when getItemCount added the extra cell; otherwise no position
        // reaches list.size().
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public TaskImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share this one layout; onBindViewHolder sets the icon, scale type and
        // listeners for each type.
        View view = mInflater.inflate(R.layout.item_img_task, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows either the picture or the add icon, depending on the row's type.
         */
        ImageView mImg;
        /**
         * Delete button; it is hidden on the add cell and whenever canEdit is false.
         */
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mIvDel = view.findViewById(R.id.iv_delete);

        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final TaskImageAdapter.ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {
            // The add cell gets the upload icon, centered, and a tap calls the listener from the
            // constructor.
            viewHolder.mImg.setImageResource(R.mipmap.ic_pic_up);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            // 图片添加点击事件
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // 删除按钮
            viewHolder.mIvDel.setVisibility(View.GONE);
        } else {
            //可以删除子项
            if (canEdit) {
                viewHolder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDel.setVisibility(View.GONE);

            }
            // Every picture-row property is set on each bind because holders are reused from
            // add-cell rows with a different scale type and visibility.
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

           // 删除按钮
            viewHolder.mIvDel.setOnClickListener(view -> {
                int index = viewHolder.getAdapterPosition();
                // 此处思考一下 为什么用getAdapterPosition()而不用position
                // 在点击事件里面，viewHolder.getAdapterPosition()获取点击时候的位置
                // 而position的值页面加载执行完毕后就固定了，增加删除都不会实时更新
                // 所以在增删时，此处position的值与当前正确的值不同
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // 此方法用来重新排列，把删除后图片 后面的往前移动
                    notifyItemRangeChanged(index, list.size());
                }
            });

            // 图片地址
            String path = list.get(position);
                Glide.with(viewHolder.itemView.getContext())
                     .load(path)
                     .into(viewHolder.mImg);
            // itemView点击预览图片
            viewHolder.itemView.setOnClickListener(v -> {
                // The index is read at click time, for the same reason as the delete button, and
                // the preview receives the whole list.
                int index = viewHolder.getAdapterPosition();
                PhotoScanActivity.go(mContext, (ArrayList<String>) list, index);
            });
        }
    }
}
