/*
 * Robolectric tests drive the task screens against one StubServer started per class, answering the
 * list, detail, submit and sign-in endpoints with canned JSON whose end times lie one day ahead.
 * Each flow starts at the list: openList waits for the list request and the first title, and the
 * tapped row's started intent builds the next screen by hand. Work tests then read the submitted
 * JSON body. Sign-in tests set the location manager's last known fix before opening the screen,
 * then check either the fix that was sent or that no request was made.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.activity.TaskFinishActivity;
import com.cr.nxjyz_android.activity.TaskListActivity;
import com.cr.nxjyz_android.activity.TaskSigninActivity;
import com.cr.nxjyz_android.activity.TaskSigninResultActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import server.StubServer;

/**
 * The task list, submitting a work task, signing in for a location task.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
    }

    /**
     * Seconds, not milliseconds: at 1,700,000,000,000 ms it returns 1,700,000,000 + 86,400 =
     * 1,700,086,400, an end time one day ahead that the answers embed as a string.
     */
    private static long inOneDay() {
        return System.currentTimeMillis() / 1000 + 86400;
    }

    /**
     * Two unsubmitted tasks in one group: businessType 1 with rwExecuteLog 7 opens the edit
     * screen, and businessType 4 with 8 opens sign-in, as the tests below assert.
     */
    private void answerList() {
        server.answer("app/student/rwmain/getAppMyExecuteLog", "{\"records\":[{\"time\":\"1700000000\",\"totalScore\":\"5\",\"executeList\":["
                + "{\"businessType\":1,\"submitStatus\":0,\"name\":\"读书心得\",\"rwExecuteLog\":7,\"cycleType\":2,\"endTime\":\"" + inOneDay() + "\"},"
                + "{\"businessType\":4,\"submitStatus\":0,\"name\":\"晨读签到\",\"rwExecuteLog\":8,\"cycleType\":2,\"endTime\":\"" + inOneDay() + "\"}]}]}");
        server.answer("app/student/rwmain/getToday", "{}");
        server.answer("app/student/rwmain/getAppMyExecuteLogMx", "{\"records\":[]}");
    }

    /**
     * Two waits: first the list request must reach the stub, then the first title must be shown,
     * since rows appear only after the answer arrives.
     */
    private TaskListActivity openList() {
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        Backend.await(() -> server.last("app/student/rwmain/getAppMyExecuteLog") != null);
        Ui.layout(list);
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("读书心得");
        });
        return list;
    }

    @Test
    public void listShowsTheTasksAndOpensTheOneTapped() {
        answerList();
        TaskListActivity list = openList();
        assertTrue(Ui.shown(list).contains("晨读签到"));
        Ui.click(Ui.withText(list, "读书心得"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskEditActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's rwExecuteLog 7 travels as the long extra tId.
        assertEquals(7L, next.getLongExtra("tId", 0));
    }

    @Test
    public void aSubmittedSignInWithoutAScoreIsListedAndOpensItsResult() {
        // Same list, but the sign-in task has submitStatus 1, so tapping it opens the result
        // screen instead of sign-in.
        server.answer("app/student/rwmain/getAppMyExecuteLog", "{\"records\":[{\"time\":\"1700000000\",\"totalScore\":\"5\",\"executeList\":["
                + "{\"businessType\":1,\"submitStatus\":0,\"name\":\"读书心得\",\"rwExecuteLog\":7,\"cycleType\":2,\"endTime\":\"" + inOneDay() + "\"},"
                + "{\"businessType\":4,\"submitStatus\":1,\"name\":\"晨读签到\",\"rwExecuteLog\":8,\"cycleType\":2,\"endTime\":\"" + inOneDay() + "\"}]}]}");
        server.answer("app/student/rwmain/getToday", "{}");
        server.answer("app/student/rwmain/getAppMyExecuteLogMx", "{\"records\":[]}");
        TaskListActivity list = openList();
        Ui.click(Ui.withText(list, "晨读签到"));
        assertEquals(TaskSigninResultActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * allow becomes worksAllowType; the tests use "text" and "file". Period 3 yields the 第3期 text
     * that openEditFromList waits for.
     */
    private void answerDetail(String allow) {
        server.answer("app/student/rwmain/getAppExecuteDetail", "{\"name\":\"读书心得\",\"worksAllowType\":\"" + allow + "\",\"cycleType\":2,"
                + "\"period\":3,\"endTime\":\"" + inOneDay() + "\",\"details\":\"写一篇心得\"}");
    }

    private TaskEditActivity openEditFromList() {
        answerList();
        TaskListActivity list = openList();
        Ui.click(Ui.withText(list, "读书心得"));
        Intent next = shadowOf(list).getNextStartedActivity();
        TaskEditActivity edit = Robolectric.buildActivity(TaskEditActivity.class, next).setup().get();
        Backend.await(() -> Ui.shown(edit).contains("第3期"));
        return edit;
    }

    @Test
    public void workTaskTextReachesTheServerAndTheFinishScreenOpens() {
        answerDetail("text");
        server.answer("app/student/rwmain/submitWorks", "null");
        TaskEditActivity edit = openEditFromList();
        assertTrue(Ui.shown(edit).contains("填写文本"));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("今天读了三章");
        Ui.tap(edit.findViewById(R.id.tv_sure));
        Backend.await(() -> server.last("app/student/rwmain/submitWorks") != null);
        JsonObject body = server.last("app/student/rwmain/submitWorks").json().getAsJsonObject();
        assertEquals("今天读了三章", body.get("content").getAsString());
        // rwExecuteLog 7 comes from the tapped list row; the detail answer carries none.
        assertEquals(7, body.get("rwExecuteLog").getAsInt());
        // The finish screen starts only after the submit answer, so the intent is peeked until
        // present and only then taken.
        Backend.await(() -> {
            Intent i = shadowOf(edit).peekNextStartedActivity();
            return i != null;
        });
        assertEquals(TaskFinishActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyWorkTaskTextIsRefusedBeforeAnyRequest() {
        answerDetail("text");
        TaskEditActivity edit = openEditFromList();
        // Counted after the edit screen has loaded, so an unchanged size shows the empty text was
        // refused locally; the toast is checked right after the tap with no wait.
        int before = server.requests().size();
        Ui.tap(edit.findViewById(R.id.tv_sure));
        assertEquals("请填写文本内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void aFilePickedWithTheFileButtonIsUploadedAndSubmittedAsTheAnnex() throws Exception {
        answerDetail("file");
        server.answer("app/student/rwmain/submitWorks", "null");
        TaskEditActivity edit = openEditFromList();
        // The file button is tapped first; the picked item is then passed straight to the static
        // result listener on PictureSelectionConfig.
        Ui.tap(edit.findViewById(R.id.iv_file_up));
        // A real temporary file with random content gives the upload a unique body and a known
        // length for the size check.
        File f = File.createTempFile("notes", ".jpg");
        Files.write(f.toPath(), ("读书笔记 " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        // Object count and previous submit are captured first because the log persists between
        // tests: the upload shows as a rising count and the new submit as a different last
        // request.
        int stored = server.objects().size();
        Object before = server.last("app/student/rwmain/submitWorks");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        Backend.await(() -> server.objects().size() > stored);
        Ui.tap(edit.findViewById(R.id.tv_sure));
        Backend.await(() -> server.last("app/student/rwmain/submitWorks") != before);
        JsonObject body = server.last("app/student/rwmain/submitWorks").json().getAsJsonObject();
        assertEquals(1, body.get("attrCount").getAsInt());
        // annex is a JSON array serialised into a string field, so it is parsed a second time; its
        // single entry must point under the stub's bucket and carry the file's byte length.
        JsonObject annex = JsonParser.parseString(body.get("annex").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(annex.get("url").getAsString(), annex.get("url").getAsString().startsWith(server.root() + "/" + StubServer.BUCKET + "/"));
        assertEquals(f.length(), annex.get("size").getAsLong());
    }

    /**
     * Sets the same fix for both GPS and network providers, so the screen finds it whichever
     * provider it reads.
     */
    private void lastKnown(double lat, double lon) {
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
    }

    private TaskSigninActivity openSigninFromList(double range) {
        // Default point at 38.4872, 106.2309, the place the in-range fix is measured from.
        return openSigninFromList(range, "\"signInLatitude\":38.4872,\"signInLongitude\":106.2309");
    }

    private TaskSigninActivity openSigninFromList(double range, String point) {
        answerList();
        // izControlSignInAddress 1 turns on the address check, where the computed distance is
        // compared with signInRange to decide in or out of range.
        server.answer("app/student/rwmain/getAppExecuteDetailBySign", "{\"name\":\"晨读签到\",\"rwExecuteLog\":8,\"izControlSignInAddress\":1,"
                + "\"signInRange\":" + range + "," + point + ",\"signInAddressName\":\"图书馆\","
                + "\"startSignInTime\":\"07:00\",\"endSignInTime\":\"08:00\"}");
        TaskListActivity list = openList();
        Ui.click(Ui.withText(list, "晨读签到"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskSigninActivity.class.getName(), next.getComponent().getClassName());
        TaskSigninActivity signin = Robolectric.buildActivity(TaskSigninActivity.class, next).setup().get();
        Backend.await(() -> Ui.shown(signin).contains("图书馆"));
        return signin;
    }

    @Test
    public void signInInsideTheRangeSendsTheFixAndOpensTheResult() {
        // 0.0001° north and east of the point: about 11 m of latitude and 0.0001 × 111 km × cos
        // 38.5° ≈ 8.7 m of longitude, roughly 14 m in all, far below 500.
        lastKnown(38.4873, 106.2310);
        server.answer("app/student/rwmain/signin", "null");
        TaskSigninActivity signin = openSigninFromList(500);
        Backend.await(() -> Ui.shown(signin).contains("已进入签到范围"));
        Ui.tap(signin.findViewById(R.id.tv_signin));
        Backend.await(() -> server.last("app/student/rwmain/signin") != null);
        JsonObject body = server.last("app/student/rwmain/signin").json().getAsJsonObject();
        assertEquals(8, body.get("rwExecuteLog").getAsInt());
        assertEquals(38.4873, body.get("latitude").getAsDouble(), 1e-6);
        assertTrue(body.get("distance").getAsDouble() < 500);
        Backend.await(() -> shadowOf(signin).peekNextStartedActivity() != null);
        Intent result = shadowOf(signin).getNextStartedActivity();
        assertEquals(TaskSigninResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void aSignInPointWithoutItsLatitudeIsTakenAsNoPointInsteadOfCrashing() {
        // About 0.1128° × 111 km ≈ 12.5 km north of the default point, far beyond 100, yet the
        // screen must report in range because the point lacks its latitude.
        lastKnown(38.60, 106.40);
        // like a point without a longitude, the distance is taken as 0
        TaskSigninActivity signin = openSigninFromList(100, "\"signInLongitude\":106.2309");
        Backend.await(() -> Ui.shown(signin).contains("已进入签到范围"));
    }

    @Test
    public void signInOutsideTheRangeIsRefused() {
        // Same distant fix, now with the full point, so the screen reports out of range.
        lastKnown(38.60, 106.40);
        TaskSigninActivity signin = openSigninFromList(100);
        Backend.await(() -> Ui.shown(signin).contains("不在签到范围内"));
        int before = server.requests().size();
        Ui.tap(signin.findViewById(R.id.tv_signin));
        // The toast repeats the status text and no request is added, so the range check stops the
        // sign-in before any call.
        assertEquals("不在签到范围内", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
        assertNotNull(signin);
    }
}
