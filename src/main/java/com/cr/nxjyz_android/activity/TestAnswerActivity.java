/*
 * Runs an exam session on top of BaseTestAnswerActivity, supplying the exam's requests
 * (questionCall, answerCall, photoCall), its cache key and the answer-card intent through
 * overrides. onCreate reads the launch extras and starts the countdown to endTime, which also
 * schedules the photos. It then enters the exam, loading questions only once entry succeeds, and
 * registers a phone-state receiver. The needLock flag, shared by onPause, onResume, finish and the
 * in-app jumps, is cleared just before a deliberate navigation and reset on each resume, so that
 * only an unplanned departure reports a lock. When time runs out, the paper is submitted
 * automatically.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.TestNotlockEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.helper.PhoneBroadcastReceiver;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试答题页：进入考试（exam/student/question/enterExam）后取题（…/infoList），每题作答后上传
 * （exam/student/answer/submitAnswer）。离开应用记为锁屏（exam/student/info/locking），锁屏后要
 * 点“刷新”查询解锁（…/queryIsLocking）。到结束时间自动交卷（exam/student/answer/submit），
 * 手动交卷在答题卡页 TestQuestionManagerActivity。到结束前定时照相 collectImgCount 张（exam/student/info/takePhotos），
 * 拍照时离开答题页不算锁屏。
 */
public class TestAnswerActivity extends BaseTestAnswerActivity {

    private String studentNo, studentName, studentImg, startTime, endTime;
    private long arrangeManageId = 0;
    private boolean canEdit;
    /**
     * startTimeCommit is passed on to the answer card page; collectImgCount is the number of
     * photos startTimer schedules before the end.
     */
    private int banin, startTimeCommit, collectImgCount;
    /** 看大图、选照片等应用内跳出时不算离开 */
    private boolean needLock = true;
    /**
     * Created only when endTime parses and lies in the future, so it may stay null; onDestroy
     * checks for that.
     */
    private CountDownTimer timer;
    /** 考试中来电：按离开处理（锁屏） */
    private final PhoneBroadcastReceiver phoneReceiver = new PhoneBroadcastReceiver();

    String identifier = "PTestAnswer";

    /**
     * Packs each value onCreate reads back; the keys here and there must match one for one.
     */
    public static void go(Context context, String studentNo, String studentName, String studentImg, long arrangeManageId,
                          String startTime, String endTime, String title, boolean canEdit, int banin, int startTimeCommit,
                          int collectImgCount) {
        Intent intent = new Intent(context, TestAnswerActivity.class);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("studentName", studentName);
        intent.putExtra("studentImg", studentImg);
        intent.putExtra("arrangeManageId", arrangeManageId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("title", title);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("banin", banin);
        intent.putExtra("startTimeCommit", startTimeCommit);
        intent.putExtra("collectImgCount", collectImgCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        studentNo = in.getStringExtra("studentNo");
        studentName = in.getStringExtra("studentName");
        studentImg = in.getStringExtra("studentImg");
        arrangeManageId = in.getLongExtra("arrangeManageId", 0);
        startTime = in.getStringExtra("startTime");
        endTime = in.getStringExtra("endTime");
        // title is a field of the base class; timeUp and managerIntent pass it on.
        title = in.getStringExtra("title");
        canEdit = in.getBooleanExtra("canEdit", false);
        banin = in.getIntExtra("banin", 0);
        startTimeCommit = in.getIntExtra("startTimeCommit", 0);
        collectImgCount = in.getIntExtra("collectImgCount", 0);

        tv_title.setText(title);
        tv_change_userinfo.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // Hidden at the start; showQuestions shows it again if the question data says this student
        // is locked.
        ll_lock.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(studentImg)) {
            Glide.with(this).load(studentImg).into(iv);
        }
        // If endTime has already passed, startTimer submits at once; joinTest below still runs.
        startTimer();
        joinTest();
        // Whenever the receiver calls back, the screen is locked; the number it passes is not
        // used.
        phoneReceiver.setMessage(number -> postLock());
        registerReceiver(phoneReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    /**
     * Enters the exam first; questions are requested only after the server accepts, and a refusal
     * shows the server's message and closes the screen.
     */
    private void joinTest() {
        showLoading();
        UserApi.getInstance().joinTest(arrangeManageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dismissLoading();
                        loadQuestions();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String t) {
                        dismissLoading();
                        ToastUtils.toastShort(mActivity, t);
                        finish();
                    }
                });
    }

    @Override
    protected void showQuestions(TestQuestionBean bean) {
        super.showQuestions(bean);
        // The locking state comes with the question data, so a lock set before this visit shows up
        // as soon as the questions arrive.
        if (testQuestion != null && testQuestion.getData().isLockingState()) {
            ll_lock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats milliseconds as hours:minutes:seconds, e.g. 3,725,000 ms is 3725 s, giving 01:02:05;
     * hours do not wrap, so 100 hours prints 100:00:00.
     */
    static String formatLeft(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private void startTimer() {
        long end;
        // endTime must be "yyyy-MM-dd HH:mm:ss" in the device's time zone; a null or unparsable
        // value clears the hint and starts no timer, no auto-submit and no photo schedule.
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);
            end = d.getTime();
        } catch (Exception e) {
            tv_hint.setText("");
            return;
        }
        long left = end - System.currentTimeMillis();
        // E.g. an end one second ago gives left = -1000, so the paper is submitted at once with no
        // countdown.
        if (left <= 0) {
            timeUp();
            return;
        }
        // The photo schedule gets the same remaining time as the countdown, with collectImgCount
        // as its count.
        startPhotoTimer(collectImgCount, left);
        // Ticks every second to refresh the hint; onFinish triggers the same auto-submit as an end
        // already past at start.
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_hint.setText("剩余 " + formatLeft(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeUp();
            }
        };
        timer.start();
    }

    /** 到结束时间：自动交卷 */
    private void timeUp() {
        tv_hint.setText("考试结束");
        // Cleared first so the screen change after submitting does not report a lock.
        needLock = false;
        UserApi.getInstance().postPagers1(arrangeManageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ToastUtils.toastShort(mActivity, "考试时间到，已自动交卷");
                        // Emptying the answer cache is also what onActivityResult checks to tell
                        // that the paper is submitted.
                        SPUtils.getInstance(App.getInstance()).save(cacheKey(), "");
                        Intent intent = new Intent(mActivity, TestPostedActivity.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        finish();
                    }

                    // On failure only the message is shown; the screen stays, and needLock stays
                    // false until the next resume.
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String t) {
                        ToastUtils.toastShort(mActivity, t);
                    }
                });
    }

