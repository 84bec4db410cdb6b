/*
 * Lets a user write a text note with photos, then either adds it under a course or saves changes
 * to an existing note, depending on the ids in the launching intent. Tapping the title bar's right
 * text runs createBiji. It splits the photo list into already-hosted URLs and local files, asks
 * the server for upload tokens for the local files and hands each file to an upload helper. Upload
 * outcomes come back as UploadEventBean events on the EventBus, and onMessageEvent collects each
 * finished URL into imgArray. Once imgArray holds as many entries as the photo grid, it encodes
 * the array and sends it with the text and the private flag to the create or edit endpoint.
 */
package com.cr.nxjyz_android.activity;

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
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicPhotoSelectAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.PhotoBean;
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

public class BijiEditForClassActivity extends TitleBarActivity {
    /**
     * Holds the photo grid's items. createBiji treats a PhotoBean of type 0 as a local file to
     * upload and any other type as an already-hosted URL.
     */
    private DynamicPhotoSelectAdapter mAdapter;
    /**
     * Non-zero means editing. It selects postToEdit and the preload of biji's content in onCreate.
     */
    private long id;
    /**
     * Non-zero selects postToCreate. If both id and courseId are non-zero, both the create and the
     * edit request are sent.
     */
    private long courseId;
    /**
     * Must be non-null whenever id is non-zero, since onCreate reads its attachments without a
     * check.
     */
    private BijiClassBean.Biji biji;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.tv_private)
    TextView tv_private;
    /**
     * Holds the {url, type} attachment entries gathered for the current submit. It is cleared at
     * each createBiji and compared by count with the adapter's list to tell when every photo is
     * resolved.
     */
    private JSONArray imgArray=new JSONArray();
    /**
     * Static, so it is shared by all instances. onDestroy resets it to an empty string.
     */
    public static String identifier = "PAddHeartNotes";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent and onPhotoChaned receive posts. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        //id 当前笔记id=0表示创建笔记
         id = getIntent().getLongExtra("id", 0);
        biji = (BijiClassBean.Biji)getIntent().getSerializableExtra("biji");
        //courseId 课程id
         courseId = getIntent().getLongExtra("courseId", 0);
        mTitle.setText(getString(R.string.biji
        ));
        mRightText.setText(getString(R.string.release));
        mRightText.setTextColor( Color.parseColor("#ffffff"));
        mRightText.setBackground(getResources().getDrawable(R.drawable.bg_f9c896_4dp));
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
                // The selected state is the private flag. It is sent as isSo 1 when selected and 0
                // otherwise.
                tv_private.setSelected(!tv_private.isSelected());
            }
        });
        mAdapter = new DynamicPhotoSelectAdapter(this,9);
        recy_pic.setLayoutManager(new GridLayoutManager(this, 3));
        recy_pic.setAdapter(mAdapter);
        // When editing, existing attachments enter the grid as type 1, so createBiji passes their
        // URLs through without uploading them again.
        if (id != 0) {
            List<PhotoBean> list = new ArrayList<>();
            for (int i = 0;i<biji.getAttachments().size();i++){
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPosition(i);
                photoBean.setPath(biji.getAttachments().get(i).getUrl());
                photoBean.setType(1);
                list.add(photoBean);
            }
            mAdapter.addList(list);
            edit_input.setText(biji.getContent());
            // isSo 1 restores the selected private state.
            tv_private.setSelected(biji.getIsSo()==1);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_biji_create;
    }

    private void createBiji() {

        // Empty text blocks submission before any upload starts.
        if(edit_input.getText().toString().isEmpty()){
            ToastUtils.toastShort(BijiEditForClassActivity.this,getString(R.string.hintbi));
            return;
        }
        // Clearing lets a repeated tap start from an empty set, so entries from an earlier attempt
        // are not counted twice.
        imgArray.clear();
        JSONArray md5Array = new JSONArray();
        List<String> localPaths = new ArrayList<>();
        List<PhotoBean> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0 ;i<list.size();i++){
                // A local file's MD5 and path are stored at the same index, so each token entry in
                // the response can be matched back to its file.
                if(list.get(i).getType()==0){
                    md5Array.add(FileUtils.getFileMD5s(new File(list.get(i).getPath()),16));
                    localPaths.add(list.get(i).getPath());
                }else{
                    JSONObject object = new JSONObject();
                    object.put("url", list.get(i).getPath());
                    object.put("type", "0");
                    imgArray.add(object);
                }
            }
            showLoading();
            // With no local files, a code 0 event skips both upload branches in onMessageEvent and
            // goes straight to its count check. For example, two hosted photos give an imgArray
            // size of 2, equal to the list size of 2, so the note is submitted.
            if (md5Array.isEmpty()) {
                EventBus.getDefault().post(new UploadEventBean(0, "", ""));
                return;
            }
            JSONObject j = new JSONObject();
            j.put("md5List", md5Array);
            j.put("fileUploadType",2);
            UserApi.getInstance().getOSSToken(j)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            JSONArray j = response.getJSONArray("data");
                            // Entry i is matched with md5Array[i] and localPaths[i]. This holds
                            // only when the server returns one entry per MD5.
                            for (int i = 0;i<j.size();i++){
                                JSONObject tokenJson = j.getJSONObject(i);
                              int  fileUploadType= tokenJson.getIntValue("fileUploadType");
                              // A token with an access key means the file must be uploaded.
                              // Without one, the response already carries the stored file's URL in
                              // attachmentVO. That URL is posted as a code 2 event and added
                              // without an upload.
                              if(!TextUtils.isEmpty(tokenJson.getString("accessKeyId"))){
                                  // fileUploadType 1 uses UploadHelper with a host built from
                                  // bucket and region; any other value uses UploadZOSHelper with
                                  // the given endpoint. ApiDal.oSSUrl is overwritten for every
                                  // entry, and onMessageEvent prefixes uploaded paths with
                                  // whatever value it holds when the event arrives.
                                  if (fileUploadType == 1) {
                                      ApiDal.oSSUrl = tokenJson.getString("staticDomain");
                                      ApiDal.baseOSSUrl = "https://" + tokenJson.getString("bucket") + "." + tokenJson.getString("region") + ".aliyuncs.com/";
                                      UploadHelper.BUCKET_NAME = tokenJson.getString("bucket");
                                      UploadHelper.ENDPOINT = tokenJson.getString("region");
                                      UploadHelper.upload(md5Array.get(i).toString(), localPaths.get(i), tokenJson.getString("accessKeyId"), tokenJson.getString("accessKeySecret"), tokenJson.getString("securityToken"));
                                  } else {
                                      ApiDal.oSSUrl = tokenJson.getString("staticDomain");
                                      UploadZOSHelper.BUCKET_NAME = tokenJson.getString("bucket");
                                      UploadZOSHelper.ENDPOINT = tokenJson.getString("endpoint");
                                      UploadZOSHelper.upload(md5Array.get(i).toString(), localPaths.get(i),tokenJson.getString("accessKeyId"), tokenJson.getString("accessKeySecret"), tokenJson.getString("securityToken"));
                                  }
                              }else{
                                  String url = tokenJson.getJSONObject("attachmentVO").getString("url");
                                  EventBus.getDefault().post(new UploadEventBean(2, url, ""));
                              }


                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.Imageuploadfailed));

                        }
                    });
        }else{
            // With no photos at all, an URL-encoded empty JSON array is sent as the attachment.
            String attachment = "[]";
            attachment =  URLEncoder.encode(attachment);
            if (courseId != 0) {
                postToCreate(attachment);
            }
            if (id != 0) {
                postToEdit(attachment);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onMessageEvent(UploadEventBean eventbean) {
        if(eventbean.getCode()==1){
            // The full URL is the static domain prefix plus the relative part from the event.
            String url = ApiDal.oSSUrl + eventbean.getUrl();
            String path = eventbean.getPath();
            File file = new File(path);
            JSONArray array = new JSONArray();
            JSONObject pic = new JSONObject();
            // These fields describe the file for registration. If reading them throws, the array
            // stays empty and the registration is still sent with an empty attachmentList.
            try {
                pic.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                pic.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                pic.put("size", FileUtils.getFileSize(file));
                pic.put("md5", FileUtils.getFileMD5s(file, 16));
                pic.put("module", "0");
                pic.put("type", "3");
                pic.put("url", url);
                array.add(pic);
            } catch (Exception e) {
                e.printStackTrace();
            }


            JSONObject json = new JSONObject();
            json.put("attachmentList", array);
            // The URL joins imgArray only after the server records the file. A code 0 event then
            // reruns the count check, because the check at the end of this call runs before this
            // response arrives.
            UserApi.getInstance().addOSS(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            Log.i("====", "=====r---" + response);
                            JSONObject object = new JSONObject();
                            object.put("url", url);
                            object.put("type", "0");
                            imgArray.add(object);
                            EventBus.getDefault().post(new UploadEventBean(0, "", ""));

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.Imageuploadfailed));

                        }
                    });
        }else if(eventbean.getCode()==2){
            JSONObject object = new JSONObject();
            object.put("url", eventbean.getUrl());
            object.put("type", "0");
            imgArray.add(object);
        }
        // Submits only when every grid photo has an entry. For example, one hosted and two local
        // photos start imgArray at 1; it reaches 3 after the second upload's registration,
        // matching a list of 3.
        if(imgArray.size()==mAdapter.getList().size()){
            String attachment = imgArray.toString();
            // Turns escaped "\/" sequences in the serialized JSON back into plain slashes before
            // URL encoding.
            attachment=attachment.replace("\\/","/");
            Log.i("====","======000-"+attachment);
            attachment =  URLEncoder.encode(attachment);
            if(courseId!=0){
                Log.i("====","======111-");
                postToCreate(attachment);
            }
            if(id!=0){
                Log.i("====","======222-");
                postToEdit( attachment);
            }
        }
    }
    private void postToCreate(String attachment) {
        // Sends the attachment, content and private flag as URL-encoded query parameters on a
        // POST, with courseId as objectId and the user token in the Authorization header.
        OkHttpUtils.post().url(ApiDal.baseUrl+"app/student/experience/courseSectionAdd" +
                "?jsonAttachment="+attachment+"&content="+URLEncoder.encode(edit_input.getText().toString())+"&isSo="+(tv_private.isSelected()?1:0)+
                "&objectId="+courseId).addHeader("Authorization", "App " + UserContext.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                        ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.hinttjsb));
                    }

                    @Override
                    public void onResponse(String r, int id) {
                        Log.i("====", "=====r---" + r);
                        dismissLoading();
                        ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.Submissionsuccessful));
                        // On success the screen closes; the response body is only logged.
                        finish();

                    }
                });
    }


    private void postToEdit(String attachment) {
        // Uses the same request shape as postToCreate but targets the edit endpoint, with the note
        // id as experienceId.
        OkHttpUtils.post().url(ApiDal.baseUrl+"app/comment_experience/experience/edit?jsonAttachment="+attachment+"&content="+URLEncoder.encode(edit_input.getText().toString())+"&isSo="+(tv_private.isSelected()?1:0)+"&experienceId="+id).addHeader("Authorization", "App " + UserContext.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                        ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.bianjisb));
                    }

                    @Override
                    public void onResponse(String r, int id) {
                        Log.i("====", "=====r---" + r);
                        dismissLoading();
                        ToastUtils.toastShort(BijiEditForClassActivity.this, getString(R.string.Editsuccessful));
                        finish();

                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 102 carry newly picked photos under the "list" extra, which
        // are appended to the grid.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            List<PhotoBean> list = (List<PhotoBean>) data.getSerializableExtra("list");
            mAdapter.addList(list);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN )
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static identifier when this instance is destroyed.
        identifier = "";
        EventBus.getDefault().unregister(this);
    }
}
