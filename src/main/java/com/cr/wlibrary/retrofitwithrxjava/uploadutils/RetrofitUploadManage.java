/*
 * Uploads one file as a multipart form to SystemConst.IPFS_BASE_URL and mirrors its progress and
 * result into local records. uploadFile builds the request around an UploadFileRequestBody that is
 * handed a LiveData and enqueues the call on OkHttp's threads. It observes that LiveData on the
 * calling activity to create or update the UploadFileBean row matched by the file's absolute path.
 * A successful response is parsed for Name, Hash and Size and saved as a PictureBean; on the UI
 * thread it also marks the row finished and notifies the static listener, and isLast adds the
 * batch-finished notice.
 */
package com.cr.wlibrary.retrofitwithrxjava.uploadutils;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.bean.PictureBean;
import com.cr.wlibrary.bean.UploadFileBean;
import com.cr.wlibrary.common.JSONS;
import com.cr.wlibrary.common.SystemConst;
import com.cr.wlibrary.utils.ToastUtils;
import com.cr.wlibrary.utils.UserShareUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitUploadManage {
    /**
     * One listener serves the whole class: every upload reports to whichever listener was set
     * last, and it stays referenced until it is replaced.
     */
    private static UploadListener uploadListener;

    public interface UploadListener {
        void onAllFinish(String result);

        void onSingleFinish(String result);
    }

    public static String TAG = "RetrofitUploadManage";
    /**
     * Holds the hash of the most recently finished upload. A progress record does not take it: the
     * record starts with "" and gets its own upload's hash when that upload's response arrives.
     */
    static String hashValue;

    static {
        hashValue = "";
    }

    /**
     * context is cast to BaseActivity to serve as the lifecycle owner for the progress observer,
     * so any other Activity throws ClassCastException. isLast marks the final file of a batch, so
     * only that upload fires onAllFinish. parse is passed on to UploadFileRequestBody.
     */
    public static void uploadFile(Activity context, File file, boolean isLast, String parse) {
        // Taken before the request starts and stored as the creation time if this upload's first
        // progress event creates a new row.
        long createTime = System.currentTimeMillis();
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, parse, liveData);
        String filename = file.getName();
        requestBody.addFormDataPart("file", filename, uploadFileRequestBody);
        // A fresh client is built for each upload, so it has none of the interceptors or
        // connection pool of other clients.
        OkHttpClient client = new OkHttpClient();
        // post数据
        Request request = new Request.Builder()
                .post(requestBody.build())
                .url(SystemConst.IPFS_BASE_URL)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // toasts and listener calls are posted through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("xxx", "onFailure" + e);
                if (e != null) {
                    Log.i("xxx", "onFailure" + e);
                }
                context.runOnUiThread(() -> ToastUtils.showToast("上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("xxx", "1、连接的消息" + response.message());
                // Only 2xx responses are handled. Any other status is just logged, leaving the row
                // at its last recorded progress with no toast.
                if (response.isSuccessful()) {
                    JSONObject res = JSONS.toJsonObject(response.body().string());
                    PictureBean pictureBean = new PictureBean();
                    try {
                        // localPath is added to the JSON before it is passed on, so onSingleFinish
                        // receives the local file path together with the server fields.
                        res.put("localPath", file.getAbsolutePath());
                        // If Name, Hash or Size is absent, getString or getLong throws
                        // JSONException, which is printed; the bean created above is kept and
                        // hashValue is left unchanged.
                        pictureBean = new PictureBean(res.getString("Name"), res.getString("Hash"), res.getLong("Size"), file.getAbsolutePath());
                        hashValue=pictureBean.getHash();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PictureBean finalPictureBean = pictureBean;
                    // Runs on the main thread in this order: the listener's onSingleFinish, then
                    // the PictureBean save and the row update, then the batch-finished notice.
                    context.runOnUiThread(() -> {
                        if (uploadListener != null) {
                            uploadListener.onSingleFinish(res.toString());
                        }
                        finalPictureBean.save();
                        // The row is looked up by absolute path. If no progress event created one,
                        // the picture is still saved, but no row is updated and no success toast
                        // appears.
                        ArrayList<UploadFileBean> uploadedList = UploadFileBean.findByPath(file.getAbsolutePath());
                        if (uploadedList != null && uploadedList.size() > 0) {
                            UploadFileBean uploadedBean = uploadedList.get(0);
                            // Status 2 is the value written once the server has confirmed the
                            // upload.
                            uploadedBean.setUpload_status(2);
                            uploadedBean.setFile_hash(finalPictureBean.getHash());
                            uploadedBean.setComplete_time(System.currentTimeMillis());
                            uploadedBean.saveOrUpdate("id=?", "" + uploadedBean.getId());
                            ToastUtils.showToast("上传成功");
                        }
                        if (isLast) {
                            ToastUtils.showToast("上传完成");
                            if (uploadListener != null) {
                                uploadListener.onAllFinish("1");
                            }
                        }
                    });
                    Log.i("xxx", "2、连接成功获取的内容" + res);
                }
            }

        });
        // The observer is tied to the activity's lifecycle. It receives progress only while the
        // activity is at least started, gets only the latest value on becoming active again, and
        // is removed when the activity is destroyed.
        liveData.observe((BaseActivity) context, (listResource) -> {
            Log.e(TAG, listResource.percent + ":::上传进度");
            ArrayList<UploadFileBean> uploadFileBeanArrayList = UploadFileBean.findByPath(file.getAbsolutePath());
            if (uploadFileBeanArrayList != null && uploadFileBeanArrayList.size() > 0) {
                UploadFileBean uploadFileBean = uploadFileBeanArrayList.get(0);
                uploadFileBean.setUpload_length(listResource.percent);
                // Reaching 100% means that all request bytes were written, not that the server
                // accepted them. Status 2, the hash and the completion time are set once the server responds successfully.
                uploadFileBean.saveOrUpdate("id=?", "" + uploadFileBean.getId());
            } else {
                // The first progress event for this path inserts a new row, storing the file's
                // size, createTime and the current percentage; later events only update the
                // percentage.
                UploadFileBean uploadFileBean = new UploadFileBean(UserShareUtil.getCid(), file.getName(), file.getAbsolutePath(),"", file.getAbsolutePath(), "0", file.length(), createTime, 0L, listResource.percent, 0);
                uploadFileBean.insertData(uploadFileBean);
            }
        });
    }

    /**
     * Replaces the single shared listener. Passing null stops onSingleFinish and onAllFinish
     * calls, since both are null-checked.
     */
    public static void setUploadListener(UploadListener uploadListener) {
        RetrofitUploadManage.uploadListener = uploadListener;
    }
}
