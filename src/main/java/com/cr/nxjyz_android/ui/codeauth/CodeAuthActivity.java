/*
 * Collects a texted verification code for a phone number and submits it either as a code login or
 * as a registration, chosen by the "type" extra. processLogic must run first so that mobile, type
 * and back are set before either input path calls submit. A finished code from the input view and
 * a tap on the button both reach submit. A response whose code is 0 only shows the server message,
 * while any other code counts as success. On success the token and user are saved and MainActivity
 * opens, or, when "back" is set, the login and code screens are finished instead.
 */
package com.cr.nxjyz_android.ui.codeauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.databinding.ActivityCodeAuthBinding;
import com.cr.nxjyz_android.ui.login.LoginActivity;
import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.OutBean;
import com.cr.wlibrary.customview.code_auth.VerificationCodeInputView;
import com.cr.wlibrary.utils.ActivityUtils;
import com.cr.wlibrary.utils.KeyBoardUtil;
import com.cr.wlibrary.utils.PreferenceUtil;
import com.cr.wlibrary.utils.ToastUtils;

public class CodeAuthActivity extends BaseActivity<CodeAuthViewModel, ActivityCodeAuthBinding> {


    String mobile;
    int type = 1;//type:0登录验证，1注册验证 ，2找回密码（暂不实现）
    /**
     * When true, a successful response saves the session the same way startMain does but finishes
     * LoginActivity and this screen instead of starting MainActivity.
     */
    boolean back= false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_code_auth;
    }

    @Override
    protected void processLogic() {
        mobile = getIntent().getStringExtra("mobile");
        // A missing extra defaults to 1, so the code is then submitted as a registration.
        type = getIntent().getIntExtra("type", 1);
        back =getIntent().getBooleanExtra("back",false);
        // Java string concatenation turns a missing mobile into the literal text "null" in this
        // tip.
        binding.ivCodeTips.setText("验证码已发送至您的手机+86" + mobile);
    }

    @Override
    protected void setListener() {
        binding.inputCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String numberCode) {
                // Firing on completion means a full code is sent without a tap, and a later button
                // tap can send the same code again.
                submit(numberCode);
            }

            @Override
            public void onInput() {

            }
        });
        binding.btnOperate.setOnClickListener(this);
    }

    private void submit(String numberCode) {
        // Any type other than 0 or 1, such as the 2 sent by ForgetPwdActivity, matches neither
        // branch, so no request is made.
        if (type == 0) {
            //登录
            codeLogin(mobile, numberCode);
        } else if (type == 1) {
            //注册
            codeRegister(mobile, numberCode);
        }
    }

    /**
     * 验证码注册
     *
     * @param mobile
     * @param numberCode
     */
    private void codeRegister(String mobile, String numberCode) {
        // Each call registers a new observer on the returned LiveData, tied to this activity's
        // lifecycle.
        mViewModel.register(mobile, numberCode)
                .observe(this, (objectResource) -> objectResource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        // Code 0 is handled as a rejection by only showing the message; any other
                        // value proceeds as a successful registration.
                        if (data.getCode() == 0) {
                            ToastUtils.showToast(data.getMessage());
                        } else {
                            if(!back){
                                startMain(CodeAuthActivity.this, (OutBean) data.getResult(), mobile);
                            }else{
                                // Repeats the storage steps of startMain without hiding the
                                // keyboard or opening MainActivity, then looks up the tracked
                                // instances through ActivityManager and finishes each one that is
                                // present.
                                OutBean outBean = (OutBean) data.getResult();
                                outBean.getUser().setToken(outBean.getToken());
                                PreferenceUtil.put("token", outBean.getToken());
                                PreferenceUtil.putByClass("user_data", outBean.getUser());
                                UserContext.setUserToken(outBean.getToken());
                                AppSetting.getInstance().saveUserPhone(mobile);
                                LoginActivity loginActivity = (LoginActivity)ActivityManager.getInstance().getActivity(LoginActivity.class);
                                CodeAuthActivity codeAuthActivity = (CodeAuthActivity)ActivityManager.getInstance().getActivity(CodeAuthActivity.class);
                                if(null!=loginActivity) loginActivity.finish();
                                if(null!=codeAuthActivity)codeAuthActivity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                }));
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param numberCode
     */
    private void codeLogin(String mobile, String numberCode) {
        // Same flow as codeRegister, but against the codeAuth request, with the response read as a
        // ResponModel inside the callback.
        mViewModel.codeAuth(mobile, numberCode).observe(this, new Observer<Resource<OutBean>>() {
            @Override
            public void onChanged(Resource<OutBean> resource) {
                resource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel responModel) {
                        if (responModel.getCode() == 0) {
                            ToastUtils.showToast(responModel.getMessage());
                        } else {
                            if(!back){
                                startMain(CodeAuthActivity.this, (OutBean) responModel.getResult(), mobile);
                            }else{
                                OutBean outBean = (OutBean) responModel.getResult();
                                outBean.getUser().setToken(outBean.getToken());
                                PreferenceUtil.put("token", outBean.getToken());
                                PreferenceUtil.putByClass("user_data", outBean.getUser());
                                UserContext.setUserToken(outBean.getToken());
                                AppSetting.getInstance().saveUserPhone(mobile);
                                LoginActivity loginActivity = (LoginActivity)ActivityManager.getInstance().getActivity(LoginActivity.class);
                                CodeAuthActivity codeAuthActivity = (CodeAuthActivity)ActivityManager.getInstance().getActivity(CodeAuthActivity.class);
                                if(null!=loginActivity) loginActivity.finish();
                                if(null!=codeAuthActivity)codeAuthActivity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * The token is copied onto the user before storing so the saved "user_data" carries it as well
     * as the separate "token" key. The password login of LoginActivity stores the same.
     */
    public static void startMain(Activity activity, OutBean outBean, String mobile) {
        // Hides the keyboard first, because the caller's screen stays in the back stack behind
        // MainActivity.
        KeyBoardUtil.Companion.hideKeyboard(activity);
        outBean.getUser().setToken(outBean.getToken());
        PreferenceUtil.put("token", outBean.getToken());
        PreferenceUtil.putByClass("user_data",outBean.getUser());
        // MainActivity and the app's requests read the token and phone from UserContext/AppSetting.
        UserContext.setUserToken(outBean.getToken());
        AppSetting.getInstance().saveUserPhone(mobile);
        Bundle bundle = new Bundle();
        // Tells MainActivity that it was opened straight after a login or registration.
        bundle.putBoolean("isFromLogin", true);
        ActivityUtils.startAc(activity, MainActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnOperate) {
            // Requires at least 4 characters, so a partial entry such as "12" only shows the
            // prompt and sends nothing.
            if (binding.inputCode.getCode()==null||binding.inputCode.getCode().length() < 4){
                ToastUtils.showToast("请先输入验证码");
            }else {
                submit(binding.inputCode.getCode());
            }
        }
    }
}
