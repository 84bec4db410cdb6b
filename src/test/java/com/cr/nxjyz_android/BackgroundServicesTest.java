/*
 * Robolectric tests that start MainActivity, StudentStatusActivity and WXEntryActivity against one
 * StubServer, then check the background work those screens set off: the barrage service's overlay
 * or toast, the location-driven sign-in request, the WeChat callback alias, and the mini-program
 * launch through WeChat's content provider. Backend supplies the server, the login token and click
 * enabling. Each test records its activity controllers in started so tearDown can close them.
 * tearDown reloads the sample answers because the server is static, and per-test answer()
 * overrides would otherwise carry into later tests. The window-manager and geocoder shadows
 * declared here apply only to tests whose @Config names them.
 */
package com.cr.nxjyz_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cr.nxjyz_android.activity.StudentStatusActivity;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.widget.HtmlDanmakuService;
import com.cr.wlibrary.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/**
 * Background jobs started from screens: the barrage overlay (MainActivity → HtmlDanmakuService),
 * the location watch (MainActivity → location SDK → getTodayNowClockable), the WeChat callback
 * entry and the mini-program launch of the enrolment form.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    private static StubServer server;
    /**
     * Controllers of every activity a test has built, in start order; tearDown walks this list, so
     * a controller left out of it is never destroyed.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        server = Backend.start();
        // The sample answers are the baseline each test starts from; single paths are overridden
        // per test with server.answer.
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void loggedIn() {
        Backend.loggedIn("t-bg");
        // The "Permission" flag is saved before any activity is built, so it is already in
        // preferences when a screen's setup runs.
        SPUtils.getInstance(App.getContext()).saveBoolean("Permission", true);
        // added is static and survives from one test to the next; clearing it keeps overlays()
        // from reporting views added in an earlier test.
        RecordingWindowManager.added.clear();
        Backend.enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) {
            // Each controller is closed in its own try, so one that throws does not stop the
            // remaining controllers from being destroyed.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by the test already
            }
        }
        // the sample answers back for the tests that follow (the stand-in is shared by the run)
        server.load(Paths.get("stubs/server/sample.json"));
    }

    /**
     * Runs MainActivity through setup (create, start, resume, visible) and records the controller
     * for tearDown before returning the live activity.
     */
    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Drains the application's queue of started-service intents until one targets the given class.
     * Intents for other services are consumed along the way and cannot be read again, and null
     * means nothing matched. For example, a queue of [X, HtmlDanmakuService] returns the second
     * intent and discards X.
     */
    private static Intent nextStarted(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private ServiceController<HtmlDanmakuService> barrageServiceFromMain() {
        // barrageLoopMinute 2 in the user info is what the countdown_interval check below derives
        // from.
        server.answer("app/student/appUserInfo/info", "{\"phone\":\"13800000000\",\"nickName\":\"小林\",\"barrageLoopMinute\":2}");
        startMain();
        // The service intent is read only after the info request has been recorded, so
        // MainActivity has had the answer to act on.
        Backend.await(() -> server.last("app/student/appUserInfo/info") != null);
        Intent intent = nextStarted(HtmlDanmakuService.class);
        assertNotNull("MainActivity started no barrage service", intent);
        // 2 minutes × 60 000 ms = 120000 ms: the loop minutes from the user info arrive as a
        // millisecond interval.
        assertEquals(120000L, intent.getLongExtra("countdown_interval", 0));
        // Registered before the service is created, so the service's first list fetch already gets
        // this barrage.
        server.answer("app/student/appUserInfo/queryBarrageList", "[{\"content\":\"<b>期末加油</b>\"}]");
        // onCreate and then onStartCommand with flags 0 and startId 1, driven with the intent
        // MainActivity itself started.
        ServiceController<HtmlDanmakuService> service = Robolectric.buildService(HtmlDanmakuService.class, intent).create().startCommand(0, 1);
        // A foreground notification must be posted as soon as the service starts.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        Backend.await(() -> server.last("app/student/appUserInfo/queryBarrageList") != null);
        return service;
    }

    /** The window manager of these tests also keeps every view ever added, so a barrage that has scrolled off is still seen. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class RecordingWindowManager extends ShadowWindowManagerImpl {
        /**
         * Static, so the list is shared by every shadow instance; loggedIn clears it before each
         * test.
         */
        static final List<View> added = new ArrayList<>();

        @Override
        @Implementation
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Recorded before delegating, so the view stays in this list after removeView takes it
            // out of the superclass's getViews().
            added.add(view);
            super.addView(view, params);
        }
    }

    /** The texts the service has added to the window manager (the screens' own windows are added there too). */
    private static List<TextView> overlays() {
        // Views that are not TextViews are dropped, which leaves only text windows such as the
        // barrage.
        List<TextView> out = new ArrayList<>();
        for (View v : RecordingWindowManager.added) {
            if (v instanceof TextView) {
                out.add((TextView) v);
            }
        }
        return out;
    }

    /** The loop minutes of the user info start the service, which scrolls each fetched barrage over the screen. */
    @Test
    @Config(shadows = RecordingWindowManager.class)
    public void barrageSettingStartsTheOverlayWithTheFetchedBarrage() {
        // With overlay permission granted, the barrage is expected as an added window rather than
        // a toast.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<HtmlDanmakuService> service = barrageServiceFromMain();
        // Exactly one text window is expected; a second would mean the barrage was added twice or
        // another text window appeared.
        Backend.await(() -> overlays().size() == 1);
        TextView barrage = overlays().get(0);
        // The fetched content carried <b> tags; comparing toString() checks that the markup was
        // rendered and not shown as literal tags.
        assertEquals("期末加油", barrage.getText().toString());
        // TYPE_APPLICATION_OVERLAY is the window type the platform requires for drawing over other
        // apps from API 26 onward.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) barrage.getLayoutParams()).type);
        // scrolled across, then taken off the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // By this point 10 seconds of main-looper time have been advanced, so the scroll has had
        // time to finish and remove its view.
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        // Checked against the superclass's live list, not against added, because added never
        // forgets a view.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(barrage));
        service.destroy();
    }

    /** Without the overlay permission the barrage is shown as a toast, nothing is laid over the screen. */
    @Test
    @Config(shadows = RecordingWindowManager.class)
    public void barrageWithoutOverlayPermissionIsToasted() {
        // With the overlay permission denied, the same service start is expected to fall back to a
        // toast.
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<HtmlDanmakuService> service = barrageServiceFromMain();
        // Waits until the latest toast carries the barrage text with its tags gone.
        Backend.await(() -> "期末加油".equals(ShadowToast.getTextOfLatestToast()));
        // No TextView reached the window manager, so nothing was laid over the screen.
        assertTrue(overlays().isEmpty());
        service.destroy();
    }

    /** The platform geocoder of this run names every fix "银川市图书馆" (the location stand-in reads addresses from it). */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        /**
         * Reporting a geocoder as present lets code that checks isPresent first go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every coordinate and every maxResults gets the same single address, so the asserted
            // address does not depend on the fix.
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "银川市图书馆");
            return Arrays.asList(a);
        }
    }

    /** With location granted, MainActivity's fix (through the location stand-in) asks for today's sign-in task. */
    @Test
    @Config(shadows = NamingGeocoder.class)
    public void locationFixAsksForTodaysSignInTask() {
        // Both location permissions are granted before MainActivity is built, so its permission
        // check passes and no ask dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.4873);
        fix.setLongitude(106.2310);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored as the GPS provider's last known location, where location lookups can
        // read it at once without waiting for an update.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = startMain();
        // The sign-in task request is the observable result of the fix reaching MainActivity.
        Backend.await(() -> server.last("app/student/rwmain/getTodayNowClockable") != null);
        StubServer.Recorded sent = server.last("app/student/rwmain/getTodayNowClockable");
        assertEquals("GET", sent.method);
        // "App " followed by the token set in loggedIn through Backend.loggedIn("t-bg").
        assertEquals("App t-bg", sent.headers.get("Authorization"));
        // The address comes from NamingGeocoder and the longitude from the fix (within 1e-6), both
        // read back through tencentLocations.
        assertEquals("银川市图书馆", main.tencentLocations.getAddress());
        assertEquals(106.2310, main.tencentLocations.getLongitude(), 1e-6);
    }

    /**
     * getShownDialogs keeps every dialog shown during the test, dismissed ones included, so the
     * count covers both starts. Only dialogs whose R.id.content text contains the
     * location-permission wording are counted.
     */
    private static long locationAsks() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            TextView content = d.findViewById(R.id.content);
            return content != null && content.getText().toString().contains("定位权限");
        }).count();
    }

    /** Without the location permission it is asked for on the first start only; no fix, no request. */
    @Test
    public void locationPermissionIsAskedOnce() {
        // No location permission is granted here, so the first start is expected to show one ask
        // dialog.
        startMain();
        Backend.await(() -> server.last("app/student/appUserInfo/info") != null);
        assertEquals(1, locationAsks());
        // A second MainActivity in the same test; the count staying at 1 shows this start did not
        // ask again.
        startMain();
        Backend.await(() -> server.last("app/student/appUserInfo/info") != null);
        assertEquals(1, locationAsks());
        // Without the permission there is no fix, so the sign-in task must never have been
        // requested.
        assertNull(server.last("app/student/rwmain/getTodayNowClockable"));
    }

    /** WeChat opens the alias in the app's package; it is the library's callback screen, which closes. */
    @Test
    public void weChatCallbackAliasOpensTheEntryScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The component names the alias class under the app's own package, the name WeChat opens,
        // rather than the library class.
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), "com.cr.nxjyz_android.wxapi.WXEntryActivity"));
        // Resolving through the package manager reads the manifest entry, so the checks below test
        // the manifest declaration itself.
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // A targetActivity equal to the library's WXEntryActivity shows the entry is an
        // activity-alias; exported lets another app open it.
        assertEquals(WXEntryActivity.class.getName(), info.targetActivity);
        assertTrue(info.exported);
        // After setup with the alias intent, the screen must already be finishing.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
    }

    /** WeChat's provider as installed on the phone: records the mini-program launch it is asked for. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Written by query and read by the test; both stay null until the provider is queried,
         * which is what the test waits on.
         */
        Uri uri;
        String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The launch parameters arrive as selectionArgs, and the test reads them by position;
            // returning a null Cursor is enough for this check.
            this.uri = uri;
            this.args = selectionArgs;
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The enrolment form, once submitted, opens the mini program the server names through WeChat and closes. */
    @Test
    public void submittedEnrolmentLaunchesTheMiniProgram() throws Exception {
        // WeChat on the phone, with the signature the SDK checks
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // Reads the private signature constant from the SDK class, so the fake WeChat package
        // below carries the signature the SDK compares against.
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Installing into the shadow package manager makes the SDK see WeChat as present.
        shadowOf(pm).installPackage(wx);
        WeChatProvider weChat = new WeChatProvider();
        // Registered under the authority the SDK queries, so its launch request lands in
        // weChat.query.
        ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", weChat);

        // The form's load answer; ${server} in the photo URLs is replaced by the server root, as
        // the URL checks in UpdateTest show.
        server.answer("app/student/xs/xsRxQualificationRoster/queryMyselfInfo", "{\"id\":5,\"name\":\"林小明\","
                + "\"studentPhone\":\"13800000000\",\"familyMembersVOS\":[{\"name\":\"林父\"}],\"rewardsPunishments\":[],"
                + "\"studyExperienceVOS\":[{\"schoolName\":\"一中\"}],\"workExperienceVOS\":[],\"bigThing\":\"\","
                + "\"sfzrxPhotosUrl\":\"${server}/stub-bucket/z.jpg\",\"sfzghPhotosUrl\":\"${server}/stub-bucket/f.jpg\","
                + "\"studentSignatureUrl\":\"${server}/stub-bucket/q.png\"}");
        // The edit answer names the mini program's username and path that the form passes on to
        // WeChat.
        server.answer("app/student/xs/xsRxQualificationRoster/edit", "{\"app\":{\"username\":\"gh_5a1c3e7f9b20\",\"path\":\"pages/roster/index?id=5\"}}");
        ActivityController<StudentStatusActivity> c = Robolectric.buildActivity(StudentStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentStatusActivity.class)).setup();
        started.add(c);
        StudentStatusActivity form = c.get();
        TextView phone = form.findViewById(R.id.tv_phone);
        // Waiting for the loaded phone number makes sure the form has finished loading before
        // submit is clicked.
        Backend.await(() -> "13800000000".contentEquals(phone.getText()));

        form.findViewById(R.id.tv_btn).performClick();
        Backend.await(() -> weChat.args != null);
        assertEquals("/launchWXMiniprogram", weChat.uri.getPath());
        // Position 1 holds the username and position 2 the path, both copied from the edit answer.
        assertEquals("gh_5a1c3e7f9b20", weChat.args[1]);
        assertEquals("pages/roster/index?id=5", weChat.args[2]);
        // Position 3 holds "0", exactly as the launch sends it.
        assertEquals("0", weChat.args[3]);
        // The form closes itself once the launch has been sent.
        assertTrue(form.isFinishing());
        String body = server.last("app/student/xs/xsRxQualificationRoster/edit").body;
        // The edit body must carry the loaded back-photo and signature file names, so URLs
        // received in queryMyselfInfo are sent back on submit.
        assertTrue(body, body.contains("f.jpg") && body.contains("q.png"));
    }
}
