/*
 * Shows the user's avatar and nickname and lets the user edit the nickname or the dream text, pick
 * a new avatar, or delete the account after typing a confirmation phrase. The profile comes from
 * the launching intent or, when that is absent, from UserApi. The shared userinfo field gates the
 * name and flag rows, which do nothing until it is set. An avatar change compresses and hashes the
 * image and requests upload credentials. It then either uploads through UploadHelper or
 * UploadZOSHelper and resumes in onMessageEvent, or reuses a URL the server returns, and finally
 * saves the URL through changeHeader.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.ui.login.LoginActivity;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.utils.PictureSelectorUtils;

/**
 * mTitle, mActivity, getPath, showLoading and dismissLoading used here are inherited, not declared
 * in this class.
 */
public class UserInfoActivity extends TitleBarActivity {

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Profile shown on screen. It is null until the intent extra or getUserInfo supplies it, and
     * its nickname is updated in place when the editor returns one.
     */
    UserInfoBean userinfo;
    /**
     * Last tracking record built. It is reassigned on every tap, so it holds only the most recent
     * one.
     */
    PointData data;
    String identifier = "PPersonalInformation";

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so it is already in place for anything the base class does
        // while creating.
        this.setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view already set, so it runs after super.onCreate. It
        // fills iv_header and tv_name and wires the four @OnClick rows.
        ButterKnife.bind(this);
        // Registering lets onMessageEvent receive upload results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTitle.setText(getString(R.string.PersonalInformation));
        // The extra must be a UserInfoBean. If it is absent, the profile is fetched from the
        // server instead.
        userinfo = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        if (userinfo == null) {
            getUserInfo();
        } else {
            // The avatar loads only when its URL is non-empty. If Glide fails to load it,
            // ic_user_header is shown instead.
            if (!TextUtils.isEmpty(userinfo.getData().getAvatar())) {
                Glide.with(UserInfoActivity.this).load(userinfo.getData().getAvatar()).apply(new RequestOptions().error(R.mipmap.ic_user_header)).into(iv_header);
            }
            tv_name.setText(userinfo.getData().getNickName());
        }

    }

    /**
     * Fetches the profile on an io thread and delivers it on the main thread, so the view updates
     * in onSuccesss run on the UI thread. Failures are left to MyObserver's own handling, and
     * userinfo then stays null, which keeps the name and flag rows inert.
     */
    private void getUserInfo() {
        UserApi.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccesss(UserInfoBean userinfo1) {
                        userinfo = userinfo1;
                        if (!TextUtils.isEmpty(userinfo1.getData().getAvatar())) {
                            Glide.with(UserInfoActivity.this).load(userinfo1.getData().getAvatar()).apply(new RequestOptions().error(R.mipmap.ic_user_header)).into(iv_header);
                        }
                        tv_name.setText(userinfo1.getData().getNickName());
                    }
                });
    }

    /**
     * Handles the four bound rows by view id. Each branch builds a PointData with the current time
     * as active time, zero leave time and the current access path, and appends it to
     * App.pointDataList. The name and flag branches break out before that when userinfo is still
     * null.
     */
    @OnClick({R.id.ll_img, R.id.ll_name, R.id.ll_flag, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_flag:
                if (userinfo == null) {
                    break;
                }
                Intent intent = new Intent(this, FlagActivity.class);
                // Passes the saved dream name, or a fixed default sentence when the name is empty.
                intent.putExtra("flag", TextUtils.isEmpty(userinfo.getData().getDreamName()) ? "做人如果没梦想，跟咸鱼有何分别？" : userinfo.getData().getDreamName());
                startActivity(intent);
                data = new PointData();
                data.setIdentifier("FPersonalInformationDreamCareer");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.ll_name:
                if (userinfo == null) {
                    break;
                }
                Intent intent1 = new Intent(this, ChangeNickActivity.class);
                // Request code 1 ties this launch to the nickname check in onActivityResult. An
                // empty nickname is sent as an empty string.
                intent1.putExtra("nick", TextUtils.isEmpty(userinfo.getData().getNickName()) ? "" : userinfo.getData().getNickName());
                startActivityForResult(intent1, 1);
                data = new PointData();
                data.setIdentifier("FPersonalInformationNickname");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.ll_img:
                // The picker opens only after storage and camera permission is granted. The
                // tracking record below is added at once, whether or not permission is granted.
                PermissionHelper.getStorageAndCameraPermission2(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        PictureSelectorUtils.PickerSingleWithCameraAndCrop(mActivity, new PictureSelectorUtils.PictureSelectorLister() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    // Uses only the first selected item. It prefers the cropped
                                    // path and falls back to the real path when the crop path is
                                    // empty.
                                    UserInfoActivity.this.updataImg(TextUtils.isEmpty(result.get(0).getCutPath()) ? result.get(0).getRealPath() : result.get(0).getCutPath());
                                }
                            }
                        });
                    }
                });
                data = new PointData();
                data.setIdentifier("FPersonalInformationSetHead");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_out:
                // The sure button starts cancellation only when the typed text exactly matches the
                // phrase compared below. Anything else shows a hint toast and leaves the dialog
                // open.
                BaseDialog baseDialog = new BaseDialog(UserInfoActivity.this, R.layout.dialog_commom_out, Gravity.CENTER, true);
                EditText edit_out = (EditText) baseDialog.getView(R.id.edit_out);
                baseDialog.setText(R.id.content, "确认注销后，您的线上学习相关数据都将被清除且无法恢复，请谨慎操作！确认注销请输入确定注销后点击确定");
                baseDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseDialog.toggleDialog();
                        data = new PointData();
                        data.setIdentifier("FPersonalInformationCancellationAccountCancle");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0L);
                        data.setAccessPath(Base2Activity.getPath());
                        App.pointDataList.add(data);
                    }
                });
                baseDialog.setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The match uses String.equals, so extra spaces or any other difference
                        // make it fail.
                        if (edit_out.getText().toString().equals("确定注销")) {
                            baseDialog.toggleDialog();
                            cancellation();
                            data = new PointData();
                            data.setIdentifier("FPersonalInformationCancellationAccountSure");
                            data.setTimeActive(System.currentTimeMillis());
                            data.setTimeLeave(0L);
                            data.setAccessPath(Base2Activity.getPath());
                            App.pointDataList.add(data);
                        } else ToastUtil.getInstance().showToast("确认注销请输入确定注销后点击确定");
                    }
                });
                // toggleDialog is the same call the buttons use to close the dialog. Here it opens
                // the dialog after both buttons are wired.
                baseDialog.toggleDialog();
                data = new PointData();
                data.setIdentifier("FPersonalInformationCancellationAccount");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
        }
    }

    /**
     * Deletes the account on the server. On success it clears the local token and removes the push
     * alias for the stored phone number, if there is one. It then starts LoginActivity with
     * NEW_TASK and CLEAR_TASK, which finishes every activity in the current task, so back
     * navigation cannot return here. The error and failure callbacks only show a toast.
     */
    private void cancellation() {
        UserApi.getInstance().cancellation().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        UserContext.setUserToken("");
                        if (!TextUtils.isEmpty(AppSetting.getInstance().getUserPhone())) {
                            removeAlias(AppSetting.getInstance().getUserPhone());
                        }
                        Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.getInstance().showToast2("注销失败");

                    }

                    @Override
                    protected void onFaild(int code, boolean msg, String s) {
                        super.onFaild(code, msg, s);
                        ToastUtil.getInstance().showToast2("注销失败");

                    }
                });
    }

    /**
     * Starts an avatar change from a picked file. It asks for upload credentials with a
     * one-element md5List holding the file's getFileMD5s value and fileUploadType 2. showLoading
     * runs before the request, and dismissLoading is left to the error handler below,
     * onMessageEvent's error handler or changeHeader.
     */
    private void updataImg(String filePath) {
        Log.i("====", "======+++2:" + filePath);
        // When compression returns null the original path is uploaded instead, and the MD5 below
        // is computed from that same file.
        File file = FileUtils.compressImageTo50(this, filePath, 0);
        String finalPath = filePath;
        if (file != null) {
            finalPath = file.getPath();
        }
        // The MD5 is computed twice, once only for this log line. Only the second result is sent.
        Log.i("===", "======md5--" + FileUtils.getFileMD5s(new File(finalPath), 16));

        String md5 = FileUtils.getFileMD5s(new File(finalPath), 16);
        JSONArray urlList = new JSONArray();
        urlList.add(md5);
        JSONObject js = new JSONObject();
        js.put("md5List", urlList);
        js.put("fileUploadType", 2);
        showLoading();
        // The extra copy is needed because finalPath is reassigned above, so it is not effectively
        // final and the anonymous observer cannot capture it.
        String finalPath1 = finalPath;
        UserApi.getInstance().getOSSToken(js).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {

                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Only the first entry of the data array is read, matching the single MD5
                        // that was sent.
                        JSONObject data = object.getJSONArray("data").getJSONObject(0);
                        int fileUploadType = data.getIntValue("fileUploadType");
                        // An empty accessKeyId means no upload happens: the attachmentVO URL is
                        // used directly and changeHeader starts at once. Otherwise an upload
                        // helper runs and the flow continues in onMessageEvent.
                        if (!TextUtils.isEmpty(data.getString("accessKeyId"))) {
                            // Type 1 writes bucket and region into UploadHelper and builds
                            // ApiDal.baseOSSUrl from them. Any other type writes bucket and
                            // endpoint into UploadZOSHelper. These are static fields, so the
                            // values stay set after this screen closes.
                            if (fileUploadType == 1) {
                                // ApiDal.oSSUrl is later put in front of the uploaded key in
                                // onMessageEvent to form the avatar URL.
                                ApiDal.oSSUrl = data.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + data.getString("bucket") + "." + data.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = data.getString("bucket");
                                UploadHelper.ENDPOINT = data.getString("region");
                                String accessKeyId = data.getString("accessKeyId");
                                String accessKeySecret = data.getString("accessKeySecret");
                                String securityToken = data.getString("securityToken");
                                UploadHelper.upload(md5, finalPath1, accessKeyId, accessKeySecret, securityToken);
                            } else {
                                ApiDal.oSSUrl = data.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = data.getString("bucket");
                                UploadZOSHelper.ENDPOINT = data.getString("endpoint");

                                String accessKeyId = data.getString("accessKeyId");
                                String accessKeySecret = data.getString("accessKeySecret");
                                String securityToken = data.getString("securityToken");
                                UploadZOSHelper.upload(md5, finalPath1, accessKeyId, accessKeySecret, securityToken);
                            }
                        } else {
                            JSONObject attachmentVO = data.getJSONObject("attachmentVO");
                            String url = attachmentVO.getString("url");
                            UserInfoActivity.this.changeHeader(url);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(UserInfoActivity.this, "图片上传失败");
                    }
                });
    }


    /**
     * Removes this device's push alias and only logs the result. cancellation does not wait for it
     * before opening the login screen.
     */
    private void removeAlias(String alias) {
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("===", "======+++-" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("===", "======+++-" + errorCode + "++" + errorMessage);
            }
        });
    }

    /**
     * Reacts only to the nickname editor (request 1) when it returns result code 1, and reads its
     * nick extra. The text view is updated even when userinfo is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            tv_name.setText(data.getStringExtra("nick"));
            if (userinfo != null) {
                userinfo.getData().setNickName(data.getStringExtra("nick"));
            }
        }
    }

    /**
     * Receives upload results from the EventBus on the main thread, and only code 1 goes on. The
     * URL is ApiDal.oSSUrl followed directly by the event's key, with no separator added: a domain
     * D and a key K give DK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 1) {
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File pic = new File(path);

            JSONArray urlList = new JSONArray();
            JSONObject attachment = new JSONObject();
            // If reading the size, dimensions or MD5 throws, the trace is printed and this
            // attachment is never added, so addOSS is sent with an empty list.
            try {
                // getImageWidthHeight is called once per dimension, and both values are stored as
                // strings.
                attachment.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                attachment.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                attachment.put("size", FileUtils.getFileSize(pic));
                attachment.put("md5", FileUtils.getFileMD5s(pic, 16));
                attachment.put("module", "0");
                attachment.put("type", "3");
                attachment.put("url", url);
                urlList.add(attachment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject js = new JSONObject();
            js.put("attachmentList", urlList);
            // Registers the uploaded file with the server, then saves it as the avatar. On error,
            // the loading indicator is dismissed here because changeHeader will not run.
            UserApi.getInstance().addOSS(js).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {

                        @Override
                        public void onSuccesss(JSONObject r) {
                            Log.i("====", "=====r---" + r);
                            changeHeader(url);
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(UserInfoActivity.this, "图片上传失败,请稍后再试");
                        }
                    });

        }
    }

    /**
     * Saves url as the user's avatar and, on success, shows it with Glide. Success and both
     * failure callbacks dismiss the loading indicator started in updataImg. userinfo keeps its old
     * avatar value.
     */
    private void changeHeader(String url) {
        UserApi.getInstance().changeAvatar(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        dismissLoading();
                        Glide.with(UserInfoActivity.this).load(url).apply(new RequestOptions().error(R.mipmap.ic_user_header)).into(iv_header);
                    }


                    @Override
                    protected void onFaild(int code, boolean msg, String s) {
                        super.onFaild(code, msg, s);
                        dismissLoading();
                        ToastUtils.toastShort(UserInfoActivity.this, "图片上传失败,请稍后再试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(UserInfoActivity.this, "图片上传失败,请稍后再试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a destroyed activity no longer receives UploadEventBean posts, so
        // an upload that finishes later is not registered from here.
        EventBus.getDefault().unregister(this);
    }
}
