/*
 * Collects a student's photo before a class test and submits it. onCreate reads packId from the
 * intent, fetches the pre-test record and fills in the name and number. A camera click opens the
 * camera screen after storage and camera permission are granted; its result shows the picture and
 * turns tv_next into a submit button. Submitting asks the server for upload credentials. Either
 * the response already carries an attachment URL, or the file goes to object storage through one
 * of two helpers whose result comes back as an UploadEventBean over EventBus and is registered
 * with addOSS. Both paths end in postInfo, which saves studentImg and opens ClassTestWaitActivity.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.camera.CameraActivity;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.ClassTestBeforeBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassTestStudentInputActivity extends TitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    @BindView(R.id.fl_pic)
    FrameLayout fl_pic;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Pre-test record from getClassBeforeInfo; null until that call succeeds, and later handed to
     * ClassTestWaitActivity with studentImg filled in.
     */
    ClassTestBeforeBean classTestBefore;





    /**
     * Stays 0 until getTestBeforeInfo succeeds; postInfo sends it with the image URL.
     */
    private long examStudentId = 0;
    /**
     * Page identifier, passed to setIdentifier before super.onCreate runs.
     */
    String identifier = "PClassTestInputInfo";
    @BindView(R.id.iv_camera_again)
    ImageView iv_camera_again;
    /**
     * Read from the launching intent in onCreate; 0 when the extra is absent.
     */
    long packId = 0;


    /**
     * Puts packId in the intent, where onCreate reads it back.
     */
    public static void go(Context context, long packId) {
        Intent intent = new Intent(context, ClassTestStudentInputActivity.class);
        intent.putExtra("packId", packId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_class_test_student_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place when the base onCreate
        // runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed for onMessageEvent to receive upload results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mTitle.setText(getString(R.string.ksxinxi));
        packId=getIntent().getLongExtra("packId",0);
        // The name and number labels stay blank until this fetch succeeds.
        getTestBeforeInfo();
    }

    private void getTestBeforeInfo() {
        showLoading();
        UserApi.getInstance().getClassBeforeInfo(packId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTestBeforeBean>() {
                    @Override
                    public void onSuccesss(ClassTestBeforeBean classTestBeforeBean) {
                        dismissLoading();
                        // The record and its exam-student id are stored before initView, which
                        // reads classTestBefore.
                        classTestBefore = classTestBeforeBean;
                        examStudentId=classTestBefore.getData().getExamStudentId();
                        initView();
                    }

                    // On failure only the loading indicator is cleared; classTestBefore stays null
                    // and the labels stay empty.
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Shows the student's name and number, each after a fixed label; needs classTestBefore to be
     * set.
     */
    private void initView() {
        tv_name.setText("姓名："+classTestBefore.getData().getStudentName());
        tv_no.setText("学号："+classTestBefore.getData().getStudentNo());
    }





    @OnClick({R.id.iv_camera_again, R.id.ll_camera_sub, R.id.tv_next})
    public void onViewClicked(View view) {
        // Both camera views share one branch; tv_next starts the upload.
        switch (view.getId()) {
            case R.id.ll_camera_sub:
            case R.id.iv_camera_again:
                // The camera opens only after storage and camera permission are granted;
                // onActivityResult does not check request code 2005.
                PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        CameraActivity.startMe(ClassTestStudentInputActivity.this, 2005);
                    }
                });
                break;
            case R.id.tv_next:
                // fl_pic becomes visible only in onActivityResult, so this guard ensures a photo
                // path exists before uploadImg reads it; without a photo the click does nothing.
                if (fl_pic.getVisibility() == View.VISIBLE) {
                    uploadImg();
                    // Records a tracking point for the submit click in the shared
                    // App.pointDataList, with timeLeave 0.
                    PointData data = new PointData();
                    data.setIdentifier("FClassTestInputInfoCamera");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                }
                break;
        }
    }



    /**
     * Sends examStudentId and the image URL. On success the URL is copied into classTestBefore,
     * the wait screen opens with that record, and this screen finishes.
     */
    private void postInfo() {
        UserApi.getInstance().postClassTestStudentInfo(examStudentId, studentImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dismissLoading();
                        ToastUtils.toastShort(ClassTestStudentInputActivity.this, "上传成功");
                        classTestBefore.getData().setStudentImg(studentImg);
                        ClassTestWaitActivity.go(mActivity,classTestBefore);
                        ClassTestStudentInputActivity.this.finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        // Shows the server message as a toast, then clears the loading indicator.
                        ToastUtils.toastShort(mActivity, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data counts as a new photo, whatever the request code.
        if (resultCode == RESULT_OK && data != null) {
            // Shows the photo from the file path the camera screen returned, then stores that path
            // for uploadImg.
            iv_img.setImageURI(Uri.fromFile(new File(data.getStringExtra("imagePath"))));
            path = data.getStringExtra("imagePath");
            // Replaces the camera prompt with the preview and relabels tv_next as the submit
            // button.
            ll_camera.setVisibility(View.GONE);
            fl_pic.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setText(getString(R.string.tijiao));
        }
    }

    /**
     * File path of the last captured photo; set only in onActivityResult.
     */
    private String path;
    private void uploadImg() {
        // Upload key: the file's MD5 from getFileMD5s with argument 16, followed by the current
        // time in milliseconds, so the same photo uploaded twice gets different keys.
        final String md5 = FileUtils.getFileMD5s(new File(path), 16) + System.currentTimeMillis();
        com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
        array.add(md5);
        // Request body: a one-element md5List and fileUploadType 2.
        JSONObject obj = new JSONObject();
        obj.put("md5List", array);
        obj.put("fileUploadType", 2);
        // The indicator stays up until postInfo finishes or a failure path dismisses it.
        showLoading();
        Log.i("===", "======obj--" + obj);
        UserApi.getInstance().getOSSToken(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        // Only the first entry of data is read, matching the single md5 sent.
                        final JSONObject object = o.getJSONArray("data").getJSONObject(0);
                        // A non-empty accessKeyId leads to an upload with the returned
                        // credentials. Otherwise the URL in attachmentVO is used directly and
                        // postInfo runs without an upload.
                        if (!TextUtils.isEmpty(object.getString("accessKeyId"))) {
                            // fileUploadType 1 uses UploadHelper with a base URL built from bucket
                            // and region. Any other value uses UploadZOSHelper with the endpoint
                            // field. Both write static fields before uploading and report back
                            // through onMessageEvent.
                            if (object.getIntValue("fileUploadType") == 1) {
                                // oSSUrl is later put in front of the event's object path in
                                // onMessageEvent.
                                ApiDal.oSSUrl = object.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + object.getString("bucket") + "." + object.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = object.getString("bucket");
                                UploadHelper.ENDPOINT = object.getString("region");
                                UploadHelper.upload(md5, path, object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = object.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = object.getString("bucket");
                                UploadZOSHelper.ENDPOINT = object.getString("endpoint");
                                UploadZOSHelper.upload(md5, path, object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));
                            }
                        } else {
                            JSONObject attachmentVO = object.getJSONObject("attachmentVO");
                            studentImg = attachmentVO.getString("url");
                            postInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed credential request ends the flow with a failure toast.
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(ClassTestStudentInputActivity.this, "图片上传失败");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * URL of the stored photo, set on either upload path just before postInfo sends it.
     */
    private String studentImg;

    /**
     * Receives the upload outcome from UploadHelper or UploadZOSHelper on the main thread; only
     * code 1 continues, and code -1, a failed upload, dismisses the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 1) {
            // Full URL is the static domain saved in uploadImg followed by the object path from
            // the event.
            final String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
            JSONObject json1 = new JSONObject();
            // Attachment record: width and height as strings, size, a fresh md5 key, module "0"
            // and type "3". If reading the file throws, the trace is printed and the record is
            // left out, so addOSS receives an empty attachmentList.
            try {
                json1.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                json1.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                json1.put("size", FileUtils.getFileSize(file));
                // Recomputed with a new timestamp rather than reusing the key built in uploadImg.
                json1.put("md5", FileUtils.getFileMD5s(file, 16) + System.currentTimeMillis());
                json1.put("module", "0");
                json1.put("type", "3");
                json1.put("url", url);
                array.add(json1);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject obj = new JSONObject();
            obj.put("attachmentList", array);
            // Registers the attachment; only on success does the URL go to postInfo.
            UserApi.getInstance().addOSS(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject object) {
                            studentImg = url;
                            postInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(ClassTestStudentInputActivity.this,getString(R.string.Imageuploadfailed));
                        }
                    });
        } else if (event.getCode() == -1) {
            dismissLoading();
            ToastUtils.toastShort(ClassTestStudentInputActivity.this,getString(R.string.Imageuploadfailed));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
