package com.cr.nxjyz_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cr.nxjyz_android.activity.AboutActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.activity.SplashActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import server.StubServer;

/**
 * Background work started from MainActivity's start as a logged-in user: device registration, behaviour
 * tracking upload, the learning-time upload retry, and the push alias (bound on start, dropped on logout).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Shared by all tests of the class; Backend.start returns the same instance on every call.
     */
    private static StubServer server;
    /**
     * Every controller a test opens goes here so tearDown can close it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        server.load(Paths.get("stubs/server/sample.json"));
        Backend.loggedIn("t-jobs");
        // Blanked so learning time stored by an earlier test is not uploaded at this test's start.
        SPUtils.getInstance(App.getContext()).save("classTimeLanmu", "");
        SPUtils.getInstance(App.getContext()).save("classTimeClass", "");
        SPUtils.getInstance(App.getContext()).save("pointVersion", "");
        AppSetting.getInstance().saveUserPhone("");
        // The tracked spans live in a static list on App and outlive a test, so they are emptied
        // here.
        App.pointDataList.clear();
        // Turns back on ButterKnife clicks that a reset between tests may have left off.
        Backend.enableClicks();
        // Cleared as the last step, so only requests made during the test itself are recorded.
        server.requests().clear();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) {
            if (c.get() instanceof MainActivity) {
                // the upload timer is a java.util.Timer that outlives the screen
                java.lang.reflect.Field timer = MainActivity.class.getDeclaredField("timer");
                timer.setAccessible(true);
                java.util.Timer t = (java.util.Timer) timer.get(c.get());
                if (t != null) t.cancel();
            }
            try {
                // Each controller goes through pause, stop and destroy in that order, as the
                // lifecycle requires.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
    }

    /**
     * As the program starts it: the splash screen of a returning user opens MainActivity (and is still
     * started while MainActivity is created, which the upload timer's first tick counts on).
     */
    private MainActivity startMain(Random intervals) {
        // Marks the install as not new, so the splash screen takes the returning-user path
        // asserted below.
        SPUtils.getInstance(App.getContext()).saveBoolean("isFirst", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        // Advances the main looper's clock so the splash screen's delayed hand-off to the next
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next);
        // Set before setup so the activity's lifecycle already uses the substitute random source.
        if (intervals != null) c.get().rand = intervals;
        started.add(c);
        return c.setup().get();
    }

    @Test
    public void startRegistersTheDevice() {
        AppSetting.getInstance().setDeviceId("dev-42");
        startMain(null);
        Backend.await(() -> server.last("app/platform/appClient") != null);
        StubServer.Recorded sent = server.last("app/platform/appClient");
        assertEquals("POST", sent.method);
        JsonObject body = sent.json().getAsJsonObject();
        assertEquals("dev-42", body.get("deviceId").getAsString());
        // Brand and model joined by two spaces form the expected device type.
        assertEquals(Build.BRAND + "  " + Build.MODEL, body.get("deviceType").getAsString());
        assertEquals(1, body.get("platform").getAsInt());
        assertEquals("1.0.0", body.get("version").getAsString());
    }

    @Test
    public void aTrackedScreenSpanIsUploadedByTheTimer() throws Exception {
        // The version comes back as a JSON string and is later expected as each span's
        // collectionVersion.
        server.answer("app/platform/userBehavior/getDataTrackingConfVersion", "\"7\"");
        // Only PAboutUs is listed, so the feedback screen's visit should yield no span.
        server.answer("app/platform/userBehavior/getDataTrackingConf", "[\"PAboutUs\"]");
        // the timer uploads when its one-second tick count reaches nextInt(120) + 60; this source
        // makes that every 3 ticks instead of 60-179
        startMain(new Random() {
            @Override
            public int nextInt(int bound) {
                return -57;
            }
        });
        Backend.await(() -> server.last("app/platform/userBehavior/getDataTrackingConf") != null);
        assertEquals("S", server.last("app/platform/userBehavior/getDataTrackingConf").url.queryParameter("platform"));

        // a tracked screen and one the configuration does not list
        Robolectric.buildActivity(AboutActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(FeedbackActivity.class).setup().pause().stop().destroy();

        // A 15-second loop is used here instead of Backend.await, whose limit is 5 seconds,
        // because the upload waits on timer ticks in real time.
        long end = System.currentTimeMillis() + 15000;
        while (server.last("elk/userBehavior/behaviorUpload") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        StubServer.Recorded upload = server.last("elk/userBehavior/behaviorUpload");
        assertNotNull("no behaviour upload within 15 s", upload);
        JsonArray spans = upload.json().getAsJsonArray();
        // Exactly one span, because the unlisted feedback screen adds none.
        assertEquals(1, spans.size());
        JsonObject span = spans.get(0).getAsJsonObject();
        assertEquals("PAboutUs", span.get("identifier").getAsString());
        assertTrue(span.get("timeActive").getAsLong() > 0);
        // The leave time is at or after the active time, so the span covers an interval of zero or
        // more.
        assertTrue(span.get("timeLeave").getAsLong() >= span.get("timeActive").getAsLong());
        assertEquals("7", span.get("collectionVersion").getAsString());
    }

    @Test
    public void aScreenReturnedToIsRecordedUnderItsOwnIdentifier() {
        // the about page opens the feedback page, which is closed again
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        started.add(about);
        // Pausing the about page before the feedback page opens stands in for leaving it for
        // another screen.
        about.pause();
        Robolectric.buildActivity(FeedbackActivity.class).setup().pause().stop().destroy();
        // Drops the spans recorded so far, so only the return visit's span is counted.
        App.pointDataList.clear();
        about.resume().pause();
        assertEquals(1, App.pointDataList.size());
        assertEquals("PAboutUs", App.pointDataList.get(0).getIdentifier());
    }

    /**
     * Stored learning records as the app saves them: one column visit and one class visit with
     * progress, each with its own uuid.
     */
    private static final String LANMU = "[{\"objectId\":11,\"objectType\":2,\"startTime\":\"2026-12-01 10:00:00\",\"exitTime\":\"2026-12-01 10:05:00\",\"uuid\":\"u-lanmu\"}]";
    private static final String CLASS = "[{\"objectId\":31,\"objectType\":1,\"attachmentId\":5,\"startProgress\":0,\"exitProgress\":120,"
            + "\"maxProgress\":120,\"startTime\":\"2026-12-01 11:00:00\",\"exitTime\":\"2026-12-01 11:02:00\",\"uuid\":\"u-class\"}]";

    @Test
    public void storedLearningTimeIsUploadedOnStartAndThenCleared() {
        SPUtils.getInstance(App.getContext()).save("classTimeLanmu", LANMU);
        SPUtils.getInstance(App.getContext()).save("classTimeClass", CLASS);
        // A null body answers success, which lets the app clear what it stored.
        server.answer("app/student/studyRecord/uploadStudyRecord", "null");
        startMain(null);
        // Waits on the stored values, not on a request, because they are cleared only after the
        // answer is handled.
        Backend.await(() -> SPUtils.getInstance(App.getContext()).get("classTimeLanmu", "").isEmpty()
                && SPUtils.getInstance(App.getContext()).get("classTimeClass", "").isEmpty());
        List<String> bodies = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.equals("app/student/studyRecord/uploadStudyRecord")) bodies.add(r.json().toString());
        }
        // Both lists are sorted so the check holds whichever order the two uploads arrive in.
        bodies.sort(null);
        List<String> expected = new ArrayList<>(Arrays.asList(
                com.google.gson.JsonParser.parseString(LANMU).toString(), com.google.gson.JsonParser.parseString(CLASS).toString()));
        expected.sort(null);
        assertEquals(expected, bodies);
    }

    @Test
    public void learningTimeTheServerRefusesIsKeptForTheNextStart() {
        SPUtils.getInstance(App.getContext()).save("classTimeClass", CLASS);
        // The upload fails with a 500 error, and the stored class record must survive it.
        server.answerError("app/student/studyRecord/uploadStudyRecord", 500, "系统繁忙");
        try {
            startMain(null);
            Backend.await(() -> server.last("app/student/studyRecord/uploadStudyRecord") != null);
            assertEquals(CLASS, SPUtils.getInstance(App.getContext()).get("classTimeClass", ""));
        } finally {
            // Put back in finally so later tests don't get the error answer, even when an
            // assertion fails.
            server.answer("app/student/studyRecord/uploadStudyRecord", "null");
        }
    }

    /**
     * Reads the callback's result right after listAliases returns, so it depends on the push
     * service calling back at once here; otherwise it returns null.
     */
    private static String aliases() {
        String[] out = new String[1];
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                out[0] = response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Turns a failed listing into a test error instead of a null alias list.
                throw new AssertionError(errorCode + " " + errorMessage);
            }
        });
        return out[0];
    }

    @Test
    public void startBindsThePhoneAsPushAliasAndLogoutDropsIt() {
        // The stored phone number is what gets bound as the alias when MainActivity starts.
        AppSetting.getInstance().saveUserPhone("13700000007");
        // Answer for the user info the me tab loads.
        server.answer("app/student/appUserInfo/info", "{\"nickName\":\"小林\",\"avatar\":\"\",\"barrageLoopMinute\":0}");
        MainActivity main = startMain(null);
        assertTrue(aliases(), Arrays.asList(aliases().split(",")).contains("13700000007"));

        // The me tab holds the logout button.
        main.findViewById(R.id.me_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks are turned back on because ButterKnife drops clicks that follow the tab click
        // just made until its re-enable runs.
        Backend.enableClicks();
        main.findViewById(R.id.tv_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(aliases(), Arrays.asList(aliases().split(",")).contains("13700000007"));
        assertEquals("", UserContext.getUserToken());
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips any other screens started on the way, to find the login screen.
        while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        // Logging out finishes MainActivity as well as opening the login screen.
        assertTrue(main.isFinishing());
    }
}
