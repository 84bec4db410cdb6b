/*
 * Loads one record by the id in the recordId extra and fills the texts. onCreate wires the pay and
 * refresh buttons, and onResume calls getDetail on every return to the page, so the state is
 * fetched again after leaving the payment web page. canPay is the switch a subclass overrides to
 * hide both buttons. refreshPayment asks the server to recheck payment and then calls getDetail
 * again.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CheckDetailBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选寝申请详情：所选标准、床位费、入住时间、支付状态；未支付时可去支付和刷新支付状态
 */
public class CheckDetailActivity extends TitleBarActivity {
    TextView tv_name;
    TextView tv_standard;
    TextView tv_price;
    TextView tv_check_time;
    TextView tv_expire;
    TextView tv_pay_status;
    TextView tv_tip;
    TextView tv_pay;
    TextView tv_refresh;

    /**
     * Defaults to 0 when the extra is missing, and requests are still sent with that id.
     */
    long recordId;
    /**
     * Last loaded record; null until a load returns data. The pay click does nothing while it is
     * null.
     */
    CheckDetailBean.DataBean detail;

    @Override
    public int getContentLayout() {
        return R.layout.activity_check_detail;
    }

    /**
     * 已支付的详情页（CheckApplyActivity）只查看
     */
    protected boolean canPay() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of canPay changes this title as well as the button visibility.
        mTitle.setText(canPay() ? "确认选寝" : "选寝详情");
        recordId = getIntent().getLongExtra("recordId", 0);
        tv_name = findViewById(R.id.tv_name);
        tv_standard = findViewById(R.id.tv_standard);
        tv_price = findViewById(R.id.tv_price);
        tv_check_time = findViewById(R.id.tv_check_time);
        tv_expire = findViewById(R.id.tv_expire);
        tv_pay_status = findViewById(R.id.tv_pay_status);
        tv_tip = findViewById(R.id.tv_tip);
        tv_pay = findViewById(R.id.tv_pay);
        tv_refresh = findViewById(R.id.tv_refresh);
        tv_pay.setOnClickListener(v -> {
            if (detail != null && !TextUtils.isEmpty(detail.getPayUrl())) {
                WebviewCommonActivity.startActivitiy(mActivity, "支付", detail.getPayUrl());
            }
        });
        tv_refresh.setOnClickListener(v -> refreshPayment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * Turns null into an empty string so missing values print as blank rather than "null"; s(null)
     * gives "" and s(12.5) gives "12.5".
     */
    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private void getDetail() {
        showLoading();
        UserApi.getInstance().getAppSsDormitorySelectPlanStandardSubmitVOById(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CheckDetailBean>() {
                    @Override
                    public void onSuccesss(CheckDetailBean bean) {
                        dismissLoading();
                        detail = bean.getData();
                        // With no data the views keep whatever the previous load showed, and
                        // detail becomes null.
                        if (detail == null) return;
                        tv_name.setText(s(detail.getSsDormitorySelectName()));
                        tv_standard.setText(s(detail.getBedPriceName()));
                        tv_price.setText("床位费：" + s(detail.getBedPrice()) + "元");
                        tv_check_time.setText("入住时间：" + s(detail.getCheckStartTime()) + " - " + s(detail.getCheckEndTime()));
                        tv_expire.setText(TextUtils.isEmpty(detail.getExpireTime()) ? "" : "支付截止：" + detail.getExpireTime());
                        // A null status counts as unpaid; only a status of exactly 10 marks the
                        // record paid.
                        boolean paid = detail.getPaymentStatus() != null && detail.getPaymentStatus() == 10;
                        tv_pay_status.setText(paid ? "已支付" : "未支付");
                        tv_tip.setText(s(detail.getTip()));
                        // Pay shows only when payment is allowed, the record is unpaid and a pay
                        // URL exists. Refresh needs just the first two, so an unpaid record
                        // without a URL still offers a refresh.
                        boolean pay = canPay() && !paid && !TextUtils.isEmpty(detail.getPayUrl());
                        tv_pay.setVisibility(pay ? View.VISIBLE : View.GONE);
                        tv_refresh.setVisibility(canPay() && !paid ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        // Both failure paths keep the base MyObserver handling and then hide the
                        // spinner started in getDetail.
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

    private void refreshPayment() {
        // Narrows the long id to int and boxes it because this API takes an Integer. No spinner is
        // shown, and failures go to MyObserver's default handling.
        UserApi.getInstance().queryRefreshPaymentStatus((Integer) (int) recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        ToastUtils.toastShort(mActivity, "已刷新支付状态");
                        // Reloads so the status text and buttons reflect the refreshed payment
                        // state.
                        getDetail();
                    }
                });
    }
}
