/*
 * Sends feedback through FeedbackActivity against the stub server and checks the commit request's
 * body: the typed text, the chosen type and the list of uploaded attachment addresses. Each test
 * opens a fresh screen through open(). Photo tests grant storage and camera permissions first,
 * then go through pickPhoto(), which taps the grid's add cell and lets Backend answer the picker.
 * A successful commit finishes the screen and a 500 answer keeps it open with the failure toast. A
 * second tap after a refusal resends with exactly one attachment address.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Send feedback from FeedbackActivity (MeFragment's rl_suggestion row opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        Backend.enableClicks();
        App.getInstance().initPublic();
        UserContext.setUserToken("tok-1");
        // Clearing requests lets server.last() return null when a test sent nothing, which
        // emptyFeedbackIsNotSent depends on.
        server.requests().clear();
        Backend.freshEventBus();
    }

    private static FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
    }

    /** The grid's "add" cell opens the photo picker for request 102; the picker answers with one new photo. */
    private static File pickPhoto(FeedbackActivity feedback) throws Exception {
        RecyclerView grid = feedback.findViewById(R.id.image_rv);
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Adapter position 0 is the add cell while no photo has been picked.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        return Backend.answerPicker(feedback, picker, "screenshot ");
    }

    @Test
    public void theTypedFeedbackIsSentWithItsTypeAndTheScreenCloses() {
        server.answer("app/platform/suggest/commitSuggest", "null");
        FeedbackActivity feedback = open();
        // Tapping the third type option makes the request's type 3; the photo test taps none and
        // sends the default type 1.
        feedback.findViewById(R.id.tv_type3).performClick();
        ((EditText) feedback.findViewById(R.id.edit_input)).setText("希望增加夜间模式");
        // enableClicks is repeated before each send tap that follows earlier taps in the same
        // test; the refusal and empty tests tap once and rely on the call in loggedIn.
        Backend.enableClicks();
        feedback.findViewById(R.id.right_text).performClick();
        Backend.await(feedback::isFinishing);
        JsonObject sent = server.last("app/platform/suggest/commitSuggest").json().getAsJsonObject();
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
        assertEquals(3, sent.get("type").getAsInt());
        // With no photo picked the attachment list is sent empty, not left out.
        assertEquals(0, sent.getAsJsonArray("attachmentUrlList").size());
        assertEquals(feedback.getString(R.string.Feedbacksuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPhotoIsUploadedAndItsUrlSentWithTheFeedback() throws Exception {
        server.answer("app/platform/suggest/commitSuggest", "null");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.edit_input)).setText("上课页面闪退");
        File photo = pickPhoto(feedback);

        Backend.enableClicks();
        feedback.findViewById(R.id.right_text).performClick();
        Backend.await(feedback::isFinishing);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // The photo's bytes find its stored key; the expected address is root, bucket and key
        // joined by slashes.
        String key = server.objects().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), bytes))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        JsonObject sent = server.last("app/platform/suggest/commitSuggest").json().getAsJsonObject();
        assertEquals("上课页面闪退", sent.get("content").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals(server.root() + "/" + StubServer.BUCKET + "/" + key, sent.getAsJsonArray("attachmentUrlList").get(0).getAsString());
        assertEquals(1, sent.getAsJsonArray("attachmentUrlList").size());
    }

    @Test
    public void aRefusedFeedbackWithAPhotoIsSentAgainWithItsOneUrl() throws Exception {
        // The first send is answered with status 500 so it fails.
        server.answerError("app/platform/suggest/commitSuggest", 500, "服务繁忙");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.edit_input)).setText("作业无法提交");
        pickPhoto(feedback);

        Backend.enableClicks();
        feedback.findViewById(R.id.right_text).performClick();
        // the refusal's toast may be held back: ToastUtil drops a repeat of the same text within a second
        Backend.await(() -> server.last("app/platform/suggest/commitSuggest") != null);

        // Clearing the record and swapping in a success answer makes the next last() return the
        // retry request alone.
        server.requests().clear();
        server.answer("app/platform/suggest/commitSuggest", "null");
        Backend.enableClicks();
        feedback.findViewById(R.id.right_text).performClick();
        Backend.await(feedback::isFinishing);
        // The retry still carries one address: a photo picked once appears once, even after the
        // failed first send.
        assertEquals(1, server.last("app/platform/suggest/commitSuggest").json().getAsJsonObject()
                .getAsJsonArray("attachmentUrlList").size());
    }

    @Test
    public void aRefusedFeedbackKeepsTheScreenOpenWithTheFailureNotice() {
        server.answerError("app/platform/suggest/commitSuggest", 500, "服务繁忙");
        FeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.edit_input)).setText("视频无法播放");
        feedback.findViewById(R.id.right_text).performClick();
        Backend.await(() -> server.last("app/platform/suggest/commitSuggest") != null);
        assertEquals(feedback.getString(R.string.Feedbackfail), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open so the text can be sent again.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity feedback = open();
        feedback.findViewById(R.id.right_text).performClick();
        // With no text typed the send tap makes no request; no answer is stubbed because none is
        // expected.
        assertNull(server.last("app/platform/suggest/commitSuggest"));
        assertFalse(feedback.isFinishing());
    }
}
