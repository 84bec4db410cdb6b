/*
 * Lets the user write a note and attach photos, then creates it under a course or edits an
 * existing one. On release, createBiji puts the URLs of remote photos (type other than 0) straight
 * into imgArray. It asks getOSSToken about local photos by their MD5 digests. Each response item
 * either starts a direct upload through one of two helpers or posts a code 2 UploadEventBean
 * carrying a server URL. onMessageEvent adds each finished upload's URL to imgArray. Once imgArray
 * is as long as the adapter's list, it sends the create or the edit request. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicPhotoSelectAdapter;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.BijiEventBean;
import com.cr.nxjyz_android.bean.BijiMyBean;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BijiCreateActivity extends TitleBarActivity {
    /**
     * Static, so one value is shared by every instance; onDestroy resets it to empty, and
     * setIdentifier receives whatever it holds at that moment.
     */
    public static String identifier = "PAddHeartNotes";
    @BindView(R.id.edit_input)
    EditText edit_input;
    /**
     * Note being edited, read from the intent; onCreate dereferences it whenever id is nonzero, so
     * edit callers must supply it.
     */
    private BijiMyBean.Biji biji;
    /**
     * Both default to 0 when the extra is absent. A nonzero id selects editing and a nonzero
     * courseId selects creating; if both are nonzero, both requests are sent.
     */
    private long id, courseId;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.tv_private)
    TextView tv_private;
    private DynamicPhotoSelectAdapter mAdapter;
    /**
     * Attachment entries of the form {url, type "0"} gathered for submission; cleared at each
     * release and compared in size with the adapter list to decide when to submit.
     */
    private JSONArray imgArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the identifier is already set when the base class's
        // onCreate executes.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Subscribes onMessageEvent and onPhotoChaned; onDestroy undoes this.
        EventBus.getDefault().register(this);
        id = getIntent().getLongExtra("id", 0);
        biji = (BijiMyBean.Biji) getIntent().getSerializableExtra("biji");
        courseId = getIntent().getLongExtra("courseId", 0);
        mTitle.setText(getString(R.string.biji));
        mRightText.setText(getString(R.string.release));
        mRightText.setTextColor(Color.parseColor("#ffffff"));
        mRightText.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_4dp));
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createBiji();
            }
        });
        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the privacy flag later sent as isSo (1 when selected, 0
                // otherwise).
                tv_private.setSelected(!tv_private.isSelected());
                // Records a tracking point in the app-wide list with the current time as its start
                // and 0 as its leave time.
                PointData pointData = new PointData();
                pointData.setIdentifier("FAddHeartNotesOnlyVisibleYourself");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(Base2Activity.getPath());
                App.pointDataList.add(pointData);
            }
        });
        mAdapter = new DynamicPhotoSelectAdapter(this, 3);
        recy_pic.setLayoutManager(new GridLayoutManager(this, 3));
        recy_pic.setAdapter(mAdapter);
        // In edit mode, existing attachments enter as type 1 (remote), so on release they go into
        // imgArray by URL instead of being uploaded again.
        if (id != 0) {
            List<PhotoBean> list = new ArrayList<>();
            for (int i = 0; i < biji.getAttachments().size(); i++) {
                PhotoBean bean = new PhotoBean();
                bean.setPosition(i);
                bean.setPath(biji.getAttachments().get(i).getUrl());
                bean.setType(1);
                list.add(bean);
            }
            mAdapter.addList(list);
            edit_input.setText(biji.getContent());
            tv_private.setSelected(biji.getIsSo() == 1 ? true : false);
        }
    }


    /**
     * Validates the text, then either submits at once when no photos are listed or starts the
     * upload sequence that onMessageEvent finishes.
     */
    private void createBiji() {
        if (edit_input.getText().toString().isEmpty()) {
            ToastUtils.toastShort(this, getString(R.string.hintbi));
            return;
        }
        // Cleared so a second tap on release does not count URLs from the first attempt.
        imgArray.clear();
        JSONArray md5Array = new JSONArray();
        List<String> localPaths = new ArrayList<>();
        List<PhotoBean> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Type 0 marks a local file. Its digest and its path are appended in the same
                // step, so index i refers to the same photo in md5Array and localPaths.
                if (list.get(i).getType() == 0) {
                    md5Array.add(FileUtils.getFileMD5s(new File(list.get(i).getPath()), 16));
                    localPaths.add(list.get(i).getPath());
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", list.get(i).getPath());
                    jsonObject.put("type", "0");
                    imgArray.add(jsonObject);
                }
            }
            // The loading state is cleared only by the submit callbacks or the error handlers.
            showLoading();
            // With only remote photos, the code 0 event adds nothing, and onMessageEvent goes
            // straight to its size check. Example: two remote photos give imgArray size 2 and list
            // size 2, so the note is submitted.
            if (md5Array.isEmpty()) {
                EventBus.getDefault().post(new UploadEventBean(0, "", ""));
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("md5List", md5Array);
            jsonObject.put("fileUploadType", 2);
            // Only local photos are listed in md5List. localPaths holds their paths in the same
            // order, so the response index selects the matching local file.
            UserApi.getInstance().getOSSToken(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject jsonObject) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject object = array.getJSONObject(i);

                                /**
                                 * fileUploadType ==1 oss的上传还是中国电子云的上传
                                 */
                                int type = object.getIntValue("fileUploadType");

                                String key = object.getString("accessKeyId");

                                // A non-empty access key means the response item carries temporary
                                // credentials. Type 1 uploads through UploadHelper, any other type
                                // through UploadZOSHelper. Each item overwrites the helpers'
                                // static bucket and endpoint fields and ApiDal.oSSUrl.
                                if (!TextUtils.isEmpty(key)) {
                                    if (type == 1) {
                                        ApiDal.oSSUrl = object.getString("staticDomain");
                                        ApiDal.baseOSSUrl = "https://" + object.getString("bucket") + "." + object.getString("region") + ".aliyuncs.com/";
                                        UploadHelper.BUCKET_NAME = object.getString("bucket");
                                        UploadHelper.ENDPOINT = object.getString("region");
                                        UploadHelper.upload(md5Array.get(i).toString(), localPaths.get(i), object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));
                                    } else {

                                        ApiDal.oSSUrl = object.getString("staticDomain");
                                        UploadZOSHelper.BUCKET_NAME = object.getString("bucket");
                                        UploadZOSHelper.ENDPOINT = object.getString("endpoint");
                                        UploadZOSHelper.upload(md5Array.get(i).toString(), localPaths.get(i), object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));

                                    }
                                } else {

                                    //如果ak等参数为空，则采用标准上传
                                    JSONObject obj = object.getJSONObject("attachmentVO");
                                    String url = obj.getString("url");
                                    UploadEventBean b = new UploadEventBean(2, url, "");
                                    EventBus.getDefault().post(b);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            // Entries already in imgArray stay until the next release clears them.
                            dismissLoading();
                            ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.Imageuploadfailed));
                        }
                    });
        } else {
            // No photos: an URL-encoded empty JSON array is submitted without requesting tokens.
            String s = URLEncoder.encode("[]");

            if (courseId != 0) {
                postToCreate(s);
            }
            if (id != 0) {
                postToEdit(s);
            }
        }
    }

    /**
     * Handles every upload-progress event. Code 1 registers an uploaded file through addOSS, code
     * 2 adds a ready URL, and code 0 adds nothing. Every event then reaches the submit check.
     * Example: with three photos, one of them remote, imgArray starts at 1, reaches 2 and then 3
     * as the two addOSS calls succeed, and submits at 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean messageEvent) {
        if (messageEvent.getCode() == 1) {
            // The public URL is the staticDomain saved from the token response, followed by the
            // key the event carries.
            String url = ApiDal.oSSUrl + messageEvent.getUrl();
            String path = messageEvent.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // The metadata comes from the local file. If an exception is thrown, the object is
            // never added to array, and addOSS receives an empty attachmentList.
            try {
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
            JSONObject object1 = new JSONObject();
            object1.put("attachmentList", array);
            // The size check below runs before this response arrives. The code 0 event posted on
            // success is what runs the check again with the new entry counted.
            UserApi.getInstance().addOSS(object1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject jsonObject) {
                            Log.i("====", "=====r---" + jsonObject);
                            JSONObject imgObject = new JSONObject();
                            imgObject.put("url", url);
                            imgObject.put("type", "0");
                            imgArray.add(imgObject);
                            UploadEventBean b = new UploadEventBean(0, "", "");
                            EventBus.getDefault().post(b);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.Imageuploadfailed));
                        }
                    });
        } else if (messageEvent.getCode() == 2) {
            JSONObject imgObject = new JSONObject();
            imgObject.put("url", messageEvent.getUrl());
            imgObject.put("type", "0");
            imgArray.add(imgObject);

            Log.i("====", "====+aaaa2===" + messageEvent.getUrl());
        }

        // Submission gate: it fires only when the counts are exactly equal, so every event that
        // keeps them equal triggers another check.
        if (imgArray.size() == mAdapter.getList().size()) {
            // Turns any "\/" in the serialized JSON back into "/" before the array is URL-encoded
            // as a query parameter.
            String s0 = imgArray.toString().replace("\\/", "/");
            Log.i("====", "======000-" + s0);
            String s = URLEncoder.encode(s0);

            if (courseId != 0) {
                Log.i("====", "======111-");
                postToCreate(s);
            }
            if (id != 0) {
                Log.i("====", "======222-");
                postToEdit(s);
            }
        }

    }

    /**
     * Creates the note with a POST whose data sits entirely in the query string: the attachments
     * JSON, the encoded text, isSo and objectId = courseId, with "App " + user token as
     * authorization. On success it posts BijiEventBean code 1 for listeners and closes the screen.
     */
    private void postToCreate(String s) {
        OkHttpUtils
                .post()
                .url(ApiDal.baseUrl + "app/student/experience/courseSectionAdd?jsonAttachment=" + s + "&content=" + URLEncoder.encode(edit_input.getText().toString()) + "&isSo=" + (tv_private.isSelected() ? 1 : 0) + "&objectId=" + courseId)
                .addHeader("Authorization", "App " + UserContext.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoading();
                        ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.hinttjsb));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("====", "=====r---" + s);
                        dismissLoading();
                        ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.Submissionsuccessful));
                        BijiEventBean b = new BijiEventBean(1, "新建");
                        EventBus.getDefault().post(b);
                        finish();
                    }
                });
    }

    /**
     * Same as postToCreate but as a PUT to the edit endpoint, keyed by experienceId = id.
     */
    private void postToEdit(String s) {
        OkHttpUtils
                .put()
                .url(ApiDal.baseUrl + "app/comment_experience/experience/edit?jsonAttachment=" + s + "&content=" + URLEncoder.encode(edit_input.getText().toString()) + "&isSo=" + (tv_private.isSelected() ? 1 : 0) + "&experienceId=" + id)
                .addHeader("Authorization", "App " + UserContext.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoading();
                        ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.bianjisb));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("====", "=====r---" + s);
                        dismissLoading();
                        ToastUtils.toastShort(BijiCreateActivity.this, getString(R.string.Editsuccessful));
                        BijiEventBean b = new BijiEventBean(1, "编辑");
                        EventBus.getDefault().post(b);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 returns the picked photos as a serialized list, which is appended to
        // the adapter; data is read without a null check when the result is OK.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            List<PhotoBean> list = (List<PhotoBean>) data.getSerializableExtra("list");
            mAdapter.addList(list);
        }
    }

    /**
     * A PhotoBean event deletes that photo from the adapter and removes imgArray entries with the
     * same URL, so they are no longer counted against the shrunken list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoChaned(PhotoBean photoBean) {
        if (photoBean != null) {
            mAdapter.delete(photoBean);
            for (int i = 0; i < imgArray.size(); i++) {
                if (photoBean.getPath().equals(imgArray.getJSONObject(i).getString("url"))) {
                    imgArray.remove(i);
                }
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_biji_create;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        identifier = "";
        // Unregisters so no further events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
