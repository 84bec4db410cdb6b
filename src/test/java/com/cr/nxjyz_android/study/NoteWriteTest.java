package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.BijiCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 25: writing a note on a lesson (BijiCreateActivity, "add note" on a lesson page with "courseId"). */
@RunWith(RobolectricTestRunner.class)
public class NoteWriteTest extends StudyTestBase {

    private static final String ADD = "app/student/experience/courseSectionAdd";

    @Test
    public void privateNoteIsPosted() {
        server.answer(ADD, "true");
        Intent intent = new Intent(App.getInstance(), BijiCreateActivity.class).putExtra("courseId", 55L);
        BijiCreateActivity activity = Robolectric.buildActivity(BijiCreateActivity.class, intent).setup().get();

        tap(activity.findViewById(R.id.right_text));
        assertEquals(activity.getString(R.string.hintbi), ShadowToast.getTextOfLatestToast());
        assertNull(server.last(ADD));

        ((EditText) activity.findViewById(R.id.edit_input)).setText("极限就是无限接近");
        tap(activity.findViewById(R.id.tv_private));
        tap(activity.findViewById(R.id.right_text));
        Backend.await(() -> server.last(ADD) != null);
        StubServer.Recorded sent = server.last(ADD);
        assertTrue(sent.query, sent.query.contains("isSo=1"));
        assertTrue(sent.query, sent.query.contains("objectId=55"));
        assertEquals("极限就是无限接近", sent.url.queryParameter("content"));
        Backend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.Submissionsuccessful), ShadowToast.getTextOfLatestToast());
    }
}