    @Override
    protected Observable<ResponseBody> questionCall() {
        return UserApi.getInstance().getQuestionList(1, arrangeManageId);
    }

    @Override
    protected Observable<ResponseBody> answerCall(org.json.JSONArray answerValue, org.json.JSONArray answerImgList, String answerValues, TestQuestionBean.TestQuestionData.TestQuestion.Question q) {
        return UserApi.getInstance().postAnswer(answerValue, answerImgList, answerValues, arrangeManageId, q.getQuestionId());
    }

    @Override
    protected Observable<ResponseBody> photoCall(String img) {
        return UserApi.getInstance().postPicAuto(img, arrangeManageId);
    }

    @Override
    protected void takePhoto() {
        needLock = false;
        super.takePhoto();
    }

    @Override
    protected String cacheKey() {
        // One cache per arranged exam, e.g. arrangeManageId 42 uses the key "test42".
        return "test" + arrangeManageId;
    }

    @Override
    protected Intent managerIntent() {
        // Opening the answer card is a planned jump, so it must not lock.
        needLock = false;
        Intent intent = new Intent(mActivity, TestQuestionManagerActivity.class);
        intent.putExtra("arrangeManageId", arrangeManageId);
        intent.putExtra("data", testQuestion);
        intent.putExtra("title", title);
        intent.putExtra("startTimeCommit", startTimeCommit);
        intent.putExtra("startTime", startTime);
        return intent;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_userinfo) {
            needLock = false;
            TestStudentChangeActivity.go(this, studentNo, studentName, studentImg, arrangeManageId);
        } else if (id == R.id.ll_lock || (id == R.id.tv_refresh && ll_lock.getVisibility() == View.VISIBLE)) {
            // Reached from the refresh button only while the lock cover is visible; otherwise that
            // button falls through to the shared handler.
            refreshLock();
        } else {
            onCommonClicked(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //答题卡页交卷成功会清掉缓存并打开已交卷页：答题页也关掉
        if (requestCode == REQUEST_MANAGER && testQuestion != null
                && TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get(cacheKey(), ""))
                && resultCode != RESULT_OK) {
            finish();
        }
    }

    private void refreshLock() {
        UserApi.getInstance().refreshLock(arrangeManageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Data true means the server still holds the lock; only false removes the
                        // cover.
                        if (object.getBooleanValue("data")) {
                            ToastUtils.toastShort(mActivity, "仍处于锁定状态，请联系监考老师解锁");
                        } else {
                            ll_lock.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void postLock() {
        // The cover is shown before the request, so the student is locked on screen even if the
        // report fails.
        ll_lock.setVisibility(View.VISIBLE);
        UserApi.getInstance().postLock(arrangeManageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                    }
                });
    }

    /** 1：下一次离开是应用内跳转（看图、拍照），不锁屏；0：恢复 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotLock(TestNotlockEventBean event) {
        // Any type other than 1, not only 0, turns locking back on.
        needLock = event.getType() != 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen turns locking back on, so a skip granted for one jump does not
        // carry over to the next.
        needLock = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing rules out the pause that comes from closing the screen, on top of finish
        // clearing needLock.
        if (needLock && !isFinishing()) {
            postLock();
        }
    }

    @Override
    public void finish() {
        // Cleared before super.finish so the pause that follows does not post a lock.
        needLock = false;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops the ticks and a pending onFinish, which would otherwise submit after the
            // screen is gone.
            timer.cancel();
        }
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(phoneReceiver);
        super.onDestroy();
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_test_answer;
    }
}
