/*
 * The service loads the barrage list over and over and slides each entry across the screen.
 * onStartCommand enters the foreground and starts loop, which calls loadBarrage and then reposts
 * itself every interval milliseconds. loadBarrage schedules each returned entry with a delay, and
 * show draws it in its own overlay window, or as a Toast without overlay permission. Every step is
 * posted through the one main-thread handler, so onDestroy cancels pending fetches and pending
 * entries together.
 */
package com.cr.nxjyz_android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 弹幕服务：每隔 countdown_interval 毫秒拉一次弹幕列表（queryBarrageList），把每条（HTML 文本）
 * 从屏幕右边滚到左边。有悬浮窗权限时画在悬浮窗里，否则用 Toast 显示。
 * Runs as a foreground service (MainActivity starts it with startForegroundService on O+).
 */
public class HtmlDanmakuService extends Service {

    private static final String CHANNEL_ID = "danmaku";
    private static final int NOTIFICATION_ID = 0x0D4;
    // 每条弹幕滚过屏幕的时间，多条之间错开的时间，以及最多用几行
    private static final long SCROLL_DURATION = 8000;
    private static final long STAGGER = 1500;
    private static final int ROWS = 5;

    /**
     * Bound to the main looper, so the network result, show and all window changes run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by each start command; 0 means the service stops.
     */
    private long interval;
    private WindowManager windowManager;

    /**
     * The next fetch is scheduled right after this one starts, so fetches keep a fixed pace
     * whether or not the previous response has arrived.
     */
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            loadBarrage();
            handler.postDelayed(this, interval);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is used only by starting it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called first on every start, even one that goes on to stop. A service started with
        // startForegroundService on O+ must enter the foreground promptly.
        startForeground(NOTIFICATION_ID, buildNotification());
        // A null intent or a missing extra counts as 0.
        interval = intent == null ? 0 : intent.getLongExtra("countdown_interval", 0);
        // Removing the pending loop first means that a second start replaces the schedule, with
        // its new interval, instead of running two loops.
        handler.removeCallbacks(loop);
        if (interval > 0) {
            handler.post(loop);
        } else {
            stopSelf();
        }
        // Not sticky: once killed, the service stays down until it is started again.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        // Notification channels exist only from O on; creating one with an existing id again does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "弹幕", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("弹幕")
                .setOnlyAlertOnce(true)
                .build();
    }

    private void loadBarrage() {
        // Fetched on the IO scheduler and handled on the main thread, where the handler and the
        // views live.
        UserApi.getInstance().getBarrageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        JSONArray data = response.getJSONArray("data");
                        // Without a "data" array nothing is shown this round; the loop still
                        // fetches again later.
                        if (data == null) {
                            return;
                        }
                        // Entries are the barrage texts themselves or objects carrying it in
                        // "content".
                        for (int i = 0; i < data.size(); i++) {
                            Object item = data.get(i);
                            String text = item instanceof JSONObject ? ((JSONObject) item).getString("content") : String.valueOf(item);
                            if (!TextUtils.isEmpty(text)) {
                                final int index = i;
                                // Entry i appears after i × 1500 ms in row i mod 5; entry 7, for
                                // example, shows after 10.5 s in row 2. Skipped empty entries keep
                                // their index, so they leave gaps in the timing.
                                handler.postDelayed(() -> show(text, index % ROWS), index * STAGGER);
                            }
                        }
                    }
                });
    }

    private void show(String html, int row) {
        // Turns the HTML markup into styled text, so tags show as formatting rather than as
        // characters.
        CharSequence text = Html.fromHtml(html);
        // canDrawOverlays exists from M on; below M the overlay path is taken directly. The Toast
        // shows the whole text without scrolling and ignores the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            return;
        }
        final TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(3, 1, 1, Color.BLACK);
        view.setSingleLine(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // TYPE_APPLICATION_OVERLAY is the overlay type on O+, and TYPE_PHONE before that. Not
        // focusable and not touchable let input reach whatever lies underneath, and NO_LIMITS lets
        // the window extend past the screen edges while text slides.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = 0;
        // Rows start below the status bar area, one text line (about 40dp) apart.
        lp.y = Math.round((80 + row * 40) * metrics.density);
        windowManager.addView(view, lp);

        // Starting off the right edge keeps the text from appearing at x = 0 before the animation
        // begins.
        view.setTranslationX(metrics.widthPixels);
        // Posting waits for layout so getWidth is the measured text width. The text travels from
        // the screen width to minus its own width; on a 1080 px screen a 300 px text moves 1380 px
        // in 8 s.
        view.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, metrics.widthPixels, -view.getWidth());
            animator.setDuration(SCROLL_DURATION);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (view.isAttachedToWindow()) {
                        // Each window is removed when its run ends, so finished entries do not
                        // pile up.
                        windowManager.removeView(view);
                    }
                }
            });
            animator.start();
        });
    }

    @Override
    public void onDestroy() {
        // The null token clears every pending callback: the loop and any staggered entries not
        // shown yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
