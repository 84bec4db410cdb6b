/*
 * Shows a student's enrollment record fetched from the server, lets the student add two ID-card
 * photos and a signature, and submits them with the record id. Each onResume resets addImg and
 * calls getData, which fills the key/value list, the photo and signature views, the status icon,
 * the button and five section rows. A tap on either photo view sets PutType and runs putImg, then
 * updataImg, which asks for upload credentials. The activity then either uses a returned
 * attachment URL directly or hands the file to an upload helper. It takes the signature from
 * EventBean events and upload outcomes from UploadEventBean events, both delivered on the main
 * thread through the EventBus registration made in onCreate and released in onDestroy.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.DynamicApi;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.MyselfInfo;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.utils.PictureSelectorUtils;

/**
 * Screen for checking and submitting enrollment data; most fields are ButterKnife-bound views that
 * are valid only after the bind call in onCreate.
 */
public class StudentStatusActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView list_content;
    @BindView(R.id.iv_cd_z)
    ImageView iv_cd_z;
    @BindView(R.id.iv_cd_f)
    ImageView iv_cd_f;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_family)
    TextView tv_family;
    @BindView(R.id.tv_learn_jl)
    TextView tv_learn_jl;
    @BindView(R.id.tv_job_jl)
    TextView tv_job_jl;
    @BindView(R.id.tv_jc_jl)
    TextView tv_jc_jl;
    @BindView(R.id.tv_big_jl)
    TextView tv_big_jl;
    @BindView(R.id.iv_r1)
    ImageView iv_r1;
    @BindView(R.id.iv_r2)
    ImageView iv_r2;
    @BindView(R.id.iv_r3)
    ImageView iv_r3;
    @BindView(R.id.iv_r4)
    ImageView iv_r4;
    @BindView(R.id.iv_r5)
    ImageView iv_r5;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.iv_qm)
    ImageView iv_qm;
    @BindView(R.id.tv_qm)
    TextView tv_qm;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv_act)
    IPlusCustomRoundAngleImageView iv_act;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sfz_fail)
    TextView tv_sfz_fail;

    /**
     * Rows shown by the recycler adapter; getData clears and refills this same instance, so an
     * existing adapter only needs notifyDataSetChanged.
     */
    List<Xueji> listXueji = new ArrayList<>();
    /**
     * Null until the first successful getData; the photo and signature click handlers check it
     * before reading the student status.
     */
    private MyselfInfo selfinfo = null;

    /**
     * Each of these three URLs uses the empty string to mean "not provided yet", and the submit
     * button's checks compare against "". They are filled from the server in getData, or from an
     * upload or signature event.
     */
    private String sfzrxPhotosUrl = "";
    private String sfzghPhotosUrl = "";

    private String studentSignatureUrl = "";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_studentstatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();

    }

    /**
     * Selects which photo slot a finished upload fills: 0 for iv_cd_z, 1 for iv_cd_f, and -1 (the
     * start value) fills neither. It is read asynchronously when the upload result arrives, so the
     * most recent tap decides the slot.
     */
    private int PutType = -1;

    /**
     * Record id from the server, sent with the submission in getAddCj; stays 0 until getData
     * succeeds.
     */
    private Long id = 0L;
    /**
     * Wires every click handler once; data loading is left to onResume, which runs after onCreate.
     */
    private void initView() {
        // This dialog is dismissed by getData's success, failure or error callback, which onResume
        // triggers right after creation.
        Loading2Dialog.showProgressDialog(mActivity);
        list_content.setLayoutManager(new LinearLayoutManager(mActivity));

        iv_cd_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Photos can be replaced only once data has loaded and the student status is still
                // null; any non-null status makes the photo views inert.
                if (selfinfo != null && selfinfo.getData().getStudentStatus() == null){
                    PutType = 0;
                    putImg();}
            }
        });
        iv_cd_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selfinfo != null && selfinfo.getData().getStudentStatus() == null){
                    PutType = 1;
                    putImg();}
            }
        });
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_qm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selfinfo != null && selfinfo.getData().getStudentStatus() == null){
                    // While addImg is 1, UploadEventBean events are ignored, so nothing arriving
                    // during the signature screen lands in an ID-photo slot. onResume sets it back
                    // to 0 when this screen returns.
                    addImg = 1;
                    startActivity(new Intent(mActivity, SignatureActivity.class));
                }
            }
        });
        // Checks run in a fixed order and only the first missing item is toasted. For example,
        // with both photos present but no signature, the user sees the signature prompt even if
        // the family list is also empty. Only when every check passes is getAddCj called.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sfzrxPhotosUrl.equals("")){
                    ToastUtil.getInstance().showToast("请上传身份证正面照片");
                }else if (sfzghPhotosUrl.equals("")){
                    ToastUtil.getInstance().showToast("请上传身份证国徽面照片");
                }else if (studentSignatureUrl.equals("")){
                    ToastUtil.getInstance().showToast("请添加签名");
                }else if (selfinfo.getData().getFamilyMembersVOS().isEmpty()){
                    ToastUtil.getInstance().showToast("请完善家庭主要成员");
                }else if (selfinfo.getData().getStudyExperienceVOS().isEmpty()){
                    ToastUtil.getInstance().showToast("请完善个人学习简历");
                } else if (studentSignatureUrl.equals("")) {
                    ToastUtil.getInstance().showToast("请添加签名");
                }else {
                    getAddCj();
                }
            }
        });
        // Each of the five section rows opens ActivityStudentInfo with its own type extra: 1 for
        // tv_family, 2 for tv_learn_jl, 3 for tv_job_jl, 4 for tv_jc_jl and 5 for tv_big_jl.
        tv_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mActivity, ActivityStudentInfo.class );
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        tv_learn_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mActivity, ActivityStudentInfo.class );
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        tv_job_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mActivity, ActivityStudentInfo.class );
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        tv_jc_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mActivity, ActivityStudentInfo.class );
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        tv_big_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mActivity, ActivityStudentInfo.class );
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });


    }

    /**
     * One key/value row of the record list.
     */
    public class Xueji {
        String key;
        String value;
    }

    /**
     * Loads the current record and redraws the whole screen from it. It also stores selfinfo, id
     * and any non-empty photo or signature URLs, which the click handlers and the submit check
     * read later.
     */
    private void getData(){
        DynamicApi.getInstance().getMyselfInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MyselfInfo>() {

                    @Override
                    public void onSuccesss(MyselfInfo myselfInfo) {

                        selfinfo = myselfInfo;

                        id = myselfInfo.getData().getId();
                        if (myselfInfo.getData().getInchPhotosUrl() != null){
                            // Uri.encode escapes everything except the listed characters, so the
                            // scheme, slashes, query separators and existing %-escapes survive.
                            // Spaces and non-ASCII characters in file names are escaped; for
                            // example, "a b.jpg" becomes "a%20b.jpg".
                            String url = Uri.encode(myselfInfo.getData().getInchPhotosUrl(), "-![.:/,%?&=]");
                            Glide.with(mActivity).load(url)
                                    .apply(new RequestOptions().error(R.drawable.user_default_icon))
                                    .into(iv_act);
                        }

                        tv_phone.setText(myselfInfo.getData().getStudentPhone());

                        listXueji.clear();
                        // a runs from 1 to 11, producing exactly eleven rows whose order is fixed
                        // by the switch cases.
                        for (int a = 1;a < 12;a++){
                            Xueji xueji = new Xueji();
                            switch (a){
                                case 1:
                                    xueji.key = "姓名";
                                    xueji.value = myselfInfo.getData().getName();
                                    break;
                                case 2:
                                    xueji.key = "性别";
                                    xueji.value = myselfInfo.getData().getSexName();
                                    break;
                                case 3:
                                    xueji.key = "民族";
                                    xueji.value = myselfInfo.getData().getEthnicName();
                                    break;
                                case 4:
                                    xueji.key = "身份证号";
                                    xueji.value = myselfInfo.getData().getIdentificationNumber();
                                    break;
                                case 5:
                                    xueji.key = "户籍所在地";
                                    String str1;
                                    // The place text joins up to three names, each added only when
                                    // its id is non-null, with no separator. With province and
                                    // city ids set but no child id, the value is the province name
                                    // followed directly by the city name.
                                    if (myselfInfo.getData().getBirthplaceProvinceId() != null){
                                        str1 = myselfInfo.getData().getBirthplaceProvinceIdName();
                                    } else {
                                        str1 = "";
                                    }
                                    if (myselfInfo.getData().getBirthplaceId() != null){
                                        str1 += myselfInfo.getData().getBirthplaceIdName();
                                    }
                                    if (myselfInfo.getData().getBirthplaceChildId() != null){
                                        str1 += myselfInfo.getData().getBirthplaceChildIdName();
                                    }
                                    xueji.value = str1;
                                    break;
                                case 6:
                                    xueji.key = "家庭地址";
                                    xueji.value = myselfInfo.getData().getAddressMailingNotification();
                                    break;
                                case 7:
                                    xueji.key = "考生号";
                                    xueji.value = myselfInfo.getData().getExamineeNumber();
                                    break;
                                case 8:
                                    xueji.key = "学号";
                                    xueji.value = myselfInfo.getData().getXh();
                                    break;
                                case 9:
                                    xueji.key = "录取院系";
                                    xueji.value = myselfInfo.getData().getAdmissionFacultyIdName();
                                    break;
                                case 10:
                                    xueji.key = "专业名称";
                                    xueji.value = myselfInfo.getData().getAdmissionMajorIdName();
                                    break;
                                case 11:
                                    xueji.key = "班级";
                                    xueji.value = myselfInfo.getData().getClassIdName();
                                    break;
                            }
                            listXueji.add(xueji);
                        }

                        // The adapter is created only on the first load; later loads reuse it over
                        // the same refilled list.
                        if (list_content.getAdapter() == null){
                            list_content.setAdapter(new RecyclerAdapter<Xueji>(mActivity,listXueji,R.layout.item_studentstatus_txt) {
                                @Override
                                public void convert(RecycleHolder holder, Xueji data, final int position) {
                                    holder.t(R.id.tv_key,data.key);
                                    holder.t(R.id.tv_value,data.value);
                                }
                            });
                        }else {
                            list_content.getAdapter().notifyDataSetChanged();
                        }

                        // A non-empty server URL pre-fills the slot, so a returning student does
                        // not need to upload the photo again to pass the submit check.
                        if (!myselfInfo.getData().getSfzrxPhotosUrl().isEmpty()){
                            sfzrxPhotosUrl = myselfInfo.getData().getSfzrxPhotosUrl();
                            String url = Uri.encode(myselfInfo.getData().getSfzrxPhotosUrl(), "-![.:/,%?&=]");
                            Glide.with(mActivity).load(url)
                                    .apply(new RequestOptions().error(R.drawable.user_default_icon))
                                    .into(iv_cd_z);
                        }
                        if (!myselfInfo.getData().getSfzghPhotosUrl().isEmpty()){
                            sfzghPhotosUrl = myselfInfo.getData().getSfzghPhotosUrl();
                            String url = Uri.encode(myselfInfo.getData().getSfzghPhotosUrl(), "-![.:/,%?&=]");
                            Glide.with(mActivity).load(url)
                                    .apply(new RequestOptions().error(R.drawable.user_default_icon))
                                    .into(iv_cd_f);
                        }

                        // The placeholder text, status icon and button are updated only when a
                        // signature URL exists. Within that block, a null status shows the submit
                        // button text. Statuses 10, 20 and 30 each pick their own icon and button
                        // state, and any other value leaves the button as it was.
                        if (!myselfInfo.getData().getStudentSignatureUrl().isEmpty()){
                            studentSignatureUrl = myselfInfo.getData().getStudentSignatureUrl();
                            tv_qm.setVisibility(View.GONE);
                            iv_status.setVisibility(View.VISIBLE);
                            String url = Uri.encode(myselfInfo.getData().getStudentSignatureUrl(), "-![.:/,%?&=]");
                            Glide.with(mActivity).load(url)
                                    .apply(new RequestOptions().error(R.drawable.user_default_icon))
                                    .into(iv_qm);

                            if (myselfInfo.getData().getStudentStatus() == null){
                                tv_btn.setText("确认信息并提交");
                                tv_btn.setVisibility(View.VISIBLE);
                            }else
                                if (myselfInfo.getData().getStudentStatus() == 10){
                                    iv_status.setImageResource(R.mipmap.cj_status2);
                                tv_btn.setText("跳转小程序采集照片");
                                tv_btn.setVisibility(View.VISIBLE);
                            }else if (myselfInfo.getData().getStudentStatus() == 20){
                                iv_status.setImageResource(R.mipmap.cj_status1);
                                tv_btn.setVisibility(View.GONE);
                            }else if (myselfInfo.getData().getStudentStatus() == 30){
                                iv_status.setImageResource(R.mipmap.cj_status3);
                                tv_btn.setText("跳转小程序重新采集照片");
                                tv_btn.setVisibility(View.VISIBLE);
                            }
                        }

                        // Only an approval status of 30 shows tv_sfz_fail; this method never hides
                        // it again.
                        if (myselfInfo.getData().getApprovalStatus() == 30){
                            tv_sfz_fail.setVisibility(View.VISIBLE);
                        }

                        // The family and study rows show the extra R.string.bitian suffix when
                        // empty, and these are the two lists the submit check requires. The work,
                        // reward and big-thing rows get only R.string.qwx. Empty rows turn orange
                        // with an orange arrow, and filled rows turn grey.
                        if (myselfInfo.getData().getFamilyMembersVOS().isEmpty()){
                            tv_family.setText(getString(R.string.qwx)+getString(R.string.bitian));
                            tv_family.setTextColor(Color.parseColor("#FF8000"));
                            iv_r1.setImageResource(R.mipmap.arrow_ff80);
                        }else {
                            tv_family.setText(getString(R.string.yiwansan));
                            tv_family.setTextColor(Color.parseColor("#474747"));
                            iv_r1.setImageResource(R.mipmap.img_arrow);
                        }

                        if (myselfInfo.getData().getStudyExperienceVOS().isEmpty()){
                            tv_learn_jl.setText(getString(R.string.qwx)+getString(R.string.bitian));
                            tv_learn_jl.setTextColor(Color.parseColor("#FF8000"));
                            iv_r2.setImageResource(R.mipmap.arrow_ff80);
                        }else {
                            tv_learn_jl.setText(getString(R.string.yiwansan));
                            tv_learn_jl.setTextColor(Color.parseColor("#474747"));
                            iv_r2.setImageResource(R.mipmap.img_arrow);
                        }

                        if (myselfInfo.getData().getWorkExperienceVOS().isEmpty()){
                            tv_job_jl.setText(getString(R.string.qwx));
                            tv_job_jl.setTextColor(Color.parseColor("#FF8000"));
                            iv_r3.setImageResource(R.mipmap.arrow_ff80);
                        }else {
                            tv_job_jl.setText(getString(R.string.yiwansan));
                            tv_job_jl.setTextColor(Color.parseColor("#474747"));
                            iv_r3.setImageResource(R.mipmap.img_arrow);
                        }

                        if (myselfInfo.getData().getRewardsPunishments().isEmpty()){
                            tv_jc_jl.setText(getString(R.string.qwx));
                            tv_jc_jl.setTextColor(Color.parseColor("#FF8000"));
                            iv_r4.setImageResource(R.mipmap.arrow_ff80);
                        }else {
                            tv_jc_jl.setText(getString(R.string.yiwansan));
                            tv_jc_jl.setTextColor(Color.parseColor("#474747"));
                            iv_r4.setImageResource(R.mipmap.img_arrow);
                        }

                        // getBigThing is checked for null before isEmpty; the other section lists
                        // are checked only with isEmpty.
                        if (myselfInfo.getData().getBigThing() == null || myselfInfo.getData().getBigThing().isEmpty()){
                            tv_big_jl.setText(getString(R.string.qwx));
                            tv_big_jl.setTextColor(Color.parseColor("#FF8000"));
                            iv_r5.setImageResource(R.mipmap.arrow_ff80);
                        }else {
                            tv_big_jl.setText(getString(R.string.yiwansan));
                            tv_big_jl.setTextColor(Color.parseColor("#474747"));
                            iv_r5.setImageResource(R.mipmap.img_arrow);
                        }
                        // The dialog shown in initView is dismissed only after all views are
                        // updated.
                        Loading2Dialog.dismiss();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        Loading2Dialog.dismiss();
                        ToastUtil.getInstance().showToast2(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading2Dialog.dismiss();
                        ToastUtil.getInstance().showToast2("请求失败,请稍后再试");
                    }

                });
    }

    /**
     * Asks for storage and camera permission and, only when it is granted, opens the single-image
     * picker with camera and crop. The cropped path is preferred, and the real path is used when
     * no crop path is set.
     */
    private void putImg(){
        PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void allow() {
                PictureSelectorUtils.PickerSingleWithSFZCameraAndCrop(mActivity, new PictureSelectorUtils.PictureSelectorLister() {
                    @Override
                    public void onResult(List<LocalMedia> mSelectList) {
                        if (mSelectList != null && mSelectList.size() > 0) {
                            // 图片选择成功回调
                            String cut_img = TextUtils.isEmpty(mSelectList.get(0).getCutPath()) ? mSelectList.get(0).getRealPath() : mSelectList.get(0).getCutPath();
                            updataImg(cut_img);
                        }
                    }
                });
            }
        });
    }
    /**
     * Compresses the picked image, sends its 16-based MD5 in a credential request, and then either
     * shows the returned URL or starts an upload. PutType must already be set, because the results
     * read it later.
     */
    private void updataImg(final String imgpath){
        Log.i("====","======+++2:"+imgpath);
        File fimg = FileUtils.compressImageTo50(this,imgpath,0);
        // Uploading falls back to the original path when compression returns null.
        final String finalPath = fimg!=null?fimg.getPath():imgpath;

        Log.i("===","======md5--"+ FileUtils.getFileMD5s(fimg, 16));
        String md5 = FileUtils.getFileMD5s(fimg, 16);

        // Request body is {"md5List":[md5],"fileUploadType":2}, so the reply's data array is
        // expected to hold one entry.
        final JSONArray mdLists = new JSONArray();
        mdLists.add(md5);

        JSONObject obj = new JSONObject();
        obj.put("md5List", mdLists);
        obj.put("fileUploadType", 2);


        Loading2Dialog.showProgressDialog(mActivity);

        UserApi.getInstance().getOSSToken(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObjectBase) {
                        // Only the first entry of data is read, matching the single MD5 that was
                        // sent.
                        JSONArray jsonArray = jsonObjectBase.getJSONArray("data");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (TextUtils.isEmpty(jsonObject.getString("accessKeyId"))) {
                            // 无上传凭证时直接使用返回的附件url
                            Loading2Dialog.dismiss();
                            JSONObject obj = jsonObject.getJSONObject("attachmentVO");
                            String url = obj.getString("url");
                            if (PutType == 0){
                                sfzrxPhotosUrl = url;
                                String urlg = Uri.encode(sfzrxPhotosUrl, "-![.:/,%?&=]");
                                Glide.with(mActivity).load(urlg)
                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                        .into(iv_cd_z);
                            }else if (PutType == 1){
                                sfzghPhotosUrl = url;
                                String urlg = Uri.encode(sfzghPhotosUrl, "-![.:/,%?&=]");
                                Glide.with(mActivity).load(urlg)
                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                        .into(iv_cd_f);
                            }
                        } else {
                            // A reply fileUploadType of 1 selects UploadHelper; any other value
                            // selects UploadZOSHelper. In both cases the helper's static bucket
                            // and endpoint fields are assigned before upload is called.
                            // ApiDal.oSSUrl, set here, becomes the prefix the UploadEventBean
                            // handler puts before the uploaded key.
                            if (jsonObject.getIntValue("fileUploadType") == 1){
                                ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + jsonObject.getString("bucket") + "." + jsonObject.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = jsonObject.getString("bucket");
                                UploadHelper.ENDPOINT = jsonObject.getString("region");
                                UploadHelper.upload(md5,finalPath, jsonObject.getString("accessKeyId"),jsonObject.getString("accessKeySecret"),jsonObject.getString("securityToken"));
                            } else {
                                ApiDal.oSSUrl = jsonObject.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = jsonObject.getString("bucket");
                                UploadZOSHelper.ENDPOINT = jsonObject.getString("endpoint");
                                UploadZOSHelper.upload(md5,finalPath, jsonObject.getString("accessKeyId"),jsonObject.getString("accessKeySecret"),jsonObject.getString("securityToken"));
                            }
                        }
                    }
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("====","=======ee==="+e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(StudentStatusActivity.this,"图片上传失败");
                    }
                });

    }

    /**
     * Submits the record id with the two photo URLs and the signature URL; note the argument order
     * puts sfzghPhotosUrl before sfzrxPhotosUrl.
     */
    private void getAddCj() {
        Loading2Dialog.showProgressDialog(mActivity);
        DynamicApi.getInstance().getXsRxQualificationRoster(id,sfzghPhotosUrl,sfzrxPhotosUrl,studentSignatureUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        Loading2Dialog.dismiss();
                        // When the reply carries data, its app.username and app.path open a WeChat
                        // mini program and this screen finishes. getData runs whether or not data
                        // was present.
                        JSONObject jsonObject = obj.getJSONObject("data");
                        if (jsonObject != null){
                            String userName = jsonObject.getJSONObject("app").getString("username");
                            String path = jsonObject.getJSONObject("app").getString("path");
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = userName; // 填小程序原始id
                            req.path = path;                  // 拉起小程序页面的可带参路径
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                            iwxapi.sendReq(req);
                            finish();
                        }
                        getData();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles only code 101, storing the event data as the signature URL and showing it in iv_qm.
     * Concatenating with "" turns the payload into its string form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        if (event.getCode() == 101) {
            studentSignatureUrl = "" + event.getData();
            String url = Uri.encode(studentSignatureUrl, "-![.:/,%?&=]");
            Glide.with(mActivity).load(url)
                    .apply(new RequestOptions().error(R.drawable.image_default))
                    .into(iv_qm);
        }
    }

    /**
     * Gate for UploadEventBean handling: 0 accepts events and 1 ignores them. It is set to 1 by
     * the signature tap and reset in onResume.
     */
    private int addImg = 0;

    /**
     * Runs on every return to this screen, so edits made in ActivityStudentInfo or
     * SignatureActivity are shown by a fresh getData. Server URLs overwrite local ones only when
     * they are non-empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addImg = 0;
        getData();
    }

    /**
     * Handles upload outcomes only while addImg is 0. Code 1 registers the file with addOSS and
     * fills the slot chosen by PutType, code -1 dismisses the dialog and shows a failure toast,
     * and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {
        if (event.getCode() == 1 && addImg == 0) {
            // The full URL is the domain stored by updataImg in ApiDal.oSSUrl followed by the
            // event's url.
            final String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();
            File fimg = new File(path);

            JSONArray attachmentList = new JSONArray();
            JSONObject attach = new JSONObject();
            // The attachment record carries width, height, size, MD5, module "0" and type "3". If
            // any file read throws, the record is not added, and addOSS still runs with an empty
            // attachment list.
            try {
                attach.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                attach.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                attach.put("size", FileUtils.getFileSize(fimg));
                attach.put("md5", FileUtils.getFileMD5s(fimg, 16));
                attach.put("module", "0");
                attach.put("type", "3");
                attach.put("url", url);
                attachmentList.add(attach);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject attache = new JSONObject();
            attache.put("attachmentList", attachmentList);

            UserApi.getInstance().addOSS(attache)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject response) {
                            // Uses the same PutType slot choice as the direct-URL path in
                            // updataImg; a PutType of -1 updates neither view but still dismisses
                            // the dialog.
                            if (PutType == 0){
                                sfzrxPhotosUrl = url;
                                String urlg = Uri.encode(sfzrxPhotosUrl, "-![.:/,%?&=]");
                                Glide.with(mActivity).load(urlg)
                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                        .into(iv_cd_z);
                            }else if (PutType == 1){
                                sfzghPhotosUrl = url;
                                String urlg = Uri.encode(sfzghPhotosUrl, "-![.:/,%?&=]");
                                Glide.with(mActivity).load(urlg)
                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                        .into(iv_cd_f);
                            }
                            Loading2Dialog.dismiss();
                        }
                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);
                            dismissLoading();
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=====e---" + e);
                            dismissLoading();
                            ToastUtils.toastShort(StudentStatusActivity.this, "图片上传失败,请稍后再试");
                        }
                    });
        } else if (event.getCode() == -1 && addImg == 0) {
            Loading2Dialog.dismiss();
            ToastUtils.toastShort(StudentStatusActivity.this, "图片上传失败,请稍后再试");
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so events are not delivered to
     * this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
