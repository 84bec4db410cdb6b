/*
 * Drives the note editor in two modes. A new note opens with "courseId" and posts to ADD. A saved
 * note opens with "id" and a parsed "biji" and posts to EDIT. The tests check that an empty note
 * is refused with a toast, that the private toggle, object id and content reach the request, and
 * that an edited note keeps its existing photo URL. They also check that a photo picked during
 * editing is uploaded to the stub server and listed beside the kept one. Each successful save is
 * followed by the activity finishing.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.BijiCreateActivity;
import com.cr.nxjyz_android.bean.BijiMyBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Writing a note on a lesson (BijiCreateActivity, "add note" on a lesson page with "courseId"). */
@RunWith(RobolectricTestRunner.class)
public class NoteWriteTest extends StudyTestBase {

    /**
     * Endpoint used when the note is new.
     */
    private static final String ADD = "app/student/experience/courseSectionAdd";
    /**
     * Endpoint used when an existing note is edited; its experienceId comes from the biji extra.
     */
    private static final String EDIT = "app/comment_experience/experience/edit";

    /** Opens a saved note with one photo already on the server for editing, as the notes list does. */
    private static BijiCreateActivity editNote(String photoUrl) {
        Backend.freshEventBus();
        // The note is parsed through Gson into BijiMyBean, and its first data element is taken, so
        // the extra has the same shape the notes list passes: experienceId 66, private flag 0 and
        // one attachment with the given URL.
        BijiMyBean.Biji biji = new Gson().fromJson("{\"data\":[{\"experienceId\":66,\"content\":\"旧内容\",\"isSo\":0,"
                + "\"attachments\":[{\"url\":\"" + photoUrl + "\"}]}]}", BijiMyBean.class).getData().get(0);
        Intent intent = new Intent(App.getInstance(), BijiCreateActivity.class).putExtra("id", 66L).putExtra("biji", biji);
        return Robolectric.buildActivity(BijiCreateActivity.class, intent).setup().get();
    }

    @Test
    public void privateNoteIsPosted() {
        server.answer(ADD, "true");
        Intent intent = new Intent(App.getInstance(), BijiCreateActivity.class).putExtra("courseId", 55L);
        BijiCreateActivity activity = Robolectric.buildActivity(BijiCreateActivity.class, intent).setup().get();

        // Saving with an empty input shows the hintbi toast and sends nothing, as the null check
        // below confirms.
        tap(activity.findViewById(R.id.right_text));
        assertEquals(activity.getString(R.string.hintbi), ShadowToast.getTextOfLatestToast());
        assertNull(server.last(ADD));

        ((EditText) activity.findViewById(R.id.edit_input)).setText("极限就是无限接近");
        // Tapping the private toggle makes the request carry isSo=1.
        tap(activity.findViewById(R.id.tv_private));
        tap(activity.findViewById(R.id.right_text));
        Backend.await(() -> server.last(ADD) != null);
        StubServer.Recorded sent = server.last(ADD);
        assertTrue(sent.query, sent.query.contains("isSo=1"));
        // The objectId comes from the courseId extra 55.
        assertTrue(sent.query, sent.query.contains("objectId=55"));
        // queryParameter decodes the value, so the text is compared as entered rather than
        // percent-encoded.
        assertEquals("极限就是无限接近", sent.url.queryParameter("content"));
        // The success toast is checked only after the activity is finishing, which happens after
        // the save succeeds.
        Backend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.Submissionsuccessful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedNoteKeepingItsPhotoIsSaved() {
        server.answer(EDIT, "true");
        // The kept photo's URL lies in the stub server's bucket, the same form as URLs of uploaded
        // objects.
        String photo = server.root() + "/" + StubServer.BUCKET + "/old.jpg";
        BijiCreateActivity activity = editNote(photo);

        ((EditText) activity.findViewById(R.id.edit_input)).setText("新内容");
        tap(activity.findViewById(R.id.right_text));
        Backend.await(() -> server.last(EDIT) != null);
        StubServer.Recorded sent = server.last(EDIT);
        assertEquals("新内容", sent.url.queryParameter("content"));
        assertEquals("66", sent.url.queryParameter("experienceId"));
        // An unchanged photo stays in jsonAttachment as its existing URL.
        assertTrue(sent.url.queryParameter("jsonAttachment"), sent.url.queryParameter("jsonAttachment").contains(photo));
        Backend.await(activity::isFinishing);
    }

    @Test
    public void photoAddedWhileEditingIsUploadedAndSentWithTheKeptOne() throws Exception {
        server.answer(EDIT, "true");
        // Camera and storage permissions are granted so that opening the picker is not interrupted
        // by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String kept = server.root() + "/" + StubServer.BUCKET + "/old.jpg";
        BijiCreateActivity activity = editNote(kept);

        // the grid's "add" cell, after the kept photo, opens the picker for request 102
        RecyclerView grid = activity.findViewById(R.id.recy_pic);
        // The grid is measured and laid out at 1080 by 1000 so that view holders exist; position 0
        // is the kept photo and position 1 is the add cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The returned file is later matched byte for byte against what the server stored.
        File photo = Backend.answerPicker(activity, picker, "note photo ");

        Backend.enableClicks();
        tap(activity.findViewById(R.id.right_text));
        Backend.await(() -> server.last(EDIT) != null);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // The upload's key is not known in advance, so it is found as the stored object with the
        // same bytes; if none matches, an AssertionError is thrown.
        String key = server.objects().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), bytes))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        String attachments = server.last(EDIT).url.queryParameter("jsonAttachment");
        assertTrue(attachments, attachments.contains(kept));
        // The new photo's URL is rebuilt from the server root, the bucket and the found key, and
        // it must appear in the same attachment list as the kept one.
        assertTrue(attachments, attachments.contains(server.root() + "/" + StubServer.BUCKET + "/" + key));
    }
}
