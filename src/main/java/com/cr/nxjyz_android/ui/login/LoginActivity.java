/*
 * Two-mode login screen driven by UIType. In code mode the phone is checked with checkUserExist,
 * and the result picks the sendCode type. CodeAuthActivity then opens with the phone, the type and
 * the back flag. In password mode loginClick logs in and hands the result to
 * CodeAuthActivity.startMain to store the session. The second button and Back both switch between
 * the modes. The agreement text gets two clickable spans that open web pages.
 */
package com.cr.nxjyz_android.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityLoginBinding;
import com.cr.nxjyz_android.ui.codeauth.CodeAuthActivity;
import com.cr.nxjyz_android.ui.forgetpwd.ForgetPwdActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.utils.TintBar;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.CheckUser;
import com.cr.wlibrary.bean.OutBean;
import com.cr.wlibrary.utils.ActivityUtils;
import com.cr.wlibrary.utils.PreferenceUtil;
import com.cr.wlibrary.utils.TimeCount;
import com.cr.wlibrary.utils.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {

    /**
     * 0 is code mode and 1 is password mode; changeUi is the only place it changes, and onClick
     * and onBackPressed branch on it.
     */
    int UIType = 0;
    TimeCount timeCount;
    /**
     * Taken from the "back" extra and passed on unchanged in the bundle that opens
     * CodeAuthActivity.
     */
    boolean needBack = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void processLogic() {
        initXiey();
        TintBar.fitTitleBar(this,binding.toolbar);

        // A stored session skips the login screen and goes straight to MainActivity, which also
        // finishes this one.
        if (UserContext.hasLogin()) {
            toMain();
        }
        // Runs even after toMain, because finish() does not stop this method.
        needBack = getIntent().getBooleanExtra("back",false);
    }

    private void getToken() {
        // Prefixing with "" turns whatever object PreferenceUtil returns into a String before the
        // emptiness check.
        String account_app_token = "" + PreferenceUtil.get("app_user_cid", "");
        if (!account_app_token.isEmpty()) {
            toMain();
        }else {
            String token = "" + PreferenceUtil.get("token", "");
            if (!token.isEmpty()) {
            }
        }
    }

    @Override
    protected void setListener() {
        binding.btnOperate.setOnClickListener(this);
        binding.btnOperate2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnOperate) {
            // In code mode the phone is only checked for emptiness here; the server decides
            // whether it is valid.
            if (UIType == 0) {
                String phone = getStringByUI(binding.etPhone);
                if (phone.isEmpty()) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }

                mViewModel.checkUserExist(phone).observe(this, new Observer<Resource<CheckUser>>() {
                    @Override
                    public void onChanged(Resource<CheckUser> resource) {
                        resource.handler(new OnCallback<ResponModel>() {
                            @Override
                            public void onSuccess(ResponModel data) {
                                // Maps the existence check to a send type: reply code 90001 gives
                                // type 1, any other success gives type 0, and a failed request
                                // also gives type 1.
                                if (data.getCode() == 90001) {
                                    code(phone, 1);
                                } else {
                                    code(phone, 0);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                code(phone, 1);
                            }
                        });
                    }
                });


            } else if (UIType == 1) {
                loginClick();
            }
        }
        if (view == binding.btnOperate2) {
            // In code mode this switches to password mode; in password mode it opens password
            // recovery instead.
            if (UIType == 0) {
                changeUi();
            } else if (UIType == 1) {
                ActivityUtils.startAc(this, ForgetPwdActivity.class);
            }
        }
    }

    /**
     * Both callbacks open CodeAuthActivity with the same bundle, so the user reaches the code
     * screen even when sending fails; only the toast differs.
     */
    private void code(String phone, int type) {
        mViewModel.sendCode(phone, type).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                resource.handler(new OnCallback<ResponModel>() {
                    @Override
                    public void onSuccess(ResponModel data) {
                        ToastUtils.showToast("验证码发送成功");
                        Bundle b = new Bundle();
                        b.putString("mobile", phone);
                        b.putInt("type",type);
                        b.putBoolean("back", needBack);
                        ActivityUtils.startAc(LoginActivity.this, CodeAuthActivity.class, b);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(msg);
                        Bundle b = new Bundle();
                        b.putString("mobile", phone);
                        b.putInt("type",type);
                        b.putBoolean("back", needBack);
                        ActivityUtils.startAc(LoginActivity.this, CodeAuthActivity.class, b);
                    }
                });
            }
        });
    }


    /**
     * Keeps button texts and password-field visibility in step with UIType; calling it twice
     * returns to the starting mode.
     */
    private void changeUi() {
        if (UIType == 0) {
            UIType = 1;
            binding.btnOperate.setText("登录");
            binding.btnOperate2.setText("找回密码？");
            binding.etPwd.setVisibility(View.VISIBLE);
        } else if (UIType == 1) {
            UIType = 0;
            binding.btnOperate.setText("发送验证码");
            binding.btnOperate2.setText("使用密码登录");
            binding.etPwd.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a toast for each empty field; with both filled it logs in and, on success, stores the
     * session as a code login does.
     */
    public void loginClick() {
        String phone = getStringByUI(binding.etPhone);
        String pwd = getStringByUI(binding.etPwd);
        // Both toasts can show when both fields are empty, since neither check returns early.
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入手机号码");
        }
        if (pwd.isEmpty()) {
            ToastUtils.showToast("请输入密码");
        }
        if (!phone.isEmpty() && !pwd.isEmpty()) {
            mViewModel.login(phone, pwd).observe(this, (resource) -> resource.handler(new OnCallback<ResponModel>() {
                @Override
                public void onSuccess(ResponModel data) {
                    // The result is cast to OutBean, and the phone is passed so startMain can
                    // store it with the session.
                    CodeAuthActivity.startMain(LoginActivity.this, (OutBean) data.getResult(), phone);
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            }));
        }
    }


    /**
     * finish() removes the login screen, so Back from MainActivity does not return to it.
     */
    private void toMain() {
        ActivityUtils.startAc(this, MainActivity.class);
        finish();
    }

    //发送验证码
    public void sendCode(View view) {
        // Shows a toast when the phone field is empty; otherwise it returns without doing anything
        // more.
        String phone = getStringByUI(binding.etPhone);
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // In password mode Back first returns to code mode; only from code mode does it leave the
        // screen.
        if (UIType == 0) {
            super.onBackPressed();
        } else {
            changeUi();
        }
    }

    private void initXiey() {
        // Span ranges 7–18 and 18–24 are character offsets into login_xieyi with exclusive ends,
        // so editing that string's text shifts which words act as links.
        SpannableString spanText = new SpannableString(getString(R.string.login_xieyi));
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebviewCommonActivity.startActivitiy(LoginActivity.this, "用户协议", "http://agreement.example/web-agreement-template/user_agreement.html");

            }
        }, 7, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebviewCommonActivity.startActivitiy(LoginActivity.this, "隐私政策", "http://agreement.example/web-agreement-template/privacy_policy.html");
            }
        }, 18, 24, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops the tapped span from flashing, and LinkMovementMethod is
        // what lets the ClickableSpans receive taps.
        binding.tvXieyi.setHighlightColor(Color.TRANSPARENT);
        binding.tvXieyi.setText(spanText);
        binding.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
