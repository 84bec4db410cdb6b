/*
 * Runs the pre-exam waiting screen for one exam arrangement. It shows the student's identity from
 * the launch extras, fetches the exam notes and roster details, and uses examStartRule and
 * examStudentType to decide whether the start button depends only on time or also on invigilator
 * confirmation. A countdown to the start time keeps the button disabled and prefetches the
 * question list into SPUtils. Socket events delivered through EventBus can lock editing or show a
 * warning. Starting requires the agreement checkbox, a valid input method and, on API 23+, camera
 * permission; it then opens TestAnswerActivity and finishes this screen.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.SocketEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.helper.InputHelper;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestWaitActivity extends TitleBarActivity {

    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_classno)
    TextView tv_classno;
    @BindView(R.id.tv_name_net)
    TextView tv_name_net;
    @BindView(R.id.tv_no_net)
    TextView tv_no_net;
    @BindView(R.id.tv_classno_net)
    TextView tv_classno_net;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.ll_jg)
    LinearLayout ll_jg;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.tv_carething)
    TextView tv_carething;
    /**
     * These strings are filled from the launch extras in onCreate; onActivityResult later replaces
     * studentNo, studentName and studentImg after an edit.
     */
    String starttime = "", endTime = "", studentNo = "", studentName = "", studentImg = "";
    int seatNum = 0;
    private long arrangeManageId = 0;
    String title = "";
    @BindView(R.id.tv_checkbox)
    TextView tv_checkbox;
    /**
     * Defaults to 3 both here and in onCreate when the extra is absent, and is only forwarded to
     * TestAnswerActivity.
     */
    int collectImgCount = 3;
    private int startTimeCommit;
    boolean canEdit;
    private int banin;
    @BindView(R.id.ll_infoState)
    LinearLayout ll_infoState;
    @BindView(R.id.tv_infoState)
    TextView tv_infoState;
    /**
     * A value of 0 means the start button is gated only by the start time and the info-state panel
     * stays hidden; 1 also keeps the button disabled while examStudentType is 0.
     */
    int examStartRule = 0;
    /**
     * Judging by the texts set in setInfoState, 0 is submitted and awaiting confirmation, 1 is
     * confirmed and 2 is a warning; any other value changes nothing there.
     */
    int examStudentType = 0;
    String errorInfo = "";
    /**
     * Set only after a successful question download, so getQuestionList stores the questions once
     * but retries after a failure.
     */
    boolean isGetTest = false;
    /**
     * Kept as a field so an earlier timer can be cancelled before a new one starts, and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Every extra key written here must match the key read back in onCreate; studentNo and
     * studentName must be non-null because onCreate calls replace on them.
     */
    public static void go(Context context, String starttime, String endTime, String studentNo, String studentName
            , String studentImg, int seatNum, long arrangeManageId, String title, boolean canEdit, int banin, int startTimeCommit, int collectImgCount) {
        Intent intent = new Intent(context, TestWaitActivity.class);
        intent.putExtra("starttime", starttime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("studentName", studentName);
        intent.putExtra("studentImg", studentImg);
        intent.putExtra("seatNum", seatNum);
        intent.putExtra("arrangeManageId", arrangeManageId);
        intent.putExtra("title", title);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("banin", banin);
        intent.putExtra("startTimeCommit", startTimeCommit);
        intent.putExtra("collectImgCount", collectImgCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field initializer has already run, so the identifier passed here is "PTestWait".
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onSocket receive events on the main thread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTitle.setText("等待考试");
        starttime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endTime");
        // Spaces are removed so the roster comparison in getCarePre is not broken by stray spaces
        // in the typed name or number.
        studentNo = getIntent().getStringExtra("studentNo").replace(" ", "");
        studentName = getIntent().getStringExtra("studentName").replace(" ", "");
        studentImg = getIntent().getStringExtra("studentImg");
        seatNum = getIntent().getIntExtra("seatNum", 0);
        arrangeManageId = getIntent().getLongExtra("arrangeManageId", 0);
        title = getIntent().getStringExtra("title");
        // Editing is allowed when the extra is missing.
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        banin = getIntent().getIntExtra("banin", 0);
        startTimeCommit = getIntent().getIntExtra("startTimeCommit", 0);
        collectImgCount = getIntent().getIntExtra("collectImgCount", 3);


        // The identity is drawn immediately; the start button and info panel are set later, when
        // getCarePre's response arrives.
        initView();
        getCarePre();
        // The title-bar edit action is shown only while editing is allowed; onSocket hides it when
        // editing becomes locked.
        if (canEdit)
            mRightText.setVisibility(View.VISIBLE);
        else
            mRightText.setVisibility(View.GONE);
        mRightText.setText("修改信息");
        mRightText.setTextColor(Color.parseColor("#ff8000"));
        mRightText.setCompoundDrawablePadding(5);
        mRightText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_edit_test_small), null, null, null);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canEdit is checked again at click time because a socket event can clear it after
                // the listener was set.
                if (canEdit)
                    TestStudentChangeActivity.go(TestWaitActivity.this, studentNo, studentName, studentImg, arrangeManageId);
                else
                    ToastUtils.toastShort(mActivity, "信息已确认，请联系监考老师进行修改");

            }
        });


        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tracking point is logged on every change, whether the box is checked or
                // unchecked; the start button reads the box state itself.
                PointData data = new PointData();
                data.setIdentifier("FTestWaitAgree");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(Base2Activity.getPath());
                App.pointDataList.add(data);
            }
        });
        showHint();
    }

    String identifier = "PTestWait";
    PointData data;

    /**
     * Both dialog buttons only call toggleDialog, so dismissing the notice changes no activity
     * state.
     */
    private void showHint() {
        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);

        baseDialog.setText(R.id.content, "考试期间：\n请打开免打扰功能\n请调节好手机亮度并关闭自动调节功能\n请不要随意进行切屏操作\n如遇异常锁屏请及时联系监考老师").setOnViewClick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.toggleDialog();
            }
        }).setOnViewClick(R.id.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.toggleDialog();
            }
        });
        baseDialog.toggleDialog();
    }

    /**
     * Fetches the exam notes, start rule, student state and roster record. The same call runs
     * again after an identity edit and after a lock event, so the UI is always redrawn from fresh
     * data.
     */
    private void getCarePre() {
        UserApi.getInstance().getCarePre(arrangeManageId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        String careString = obj.getJSONObject("data").getString("examExplain");
                        examStartRule = obj.getJSONObject("data").getInteger("examStartRule");
                        examStudentType = obj.getJSONObject("data").getInteger("examStudentType");
                        errorInfo = obj.getJSONObject("data").getString("errorInfo");//监考警示内容
                        tv_carething.setText(careString);
                        // The roster comparison runs only when the server returns an onStudyName.
                        // A name mismatch wins over a number mismatch: if both differ, only the
                        // name message is shown.
                        if (!TextUtils.isEmpty(obj.getJSONObject("data").getString("onStudyName"))) {
                            tv_name_net.setText(obj.getJSONObject("data").getString("onStudyName"));
                            tv_no_net.setText(obj.getJSONObject("data").getString("onStudyNo"));
                            tv_classno_net.setText(obj.getJSONObject("data").getString("onStudyFaculty") + "-" + obj.getJSONObject("data").getString("onStudyMajor") + "-" + obj.getJSONObject("data").getString("onStudyClass"));
                            if (!obj.getJSONObject("data").getString("onStudyName").equals(studentName)) {

                                ll_jg.setVisibility(View.VISIBLE);
                                tv_jg.setText("输入的姓名与学籍信息不一致，请核对！");
                            } else if (!obj.getJSONObject("data").getString("onStudyNo").equals(studentNo)) {

                                ll_jg.setVisibility(View.VISIBLE);
                                tv_jg.setText("输入的学号与学籍信息不一致，请核对！");
                            } else {

                                ll_jg.setVisibility(View.GONE);
                            }
                        }
                        // Rule 0 leaves the button to the time logic alone. Any other rule hands
                        // it to setInfoState, which may or may not call initButton.
                        if (examStartRule == 0) {
                            ll_infoState.setVisibility(View.GONE);
                            initButton();
                        } else {
                            ll_infoState.setVisibility(View.VISIBLE);
                            setInfoState();
                        }

                    }
                });
    }

    /**
     * Type 0 shows the pending notice and, under rule 1 only, forces the button into a disabled
     * waiting state. Type 1 shows the confirmation and enables time-based starting through
     * initButton. Type 2 shows the warning with errorInfo, or nothing after the prefix when it is
     * null. Types 0 and 2 never call initButton.
     */
    private void setInfoState() {
        if (examStudentType == 0) {
            tv_infoState.setText("信息已提交，请等待监考老师确认");
            tv_infoState.setTextColor(Color.parseColor("#4861EB"));
            tv_infoState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_test_pre_loading), null, null, null);
            ll_infoState.setBackgroundResource(R.drawable.bg_e5eefc_10dp_bottom);
            if (examStartRule == 1) {
                tv_start.setClickable(false);
                tv_start.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                tv_start.setTextColor(Color.parseColor("#b5b5b5"));
                tv_start.setText("等待监考老师确认");
            }
        } else if (examStudentType == 1) {
            tv_infoState.setText("监考老师已确认信息，请开始考试");
            tv_infoState.setTextColor(Color.parseColor("#71D02E"));
            tv_infoState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_test_pre_ok), null, null, null);
            ll_infoState.setBackgroundResource(R.drawable.bg_f4ffec_10dp_bottom);
            initButton();
        } else if (examStudentType == 2) {
            tv_infoState.setText("监考警示：" + (errorInfo == null ? "" : errorInfo));
            tv_infoState.setTextColor(Color.parseColor("#FF8000"));
            tv_infoState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_test_pre_no), null, null, null);
            ll_infoState.setBackgroundResource(R.drawable.bg_fef0e5_10dp_bottom);
        }

    }

    /**
     * Called on creation and again after an edit; Glide shows image_default if the photo fails to
     * load.
     */
    private void initView() {
        tv_name.setText(studentName);
        tv_no.setText("学号:" + studentNo);
        tv_classno.setText("座位号:" + seatNum);
        Glide.with(this).load(studentImg).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
        tv_checkbox.setText(Html.fromHtml("我已阅读并同意<font color='#ff8000'>考场注意事项</font>的相关规则"));

    }

    /**
     * Parses starttime as "yyyy-MM-dd HH:mm:ss". Before that time, the button is greyed and a
     * countdown runs; at or after it, the button is enabled and the questions are prefetched at
     * once. A parse failure is caught and leaves the button unchanged.
     */
    private void initButton() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            Date date = new Date(System.currentTimeMillis());
            Date date1 = df.parse(starttime);
            if (date.getTime() < date1.getTime()) {
                tv_start.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                tv_start.setTextColor(Color.parseColor("#b5b5b5"));
                if (countDownTimer != null) countDownTimer.cancel();
                // The timer lasts until the start time and ticks every 1000 ms.
                countDownTimer = new CountDownTimer(date1.getTime() - date.getTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long time = millisUntilFinished / 1000;
                        if (time > 60) {

                            // Example: millisUntilFinished 125300 gives time 125, so d =
                            // 125300/1000/60 = 2 and f = (125300 - 120000)/1000 = 5, which
                            // displays "2分5秒".
                            int d = (int) millisUntilFinished / 1000 / 60;
                            int f = (int) (millisUntilFinished - d * 60 * 1000) / 1000;
                            tv_start.setText("开始考试(" + d + "分" + f + "秒" + ")");
                        } else {
                            tv_start.setText("开始考试(" + time + "秒)");
                        }
                        // Re-applied on every tick so the button cannot be pressed before
                        // onFinish.
                        tv_start.setClickable(false);

                        // time/60 is between 1 and 5 when 60 to 359 seconds remain. Each tick in
                        // that window calls getQuestionList until one request succeeds, so several
                        // requests may be in flight before isGetTest is set.
                        if (time / 60 == 5 || time / 60 == 4 || time / 60 == 3 || time / 60 == 2 || time / 60 == 1) {
                            getQuestionList();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At zero the button takes the same enabled style as the already-started
                        // branch below.
                        tv_start.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                        tv_start.setTextColor(Color.parseColor("#ffffff"));
                        tv_start.setText("开始考试");
                        tv_start.setClickable(true);
                    }
                }.start();

            } else {
                tv_start.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                tv_start.setTextColor(Color.parseColor("#ffffff"));
                tv_start.setText("开始考试");
                tv_start.setClickable(true);
                // The start time has already passed, so the questions are fetched immediately
                // rather than during a countdown.
                getQuestionList();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * The downloaded questions are marked as coming from the network and stored as JSON under
     * "test" plus the arrangement id; for example, id 42 gives the key "test42".
     */
    private void getQuestionList() {
        if (isGetTest) return;
        UserApi.getInstance().getQuestionListNew(arrangeManageId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<TestQuestionBean>() {
                    @Override
                    public void onSuccesss(TestQuestionBean obj) {
                        obj.setFromNet(true);
                        SPUtils.getInstance(App.getInstance()).save("test" + arrangeManageId, JSONObject.toJSONString(obj));

                        isGetTest = true;
                    }

                });
    }

    @OnClick({R.id.tv_start, R.id.iv_edit})
    public void onViewClicked(View view) {
        // iv_edit behaves like the title-bar edit action but also logs FTestWaitChange. tv_start
        // checks, in order, the agreement box, the input method and the camera permission.
        switch (view.getId()) {
            case R.id.iv_edit:
                if (canEdit)
                    TestStudentChangeActivity.go(this, studentNo, studentName, studentImg, arrangeManageId);
                else
                    ToastUtils.toastShort(mActivity, "信息已确认，请联系监考老师进行修改");
                data = new PointData();
                data.setIdentifier("FTestWaitChange");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;


            case R.id.tv_start:
                if (checkbox.isChecked()) {
                    // When the default input method is not acceptable, the user is sent to
                    // InputSetActivity instead of the exam.
                    if (InputHelper.isDefaultInputMethodOk(mActivity)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                TestAnswerActivity.go(this, studentNo, studentName, studentImg, arrangeManageId, starttime, endTime, title, canEdit, banin, startTimeCommit, collectImgCount);
                                // Finishing removes the waiting screen, so going back from the
                                // exam does not return here.
                                finish();
                            } else {
                                // When the permission is missing, PermissionHelper shows the
                                // explanation and the exam is not opened.
                                PermissionHelper.unauthorizedPoint(mActivity, "进入考试，需要您开启相机权限，获取您的照片，以及拍摄考试答案图片上传");
                            }
                        } else {
                            // Below API 23 the camera permission is granted at install.
                            TestAnswerActivity.go(this, studentNo, studentName, studentImg, arrangeManageId, starttime, endTime, title, canEdit, banin, startTimeCommit, collectImgCount);
                            finish();
                        }
                    } else {
                        startActivity(new Intent(mActivity, InputSetActivity.class));
                    }
                } else {
                    ToastUtils.toastShort(mActivity, "阅读并同意考试注意事项的相关规则");
                }


                // The start tap is logged whichever branch ran, including refusals.
                data = new PointData();
                data.setIdentifier("FTestWaitStart");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK carries the edited identity. Spaces are stripped as in
        // onCreate, then the view is redrawn and getCarePre re-runs so the roster mismatch banner
        // reflects the new values.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            studentNo = data.getStringExtra("studentNo").replace(" ", "");
            studentName = data.getStringExtra("studentName").replace(" ", "");
            studentImg = data.getStringExtra("studentImg");
            initView();
            getCarePre();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocket(SocketEventBean event) {

        try {
            // Only messages for this arrangement are handled; a malformed message, a missing field
            // or a non-numeric id throws and is caught below, so the event is ignored.
            JSONObject content = JSONObject.parseObject(event.getMsg());
            if (arrangeManageId == Integer.parseInt(content.getString("arrangeManageId"))) {

                // Type "5" locks editing, hides the title-bar action and refetches the state so
                // the info panel and button update.
                if (content.getString("examType").equals("5")) {
                    canEdit = false;
                    getCarePre();
                    if (!canEdit) {
                        mRightText.setVisibility(View.GONE);
                    }

                }
                // Type "-1" carries a warning. Backslashes are removed from the nested content
                // before parsing, and sendMsg is shown with the same styling as examStudentType 2
                // in setInfoState.
                if (content.getString("examType").equals("-1")) {
                    errorInfo = JSONObject.parseObject(content.getString("content").replace("\\", "")).getString("sendMsg");
                    tv_infoState.setText("监考警示：" + (TextUtils.isEmpty(errorInfo) ? "" : errorInfo));
                    tv_infoState.setTextColor(Color.parseColor("#FF8000"));
                    tv_infoState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_test_pre_no), null, null, null);
                    ll_infoState.setBackgroundResource(R.drawable.bg_fef0e5_10dp_bottom);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer stop socket events and countdown ticks from
        // touching views or starting downloads after the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_test_wait;
    }
}
