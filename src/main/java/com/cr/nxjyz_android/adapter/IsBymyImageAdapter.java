/*
 * Shows a grid of picture addresses with an optional trailing add cell, and uploads each newly
 * added local picture to OSS object storage. addString appends a local path and shows it at once.
 * upImg then asks the server for upload settings keyed by the file's MD5 digest, and in the end
 * replaces the local path with a remote URL. If the request or the upload fails, the entry is
 * dropped and the grid refreshed. Tapping a picture opens PhotoScanActivity on the whole list, and
 * tapping the add cell calls the listener.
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
import com.bumptech.glide.Glide;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 整理时代的九宫格
 */

public class IsBymyImageAdapter extends RecyclerView.Adapter<IsBymyImageAdapter.ViewHolder> {

    /**
     * Called when the trailing add cell is tapped.
     */
    public interface onAddPicClickListener {

        void onAddPicClick();

    }
    public static final String TAG = "PictureSelector";

    /**
     * Both view types inflate the same layout; onBindViewHolder styles the cell by type.
     */
    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * Cap on pictures: once list.size() reaches it, getItemCount stops adding the add cell.
     */
    private int selectMax = 99;
    /**
     * When false, the add cell and every delete icon are hidden.
     */
    private boolean canEdit = true;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private Context mContext;

    /**
     * Out-of-range positions and NO_POSITION are ignored; notifyItemRangeChanged rebinds the cells
     * after the removed one so they show the shifted entries.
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

    public IsBymyImageAdapter(Context context, boolean canEdit, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        mContext = context;
    }


    public void setList(List<String> list) {
        // Keeps the caller's list by reference, so later edits made here (adds, deletes, upload
        // swaps) also change the caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 添加图片上传阿里云，添加网址路径
     * @param path
     */
    public void addString(String path) {
        // The path is added before the upload starts so that totalPic or the error handler can
        // find it by value later.
        list.add(path);
        notifyDataSetChanged();
        upImg(path);
    }

