/*
 * Drives the enrolment form end to end against the stub server. The form loads the student's
 * record, the signature box starts the signing screen, and a gesture drawn there is saved and
 * uploaded. The form's controller is paused while the signing screen runs and resumed afterwards,
 * and the test waits for a fresh record request before submitting. Success is judged by finding
 * the saved signature file's bytes among the server's stored objects, deriving its address, and
 * comparing that address, the record's id and the photo addresses with what the edit request
 * carried.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import server.StubServer;

/**
 * The upload the enrolment form does: the drawn signature is saved, uploaded to the
 * S3-compatible store, registered, handed back to StudentStatusActivity, and sent with the form.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentUploadTest {

    private static final String INFO = "app/student/xs/xsRxQualificationRoster/queryMyselfInfo";
    private static final String EDIT = "app/student/xs/xsRxQualificationRoster/edit";

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        App.getInstance().initPublic();
        UserContext.setUserToken("tok-1");
        // Clearing the recorded requests keeps last() and infoRequests() to this test's traffic
        // only.
        server.requests().clear();
    }

    /**
     * Counts recorded record fetches. Comparing the count before and after resume shows the form
     * fetched again, so an earlier request can't satisfy the check.
     */
    private static int infoRequests() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.equals(INFO)) n++;
        }
        return n;
    }

    /**
     * Replays coordinate pairs as one gesture: the first pair is ACTION_DOWN, the last ACTION_UP
     * and any between ACTION_MOVE, each event time offset by its index. Eight values give DOWN at
     * the first pair, two MOVEs, then UP at the last pair. The array needs an even length; with a
     * single pair the i == 0 branch wins, so only DOWN is sent and no UP follows.
     */
    private static void stroke(View pad, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void theDrawnSignatureIsUploadedAndItsUrlSubmittedWithTheForm() throws Exception {
        // ID photos were uploaded earlier; family and study history are filled in; no signature yet.
        server.answer(INFO, "{\"id\":5,\"name\":\"林小明\",\"studentPhone\":\"13800000000\",\"approvalStatus\":10,"
                + "\"familyMembersVOS\":[{\"name\":\"林大山\"}],\"studyExperienceVOS\":[{\"schoolName\":\"一中\"}],"
                + "\"workExperienceVOS\":[],\"rewardsPunishments\":[],\"bigThing\":\"\","
                + "\"sfzrxPhotosUrl\":\"http://img.example/front.jpg\",\"sfzghPhotosUrl\":\"http://img.example/back.jpg\","
                + "\"studentSignatureUrl\":\"\"}");
        server.answer(EDIT, "null");
        ActivityController<StudentStatusActivity> formController = Robolectric.buildActivity(StudentStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentStatusActivity.class)).setup();
        StudentStatusActivity form = formController.get();
        TextView phone = form.findViewById(R.id.tv_phone);
        // The phone number appearing means the record response has been applied, so the signature
        // box is ready to tap.
        Backend.await(() -> "13800000000".contentEquals(phone.getText()));

        // The signature box opens the signing screen.
        form.findViewById(R.id.iv_qm).performClick();
        Intent signing = shadowOf(form).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), signing.getComponent().getClassName());
        // Pausing mirrors the form going to the background while the signing screen is in front;
        // the resume below brings it back.
        formController.pause();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, signing).setup().get();
        stroke(signature.findViewById(R.id.signatureView), 20, 40, 60, 80, 120, 60, 160, 100);
        signature.findViewById(R.id.tv_over).performClick();
        // The done tap saves and uploads the drawing; the signing screen finishing marks that work
        // as complete.
        Backend.await(signature::isFinishing);

        // Back on the form, submitting sends the uploaded signature's address.
        int before = infoRequests();
        formController.resume();
        // Resuming the form must refetch the record; submitting before that would race the reload.
        Backend.await(() -> infoRequests() > before);
        form.findViewById(R.id.tv_btn).performClick();
        Backend.await(() -> server.last(EDIT) != null);

        // The saved signature file's bytes identify which stored object is the upload, since its
        // key isn't known in advance; no match fails with AssertionError.
        byte[] png = Files.readAllBytes(new File(signature.getExternalFilesDir(null), "signature.png").toPath());
        String key = server.objects().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), png))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        JsonObject sent = server.last(EDIT).json().getAsJsonObject();
        // The expected address is root, bucket and key joined by slashes.
        assertEquals(server.root() + "/" + StubServer.BUCKET + "/" + key, sent.get("studentSignatureUrl").getAsString());
        assertEquals(5, sent.get("id").getAsLong());
        // The photo addresses from the record travel unchanged into the edit request.
        assertEquals("http://img.example/front.jpg", sent.get("sfzrxPhotosUrl").getAsString());
        assertEquals("http://img.example/back.jpg", sent.get("sfzghPhotosUrl").getAsString());
    }
}
