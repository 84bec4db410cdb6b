/*
 * Identity-binding screen: the user enters an ID number and a name, and auth sends them through
 * bindStudyInfo. On success the intent extras decide where to go next: type 1 just closes the
 * screen, a missing code opens MainActivity, and otherwise codeLogin completes a code login.
 * codeLogin stores the token and user, finishes any open CodeAuthActivity and LoginActivity, then
 * opens MainActivity. Both photo rows open the same image-source dialog.
 */
package com.cr.nxjyz_android.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.databinding.ActivityIdentityBinding;
import com.cr.nxjyz_android.ui.codeauth.CodeAuthActivity;
import com.cr.nxjyz_android.utils.TintBar;
import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.OutBean;
import com.cr.wlibrary.utils.ActivityUtils;
import com.cr.wlibrary.utils.PreferenceUtil;
import com.cr.wlibrary.utils.ToastUtils;

import java.io.File;

public class IdentityActivity extends BaseActivity<NormalViewModel, ActivityIdentityBinding> {

    /**
     * Filled once from intent extras in processLogic; auth uses code being null, and type, to
     * choose its route.
     */
    String mobile;
    String code;
    int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void processLogic() {
        TintBar.fitTitleBar(this, binding.toolBar);

        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        // type defaults to 0 when the caller sets no "type" extra, which sends auth down the code
        // or MainActivity route rather than finishing.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void setListener() {
        binding.rlAddPhoto1.setOnClickListener(this);
        binding.rlAddPhoto2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlAddPhoto1) {
            showdialog();
        } else if (v == binding.rlAddPhoto2) {
            showdialog();
        }
    }

    public void auth(View view) {
        // Field text is sent as typed, with no trimming or empty check here; the server's reply
        // decides success.
        String id = binding.etIdNo.getText().toString();
        String name = binding.etName.getText().toString();
        mViewModel.bindStudyInfo(id, name).observe(this, responModelResource -> responModelResource.handler(new OnCallback<ResponModel>() {
            @Override
            public void onSuccess(ResponModel data) {
                ToastUtils.showToast(data.getMessage());
                // Checked in order: type 1 wins even when a code is present, so a caller passing
                // type 1 and a code never triggers codeLogin.
                if (type == 1) {
                    finish();
                } else if (code == null) {
                    // Opened by the app itself (MainActivity, MeFragment: extra "phone", no code):
                    // the session is already there, so go back into the app.
                    ActivityUtils.startAc(IdentityActivity.this, MainActivity.class);
                    finish();
                } else {
                    // Reuses the mobile and code received in the intent, so the user is logged in
                    // without typing the code again.
                    codeLogin(mobile, code);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * A success callback with getCode() 0 is treated as a refusal and only toasted; any other code
     * is taken as a login whose result is an OutBean.
     */
    final void codeLogin(String mobile, String numberCode) {
        mViewModel.codeAuth(mobile, numberCode).observe(this, stringResource -> stringResource.handler(new OnCallback<ResponModel>() {
            @Override
            public void onSuccess(ResponModel data) {
                if (data.getCode() == 0) {
                    ToastUtils.showToast(data.getMessage());
                } else {
                    OutBean outBean = (OutBean) data.getResult();
                    // The token is copied onto the user before the user is saved, so the stored
                    // "user_data" object carries the same token as the "token" preference and
                    // UserContext.
                    outBean.getUser().setToken(outBean.getToken());
                    PreferenceUtil.put("token", outBean.getToken());
                    PreferenceUtil.putByClass("user_data", outBean.getUser());
                    UserContext.setUserToken(outBean.getToken());
                    AppSetting.getInstance().saveUserPhone(mobile);

                    // Earlier screens of the login chain are finished so Back from MainActivity
                    // does not return to them; getActivity gives null when one is not open, hence
                    // the checks.
                    CodeAuthActivity codeAuthActivity = (CodeAuthActivity) ActivityManager.getInstance().getActivity(CodeAuthActivity.class);
                    if (codeAuthActivity != null) {
                        codeAuthActivity.finish();
                    }
                    LoginActivity loginActivity = (LoginActivity) ActivityManager.getInstance().getActivity(LoginActivity.class);
                    if (loginActivity != null) {
                        loginActivity.finish();
                    }
                    ActivityUtils.startAc(IdentityActivity.this, MainActivity.class);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }));
    }

    private void showdialog() {
        // Timestamped name under a "temp" folder of external storage; the folder is created first
        // if missing.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        // Offers two items, take photo and album, where which is 0 for the first and 1 for the
        // second.
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();

    }

}
