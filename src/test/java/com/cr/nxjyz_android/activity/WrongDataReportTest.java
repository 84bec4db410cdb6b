/*
 * Walks a wrong-data report from the 我的 tab to the server. readingInfo opens the reading-info
 * screen through the tab's row and waits for the dormitory to load. formWithType opens the report
 * dialog and picks a type, and the tests then fill in text and a photo before sending. Photos go
 * through PhotoSelectActivity and Backend.answerPicker. The stored object is then found on the
 * stub server by its bytes, to build the URL the report must carry. Stubs for user info, reading
 * detail and the report are set before each test and earlier requests cleared, so counts and
 * server.last only see this test.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import server.StubServer;
import ystar.Screens;

/**
 * Reporting wrong data: the 我的 tab's student-status row opens the reading-info screen; its 纠错 button
 * opens the report form, the type is picked in the type list, and the typed text, type and uploaded photo go
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongDataReportTest {

    /**
     * The report endpoint answers null; both the last request and a count of requests to it are
     * used to tell reports apart.
     */
    private static final String REPORT = "app/student/gasWrong/addGasWrongInfo";
    private static StubServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void loggedIn() {
        // Screens that earlier tests left open would answer this test's upload events.
        Backend.freshEventBus();
        Backend.loggedIn("tok-8");
        // The year 2024 and className 1班 here make the 我的 tab show 2024级1班, which readingInfo
        // waits for.
        server.answer("app/student/appUserInfo/info", "{\"phone\":\"13800000000\",\"nickName\":\"小林\",\"avatar\":\"\","
                + "\"isClockinDay\":1,\"studentCertification\":1,\"year\":2024,\"className\":\"1班\"}");
        // Gives the reading-info screen its dormitory 3号楼201, the text readingInfo waits for
        // before returning.
        server.answer("app/student/appUserInfo/selectStuReadDetail", "{\"studentName\":\"林小明\",\"genderName\":\"男\","
                + "\"studentNo\":\"2024001\",\"majorName\":\"计算机应用技术\",\"className\":\"1班\",\"dormitoryName\":\"3号楼201\","
                + "\"dormitoryFriendVoList\":[]}");
        server.answer(REPORT, "null");
        server.requests().clear();
    }

    @After
    public void tearDown() {
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** The reading-info screen, opened from the 我的 tab's student-status row. */
    private XuejiInfoNewActivity readingInfo() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View me = RecordSwitchTest.meTab(activity);
        // Waits for the class label built from the user info, so the row click acts on a loaded
        // tab.
        Backend.await(() -> "2024级1班".contentEquals(((TextView) me.findViewById(R.id.tv_class)).getText()));
        shadowOf(activity).clearNextStartedActivities();
        Backend.enableClicks();
        me.findViewById(R.id.rl_xueji).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XuejiInfoNewActivity.class.getName(), next.getComponent().getClassName());
        XuejiInfoNewActivity info = Robolectric.buildActivity(XuejiInfoNewActivity.class, next).setup().get();
        Backend.await(() -> "3号楼201".contentEquals(((TextView) info.findViewById(R.id.tv_dorm)).getText()));
        return info;
    }

    /**
     * Scans every dialog shown so far and keeps the last one still showing that holds the view, so
     * a newer dialog wins over an older one with the same view. Throws if none matches.
     */
    private static Dialog showing(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) found = d;
        }
        if (found == null) throw new AssertionError("no dialog with that view is showing");
        return found;
    }

    /** 纠错 → the form → its type row → the type list: taps the named type and confirms. */
    private static Dialog formWithType(XuejiInfoNewActivity info, String type) {
        TextView button = info.findViewById(R.id.right_text);
        assertEquals("纠错", button.getText().toString());
        button.performClick();
        // Several dialogs are open at once, so the report form is found by its text field, not by
        // the order it was shown.
        Dialog form = showing(R.id.et_errordisriable);
        form.findViewById(R.id.btn_choosetype).performClick();
        // The type list is the showing dialog with tv_sure; it opens over the form, which stays
        // open.
        Dialog types = showing(R.id.tv_sure);
        Screens.layout(types.getWindow().getDecorView());
        // Screens.text finds the view carrying the type's label, which needs the layout pass on
        // the line before.
        Screens.text(types.getWindow().getDecorView(), type).performClick();
        types.findViewById(R.id.tv_sure).performClick();
        assertTrue(form.isShowing());
        // Once confirmed, the chosen label is copied into the form's type field.
        assertEquals(type, ((TextView) form.findViewById(R.id.tv_error_type)).getText().toString());
        return form;
    }

    @Test
    public void theTypedReportWithItsTypeAndAnUploadedPhotoReachesTheServer() throws Exception {
        // Grants storage and camera permissions before the photo grid is tapped, for the picker to
        // start in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        XuejiInfoNewActivity info = readingInfo();
        Dialog form = formWithType(info, "寝室信息");
        ((EditText) form.findViewById(R.id.et_errordisriable)).setText("宿舍应为3号楼202");

        // The form's photo grid opens the photo picker for request 102; the picker answers with its list.
        RecyclerView grid = form.findViewById(R.id.recy_img);
        Screens.layout(form.getWindow().getDecorView());
        // Taps the first grid cell to add a photo; the form must be laid out first for that holder
        // to exist.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, picker).setup().get();
        Screens.layout(select);
        // Checks that the picker screen shows both its 发送 and 预览 labels.
        assertTrue(Screens.text(select.getWindow().getDecorView(), "发送") != null
                && Screens.text(select.getWindow().getDecorView(), "预览") != null);
        // Answers the picker for the reading-info screen with one photo file; that file's bytes
        // identify the upload below.
        File photo = Backend.answerPicker(info, picker, "dorm card ");

        form.findViewById(R.id.btn_sure).performClick();
        Backend.await(() -> server.last(REPORT) != null);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // The upload's key is found by matching content, so the check holds only while no other
        // stored object has the same bytes.
        String key = server.objects().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), bytes))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        // Rebuilds the stored address as root, bucket and key joined by slashes.
        String url = server.root() + "/" + StubServer.BUCKET + "/" + key;
        JsonObject sent = server.last(REPORT).json().getAsJsonObject();
        // The type 寝室信息 is expected in the request as the number 5.
        assertEquals(5, sent.get("type").getAsInt());
        assertEquals("宿舍应为3号楼202", sent.get("content").getAsString());
        // urls holds a JSON array of one address, URL-encoded as UTF-8, so the expected array is
        // encoded the same way before comparing.
        assertEquals(URLEncoder.encode("[\"" + url + "\"]", "UTF-8"), sent.get("urls").getAsString());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    @Test
    public void aSecondReportSendsOnlyItsOwnPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        XuejiInfoNewActivity info = readingInfo();
        // The first report's photo must not carry over: the second report's urls is checked to
        // hold only its own address.
        reportWithPhoto(info, "寝室信息", "宿舍应为3号楼202");
        String second = reportWithPhoto(info, "考试成绩", "高数成绩应为85");
        JsonObject sent = server.last(REPORT).json().getAsJsonObject();
        assertEquals("高数成绩应为85", sent.get("content").getAsString());
        assertEquals(URLEncoder.encode("[\"" + second + "\"]", "UTF-8"), sent.get("urls").getAsString());
    }

    /** Sends a report of the type with the text and one new photo; returns the photo's stored address. */
    private String reportWithPhoto(XuejiInfoNewActivity info, String type, String text) throws Exception {
        // Counts earlier report requests, so the wait below ends on this report's request and not
        // on a previous one.
        long before = server.requests().stream().filter(r -> r.path.equals(REPORT)).count();
        Dialog form = formWithType(info, type);
        ((EditText) form.findViewById(R.id.et_errordisriable)).setText(text);
        RecyclerView grid = form.findViewById(R.id.recy_img);
        Screens.layout(form.getWindow().getDecorView());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // Each report passes its own text here, and the returned photo's bytes are then looked up
        // to find its key.
        File photo = Backend.answerPicker(info, picker, text);
        form.findViewById(R.id.btn_sure).performClick();
        Backend.await(() -> server.requests().stream().filter(r -> r.path.equals(REPORT)).count() > before);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // The stored object is awaited separately from the report request before its key is read,
        // so a later-arriving upload is still found.
        Backend.await(() -> server.objects().values().stream().anyMatch(v -> Arrays.equals(v, bytes)));
        String key = server.objects().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), bytes))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        return server.root() + "/" + StubServer.BUCKET + "/" + key;
    }

    @Test
    public void aReportWithoutTextIsRefused() {
        XuejiInfoNewActivity info = readingInfo();
        Dialog form = formWithType(info, "考试成绩");
        // No text is typed, so the send must be refused with a toast and the form left open.
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请先输入纠错内容", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        // settle(300) is called so a delayed send would have time to reach the server before the
        // check that none did.
        Screens.settle(300);
        assertNull(server.last(REPORT));
    }
}
