/*
 * Shows the student's photo, name, number and exam preparation notes before a class test, and
 * opens the answer screen once the student ticks the agreement box. The pre-test record arrives
 * serialized in the intent from go and is read in onCreate before initView uses it. Tapping start
 * with the box unticked only shows a toast. With it ticked, the answer screen opens if camera
 * permission is held or the device predates runtime permissions; otherwise a permission notice
 * appears, and the screen finishes in both cases. Each tap also adds a tracking point to
 * App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.ClassTestBeforeBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.helper.PermissionHelper;

public class ClassTestWaitActivity extends TitleBarActivity {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_carething)
    TextView tv_carething;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_checkbox)
    TextView tv_checkbox;
    @BindView(R.id.tv_start)
    TextView tv_start;
    ClassTestBeforeBean classTestBefore;





    /**
     * Tracking point, created anew on each start tap.
     */
    PointData data;
    int collectImgCount = 3;
    String identifier = "PClassTestWait";

    /**
     * Passed as a Serializable extra, so ClassTestBeforeBean must stay serializable for onCreate
     * to read it back.
     */
    public static void go(Context context, ClassTestBeforeBean classTestBeforeBean) {
        Intent intent = new Intent(context, ClassTestWaitActivity.class);
        intent.putExtra("classTestBeforeBean", classTestBeforeBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_class_test_wait;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.ksxinxi));
        // initView uses this record directly, so the extra must be present.
        classTestBefore = (ClassTestBeforeBean) getIntent().getSerializableExtra("classTestBeforeBean");
        initView();
    }

    /**
     * Builds a centered dialog with the reminder text. Both buttons only close it, and the last
     * toggle shows it.
     */
    private void showHint() {
        final BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
        baseDialog.setText(R.id.content,getString(R.string.kaositixing))
                .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                })
        .setOnViewClick(R.id.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.toggleDialog();
            }
        });
        baseDialog.toggleDialog();
    }

    private void initView() {
        tv_name.setText(classTestBefore.getData().getStudentName());
        tv_no.setText(getString(R.string.xh) + ":" + classTestBefore.getData().getStudentNo());
        // Loads the photo URL the input screen stored; image_default is shown if loading fails.
        Glide.with(this).load(classTestBefore.getData().getStudentImg()).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
        // Agreement label: an orange middle part between two plain strings, parsed as HTML so the
        // font tag takes effect.
        String text=getString(R.string.yiyuedu) + "<font color='#ff8000'>" + getString(R.string.kaosizhuyi) + "</font>"
                +getString(R.string.xggz);
        tv_checkbox.setText(Html.fromHtml(text));
        tv_carething.setText(classTestBefore.getData().getExamPrepare());
    }

    @OnClick({R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                if (checkbox.isChecked()) {
                    // Below API 23 the camera permission is granted at install, so the answer
                    // screen is opened directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getApplicationContext().checkSelfPermission(
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Passes the exam-student id, image count and paper title to the
                            // answer screen.
                            ClassTestAnswerActivity.go(mActivity, classTestBefore.getData().getExamStudentId(),
                                    classTestBefore.getData().getImgNum(), classTestBefore.getData().getPaperTitle());
                        } else {
                            // Without the permission only a notice is shown, yet the screen still
                            // finishes below.
                            PermissionHelper.unauthorizedPoint(mActivity,getString(R.string.kaoshiquanxian));
                        }
                    } else {
                        ClassTestAnswerActivity.go(mActivity, classTestBefore.getData().getExamStudentId(),
                                classTestBefore.getData().getImgNum(), classTestBefore.getData().getPaperTitle());
                    }
                    finish();
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.yuedubtongyi));
                }

                // Logged on every start tap, ticked or not.
                data = new PointData();
                data.setIdentifier("FClassTestWaitStart");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
        }
    }

}
