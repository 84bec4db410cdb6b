/*
 * Exercises DownloadPdfIntentService both directly and through the status card's detail screen.
 * The test instance subscribes to EventBus in loggedIn, unsubscribes in unregister, and collects
 * every EventBean in events; code 44 follows a saved download and 46 a failed one. runService
 * builds and starts the service with the test's intent. The tests then check the recorded
 * request's method and body, the file under the download folder of external files, and
 * App.downLoadPath. For the card path they also check the viewer intent.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StubServer;

/**
 * Downloading the student-status proof from the student-status card, and the background download behind it
 * (DownloadPdfIntentService: fetch the PDF, save it, report over EventBus 44/46).
 */
@RunWith(RobolectricTestRunner.class)
public class ProofDownloadTest {

    private static StubServer server;
    /**
     * A copy-on-write list, because the service posts its event from its worker thread while the
     * test reads the list.
     */
    private final List<EventBean> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        Backend.enableClicks();
        App.getInstance().initPublic();
        UserContext.setUserToken("tok-1");
        server.requests().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registration is per test instance; without the unregister in @After, an earlier test's
        // instance would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDownload(EventBean event) {
        events.add(event);
    }

    /** Runs the service as the system does: create, then a start command (its worker thread handles the intent). */
    private static void runService(Intent intent) {
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildIntentService(DownloadPdfIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theProofIsDownloadedSavedAndOpenedFromTheStatusCard() {
        // The bytes only need to start with the PDF header; the test compares them byte for byte
        // with the saved file.
        byte[] pdf = "%PDF-1.4 在读证明 林小明".getBytes(StandardCharsets.UTF_8);
        server.answerFile("app/student/appUserInfo/downloadProve", pdf);
        server.answer("app/student/appUserInfo/selectStuReadDetail", "{\"studentName\":\"林小明\",\"dormitoryFriendVoList\":[]}");
        server.answer("app/student/appUserInfo/selectStuStatusInfo", "[{\"studentName\":\"林小明\",\"studentNo\":\"2024001\"}]");

        // MeFragment's rl_xueji opens the card; its rl_xueji row opens the detail with the download icon.
        XuejiInfoNewActivity card = Robolectric.buildActivity(XuejiInfoNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XuejiInfoNewActivity.class)).setup().get();
        card.findViewById(R.id.rl_xueji).performClick();
        Intent open = shadowOf(card).getNextStartedActivity();
        assertEquals(XuejiNewDetailActivity.class.getName(), open.getComponent().getClassName());
        XuejiNewDetailActivity detail = Robolectric.buildActivity(XuejiNewDetailActivity.class, open).setup().get();
        // The status-info request marks the detail screen as loaded before its download icon is
        // tapped.
        Backend.await(() -> server.last("app/student/appUserInfo/selectStuStatusInfo") != null);

        detail.findViewById(R.id.right_img).performClick();
        // The icon starts the service rather than downloading in the screen itself; its intent
        // carries the full download address.
        Intent start = shadowOf(detail).getNextStartedService();
        assertNotNull(start);
        assertEquals(DownloadPdfIntentService.class.getName(), start.getComponent().getClassName());
        assertEquals(ApiDal.baseUrl + "app/student/appUserInfo/downloadProve", start.getStringExtra("download_url"));

        runService(start);
        // Both are awaited: the event comes from the service, and the viewer intent from the
        // detail screen once the download is reported.
        Backend.await(() -> !events.isEmpty() && shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(44, events.get(0).getCode());
        StubServer.Recorded sent = server.last("app/student/appUserInfo/downloadProve");
        assertEquals("POST", sent.method);
        // The proof download is a POST whose body has downloadType 1.
        assertEquals(1, sent.json().getAsJsonObject().get("downloadType").getAsInt());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "download/在读证明.pdf");
        // The service records the saved file's absolute path in App.downLoadPath.
        assertEquals(saved.getAbsolutePath(), App.downLoadPath);
        assertArrayEquals(pdf, readAll(saved));

        // The card's screen hands the saved file to a PDF viewer.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer receives a content URI for the file, not a file path.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("在读证明.pdf"));
    }

    @Test
    public void aTranscriptWithoutAPostTypeIsFetchedWithGetAndSavedAsTheTranscript() {
        byte[] pdf = "%PDF-1.4 成绩单".getBytes(StandardCharsets.UTF_8);
        server.answerFile("app/student/studentTotalGrads/downloadStudentExamGrade", pdf);
        // As AchievementActivity builds it: no downloadType extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPdfIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", ApiDal.baseUrl + "app/student/studentTotalGrads/downloadStudentExamGrade");
        bundle.putString("download_file", "成绩单.pdf");
        intent.putExtras(bundle);

        runService(intent);
        Backend.await(() -> !events.isEmpty());
        assertEquals(44, events.get(0).getCode());
        // Without a downloadType extra the service fetches with GET.
        assertEquals("GET", server.last("app/student/studentTotalGrads/downloadStudentExamGrade").method);
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "download/成绩单.pdf");
        assertEquals(saved.getAbsolutePath(), App.downLoadPath);
        assertArrayEquals(pdf, readAll(saved));
    }

    @Test
    public void aTranscriptDownloadThatCannotReachTheServerReportsTheFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPdfIntentService.class);
        Bundle bundle = new Bundle();
        // nothing listens on port 1, so the connection is refused
        bundle.putString("download_url", "http://127.0.0.1:1/app/student/studentTotalGrads/downloadStudentExamGrade");
        bundle.putString("download_file", "成绩单.pdf");
        intent.putExtras(bundle);

        runService(intent);
        Backend.await(() -> !events.isEmpty());
        // A connection failure posts code 46 instead of 44, and no saved file is checked.
        assertEquals(46, events.get(0).getCode());
    }

    /**
     * Wraps IOException in AssertionError so callers need no throws clause and a read failure
     * still fails the test.
     */
    private static byte[] readAll(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
