/*
 * Collects a feedback text, a category and optional photos, then submits them through
 * UserApi.commitSuggest. With no photos, postFeedback goes straight to postToAdmin. Otherwise it
 * asks the server for upload credentials keyed by each photo's MD5, starts an upload or takes a
 * ready URL per photo, and onMessageEvent gathers the resulting URLs into imgArray. After every
 * event, imgArray's size is compared with the adapter's photo count, and equality triggers the
 * final submit. This depends on the activity staying registered with EventBus between onCreate and
 * onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicPhotoSelectAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends TitleBarActivity {
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    /**
     * Feedback category passed as commitSuggest's third argument. It starts at 1, so a submission
     * made without tapping any tab still carries a category; each tab tap overwrites it, for
     * example tv_type3 sets 3.
     */
    int type = 1;
    private DynamicPhotoSelectAdapter mAdapter;

    /**
     * Final image URLs for the current submission. It is cleared at the start of postFeedback and
     * only added to on the main thread by onMessageEvent, so its size counts the photos that are
     * finished.
     */
    private JSONArray imgArray = new JSONArray();

    /**
     * Holds the latest tracking record from a category tap; each tap replaces it after the earlier
     * one has already been appended to App.pointDataList.
     */
    PointData data;
    String identifier = "PFeedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate so it is already in place while the base
        // class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets upload results reach onMessageEvent and photo-removal events reach
        // onPhotoChaned; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Static path shared through the adapter class; it is set before the adapter is built and
        // reset to null in onDestroy.
        DynamicPhotoSelectAdapter.path = getPath();
        mAdapter = new DynamicPhotoSelectAdapter(this, 6);
        image_rv.setLayoutManager(
                new GridLayoutManager(this, 3));
        image_rv.setAdapter(mAdapter);
        mTitle.setText(getString(R.string.yjback));
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.tijiao));
        mRightText.setTextColor(Color.parseColor("#ffffff"));
        mRightText.setBackground(getResources().getDrawable(R.drawable.bg_f9c896_4dp));
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background of the submit text changes: pale while the box is empty,
                // stronger once it has text. The click itself is not disabled, so postFeedback
                // checks for empty text again.
                if (TextUtils.isEmpty(s)) {
                    mRightText.setBackground(getResources().getDrawable(R.drawable.bg_f9c896_4dp));
                } else {
                    mRightText.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.right_text})
    public void onViewClicked(View view) {
        // Each category tab selects itself, deselects the other three, stores its number in type
        // and appends a tracking record with the current time as active time and 0 as leave time.
        // For example, tapping tv_type2 gives type 2 and identifier FFeedbackProductRecommend.
        switch (view.getId()) {
            case R.id.tv_type1:
                tv_type1.setSelected(true);
                tv_type2.setSelected(false);
                tv_type3.setSelected(false);
                tv_type4.setSelected(false);
                type = 1;
                data = new PointData();
                data.setIdentifier("FFeedbackProblem");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                //选中功能
                break;
            case R.id.tv_type2:
                tv_type2.setSelected(true);
                tv_type1.setSelected(false);
                tv_type3.setSelected(false);
                tv_type4.setSelected(false);
                type = 2;
                data = new PointData();
                data.setIdentifier("FFeedbackProductRecommend");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                //选中功能
                break;
            case R.id.tv_type3:
                tv_type3.setSelected(true);
                tv_type2.setSelected(false);
                tv_type1.setSelected(false);
                tv_type4.setSelected(false);
                type = 3;
                data = new PointData();
                data.setIdentifier("FFeedbackCourseRequirements");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                //选中功能
                break;
            case R.id.tv_type4:
                tv_type4.setSelected(true);
                tv_type2.setSelected(false);
                tv_type3.setSelected(false);
                tv_type1.setSelected(false);
                type = 4;
                data = new PointData();
                data.setIdentifier("FFeedbackInteractionRecommend");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                //选中功能
                break;
            case R.id.right_text:
                postFeedback();
                break;
        }
    }

    /**
     * 提交反馈信息
     */
    private void postFeedback() {
        // Empty text stops the submission with a toast before any network call is made.
        if (edit_input.getText().toString().isEmpty()) {
            ToastUtils.toastShort(this, getString(R.string.hintdongtai));
            return;
        }
        // Cleared so that a retry after a failed attempt does not count URLs left over from the
        // earlier attempt.
        imgArray.clear();
        JSONArray md5Array = new JSONArray();
        final List<PhotoBean> list = mAdapter.getList();
        // With no photos, the empty array is submitted directly, and no loading dialog is shown.
        if (list == null || list.size() <= 0) {
            postToAdmin();
        } else {
            //上传图片
            for (int i = 0; i < list.size(); i++) {
                PhotoBean photo = list.get(i);
                File file = new File(photo.getPath());
                // One MD5 per photo, in list order; the server's reply is later matched to photos
                // by this same index.
                md5Array.add(FileUtils.getFileMD5s(file, 16));
            }

            // The loading dialog stays up until postToAdmin answers or one of the error paths
            // dismisses it.
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("md5List", md5Array);
            jsonObject.put("fileUploadType", 2);//2.自营 1.第三方
            UserApi.getInstance().getOSSToken(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(final JSONObject response) {
                            // Entry i of data is paired with md5Array[i] and list[i], so the reply
                            // must list its entries in the same order and number as md5List.
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject json = data.getJSONObject(i);
                                // A non-empty accessKeyId means the photo is uploaded with those
                                // temporary credentials. Bucket and endpoint are first written
                                // into static fields of the helper class, so they are shared by
                                // every upload in progress.
                                if (!TextUtils.isEmpty(json.getString("accessKeyId"))) {
                                    if (json.getIntValue("fileUploadType") == 1) { //第三方
                                        ApiDal.oSSUrl = json.getString("staticDomain");
                                        ApiDal.baseOSSUrl = "https://" + json.getString("bucket") + "." + json.getString("region") + ".aliyuncs.com/";
                                        UploadHelper.BUCKET_NAME = json.getString("bucket");
                                        UploadHelper.ENDPOINT = json.getString("region");
                                        UploadHelper.upload(md5Array.get(i).toString(), list.get(i).getPath(), json.getString("accessKeyId"), json.getString("accessKeySecret"), json.getString("securityToken"));
                                    } else { //自营
                                        ApiDal.oSSUrl = json.getString("staticDomain");
                                        UploadZOSHelper.BUCKET_NAME = json.getString("bucket");
                                        UploadZOSHelper.ENDPOINT = json.getString("endpoint");
                                        UploadZOSHelper.upload(md5Array.get(i).toString(), list.get(i).getPath(), json.getString("accessKeyId"), json.getString("accessKeySecret"), json.getString("securityToken"));
                                    }
                                } else {
                                    // Without an accessKeyId no upload starts; the URL from
                                    // attachmentVO is posted as a code-2 event, and onMessageEvent
                                    // adds it directly to imgArray.
                                    JSONObject attachmentVO = json.getJSONObject("attachmentVO");
                                    String url = attachmentVO.getString("url");
                                    EventBus.getDefault().post(new UploadEventBean(2, url, ""));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed credential request ends the flow: the dialog is dismissed,
                            // a toast is shown and no photo is uploaded.
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(FeedbackActivity.this, getString(R.string.Imageuploadfailed));
                        }
                    });
        }
    }

    /**
     * Runs on the main thread and handles three codes. Code 1 registers an uploaded file through
     * addOSS, then adds its full URL and posts a code-0 event. Code 2 adds a ready URL. Code 0
     * adds nothing and only re-runs the completion check. Example with two photos, one returned as
     * code 2 and one uploaded: the code-2 event brings the count to 1 of 2, the code-1 event
     * leaves it at 1, and the code-0 event posted after addOSS succeeds reaches 2 and submits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final UploadEventBean event) {
        if (event.getCode() == 1) {
            // The event's URL is relative; it is prefixed with ApiDal.oSSUrl, which postFeedback
            // set from the reply's staticDomain.
            final String url = ApiDal.oSSUrl + event.getUrl();
            final String path = event.getPath();
            File file = new File(path);
            JSONArray J = new JSONArray();
            JSONObject j = new JSONObject();
            // Width, height, size and MD5 are read from the local file. If any step throws, the
            // trace is printed, j is never added, and addOSS is called with an empty
            // attachmentList.
            try {
                j.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                j.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                j.put("size", FileUtils.getFileSize(file));
                j.put("md5", FileUtils.getFileMD5s(file, 16));
                j.put("module", "0");
                j.put("type", "3");
                j.put("url", url);
                J.add(j);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("attachmentList", J);
            UserApi.getInstance().addOSS(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====r---" + response);
                            // The URL counts only after the server accepts the record. The code-0
                            // event makes onMessageEvent run again and re-check the count with the
                            // new size.
                            imgArray.add(url);
                            EventBus.getDefault().post(new UploadEventBean(0, "", ""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            // On failure the dialog is dismissed; imgArray then never reaches the
                            // photo count, so no submission follows.
                            dismissLoading();
                            ToastUtils.toastShort(FeedbackActivity.this, getString(R.string.Imageuploadfailed));
                        }
                    });
        } else if (event.getCode() == 2) {
            imgArray.add(event.getUrl());
        }
        // The final submit happens when the collected URL count equals the number of selected
        // photos. For code 1 this check runs before addOSS finishes, so the later code-0 event is
        // the one that can reach equality.
        if (imgArray.size() == mAdapter.getList().size()) {
            postToAdmin();
        }
    }

    /**
     * 1问题反馈
     * 2产品推荐
     * 3课程期望
     * 4互动建议
     */
    private void postToAdmin() {
        // Sends the collected URLs, the text as it is at this moment, and type. Success closes the
        // activity; failure reported through onFaild keeps it open for another try.
        UserApi.getInstance().commitSuggest(imgArray, edit_input.getText().toString(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        dismissLoading();
                        ToastUtils.toastShort(FeedbackActivity.this, getString(R.string.Feedbacksuccess));
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast(getString(R.string.Feedbackfail));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked photos come back as a serializable "list" extra and are appended to the
        // adapter.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                List<PhotoBean> list = (List<PhotoBean>) data.getSerializableExtra("list");
                mAdapter.addList(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoChaned(PhotoBean photo) {
        // A posted PhotoBean is removed from the adapter, which lowers the count that
        // onMessageEvent compares against.
        if (photo != null) {
            mAdapter.delete(photo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the adapter class's static path and unregisters from EventBus, so no more upload
        // or photo events reach this instance.
        DynamicPhotoSelectAdapter.path = null;
        EventBus.getDefault().unregister(this);
    }
}