    /**
     * 将已添加到阿里云的链接替换掉data中的绝对路径
     */
    private void totalPic (String newPic,String oldPic) {
        // Replaces every entry equal to oldPic. No notify is sent, so a visible cell keeps showing
        // the local file until it is next rebound.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(oldPic)) {
                list.set(i,newPic);
            }
        }
    }
    /**
     * 阿里云上传图片
     */
    private void upImg(final String path) {
        // The same md5 and path later build the object key through getObjectImageKey, so the
        // request and the stored URL refer to one object.
        final String md5 = FileUtils.getFileMD5s(new File(path), 16);
        final JSONArray jsonArray = new JSONArray();
        jsonArray.add(md5);
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("md5List", jsonArray);
        jsonObject.put("fileUploadType", 1);
        UserApi.getInstance().getOSSToken(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // An empty accessKeyId on the first data entry means no upload happens
                        // here: that entry's attachmentVO url replaces the local path directly.
                        if (TextUtils.isEmpty(jsonObject.getJSONArray("data").getJSONObject(0).getString("accessKeyId"))) {
                            String  FastImageUrl = jsonObject.getJSONArray("data").getJSONObject(0).getJSONObject("attachmentVO").getString("url");
                            totalPic(FastImageUrl,path);
                        } else {
                            JSONObject jbj = jsonObject.getJSONArray("data").getJSONObject(0);
                            // These are shared static fields, and upload reads BUCKET_NAME from
                            // them, so they must be set before upload is called; the base URL is
                            // built from the returned bucket and region.
                            ApiDal.oSSUrl = jbj.getString("staticDomain");
                            ApiDal.baseOSSUrl = "https://" + jbj.getString("bucket") + "." + jbj.getString("region") + ".aliyuncs.com/";
                            UploadHelper.BUCKET_NAME = jbj.getString("bucket");
                            UploadHelper.ENDPOINT = jbj.getString("region");
                            upload(md5, path, jbj.getString("accessKeyId"), jbj.getString("accessKeySecret"), jbj.getString("securityToken"));
                            // The URL is computed and swapped in right after the asynchronous put
                            // starts, not after it finishes. For that reason onFailure looks for
                            // this URL as well as for the local path.
                            String PicUrl = ApiDal.oSSUrl + UploadHelper.getObjectImageKey(md5, path);
                            totalPic(PicUrl,path);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("====","=======ee==="+e);
                        super.onError(e);
                        // Drops entries still equal to the local path, then redraws the whole
                        // grid.
                        ToastUtils.toastShort(mContext,"图片上传失败,请重新上传");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(path)) {
                                list.remove(i);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Starts an asynchronous put of the local file into BUCKET_NAME, using the key from
     * getObjectImageKey and the temporary credentials passed in. Progress is only logged, and
     * success does nothing beyond a log line.
     */
    public void upload(String md5, final String path, String accessKeyId, String accessKeySecret, String securityToken) {
        final String objectName = UploadHelper.getObjectImageKey(md5, path);
        // Built the same way as in upImg so that onFailure can find the entry that totalPic may
        // already have swapped in.
        final String picUrl = ApiDal.oSSUrl + objectName;
        PutObjectRequest put = new PutObjectRequest(UploadHelper.BUCKET_NAME, objectName, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 当前上传的进度和总共的进度
                Log.i("PutObject", "==============currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        UploadHelper.getOSSClient(accessKeyId, accessKeySecret, securityToken)
                .asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.i("PutObject", "UploadSuccess========");
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The client calls back on its own thread; the toast and the list
                        // belong to the main one.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            ToastUtils.toastShort(mContext,"图片上传失败,请重新上传");
                            for (int i = 0; i < list.size(); i++) {
                                // Either form may be in the list, depending on whether totalPic
                                // already ran for this path.
                                if (list.get(i).equals(path) || list.get(i).equals(picUrl)) {
                                    list.remove(i);
                                }
                            }
                            notifyDataSetChanged();
                        });
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            Log.i("ErrorCode", "=======e0=+"+ clientExcepion);
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.i("ErrorCode", "=======e1=+"+ serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
    }

    public List<String> getData() {
        // Returns the live list, not a copy; only a null list gives a fresh empty one.
        return list == null ? new ArrayList<String>() : list;
    }

    public void remove(int position) {
        // Unlike delete, this sends no notification, so the caller has to refresh the grid itself.
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three pictures and editing on, there are 4 cells and the last
        // is the add cell; with nine pictures there are 9 cells and no add cell.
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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_img_isbymy, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mIvDel = view.findViewById(R.id.iv_delete);
        }
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits one past the last picture, at index list.size(); getItemCount only
        // creates that index while the add cell is shown.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        //少于MaxSize张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_isbymy_postimg);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.GONE);
        } else {
            if (canEdit) {
                viewHolder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDel.setVisibility(View.GONE);
            }
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.mIvDel.setOnClickListener(view -> {
                // The position is read at click time because the position from binding goes stale
                // after earlier cells are removed.
                int position1 = viewHolder.getAdapterPosition();
                //这里有时会返回NO_POSITION，需判空保护
                if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                        list.remove(position1);
                        notifyItemRemoved(position1);
                        notifyItemRangeChanged(position1, list.size());
                    }
            });
            // Only reached for picture cells, whose position is always below list.size().
            String media = list.get(position);
            Glide.with(viewHolder.itemView.getContext())
                    .load(media)
                    .into(viewHolder.mImg);
            //itemView 的点击事件
            viewHolder.itemView.setOnClickListener(v -> {
                int position1 = viewHolder.getAdapterPosition();
                // Passes the live list and the tapped index; the cast requires that the list given
                // to setList is an ArrayList.
                PhotoScanActivity.go(mContext, (ArrayList<String>) list, position1);
            });
        }
    }
}
