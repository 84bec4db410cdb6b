/*
 * Runs the internship clock-in, make-up punch, program-home message and main-screen sign-in flows
 * under Robolectric. The shared StubServer gets canned answers per endpoint, lastKnown puts a GPS
 * fix on the shadow LocationManager, and SiteGeocoder turns any coordinates into the SITE address.
 * openProgram reaches the program home through the internship hub, so the screen gets the same
 * Intent a student's tap produces. takeSelfie then acts as the camera app: it writes the photo
 * bytes to the requested output Uri and returns the camera screen's result, which the test feeds
 * back to the requesting screen with receiveResult. Assertions read the last recorded request body
 * and match its photo URL against the objects the server stored.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cr.depends.camera.CameraActivity;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.InternshipManagerActivity;
import com.cr.nxjyz_android.activity.InternshipProgramActivity;
import com.cr.nxjyz_android.activity.InternshipRepairClockActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/**
 * Clocking in at the internship from the program home: the clock-in button locates the student (Tencent
 * location stand-in), checks the range, opens the camera for a selfie, uploads it and posts the punch.
 * A make-up punch request from the program home, with the same selfie, location and upload.
 * The program home itself: its internship messages.
 * The main screen's location watch signs in for today's task when the fix is inside its range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockInTest.SiteGeocoder.class)
public class ClockInTest {

    /**
     * Punch endpoint path, answered with "null" in the tests that expect a punch to be posted.
     */
    private static final String PUNCH = "app/student/sx/sxStudentPunch/add";
    /**
     * The single address SiteGeocoder returns, expected as punchLocationName in punches and as
     * signInAddressName in the sign-in.
     */
    private static final String SITE = "宁夏银川市金凤区实训基地";
    private static StubServer server;
    /** The program home of the running test: destroyed after it, so it stops taking upload events. */
    private ActivityController<InternshipProgramActivity> screen;
    /** What the stand-in answers for the program home's internship messages. */
    private String messages = "[]";

    /** The platform geocoder as the device would answer it: one street address for any point. */
    @Implements(Geocoder.class)
    public static class SiteGeocoder {
        /**
         * Reporting the geocoder as present lets code that checks Geocoder.isPresent() go on to
         * ask it for an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * maxResults is ignored. The address echoes back the asked coordinates, so only the name
         * is fixed.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, SITE);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
        // Granting location, camera and storage permissions up front means the screens' permission
        // checks pass without showing a system prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the shared request log makes server.last see only this test's requests. The
        // stored objects are not cleared, which is why the punch test compares object counts.
        server.requests().clear();
        Backend.freshFileRoots();
        // Screens left open by earlier test classes would answer this test's upload event (code 101) with a punch of their own
        Backend.freshEventBus();
    }

    @After
    public void tearDown() {
        // JUnit creates a new instance for each test, so screen is null in tests that never open
        // the program home through it, such as the sign-in test.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Sets the fix the location manager reports as last known for GPS, with the current time so
     * the fix is not dated at zero.
     */
    private static void lastKnown(double lat, double lon) {
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Opens the program home from the internship hub, as the student does; the settings put the site at 38.4872,106.2309. */
    private InternshipProgramActivity openProgram(String izFieldwork) {
        // Program record id 31 becomes internshipStudentId 31 in the punch, make-up and weekly
        // calendar requests. The name is the text the test taps on the hub.
        server.answer("app/student/internship/program", "[{\"id\":\"31\",\"internshipProgramId\":\"4\",\"name\":\"顶岗实习2026\","
                + "\"grade\":\"\",\"internshipProgramGroupId\":\"6\",\"programStatus\":\"4\",\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\"}]");
        server.answer("app/student/sx/sxInternshipIndependent/list", "[]");
        // The site is a 500 m circle around 38.4872,106.2309. The punch window spans the whole day
        // and all seven weekdays are listed, so only the range and izFieldwork decide the outcome.
        // The fix 38.4873,106.2310 is about 0.0001° off in each axis, roughly 11 m north and 9 m
        // east, so about 14 m away. The fix 38.60,106.40 is 0.1128° north (about 12.5 km) and
        // 0.1691° east (about 14.7 km at this latitude), so roughly 19 km away.
        server.answer("app/student/internship/program/basic", "{\"allowPunchRange\":500,\"latitude\":38.4872,\"longitude\":106.2309,"
                + "\"punchTimeBegin\":\"00:00:00\",\"punchTimeEnd\":\"23:59:59\",\"izFieldwork\":\"" + izFieldwork + "\","
                + "\"attendanceWeekList\":[\"星期一\",\"星期二\",\"星期三\",\"星期四\",\"星期五\",\"星期六\",\"星期日\"],"
                + "\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\"}");
        server.answer("app/student/sx/sxStudentLog/weeklyCalendar", "[]");
        server.answer("app/student/appMsg/queryUnreadMsgCount", "0");
        // Read from the field at call time, so a test must set messages before calling
        // openProgram.
        server.answer("app/socket_netty/chatting/studentMsg/list", messages);
        InternshipManagerActivity hub = Robolectric.buildActivity(InternshipManagerActivity.class).setup().get();
        // Lays the hub out on each poll until the program name is displayed, because the program
        // list arrives asynchronously.
        Backend.await(() -> {
            Ui.layout(hub);
            return Ui.shown(hub).contains("顶岗实习2026");
        });
        Ui.click(Ui.withText(hub, "顶岗实习2026"));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(InternshipProgramActivity.class.getName(), next.getComponent().getClassName());
        // no fix yet while the screen opens (it locates once on its own)
        screen = Robolectric.buildActivity(InternshipProgramActivity.class, next).setup();
        InternshipProgramActivity program = screen.get();
        // Both settings and calendar must have loaded before returning, or a punch tap could run
        // before the allowed range is known.
        Backend.await(() -> server.last("app/student/internship/program/basic") != null
                && server.last("app/student/sx/sxStudentLog/weeklyCalendar") != null);
        // Opening the program home must not start the camera by itself.
        assertNull(cameraRequest(program));
        return program;
    }

    /** The camera screen the activity asked for (screens started before it are skipped), or null. */
    private static ShadowActivity.IntentForResult cameraRequest(Activity activity) {
        // Drains the queue of started-for-result Intents, skipping any that are not the camera.
        // Requests are consumed, so a second call does not return the same one.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && CameraActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                return r;
            }
        }
        return null;
    }

    /** Runs CameraActivity as the program starts it; the test is the camera app and writes the photo it was asked for. */
    private static Intent takeSelfie(Intent cameraIntent, byte[] photo) throws Exception {
        // setup() makes CameraActivity start the system capture Intent at once, which the next
        // line takes from its shadow.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Rebuilds the output file from the Uri's last path segment under the app's external
        // pictures directory. It falls back to files/Pictures when no external directory is
        // available.
        File file = new File(dir != null ? dir : new File(camera.getFilesDir(), Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        Files.write(file.toPath(), photo);
        // Delivering RESULT_OK for the capture makes CameraActivity finish with its own result
        // Intent, which is what the requesting screen receives.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return shadowOf(camera).getResultIntent();
    }

    @Test
    public void clockInInsideTheRangeUploadsTheSelfieAndPostsThePunch() throws Exception {
        server.answer(PUNCH, "null");
        InternshipProgramActivity program = openProgram("0");
        // The fix is set after the screen opened and about 14 m from the site, so the tap's own
        // locate finds it inside the 500 m range.
        lastKnown(38.4873, 106.2310);
        Ui.tap(program.findViewById(R.id.ll_daka));
        // Waits without consuming, so cameraRequest can still take the request on the next line.
        Backend.await(() -> shadowOf(program).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = cameraRequest(program);
        assertNotNull("the camera was not opened", request);
        assertEquals(3000, request.requestCode);

        byte[] photo = "selfie-bytes-43".getBytes(StandardCharsets.UTF_8);
        Intent result = takeSelfie(request.intent, photo);
        // Stored-object count before the result, so the next assertions can show that exactly one
        // upload happened.
        int stored = server.objects().size();
        shadowOf(program).receiveResult(request.intent, Activity.RESULT_OK, result);
        Backend.await(() -> server.last(PUNCH) != null);

        assertEquals(stored + 1, server.objects().size());
        JsonObject punch = server.last(PUNCH).json().getAsJsonObject();
        assertEquals(31, punch.get("internshipStudentId").getAsInt());
        // Photo URLs have the form root/BUCKET/key; stripping that prefix gives the key under
        // which server.objects() holds the uploaded bytes.
        String bucket = server.root() + "/" + StubServer.BUCKET + "/";
        String url = punch.get("punchAvatarUrl").getAsString();
        assertTrue(url, url.startsWith(bucket));
        assertArrayEquals(photo, server.objects().get(url.substring(bucket.length())));
        assertEquals(SITE, punch.get("punchLocationName").getAsString());
        assertEquals(38.4873, punch.get("latitude").getAsDouble(), 1e-6);
        assertEquals(106.2310, punch.get("longitude").getAsDouble(), 1e-6);
        assertEquals("0", punch.get("izLegwork").getAsString());
        // the selfie was registered as an attachment before the punch
        assertNotNull(server.last("app/platform/oss/fileUpload/add_attachment"));
        // The success dialog appears asynchronously after the punch response.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("打卡成功", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_small)).getText().toString());
    }

    @Test
    public void openingTheProgramHomeWithAKnownLocationOpensNoCameraBeforeThePunchIsPressed() {
        lastKnown(38.4873, 106.2310);
        InternshipProgramActivity program = openProgram("0");
        // Waits until the screen has finished its own locate, so the checks below run after a
        // location was obtained with the fix already known.
        Backend.await(() -> program.tencentLocations != null);
        assertNull(cameraRequest(program));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
    }

    @Test
    public void outsideTheRangeWithoutFieldworkNoCameraOpens() {
        InternshipProgramActivity program = openProgram("0");
        // About 19 km from the site with izFieldwork "0", so the tap is refused with the
        // out-of-range dialog.
        lastKnown(38.60, 106.40);
        Ui.tap(program.findViewById(R.id.ll_daka));
        Backend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.title_small) != null
                    && "未在打卡范围内".contentEquals(((android.widget.TextView) d.findViewById(R.id.title_small)).getText());
        });
        assertNull(cameraRequest(program));
        assertNull(server.last(PUNCH));
    }

    @Test
    public void punchingWhenTheProgramInfoFailedToLoadIsRefusedWithoutACrash() {
        // Only the settings request fails; the other loads are answered, so the refusal below
        // comes from the missing settings.
        server.answerError("app/student/internship/program/basic", 500, "服务异常");
        server.answer("app/student/sx/sxStudentLog/weeklyCalendar", "[]");
        server.answer("app/student/appMsg/queryUnreadMsgCount", "0");
        server.answer("app/socket_netty/chatting/studentMsg/list", messages);
        lastKnown(38.4873, 106.2310);
        // the intent InternshipProgramActivity.startActivitiy builds for a running program
        Intent intent = new Intent(App.getInstance(), InternshipProgramActivity.class).putExtra("id", "31")
                .putExtra("name", "顶岗实习2026").putExtra("grade", "").putExtra("programStatus", "4");
        screen = Robolectric.buildActivity(InternshipProgramActivity.class, intent).setup();
        InternshipProgramActivity program = screen.get();
        Backend.await(() -> server.last("app/student/internship/program/basic") != null);
        Ui.tap(program.findViewById(R.id.ll_daka));
        // Read straight after the tap, with no await: the refusal toast is shown during the tap
        // itself.
        assertEquals("打卡尚未设置，暂时不能打卡", ShadowToast.getTextOfLatestToast());
        assertNull(cameraRequest(program));
    }

    @Test
    public void aFailedSelfieUploadEndsTheLoadingAndSaysSo() throws Exception {
        InternshipProgramActivity program = openProgram("0");
        lastKnown(38.4873, 106.2310);
        Ui.tap(program.findViewById(R.id.ll_daka));
        Backend.await(() -> shadowOf(program).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = cameraRequest(program);
        Intent result = takeSelfie(request.intent, "selfie-bytes-43c".getBytes(StandardCharsets.UTF_8));
        // the photo is gone by the time it is sent, so the storage upload fails
        assertTrue(new File(result.getStringExtra(CameraActivity.EXTRA_IMAGE_PATH)).delete());
        shadowOf(program).receiveResult(request.intent, Activity.RESULT_OK, result);
        Backend.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be gone once the failure toast is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last(PUNCH));
    }

    @Test
    public void outsideTheRangeAFieldworkPunchIsMarkedAsFieldwork() throws Exception {
        server.answer(PUNCH, "null");
        // izFieldwork "1" with the fix about 19 km out: the punch goes ahead, marked izLegwork
        // "1", and carries the raw out-of-range coordinates.
        InternshipProgramActivity program = openProgram("1");
        lastKnown(38.60, 106.40);
        Ui.tap(program.findViewById(R.id.ll_daka));
        Backend.await(() -> shadowOf(program).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = cameraRequest(program);
        Intent result = takeSelfie(request.intent, "selfie-bytes-43b".getBytes(StandardCharsets.UTF_8));
        shadowOf(program).receiveResult(request.intent, Activity.RESULT_OK, result);
        Backend.await(() -> server.last(PUNCH) != null);
        JsonObject punch = server.last(PUNCH).json().getAsJsonObject();
        assertEquals("1", punch.get("izLegwork").getAsString());
        assertEquals(38.60, punch.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void makeUpPunchRequestCarriesTheDateReasonSelfieAndLocation() throws Exception {
        String makeUp = "app/student/sx/sxStudentPunchMakeUp/add";
        // Two missing-punch options for program 31. The label is what the date dialog shows, and
        // the value is what gets sent.
        server.answer("app/student/sx/sxStudentPunch/allFillCard/31", "[{\"label\":\"12月10日 上班卡\",\"value\":\"2026-12-10 08:00:00\"},"
                + "{\"label\":\"12月10日 下班卡\",\"value\":\"2026-12-10 17:00:00\"}]");
        server.answer("app/student/sx/sxStudentPunchMakeUp/existenceCheck", "null");
        server.answer(makeUp, "null");
        InternshipProgramActivity program = openProgram("0");
        Ui.tap(program.findViewById(R.id.ll_budaka));
        Intent next = shadowOf(program).getNextStartedActivity();
        assertEquals(InternshipRepairClockActivity.class.getName(), next.getComponent().getClassName());
        // Kept in a local controller and destroyed at the end of this test, since tearDown only
        // destroys the program home.
        ActivityController<InternshipRepairClockActivity> repairScreen = Robolectric.buildActivity(InternshipRepairClockActivity.class, next).setup();
        InternshipRepairClockActivity repair = repairScreen.get();
        Backend.await(() -> server.last("app/student/sx/sxStudentPunch/allFillCard/31") != null);

        Ui.tap(repair.findViewById(R.id.tv_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        Ui.layoutView(dates.getWindow().getDecorView());
        Ui.click(Ui.withText(dates.getWindow().getDecorView(), "12月10日 下班卡"));
        Backend.await(() -> server.last("app/student/sx/sxStudentPunchMakeUp/existenceCheck") != null);
        // The chosen option's value, not its label, is sent as the existence check's date.
        assertEquals("2026-12-10 17:00:00", server.last("app/student/sx/sxStudentPunchMakeUp/existenceCheck").url.queryParameter("date"));
        ((android.widget.EditText) repair.findViewById(R.id.edit_reason)).setText("手机没电忘记打卡");

        Ui.tap(repair.findViewById(R.id.iv_pic));
        // The make-up screen requests the camera itself, so the queue is read from repair and not
        // from program.
        ShadowActivity.IntentForResult request = cameraRequest(repair);
        assertNotNull("the camera was not opened", request);
        byte[] photo = "selfie-bytes-44".getBytes(StandardCharsets.UTF_8);
        shadowOf(repair).receiveResult(request.intent, Activity.RESULT_OK, takeSelfie(request.intent, photo));

        // The fix is set only before posting; the request is expected to carry the geocoded SITE
        // and this longitude.
        lastKnown(38.4873, 106.2310);
        Ui.tap(repair.findViewById(R.id.tv_post));
        Backend.await(() -> server.last(makeUp) != null);
        JsonObject body = server.last(makeUp).json().getAsJsonObject();
        assertEquals(31, body.get("internshipStudentId").getAsInt());
        assertEquals("2026-12-10 17:00:00", body.get("punchDate").getAsString());
        assertEquals("手机没电忘记打卡", body.get("reason").getAsString());
        assertEquals(SITE, body.get("punchLocationName").getAsString());
        assertEquals(106.2310, body.get("longitude").getAsDouble(), 1e-6);
        String bucket = server.root() + "/" + StubServer.BUCKET + "/";
        String url = body.get("punchAvatarUrl").getAsString();
        assertTrue(url, url.startsWith(bucket));
        assertArrayEquals(photo, server.objects().get(url.substring(bucket.length())));
        repairScreen.pause().stop().destroy();
    }

    @Test
    public void programHomeListsTheInternshipMessagesAndOpensOne() {
        // A message with id 700; the home is expected to show it as "(实习通知)请按时提交周报", the title in
        // parentheses followed by the content.
        messages = "[{\"id\":700,\"title\":\"实习通知\",\"content\":\"请按时提交周报\",\"createTime\":\"2026-12-11 09:00\"}]";
        InternshipProgramActivity program = openProgram("0");
        Backend.await(() -> {
            Ui.layout(program);
            return Ui.shown(program).contains("(实习通知)请按时提交周报");
        });
        // The message list is asked for with msgType 4, and the weekly calendar with the program
        // record's id 31.
        assertEquals("4", server.last("app/socket_netty/chatting/studentMsg/list").url.queryParameter("msgType"));
        assertEquals("31", server.last("app/student/sx/sxStudentLog/weeklyCalendar").url.queryParameter("internshipStudentId"));
        Ui.click(Ui.withText(program, "请按时提交周报"));
        Intent message = shadowOf(program).getNextStartedActivity();
        assertEquals(com.cr.nxjyz_android.activity.MsgDetailActivity.class.getName(), message.getComponent().getClassName());
        // The message id is passed as a long extra, so the JSON number 700 must arrive as 700L.
        assertEquals(700L, message.getLongExtra("id", 0));
    }

    @Test
    public void theLocationWatchSignsInOnlyWhenTheFixIsInsideTheTaskRange() throws Exception {
        String signin = "app/student/rwmain/signin";
        // Answers from the sample stub file are loaded first; the two answers registered after it
        // are for this test's task.
        server.load(Paths.get("stubs/server/sample.json"));
        server.answer(signin, "null");
        // Task log 77 requires signing in at a place: within 500 m of 38.4872,106.2309, the same
        // point as the program site.
        server.answer("app/student/rwmain/getTodayNowClockable", "{\"rwExecuteLog\":77,\"tip\":\"晨读签到\",\"izControlSignInAddress\":1,"
                + "\"signInRange\":500,\"signInLatitude\":38.4872,\"signInLongitude\":106.2309}");
        // The first MainActivity sees a fix about 19 km away, so after the task is fetched no
        // sign-in may have been sent.
        lastKnown(38.60, 106.40);
        ActivityController<MainActivity> far = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> server.last("app/student/rwmain/getTodayNowClockable") != null);
        assertNull(server.last(signin));
        // The far screen is destroyed before the near one starts, so only the second screen can
        // answer the near fix.
        far.pause().stop().destroy();

        // About 14 m from the task point, so the second MainActivity signs in with task log 77 and
        // the geocoded address.
        lastKnown(38.4873, 106.2310);
        ActivityController<MainActivity> near = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> server.last(signin) != null);
        JsonObject sent = server.last(signin).json().getAsJsonObject();
        assertEquals(77, sent.get("rwExecuteLog").getAsInt());
        assertEquals(SITE, sent.get("signInAddressName").getAsString());
        near.pause().stop().destroy();
    }
}
