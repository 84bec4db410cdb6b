/*
 * Downloads one PDF per handled intent and shows its progress in a custom notification. The URL,
 * file name and an optional download type come in as intent extras. The target path is built under
 * the app's external files "download" folder and published both in a static field and in
 * App.downLoadPath, and any old file at that path is deleted. A type of -1 selects downPdfFile;
 * any other value is passed to downPdfFilePost. Callbacks redraw the notification's progress bar,
 * then cancel the notification and post an EventBus event when the download ends or fails.
 */
package com.cr.nxjyz_android.config;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.helper.DownloadCallBack;
import com.cr.nxjyz_android.helper.DownloadRetrofitUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadPdfIntentService extends IntentService {

    /**
     * DOWNLOAD_DIR is static but assigned in the constructor, so it gets a value whenever the
     * service is instantiated. The trailing slash lets a file name be appended directly.
     */
    public DownloadPdfIntentService() {
        super("DownloadService");
        DOWNLOAD_DIR = App.getInstance().getExternalFilesDir("").getAbsolutePath() + "/download/";
    }

    private String TAG = "DownloadIntentService";

    /**
     * Public static so other classes can read them. downLoadPath is overwritten each time an
     * intent is handled.
     */
    public static String DOWNLOAD_DIR;
    public static String downLoadPath;

    private final String NOTIFICATION_CHANNEL = "com.cr.nxjyz_android";
    private final String NOTIFICATION_CHANNEL_NAME = "iPlus_download_channel";
    private NotificationManager mNotifyManager;
    private Notification mNotification;
    private String mDownloadFileName;
    /**
     * A fixed id, so every download posts, updates and cancels the same notification slot.
     */
    private int downloadId = 101;

    /**
     * -1 is both the default and the value used when the intent has no "downloadType" extra.
     */
    private int downloadType = -1;

    @Override
    protected void onHandleIntent(Intent intent)   {
        // The intent must carry extras: getExtras() is dereferenced directly for all three values.
        String downloadUrl = intent.getExtras().getString("download_url");
        mDownloadFileName = intent.getExtras().getString("download_file");
        downloadType = intent.getExtras().getInt("downloadType", -1);
        Log.i(TAG, "=====-+下载地址：" + downloadUrl);
        Log.i(TAG, "=====-+文件名" + mDownloadFileName);
        // For example, a file name "a.pdf" gives DOWNLOAD_DIR + "a.pdf", which is also copied into
        // App.downLoadPath for code outside this service.
        downLoadPath = DOWNLOAD_DIR + mDownloadFileName;
        Log.i(TAG, "======-+安装路径" + downLoadPath);
        App.downLoadPath = downLoadPath;
        File file = new File(downLoadPath);
        // A file already at the target path is removed before the request starts.
        if (file.exists()) {
            file.delete();
        }
        long range = 0;
        Log.i(TAG, "======-+range = " + range);
        // The notification layout starts at 0 of 100, with the file name as title, before the
        // first notification is posted.
        final RemoteViews remoteViews = new RemoteViews(App.getContext().getPackageName(),
                R.layout.notify_download);
        remoteViews.setProgressBar(R.id.pb_progress, 100, 0, false);
        remoteViews.setTextViewText(R.id.tv_progress, "已下载" + 0 + "%");
        remoteViews.setTextViewText(R.id.tv_title, mDownloadFileName);
        remoteViews.setImageViewResource(R.id.iv_header, R.mipmap.ic_data_pdf);
        createNotification(remoteViews);

        // With no type extra the downPdfFile path is used. Otherwise the type and URL go to
        // downPdfFilePost.
        if (downloadType == -1) {
            DownloadRetrofitUtils.getInstance().downPdfFile(downloadUrl, new DownloadCallBack() {
                @Override
                public void onProgress(int progress) {
                    Log.i("", "=======-+已下载" + progress + "%");
                    // Progress is drawn against a maximum of 100. The same RemoteViews given to
                    // setContent is changed and mNotification is re-posted under downloadId, which
                    // replaces the shown notification.
                    remoteViews.setProgressBar(R.id.pb_progress, 100, progress, false);
                    remoteViews.setTextViewText(R.id.tv_progress, "已下载" + progress + "%");
                    mNotifyManager.notify(downloadId, mNotification);
                }

                // When done, the progress notification is removed and an EventBean with code 44
                // and no payload is posted. The error path below does the same with code 46 and
                // the error message.
                @Override
                public void onCompleted() {
                    //下载完成通知
                    mNotifyManager.cancel(downloadId);
                    EventBus.getDefault().post(new EventBean(44, null));
                }

                @Override
                public void onError(String msg) {
                    Log.i(TAG, "=======-+下载发生错误-" + "-" + msg);
                    // 取消通知
                    mNotifyManager.cancel(downloadId);
                    EventBus.getDefault().post(new EventBean(46, msg));
                }
            });
        }else {
            DownloadRetrofitUtils.getInstance().downPdfFilePost(downloadType,downloadUrl, new DownloadCallBack() {
                @Override
                public void onProgress(int progress) {
                    Log.i("", "=======-+已下载" + progress + "%");
                    remoteViews.setProgressBar(R.id.pb_progress, 100, progress, false);
                    remoteViews.setTextViewText(R.id.tv_progress, "已下载" + progress + "%");
                    mNotifyManager.notify(downloadId, mNotification);
                }

                @Override
                public void onCompleted() {
                    //下载完成通知
                    mNotifyManager.cancel(downloadId);
                    EventBus.getDefault().post(new EventBean(44, null));
                }

                @Override
                public void onError(String msg) {
                    Log.i(TAG, "=======-+下载发生错误-" + "-" + msg);
                    // 取消通知
                    mNotifyManager.cancel(downloadId);
                    EventBus.getDefault().post(new EventBean(46, msg));
                }
            });
        }
    }

    private void createNotification(RemoteViews remoteViews) {
        Notification.Builder builder;
        // From Android O a builder must name a channel. Older versions use the channel-less
        // constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG, "=====-ooo");
            builder = new Notification.Builder(DownloadPdfIntentService.this, NOTIFICATION_CHANNEL);
        } else {
            Log.i(TAG, "=====-111");
            builder = new Notification.Builder(DownloadPdfIntentService.this);
        }
        // setOnlyAlertOnce keeps the repeated progress re-posts from alerting again.
        builder.setContent(remoteViews)
                .setTicker("正在下载")
                .setSmallIcon(R.mipmap.ic_logo)
                .setOnlyAlertOnce(true);
        mNotification = builder.build();

        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created with default importance and then lowered to low with no sound
            // before registration. It is created before the notify call at the end, so the channel
            // id given to the builder already exists when the notification is first shown.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            //注意这里把创建渠道的代码放到了if中
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setSound(null, null);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(channel);
        }

        //开始下载，第一次弹消息
        mNotifyManager.notify(downloadId, mNotification);
    }


}
