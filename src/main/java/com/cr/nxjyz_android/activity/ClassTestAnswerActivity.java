/*
 * Plugs the class-test endpoints into BaseTestAnswerActivity. The overrides questionCall,
 * answerCall, photoCall, cacheKey and managerIntent give the inherited answering flow the requests
 * and keys tied to examStudentId. onCreate reads the extras and hides the views this kind of test
 * does not use before loading questions. showQuestions then restarts one CountDownTimer that
 * drives the remaining-time hint and opens the answer card when time runs out. The timer is
 * cancelled on destroy, and an EventBus close event of type 10 finishes the page.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.TestCloseEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随堂考答题页：按 examStudentId 取试卷（onlineCourse/getPaperInfo），每题作答后上传
 * （onlineCourse/submitAnswer），答题卡 / 交卷在 ClassTestQuestionManagerActivity。
 * 限时试卷（izLimitTime==1）从进入考试时间起倒计时 examTime 分钟，到时打开答题卡交卷；
 * 这段时间里定时照相 imgNum 张（onlineCourse/takePhotos）。不限时的试卷没有时长，不定时照相。
 */
public class ClassTestAnswerActivity extends BaseTestAnswerActivity {

    /**
     * Falls back to 0 when the extra is missing; every request and the cache key use it.
     */
    private long examStudentId = 0;
    /** 考试中要抓拍的照片数 */
    private int imgNum = 0;
    private CountDownTimer timer;

    String identifier = "PClassTestAnswer";

    public static void go(Context context, long examStudentId, int imgNum, String paperTitle) {
        Intent intent = new Intent(context, ClassTestAnswerActivity.class);
        intent.putExtra("examStudentId", examStudentId);
        intent.putExtra("imgNum", imgNum);
        intent.putExtra("title", paperTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        examStudentId = getIntent().getLongExtra("examStudentId", 0);
        imgNum = getIntent().getIntExtra("imgNum", 0);
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        //随堂考没有考生信息修改和锁屏
        tv_change_userinfo.setVisibility(View.GONE);
        ll_lock.setVisibility(View.GONE);
        loadQuestions();
    }

    @Override
    protected void showQuestions(TestQuestionBean bean) {
        super.showQuestions(bean);
        // If testQuestion is still null after the base class has handled bean, the title and the
        // timer are left as they were.
        if (testQuestion == null) {
            return;
        }
        if (!TextUtils.isEmpty(testQuestion.getData().getPaperTitle())) {
            tv_title.setText(testQuestion.getData().getPaperTitle());
        }
        startTimer();
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        TestQuestionBean.TestQuestionData data = testQuestion.getData();
        if (data.getIzLimitTime() != 1 || TextUtils.isEmpty(data.getEnterExamTime())) {
            tv_hint.setText("不限时");
            return;
        }
        long end;
        try {
            Date enter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getEnterExamTime());
            // Example: entering at 10:00:00 with examTime 90 gives end = enter + 5,400,000 ms,
            // which is 11:30:00. The 1000L makes the final multiplication long.
            end = enter.getTime() + data.getExamTime() * 60 * 1000L;
        } catch (Exception e) {
            tv_hint.setText("");
            return;
        }
        long left = end - System.currentTimeMillis();
        // Coming back after the deadline skips the countdown and the photos and goes straight to
        // the answer card.
        if (left <= 0) {
            timeUp();
            return;
        }
        // Photos are planned only over the time still left, not over the full examTime.
        startPhotoTimer(imgNum, left);
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_hint.setText("剩余 " + TestAnswerActivity.formatLeft(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeUp();
            }
        };
        timer.start();
    }

    /**
     * Opens the answer card for a result but does not finish this page; the page closes only on
     * the type 10 event.
     */
    private void timeUp() {
        tv_hint.setText("考试时间到，请交卷");
        startActivityForResult(managerIntent(), REQUEST_MANAGER);
    }

    @Override
    protected Observable<ResponseBody> questionCall() {
        return UserApi.getInstance().getClassTestQuestionList(examStudentId);
    }

    @Override
    protected Observable<ResponseBody> answerCall(org.json.JSONArray answerValue, org.json.JSONArray answerImgList, String answerValues, TestQuestionBean.TestQuestionData.TestQuestion.Question q) {
        return UserApi.getInstance().postClassTestAnswer(answerValue, answerImgList, answerValues, examStudentId, q.getId());
    }

    @Override
    protected Observable<ResponseBody> photoCall(String img) {
        return UserApi.getInstance().postClassTestPicAuto(img, examStudentId);
    }

    @Override
    protected String cacheKey() {
        // For examStudentId 42 the key is "classtest42", so each exam gets its own cache entry.
        return "classtest" + examStudentId;
    }

    @Override
    protected Intent managerIntent() {
        Intent intent = new Intent(mActivity, ClassTestQuestionManagerActivity.class);
        intent.putExtra("examStudentId", examStudentId);
        intent.putExtra("data", testQuestion);
        intent.putExtra("title", title);
        return intent;
    }

    public void onViewClicked(View view) {
        onCommonClicked(view);
    }

    /** 交卷成功后答题卡页发 10：关掉试卷 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestClose(TestCloseEventBean event) {
        if (event.getType() == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening the answer card after this page is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_test_answer;
    }
}
