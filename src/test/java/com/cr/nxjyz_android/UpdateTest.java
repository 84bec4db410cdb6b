/*
 * Robolectric tests of the update path. MainActivity's version check opens UpdateDialog, which
 * enqueues a DownloadManager request and starts a FileProvider install intent on download
 * completion; AboutActivity's update row starts DownloadIntentService instead. setUp reloads the
 * sample answers and overrides the version answer with 1.0.1 on every test, because the static
 * server keeps answers between tests. Variants are made from NEWER by string replacement. tearDown
 * cancels MainActivity's private timer through reflection before destroying each activity, so no
 * scheduled task outlives its test.
 */
package com.cr.nxjyz_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.activity.AboutActivity;
import com.cr.nxjyz_android.dialog.UpdateDialog;
import com.cr.nxjyz_android.utils.DownloadIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * App update: MainActivity's version check offers the update dialog, which downloads through
 * the platform DownloadManager and installs through the app's FileProvider once the download completes;
 * the settings screen's update row hands the download to DownloadIntentService.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Tests derive variants with String.replace on exact substrings such as
     * "\"version\":\"1.0.1\"", so reformatting this JSON would silently turn those replacements
     * into no-ops.
     */
    private static final String NEWER = "{\"version\":\"1.0.1\",\"describe\":\"修复已知问题\",\"isForceUpdate\":0,"
            + "\"url\":\"${server}/stub-bucket/nxjyz1.0.1.apk\"}";
    private static StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // Reloaded before each test because answers changed by the previous test stay on the
        // static server.
        server.load(Paths.get("stubs/server/sample.json"));
        Backend.loggedIn("t-update");
        // Cleared so a download path set during an earlier test is not carried into this one.
        App.downLoadPath = null;
        Backend.freshFileRoots();
        Backend.enableClicks();
        // Storage permissions are granted up front, so the download step runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Set after load, so this version answer replaces the sample's.
        server.answer("app/platform/version/android", NEWER);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) {
            if (c.get() instanceof MainActivity) {
                // The timer field is private, so reflection is the only way to reach it from the
                // test.
                java.lang.reflect.Field timer = MainActivity.class.getDeclaredField("timer");
                timer.setAccessible(true);
                java.util.Timer t = (java.util.Timer) timer.get(c.get());
                if (t != null) t.cancel();
            }
            try {
                // Each controller is destroyed in its own try, so one that has already finished
                // does not stop the others from being closed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /**
     * getShownDialogs also lists dismissed dialogs, so only an UpdateDialog that is still showing
     * counts; null means none is up yet.
     */
    private static UpdateDialog shownUpdateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) return (UpdateDialog) d;
        }
        return null;
    }

    @Test
    public void newerVersionDownloadsAndInstallsThroughTheFileProvider() {
        MainActivity main = startMain();
        Backend.await(() -> shownUpdateDialog() != null);
        UpdateDialog dialog = shownUpdateDialog();
        assertEquals("最新版本号：V1.0.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.iv_sure).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Tapping confirm enqueued exactly one download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id;
        // The shadow's query lists the enqueued requests; the first row's id is the one the
        // completion broadcast must carry.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        // ${server} in the answered URL is replaced by the server root, so the request points at
        // the stub server's bucket.
        assertEquals(server.root() + "/stub-bucket/nxjyz1.0.1.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());

        // Earlier activity starts are cleared so the next started activity read below is the
        // install intent itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The completion receiver runs on the main looper; idling it starts the install before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI goes through the app's FileProvider authority, and its path shows the
        // APK was saved under download/ in the external-files root.
        assertEquals("content://com.cr.nxjyz_android.fileProvider/external_files/download/nxjyz1.0.1.apk",
                install.getData().toString());
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        started.add(c);
        // The controller is recorded before setup, so tearDown still sees it if setup throws.
        return c.setup().get();
    }

    @Test
    public void aNewerVersionWithFewerPartsIsStillOffered() {
        // "1.1" has two parts against the three of 1.0.1; the dialog must still be offered and
        // show the version exactly as answered.
        server.answer("app/platform/version/android", NEWER.replace("\"version\":\"1.0.1\"", "\"version\":\"1.1\""));
        startMain();
        Backend.await(() -> shownUpdateDialog() != null);
        assertEquals("最新版本号：V1.1", ((TextView) shownUpdateDialog().findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void aForcedUpdateCannotBeClosed() {
        // isForceUpdate 1 is the only change from the answer of the other tests.
        server.answer("app/platform/version/android", NEWER.replace("\"isForceUpdate\":0", "\"isForceUpdate\":1"));
        startMain();
        Backend.await(() -> shownUpdateDialog() != null);
        UpdateDialog dialog = shownUpdateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        // With the close icon gone and the dialog not cancelable, back or an outside tap cannot
        // dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void withNotificationsOffTheUpdateAsksForThemInsteadOfDownloading() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, confirming the update must ask for them instead of downloading.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = startMain();
        Backend.await(() -> shownUpdateDialog() != null);
        shownUpdateDialog().findViewById(R.id.iv_sure).performClick();
        // Zero requests shows the download was never enqueued.
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先在“设置”中打开通知权限,确保应用正常运行", shadowOf(ask).getMessage().toString());
        // The positive button of the ask dialog leads to the notification settings screen.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Other activity starts are skipped until the notification-settings action appears; null
        // means it was never started.
        while (settings != null && !Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(settings);
        // The settings intent names this app's package, so the system opens this app's own
        // notification page.
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void settingsUpdateRowStartsTheDownloadService() {
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class);
        started.add(c);
        AboutActivity about = c.setup().get();
        View badge = about.findViewById(R.id.iv_update);
        // The badge turns visible only once the version check has answered with a newer version.
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        about.findViewById(R.id.rl_update).performClick();
        // The row click starts a service instead of using DownloadManager.
        Intent service = shadowOf(about).getNextStartedService();
        assertNotNull(service);
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.root() + "/stub-bucket/nxjyz1.0.1.apk", service.getStringExtra("download_url"));
        // The file name is the last path segment of the download URL.
        assertEquals("nxjyz1.0.1.apk", service.getStringExtra("download_file"));
    }

    @Test
    public void anEmptyFileLeftByAnEarlierDownloadIsFetchedAgainFromTheStart() throws Exception {
        // The server serves these bytes for the download path, so a request is answered even
        // though only its Range header is checked.
        server.answerFile("app/download/nxjyz1.0.1.apk", "PK nxjyz 1.0.1".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadIntentService.class)
                .putExtra("download_url", ApiDal.baseUrl + "app/download/nxjyz1.0.1.apk")
                .putExtra("download_file", "nxjyz1.0.1.apk");
        IntentServiceController<DownloadIntentService> service = Robolectric.buildIntentService(DownloadIntentService.class, intent);
        // an earlier run created the file and stopped before writing a byte
        File apk = new File(DownloadIntentService.DOWNLOAD_DIR, "nxjyz1.0.1.apk");
        apk.getParentFile().mkdirs();
        // A zero-length file, as left by a run that stopped before writing any byte.
        apk.createNewFile();
        service.create().startCommand(0, 1);
        Backend.await(() -> server.last("app/download/nxjyz1.0.1.apk") != null);
        // With a zero-length file the resume offset is 0, so the Range header asks for the whole
        // file from byte 0.
        assertEquals("bytes=0-", server.last("app/download/nxjyz1.0.1.apk").headers.get("Range"));
    }

    @Test
    public void settingsMarksANewerVersionWithFewerParts() {
        server.answer("app/platform/version/android", NEWER.replace("\"version\":\"1.0.1\"", "\"version\":\"1.1\""));
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class);
        started.add(c);
        View badge = c.setup().get().findViewById(R.id.iv_update);
        // The request is awaited first, so the badge is checked only after the version answer has
        // come back.
        Backend.await(() -> server.last("app/platform/version/android") != null);
        // The two-part version 1.1 is also marked as newer on the settings screen.
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
