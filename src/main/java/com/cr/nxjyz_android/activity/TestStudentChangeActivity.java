/*
 * Lets the user correct a student's name and number and optionally retake the photo, then submits
 * the change and returns the new values to the screen that opened it. go starts the screen for a
 * result; onCreate fills the fields from the intent extras and loads the current photo. The
 * confirm button either calls postInfo directly or, when a new photo path was set by
 * onActivityResult, runs uploadImg, which gets upload credentials and hands off to an upload
 * helper. The helper's result comes back as an EventBus event to onMessageEvent, which registers
 * the attachment and then calls postInfo. studentImg and path are shared across these steps, and
 * the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.camera.CameraActivity;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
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

public class TestStudentChangeActivity extends TitleBarActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_camera_again)
    ImageView iv_camera_again;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_no)
    EditText edit_no;
    private String studentNo;
    private String studentName;
    private String studentImg;
    /**
     * Stays 0 when the launching intent carries no such extra.
     */
    private long arrangeManageId = 0;

    /**
     * Uses request code 2, so the caller gets RESULT_OK with the updated studentNo, studentName
     * and studentImg extras in its onActivityResult.
     */
    public static void go(Activity activity, String studentNo, String studentName, String studentImg, long arrangeManageId) {
        Intent i = new Intent(activity, TestStudentChangeActivity.class);
        i.putExtra("studentNo", studentNo);
        i.putExtra("studentName", studentName);
        i.putExtra("studentImg", studentImg);
        i.putExtra("arrangeManageId", arrangeManageId);
        activity.startActivityForResult(i, 2);
    }

    String identifier = "PTestChangeInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is in place when the base class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed so onMessageEvent receives upload results; onDestroy removes this registration.
        EventBus.getDefault().register(this);

        mTitle.setText("修改信息");
        arrangeManageId = getIntent().getLongExtra("arrangeManageId", 0);
        studentNo = getIntent().getStringExtra("studentNo");
        studentName = getIntent().getStringExtra("studentName");
        studentImg = getIntent().getStringExtra("studentImg");

        edit_name.setText(studentName);
        edit_no.setText(studentNo);
        // Percent-encode the image URL while keeping URL structure characters intact
        String s = Uri.encode(studentImg, "-![.:/,%?&=]");
        // If loading fails, the default drawable is shown instead.
        Glide.with(this).load(s).apply(new RequestOptions()
                .error(R.drawable.image_default))
                .into(iv_img);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_test_student_change;
    }


    @OnClick({R.id.iv_camera_again, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_again:
                // 拍照
                PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        CameraActivity.startMe(TestStudentChangeActivity.this, 2005);
                    }
                });

                // A record is added on every tap, whether or not permission is later granted, with
                // its leave time left at 0.
                PointData data = new PointData();
                data.setIdentifier("FTestChangeInfoCamera");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_sure:
                // The check runs before spaces are removed, so a field holding only spaces passes
                // here and becomes an empty string below.
                if (TextUtils.isEmpty(edit_name.getText()) || TextUtils.isEmpty(edit_no.getText())) {
                    ToastUtils.toastShort(this, "请先输入真实姓名及学号");
                    return;
                }
                showLoading();
                // Every space is removed, not just the ends: "Li Ming" becomes "LiMing".
                studentName = edit_name.getText().toString().replace(" ", "");
                studentNo = edit_no.getText().toString().replace(" ", "");
                // path stays null until a photo comes back, so without a new photo the existing
                // studentImg is submitted unchanged.
                if (TextUtils.isEmpty(path)) {
                    postInfo();
                } else {
                    uploadImg();
                }
                break;
        }
    }

    /**
     * Sends the current field values; it is reached either directly or after an upload has
     * replaced studentImg.
     */
    private void postInfo() {
        UserApi.getInstance().postStudentInfo(arrangeManageId, studentName, studentNo, studentImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dismissLoading();
                        ToastUtils.toastShort(TestStudentChangeActivity.this, "修改成功");
                        // The socket is a static field of another screen and may be null. The
                        // notice, carrying arrangeManageId and examType 2, is sent only when it
                        // exists.
                        if (TestManagerActivity.socketController != null) {
                            JSONObject object1 = new JSONObject();
                            object1.put("arrangeManageId", arrangeManageId);
                            object1.put("examType", 2);
                            TestManagerActivity.socketController.sendTextMessage(GsonUtils.toJson(object1));
                        }

                        // Reuses the launching intent so the caller receives the updated values.
                        // setResult must come before finish to be delivered.
                        Intent intent = getIntent();
                        intent.putExtra("studentNo", studentNo);
                        intent.putExtra("studentName", studentName);
                        intent.putExtra("studentImg", studentImg);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Local file path of a newly taken photo; null means no new photo.
     */
    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is accepted, whatever its request or result code, and it is
        // expected to hold an imagePath extra.
        if (data != null) {
            // Shows the local file right away, before any upload happens.
            iv_img.setImageURI(Uri.fromFile(new File(data.getStringExtra("imagePath"))));
            path = data.getStringExtra("imagePath");
        }
    }

    private void uploadImg() {
        File file = new File(path);
        // The file hash with the current time in milliseconds appended, so uploading the same file
        // twice produces different keys.
        String md5 = FileUtils.getFileMD5s(file, 16) + System.currentTimeMillis();
        JSONArray array = new JSONArray();
        array.add(md5);
        JSONObject object = new JSONObject();
        object.put("md5List", array);
        object.put("fileUploadType", 2);// 1 阿里 2 ZOS
        UserApi.getInstance().getOSSToken(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Only the first entry is read, which matches the single key sent in
                        // md5List.
                        JSONObject ossData = object.getJSONArray("data").getJSONObject(0);
                        // Without credentials, the response's attachmentVO URL is used directly
                        // and the upload is skipped.
                        if (!TextUtils.isEmpty(ossData.getString("accessKeyId"))) {
                            // Both branches write static fields that the helpers use. The upload
                            // finishes asynchronously and reports back through onMessageEvent.
                            if (ossData.getIntValue("fileUploadType") == 1) {
                                ApiDal.oSSUrl = ossData.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + ossData.getString("bucket") + "." + ossData.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = ossData.getString("bucket");
                                UploadHelper.ENDPOINT = ossData.getString("region");
                                UploadHelper.upload(true, md5, path,
                                        ossData.getString("accessKeyId"),
                                        ossData.getString("accessKeySecret"),
                                        ossData.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = ossData.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = ossData.getString("bucket");
                                UploadZOSHelper.ENDPOINT = ossData.getString("endpoint");
                                UploadZOSHelper.upload(true, md5, path,
                                        ossData.getString("accessKeyId"),
                                        ossData.getString("accessKeySecret"),
                                        ossData.getString("securityToken"));
                            }
                        } else {
                            JSONObject vo = ossData.getJSONObject("attachmentVO");
                            studentImg = vo.getString("url");
                            postInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        dismissLoading();
                        ToastUtils.toastShort(TestStudentChangeActivity.this, "图片上传失败");
                    }
                });
    }


    /**
     * Code 100 continues the change; code -1, a failed upload, dismisses the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 100) {
            // The event URL is relative, so this depends on uploadImg having already set
            // ApiDal.oSSUrl.
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // If reading the metadata throws, the object is never added. addOSS then still runs
            // with an empty attachmentList.
            try {
                object.put("width", "" + FileUtils.getImageWidthHeight(path)[0]);
                object.put("height", "" + FileUtils.getImageWidthHeight(path)[1]);
                object.put("size", FileUtils.getFileSize(file));
                // Computed again with a new timestamp, so this value differs from the key used for
                // the upload.
                object.put("md5", FileUtils.getFileMD5s(file, 16) + System.currentTimeMillis());
                object.put("module", "0");
                object.put("type", "3");
                object.put("url", url);
                array.add(object);

            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject object1 = new JSONObject();
            object1.put("attachmentList", array);
            UserApi.getInstance().addOSS(object1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            // studentImg is replaced only after the attachment has been
                            // registered.
                            studentImg = url;
                            postInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(TestStudentChangeActivity.this, "图片上传失败,请稍后再试");
                        }
                    });
        } else if (event.getCode() == -1) {
            dismissLoading();
            ToastUtils.toastShort(TestStudentChangeActivity.this, "图片上传失败,请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, so events can still be delivered until then.
        EventBus.getDefault().unregister(this);
    }
}
