/*
 * Loads one task's detail by id and lets the user submit work for it. onCreate sets up the three
 * pick lists, each tied to pick with its own media kind, then requests the detail. A successful
 * response stores taskDetail and calls initData. initData shows only the input sections named in
 * the allowed-type string and hides the upload area once no time remains. onViewClicked submits
 * only after the detail has loaded, text is present when text is allowed, and every picked item
 * already holds an http address. On success it opens the finish screen and closes this one.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.MaintenanceFileAdapter;
import com.cr.nxjyz_android.adapter.TaskImageAdapter;
import com.cr.nxjyz_android.adapter.TaskVideoAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.TaskDetailBean;
import com.cr.nxjyz_android.net.MyObserver;
import ystar.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提交任务作品：文本、图片、文件、视频（任务允许的类型由 worksAllowType 决定）
 */
public class TaskEditActivity extends TitleBarActivity {
    TextView tv_task_name;
    TextView tv_task_type;
    TextView tv_task_cycle;
    TextView tv_task_cycle_num;
    TextView tv_task_time;
    TextView tv_content_describe;
    RecyclerView recy_file_describe;
    RecyclerView recy_pic_describe;
    RecyclerView recy_video_describe;
    LinearLayout ll_up;
    TextView tv_not;
    LinearLayout ll_wenben;
    LinearLayout ll_wenjian;
    LinearLayout ll_tupian;
    LinearLayout ll_shipin;
    EditText edit_content;
    TextView tv_content_num;
    TextView tv_text_hint;
    TextView tv_file_hint;
    TextView tv_pic_hint;
    TextView tv_video_hint;
    RecyclerView recy_file;
    ImageView iv_file_up;
    RecyclerView recy_pic;
    RecyclerView recy_video;
    TextView tv_sure;

    /**
     * Task id taken from the "tId" extra; 0 when the extra is absent, and passed unchanged to both
     * the detail and the submit request.
     */
    long tId = 0;
    /**
     * Null until the detail request succeeds; the submit branch returns early while it is null, so
     * a tap before loading does nothing.
     */
    TaskDetailBean taskDetail;
    private TaskImageAdapter taskImageAdapter;
    private TaskVideoAdapter taskVideoAdapter;
    private MaintenanceFileAdapter taskFileAdapter;

    /**
     * The id travels as a long extra under "tId", the same key onCreate reads back.
     */
    public static void go(Context context, long tId) {
        Intent intent = new Intent(context, TaskEditActivity.class);
        intent.putExtra("tId", tId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("提交任务");
        tId = getIntent().getLongExtra("tId", 0);
        recy_file_describe.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_pic_describe.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_video_describe.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_file.setLayoutManager(new LinearLayoutManager(mActivity));
        // Picked images and videos are laid out three per row; the file list and the three
        // description lists use a single column.
        recy_pic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recy_video.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Each adapter's add tile calls pick with its own media kind, and pick routes the results
        // back by that same kind, so image picks land only in the image adapter.
        taskImageAdapter = new TaskImageAdapter(mActivity, true, new TaskImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pick(PictureMimeType.ofImage());
            }
        });
        recy_pic.setAdapter(taskImageAdapter);
        taskVideoAdapter = new TaskVideoAdapter(mActivity, true, new TaskVideoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pick(PictureMimeType.ofVideo());
            }

