/*
 * Shows a student's grade report: onCreate asks the presenter for the data, and
 * getAchievementSuccess fills the header text views and binds one list row per course grade, or
 * shows the empty image when there are none. A title-bar icon starts DownloadPdfIntentService with
 * a download URL and a file name once storage permission is granted, unless that service is
 * already running. onMessageEvent receives EventBus events between the register in onCreate and
 * the unregister in onDestroy, and depending on the event code it either opens the file at
 * App.downLoadPath in a viewer or shows a message dialog.
 */
package com.cr.nxjyz_android.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.ApiDal;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.AchievementBean;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.mvp.contract.AchievementContract;
import com.cr.nxjyz_android.mvp.presenter.AchievementPresenter;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AchievementActivity extends TitleBarActivity<AchievementContract.View, AchievementPresenter> implements AchievementContract.View {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_join_time)
    TextView tv_join_time;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_score_all)
    TextView tv_score_all;
    @BindView(R.id.tv_score_bi)
    TextView tv_score_bi;
    @BindView(R.id.tv_score_zhuan)
    TextView tv_score_zhuan;
    @BindView(R.id.tv_score_gong)
    TextView tv_score_gong;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.iv_null)
    ImageView iv_null;


    String identifier = "PResultsQuery";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is already set when the base class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so nothing above it may touch them.
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.GradeInquiry));
        // Registration here pairs with the unregister in onDestroy; between the two,
        // onMessageEvent receives posted events.
        EventBus.getDefault().register(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.ic_credit_reportcard);
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only from allow(), so it runs only after permission is
                // granted.
                PermissionHelper.getStoragePermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        // A second tap while the service is running only shows a toast, so this
                        // screen does not start the service again.
                        if (isServiceRunning(DownloadPdfIntentService.class.getName())) {
                            ToastUtils.toastShort(AchievementActivity.this, getString(R.string.Downloading2));
                            return;
                        }
                        Intent intent = new Intent(AchievementActivity.this, DownloadPdfIntentService.class);
                        Bundle bundle = new Bundle();
                        // The download_url and download_file extras carry the full URL, which is
                        // the API base plus this path, and the file name from string resources.
                        bundle.putString("download_url", ApiDal.baseUrl + "app/student/studentTotalGrads/downloadStudentExamGrade");
                        bundle.putString("download_file", getString(R.string.cjd));
                        intent.putExtras(bundle);
                        startService(intent);
                    }
                });
            }
        });
        // The loading state is shown before the request; getAchievementSuccess is the contract
        // callback that receives the result.
        showLoading();
        mPresenter.getAchievement();
    }

    //判断服务是否开启
    private boolean isServiceRunning(String ServiceName) {
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Every running service the system reports is compared with ServiceName by exact
        // class-name match. The loop stops at the first match, and an empty list returns false.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() <= 0) {
            return false;
        }
        boolean isRunning = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_achievement;
    }

    @Override
    public void getAchievementSuccess(AchievementBean bean) {
        tv_name.setText(bean.getData().getName() + "-" + bean.getData().getMajorName());
        tv_class_name.setText(getString(R.string.classname) + "：" + bean.getData().getClassName());
        tv_join_time.setText(getString(R.string.EnrollmentDate) + "：" + bean.getData().getAdmissionTime());
        tv_update_time.setText(getString(R.string.Scoreupdatetime) + "：" + bean.getData().getUpdateGradesTime());
        // Each of the four totals goes through subZeroAndDot, so "120.50" shows as "120.5" and
        // "98.0" as "98".
        tv_score_all.setText(subZeroAndDot(bean.getData().getTotalScore()));
        tv_score_bi.setText(subZeroAndDot(bean.getData().getMustScore()));
        tv_score_zhuan.setText(subZeroAndDot(bean.getData().getMajorCourse()));
        tv_score_gong.setText(subZeroAndDot(bean.getData().getPublicCourse()));
        // A null or empty grade list shows the placeholder image and hides the list. Otherwise the
        // list becomes visible and gets a new adapter over the grades.
        if (bean.getData().getStudentGradesVO() != null && !bean.getData().getStudentGradesVO().isEmpty()) {
            iv_null.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
            recy.setAdapter(new RecyclerAdapter<AchievementBean.Achievement.Grades>(mActivity, bean.getData().getStudentGradesVO(), R.layout.item_achievement) {
                @Override
                public void convert(final RecycleHolder holder, AchievementBean.Achievement.Grades data, int position) {
                    if (data != null) {
                        TextView tv_result = (TextView) holder.getView(R.id.tv_result);
                        // The view's original colours are saved in its own tag on first bind,
                        // before any red is applied. A recycled row that was red can then be set
                        // back in the else branch below.
                        if (tv_result.getTag(R.id.tv_result) == null) {
                            tv_result.setTag(R.id.tv_result, tv_result.getTextColors());
                        }
                        holder.setText2(R.id.tv_year, data.getSchoolYearSemesterNumber());
                        holder.setText2(R.id.tv_course, data.getCourseName());
                        holder.setText2(R.id.tv_period, subZeroAndDot(data.getPeriod()));
                        holder.setText2(R.id.tv_credit, subZeroAndDot(data.getCredit()));
                        tv_result.setText(subZeroAndDot(data.getCreditMethod()));
                        // Each matching exam-nature check overwrites the text and appends a red
                        // marker of one to five asterisks. The last match wins, so a name
                        // containing both "1" and "3" ends with "***". With no match, the plain
                        // result set above stays.
                        if (data.getExamNatureName().contains("一") || data.getExamNatureName().contains("1")) {
                            tv_result.setText(Html.fromHtml(subZeroAndDot(data.getCreditMethod())+" <font color='#FF4600'>*</font>"));
                        }
                        if (data.getExamNatureName().contains("二") || data.getExamNatureName().contains("2")) {
                            tv_result.setText(Html.fromHtml(subZeroAndDot(data.getCreditMethod())+" <font color='#FF4600'>**</font>"));
                        }
                        if (data.getExamNatureName().contains("三") || data.getExamNatureName().contains("3")) {
                            tv_result.setText(Html.fromHtml(subZeroAndDot(data.getCreditMethod())+" <font color='#FF4600'>***</font>"));
                        }
                        if (data.getExamNatureName().contains("四") || data.getExamNatureName().contains("4")) {
                            tv_result.setText(Html.fromHtml(subZeroAndDot(data.getCreditMethod())+" <font color='#FF4600'>****</font>"));
                        }
                        if (data.getExamNatureName().contains("五") || data.getExamNatureName().contains("5")) {
                            tv_result.setText(Html.fromHtml(subZeroAndDot(data.getCreditMethod())+" <font color='#FF4600'>*****</font>"));
                        }
                        // Only the two failing texts turn the result red; other rows get the
                        // view's original colours back.
                        if (data.getCreditMethod() != null && (data.getCreditMethod().equals("不及格") || data.getCreditMethod().equals("不合格"))) {
                            tv_result.setTextColor(Color.parseColor("#ff4600"));
                        } else {
                            tv_result.setTextColor((ColorStateList) tv_result.getTag(R.id.tv_result));
                        }
                        // The flags are shown for matching rows and hidden otherwise.
                        if (data.getCourseNatureCode().equals("2") || data.getCourseNatureCode().equals("3")) {
                            holder.setVisibility(R.id.iv_xuan, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.iv_xuan, View.GONE);
                        }
                        if (data.isMinorCourse()) {
                            holder.setVisibility(R.id.iv_fu, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.iv_fu, View.GONE);
                        }
                    }
                }
            });
        } else {
            iv_null.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public String subZeroAndDot(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Trimming happens only when a dot appears after the first character. "85.50" becomes
            // "85.5", and "90.00" becomes "90." and then "90". "100" has no dot and ".5" starts
            // with its dot, so both come back unchanged, as does null or empty input.
            if (s.indexOf(".") > 0) {
                // The quantifier is reluctant, but the $ anchor still makes it take the whole run
                // of trailing zeros.
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return s;
    }

    /**
     * Runs on the main thread for each posted EventBean; only codes 44 and 46 are handled, and any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        if (event.getCode() == 44) {
            // Without a recorded download path there is nothing to open, so the event is dropped.
            if (TextUtils.isEmpty(App.downLoadPath)) return;
            File file = new File(App.downLoadPath);
            Log.i("====", "=====filesize:" + file.length());
            // The file is passed as a FileProvider content URI under this authority, and the grant
            // flags let the receiving app read it.
            Uri uri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", file);

            Log.i("==", "======+++" + App.downLoadPath);
            Log.i("==", "======+++" + uri);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // If no installed app handles the view intent, a toast says that no app to open the
            // PDF was found, so the missing app does not crash the screen.
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.toastShort(AchievementActivity.this, "未找到可打开PDF的应用");
            }

        } else if (event.getCode() == 46) {
            // Code 46 shows the event data as text in a dialog whose single button just closes it.
            AlertDialog alertDialog2 = new AlertDialog.Builder(mActivity)
                    .setTitle(getString(R.string.KindReminder))
                    .setMessage(event.getData() + "")
                    .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .create();
            alertDialog2.show();
            // Button colours are set after show(), because the dialog's buttons exist only once it
            // has been shown.
            alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus no longer holds this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
