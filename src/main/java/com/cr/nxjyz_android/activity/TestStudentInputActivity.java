/*
 * Runs a three-step screen: the candidate types a name and student number, takes a photo, and
 * submits both before moving on to the waiting screen. The active step is read from view
 * visibility, in order: the input panel, then the camera prompt, then the photo preview.
 * Submission chains network calls. It requests an upload token, then either uploads the photo or
 * reuses an attachment the server returns, sends attachment details through addOSS, and finally
 * posts the candidate info. The upload outcome arrives through EventBus, so the registration in
 * onCreate and its removal in onDestroy bracket the flow, while studentName, studentNo, path and
 * studentImg carry state between the steps.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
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
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考生信息录入
 */
public class TestStudentInputActivity extends TitleBarActivity {
    /**
     * Exam start as "yyyy-MM-dd HH:mm:ss". initTime parses it for the countdown, and it is passed
     * unchanged to the waiting screen.
     */
    String starttime = "";
    private long arrangeManageId = 0;
    private int seatNum = 0;
    String endTime = "";
    private String title;
    /**
     * The default of 3 only holds until onCreate reads the extra; this screen only forwards the
     * value.
     */
    int collectImgCount = 3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_no)
    EditText edit_no;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    @BindView(R.id.fl_pic)
    FrameLayout fl_pic;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_camera_again)
    ImageView iv_camera_again;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * studentName and studentNo are filled, with spaces removed, when the input step is left.
     * studentImg is set by either upload branch before postInfo runs.
     */
    private String studentName;
    private String studentNo;
    private String studentImg;
    private int banin;
    private int startTimeCommit;
    /**
     * Local path of the captured photo. It is set in onActivityResult and read by uploadImg, and
     * the preview step only becomes visible after it is set.
     */
    private String path;

    // page tracking
    private long time_active, time_leave;
    /**
     * Page-tracking key. It is swapped to the camera-step key when the input step is left, so
     * later records carry the new name.
     */
    String identifier = "PTestInputInfo";

    /**
     * Each extra key written here must match the key read in onCreate, or that read falls back to
     * its default.
     */
    public static void go(Context ctx, String starttime,
                          String endTime, int seatnum, long arrangeManageId, String title, int banin, int startTimeCommit, int collectImgCount) {
        Intent intent = new Intent(ctx, TestStudentInputActivity.class);
        intent.putExtra("starttime", starttime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("seatNum", seatnum);
        intent.putExtra("arrangeManageId", arrangeManageId);
        intent.putExtra("title", title);
        intent.putExtra("banin", banin);
        intent.putExtra("startTimeCommit", startTimeCommit);
        intent.putExtra("collectImgCount", collectImgCount);
        ctx.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_test_student_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTitle.setText("考生信息录入");
        // Missing int and long extras read as 0 and collectImgCount as 3. A missing string reads
        // as null, which makes the parse in initTime fail.
        starttime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endTime");
        seatNum = getIntent().getIntExtra("seatNum", 0);
        arrangeManageId = getIntent().getLongExtra("arrangeManageId", 0);
        title = getIntent().getStringExtra("title");
        banin = getIntent().getIntExtra("banin", 0);
        startTimeCommit = getIntent().getIntExtra("startTimeCommit", 0);
        collectImgCount = getIntent().getIntExtra("collectImgCount", 3);
        initTime();

        // Start time of this page, used by the tracking record written when the input step is
        // left.
        time_active = System.currentTimeMillis();
    }

    /**
     * Parses starttime and, while the start is still ahead, counts down in tv_time once a second;
     * otherwise it shows the started text at once. A missing or malformed starttime throws inside
     * the try, is printed, and leaves tv_time untouched.
     */
    private void initTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = new Date(System.currentTimeMillis());
            Date date2 = sdf.parse(starttime);

            if (date1.getTime() < date2.getTime()) {//还未到考试时间
                // The timer is held only in a local variable. It runs for the gap between now and
                // the start, ticking every 1000 ms.
                CountDownTimer timer = new CountDownTimer(date2.getTime() - date1.getTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: with 125000 ms left, 125 > 60, so minute = 125 / 60 = 2 and
                        // second = (125000 - 120000) / 1000 = 5, shown as 2 min 5 s. At 60 s or
                        // less only seconds are shown, so 60000 ms reads as 60 s.
                        if (millisUntilFinished / 1000 > 60) {
                            int minute = ((int) (millisUntilFinished / 1000) / 60);
                            int second = (int) (millisUntilFinished - minute * 60 * 1000L) / 1000;
                            String text = "<font color=\'#ff8000\'>" + minute + "</font>";
                            String text2 = "<font color=\'#ff8000\'>" + second + "</font>";
                            tv_time.setText(Html.fromHtml("距离考试还有(" + text + "分" + text2 + "秒)"));
                        } else {//1分钟之内
                            int second = (int) (millisUntilFinished / 1000);
                            String text2 = "<font color=\'#ff8000\'>" + second + "</font>";
                            tv_time.setText(Html.fromHtml("距离考试还有(" + text2 + "秒)"));
                        }

                    }

                    @Override
                    public void onFinish() {
                        tv_time.setText("考试已开始");
                    }
                };
                timer.start();
            } else {
                tv_time.setText("考试已开始");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both camera views start CameraActivity with request code 2005 once storage and camera
     * permission are granted. tv_next acts by step: on the input step it validates and moves to
     * the camera step, and on the preview step it submits.
     */
    @OnClick({R.id.iv_camera_again, R.id.tv_next, R.id.ll_camera_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_camera_sub:
            case R.id.iv_camera_again:
                PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        CameraActivity.startMe(TestStudentInputActivity.this, 2005);
                    }
                });

                break;
            case R.id.tv_next:
                if (ll_input.getVisibility() == View.VISIBLE) {
                    // Both fields must be non-empty. Text made only of spaces passes this check
                    // but is stored as an empty string once the spaces are stripped.
                    if (TextUtils.isEmpty(edit_name.getText()) || TextUtils.isEmpty(edit_no.getText())) {
                        ToastUtils.toastShort(TestStudentInputActivity.this, "请先输入真实姓名及学号");
                    } else {
                        studentName = edit_name.getText().toString().replace(" ", "");
                        studentNo = edit_no.getText().toString().replace(" ", "");
                        // These visibility changes are what advance the flow. With both ll_input
                        // and fl_pic hidden, and tv_next itself hidden, no submit can happen until
                        // a photo comes back.
                        ll_input.setVisibility(View.GONE);
                        ll_camera.setVisibility(View.VISIBLE);
                        fl_pic.setVisibility(View.GONE);
                        // Colouring iv2, v2 and tv2 marks the second progress step as reached.
                        iv2.setImageResource(R.mipmap.ic_test_inputed);
                        v2.setBackgroundColor(Color.parseColor("#ff8000"));
                        tv2.setTextColor(Color.parseColor("#ff8000"));
                        tv_next.setVisibility(View.GONE);

                        hideInput();

                        // Closes the tracking record for the input page, then restarts tracking
                        // under the camera-step identifier. The old identifier is removed from
                        // listIdentifier before the new one is added.
                        time_leave = System.currentTimeMillis();
                        PointData data = new PointData();
                        data.setIdentifier(identifier);
                        data.setTimeActive(time_active);
                        data.setTimeLeave(time_leave);
                        data.setAccessPath(getPath());
                        App.pointDataList.add(data);
                        listIdentifier.remove(identifier);

                        identifier = "PTestInputInfoCamera";
                        setIdentifier(identifier);
                        listIdentifier.add(identifier);
                        setTimeactive(System.currentTimeMillis());
                    }


                    // The click record for this button is added whether or not validation passed.
                    PointData data = new PointData();
                    data.setIdentifier("FTestInputInfoNext");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                } else if (fl_pic.getVisibility() == View.VISIBLE) {
                    // uploadImg shows the loading dialog. It is dismissed on a failure or once
                    // postInfo completes.
                    uploadImg();

                    PointData data = new PointData();
                    data.setIdentifier("FTestInputInfoCamera");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                }
                break;
        }
    }

    /**
     * peekDecorView returns null when the window has no decor view yet; in that case there is no
     * token and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sends the collected name, number and photo URL for arrangeManageId. On success it notifies
     * the TestManagerActivity socket, if one exists, with the arrangement id and examType 1. It
     * then opens the waiting screen with all exam data and finishes, so back does not return here.
     */
    private void postInfo() {
        UserApi.getInstance().postStudentInfo(arrangeManageId, studentName, studentNo, studentImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dismissLoading();
                        ToastUtils.toastShort(TestStudentInputActivity.this, "上传成功");
                        if (TestManagerActivity.socketController != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("arrangeManageId", arrangeManageId);
                            jsonObject.put("examType", 1);
                            TestManagerActivity.socketController.sendTextMessage(GsonUtils.toJson(jsonObject));
                        }
                        TestWaitActivity.go(TestStudentInputActivity.this, starttime, endTime, studentNo, studentName
                                , studentImg, seatNum, arrangeManageId, title, true, banin, startTimeCommit, collectImgCount);
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        // A failure leaves this screen on the preview step, so tapping submit
                        // again reruns the whole upload chain.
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
        if (resultCode == RESULT_OK && data != null) {
            iv_img.setImageURI(Uri.fromFile(new File(data.getStringExtra("imagePath"))));
            path = data.getStringExtra("imagePath");
            ll_input.setVisibility(View.GONE);
            ll_camera.setVisibility(View.GONE);
            fl_pic.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setText("提交");
        }
    }

    /**
     * Builds the upload key from the file digest plus the current time in milliseconds, so each
     * attempt gets a fresh key, and asks getOSSToken for credentials for that key.
     */
    private void uploadImg() {
        File file = new File(path);

        String md5 = FileUtils.getFileMD5s(file,16) + System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(md5);

        JSONObject obj = new JSONObject();
        obj.put("md5List", jsonArray);
        showLoading();
        Log.i("===", "======obj--" + obj);
        UserApi.getInstance().getOSSToken(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Only the first entry of data is read. A non-empty accessKeyId leads to
                        // an upload: bucket and region go into shared static fields, which
                        // onMessageEvent later reads to build the final URL, and the continuation
                        // waits there for an UploadEventBean. An empty accessKeyId means the
                        // server returned an attachment, and its url is used directly.
                        JSONObject data = object.getJSONArray("data").getJSONObject(0);
                        if (!TextUtils.isEmpty(data.getString("accessKeyId"))) {
                            ApiDal.oSSUrl = data.getString("staticDomain");
                            ApiDal.baseOSSUrl = "https://" + data.getString("bucket") + "." + data.getString("region") + ".aliyuncs.com/";
                            UploadHelper.BUCKET_NAME = data.getString("bucket");
                            UploadHelper.ENDPOINT = data.getString("region");
                            UploadHelper.upload(md5, path, data.getString("accessKeyId"), data.getString("accessKeySecret"), data.getString("securityToken"));
                        } else {
                            JSONObject attachmentVO = data.getJSONObject("attachmentVO");
                            studentImg = attachmentVO.getString("url");
                            postInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(TestStudentInputActivity.this, "图片上传失败");
                    }

                    // Unlike onError, this handler shows no toast of its own.
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Only code 1 continues the submission; code -1, a failed upload, dismisses the loading dialog.
     * The attachment's md5 is recomputed with a new timestamp, so it differs from the upload key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 1) {
            // Joins the staticDomain saved by uploadImg with the path reported in the event, so
            // the token call in uploadImg must have run first.
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            JSONArray attList = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            // If reading the dimensions or size throws, the exception is printed and attList stays
            // empty, yet addOSS is still called with it.
            try {
                jsonObject.put("width", FileUtils.getImageWidthHeight(path)[0]+"");
                jsonObject.put("height", FileUtils.getImageWidthHeight(path)[1]+"");
                jsonObject.put("size", FileUtils.getFileSize(file));
                jsonObject.put("md5", FileUtils.getFileMD5s(file,16) + System.currentTimeMillis());
                jsonObject.put("module", "0");
                jsonObject.put("type", "3");
                jsonObject.put("url", url);

                attList.add(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject obj = new JSONObject();
            obj.put("attachmentList", attList);

            UserApi.getInstance().addOSS(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject object) {
                            // studentImg is set only after addOSS succeeds; postInfo then
                            // completes the submission.
                            studentImg = url;
                            postInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(TestStudentInputActivity.this, "图片上传失败");
                        }
                    });
        } else if (event.getCode() == -1) {
            dismissLoading();
            ToastUtils.toastShort(TestStudentInputActivity.this, "图片上传失败");
        }
    }

    /**
     * Removes the EventBus subscription made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
