/*
 * Shows one sign-in task and signs the user in from their current position. onCreate starts the
 * detail request and the location request together, and they may finish in either order. Each
 * stores its part (detail, or coordinates and address) and then calls showDistance, which computes
 * only once both parts are present. signin reuses the last computed distance, so the range label
 * on screen and the range check on submit apply the same rule.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.TodayNowClockableBean;
import com.cr.nxjyz_android.dialog.ClockinDialog;
import com.cr.nxjyz_android.helper.AmapDistanceUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到任务：取签到点和范围，定位后计算距离，点击签到
 */
public class TaskSigninActivity extends TitleBarActivity {
    TextView tv_task_name;
    TextView tv_task_time;
    TextView tv_address;
    TextView tv_location;
    TextView tv_distance;
    TextView tv_signin;

    long tId = 0;
    /**
     * Null until a detail response carrying data arrives; showDistance and signin both return
     * early while it is null.
     */
    TodayNowClockableBean.DataBean detail;
    /**
     * Longitude and latitude both at 0.0 mean no location fix yet; showDistance and signin treat
     * that pair as not located.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Last value computed by showDistance; it is 0.0 when the task has no sign-in point, which
     * always passes the range check.
     */
    private double distance = 0.0;
    private String address = "";

    public static void go(Context context, long tId) {
        Intent intent = new Intent(context, TaskSigninActivity.class);
        intent.putExtra("tId", tId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_signin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("签到");
        tId = getIntent().getLongExtra("tId", 0);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_task_time = findViewById(R.id.tv_task_time);
        tv_address = findViewById(R.id.tv_address);
        tv_location = findViewById(R.id.tv_location);
        tv_distance = findViewById(R.id.tv_distance);
        tv_signin = findViewById(R.id.tv_signin);
        tv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signin();
            }
        });
        getDetail();
        startLocation();
    }

    private void getDetail() {
        showLoading();
        UserApi.getInstance().getTaskSigninDetail(tId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TodayNowClockableBean>() {
                    @Override
                    public void onSuccesss(TodayNowClockableBean bean) {
                        dismissLoading();
                        detail = bean.getData();
                        if (detail == null) return;
                        tv_task_name.setText(detail.getName());
                        tv_task_time.setText("签到时间：" + (detail.getStartSignInTime() == null ? "" : detail.getStartSignInTime())
                                + " - " + (detail.getEndSignInTime() == null ? "" : detail.getEndSignInTime()));
                        tv_address.setText("签到地点：" + (detail.getSignInAddressName() == null ? "" : detail.getSignInAddressName()));
                        showDistance();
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

    private void startLocation() {
        // Each fix overwrites the coordinates and address and re-runs the distance check, so the
        // range label follows the user.
        TencentLocationManager.getInstance(this).requestLocationWithScene(10, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                longitude = tencentLocation.getLongitude();
                latitude = tencentLocation.getLatitude();
                address = tencentLocation.getAddress();
                tv_location.setText("当前位置：" + (address == null ? "" : address));
                showDistance();
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }
        });
    }

    private void showDistance() {
        // Returns until the detail has loaded and a non-zero position exists, whichever of the two
        // arrives last.
        if (detail == null || (longitude == 0.0 && latitude == 0.0)) return;
        if (detail.getSignInLongitude() != null && detail.getSignInLatitude() != null) {
            distance = AmapDistanceUtils.getDistance(longitude, latitude, detail.getSignInLongitude(), detail.getSignInLatitude());
        } else {
            distance = 0.0;
        }
        // Range is enforced only when izControlSignInAddress is 1 and a range is set. With range
        // 200, distance 150 shows the in-range label and 250 the out-of-range one; otherwise the
        // label is cleared.
        if (detail.getIzControlSignInAddress() == 1 && detail.getSignInRange() != null) {
            tv_distance.setText(distance <= detail.getSignInRange() ? "已进入签到范围" : "不在签到范围内");
        } else {
            tv_distance.setText("");
        }
    }

    /**
     * Refuses while the detail is missing, while there is no fix, or when a controlled range is
     * exceeded, the same rule the label uses. Otherwise it sends distance, coordinates and the
     * address, with an empty address sent as "".
     */
    private void signin() {
        if (detail == null) return;
        if (longitude == 0.0 && latitude == 0.0) {
            ToastUtils.toastShort(mActivity, "正在定位，请稍候");
            return;
        }
        if (detail.getIzControlSignInAddress() == 1 && detail.getSignInRange() != null && distance > detail.getSignInRange()) {
            ToastUtils.toastShort(mActivity, "不在签到范围内");
            return;
        }
        showLoading();
        UserApi.getInstance().taskSignin(tId, distance, latitude, longitude, TextUtils.isEmpty(address) ? "" : address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        // After success the dialog shows the task name, the result screen opens
                        // for the same id, and this screen finishes.
                        ClockinDialog dialog = new ClockinDialog(mActivity);
                        dialog.tv_day.setText("");
                        dialog.tv_title.setText(detail.getName());
                        dialog.toggleDialog();
                        TaskSigninResultActivity.go(mActivity, tId);
                        finish();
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
