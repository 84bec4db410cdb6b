/*
 * Downloads a file named by the intent into a folder on external storage, resuming from a byte
 * count stored per file name, and shows the progress in a notification. Each intent runs on the
 * IntentService worker thread. The existing file and the stored size give the starting percentage,
 * a notification is posted, and DownloadRetrofitUtils then receives the offset and callbacks that
 * refresh or cancel that notification. An EventBean with code 313 is posted when the file is
 * already complete or when it finishes.
 */
package com.cr.nxjyz_android.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.cr.nxjyz_android.R;
import com.cr.depends.util.SPDownloadUtil;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.helper.DownloadCallBack;
import com.cr.nxjyz_android.helper.DownloadRetrofitUtils;
import com.cr.wlibrary.app.MyApplication;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadIntentService extends IntentService {
    private String TAG = "DownloadIntentService";
    private NotificationManager mNotifyManager;
    private Notification mNotification;
    /**
     * One fixed id serves every notify and cancel, so progress updates replace a single
     * notification.
     */
    private int downloadId = 101;
    private String mDownloadFileName;
    // 下载路径
    public static String DOWNLOAD_DIR;
    public static String downLoadPath; //下载路径
    private final String NOTIFICATION_CHANNEL = "com.cr.nxjyz_android"; //通知渠道。
    private final String NOTIFICATION_CHANNEL_NAME = "nxjyz_download_channel";  // 渠道名称


    public DownloadIntentService() {
        super("DownloadService");
        // Set on every construction; the path is the external storage root, then the package name,
        // then "download/".
        DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MyApplication.getContext().getPackageName() + "/download/";
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent must carry the extras "download_url" and "download_file"; neither is checked
        // before use.
        String url = intent.getExtras().getString("download_url");  //下载地址
        mDownloadFileName = intent.getExtras().getString("download_file");
        //下载视频路径
        downLoadPath = DOWNLOAD_DIR +mDownloadFileName;
        File file = new File(downLoadPath);
        //当前下载大小，断点续传
        long currentSize = 0L;
        int progress = 0;
        if (file.exists() && file.length() > 0) {
            // The stored value is the number of bytes already downloaded. Progress is
            // currentSize*100/file.length(): 300 of 1200 bytes gives 25 percent, computed in long
            // so large files cannot overflow.
            currentSize = SPDownloadUtil.getInstance(MyApplication.getContext()).get(mDownloadFileName, 0L);
            // 判断当前文件下载进度
            progress = (int) (currentSize * 100 / file.length());
            // 当前文件下载已完成
            if (currentSize == file.length()) {
                // Equal sizes mean the file is complete, so the completion event is posted and
                // neither a notification nor a download starts.
                EventBus.getDefault().post(new EventBean(313, null));
                return;
            }
        }

        //创建通知框
        final RemoteViews remoteViews = new RemoteViews(MyApplication.getContext().getPackageName(), R.layout.notify_download);
        remoteViews.setProgressBar(R.id.pb_progress, 100, progress, false);
        remoteViews.setTextViewText(R.id.tv_progress, "已下载" + progress + "%");
        // Must run before the download starts, so that mNotifyManager and mNotification exist when
        // the callbacks use them.
        createNotification(remoteViews);

        //开始下载
        DownloadRetrofitUtils.getInstance().downloadFile(false, currentSize, url, mDownloadFileName, new DownloadCallBack() {
            @Override
            public void onProgress(int precent) {
                remoteViews.setProgressBar(R.id.pb_progress, 100, precent, false);
                remoteViews.setTextViewText(R.id.tv_progress, "已下载" + precent + "%");
                // Re-posting under the same id redraws the existing notification, and
                // setOnlyAlertOnce keeps it from alerting again.
                mNotifyManager.notify(downloadId, mNotification);
            }

            @Override
            public void onCompleted() {
                mNotifyManager.cancel(downloadId);
                EventBus.getDefault().post(new EventBean(313, null));
            }

            @Override
            public void onError(String error) {
                // Errors only remove the notification; no event is posted and the error text is
                // dropped.
                mNotifyManager.cancel(downloadId);
            }
        });
    }

    private void createNotification(RemoteViews remoteViews) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, NOTIFICATION_CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }

        builder.setContent(remoteViews)
                .setTicker("正在下载")
                .setSmallIcon(R.mipmap.ic_logo);

        // 只提醒一次，更新进度时不再提醒
        builder.setOnlyAlertOnce(true);
        mNotification = builder.build();
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created with default importance, then lowered to low and stripped of sound before
            // createNotificationChannel registers it with those settings.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setSound(null, null);

            notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mNotifyManager.notify(downloadId, mNotification);

    }

}
