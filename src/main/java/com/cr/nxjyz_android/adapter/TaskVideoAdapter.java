/*
 * Shows a grid of video entries with a trailing add tile, and uploads each video added through
 * addString. Each entry starts as a local file path. upVedio sends the file's MD5 to getOSSToken.
 * The reply either carries a ready attachment URL or supplies credentials for one of two stores,
 * which upload or upload2 then use. On success, totalPic swaps the local path in list for the
 * remote URL, sizeMap records the file's byte length under that URL, and the listener's upSuccess
 * runs. On failure the entry is removed and a toast is shown. Upload targets are passed through
 * static fields on ApiDal, UploadHelper and UploadZOSHelper, which are set just before each
 * upload.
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

public class TaskVideoAdapter extends RecyclerView.Adapter<TaskVideoAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    /**
     * View type for the extra add tile; isShowAddItem decides when it is used.
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * View type for a real entry, either a local path or an uploaded URL.
     */
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Holds local paths until their upload succeeds and URLs afterwards; totalPic replaces every
     * entry equal to the uploaded path.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Keyed by remote URL with the local file length in bytes; filled only on upload success, and
     * delete or remove leave it unchanged.
     */
    private HashMap<String, Long> sizeMap= new HashMap<>();
    /**
     * Once list reaches this many entries, getItemCount stops adding the add tile.
     */
    private int selectMax = 99;
    private Context mContext;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
        void upSuccess();
    }

    /**
     * When false, the add tile and every delete button are hidden, so the grid is read-only.
     */
    private boolean canEdit = true;

    /**
     * The listener is called without a null check in onBindViewHolder, upVedio and upload, so it
     * must be non-null.
     */
    public TaskVideoAdapter(Context context, boolean canEdit, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mContext=context;
    }

    /**
     * 删除
     */
    public void delete(int position) {
        try {
            // NO_POSITION and out-of-range indexes are ignored rather than thrown.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows after the removed one so their shown contents match their new
                // indexes; for example, deleting index 1 of 3 leaves 2 entries and rebinds from
                // index 1 with count 2.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        // Keeps the caller's list object itself, so later adds and removals change that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<String> list) {
        // Adds entries for display only; unlike addString it starts no upload.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addString(String str) {
        this.list.add(str);
        // The local path is shown right away with a local thumbnail, and it stays there until the
        // upload's outcome replaces or removes it.
        notifyDataSetChanged();
        upVedio(str);
    }

    /**
     * Rewrites matching entries in place and sends no notify call, so rows show the new URL only
     * when they are next bound.
     */
    private void totalPic(String path, String srcPath) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(srcPath)) {
                list.set(i, path);
            }
        }
    }

    private void upVedio(String path) {
        File video = new File(path);
        // The digest is sent as a one-element md5List, and upload and upload2 reuse it to build
        // the object key.
        String md5 = FileUtils.getFileMD5s(video, 16);
        JSONArray array = new JSONArray();
        array.add(md5);
        JSONObject object = new JSONObject();
        object.put("md5List", array);
        object.put("fileUploadType", 2);//输入1为阿里云上传，输入2为zos上传
        // The request runs on the io scheduler and results arrive on the main thread, so both
        // callbacks can touch list and notify directly.
        UserApi.getInstance().getOSSToken(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject data) {
                        // Only the first element of the reply's data array is read, matching the
                        // single MD5 that was sent.
                        JSONObject ossToken = data.getJSONArray("data").getJSONObject(0);
                        // With no accessKeyId the reply already holds the file's URL in
                        // attachmentVO, so the entry is swapped and reported without any upload.
                        if (TextUtils.isEmpty(ossToken.getString("accessKeyId"))) {
                            JSONObject attachmentVO = ossToken.getJSONObject("attachmentVO");
                            String  url =  attachmentVO.getString("url");
                            totalPic(url, path);
                                sizeMap.put(url, video.length());
                            mOnAddPicClickListener.upSuccess();
                        }  else{
                            //输入1为阿里云上传，输入2为zos上传
                            if(ossToken.getIntValue("fileUploadType") == 1){
                                ApiDal.oSSUrl = ossToken.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + ossToken.getString("bucket") + "." + ossToken.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = ossToken.getString("bucket");
                                UploadHelper.ENDPOINT = ossToken.getString("region");
                                upload(md5, path, ossToken.getString("accessKeyId"), ossToken.getString("accessKeySecret"), ossToken.getString("securityToken"));
                            }else{
                                // upload2 reads UploadZOSHelper.BUCKET_NAME and prefixes
                                // ApiDal.oSSUrl, so both are written first.
                                ApiDal.oSSUrl = ossToken.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = ossToken.getString("bucket");
                                UploadZOSHelper.ENDPOINT = ossToken.getString("endpoint");
                                upload2(md5, path, ossToken.getString("accessKeyId"), ossToken.getString("accessKeySecret"), ossToken.getString("securityToken"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====","=======ee==="+e);
                        super.onError(e);
                        ToastUtils.toastShort(mContext, "上传失败,请重新上传");
                        //删除当前图片
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(path)){
                                list.remove(i);
                            }
                        }
                        TaskVideoAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * OSS upload. Its callbacks post their changes to list and notifyDataSetChanged to the main
     * thread.
     */
    public void upload(String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        // objectKey is captured by the callbacks because the final URL is ApiDal.oSSUrl followed
        // by this key.
        final String objectKey = UploadHelper.getObjectVideoKey(md5, path);
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME, objectKey, path);
        // Progress is only logged; the grid shows no progress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "==============currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        UploadHelper.getOSSClient(accessKeyId, accessKeySecret, securityToken).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i("PutObject", "UploadSuccess========");
                String url = ApiDal.oSSUrl + objectKey;
                new Handler(Looper.getMainLooper()).post(() -> {
                    totalPic(url, path);
                    sizeMap.put(url, new File(path).length());
                    mOnAddPicClickListener.upSuccess();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    //删除当前图片
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(path)){
                            list.remove(i);
                        }
                    }
                    TaskVideoAdapter.this.notifyDataSetChanged();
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

    public void upload2(String md5, String path, String accessKeyId, String accessKeySecret, String securityToken) {
        final String objectKey;
        // The suffix test is case-sensitive: "/sdcard/a.mp4" gets the video key, while
        // "/sdcard/a.mov" gets the portrait key.
        if (path.endsWith(".mp4")) {
            objectKey = UploadZOSHelper.getObjectVideoKey(md5, path);
        } else {
            objectKey = UploadZOSHelper.getObjectPortraitKey(md5, path);
        }

        final File file = new File(path);
        // A missing file returns before any request is made, and the entry stays in list
        // unchanged.
        if (!file.exists()) {
            Log.e("Upload", "文件不存在: " + path);
            ToastUtils.toastShort(mContext, "文件不存在，请重新选择");
            return;
        }

        final com.amazonaws.services.s3.model.PutObjectRequest put =
                new com.amazonaws.services.s3.model.PutObjectRequest(
                        UploadZOSHelper.BUCKET_NAME, objectKey, file);

        // The client is built from the temporary credentials passed in for this one upload.
        final AmazonS3Client s3Client = UploadZOSHelper.getS3Client(
                accessKeyId, accessKeySecret, securityToken);

        // 在后台线程执行上传操作
        new Thread(() -> {
            try {
                // 实际上传操作
                Log.i("PutObject", "开始上传文件，大小: " + file.length());
                s3Client.putObject(put);
                Log.i("PutObject", "UploadSuccess========");

                // Built on the worker thread, but it is only applied to list on the main thread.
                final String url = ApiDal.oSSUrl + objectKey;

                // 在主线程更新UI
                new Handler(Looper.getMainLooper()).post(() -> {
                    totalPic(url, path);
                    sizeMap.put(url, file.length());

                    // Unlike upload, this path checks the listener for null.
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.upSuccess();
                    }
                });

            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.toastShort(mContext, "图片上传失败,请重新上传");
                    // 删除当前图片
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(path)) {
                            list.remove(i);
                            // Only the first matching entry is removed.
                            break;
                        }
                    }
                    TaskVideoAdapter.this.notifyDataSetChanged();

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
     * Returns the live list rather than a copy, so callers see the URLs that totalPic writes; a
     * null list yields a new empty list.
     */
    public List<String> getData() {
        return list == null ? new ArrayList<>() : list;
    }



    /**
     * Returns the live map, so changes made through it change the adapter's map too.
     */
    public HashMap<String, Long> getSizeMap() {
        return sizeMap;
    }

    /**
     * Unlike delete, this sends no notify call, so the shown rows change only when the caller
     * notifies the adapter.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 entries with selectMax 99 and editing on give 4 rows, the last being the
        // add tile; at 99 entries, or with editing off, there is no extra row.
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
    public TaskVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types use the same layout, and onBindViewHolder sets each view's state per
        // type.
        View view = mInflater.inflate(R.layout.item_img_video_task, viewGroup, false);
        return new TaskVideoAdapter.ViewHolder(view);
    }


    /**
     * The slot just past the last entry is the add tile; that position exists only when
     * getItemCount added it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }


    /**
     * Caches the thumbnail, delete and play views of one grid cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        ImageView mIvPlay;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mIvDel = view.findViewById(R.id.iv_delete);
            mIvPlay = view.findViewById(R.id.iv_play);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Holders are recycled, so this branch resets the image, scale type, click handler and
        // visibilities left over from an entry row.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_video_up);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.GONE);

            viewHolder.mIvPlay.setVisibility(View.GONE);
        } else {
            if (canEdit) {
                viewHolder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDel.setVisibility(View.GONE);
            }
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index is read when the click happens, because the bound position goes stale once
            // an earlier row is removed.
            viewHolder.mIvDel.setOnClickListener(view -> {
                int index = viewHolder.getAdapterPosition();
                // 这个步骤很重要，避免删除时数据错乱等问题。
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });

            String datas = list.get(position);
            // Entries starting with "http" are uploaded URLs; anything else is treated as a local
            // file path.
            if(datas.startsWith("http")){
                Glide.with(viewHolder.itemView.getContext())
                        .load(datas + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast")
                        .into((viewHolder.mImg));
            }else {
                // For a local video file, Glide decodes a frame from the file itself.
                Glide.with(viewHolder.itemView.getContext()).load(datas).into(viewHolder.mImg);
            }

            viewHolder.itemView.setOnClickListener(view -> {
                //播放视频
                int index = viewHolder.getAdapterPosition();
                // getAdapterPosition may return NO_POSITION during layout; such taps are ignored.
                if (index != RecyclerView.NO_POSITION) {
                    // Opens the player with the current entry, whether it is still a local path or
                    // already a URL.
                    VideoPlayActivity.go(mContext, list.get(index));
                }
            });

        }
    }
}
