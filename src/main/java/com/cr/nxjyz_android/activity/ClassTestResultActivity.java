/*
 * Shows the outcome of an in-class test in one of two modes, chosen by the isHis extra. The go
 * overloads fill the Intent, and onCreate copies the extras into fields before initView branches
 * on the mode. Result mode paints the score and hint that were passed in and shows a bottom bar
 * whose buttons retake, relearn or close. History mode loads the test detail through UserApi, and
 * setDataHis paints the score, the attempt counters and a list of past attempts. The loaded detail
 * is kept in classTestHis, which the top button's click handler reads to choose between the
 * student input screen and fetching pre-exam info to resume an exam.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.ClassTestBeforeBean;
import com.cr.nxjyz_android.bean.ClassTestDetail;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 随堂考结果详情
 */
public class ClassTestResultActivity extends TitleBarActivity {

    @BindView(R.id.ll_score)
    LinearLayout ll_score;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_score_hint)
    TextView tv_score_hint;

    @BindView(R.id.tv_hint1)
    TextView tv_hint1;

    @BindView(R.id.tv_hint2)
    TextView tv_hint2;

    @BindView(R.id.tv_bukao_top)
    TextView tv_bukao_top;

    @BindView(R.id.ll_his)
    LinearLayout ll_his;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recy)
    RecyclerView recy;

    @BindView(R.id.view_weight)
    View view_weight;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_bukao_no)
    TextView tv_bukao_no;

    @BindView(R.id.tv_bukao_yes)
    TextView tv_bukao_yes;


    /**
     * Filled from the Intent in onCreate; packId keys both server requests and is forwarded to
     * ClassTestStudentInputActivity.
     */
    long packId = 0;
    /**
     * The initial true is always overwritten in onCreate, where a missing extra reads as false.
     */
    private boolean isHis = true;
    boolean izQualified = false;
    String score = "0";
    String hint = "";
    boolean izRetake = false;

    /**
     * Opens history mode; score, hint and the two flags are not put, so onCreate reads them as
     * null and false.
     */
    public static void go(Context context, long packId, boolean isHis) {
        Intent intent = new Intent(context, ClassTestResultActivity.class);
        intent.putExtra("packId", packId);
        intent.putExtra("isHis", isHis);
        context.startActivity(intent);
    }

    /**
     * Opens result mode: isHis is not put, so onCreate reads it as false and initView uses the
     * passed score and hint.
     */
    public static void go(Context context, boolean izQualified, String score, String hint, boolean izRetake, long packId) {
        Intent intent = new Intent(context, ClassTestResultActivity.class);
        intent.putExtra("izQualified", izQualified);
        intent.putExtra("score", score);
        intent.putExtra("hint", hint);
        intent.putExtra("izRetake", izRetake);
        intent.putExtra("packId", packId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_class_test_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because every branch there touches the bound views.
        ButterKnife.bind(this);
        packId = getIntent().getLongExtra("packId", 0);
        isHis = getIntent().getBooleanExtra("isHis", false);
        izQualified = getIntent().getBooleanExtra("izQualified", false);
        score = getIntent().getStringExtra("score");
        hint = getIntent().getStringExtra("hint");
        izRetake = getIntent().getBooleanExtra("izRetake", false);

        mTitle.setText(getString(R.string.ExamDetails));

        initView();
    }

    private void initView() {
        if (isHis) {
            // History mode hides the bottom bar and spacer; the score area stays at its layout
            // state until getTestData's response reaches setDataHis.
            view_weight.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);

            ll_his.setVisibility(View.VISIBLE);
            getTestData();
        } else {
            view_weight.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);

            ll_his.setVisibility(View.GONE);

            if (izQualified) {
                tv_hint2.setText(hint);
                tv_score.setTextColor(Color.parseColor("#ff8000"));
                tv_score_hint.setTextColor(Color.parseColor("#ff8000"));
                ll_score.setBackgroundResource(R.mipmap.ic_classtest_ok);
                ll_bottom.setVisibility(View.GONE);
            } else {
                tv_hint2.setText(hint);
                tv_score.setTextColor(Color.parseColor("#ff4600"));
                tv_score_hint.setTextColor(Color.parseColor("#ff4600"));
                ll_score.setBackgroundResource(R.mipmap.ic_classtest_no);
            }
            // Trims a whole-number suffix, e.g. "85.00" shows as "85", while "85.50" is left
            // unchanged.
            tv_score.setText(score.endsWith(".00") ? score.replace(".00", "") : score);
            // Retake mode shows the extra close button and labels the main button as retake;
            // otherwise a single relearn button remains. onViewClicked branches on the same
            // izRetake flag.
            if (izRetake) {
                tv_bukao_no.setVisibility(View.VISIBLE);
                tv_bukao_yes.setText(getString(R.string.bukao));
            } else {
                tv_bukao_no.setVisibility(View.GONE);
                tv_bukao_yes.setText(getString(R.string.relearn));
            }
        }
    }

    /**
     * Stays null until getTestData succeeds; the tv_bukao_top click handler reads its exam status.
     */
    ClassTestDetail classTestHis;

    /**
     * Loading is dismissed on success, on a server failure and on an error alike; on failure the
     * views keep their layout state and classTestHis stays null.
     */
    private void getTestData() {
        showLoading();
        UserApi.getInstance().getClassTestDetail(packId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassTestDetail>() {
            @Override
            public void onSuccesss(ClassTestDetail classTestDetail) {
                dismissLoading();
                classTestHis = classTestDetail;
                setDataHis(classTestDetail);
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

    private void setDataHis(ClassTestDetail classTestDetail) {
        // Status 7 gets the passed styling. Status 9 with no grade shows the in-progress image and
        // hides the score, its label and tv_hint1. Status 9 with a grade, and any other status,
        // gets the failed styling with the grade shown.
        if (classTestDetail.getData().getExamStatus() == 7) {
            tv_hint2.setText(classTestDetail.getData().getTips());
            tv_score.setTextColor(Color.parseColor("#ff8000"));
            tv_score_hint.setTextColor(Color.parseColor("#ff8000"));
            ll_score.setBackgroundResource(R.mipmap.ic_classtest_ok);
            tv_score.setText(classTestDetail.getData().getCurrentExamGrade());
        } else if (classTestDetail.getData().getExamStatus() == 9) {
            tv_hint2.setText(classTestDetail.getData().getTips());
            if (TextUtils.isEmpty(classTestDetail.getData().getCurrentExamGrade())) {
                ll_score.setBackgroundResource(R.mipmap.ic_classtest_ing);
                tv_score_hint.setVisibility(View.GONE);
                tv_score.setVisibility(View.GONE);
                tv_hint1.setVisibility(View.GONE);
            } else {
                tv_score.setTextColor(Color.parseColor("#ff4600"));
                tv_score_hint.setTextColor(Color.parseColor("#ff4600"));
                ll_score.setBackgroundResource(R.mipmap.ic_classtest_no);
                tv_score.setText(classTestDetail.getData().getCurrentExamGrade());
            }
        } else {
            tv_hint2.setText(classTestDetail.getData().getTips());
            tv_score.setTextColor(Color.parseColor("#ff4600"));
            tv_score_hint.setTextColor(Color.parseColor("#ff4600"));
            ll_score.setBackgroundResource(R.mipmap.ic_classtest_no);
            tv_score.setText(classTestDetail.getData().getCurrentExamGrade());
        }

        // Top button per status, matching the handler's cases: 4 starts, 5 retakes, 6 continues
        // the exam; any other status hides it.
        if (classTestDetail.getData().getExamStatus() == 4) {
            tv_bukao_top.setVisibility(View.VISIBLE);
            tv_bukao_top.setText(getString(R.string.kaosi_lj));
        } else if (classTestDetail.getData().getExamStatus() == 5) {
            tv_bukao_top.setVisibility(View.VISIBLE);
            tv_bukao_top.setText(getString(R.string.bukao));
        } else if (classTestDetail.getData().getExamStatus() == 6) {
            tv_bukao_top.setVisibility(View.VISIBLE);
            tv_bukao_top.setText(getString(R.string.Continuetheexam));
        } else {
            tv_bukao_top.setVisibility(View.GONE);
        }

        // Joins string resources around the restudy count and the make-up exam count into one
        // line.
        tv_num.setText(getString(R.string.gcx) + classTestDetail.getData().getRestudyNum() + getString(R.string.cbk) + classTestDetail.getData().getMakeUpExamNum() + getString(R.string.ci));

        // Each call builds a new layout manager and adapter over the detail's attempt list.
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.setAdapter(new RecyclerAdapter<ClassTestDetail.ClassTest.KcExamStudentVOS>(mActivity, classTestDetail.getData().getKcExamStudentVOS(), R.layout.item_classtest_test) {
            @Override
            public void convert(RecycleHolder holder, ClassTestDetail.ClassTest.KcExamStudentVOS data, int position) {
                holder.setText2(R.id.tv_time, data.getEnterExamTime());
                holder.setText2(R.id.tv_name, data.getCurrentExamName());
                // Rows whose IzCurrentGrade is 1 show the tv_now marker.
                if (data.getIzCurrentGrade() == 1) {
                    holder.setVisibility(R.id.tv_now, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_now, View.GONE);
                }
                // A null score shows the grading-in-progress text; otherwise the score is followed
                // by the unit string, e.g. "80" plus R.string.fen.
                holder.setText2(R.id.tv_score, data.getExamScore() == null ? getString(R.string.Gradinginprogress) : (data.getExamScore() + getString(R.string.fen)));
                if (data.isIzQualified()) {
                    holder.setTextColor(R.id.tv_score, "#ff8000");
                } else {
                    holder.setTextColor(R.id.tv_score, "#ff2400");
                }

                // The first row hides view1 with INVISIBLE, so it keeps its space; the last row
                // removes view3 with GONE.
                if (position == 0) {
                    holder.setVisibility(R.id.view1, View.INVISIBLE);
                }
                if (position == classTestDetail.getData().getKcExamStudentVOS().size() - 1) {
                    holder.setVisibility(R.id.view3, View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_bukao_top, R.id.tv_bukao_no, R.id.tv_bukao_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bukao_top:
                //开始考试	4
                //补考		5
                //继续考试	6
                if (classTestHis.getData().getExamStatus() == 4 || classTestHis.getData().getExamStatus() == 5) {
                    ClassTestStudentInputActivity.go(mActivity, packId);
                } else if (classTestHis.getData().getExamStatus() == 6) {
                    getTestBeforeInfo();
                }
                // For status 6 the activity stays open while getTestBeforeInfo is in flight, so its
                // callback can show the permission prompt or open the answer screen.
                if (classTestHis.getData().getExamStatus() != 6) {
                    finish();
                }
                break;
            // The close button only leaves the screen.
            case R.id.tv_bukao_no:
                finish();
                break;
            // Retake mode reopens the input screen for the same packId before closing; relearn
            // mode just closes.
            case R.id.tv_bukao_yes:
                if (izRetake) {
                    ClassTestStudentInputActivity.go(mActivity, packId);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    private void getTestBeforeInfo() {
        showLoading();
        // The response supplies the exam-student id, image count and paper title that are
        // forwarded to ClassTestAnswerActivity; on failure or error only the loading is dismissed
        // and the screen stays open.
        UserApi.getInstance().getClassBeforeInfo(packId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassTestBeforeBean>() {
            @Override
            public void onSuccesss(ClassTestBeforeBean classTestBeforeBean) {
                dismissLoading();
                // Below API 23 the camera permission is granted at install, so the answer screen
                // opens directly. Camera permission is checked but never requested here; when it
                // is missing, only the prompt is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        ClassTestAnswerActivity.go(mActivity, classTestBeforeBean.getData().getExamStudentId(), classTestBeforeBean.getData().getImgNum(), classTestBeforeBean.getData().getPaperTitle());
                        finish();
                    } else {
                        PermissionHelper.unauthorizedPoint(mActivity, getString(R.string.kaoshiquanxian));
                    }
                } else {
                    ClassTestAnswerActivity.go(mActivity, classTestBeforeBean.getData().getExamStudentId(), classTestBeforeBean.getData().getImgNum(), classTestBeforeBean.getData().getPaperTitle());
                    finish();
                }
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
