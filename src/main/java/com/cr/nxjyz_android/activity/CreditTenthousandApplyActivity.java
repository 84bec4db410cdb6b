/*
 * Lets the user pick a three-level credit category, attach up to nine images and submit an
 * application. onCreate fills the header from the launching intent and starts loading the first
 * level. Picking a level clears the levels below it and fetches the next level from UserApi.
 * Submission first uploads each image through PostHelper, whose results come back asynchronously
 * as PostEventBean events on the EventBus. onMessageEvent collects the returned URLs in imgArray
 * and calls applyTenthousand once one URL per image has arrived; the EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.GridImageAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.PostEventBean;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.PostHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import ystar.utils.GlideEngine;

public class CreditTenthousandApplyActivity extends TitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.classname)
    TextView classname;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_sub_class)
    TextView tv_sub_class;
    @BindView(R.id.tv_class_project)
    TextView tv_class_project;
    @BindView(R.id.recy_img)
    RecyclerView recy_img;

    /**
     * list1, list2 and list3 hold the options of the three levels. Each is replaced wholesale by
     * its fetch callback and emptied when a higher level changes, and an empty list makes the
     * matching picker show a toast instead of opening.
     */
    List<CommonSelectBean.Select> list1 = new ArrayList<>();
    List<CommonSelectBean.Select> list2 = new ArrayList<>();
    List<CommonSelectBean.Select> list3 = new ArrayList<>();

    private GridImageAdapter mAdapter;
    /**
     * index1 and index2 are positions within list1 and list2. index3 starts at -1, meaning no
     * project is chosen, and tv_post refuses to submit until it holds a valid position in list3.
     */
    private int index1 = 0;
    private int index2 = 0;
    private int index3 = -1;
    /**
     * Upload URLs for the current submission, appended in the order the upload events arrive
     * rather than in adapter order; reset at each submit and after each application call.
     */
    private JSONArray imgArray = new JSONArray();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker is opened only from allow(), so nothing here runs unless the storage and
            // camera permissions are granted.
            PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    // The limit of 9 matches setSelectMax(9) on the adapter, and selectionData
                    // passes the current images so they reappear as already selected.
                    PictureSelector.create(CreditTenthousandApplyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(2)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isCompress(true)
                            .compressQuality(80)
                            .selectionData(mAdapter.getData())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {

                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Replaces the adapter's list with the full picker result, so
                                    // images deselected in the picker are dropped from the
                                    // application.
                                    mAdapter.setList(result);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });

        }
    };

    /**
     * Passes the three header values as extras; onCreate reads them back under the same keys
     * "name", "nums" and "classname", so the keys must stay in step.
     */
    public static void startActivitiy(FragmentActivity activity, String name, String nums, String className) {
        Intent intent = new Intent(activity, CreditTenthousandApplyActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("nums", nums);
        intent.putExtra("classname", className);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must be registered before any upload starts, since upload results reach this screen only
        // as EventBus events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        tvName.setText(getIntent().getStringExtra("name"));
        tvNums.setText(getString(R.string.xh) + "：" + getIntent().getStringExtra("nums"));
        classname.setText(getIntent().getStringExtra("classname"));
        getTenthousandClass();

        // A four-column image grid whose 8dp spacing is converted to pixels for this screen's
        // density.
        recy_img.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recy_img.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(9);
        recy_img.setAdapter(mAdapter);

        mTitle.setText(getString(R.string.Applyforcreditrecognition));
    }


    /**
     * Fetches the first-level options and replaces list1 on success; until the response arrives,
     * tapping tv_class reports that there are no options.
     */
    private void getTenthousandClass() {
        UserApi.getInstance()
                .getTenthousandClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list1.clear();
                        list1.addAll(commonSelectBean.getData());
                    }
                });
    }

    /**
     * Loads the second level for a first-level id (the option's numeric value, not its list
     * position) into list2.
     */
    private void getTenthousandClassSub(long typeID) {
        UserApi.getInstance()
                .getTenthousandSubClass(typeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list2.clear();
                        list2.addAll(commonSelectBean.getData());
                    }
                });
    }

    /**
     * Loads the third level into list3, keyed by the chosen second-level option's numeric value.
     */
    private void getTenthousandClassProject(long smallTypeId) {
        UserApi.getInstance()
                .getTenthousandProject(smallTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list3.clear();
                        list3.addAll(commonSelectBean.getData());
                    }
                });
    }



    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_tenthousand_apply;
    }

    @OnClick({R.id.tv_post, R.id.tv_class, R.id.tv_class_project, R.id.tv_sub_class})
    public void onViewClicked(View view) {
        // Each picker first marks as selected the entries whose getValue() equals the stored
        // index, then opens a bottom dialog. Choosing an entry closes the dialog, shows its label,
        // stores the position and resets everything below that level.
        switch (view.getId()) {
            case R.id.tv_class:
                if (list1.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.wuxuefen));
                    return;
                }
                for (int index = 0; index < list1.size(); ++index) {
                    if (list1.get(index).getValue().equals(index1)) {
                        list1.get(index).setSelect(true);
                    } else {
                        list1.get(index).setSelect(false);
                    }
                }
                CommonSelectBottomDialog dialog1 = new CommonSelectBottomDialog(mActivity, list1, getString(R.string.xf_dalei_xz));
                dialog1.toggleDialog();
                dialog1.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog1.toggleDialog();
                        tv_class.setText(list1.get(index).getLabel());
                        // For example, picking position 2 sets index1 to 2, empties list2 and
                        // list3, sets index2 to 0 and index3 to -1, and blanks both lower labels,
                        // so a project chosen earlier cannot be submitted under the new class.
                        index1 = index;
                        list2.clear();
                        list3.clear();
                        index2 = 0;
                        index3 = -1;
                        tv_sub_class.setText("");
                        tv_class_project.setText("");
                        //获取二级分类
                        getTenthousandClassSub(list1.get(index).getNumValue());
                    }
                });
                break;
            case R.id.tv_sub_class:
                if (list2.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.wuxuefen));
                    return;
                }
                for (int index = 0; index < list2.size(); ++index) {
                    if (list2.get(index).getValue().equals(index2)) {
                        list2.get(index).setSelect(true);
                    } else {
                        list2.get(index).setSelect(false);
                    }
                }
                CommonSelectBottomDialog dialog2 = new CommonSelectBottomDialog(mActivity, list2, getString(R.string.xf_fen_xz));
                dialog2.toggleDialog();
                dialog2.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog2.toggleDialog();
                        tv_sub_class.setText(list2.get(index).getLabel());
                        // Resets only the third level; the first-level choice stays.
                        index2 = index;
                        list3.clear();
                        index3 = -1;
                        tv_class_project.setText("");
                        //获取三级分类
                        getTenthousandClassProject(list2.get(index).getNumValue());
                    }
                });
                break;
            case R.id.tv_class_project:
                if (list3.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.wuxiangmu));
                    return;
                }
                for (int index = 0; index < list3.size(); ++index) {
                    if (list3.get(index).getValue().equals(index3)) {
                        list3.get(index).setSelect(true);
                    } else {
                        list3.get(index).setSelect(false);
                    }
                }
                CommonSelectBottomDialog dialog3 = new CommonSelectBottomDialog(mActivity, list3, getString(R.string.xf_fen_xz));
                dialog3.toggleDialog();
                dialog3.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog3.toggleDialog();
                        tv_class_project.setText(list3.get(index).getLabel());
                        index3 = index;
                    }
                });
                break;
            case R.id.tv_post:
                // Rejects both the -1 "nothing chosen" value and any position outside list3.
                if (index3 < 0 || index3 >= list3.size()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.xf_fen_xz));
                    return;
                }
                // The loading view stays up until applyTenthousand reports back or an upload
                // fails.
                showLoading();
                imgArray = new JSONArray();
                // With no images the application goes out at once with an empty imgArray;
                // otherwise one upload is started per image, and submission waits for
                // onMessageEvent.
                if (mAdapter.getData().isEmpty()) {
                    applyTenthousand(list3.get(index3).getNumValue());
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); ++i) {
                        // Uploads the compressed file when the picker produced one, otherwise the
                        // original file path.
                        PostHelper.getFileToken(mActivity, !TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath()) ? mAdapter.getData().get(i).getCompressPath() : mAdapter.getData().get(i).getRealPath(), 1);
                    }
                }
                break;
        }
    }


    /**
     * Runs on the main thread for each upload result: code 0 is a failure and code 1 a success
     * carrying the file URL. For example, with 3 images, three code-1 events bring imgArray to
     * length 3, which matches the adapter size, so applyTenthousand fires once with all three
     * URLs. If one upload fails, the count stops at 2 and no application is sent, while the
     * failure has already dismissed the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEventBean event) {
        if (event.getCode() == 0) {
            dismissLoading();
            ToastUtil.getInstance().showToast2(getString(R.string.Filesubmissionfailed));
        } else if (event.getCode() == 1) {
            try {
                imgArray.put(event.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The application is sent only when every image has produced a URL; resetting the array
        // afterwards keeps later events from sending the same URLs a second time.
        if (imgArray.length() == mAdapter.getData().size()) {
            applyTenthousand(list3.get(index3).getNumValue());
            imgArray = new JSONArray();
        }
    }

    /**
     * Sends the chosen project's numeric value together with the collected URLs. Success closes
     * the screen, while a failure or error only hides the loading view and shows a toast, leaving
     * the selections in place so the user can retry.
     */
    private void applyTenthousand(long settingId) {
        UserApi.getInstance()
                .applyTenthousand(settingId, imgArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmitted));
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String msg) {
                        // super runs first so the shared observer's own failure handling happens
                        // before the screen-specific toast.
                        super.onFaild(errorCode, isShowMsg, msg);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so no further events are delivered to this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
