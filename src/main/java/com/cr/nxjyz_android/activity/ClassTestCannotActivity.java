/*
 * Shows the detail screen for one class-test pack: it loads the pack's detail by id, fills a list
 * of entry conditions and a list of past attempts, and sets the action button's label and
 * behaviour from the exam status. Control runs from go(), which stores the pack id, to onCreate,
 * which reads it and calls getTestData; a successful response reaches setView. The button may then
 * call getTestBeforeInfo, which checks camera permission before opening the answer screen. Each
 * request shows the loading indicator first and dismisses it on every outcome.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ClassTestCannotActivity extends TitleBarActivity {
  @BindView(R.id.tv_hint_top) TextView tv_hint_top;
  @BindView(R.id.recy) RecyclerView recy;
  @BindView(R.id.tv_finish) TextView tv_finish;
  @BindView(R.id.tv_do) TextView tv_do;
  @BindView(R.id.ll_his) LinearLayout ll_his;
  @BindView(R.id.tv_num) TextView tv_num;
  @BindView(R.id.recy_his) RecyclerView recy_his;

  /**
   * Defaults to 0 when the extra is absent; both requests and ClassTestStudentInputActivity.go
   * receive this value.
   */
  long packId = 0;

  /**
   * The "packId" key must match the one read in onCreate, or the screen falls back to 0.
   */
  public static void go(Context context, long packId) {
    Intent intent = new Intent(context, ClassTestCannotActivity.class);
    intent.putExtra("packId", packId);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_class_test_cannot;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must run before the layout managers are set, since recy and recy_his are null until
    // ButterKnife assigns them.
    ButterKnife.bind(this);
    packId = getIntent().getLongExtra("packId", 0);
    // Layout managers are set here so the adapters attached later in setView can lay out rows.
    recy.setLayoutManager(new LinearLayoutManager(mActivity));
    recy_his.setLayoutManager(new LinearLayoutManager(mActivity));
    mTitle.setText(getString(R.string.ExamDetails));
    getTestData();
  }

  /**
   * The request runs on the IO scheduler and its callbacks run on the main thread, so they may
   * touch views; each callback dismisses the loading indicator so it does not stay up.
   */
  private void getTestData() {
    showLoading();
    UserApi.getInstance().getClassTestDetail(packId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MyObserver<ClassTestDetail>() {
        @Override
        public void onSuccesss(ClassTestDetail classTestDetail) {
          dismissLoading();
          setView(classTestDetail);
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

  private void setView(final ClassTestDetail classTestDetail) {
    // Status mapping: above 3 shows tv_finish, with 4 for take exam, 5 for make-up and 6 for
    // continue exam; a status above 6 leaves tv_do's text unchanged. A status of 3 or less hides
    // tv_finish and offers to continue learning. For example, status 5 shows tv_finish with the
    // make-up label.
    if (classTestDetail.getData().getExamStatus() > 3) {
      tv_finish.setVisibility(View.VISIBLE);
      if (classTestDetail.getData().getExamStatus() == 4) {
        tv_do.setText(getString(R.string.kaosi_lj));//参加考试
      } else if (classTestDetail.getData().getExamStatus() == 5){
        tv_do.setText(getString(R.string.bukao));//补考
      } else if (classTestDetail.getData().getExamStatus() == 6){
        tv_do.setText(getString(R.string.Continuetheexam));//继续考试
      }
    } else {
      tv_finish.setVisibility(View.GONE);
      tv_do.setText(getString(R.string.Continuelearning));
    }
    tv_hint_top.setText(classTestDetail.getData().getTopTips());
    //待完成条件
    recy.setAdapter(new RecyclerAdapter<ClassTestDetail.ClassTest.JoinExamCondition>(mActivity, classTestDetail.getData().getJoinExamCondition(), R.layout.item_classtest_cannot) {
      @Override
      public void convert(RecycleHolder holder, ClassTestDetail.ClassTest.JoinExamCondition bean, int pos) {
        if (bean.isIzComplement()){
          holder.t(R.id.tv_content, bean.getCondition());
          holder.setVisibility(R.id.iv_finish, View.VISIBLE);
          holder.setTextColor(R.id.tv_content, "#09C447");
          holder.setBackD(R.id.view, R.drawable.bg_09c447_4dp);
        } else {
          TextView tv_content = holder.getView(R.id.tv_content);
          holder.setVisibility(R.id.iv_finish, View.GONE);
          holder.setBackD(R.id.view, R.drawable.bg_e1e1e1_4dp);
          // For condition "A" and surplus "B", this renders "A," in grey followed by "B " in
          // orange.
          tv_content.setText(Html.fromHtml("<font color='#474747'>"+bean.getCondition()+",</font>"+"<font color='#ff8000'>"+bean.getSurplusCondition()+" "+"</font>"));
        }
      }
    });
    //考试记录
    if (classTestDetail.getData().getKcExamStudentVOS().isEmpty()) {
      ll_his.setVisibility(View.GONE);
    } else {
      ll_his.setVisibility(View.VISIBLE);
    }
    // Joins the string resources around the restudy count and the make-up count, in the order gcx,
    // restudyNum, cbk, makeUpExamNum, ci.
    tv_num.setText(getString(R.string.gcx)+classTestDetail.getData().getRestudyNum()+getString(R.string.cbk)+classTestDetail.getData().getMakeUpExamNum()+getString(R.string.ci));
    recy_his.setAdapter(new RecyclerAdapter<ClassTestDetail.ClassTest.KcExamStudentVOS>(mActivity, classTestDetail.getData().getKcExamStudentVOS(), R.layout.item_classtest_test) {
      @Override
      public void convert(RecycleHolder holder, ClassTestDetail.ClassTest.KcExamStudentVOS bean, int pos) {
        holder.t(R.id.tv_time, bean.getEnterExamTime());
        holder.t(R.id.tv_name, bean.getCurrentExamName());
        if (bean.getIzCurrentGrade() == 1) {
          holder.setVisibility(R.id.tv_now, View.VISIBLE);
        } else {
          holder.setVisibility(R.id.tv_now, View.GONE);
        }
        // A null score means the paper is not yet graded; otherwise the score is followed by the
        // unit string.
        holder.t(R.id.tv_score, bean.getExamScore() == null ? getString(R.string.Gradinginprogress)/**等待老师阅卷**/ : bean.getExamScore()+getString(R.string.score));
        if (bean.isIzQualified()) {//合格颜色
          holder.setTextColor(R.id.tv_score, "#ff8000");
        } else {
          holder.setTextColor(R.id.tv_score, "#ff2400");
        }
        // The first row hides its upper connector but keeps its space (INVISIBLE), and the last
        // row drops its lower one (GONE). A single-row list gets both.
        if (pos == 0) {//第一个线看不见
          holder.setVisibility(R.id.view1, View.INVISIBLE);
        }
        if (pos == classTestDetail.getData().getKcExamStudentVOS().size()-1){//最后一个线看不见
          holder.setVisibility(R.id.view3, View.GONE);
        }
      }
    });
    // The handler reads the same status as the label logic: 3 or less closes the screen, 4–5 opens
    // the submission screen, 6 fetches pre-exam info, and higher values do nothing.
    tv_do.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (classTestDetail.getData().getExamStatus() <= 3) {//学生继续学习
          finish();
        } else if (classTestDetail.getData().getExamStatus() >= 4 && classTestDetail.getData().getExamStatus() <= 5){//进入考试提交
          ClassTestStudentInputActivity.go(mActivity, packId);
        } else if (classTestDetail.getData().getExamStatus() == 6) {//继续考试
          getTestBeforeInfo();
        }
      }
    });
  }

  /**
   * Fetches the pre-exam info for the pack. On success it opens ClassTestAnswerActivity with the
   * exam-student id, image count and paper title, but only when camera access is available.
   */
  private void getTestBeforeInfo() {
    showLoading();
    UserApi.getInstance().getClassBeforeInfo(packId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MyObserver<ClassTestBeforeBean>() {
        @Override
        public void onSuccesss(ClassTestBeforeBean classTestBeforeBean) {
          dismissLoading();
          //去考试
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkSelfPermission exists only from API 23, hence the version guard. When access is
            // not granted, PermissionHelper is handed an explanatory message instead of opening
            // the exam.
            if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA)==(PackageManager.PERMISSION_GRANTED)) { //判断权限有无
              ClassTestAnswerActivity.go(mActivity, classTestBeforeBean.getData().getExamStudentId(), classTestBeforeBean.getData().getImgNum(), classTestBeforeBean.getData().getPaperTitle());
            } else { //无权限时
              PermissionHelper.unauthorizedPoint(mActivity, getString(R.string.kaoshiquanxian));//考试需要您同意以下权限摄像头
            }
          } else {
            // Below API 23 the camera permission is granted at install.
            ClassTestAnswerActivity.go(mActivity, classTestBeforeBean.getData().getExamStudentId(), classTestBeforeBean.getData().getImgNum(), classTestBeforeBean.getData().getPaperTitle());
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
