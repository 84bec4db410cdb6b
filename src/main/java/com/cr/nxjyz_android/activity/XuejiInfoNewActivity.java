/*
 * Shows a student's reading information from getStudentReadInfo: header text fields, an inch photo
 * loaded with Glide, and a two-column roommate grid. It also lets the user send a correction with
 * optional photos. That path runs send, then postChange, which hashes each photo and asks for
 * upload credentials. Each returned entry either starts an upload through UploadHelper or
 * UploadZOSHelper, or already carries a URL that is posted as a code 2 UploadEventBean.
 * onMessageEvent gathers URLs into imgArray until its size matches listX, then postToAdmin submits
 * typeX, contentX and the encoded list. Taps on the right title text and on the detail rows each
 * append a PointData record to App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.StudentReadInfoBean;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.dialog.ChangeErrorDialog;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XuejiInfoNewActivity extends TitleBarActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_xueji_info_new;
    }

    @BindView(R.id.iv_header)
    IPlusCustomRoundAngleImageView iv_header;
    @BindView(R.id.tv_suzhi)
    TextView tv_suzhi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_major)
    TextView tv_major;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_poutlook)
    TextView tv_poutlook;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_native_place)
    TextView tv_native_place;
    @BindView(R.id.tv_dorm)
    TextView tv_dorm;
    @BindView(R.id.recy_dorm)
    RecyclerView recy_dorm;
    @BindView(R.id.tv_address_home)
    TextView tv_address_home;
    @BindView(R.id.tv_address_register)
    TextView tv_address_register;

    /**
     * Holds the last successful getStudentReadInfo response. It stays null until then, and the
     * tv_phone click checks for that.
     */
    StudentReadInfoBean readInfoBean;
    /**
     * Replaced with a new PointData before each record is added, so entries already in
     * App.pointDataList are not changed. The Intent parameter of onActivityResult shadows this
     * field.
     */
    PointData data;

    String identifier = "PReadingInformation";
    /**
     * Created only when the right title text is tapped. onActivityResult and onPhotoChaned call
     * methods on it, so they expect the dialog to have been opened first.
     */
    private ChangeErrorDialog changeErrorDialog;
    int typeX;
    String contentX = "";
    /**
     * Photos for the current correction, in dialog order. postChange matches its MD5 list and the
     * server's data array to this list by the same index i.
     */
    List<PhotoBean> listX = new ArrayList<>();
    /**
     * Collects one final URL for each photo of the current correction. Reaching listX's size is
     * what triggers postToAdmin.
     */
    private JSONArray imgArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onPhotoChaned and onMessageEvent receive posted events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mTitle.setText("在读信息");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("纠错");
        mRightText.setTextColor(Color.parseColor("#ff8000"));
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap and replaces the field, so the later
                // callbacks act on the newest dialog.
                changeErrorDialog = new ChangeErrorDialog(mActivity);
                changeErrorDialog.setListener(new ChangeErrorDialog.OnSendListener() {

                    // Keeps a copy of the dialog's input in fields, because the upload callbacks
                    // finish later and postToAdmin reads typeX and contentX then. listX and imgArray
                    // are cleared first so photos and URLs from an earlier send are not counted again.
                    @Override
                    public void send(int type, String content, List<PhotoBean> list) {
                        listX.clear();
                        imgArray.clear();
                        typeX = type;
                        contentX = content;
                        listX.addAll(list);
                        postChange();
                        // postChange only starts asynchronous work, so the dialog is toggled
                        // straight after sending without waiting for the uploads.
                        changeErrorDialog.toggleDialog();
                    }
                });

                changeErrorDialog.toggleDialog();

                // Logs the correction tap with the current time as active time and 0 as leave
                // time. onViewClicked repeats this pattern with a different identifier for each
                // row.
                data = new PointData();
                data.setIdentifier("FStudentStatusInformationErrorCorrection");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
            }
        });
        getData();
    }

    private void getData() {
        // Each of the three callbacks calls dismissLoading, so the indicator clears on success, on
        // error and on onFaild alike.
        showLoading();
        UserApi.getInstance()
                .getStudentReadInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<StudentReadInfoBean>() {
                    @Override
                    public void onSuccesss(StudentReadInfoBean studentReadInfoBean) {
                        dismissLoading();
                        // The whole response is kept so the contact tap can read fields later;
                        // initView receives only the inner data.
                        readInfoBean = studentReadInfoBean;
                        initView(studentReadInfoBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }
                });
    }

    private void initView(StudentReadInfoBean.StudentReadInfo studentReadInfo) {
        tv_suzhi.setText(studentReadInfo.getTotalScore());
        // Joins name, gender and student number; for example, name A, gender M and number 123 give
        // "A(M)-123".
        tv_name.setText(studentReadInfo.getStudentName() + "(" + studentReadInfo.getGenderName() + ")-" + studentReadInfo.getStudentNo());
        tv_major.setText(studentReadInfo.getMajorName() + "|" + studentReadInfo.getClassName());
        tv_phone.setText(studentReadInfo.getPhone());
        tv_birthday.setText(studentReadInfo.getBirthday());
        tv_id.setText(studentReadInfo.getIdCard());
        tv_type.setText(studentReadInfo.getStudentCategory());
        tv_poutlook.setText(studentReadInfo.getPoliticalOutlook());
        tv_nation.setText(studentReadInfo.getNation());
        tv_native_place.setText(studentReadInfo.getNativePlace());
        tv_dorm.setText(studentReadInfo.getDormitoryName());
        tv_address_home.setText(studentReadInfo.getHomeAddress());
        tv_address_register.setText(studentReadInfo.getResidenceAddress());
        Glide.with(mActivity).load(studentReadInfo.getInchPhotosUrl()).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_header);

        //显示宿舍友情  dormitoryFriendVoList
        recy_dorm.setLayoutManager(new GridLayoutManager(this, 2));
        // Binds one grid cell per entry of getDormitoryFriendVoList using the item_dorm layout;
        // null entries leave their cell unfilled.
        RecyclerAdapter<StudentReadInfoBean.StudentReadInfo.DormitoryFriend> adapter = new RecyclerAdapter<StudentReadInfoBean.StudentReadInfo.DormitoryFriend>(mActivity, studentReadInfo.getDormitoryFriendVoList(), R.layout.item_dorm) {
            @Override
            public void convert(RecycleHolder holder, StudentReadInfoBean.StudentReadInfo.DormitoryFriend data, int position) {
                if (null != data) {
                    // Type "1" shows the name alone, "2" adds a label before it, and "3" also
                    // switches the card background. Any other value sets no name here.
                    if (data.getRoommateType().equals("1")){
                        holder.t(R.id.tv_name, data.getName());
                    } else if (data.getRoommateType().equals("2")){
                        holder.t(R.id.tv_name, "室友：" + data.getName());
                    }else if (data.getRoommateType().equals("3")){
                        holder.t(R.id.tv_name, "室友：" + data.getName());
                        holder.setBackD(R.id.ll_dorm, R.mipmap.ic_bg_dorm_othermajor);
                    }
                    holder.t(R.id.tv_nation, "民族：" + data.getNationName());
                    holder.t(R.id.tv_class, "班级：" + data.getClassName());

                    // Copied into a local so the click listener dials this row's number.
                    String phone = data.getPhone();
                    // HTML markup makes Html.fromHtml show the number blue and underlined after
                    // the label.
                    String cemetnt = "电话:" + "<font color='#4A98FF'><u>" + data.getPhone() + "</u></font>";
                    // This local shadows the activity's tv_phone field; it is the phone view
                    // inside the grid cell.
                    TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
                    tv_phone.setText(Html.fromHtml(cemetnt));
                    tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到拨号界面，同时传递电话号码
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(dialIntent);
                        }
                    });
                }
            }
        };
        recy_dorm.setAdapter(adapter);


    }

    @OnClick({R.id.rl_xueji, R.id.rl_chengjidan, R.id.rl_suzi, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xueji://学籍信息卡
                startActivity(new Intent(this, XuejiNewDetailActivity.class));
                data = new PointData();
                data.setIdentifier("FReadingInformationStudentStatusInformation");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.rl_chengjidan://查询成绩单
                startActivity(new Intent(this, AchievementActivity.class));
                data = new PointData();
                data.setIdentifier("FReadingInformationTranscript");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.rl_suzi://查看素质学分

                startActivity(new Intent(this, CreditQualityActivity.class));
                data = new PointData();
                data.setIdentifier("FReadingInformationQualityCredit");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;

            case R.id.tv_phone://查看联系信息
                // readInfoBean is set only after getData succeeds, so a tap before then does nothing.
                if (readInfoBean == null) {
                    break;
                }
                // Passes phone, QQ, WeChat, email, parent name and parent phone, in that order,
                // from the stored response.
                ContactInfoActivity.go(this, readInfoBean.getData().getPhone(), readInfoBean.getData().getQq(), readInfoBean.getData().getWechat(), readInfoBean.getData().getEmail(), readInfoBean.getData().getParentName(), readInfoBean.getData().getParentPhone());
                data = new PointData();
                data.setIdentifier("FReadingInformationViewingContactInformation");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 with RESULT_OK is handled. The "list" extra is cast to
        // List<PhotoBean>, and an empty list is not passed on.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            //接收返回的地址列表并添加到发送到界面
            List<PhotoBean> list = (List<PhotoBean>) data.getSerializableExtra("list");
            if (!list.isEmpty()) {
                changeErrorDialog.onActivityResult(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoChaned(PhotoBean photoBean) {
        //删除对应的GradViewItem
        if (photoBean != null) {
            changeErrorDialog.delete(photoBean);
        }
    }

    /**
     * With photos, computes FileUtils.getFileMD5s(file, 16) for each file in listX order, and
     * those strings serve both as the credential request and as the object keys given to each
     * upload at the same index. With none, posts the correction at once with "[]" as media.
     */
    private void postChange() {
        JSONArray array = new JSONArray();
        if (listX != null && listX.size() > 0) {

            for (int i = 0; i < listX.size(); i++) {
                String md5 = FileUtils.getFileMD5s(new File(listX.get(i).getPath()), 16);
                array.add(md5);
            }
            // The indicator shown here is dismissed by postToAdmin's callbacks or by this
            // request's onError.
            showLoading();
            JSONObject obj = new JSONObject();
            obj.put("md5List", array);
            obj.put("fileUploadType", 2);
            UserApi.getInstance()
                    .getOSSToken(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject jsonObject) {
                            // Entries are read by position, so data[i] pairs with array[i] and
                            // listX[i].
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                                // A non-empty accessKeyId means the file still has to be uploaded.
                                // Otherwise the entry's attachmentVO URL is posted as code 2, and
                                // onMessageEvent adds it straight to imgArray.
                                if (!TextUtils.isEmpty(jsonObjectData.getString("accessKeyId"))) {
                                    //是阿里的秘钥
                                    if (jsonObjectData.getIntValue("fileUploadType") == 1) {
                                        // ApiDal.oSSUrl is read later by onMessageEvent as the
                                        // prefix of each uploaded file's URL.
                                        ApiDal.oSSUrl = jsonObjectData.getString("staticDomain");
                                        ApiDal.baseOSSUrl = "https://" + jsonObjectData.getString("bucket") + "." + jsonObjectData.getString("region") + ".aliyuncs.com/";
                                        UploadHelper.BUCKET_NAME = jsonObjectData.getString("bucket");
                                        UploadHelper.ENDPOINT = jsonObjectData.getString("region");
                                        UploadHelper.upload(array.get(i).toString(), listX.get(i).getPath(), jsonObjectData.getString("accessKeyId"), jsonObjectData.getString("accessKeySecret"), jsonObjectData.getString("securityToken"));

                                    } else {
                                        ApiDal.oSSUrl = jsonObjectData.getString("staticDomain");
                                        UploadZOSHelper.BUCKET_NAME = jsonObjectData.getString("bucket");
                                        UploadZOSHelper.ENDPOINT = jsonObjectData.getString("endpoint");
                                        UploadZOSHelper.upload(array.get(i).toString(), listX.get(i).getPath(), jsonObjectData.getString("accessKeyId"), jsonObjectData.getString("accessKeySecret"), jsonObjectData.getString("securityToken"));

                                    }
                                } else {
                                    String url = jsonObjectData.getJSONObject("attachmentVO").getString("url");
                                    EventBus.getDefault().post(new UploadEventBean(2, url, ""));
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(XuejiInfoNewActivity.this, "图片上传失败");
                        }
                    });
        } else {
            postToAdmin("[]");
        }

    }

    // 图片上传成功，回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        // For code 1, builds one attachment record from the file at the event's path: width and
        // height from getImageWidthHeight indexes 0 and 1, size, MD5, and a URL made from
        // ApiDal.oSSUrl plus the event's URL. It then registers the record through addOSS.
        if (event.getCode() == 1) {
            final String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            // If reading the file throws, array.add is skipped and addOSS receives an empty
            // attachmentList.
            try {
                obj.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                obj.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                obj.put("size", FileUtils.getFileSize(file));
                obj.put("md5", FileUtils.getFileMD5s(new File(path), 16));
                obj.put("module", "0");
                obj.put("type", "3");
                obj.put("url", url);
                array.add(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject obj2 = new JSONObject();
            obj2.put("attachmentList", array);
            UserApi.getInstance().addOSS(obj2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====r---" + response);
                            // The URL is counted only after addOSS succeeds. If addOSS fails,
                            // imgArray stays short of listX and postToAdmin is not reached for
                            // this correction.
                            imgArray.add(url);
                            EventBus.getDefault().post(new UploadEventBean(0, "", ""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(XuejiInfoNewActivity.this, "图片上传失败,请稍后再试");
                        }
                    });
        } else if (event.getCode() == 2) {
            imgArray.add(event.getUrl());
        }
        // Runs for every event code, including the code 0 that the addOSS success posts, so the
        // count is checked again once the last URL is in. imgArray is cleared in send, so each
        // correction starts its count afresh.
        if (imgArray.size() == listX.size()) {
            // Any \/ sequences in the JSON text are turned into / before URL-encoding; for
            // example, ["a/b"] is encoded as %5B%22a%2Fb%22%5D.
            String media_url = URLEncoder.encode(imgArray.toString().replace("\\/", "/"));
            postToAdmin(media_url);
        }

    }

    /**
     * Sends typeX and contentX with the media string: either "[]" as given by postChange or the
     * encoded URL list. Every outcome dismisses the loading indicator and shows a toast.
     */
    private void postToAdmin(String media_url) {
        Log.i("=====++++++", "=======++++" + typeX + "=" + contentX + "=" + media_url);
        UserApi.getInstance()
                .postError(typeX, contentX, media_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(XuejiInfoNewActivity.this, "反馈成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(XuejiInfoNewActivity.this, "反馈失败,请稍后再试");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        ToastUtils.toastShort(XuejiInfoNewActivity.this, "反馈失败,请稍后再试");
                    }
                });
    }
}
