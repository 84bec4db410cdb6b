/*
 * Lets a student view and edit one category of personal records chosen by the intent's "type"
 * extra: family-member rows, study rows, work rows, reward/punishment rows (types 1 to 4), or a
 * single free-text field (type 5). On open, getNum starts three independent requests: one for the
 * remaining and total submission counts, one for the relation option list, and one via getData for
 * the user's current info, which fills the RecyclerView with the adapter for that type. The add
 * button appends a blank row. The submit button opens a confirmation dialog, checks required
 * fields, turns the rows into a JSONArray and sends it through putData, then closes the screen on
 * success. The fields selfInfo, IsChange, putNum and putMax are shared between these asynchronous
 * callbacks and the click handlers.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.DynamicApi;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.StudentFamlyAdapter;
import com.cr.nxjyz_android.adapter.StudentLearnAdapter;
import com.cr.nxjyz_android.adapter.StudentWorkAdapter;
import com.cr.nxjyz_android.adapter.StudentbonuspenaltyAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.MyselfInfo;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityStudentInfo extends BaseActivity {

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_list)
    RecyclerView item_list;

    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * Category selector read from the intent, expected to be 1 to 5; any other value, including
     * the default 0, matches no branch, so no title, adapter or submit action is set up.
     */
    int type = 0;

    /**
     * putNum holds remainingNum and putMax holds totalNum from queryNumTip; both stay 0 until that
     * reply arrives, and the confirmation text uses their difference.
     */
    int putNum = 0;
    int putMax = 0;

    private String bigThing;

    private StudentFamlyAdapter famlyAdapter;
    private StudentLearnAdapter learnAdapter;
    private StudentWorkAdapter workAdapter;
    private StudentbonuspenaltyAdapter bonuspenaltyAdapter;

    private List<MyselfInfo.DataBean.FamilyMembersVOSBean> familyMembersVOS = new ArrayList<>();
    private List<MyselfInfo.DataBean.RewardsPunishmentsBean> rewardsPunishments = new ArrayList<>();
    private List<MyselfInfo.DataBean.StudyExperienceVOSBean> studyExperienceVOS = new ArrayList<>();
    private List<MyselfInfo.DataBean.WorkExperienceVOSBean> workExperienceVOS = new ArrayList<>();

    /**
     * Stays null until getMyselfInfo succeeds; both the add and the submit handlers check it and
     * do nothing before then.
     */
    private MyselfInfo selfInfo = null;

    /**
     * Options from the "xs_patriarch_relation" list, handed only to the family adapter; it is
     * cleared and refilled in place rather than reassigned, so the object given to
     * StudentFamlyAdapter stays the same one.
     */
    List<CommonSelectBean.Select> list1 = new ArrayList<>();

    /**
     * True while remainingNum is above zero. Its value is read when getData builds an adapter;
     * reassigning the field afterwards does not change the Boolean already passed to that adapter.
     */
    private Boolean IsChange = true;

    @BindView(R.id.edit_dsj)
    EditText edit_dsj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; the @BindView fields are null before this call.
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        // The loading indicator opened here is closed only by the callbacks of the getListByWord
        // request in getNum.
        showLoading();
        if (type == 1) {
            this.title.setText(getString(R.string.studentinfo1));
        } else if (type == 2) {
            this.title.setText(getString(R.string.studentinfo2));
        } else if (type == 3) {
            this.title.setText(getString(R.string.studentinfo3));
        } else if (type == 4) {
            this.title.setText(getString(R.string.studentinfo4));
        } else if (type == 5) {
            this.title.setText(getString(R.string.studentinfo5));
        }

        // getNum starts the network requests; the listeners below are attached right away, but
        // their handlers stay inert until selfInfo is set.
        getNum();
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends a blank bean to the active adapter so a new empty row appears; the field
                // is first pointed at the adapter's list so later reads see what the user edited.
                // Type 5 has no list, so the button does nothing for it.
                if (selfInfo != null) {
                    if (type == 1) {
                        familyMembersVOS = famlyAdapter.getData();
                        MyselfInfo.DataBean.FamilyMembersVOSBean data = new MyselfInfo.DataBean.FamilyMembersVOSBean();
                        famlyAdapter.addData(data);
                    } else if (type == 2) {
                        studyExperienceVOS = learnAdapter.getData();
                        MyselfInfo.DataBean.StudyExperienceVOSBean data = new MyselfInfo.DataBean.StudyExperienceVOSBean();
                        learnAdapter.addData(data);
                    } else if (type == 3) {
                        workExperienceVOS = workAdapter.getData();
                        MyselfInfo.DataBean.WorkExperienceVOSBean data = new MyselfInfo.DataBean.WorkExperienceVOSBean();
                        workAdapter.addData(data);
                    } else if (type == 4) {
                        rewardsPunishments = bonuspenaltyAdapter.getData();
                        MyselfInfo.DataBean.RewardsPunishmentsBean data = new MyselfInfo.DataBean.RewardsPunishmentsBean();
                        bonuspenaltyAdapter.addData(data);

                    }
                }
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When exactly one submission remains, the text includes putMax - putNum; for
                // example, totalNum 3 and remainingNum 1 give 2. Any other remaining count uses
                // the plain confirmation string.
                String content = putNum == 1 ? getString(R.string.tjg) + (putMax - putNum) + getString(R.string.tjg2) : getString(R.string.qrtj);
                BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                baseDialog.setText(R.id.content, content)
                        .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baseDialog.toggleDialog();
                            }
                        }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selfInfo != null) {
                            // Each type re-reads its rows from the adapter, counts blank required
                            // fields across all rows, and submits only if the count is zero; one
                            // empty field in any row shows the hintAdd toast and sends nothing.
                            if (type == 1) {
                                familyMembersVOS = famlyAdapter.getData();
                                // Family rows need gxm, cyxm, dh, jtzz and jobName to be non-null
                                // and non-empty; for example, two rows where only the second lacks
                                // dh give hintNum 1 and block submission.
                                int hintNum = 0;
                                for (int i = 0; i < familyMembersVOS.size(); i++) {
                                    if (familyMembersVOS.get(i).getGxm() == null || familyMembersVOS.get(i).getGxm().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (familyMembersVOS.get(i).getCyxm() == null || familyMembersVOS.get(i).getCyxm().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (familyMembersVOS.get(i).getDh() == null || familyMembersVOS.get(i).getDh().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (familyMembersVOS.get(i).getJtzz() == null || familyMembersVOS.get(i).getJtzz().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (familyMembersVOS.get(i).getJobName() == null || familyMembersVOS.get(i).getJobName().isEmpty()) {
                                        hintNum++;
                                    }
                                }
                                if (hintNum > 0) {
                                    ToastUtil.getInstance().showToast(getString(R.string.hintAdd));
                                } else {
                                    // Any exception while building the JSON is caught with no
                                    // message, so nothing is sent and the dialog simply closes.
                                    try {
                                        JSONArray jsarr = new JSONArray();
                                        for (int i = 0; i < familyMembersVOS.size(); i++) {
                                            JSONObject jo = new JSONObject();
                                            jo.put("cyxm", familyMembersVOS.get(i).getCyxm());
                                            jo.put("dh", familyMembersVOS.get(i).getDh());
                                            jo.put("gxm", familyMembersVOS.get(i).getGxm());
                                            jo.put("jobName", familyMembersVOS.get(i).getJobName());
                                            jo.put("jtzz", familyMembersVOS.get(i).getJtzz());
                                            jsarr.put(jo);
                                        }
                                        putData(jsarr);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (type == 2) {
                                studyExperienceVOS = learnAdapter.getData();
                                int hintNum = 0;
                                // Study rows need only xxqsrq and gzdw; xxzzrq, zw and
                                // rewardsPunishments may be empty and are sent as they are.
                                for (int i = 0; i < studyExperienceVOS.size(); i++) {
                                    if (studyExperienceVOS.get(i).getXxqsrq() == null || studyExperienceVOS.get(i).getXxqsrq().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (studyExperienceVOS.get(i).getGzdw() == null || studyExperienceVOS.get(i).getGzdw().isEmpty()) {
                                        hintNum++;
                                    }
                                }
                                if (hintNum > 0) {
                                    ToastUtil.getInstance().showToast(getString(R.string.hintAdd));
                                } else {
                                    try {
                                        JSONArray jsarr = new JSONArray();
                                        for (int i = 0; i < studyExperienceVOS.size(); i++) {
                                            JSONObject jo = new JSONObject();
                                            jo.put("gzdw", studyExperienceVOS.get(i).getGzdw());
                                            jo.put("rewardsPunishments", studyExperienceVOS.get(i).getRewardsPunishments());
                                            // Study rows are tagged type 1 and work rows type 2
                                            // inside each JSON object, while putData separately
                                            // passes the screen's own type (2 or 3) to the
                                            // request.
                                            jo.put("type", 1);
                                            jo.put("xxqsrq", studyExperienceVOS.get(i).getXxqsrq());
                                            jo.put("xxzzrq", studyExperienceVOS.get(i).getXxzzrq());
                                            jo.put("zw", studyExperienceVOS.get(i).getZw());
                                            jsarr.put(jo);
                                        }
                                        putData(jsarr);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (type == 3) {
                                workExperienceVOS = workAdapter.getData();
                                int hintNum = 0;
                                // Work rows share the study rows' required fields and JSON keys;
                                // only the row tag differs.
                                for (int i = 0; i < workExperienceVOS.size(); i++) {
                                    if (workExperienceVOS.get(i).getXxqsrq() == null || workExperienceVOS.get(i).getXxqsrq().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (workExperienceVOS.get(i).getGzdw() == null || workExperienceVOS.get(i).getGzdw().isEmpty()) {
                                        hintNum++;
                                    }
                                }
                                if (hintNum > 0) {
                                    ToastUtil.getInstance().showToast(getString(R.string.hintAdd));
                                } else {
                                    try {
                                        JSONArray jsarr = new JSONArray();
                                        for (int i = 0; i < workExperienceVOS.size(); i++) {
                                            JSONObject jo = new JSONObject();
                                            jo.put("gzdw", workExperienceVOS.get(i).getGzdw());
                                            jo.put("rewardsPunishments", workExperienceVOS.get(i).getRewardsPunishments());
                                            jo.put("type", 2);
                                            jo.put("xxqsrq", workExperienceVOS.get(i).getXxqsrq());
                                            jo.put("xxzzrq", workExperienceVOS.get(i).getXxzzrq());
                                            jo.put("zw", workExperienceVOS.get(i).getZw());
                                            jsarr.put(jo);
                                        }
                                        putData(jsarr);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (type == 4) {
                                rewardsPunishments = bonuspenaltyAdapter.getData();
                                int hintNum = 0;
                                // Reward/punishment rows need time and rewardsPunishments; the
                                // value from getRemarkX is sent under the key "remark".
                                for (int i = 0; i < rewardsPunishments.size(); i++) {
                                    if (rewardsPunishments.get(i).getTime() == null || rewardsPunishments.get(i).getTime().isEmpty()) {
                                        hintNum++;
                                    }
                                    if (rewardsPunishments.get(i).getRewardsPunishments() == null || rewardsPunishments.get(i).getRewardsPunishments().isEmpty()) {
                                        hintNum++;
                                    }
                                }
                                if (hintNum > 0) {
                                    ToastUtil.getInstance().showToast(getString(R.string.hintAdd));
                                } else {
                                    try {
                                        JSONArray jsarr = new JSONArray();
                                        for (int i = 0; i < rewardsPunishments.size(); i++) {
                                            JSONObject jo = new JSONObject();
                                            jo.put("deptPunishmentsInfo", rewardsPunishments.get(i).getDeptPunishmentsInfo());
                                            jo.put("remark", rewardsPunishments.get(i).getRemarkX());
                                            jo.put("rewardsPunishments", rewardsPunishments.get(i).getRewardsPunishments());
                                            jo.put("time", rewardsPunishments.get(i).getTime());
                                            jsarr.put(jo);
                                        }
                                        putData(jsarr);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (type == 5) {
                                // Type 5 sends the edited text through updateBigThing directly
                                // instead of putData, without the progress dialog; success shows a
                                // toast and closes the screen.
                                if (edit_dsj.getText().toString().isEmpty()) {
                                    ToastUtil.getInstance().showToast(getString(R.string.hintAdd));
                                } else {
                                    UserApi.getInstance().updateBigThing(edit_dsj.getText().toString()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                                                @Override
                                                public void onSuccesss(com.alibaba.fastjson.JSONObject result) {
                                                    ToastUtil.getInstance().showToast(getString(R.string.Submissionsuccessful));
                                                    finish();
                                                }
                                            });
                                }
                            }
                        }
                        // Runs after every confirm tap, so the dialog closes whether validation
                        // passed or not.
                        baseDialog.toggleDialog();
                    }
                });
                // The dialog is built fresh on each tap; this toggle shows it, and the cancel or
                // confirm handler toggles it again to close it.
                baseDialog.toggleDialog();
            }
        });
    }

    /**
     * Loads the user's full info and configures the screen for the current type; each success
     * empties the four row lists, refills only the one for this type, and builds a new adapter
     * over it.
     */
    private void getData() {
        DynamicApi.getInstance().getMyselfInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<MyselfInfo>() {
            @Override
            public void onSuccesss(MyselfInfo result) {
                selfInfo = result;
                familyMembersVOS.clear();
                rewardsPunishments.clear();
                studyExperienceVOS.clear();
                workExperienceVOS.clear();
                item_list.setLayoutManager(new LinearLayoutManager(mActivity));
                if (type == 1) {
                    btn_add.setText(getString(R.string.aadcy));
                    edit_dsj.setVisibility(View.GONE);
                    // An empty server list gets one blank bean, so the form always shows at least
                    // one editable row.
                    if (result.getData().getFamilyMembersVOS().isEmpty()) {
                        MyselfInfo.DataBean.FamilyMembersVOSBean f = new MyselfInfo.DataBean.FamilyMembersVOSBean();
                        familyMembersVOS.add(f);
                    } else {
                        familyMembersVOS.addAll(result.getData().getFamilyMembersVOS());
                    }
                    // IsChange is passed as it stands when this reply arrives, which can be before
                    // or after queryNumTip answers, since the requests run concurrently.
                    famlyAdapter = new StudentFamlyAdapter(familyMembersVOS, list1, IsChange);
                    item_list.setAdapter(famlyAdapter);
                } else if (type == 2) {
                    btn_add.setText(getString(R.string.aadjl));
                    edit_dsj.setVisibility(View.GONE);
                    if (result.getData().getStudyExperienceVOS().isEmpty()) {
                        MyselfInfo.DataBean.StudyExperienceVOSBean s = new MyselfInfo.DataBean.StudyExperienceVOSBean();
                        studyExperienceVOS.add(s);
                    } else {
                        studyExperienceVOS.addAll(result.getData().getStudyExperienceVOS());
                    }
                    learnAdapter = new StudentLearnAdapter(studyExperienceVOS, IsChange);
                    item_list.setAdapter(learnAdapter);
                } else if (type == 3) {
                    btn_add.setText(getString(R.string.aadjl));
                    edit_dsj.setVisibility(View.GONE);
                    if (result.getData().getWorkExperienceVOS().isEmpty()) {
                        MyselfInfo.DataBean.WorkExperienceVOSBean w = new MyselfInfo.DataBean.WorkExperienceVOSBean();
                        workExperienceVOS.add(w);
                    } else {
                        workExperienceVOS.addAll(result.getData().getWorkExperienceVOS());
                    }
                    workAdapter = new StudentWorkAdapter(workExperienceVOS, IsChange);
                    item_list.setAdapter(workAdapter);
                } else if (type == 4) {
                    btn_add.setText(getString(R.string.addjiangl));
                    edit_dsj.setVisibility(View.GONE);
                    if (result.getData().getRewardsPunishments().isEmpty()) {
                        MyselfInfo.DataBean.RewardsPunishmentsBean b = new MyselfInfo.DataBean.RewardsPunishmentsBean();
                        rewardsPunishments.add(b);
                    } else {
                        rewardsPunishments.addAll(result.getData().getRewardsPunishments());
                    }
                    bonuspenaltyAdapter = new StudentbonuspenaltyAdapter(rewardsPunishments, IsChange);
                    item_list.setAdapter(bonuspenaltyAdapter);
                } else if (type == 5) {
                    // Type 5 uses no adapter; the EditText is shown and prefilled with bigThing
                    // when the server returns one.
                    edit_dsj.setVisibility(View.VISIBLE);
                    if (selfInfo.getData().getBigThing() != null) {
                        edit_dsj.setText(selfInfo.getData().getBigThing());
                    }
                }
            }

            @Override
            protected void onFaild(int code, boolean flag, String msg) {
                // Closes the Loading2Dialog, a different object from the one opened by showLoading.
                Loading2Dialog.dismiss();
                ToastUtil.getInstance().showToast2(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Loading2Dialog.dismiss();
                ToastUtil.getInstance().showToast2(getString(R.string.fail2));
            }
        });
    }

    /**
     * Starts three requests one after another without waiting for any of them: submission counts,
     * relation options, then getData. Their replies can arrive in any order, and each callback
     * updates only its own part of the screen state.
     */
    private void getNum() {
        UserApi.getInstance().queryNumTip(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject result) {
                        // Reads data.remainingNum and data.totalNum; for example, totalNum 3 and
                        // remainingNum 2 set putMax to 3 and putNum to 2, enable editing and show
                        // both buttons.
                        int num1 = result.getJSONObject("data").getInteger("remainingNum");
                        int num = result.getJSONObject("data").getInteger("totalNum");

                        putNum = num1;
                        putMax = num;
                        if (num1 > 0) {
                            IsChange = true;
                            tv_top.setText(getString(R.string.xxtj2) + num + getString(R.string.hs) + num1 + getString(R.string.hs2));
                            btn_add.setVisibility(View.VISIBLE);
                            tv_add.setVisibility(View.VISIBLE);
                        } else {
                            // With no submissions left, both buttons are hidden and the free-text
                            // field cannot take focus, which leaves the type 5 text read-only.
                            IsChange = false;
                            tv_top.setText(getString(R.string.ysg) + num + getString(R.string.bktj));
                            btn_add.setVisibility(View.GONE);
                            tv_add.setVisibility(View.GONE);
                            edit_dsj.setFocusable(false);
                        }
                    }
                });
        UserApi.getInstance().getListByWord("xs_patriarch_relation").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<CommonSelectBean>() {
            @Override
            public void onSuccesss(CommonSelectBean result) {
                // The initial loading is dismissed on success, failure and error alike, so it
                // cannot stay open after this request ends.
                dismissLoading();
                list1.clear();
                list1.addAll(result.getData());
            }

            @Override
            protected void onFaild(int code, boolean flag, String msg) {
                super.onFaild(code, flag, msg);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });

        getData();
    }

    /**
     * 信息提交
     *
     * @param jsonArray
     */
    private void putData(JSONArray jsonArray) {
        // Shows the progress dialog for the submission; doFinally closes it on any outcome, and
        // the success handler also closes it before finishing the activity.
        Loading2Dialog.showProgressDialog(mActivity);
        UserApi.getInstance().updateFamilyList(type, jsonArray).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .doFinally(Loading2Dialog::dismiss)
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject result) {
                        Loading2Dialog.dismiss();
                        ToastUtil.getInstance().showToast(getString(R.string.Submissionsuccessful));
                        finish();
                    }
                });
    }


    /**
     * Layout resource this screen returns to BaseActivity for its content.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.item_information_home;
    }
}
