/*
 * Lets the user draw a signature, saves it as a PNG in the app's external files directory and
 * uploads it, then returns the file's URL to the rest of the app. Pressing the done button writes
 * the file and calls updataImg, which asks the server for upload credentials keyed by the file's
 * MD5. A response with credentials starts an upload through one of two helpers; a response without
 * them already carries a URL, which is posted at once. Upload results arrive later as an
 * UploadEventBean on EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.SignatureView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignatureActivity extends BaseActivity {


    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.signatureView)
    SignatureView signatureView;
    /**
     * Path of the last file passed to updataImg; it starts empty, so the first log in updataImg
     * prints an empty path.
     */
    String path = "";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because the click listeners set there use the
        // bound views.
        ButterKnife.bind(this);
        // Registers both onMessageEvent handlers; without this the upload result is never received
        // and the loading dialog stays up.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        tv_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap signatureBitmap = signatureView.getSignatureBitmap();
                // The file has a fixed name, so each save overwrites the previous signature
                // instead of adding files.
                File rootStoreDirecoty = getExternalFilesDir(null);
                File file = new File(rootStoreDirecoty, "signature.png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();

                    // The dialog is shown only after the file is written; if writing throws, the
                    // catch below just logs and nothing is uploaded.
                    Loading2Dialog.showProgressDialog(mActivity);
                    updataImg(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Computes the file's MD5, requests upload credentials for it, and then either starts the
     * upload or finishes with the URL the server already has for that file.
     */
    private void updataImg(File files) {
        Log.i("====","======+++2:"+path);
        if (files != null) {
            path = files.getPath();
        }


        Log.i("===","======md5--"+FileUtils.getFileMD5s(files,16));
        // The same MD5 string is sent in md5List and later passed to the upload helper with the
        // file path.
        String md5 = FileUtils.getFileMD5s(files,16);
        JSONArray array = new JSONArray();
        array.add(md5);
        JSONObject obj = new JSONObject();
        obj.put("md5List",array);
        obj.put("fileUploadType",2);
        Loading2Dialog.showProgressDialog(mActivity);
        // Snapshot of the path for the anonymous observer, so the upload uses the file this call
        // was made for.
        final String finalPath = path;
        UserApi.getInstance().getOSSToken(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject s) {
                        // Only the first entry of the data array is read, matching the single MD5
                        // sent in md5List.
                        JSONObject data = s.getJSONArray("data").getJSONObject(0);

                        // An empty accessKeyId means no upload is needed; the else branch takes
                        // the URL from attachmentVO instead.
                        if (!TextUtils.isEmpty(data.getString("accessKeyId"))) {

                            if (data.getIntValue("fileUploadType") == 1) {
                                // oSSUrl is prefixed later to the relative URL carried by the
                                // UploadEventBean.
                                ApiDal.oSSUrl = data.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + data.getString("bucket") + "." + data.getString("region") + ".aliyuncs.com/";

                                // These static fields are assigned right before the upload call so
                                // they match this response.
                                UploadHelper.BUCKET_NAME = data.getString("bucket");
                                UploadHelper.ENDPOINT = data.getString("region");

                                UploadHelper.upload(md5, finalPath, data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = data.getString("staticDomain");

                                UploadZOSHelper.BUCKET_NAME = data.getString("bucket");
                                UploadZOSHelper.ENDPOINT = data.getString("endpoint");

                                UploadZOSHelper.upload(md5, finalPath, data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"));
                            }
                        } else {
                            // Posts code 101 with the URL and closes the screen, the same result
                            // that a finished upload produces below.
                            String url = data.getJSONObject("attachmentVO").getString("url");
                            EventBus.getDefault().post(new EventBean(101, url));
                            finish();
                        }

                    }

                    @Override
                    protected void onFaild(int code, boolean flag, String msg) {
                        super.onFaild(code, flag, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====","=======ee==="+e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(SignatureActivity.this, "图片上传失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        int code = event.getCode();

    }


    /**
     * Runs on the main thread when an upload reports back. Code 1 registers the uploaded file as
     * an attachment; code -1, a failed upload, dismisses the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        // The event's relative URL is joined to ApiDal.oSSUrl, which updataImg set from the
        // credential response.
        if (event.getCode() == 1) {
            final String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);

            //上传附件
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                // Width and height come from the same helper call made twice and are stored as
                // strings.
                object.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                object.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                object.put("size", FileUtils.getFileSize(file));
                object.put("md5", FileUtils.getFileMD5s(file, 16));
                object.put("module", "0");
                object.put("type", "3");
                object.put("url", url);
                array.add(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject obj = new JSONObject();
            obj.put("attachmentList", array);
            UserApi.getInstance()
                    .addOSS(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            // The attachment is registered, so the full URL is posted with code
                            // 101 and the screen closes.
                            Loading2Dialog.dismiss();
                            EventBus.getDefault().post(new EventBean(101, url));
                            finish();
                        }

                        @Override
                        protected void onFaild(int code, boolean flag, String msg) {
                            super.onFaild(code, flag, msg);
                            dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====","=====e---"+e);
                            dismissLoading();
                            ToastUtils.toastShort(SignatureActivity.this, getString(R.string.Imageuploadfailed));
                        }
                    });
        } else if (event.getCode() == -1) {
            Loading2Dialog.dismiss();
            ToastUtils.toastShort(SignatureActivity.this, getString(R.string.Imageuploadfailed));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; afterwards neither handler is called again for
        // this instance.
        EventBus.getDefault().unregister(this);
    }

}
