/*
 * Drives the post-composing screen: typed text, an image handed in through PictureSelector's
 * result listener, and the upload and post requests that follow. setUp clears
 * DynamicFragment.needRefresh, grants storage and camera permissions up front, and answers the
 * post path with null; posts counts requests to that path. The picture test writes a small temp
 * file, passes it to the listener as a LocalMedia, and checks that the server stored exactly one
 * more object and that the post body's img points at it. The other tests cover text only, blank
 * text refused without a request, and a server error that leaves the screen open.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicPostActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.fragment.DynamicFragment;
import com.google.gson.JsonArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.StubServer;

/** Posting a dynamic (text, picked images uploaded through PostHelper to the stand-in's store). */
@RunWith(RobolectricTestRunner.class)
public class DynamicPostTest {

    static final String POST = "app/student/dtmain/addStudentPublishPersonal";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        // Static flag shared across tests, cleared so each test's assertion shows only what that
        // test set.
        DynamicFragment.needRefresh = false;
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        server.answer(POST, "null");
    }

    /**
     * Same count as Feed.count(server, POST): requests whose path ends with the post path.
     */
    private int posts() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith(POST)) n++;
        }
        return n;
    }

    private File picture() throws Exception {
        File f = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes are not an image; the random UUID makes every file's content different.
            out.write(("not really a jpeg " + UUID.randomUUID()).getBytes("UTF-8"));
        }
        return f;
    }

    @Test
    public void typedTextWithAPickedPictureIsUploadedAndPosted() throws Exception {
        ActivityController<DynamicPostActivity> c = Robolectric.buildActivity(DynamicPostActivity.class).setup();
        DynamicPostActivity a = c.get();
        ((EditText) a.findViewById(R.id.edit_input)).setText("今天班会很开心");
        // Seven characters typed against a limit of 300.
        assertEquals("7/300", ((android.widget.TextView) a.findViewById(R.id.tv_length)).getText().toString());

        // The grid's "add" cell opens PictureSelector; the picker's answer goes to the screen's callback.
        RecyclerView grid = a.findViewById(R.id.recy_pic);
        // Measuring and laying out creates the view holders; with nothing picked, position 0 is
        // the add cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        // The tap registers a static result listener, which the test calls directly instead of
        // running the picker.
        assertNotNull(PictureSelectionConfig.listener);
        File pic = picture();
        LocalMedia m = new LocalMedia();
        m.setPath(pic.getAbsolutePath());
        m.setRealPath(pic.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        PictureSelectionConfig.listener.onResult(picked);

        // The upload must add exactly one object to the server's store.
        int before = server.objects().size();
        int postsBefore = posts();
        a.findViewById(R.id.tv_post).performClick();
        Backend.await(() -> posts() > postsBefore);

        assertEquals(before + 1, server.objects().size());
        JsonObject body = server.last(POST).json().getAsJsonObject();
        assertEquals("今天班会很开心", body.get("content").getAsString());
        // img is a JSON array encoded as a string inside the JSON body, so it is parsed a second
        // time.
        JsonArray img = JsonParser.parseString(body.get("img").getAsString()).getAsJsonArray();
        assertEquals(1, img.size());
        String url = img.get(0).getAsJsonObject().get("large").getAsString();
        // The URL doubles as the failure message; it must sit under the server root and contain
        // the image folder path.
        assertTrue(url, url.startsWith(server.root()) && url.contains("Android/image/"));
        // No video was picked, so the field is sent as an empty string.
        assertEquals("", body.get("video").getAsString());
        Backend.await(() -> a.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DynamicFragment.needRefresh);
        // The controller is kept in this test so the activity can be destroyed at the end.
        c.destroy();
    }

    @Test
    public void textOnlyPostGoesStraightOut() {
        DynamicPostActivity a = Robolectric.buildActivity(DynamicPostActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_input)).setText("只有文字");
        int postsBefore = posts();
        a.findViewById(R.id.tv_post).performClick();
        Backend.await(() -> posts() > postsBefore);
        JsonObject body = server.last(POST).json().getAsJsonObject();
        assertEquals("只有文字", body.get("content").getAsString());
        // With no pictures picked, img is sent as an empty JSON array string.
        assertEquals("[]", body.get("img").getAsString());
    }

    @Test
    public void blankTextIsRefusedWithoutARequest() {
        DynamicPostActivity a = Robolectric.buildActivity(DynamicPostActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_input)).setText("   ");
        int postsBefore = posts();
        a.findViewById(R.id.tv_post).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(postsBefore, posts());
        assertEquals("请先输入有效内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void serverRefusalKeepsTheScreenOpen() {
        // The post path answers with status 500 and a message that the screen must show as a
        // toast.
        server.answerError(POST, 500, "内容含有敏感词");
        DynamicPostActivity a = Robolectric.buildActivity(DynamicPostActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_input)).setText("敏感内容");
        int postsBefore = posts();
        a.findViewById(R.id.tv_post).performClick();
        Backend.await(() -> posts() > postsBefore);
        Backend.await(() -> "内容含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A refused post must not set the flag that setUp cleared.
        assertFalse(DynamicFragment.needRefresh);
    }
}