            @Override
            public void upSuccess() {
            }
        });
        recy_video.setAdapter(taskVideoAdapter);
        // The file list opens the gallery with ofAll, and pick uses ofAll again to route results
        // here; the iv_file_up tap takes the same path.
        taskFileAdapter = new MaintenanceFileAdapter(mActivity, true, new MaintenanceFileAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pick(PictureMimeType.ofAll());
            }

            @Override
            public void upSuccess() {
            }
        });
        recy_file.setAdapter(taskFileAdapter);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count after every edit, including the setText that
                // initData does for earlier submitted text.
                tv_content_num.setText(s.length() + "");
            }
        });
        // The loading view covers the detail request; success, server failure and error each
        // dismiss it, but only success stores the detail and fills the views.
        showLoading();
        UserApi.getInstance().getTaskDetail(tId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccesss(TaskDetailBean taskDetailBean) {
                        dismissLoading();
                        taskDetail = taskDetailBean;
                        initData();
                    }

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

    private void initData() {
        // initData runs only after a successful detail response and reads getData without a null
        // check.
        TaskDetailBean.DataBean data = taskDetail.getData();
        tv_task_name.setText(data.getName());
        // A null allowed-type string is treated as empty, so no type label shows and all four
        // input sections are hidden. Matching is by substring: for "text,img" the label is the
        // text and image labels, each followed by a space, and only those two sections stay
        // visible.
        String allow = data.getWorksAllowType() == null ? "" : data.getWorksAllowType();
        String type = "";
        if (allow.contains("text")) type = type + "填写文本 ";
        if (allow.contains("img")) type = type + "上传图片 ";
        if (allow.contains("file")) type = type + "上传文件 ";
        if (allow.contains("video")) type = type + "上传视频 ";
        tv_task_type.setText(type);
        ll_wenben.setVisibility(allow.contains("text") ? View.VISIBLE : View.GONE);
        ll_tupian.setVisibility(allow.contains("img") ? View.VISIBLE : View.GONE);
        ll_wenjian.setVisibility(allow.contains("file") ? View.VISIBLE : View.GONE);
        ll_shipin.setVisibility(allow.contains("video") ? View.VISIBLE : View.GONE);
        // Cycle codes 0 to 5 map to once, hourly, daily, weekly, monthly and yearly; any other
        // code shows an empty label.
        tv_task_cycle.setText(data.getCycleType() == 0 ? "唯一" :
                data.getCycleType() == 1 ? "每小时/次" :
                data.getCycleType() == 2 ? "每天/次" :
                data.getCycleType() == 3 ? "每周/次" :
                data.getCycleType() == 4 ? "每月/次" :
                data.getCycleType() == 5 ? "每年/次" : "");
        tv_task_cycle_num.setText("第" + data.getPeriod() + "期");
        // endTime is parsed as a long and passed to TimeUtils.getSecondCount. An empty endTime
        // gives 0, so the task counts as closed. A non-numeric endTime makes parseLong throw
        // NumberFormatException.
        long time = TextUtils.isEmpty(data.getEndTime()) ? 0 : TimeUtils.getSecondCount(Long.parseLong(data.getEndTime()));
        // Only a positive remaining count shows the upload area; zero or less hides it and shows
        // the closed notice instead.
        if (time > 0) {
            tv_task_time.setText("剩余" + TimeUtils.getSecondFormat(time));
            ll_up.setVisibility(View.VISIBLE);
            tv_not.setVisibility(View.GONE);
        } else {
            // 已截止：不能再提交
            tv_task_time.setText("剩余0时0分0秒");
            ll_up.setVisibility(View.GONE);
            tv_not.setVisibility(View.VISIBLE);
        }
        // The description is rendered as HTML, so its tags become formatting rather than visible
        // text.
        tv_content_describe.setText(!TextUtils.isEmpty(data.getDetails()) ? Html.fromHtml(data.getDetails()) : "");
        // Text from an earlier submission is put back in the editor, so a resubmission starts from
        // it.
        if (!TextUtils.isEmpty(data.getSubmitContent())) {
            edit_content.setText(data.getSubmitContent());
        }
    }

    /**
     * Opens the gallery for one media kind, with 1 to 9 items per pick and camera capture offered.
     * The callback reads mime to decide which adapter receives the paths.
     */
    private void pick(int mime) {
        PictureSelector.create(TaskEditActivity.this)
                .openGallery(mime)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // A compressed copy's path is used when present, otherwise the real
                            // path. Paths are appended one by one in result order, so picking 3
                            // images adds 3 entries.
                            String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();
                            if (mime == PictureMimeType.ofVideo()) {
                                taskVideoAdapter.addString(path);
                            } else if (mime == PictureMimeType.ofAll()) {
                                taskFileAdapter.addString(path);
                            } else {
                                taskImageAdapter.addString(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 已上传的地址转成 [{name,size,url}]；仍是本地路径的表示还在上传
     */
    private String toJson(List<String> list, java.util.Map<String, Long> sizes) {
        // A null or empty list gives an empty string, not "[]".
        if (list == null || list.isEmpty()) return "";
        JSONArray array = new JSONArray();
        for (String url : list) {
            JSONObject o = new JSONObject();
            o.put("url", url);
            // The name is the text after the last slash: "/up/a.jpg" gives "a.jpg". A string with
            // no slash is kept whole, because lastIndexOf returns -1 and adding 1 gives 0.
            o.put("name", url.substring(url.lastIndexOf('/') + 1));
            // Sizes are looked up by the same address string. A missing entry, or the null map
            // passed for videos, records 0.
            Long size = sizes == null ? null : sizes.get(url);
            o.put("size", size == null ? 0 : size);
            array.add(o);
        }
        return array.toJSONString();
    }

    /**
     * Returns true as soon as any entry does not start with "http", which means it is still a
     * local path; an empty list returns false.
     */
    private boolean uploading(List<String> list) {
        for (String s : list) {
            if (!s.startsWith("http")) return true;
        }
        return false;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_file_up) {
            pick(PictureMimeType.ofAll());
        } else if (view.getId() == R.id.tv_sure) {
            if (taskDetail == null) return;
            String allow = taskDetail.getData().getWorksAllowType() == null ? "" : taskDetail.getData().getWorksAllowType();
            String content = edit_content.getText().toString();
            List<String> pics = taskImageAdapter.getData();
            List<String> videos = taskVideoAdapter.getData();
            List<String> files = taskFileAdapter.getData();
            // Text is required only when the task allows text, and text that is only whitespace
            // counts as empty.
            if (allow.contains("text") && TextUtils.isEmpty(content.trim())) {
                ToastUtils.toastShort(mActivity, "请填写文本内容");
                return;
            }
            // Blocks submitting while any of the three lists still holds a local path, so the JSON
            // sent carries only http addresses.
            if (uploading(pics) || uploading(videos) || uploading(files)) {
                ToastUtils.toastShort(mActivity, "文件上传中，请稍候");
                return;
            }
            showLoading();
            // The count sent is the total of all three lists; for example, 2 images, 1 video and
            // no files send 3.
            UserApi.getInstance().upTaskWork(tId, content, pics.size() + videos.size() + files.size(),
                    toJson(pics, taskImageAdapter.getSizeMap()), toJson(videos, null), toJson(files, taskFileAdapter.getSizeMap()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject jsonObject) {
                            dismissLoading();
                            // On success the finish screen opens and this one finishes, so Back
                            // does not return to the filled form.
                            Intent intent = new Intent(mActivity, TaskFinishActivity.class);
                            startActivity(intent);
                            finish();
                        }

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
    }
}
