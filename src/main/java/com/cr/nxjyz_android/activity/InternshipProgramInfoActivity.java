package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.InternshipProgramInfoBean;
import com.cr.nxjyz_android.dialog.TeacherPhoneBottomDialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ystar.activitiy.infomation.InfoActivity;

/**
 * 实习项目详情
 */
public class InternshipProgramInfoActivity extends BaseActivity {


    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_group)
    TextView tv_group;
    InternshipProgramInfoBean infoBean;
    @BindView(R.id.tv_program_status)
    TextView tv_program_status;
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_address_daka)
    TextView tv_address_daka;


    /**
     * The id travels as a string extra and getData parses it with Long.parseLong, so callers must
     * pass a decimal number string.
     */
    public static void startActivitiy(Activity activity, String id) {
        Intent intent = new Intent(activity, InternshipProgramInfoActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * onCreate replaces this with the "id" extra before getData reads it.
     */
    String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before getData, whose callback writes to them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because the callback updates views.
        UserApi.getInstance().getInternshipProgramInfo(Long.parseLong(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<InternshipProgramInfoBean>() {
                    @Override
                    public void onSuccesss(InternshipProgramInfoBean bean) {
                        // The ll_group click reads the teacher list from here and does nothing
                        // until this is set.
                        infoBean = bean;
                        tv_time.setText(bean.getData().getBeginTime() + "-" + bean.getData().getEndTime());
                        tv_group.setText(bean.getData().getInternshipProgramGroupName());
                        tv_program_status.setText(bean.getData().getProgramStatusName());
                        tv_enterprise.setText(bean.getData().getCompanyName());
                        tv_job.setText(bean.getData().getCompanyPostName());
                        tv_address_daka.setText(bean.getData().getPunchLocationName());

                        // Status codes map to badge styles: 1 and 2 get one style, 3 gets orange
                        // text, 4 gets an orange background, and 5 to 7 are grey. Any other code
                        // keeps the style from the layout.
                        if (bean.getData().getProgramStatus().equals("1") || bean.getData().getProgramStatus().equals("2")) {
                            tv_program_status.setBackgroundResource(R.drawable.bg_b7c9ff_15dp);
                            tv_program_status.setTextColor(Color.parseColor("#ffffff"));
                        } else if (bean.getData().getProgramStatus().equals("3")) {
                            tv_program_status.setBackgroundResource(R.drawable.bg_fefaf6_6dp_top);
                            tv_program_status.setTextColor(Color.parseColor("#ff8000"));
                        } else if (bean.getData().getProgramStatus().equals("4")) {
                            tv_program_status.setBackgroundResource(R.drawable.bg_ff8000_15dp);
                            tv_program_status.setTextColor(Color.parseColor("#ffffff"));
                        } else if (bean.getData().getProgramStatus().equals("5") || bean.getData().getProgramStatus().equals("6") ||
                                bean.getData().getProgramStatus().equals("7")) {
                            tv_program_status.setBackgroundResource(R.drawable.bg_c9c9c9_15dp);
                            tv_program_status.setTextColor(Color.parseColor("#ffffff"));
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge refreshes after returning from InfoActivity.
        getMsgNum();
    }

    private void getMsgNum() {
        UserApi.getInstance().getMsgNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        int num = object.getInteger("data");
                        // Zero uses INVISIBLE, so the badge keeps its space in the layout. Counts
                        // above 99 are capped, so 150 shows "99+" and 42 shows "42".
                        if (num == 0) {
                            tv_msg.setText("0");
                            tv_msg.setVisibility(View.INVISIBLE);
                        } else {
                            if (num > 99) {
                                tv_msg.setText("99+");
                            } else {
                                tv_msg.setText(num + "");
                            }
                            tv_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.fl_msg, R.id.ll_group, R.id.nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.fl_msg:
                InfoActivity.startActivitiy(mActivity);
                break;
            case R.id.ll_group:
                // details not loaded yet
                if (infoBean == null) {
                    return;
                }
                // With an empty teacher list, only a toast is shown and no dialog opens.
                if (infoBean.getData().getTeacherList().isEmpty()) {
                    ToastUtil.getInstance().showToast2("无分组老师可选择，请稍后再试");
                    return;
                }
                TeacherPhoneBottomDialog dialog = new TeacherPhoneBottomDialog(mActivity, infoBean.getData().getTeacherList(), "分组老师");
                dialog.toggleDialog();
                // position indexes the same teacher list passed to the dialog. Selecting a teacher
                // closes the dialog and opens the dialer prefilled with "tel:" plus the phone.
                // ACTION_DIAL does not place the call itself.
                dialog.setListener(new TeacherPhoneBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        dialog.toggleDialog();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + infoBean.getData().getTeacherList().get(position).getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_internship_programa_info;
    }
}
