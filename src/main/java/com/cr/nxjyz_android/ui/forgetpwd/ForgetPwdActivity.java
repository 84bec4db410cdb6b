/*
 * Asks for a verification code for the entered phone number. On success it opens CodeAuthActivity
 * with type 2 and the number as "mobile". CodeAuthActivity's submit only acts on types 0 and 1, so
 * nothing is sent once the code is entered there.
 */
package com.cr.nxjyz_android.ui.forgetpwd;

import android.os.Bundle;
import android.view.View;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityForgetpwdBinding;
import com.cr.nxjyz_android.ui.codeauth.CodeAuthActivity;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.utils.ActivityUtils;
import com.cr.wlibrary.utils.TimeCount;
import com.cr.wlibrary.utils.ToastUtils;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdViewModel, ActivityForgetpwdBinding> {

    TimeCount timeCount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void processLogic() {

    }


    @Override
    protected void setListener() {
        binding.btnOperate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnOperate) {
            sendCode();
        }
    }


    public void sendCode() {
        String phone = getStringByUI(binding.etPhone);
        // An empty field only shows a prompt and sends no request.
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        // The number is passed on only after the server accepts the send request; a failure shows
        // its message and stays on this screen.
        mViewModel.sendCode(phone).observe(this, stringResource -> stringResource.handler(new OnCallback<ResponModel>() {
            @Override
            public void onSuccess(ResponModel data) {
                ToastUtils.showToast("验证码已发送");
                //验证码
                Bundle bundle = new Bundle();
                bundle.putString("mobile", phone);
                bundle.putInt("type", 2);
                ActivityUtils.startAc(ForgetPwdActivity.this, CodeAuthActivity.class, bundle);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }


}
