/*
 * Shows an app update prompt from a VersionBean and, on confirmation, downloads the new APK with
 * the system DownloadManager. A caller constructs the dialog, which shows itself and binds its
 * views, and then calls setData. Confirming first checks that notifications are enabled, then asks
 * for storage permission before downApp queues the download. A broadcast receiver posts an
 * EventBus event when that download completes, while a background thread polls the download to
 * drive a separate progress dialog. Close and confirm taps are logged as PointData records in
 * App.pointDataList.
 */
package com.cr.nxjyz_android.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.VersionBean;
import com.cr.nxjyz_android.helper.PermissionHelper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the bean given to setData, which downApp later reads for the version and download URL, so
 * setData must run before the user can confirm.
 */
public class UpdateDialog extends DialogBase implements View.OnClickListener {
    private Context mContext;
    private TextView tv_content, tv_version,tv_title;
    private ImageView iv_close, iv_sure;

    private VersionBean bean;

    public UpdateDialog(Activity context) {
        super(context, R.layout.dialog_version_update, Gravity.CENTER);
        this.mContext = context;
        // show() runs before initView(), so the view lookups happen once the dialog is displayed,
        // and setData can be called right after construction.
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

    public void setData(VersionBean bean) {
        this.bean = bean;
        tv_version.setText("最新版本号：V" + bean.getData().getVersion());
        tv_content.setText(bean.getData().getDescribe());
        // An isForceUpdate value of exactly 1 locks the dialog: it cannot be cancelled and the
        // close icon is hidden. Any other value makes it dismissible.
        if (this.bean.getData().getIsForceUpdate() == 1){
            //强更
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            iv_close.setVisibility(View.GONE);
        }else{
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
            iv_close.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Closing records a "FHomeUpdateCancel" point with the current time as its active time and
        // 0 as its leave time.
        if (v.getId() == R.id.iv_close) {
            dismiss();
            PointData data = new PointData();
            data.setIdentifier("FHomeUpdateCancel");
            data.setTimeActive(System.currentTimeMillis());
            data.setTimeLeave(0);
            data.setAccessPath("PHome");
            App.pointDataList.add(data);
        } else if (v.getId() == R.id.iv_sure) {
            boolean isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            // With notifications off, only the settings prompt appears and no download starts, so
            // the user must tap confirm again after enabling them.
            if (!isOpened){
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("请先在“设置”中打开通知权限,确保应用正常运行")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();
                                Intent intent = new Intent();

                                // Each API range needs its own intent: O and later use
                                // EXTRA_APP_PACKAGE, Lollipop up to N pass "app_package" and
                                // "app_uid" and start the activity at once, and KitKat and earlier
                                // open the app details screen.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                                } else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", mContext.getPackageName());
                                    intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                                    mContext.startActivity(intent);
                                    return;
                                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                }

                                mContext.startActivity(intent);
                            }
                        })
                        .create();
                alertDialog.show();
                // The buttons are fetched only after show(), because AlertDialog creates them when
                // it is shown.
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(Color.BLACK);
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }else{
                PermissionHelper.getStoragePermission((FragmentActivity) mContext, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        // The download is queued before the "FHomeUpdate" point is recorded, and
                        // both run only if storage permission is granted.
                        downApp();
                        PointData data = new PointData();
                        data.setIdentifier("FHomeUpdate");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath("PHome");
                        App.pointDataList.add(data);
                    }
                });
            }
        }
    }

    private void downApp() {
        // Builds the target file under the app's external files directory, for example version
        // 2.1.0 gives ".../download/nxjyz2.1.0.apk".
        String path = App.getInstance().getExternalFilesDir("").getAbsolutePath() + "/download/nxjyz" + bean.getData().getVersion() + ".apk";
        File file = new File(path);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(bean.getData().getUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationUri(Uri.fromFile(file));
        // The id returned by enqueue is what the completion receiver and the progress poller both
        // use to pick out this download.
        long id = downloadManager.enqueue(request);
//// 注册广播监听系统的下载完成事件。
        registerDownLoadFinishReceiver(id);
        // Stores the APK path globally, so code reacting to the completion event can locate the
        // downloaded file.
        App.downLoadPath = path;

        showUpdateProgress(id);
    }


    private void registerDownLoadFinishReceiver(long downloadId) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing id defaults to -1, and broadcasts for other downloads do not match, so
                // the receiver stays registered until its own download finishes.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == id) {
                    // Unregisters itself on the matching broadcast and then posts EventBean code
                    // 33 with no payload.
                    context.unregisterReceiver(this);
                    EventBus.getDefault().post(new EventBean(33,null));
                }
            }
        };
        mContext.registerReceiver(receiver, filter);
    }

    private void showUpdateProgress(long downloadId) {
        // The progress dialog cannot be cancelled, so it stays up until the polling thread toggles
        // it again.
        BaseDialog progressDialog= new BaseDialog(mContext, R.layout.dialog_update_progress, Gravity.CENTER, true);
        progressDialog.setCancelable(false);
        ProgressBar progressBar = (ProgressBar) progressDialog.getView(R.id.progress);

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isDownloading = true;
                // Re-queries the download status in a loop on a background thread until it
                // succeeds or fails or its row disappears.
                while(isDownloading){
                    int dl_progress;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor c = downloadManager.query(query);
                    // An empty cursor means the download no longer exists, so the progress dialog
                    // is toggled and the loop ends without a final progress update.
                    if (!c.moveToFirst()) {
                        c.close();
                        progressDialog.toggleDialog();
                        break;
                    }
                    int downloadedBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int totalBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Only the success and failure statuses end the loop; pending, running and
                    // paused downloads keep it polling.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                        case DownloadManager.STATUS_FAILED:
                            progressDialog.toggleDialog();
                            isDownloading = false;
                            break;
                    }
                    // Multiplying by 100L makes the arithmetic long, so large byte counts cannot
                    // overflow int. For example, 2,500,000 of 10,000,000 bytes gives 25.
                    dl_progress = (int)((downloadedBytes * 100L) / totalBytes);
                    // The bar is updated on the UI thread, because views cannot be touched from
                    // this worker thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(dl_progress);
                            Log.i("====","dl_progress ==========="+dl_progress);
                        }
                    });
                    c.close();
                }

            }
        }).start();
        // Toggled here after the thread starts; the thread toggles it a second time when the
        // download ends.
        progressDialog.toggleDialog();

    }

    /**
     * Returns true only if a running service's class name matches fullClassName exactly.
     * Integer.MAX_VALUE asks for every running service, and an empty list returns false.
     */
    private boolean isServiceRunning(String fullClassName){
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size()<=0){
            return false;
        }
        boolean isRunning = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(fullClassName)) {
                isRunning =  true;
                break;
            }
        }
        return isRunning;
    }
}
