/*
 * Shows the about screen: the installed version, cache size and current language, plus a badge
 * when the server reports a newer version. onResume asks the server for the latest version; a
 * success stores it in mVersion and shows or hides the badge. Tapping the update row while the
 * badge shows gets storage permission and starts DownloadIntentService. A main-thread EventBus
 * event with code 33 then checks the install permission and opens the downloaded APK, but only if
 * its package name and signatures match this app. The rows for cache clearing, update checking and
 * the two web pages each add a tracking record to App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.CacheUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.VersionBean;
import com.cr.nxjyz_android.utils.DownloadIntentService;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.AppUtils;
import com.cr.nxjyz_android.helper.LocaleHelper;
import com.cr.nxjyz_android.helper.LocaleManager;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
public class AboutActivity extends TitleBarActivity {
    /**
     * Passed to setIdentifier as the screen's identifier.
     */
    String identifier = "PAboutUs";
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_language)
    TextView tv_language;

    /**
     * Holds the most recent tracking record built by onViewClicked before it is added to
     * App.pointDataList.
     */
    PointData data;
    /**
     * Last non-null server version response; the download path reads its URL and version, and the
     * badge is only shown after it is set.
     */
    VersionBean mVersion;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without it onMessageEvent
        // never receives the install event.
        EventBus.getDefault().register(this);
        String language = LocaleHelper.getLanguage(this);
        // Maps the stored language code to its display label through the supported-languages map.
        String value = LocaleHelper.getSupportedLanguages().get(language);
        tv_language.setText(value);
        // Fills list1 with the language options in a fixed order, index 0 for "zh" and index 1 for
        // "en"; the dialog's selected position indexes this order.
        CommonSelectBean commonSelectBean = new CommonSelectBean();
        CommonSelectBean.Select select = commonSelectBean.new Select();
        select.setLabel("简体中文");
        select.setValue("zh");
        select.setSelect(true);
        list1.add(select);
        select = commonSelectBean.new Select();
        select.setLabel("English");
        select.setValue("en");
        select.setSelect(false);
        list1.add(select);
        mTitle.setText(getString(R.string.gynxjyz));
        tv_version.setText(AppUtils.getVersion(App.getContext()));
        // Shows the computed cache size, which is reset to "0K" after clearing.
        tv_cache.setText(CacheUtils.getTotalCacheSize(App.getContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so the badge follows the latest server answer each time the
        // screen comes back.
        getVersionApp();
    }

    //获取最新版本
    private void getVersionApp() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the badge view may be changed.
        UserApi.getInstance().getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<VersionBean>() {
                    @Override
                    public void onSuccesss(VersionBean versionBean) {
                        //版本号比较
                        if (null != versionBean) {
                            // Kept so that a later tap on the update row can read the download URL
                            // and version.
                            mVersion = versionBean;
                            // Versions are compared part by part as numbers, e.g. "1.3.0" is newer
                            // than "1.2.10"; non-digit characters inside a part are ignored.
                            // Only a server version newer than the installed one shows the badge.
                            if (AppUtils.compareVersion(versionBean.getData().getVersion(), AppUtils.getVersion(App.getContext())) > 0) {
                                //提示更新
                                iv_update.setVisibility(View.VISIBLE);
                            }else {
                                //不提示
                                iv_update.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_check, R.id.tv_xieyi, R.id.tv_yinsi,R.id.rl_update,
            R.id.rl_clearcache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clearcache:
                //清空缓存
                CacheUtils.clearAllCache(App.getContext());
                ToastUtils.toastShort(this,getString(R.string.clearsucess));
                // The label is set directly instead of measuring the cache again after clearing
                // it.
                tv_cache.setText("0K");
                // Each tracking record takes an event identifier, the current time as active time,
                // 0 as leave time and the path from getPath().
                data = new PointData();
                data.setIdentifier("FAboutUsClearCachePolicy");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.rl_update:
                // The badge is visible only when the server version is newer, so it doubles as the
                // condition for starting a download.
                if (iv_update.getVisibility() == View.VISIBLE) {
                    //下载最新版本
                    PermissionHelper.getStoragePermission(mActivity, new PermissionHelper.PermissionListener() {
                        @Override
                        public void allow() {
                            ToastUtils.toastShort(AboutActivity.this,getString(R.string.Downloading2));
                            // Returns early when a DownloadIntentService is already listed as
                            // running, so a second tap does not start another download.
                            if (isServiceRunning(DownloadIntentService.class.getName())) {
                                return;
                            }
                            if (!mVersion.getData().getUrl().startsWith("http")) {
                                ToastUtils.toastShort(AboutActivity.this, getString(R.string.DownloadTs1));
                            }
                            Intent intent = new Intent(AboutActivity.this, DownloadIntentService.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("download_url", mVersion.getData().getUrl());
                            // The file name joins a fixed prefix with the server version, for
                            // example version 1.3.0 gives "nxjyz1.3.0.apk".
                            bundle.putString("download_file", "nxjyz" + mVersion.getData().getVersion() + ".apk");
                            intent.putExtras(bundle);
                            startService(intent);
                        }
                    });
                } else {
                    ToastUtils.toastShort(this,getString(R.string.DownloadTs2));
                }
                // Recorded on every tap of the update row, whether or not a download starts.
                data = new PointData();
                data.setIdentifier("FAboutUsCheckUpdate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.rl_check:

                // The dialog's select callback gets a position that indexes list1.
                CommonSelectBottomDialog dialog = new CommonSelectBottomDialog(mActivity, list1, "选择语言");
                dialog.toggleDialog();
                dialog.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        // Closes the dialog before changeLanguage restarts the app on the main
                        // screen.
                        dialog.toggleDialog();
                        changeLanguage(list1.get(pos).getValue());
                    }
                });
                break;
            // Opens the shared web view screen with a title from resources and a fixed page URL,
            // then records a tracking event.
            case R.id.tv_xieyi:
                //用户协议
                Intent intent = new Intent(this, WebviewCommonActivity.class);
                intent.putExtra("title", getString(R.string.yhxy));
                intent.putExtra("url", "http://oss.example/web-agreement-template/user_agreement.html");
                startActivity(intent);
                data = new PointData();
                data.setIdentifier("FAboutUsUserAgreement");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(this, WebviewCommonActivity.class);
                intent1.putExtra("title", getString(R.string.ysxy));
                intent1.putExtra("url", "http://oss.example/web-agreement-template/privacy_policy.html");
                startActivity(intent1);
                data = new PointData();
                data.setIdentifier("FAboutUsPrivacyPolicy");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            default:
                break;
        }
    }

    /**
     * Looks through the running services for one whose class name equals serviceName and stops at
     * the first match; an empty list gives false.
     */
    private boolean isServiceRunning(String serviceName) {

        ActivityManager myManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);

        if (runningService.size() <= 0)
            return false;

        boolean isRunning = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(serviceName)) {
                isRunning = true;
                break;

            }
        }
        return isRunning;
    }

    /**
     * Opens the system package installer for the APK at App.downLoadPath; an empty or null path,
     * or a failed signature check, returns without doing anything.
     */
    private void installApp() {

        if (TextUtils.isEmpty(App.downLoadPath)){
            return;
        }
        File apkFile = new File(App.downLoadPath);
        // Refuses any file that does not carry this app's package name and signatures.
        if (!matchesAppSignature(apkFile)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //aandroid7.0动态获取读写文件权限
            uri = FileProvider.getUriForFile(AboutActivity.this, "com.cr.nxjyz_android.fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name and has exactly the same signature set as the installed app.
     */
    private boolean matchesAppSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing as sets ignores signature order and duplicates, so the sets must have the
            // same members for the check to pass.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Options for the language dialog, filled once in onCreate.
     */
    private List<CommonSelectBean.Select> list1 = new ArrayList<>();
    /**
     * Applies the new language code through the two-argument overload and LocaleManager.setLocale,
     * then restarts the app at MainActivity.
     */
    protected void changeLanguage(String language) {

        changeLanguage(language, true);
        LocaleManager.setLocale(this, language);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK discards the current task, so the app is rebuilt from
        // MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finishAffinity, available from API 16, also finishes the activities below this one in
        // the task; older versions finish only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used both as the EventBus code that triggers installation and as the request code for the
     * settings page.
     */
    private int REQUEST_CODE_APP_INSTALL = 33;

    /**
     * Delivered on the main thread; any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getCode() == REQUEST_CODE_APP_INSTALL) {
            // From Android 8.0 on, installing needs the per-app unknown-sources permission;
            // earlier versions install directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    installApp();
                } else {
                    ToastUtils.toastShort(this,getString(R.string.hintqx));
                    // Opens the unknown-sources settings page for this package; the result comes
                    // back to onActivityResult with the same request code.
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
                }
            } else {
                installApp();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page does not report the grant in its result code, so the permission is
        // checked directly before installApp runs.
        if (requestCode == REQUEST_CODE_APP_INSTALL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            installApp();
        }
    }
}
