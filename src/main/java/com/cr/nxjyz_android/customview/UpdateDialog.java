/*
 * Centered dialog that announces a new app version, with a close button and a confirm button that
 * starts the APK download. The constructor shows the dialog before looking up its views, because
 * DialogBase sets the layout in onCreate, which show triggers. setData must then be called to fill
 * in the version and description and to decide whether the dialog can be dismissed. Confirming
 * asks for storage permissions. Once they are granted, it starts DownloadIntentService with the
 * URL and a file name built from the version, unless that service is already running.
 */
package com.cr.nxjyz_android.customview;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.utils.DownloadIntentService;
import com.cr.wlibrary.bean.VersionBean;
import com.cr.wlibrary.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class UpdateDialog extends DialogBase implements View.OnClickListener {
    private TextView tv_content, tv_title, tv_version;
    private ImageView iv_close, iv_sure;
    private VersionBean bean;
    private Context mContext;

    public UpdateDialog(Activity mContext) {
        super(mContext, R.layout.dialog_version_update, Gravity.CENTER);
        this.mContext = mContext;
        show();
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_version = findViewById(R.id.tv_version);
        iv_close = findViewById(R.id.iv_close);
        iv_sure = findViewById(R.id.iv_sure);
        iv_close.setOnClickListener(this);
        iv_sure.setOnClickListener(this);
    }

    /**
     * Relies on initView having run, which the constructor ensures. A forced update hides the
     * close button and blocks both back and outside-touch dismissal, so confirming is the only way
     * out.
     */
    public void setData(VersionBean vBean) {
        bean = vBean;
        tv_version.setText("最新版本号：V" + vBean.getVersion());
        tv_content.setText(vBean.getDesc());
        if (bean.isForceUpdate()) {//是否强制更新
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            iv_close.setVisibility(View.GONE);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_sure) {
            // The cast fails unless the Activity passed to the constructor is a FragmentActivity.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    ToastUtils.showToast("正在下载...");
                    // The toast appears even when the service is already running; in that case no
                    // second download starts and the dialog stays open.
                    if (isServiceRunning(DownloadIntentService.class.getName())) {
                        return;
                    }
                    Intent intentService = new Intent(mContext, DownloadIntentService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("download_url", bean.getUrl());
                    // E.g. a version of 2.1 gives the file name nxjyz2.1.apk.
                    bundle.putString("download_file", "nxjyz" + bean.getVersion() + ".apk");
                    intentService.putExtras(bundle);
                    mContext.startService(intentService);
                    // A forced update keeps the dialog up after the download starts.
                    if (!bean.isForceUpdate()) {
                        dismiss();
                    }
                } else {
                    ToastUtils.showToast("为了功能正常使用，请您开启存储权限");
                }
            });
        }
    }

    private boolean isServiceRunning(String serviceClassName) {
        boolean isRunning = false;
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the service by its fully qualified class name against every running service the
        // system reports.
        List<ActivityManager.RunningServiceInfo> mList = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        if (mList.size() <= 0)
            return isRunning;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).service.getClassName().equals(serviceClassName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
