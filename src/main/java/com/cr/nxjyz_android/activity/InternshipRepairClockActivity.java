/*
 * Lets an internship student apply for, or edit, a make-up clock-in for one date. onCreate reads
 * the student id, record id and date from the intent, loads the list of dates that can be
 * repaired, and, when a date was passed, asks the server whether an application already exists for
 * that date so its reason and photo can be shown. Submitting runs a chain of asynchronous steps:
 * location permission, one location fix, an upload-token request, the photo upload (finished
 * through an EventBus UploadEventBean with code 102) and finally an add or edit call. The fields
 * id, date, picPath, picUrl and the location values carry state between these steps.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.camera.CameraActivity;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CheckRepairBean;
import com.cr.nxjyz_android.bean.RepairDateBean;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.dialog.InternshipRepairDialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.infomation.InfoActivity;

/**
 * <p>
 * Description:  补打卡
 */

public class InternshipRepairClockActivity extends BaseActivity {


    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.tv_date)
    TextView tv_date;   //时间
    @BindView(R.id.edit_reason)
    EditText edit_reason;  //理由

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.tv_post)
    TextView tv_post;


    /**
     * Server id of an existing application for the current date; empty means none exists, so
     * postRepair adds a new record, otherwise it edits this one after parsing it with
     * Long.parseLong.
     */
    String id="";
    /**
     * Replaced in onCreate by the intent extra; it must be a decimal long string because
     * getRepairDate, getIsApllying and postRepair all parse it with Long.parseLong.
     */
    String internshipStudentId="0";

    /**
     * Dates the server allows to be repaired, filled by getRepairDate and handed to the picker
     * dialog; indexS is the position in this list to preselect.
     */
    List<RepairDateBean.RepairDate> list = new ArrayList<RepairDateBean.RepairDate>();
    /**
     * Local path of the photo returned by the camera screen. Only onActivityResult sets it, so the
     * submit check needs a photo taken on this screen even when an existing application already
     * has a picUrl.
     */
    String picPath = "";
    /**
     * Remote URL of the photo. It is loaded from an existing application, then overwritten after
     * upload, and is what postRepair sends.
     */
    String picUrl="";

    int indexS=0;
    /**
     * date is the value sent to the server and matched against RepairDate.getValue(); dateFormat
     * is only the label shown in tv_date.
     */
    String date="";
    String dateFormat="";



    /**
     * date is the server value of the day to repair and dateShow its display text, stored under
     * the extra "dateFormat". An empty date means the user must pick one from the dialog.
     */
    public static void startActivitiy(Activity mActivity,String internshipStudentId,String id,String date,String dateShow) {
        Intent intent = new Intent(mActivity, InternshipRepairClockActivity.class);
        intent.putExtra("internshipStudentId", internshipStudentId);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("dateFormat", dateShow);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is needed for onMessageEvent to receive upload completions; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        internshipStudentId = getIntent().getStringExtra("internshipStudentId");
        id=getIntent().getStringExtra("id");
        date=getIntent().getStringExtra("date");
        dateFormat=getIntent().getStringExtra("dateFormat");
        // The loading indicator shown here is dismissed by getRepairDate's callbacks;
        // getIsApllying shows it again for its own request.
        showLoading(); 
        getRepairDate();
        // Without a date, no existing application is looked up and tv_date keeps the layout's
        // text, which the submit check compares against the placeholder string.
        if(!TextUtils.isEmpty(date)){
            getIsApllying();
            tv_date.setText(dateFormat);
        }
    }
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_internship_repair_clock;
    }

    /**
     * Filled by the initAmap callback and sent by postRepair. They stay at 0.0 and "" until a fix
     * arrives.
     */
    public TencentLocationManager mLocationManager = null;
    public TencentLocation tencentLocations = null;
    Double longitude = 0.0;
    Double latitude = 0.0;
    String address = "";

    /**
     * First step after the submit checks pass. It asks for a location and, on the first callback,
     * stores the coordinates and address and then starts the photo upload, so every submission
     * carries the location taken just before it. The loading shown here stays up until postRepair
     * or an upload error dismisses it.
     */
    private void initAmap() {
        showLoading();
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.requestLocationWithScene(10, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                // Removing the listener inside its own callback makes this a one-shot request.
                // Without it, each later update would upload the photo and post the application
                // again.
                mLocationManager.removeUpdates(this);
                tencentLocations = tencentLocation;
                Log.i("--","=====location++"+tencentLocation.getAddress());
                Log.i("--","=====location--++"+tencentLocation.getLongitude());
                Log.i("--","=====location--++"+tencentLocation.getLatitude());
                longitude = tencentLocation.getLongitude();
                latitude = tencentLocation.getLatitude();
                address = tencentLocation.getAddress();
                updataImg(picPath);
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        });
    }

    /**
     * Loads the repairable dates and finds the position of the current date so the picker opens on
     * it. If no entry matches, indexS keeps its previous value (0 at start). If several match, the
     * last one wins.
     */
    private void getRepairDate() {
        UserApi.getInstance().getToRepairDate(Long.parseLong(internshipStudentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<RepairDateBean>() {
                    @Override
                    public void onSuccesss(RepairDateBean repairDateBean) {

                        dismissLoading();
                        list.clear();
                        list.addAll(repairDateBean.getData());

                        for (int i=0;i<list.size();i++){
                            if(date.equals(list.get(i).getValue())){
                                indexS=i;
                            }
                        }

                    }

                    @Override
                    protected void onFaild(int i, boolean b, String msg) { //可获取错误码及错误信息, 方便定位处理问题
                        super.onFaild(i, b, msg);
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
     * Asks whether an application already exists for internshipStudentId and date. If it does, the
     * form takes its id, photo URL and reason. If not, id and picUrl are cleared and the form is
     * reset, so the next submit adds a new record. picPath is not touched here.
     */
    private void getIsApllying() {
        showLoading();
        UserApi.getInstance().checkRepairDate(Long.parseLong(internshipStudentId),date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CheckRepairBean>() {
                    @Override
                    public void onSuccesss(CheckRepairBean checkRepairBean) {

                        dismissLoading();
                        if(checkRepairBean.getData()!=null){
                            id=checkRepairBean.getData().getId();
                            picUrl=checkRepairBean.getData().getPunchAvatarUrl();
                            edit_reason.setText(checkRepairBean.getData().getReason());

                            Glide.with(mActivity)
                                    .load(picUrl)
                                    .apply(new RequestOptions().error(R.drawable.image_default))
                                    .into(iv_pic);

                            if(checkRepairBean.getData().getApprovalStatus().equals("20")){ //审批完成，不可修改提交
                                tv_post.setVisibility(View.GONE);
                            }else {
                                tv_post.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // The reset makes postRepair take the add branch and shows the
                            // add-photo placeholder again.
                            id="";
                            picUrl="";
                            edit_reason.setText("");
                            iv_pic.setImageResource(R.mipmap.ic_add_pic);
                            tv_post.setVisibility(View.VISIBLE);
                        }



                    }

                    @Override
                    protected void onFaild(int i, boolean b, String msg) { //可获取错误码及错误信息, 方便定位处理问题
                        super.onFaild(i, b, msg);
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
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the unread badge updates after returning from the message
        // screen.
        getMsgNum();
    }

    private void getMsgNum() {
        UserApi.getInstance().getMsgNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        int num = object.getInteger("data");

                        // Zero hides the badge. Larger counts are capped, for example 150 shows
                        // "99+" and 7 shows "7".
                        if (num == 0) {
                            tv_msg.setText("0");
                            tv_msg.setVisibility(View.INVISIBLE);
                        } else {
                            if (num > 99) {
                                tv_msg.setText("99+");
                            } else {
                                tv_msg.setText(num + "");
                            }
                            tv_msg.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.nav_back, R.id.fl_msg, R.id.tv_date,R.id.iv_pic, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_msg:
                InfoActivity.startActivitiy(mActivity);

                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_date: //时间
            {
                // The dialog opens on indexS, which getRepairDate or an earlier selection set.
                InternshipRepairDialog dialog = new InternshipRepairDialog(mActivity, indexS, list);
                dialog.toggleDialog(); //先显示，再接收监听
                dialog.setListener(new InternshipRepairDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        // A selection closes the dialog, stores the new index, label and value,
                        // then re-queries the server so id, reason and photo match the newly
                        // chosen date.
                        dialog.toggleDialog();
                        indexS=position;
                        tv_date.setText(list.get(position).getLabel());
                        date=list.get(position).getValue();

                        getIsApllying();
                    }
                });
            }
                break;

            case R.id.iv_pic:{
                PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        // Request code 3001 is the one onActivityResult checks to take the photo
                        // path.
                        CameraActivity.startMe(InternshipRepairClockActivity.this, 3001);
                    }
                });
            }
                break;

            case R.id.tv_post://提交申请
                // The date check compares the displayed label with the placeholder text, so a date
                // passed in through the intent passes it.
                if(tv_date.getText().toString().equals("请选择补打卡时间")){
                    ToastUtil.getInstance().showToast2("请先选择补打卡时间");
                }else if(TextUtils.isEmpty(edit_reason.getText())){
                    ToastUtil.getInstance().showToast2("请先输入补打卡理由");
                }else if(TextUtils.isEmpty(picPath)){
                    ToastUtil.getInstance().showToast2("请先上传正面清晰照片");
                }else{
                    // Starts the chain: permission, then initAmap, then updataImg, then
                    // postRepair.
                    startLocation();
                }
                break;

            default:
                break;
        }
    }

    private void startLocation() {
        PermissionHelper.getLocationPermission(mActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void allow() {
                initAmap();
            }
        });
    }

    /**
     * Computes the file's MD5 and requests upload credentials for it. The first entry of the
     * response decides the path. With an accessKeyId, one of two upload helpers is configured from
     * the response (fileUploadType 1 or any other value) and the upload's completion returns
     * through onMessageEvent. Without one, the response's attachmentVO url is used as picUrl and
     * the application is posted at once.
     */
    private void updataImg(String url) {
        Log.i("====", "======+++2:" + url);
        File file = new File(url);
        final String finalPath = file.getPath();

        Log.i("===", "======md5--" + FileUtils.getFileMD5s(file, 16));
        String md5 = FileUtils.getFileMD5s(file, 16);

        JSONArray array = new JSONArray();
        array.add(md5);

        JSONObject objParam = new JSONObject();
        objParam.put("md5List", array);
        objParam.put("fileUploadType", 2);

        UserApi.getInstance().getOSSToken(objParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.cr.nxjyz_android.net.MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        JSONObject jsonObject = object.getJSONArray("data").getJSONObject(0);
                        if (!TextUtils.isEmpty(jsonObject.getString("accessKeyId"))) {
                            if (jsonObject.getIntValue("fileUploadType") == 1) { //阿里oss
                                // These static fields are shared across the app. onMessageEvent
                                // builds the final URL from ApiDal.oSSUrl, so it has to be set
                                // before the upload completes.
                                ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + jsonObject.getString("bucket") + "." + jsonObject.getString("region") + ".aliyuncs.com" + "/";
                                UploadHelper.BUCKET_NAME = jsonObject.getString("bucket");
                                UploadHelper.ENDPOINT = jsonObject.getString("region");
                                // 102 tags this upload; onMessageEvent ignores events with any
                                // other code.
                                UploadHelper.upload(102, md5, finalPath, jsonObject.getString("accessKeyId"), jsonObject.getString("accessKeySecret"), jsonObject.getString("securityToken"));

                            } else {
                                ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = jsonObject.getString("bucket");
                                UploadZOSHelper.ENDPOINT = jsonObject.getString("endpoint");
                                UploadZOSHelper.upload(102, md5, finalPath, jsonObject.getString("accessKeyId"), jsonObject.getString("accessKeySecret"), jsonObject.getString("securityToken"));
                            }
                        } else {
                            JSONObject urlJson = jsonObject.getJSONObject("attachmentVO");
                            picUrl = urlJson.getString("url");
                            postRepair();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(InternshipRepairClockActivity.this, "图片上传失败");
                    }
                });

    }

    /**
     * Runs on the main thread when an upload helper posts a result. Only code 102 is handled. The
     * final URL is ApiDal.oSSUrl followed by the event's relative url. The photo's size,
     * dimensions and MD5 are registered through addOSS before the application is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 102) {
            final String url = ApiDal.oSSUrl + event.getUrl();

            String path = event.getPath();
            File file = new File(path);
            JSONArray attachmentList = new JSONArray();
            JSONObject attchmentBean = new JSONObject();
            // If reading the image metadata throws, the exception is only printed. attachmentList
            // is then sent empty and the flow still continues to addOSS.
            try {
                attchmentBean.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                attchmentBean.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                attchmentBean.put("size", FileUtils.getFileSize(file));
                attchmentBean.put("md5", FileUtils.getFileMD5s(file, 16));
                attchmentBean.put("module", "0");
                attchmentBean.put("type", "3");// 附件类型：3 图片
                attchmentBean.put("url", url);
                attachmentList.add(attchmentBean);
            } catch (Exception e) {
                e.printStackTrace();
            }


            JSONObject params = new JSONObject();
            params.put("attachmentList", attachmentList);
            UserApi.getInstance().addOSS(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new com.cr.nxjyz_android.net.MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====add+r---" + response);
                            // picUrl is replaced only after the attachment is registered, so a
                            // failed registration leaves the earlier URL in place.
                            picUrl = url;
                            postRepair();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            dismissLoading();
                            ToastUtils.toastShort(InternshipRepairClockActivity.this, "图片上传失败");
                        }
                    });
        }
    }

    /**
     * Sends the application, adding when id is empty and editing when it is not, with the current
     * picUrl, location, date and reason text. On success a confirmation dialog is shown, and its
     * confirm button closes the dialog and finishes the activity. The add branch shows its own
     * failure toast. The edit branch leaves failure messages to MyObserver's default handling.
     */
    private void postRepair() {
        if(TextUtils.isEmpty(id)){ //添加
            UserApi.getInstance().internshipRepairClockAdd(Long.parseLong(internshipStudentId),picUrl,address,latitude,longitude,date,edit_reason.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject bean) {
                            dismissLoading();
                            BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                            baseDialog.setText(R.id.title_small, "补打卡申请成功")
                                    .setVisible(R.id.content, View.GONE)
                                    .setVisible(R.id.cancel, View.GONE)
                                    .setVisible(R.id.iv_hint, View.VISIBLE)
                                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            baseDialog.toggleDialog();
                                            finish();
                                        }
                                    });
                            baseDialog.toggleDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.getInstance().showToast2("补打卡失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) { //可获取错误码及错误信息, 方便定位
                            ToastUtil.getInstance().showToast2("补打卡失败，请稍后再试");
                            dismissLoading();
                        }
                    });
        }else { //修改
            UserApi.getInstance().internshipRepairClockEdit(Long.parseLong(id),Long.parseLong(internshipStudentId),picUrl,address,latitude,longitude,date,edit_reason.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject bean) {
                            dismissLoading();
                            BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                            baseDialog.setText(R.id.title_small, "补打卡申请成功")
                                    .setVisible(R.id.content, View.GONE)
                                    .setVisible(R.id.cancel, View.GONE)
                                    .setVisible(R.id.iv_hint, View.VISIBLE)
                                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            baseDialog.toggleDialog();
                                            finish();
                                        }
                                    });
                            baseDialog.toggleDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) { //可获取错误码及错误信息, 方便定位
                            super.onFaild(errorCode, showMsg, msg);
                            dismissLoading();
                        }
                    });
        }

    }

    /**
     * Only a successful result for request 3001 with data sets picPath and previews the photo.
     * Cancelling leaves the previous path and picture unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                picPath = data.getStringExtra("imagePath");
                Glide.with(mActivity)
                        .load(picPath)
                        .apply(new RequestOptions().error(R.drawable.image_default))
                        .into(iv_pic);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
