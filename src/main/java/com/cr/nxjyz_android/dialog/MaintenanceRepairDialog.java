/*
 * Collects a user's evaluation of a repair request in a bottom dialog and submits it through
 * UserApi. Type 0 is a first evaluation: it shows ll_pj_layout and requires comment text, a
 * completed or not-completed choice and one of three satisfaction levels. Any other Type is a
 * follow-up that requires only the text. Picked images and videos pass a permission check and
 * PictureSelectorUtils and end up as path strings in MaintenanceFileAdapter. On submit those paths
 * are serialized into a JSON array, and on server success the listener receives 1 for an
 * evaluation and 2 for a follow-up.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.MaintenanceFileAdapter;
import com.cr.nxjyz_android.bean.MaintenanceDetailBean;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ystar.utils.MyToastUtil;
import ystar.utils.PictureSelectorUtils;

public class MaintenanceRepairDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_top;
    private ImageView iv_user;
    private TextView tv_type;
    private TextView tv_content;
    private TextView tv_time;
    private EditText edit_comment;
    private ImageView iv_cancle;
    private TextView tv_put;
    private TextView tv_zt_t;
    private TextView tv_zt_f;
    private int index;
    private RecyclerView list_img;
    private LinearLayout ll_pj1;
    private LinearLayout ll_pj2;
    private LinearLayout ll_pj3;
    private LinearLayout ll_pj_layout;
    private ImageView iv_pj1;
    private ImageView iv_pj2;
    private ImageView iv_pj3;
    /**
     * Cap on attached files. The picker is asked for Maxnum minus the files already attached, e.g.
     * 6 - 2 = 4 more.
     */
    int Maxnum = 6;
    /**
     * Longest video accepted, in seconds. It is compared with getDuration()/1000 using integer
     * division, so 60999 ms counts as 60 and is accepted, while 61500 ms counts as 61 and is
     * rejected.
     */
    int videoMaxSize = 60;
    int maxNum = 6;
    private MaintenanceFileAdapter adapter;
    /**
     * Holds the latest picker result with the "add" placeholder entries removed.
     */
    List<LocalMedia> AddlocalMediaList = new ArrayList<>();
    /**
     * Passed to the picker as its selected-media list.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * 0 selects the first-evaluation form and Evaluation; any other value selects the follow-up
     * form and AdditionalEvaluation.
     */
    private int Type = 0;
    /**
     * -1 means nothing has been chosen yet; a Type 0 submit refuses to send while it is -1.
     */
    private int d_izRepairCompleted = -1;//是否完成维修（0否，1是）
    /**
     * -1 until the user taps one of the three options, which set it to 30, 20 or 1.
     */
    private int d_repairEvaluate = -1;//满意度
    private String creatTime;
    private String repairGoods;
    private String faultDescription;
    /**
     * Request id sent with both API calls.
     */
    private Long id;
    private MaintenanceDetailBean.DataBean mainDataBean = null;
    /**
     * Used for the toasts in the network callbacks; the click handlers use the inherited mContext
     * instead.
     */
    private Context context;

    /**
     * The strings are stored before initView runs, because initView writes them into the text
     * views.
     */
    public MaintenanceRepairDialog(Context mContext, int type, Long sid, String RepairGoods, String CreatTime, String FaultDescription) {
        super(mContext, R.layout.bottom_comment, Gravity.BOTTOM, true, true);
        context = mContext;
        Type = type;
        creatTime = CreatTime;
        repairGoods = RepairGoods;
        faultDescription = FaultDescription;
        id = sid;
        initView();
    }


    /**
     * Must be set before a submission succeeds, because both success callbacks call it without a
     * null check.
     */
    OnSelectListener selectListener;

    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        iv_user = (ImageView) getView(R.id.iv_user);
        tv_type = (TextView) getView(R.id.tv_type);
        tv_content = (TextView) getView(R.id.tv_content);
        iv_cancle = (ImageView) getView(R.id.iv_cancle);
        tv_put = (TextView) getView(R.id.tv_put);
        tv_zt_t = (TextView) getView(R.id.tv_zt_t);
        tv_time = (TextView) getView(R.id.tv_time);
        tv_top = (TextView) getView(R.id.tv_top);
        tv_zt_f = (TextView) getView(R.id.tv_zt_f);
        ll_pj1 = (LinearLayout) getView(R.id.ll_pj1);
        ll_pj2 = (LinearLayout) getView(R.id.ll_pj2);
        ll_pj3 = (LinearLayout) getView(R.id.ll_pj3);
        iv_pj1 = (ImageView) getView(R.id.iv_pj1);
        iv_pj2 = (ImageView) getView(R.id.iv_pj2);
        iv_pj3 = (ImageView) getView(R.id.iv_pj3);
        tv_type.setText("报修物品 |  " + repairGoods);
        tv_content.setText(faultDescription);
        tv_time.setText("报修时间：" + creatTime);
        edit_comment = (EditText) getView(R.id.edit_comment);
        list_img = (RecyclerView) getView(R.id.list_img);
        ll_pj_layout = (LinearLayout) getView(R.id.ll_pj_layout);
        setCancelable(true);
        // Only the first evaluation shows ll_pj_layout; follow-ups hide it.
        if (Type == 0) {
            ll_pj_layout.setVisibility(View.VISIBLE);
        } else {
            ll_pj_layout.setVisibility(View.GONE);
        }
        iv_cancle.setOnClickListener(this);
        ll_pj1.setOnClickListener(this);
        ll_pj2.setOnClickListener(this);
        ll_pj3.setOnClickListener(this);
        tv_zt_t.setOnClickListener(this);
        tv_zt_f.setOnClickListener(this);
        tv_put.setOnClickListener(this);
        list_img.setLayoutManager(new GridLayoutManager(mContext, 3));
        // onAddPicClickListener2 is a field initializer, so it is already assigned when the
        // constructor body reaches initView.
        adapter = new MaintenanceFileAdapter(mContext, true, onAddPicClickListener2);
        ArrayList<String> list = new ArrayList<>();
        list_img.setAdapter(adapter);
        // The grid starts with no files, and setSelectMax limits the adapter to 6, matching
        // Maxnum.
        adapter.setList(list);
        adapter.setSelectMax(6);

        if (Type == 0) {
            tv_top.setText("评价");
        } else {
            tv_top.setText("追加评价");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                toggleDialog();
                break;
            case R.id.tv_zt_t:
                // Picking yes highlights tv_zt_t and greys tv_zt_f; the tv_zt_f case does the
                // opposite, so only the last choice is shown and stored.
                d_izRepairCompleted = 1;
                tv_zt_t.setBackgroundResource(R.drawable.bg_ff8000_b_10dp);
                tv_zt_f.setBackgroundResource(R.drawable.bg_f0f0f0_10dp);
                tv_zt_t.setTextColor(Color.parseColor("#FF8000"));
                tv_zt_f.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_zt_f:
                d_izRepairCompleted = 0;
                tv_zt_f.setBackgroundResource(R.drawable.bg_ff8000_b_10dp);
                tv_zt_t.setBackgroundResource(R.drawable.bg_f0f0f0_10dp);
                tv_zt_f.setTextColor(Color.parseColor("#FF8000"));
                tv_zt_t.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.ll_pj1:
                // The three options map to 30, 20 and 1. The chosen value is sent unchanged as
                // repairEvaluate, and only the tapped option gets its highlighted icon.
                d_repairEvaluate = 30;
                iv_pj1.setImageResource(R.mipmap.iv_pj1_t);
                iv_pj2.setImageResource(R.mipmap.ic_pj2);
                iv_pj3.setImageResource(R.mipmap.ic_pj3);
                break;
            case R.id.ll_pj2:
                d_repairEvaluate = 20;
                iv_pj1.setImageResource(R.mipmap.ic_pj1);
                iv_pj2.setImageResource(R.mipmap.iv_pj2_t);
                iv_pj3.setImageResource(R.mipmap.ic_pj3);
                break;
            case R.id.ll_pj3:
                d_repairEvaluate = 1;
                iv_pj1.setImageResource(R.mipmap.ic_pj1);
                iv_pj2.setImageResource(R.mipmap.ic_pj2);
                iv_pj3.setImageResource(R.mipmap.iv_pj3_t);
                break;
            case R.id.tv_put:
                // Checks run in this order: text, completion, satisfaction. The first one missing
                // shows a toast and stops the submit.
                if (Type == 0) {
                    if (TextUtils.isEmpty(edit_comment.getText())) {
                        ToastUtils.toastShort(mContext, "请输入评价内容");
                        return;
                    }
                    if (d_izRepairCompleted == -1) {
                        ToastUtils.toastShort(mContext, "请选择是否完成维修");
                        return;
                    }
                    if (d_repairEvaluate == -1) {
                        ToastUtils.toastShort(mContext, "请选择满意度");
                        return;
                    }
                    // Each path becomes {"isVideo": "1" or "0", "url": path}. Only a
                    // case-sensitive ".mp4" suffix counts as video, so "a.mp4" gives "1" and
                    // "b.MP4" gives "0". If nothing is attached, the string sent is "[]".
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            JSONObject object = new JSONObject();
                            if (adapter.getData().get(i).endsWith(".mp4")) {
                                object.put("isVideo", "1");
                            } else {
                                object.put("isVideo", "0");
                            }
                            object.put("url", adapter.getData().get(i));
                            array.add(object);
                        }
                    } catch (Exception e) {

                    }
                    Evaluation(edit_comment.getText().toString(), array.toJSONString(), id, d_izRepairCompleted, d_repairEvaluate);
                } else {
                    if (TextUtils.isEmpty(edit_comment.getText())) {
                        ToastUtils.toastShort(mContext, "请输入评价内容");
                        return;
                    }
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            JSONObject object = new JSONObject();
                            if (adapter.getData().get(i).endsWith(".mp4")) {
                                object.put("isVideo", "1");
                            } else {
                                object.put("isVideo", "0");
                            }
                            object.put("url", adapter.getData().get(i));
                            array.add(object);
                        }
                    } catch (Exception e) {

                    }
                    AdditionalEvaluation(edit_comment.getText().toString(), array.toJSONString(), id);
                }
                break;

        }
    }


    public interface OnSelectListener {
        public void select(int position);
    }

    private MaintenanceFileAdapter.onAddPicClickListener onAddPicClickListener2 = new MaintenanceFileAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Casts mContext to FragmentActivity, so the dialog must be built with a
            // FragmentActivity context.
            PermissionHelper.getStorageAndCameraPermission((FragmentActivity) mContext, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    // Asks the picker only for the free slots that remain, so the total stays
                    // within Maxnum.
                    PictureSelectorUtils.PickerImgAndVideo(((FragmentActivity) mContext), Maxnum - adapter.getData().size(), localMediaList, new PictureSelectorUtils.PictureSelectorLister() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            AddlocalMediaList.clear();
                            AddlocalMediaList.addAll(clearAdd1(result));
                            // A null entry ends the whole loop with return, so any files after it
                            // in the same result are not added.
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                if (localMedia == null) {
                                    return;
                                }
                                Log.i("===", "======duration++" + localMedia.getDuration());
                                // A file over videoMaxSize is skipped with a toast, and the rest
                                // of the result is still processed.
                                if (localMedia.getDuration() / 1000 > videoMaxSize) {
                                    MyToastUtil.showCenter("视频文件不能超过" + videoMaxSize + "秒");
                                } else {
                                    // A loading dialog opens for each accepted file. upSuccess,
                                    // through Loading2Dialog.dismiss, is expected to close it.
                                    Loading2Dialog.showProgressDialog(mContext);
                                    // showProgressDialog first closes earlier loading dialogs, so
                                    // only one is visible even when several files are accepted.
                                    // The path added here is what the submit handler later
                                    // serializes.
                                    adapter.addString(result.get(i).getRealPath());
                                }
                            }
                        }
                    });
                }
            });

        }

        @Override
        public void upSuccess() {
            // Loading2Dialog.dismiss closes every loading dialog it has recorded, not only the one
            // for this upload.
            Loading2Dialog.dismiss();
        }
    };


    /**
     * Drops entries whose mime type equals "add". TextUtils.equals treats a null mime type as
     * unequal, so such entries are kept.
     */
    private List<LocalMedia> clearAdd1(List<LocalMedia> result) {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia bean : result) {
            if (!TextUtils.equals(bean.getMimeType(), "add")) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. On success
     * it shows a toast and calls select(1); the dialog itself stays open.
     */
    public void Evaluation(String evaluateContent, String evaluateFileUrl, Long id, int izRepairCompleted, int repairEvaluate) {
        UserApi.getInstance().Evaluation(evaluateContent, evaluateFileUrl, id, izRepairCompleted, repairEvaluate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject json) {
                        ToastUtils.toastShort(context, "评价成功");
                        selectListener.select(1);
                    }
                });
    }

    /**
     * Same threading as Evaluation; on success it shows a toast and calls select(2).
     */
    public void AdditionalEvaluation(String evaluateContent, String evaluateFileUrl, Long id) {
        UserApi.getInstance().AdditionalEvaluation(evaluateContent, evaluateFileUrl, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject json) {
                        ToastUtils.toastShort(context, "追评成功");
                        selectListener.select(2);
                    }
                });
    }


}
