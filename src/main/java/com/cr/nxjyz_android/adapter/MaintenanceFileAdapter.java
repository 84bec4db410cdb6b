/*
 * Shows a grid of attached media strings and uploads each newly added local file, with an extra
 * add tile at the end. addString appends a local path and calls upVedio, which sends the file's
 * MD5 to getOSSToken. If the reply carries credentials, it first sets the static upload fields on
 * ApiDal and UploadHelper or UploadZOSHelper, then calls upload or upload2, which read those
 * fields. Otherwise the server's existing attachment URL is used. On success totalPic swaps the
 * path for the remote URL, sizeMap records the byte length and the listener's upSuccess fires; on
 * failure the path is dropped from the list.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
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
import com.cr.nxjyz_android.activity.VideoPlayActivity;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaintenanceFileAdapter extends RecyclerView.Adapter<MaintenanceFileAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the trailing add tile and TYPE_PICTURE any media entry; getItemViewType
     * chooses between them by position alone.
     */
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Each entry is a local file path while its upload is pending and the remote URL once it
     * succeeds, so the same string serves both display and lookup.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Keyed by remote URL, with the local file's length in bytes as the value; entries are put
     * only after a successful upload or an existing-file reply.
     */
    private HashMap<String, Long> sizeMap = new HashMap<>();
    /**
     * While the list holds fewer than this many entries and editing is allowed, getItemCount adds
     * one slot for the add tile.
     */
    private int selectMax = 99;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private boolean canEdit = true;
    private Context mContext;

    public MaintenanceFileAdapter(Context context, boolean canEdit, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mContext = context;
    }

    /**
     * onAddPicClick fires from the add tile; upSuccess fires once per file, after its URL and size
     * have been recorded.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void upSuccess();
    }

    /**
     * Ignores NO_POSITION and out-of-range indexes; the range notify re-binds the later rows so
     * that their bound positions shift down by one.
     */
    public void delete(int pos) {
        try {
            if (pos != RecyclerView.NO_POSITION && list.size() > pos) {
                list.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later adds, swaps and removals change
     * the caller's list as well.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends without uploading, so the entries are taken to be URLs already.
     */
    public void addList(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The path is shown at once (Glide loads it locally), and the upload then replaces it in
     * place, e.g. "/sdcard/a.jpg" becomes the remote URL when it finishes.
     */
    public void addString(String url) {
        list.add(url);
        notifyDataSetChanged();
        upVedio(url);
    }

    /**
     * Replaces every entry equal to path, not only the first, e.g. ["p", "x", "p"] with pic "u"
     * becomes ["u", "x", "u"]. There is no notify here, so callers that need a redraw depend on
     * upSuccess.
     */
    private void totalPic(String pic, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(path)) {
                list.set(i, pic);
            }
        }
    }

    private void upVedio(String urls) {
        File file = new File(urls);
        // The MD5 is sent as a one-element md5List and is also passed on to build the object key,
        // so identical files map to the same key.
        String md5 = FileUtils.getFileMD5s(file, 16);
        JSONArray ary = new JSONArray();
        ary.add(md5);
        JSONObject json = new JSONObject();
        json.put("md5List", ary);
        json.put("fileUploadType", Integer.valueOf(2));
        UserApi.getInstance()
                .getOSSToken(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // Only the first element of data is read, matching the single MD5 that was
                        // sent.
                        JSONObject obj = response.getJSONArray("data").getJSONObject(0);
                        if (!TextUtils.isEmpty(obj.getString("accessKeyId"))) {
                            // fileUploadType 为 1 时走阿里云 OSS，否则走 ZOS（S3 接口）
                            if (obj.getIntValue("fileUploadType") == 1) {
                                ApiDal.oSSUrl = obj.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + obj.getString("bucket") + "." + obj.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = obj.getString("bucket");
                                UploadHelper.ENDPOINT = obj.getString("region");
                                upload(md5, urls, obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = obj.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = obj.getString("bucket");
                                UploadZOSHelper.ENDPOINT = obj.getString("endpoint");
                                upload2(md5, urls, obj.getString("accessKeyId"), obj.getString("accessKeySecret"), obj.getString("securityToken"));
                            }
                        } else {
                            // 文件已存在，直接使用返回的地址
                            String url = obj.getJSONObject("attachmentVO").getString("url");
                            totalPic(url, urls);
                            // The length comes from the local file, since no transfer took place.
                            sizeMap.put(url, file.length());
                            mOnAddPicClickListener.upSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any request failure drops the pending path from the list and redraws, so
                        // the failed tile disappears.
                        Log.i("====", "=======ee===" + throwable);
                        super.onError(throwable);
                        ToastUtils.toastShort(mContext, "上传失败,请重新上传");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(urls)) {
                                list.remove(i);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Uploads through the OSS client; the callbacks below post to the main looper before the list
     * is touched.
     */
    public void upload(final String md5, String path, String key, String secret, String token) {
        // 文件上传的objectName
        String objectName;
        // endsWith is case-sensitive, so only a lower-case ".mp4" suffix gets the video key; every
        // other path gets the portrait key.
        if (path.endsWith(".mp4")) {
            objectName = UploadHelper.getObjectVideoKey(md5, path);
        } else {
            objectName = UploadHelper.getObjectPortraitKey(md5, path);
        }
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME, objectName, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "==============" + "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        File file = new File(path);
        // The put runs asynchronously and both callbacks hop to the main looper via a Handler
        // before they touch list, sizeMap or the listener.
        UploadHelper.getOSSClient(key, secret, token).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("PutObject", "UploadSuccess========");
                // The URL is the static domain followed by the object key, and ApiDal.oSSUrl is
                // read when the upload completes, not when it starts.
                String url = ApiDal.oSSUrl + objectName;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    totalPic(url, path);
                    sizeMap.put(url, file.length());
                    mOnAddPicClickListener.upSuccess();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The UI cleanup is posted to the main thread, while the exception logging below
                // runs right away on the callback's thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(path)) {
                            list.remove(i);
                        }
                    }
                    notifyDataSetChanged();
                });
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
     * Unlike upload, this path checks that the file exists first, then runs the blocking S3
     * putObject on a new thread and posts every result back to the main looper.
     */
    public void upload2(final String md5, String path, String key, String secret, String token) {
        String objectName = path.endsWith(".mp4") ?
            UploadZOSHelper.getObjectVideoKey(md5, path) :
            UploadZOSHelper.getObjectPortraitKey(md5, path);
        File file = new File(path);

        if (!file.exists()) {
            Log.e("Upload", "文件不存在: " + path);
            ToastUtils.toastShort(mContext, "文件不存在，请重新选择");
            return;
        }

        // 创建上传请求
        com.amazonaws.services.s3.model.PutObjectRequest request =
            new com.amazonaws.services.s3.model.PutObjectRequest(
                UploadZOSHelper.BUCKET_NAME,
                objectName,
                file
            );

        // The client is built on the calling thread from the temporary credentials, and only the
        // upload itself runs on the worker thread.
        AmazonS3Client s3Client = UploadZOSHelper.getS3Client(key, secret, token);

        // 使用Thread在后台线程执行上传
        new Thread(() -> {
            try {
                Log.i("PutObject", "开始上传文件，大小: " + file.length());
                // Blocks until the object is stored or an exception is thrown; any exception takes
                // the catch branch below.
                s3Client.putObject(request);

                Log.i("PutObject", "UploadSuccess========");
                // Same URL rule as upload: the static domain followed by the object key.
                String url = ApiDal.oSSUrl + objectName;

                // 在主线程中更新UI
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    totalPic(url, path);
                    sizeMap.put(url, file.length());
                    // The null check allows the adapter to be built with no listener on this path.
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.upSuccess();
                    }
                });

            } catch (Exception e) {
                // 在主线程中更新UI和显示错误
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    // The break removes only the first entry equal to path.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(path)) {
                            list.remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();

                    // 根据异常类型处理
                    if (e instanceof AmazonClientException) {
                        AmazonClientException clientExcepion = (AmazonClientException) e;
                        clientExcepion.printStackTrace();
                        Log.i("ErrorCode", "=======e0=+" + clientExcepion);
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
     * Returns the live list, so changes the caller makes show up in the adapter; it returns a
     * fresh empty list only when list is null.
     */
    public List<String> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    public HashMap<String, Long> getSizeMap() {
        return sizeMap;
    }

    /**
     * Removes without notifying, so the caller must call a notify method afterwards or the
     * RecyclerView will show stale rows.
     */
    public void remove(int position) {
        if (list != null) {
            if (position < list.size()) {
                list.remove(position);
            }
        }
    }

    /**
     * With 3 entries, selectMax 99 and canEdit true the count is 4, and position 3 is the add
     * tile; at 99 entries, or when canEdit is false, there is no tile.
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
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_img_file_task, parent, false);
        return new ViewHolder(view);
    }

    /**
     * True only for the slot one past the last entry, which exists only when getItemCount added
     * it.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.add_files);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            // The add tile hides the delete and play icons, because holders are reused and may
            // still show them from an earlier media binding.
            viewHolder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.GONE);
            viewHolder.mIvPlay.setVisibility(View.GONE);
        } else {
            if (canEdit) {
                viewHolder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDel.setVisibility(View.GONE);
            }
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Deletion looks up the live adapter position at tap time instead of the bound
            // position, so rows that have shifted since binding still remove the right entry. It
            // does not touch sizeMap.
            viewHolder.mIvDel.setOnClickListener(view -> {
                int index = viewHolder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // The bound position indexes the list directly here; positions at or past list.size()
            // are served by the add-tile branch above.
            String media = list.get(position);
            Log.i("aaaaaaaaaaaaaaaaaaaaaaaa", media);
            // The same lower-case ".mp4" test as in upload decides whether the play icon is shown.
            if (media.endsWith(".mp4")) {
                viewHolder.mIvPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvPlay.setVisibility(View.GONE);
            }
            // Glide receives the raw string, so both pending local paths and uploaded URLs render
            // through the same call.
            Glide.with(viewHolder.itemView.getContext()).load(media).into(viewHolder.mImg);
            // getAdapterPosition may be NO_POSITION here; like the delete click, this handler
            // ignores such taps.
            viewHolder.itemView.setOnClickListener(v -> {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Videos open the player with that single entry, while images open the viewer with
                // the whole list and the tapped index. The cast needs list to be an ArrayList,
                // which holds for the default list but not always for one given to setList.
                if (list.get(adapterPosition).endsWith(".mp4")) {
                    VideoPlayActivity.go(mContext, list.get(adapterPosition));
                } else {
                    PhotoScanActivity.go(mContext, (ArrayList<String>)list, adapterPosition);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        ImageView mIvPlay;

        /**
         * Looks up the thumbnail, delete and play views once per holder so that binding can reuse
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mIvDel = view.findViewById(R.id.iv_delete);
            mIvPlay = view.findViewById(R.id.iv_play);
        }
    }
}
