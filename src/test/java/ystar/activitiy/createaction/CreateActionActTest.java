/*
 * Exercises CreateActionAct, the form for submitting a work to a contest. open builds the intent
 * with an activity bean and isworkupload 0, then waits for the config request and the picker row.
 * Each test fills the text fields, feeds files straight into PickView and PickCover, and taps
 * submit. The recorded requests are then checked: one md5 per new file in getOssToken, the
 * uploaded bytes in the server's object store, and the fields and URLs of the posted work. Other
 * cases cover a blank name, no pictures, a refused post, a contest without covers, editing with
 * stored files, and the preview position.
 */
package ystar.activitiy.createaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import server.StubServer;
import ystar.Screens;
import ystar.activitiy.actionact.ActionModel;
import ystar.weight.pickview.PickCover;
import ystar.weight.pickview.PickView;

/**
 * "我也要参加" on a works contest opens CreateActionAct with the activity; the user fills the
 * form, picks a picture and a cover, and submits: both files go through UPloadUtils (getOssToken, then
 * the S3-compatible store the token names) and the work is posted with their addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateActionActTest {

    /**
     * The config, post and upload-token paths whose recorded requests the tests inspect.
     */
    private static final String CONFIG = "app/student/AppActivity/getAppActivityConfigByActivityId";
    private static final String ADD_WORK = "app/student/AppActivity/addAppActivityUserWorks";
    private static final String OSS_TOKEN = "app/platform/oss/fileUpload/getOssToken";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        // blankj's ActivityUtils starts screens from the activities it saw created; point it at this
        // test's application (it otherwise keeps the first test's)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        UserContext.setUserToken("t-65");
        server.requests().clear();
        // The default config for each test: activityPatterns 0 keeps the cover picker. One test
        // answers pattern 2 instead.
        server.answer(CONFIG, "{\"relationId\":60,\"authorName\":0,\"activityPatterns\":0,\"videoSelect\":1,\"imgSelect\":0,\"imgSelectNum\":3}");
        // Posting a work succeeds by default; the refusal test replaces this with an error answer.
        server.answer(ADD_WORK, "null");
    }

    private static CreateActionAct open() {
        // A minimal bean; its id 60 becomes the id query parameter of the config request.
        ActionModel.AppActivityVoBean vo = new Gson().fromJson(
                "{\"id\":60,\"name\":\"摄影大赛\",\"activityType\":1,\"activityPatterns\":0}", ActionModel.AppActivityVoBean.class);
        // the intent CreateActionAct.startActivitiy builds for a new work
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActionAct.class)
                .putExtra("appActivityVoBean", vo).putExtra("isworkupload", 0);
        CreateActionAct activity = Robolectric.buildActivity(CreateActionAct.class, intent).setup().get();
        // Waits for both the config request and the picker row turning visible before any input is
        // typed.
        Backend.await(() -> server.last(CONFIG) != null && activity.findViewById(R.id.ll_pickview) != null
                && activity.findViewById(R.id.ll_pickview).getVisibility() == View.VISIBLE);
        assertEquals("60", server.last(CONFIG).url.queryParameter("id"));
        return activity;
    }

    /**
     * Writes content as UTF-8 to a real cache file so the upload has bytes to send. Returns a
     * LocalMedia pointing at that file, with a JPEG type and a 750 by 936 size. Callers may change
     * the MIME type, as the video test does.
     */
    private static LocalMedia picture(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setFileName(name);
        media.setWidth(750);
        media.setHeight(936);
        return media;
    }

    /**
     * Fills the author, work name and description fields.
     */
    private static void type(CreateActionAct activity, String author, String work, String intro) {
        ((EditText) activity.findViewById(R.id.et_antoname)).setText(author);
        ((EditText) activity.findViewById(R.id.et_workname)).setText(work);
        ((EditText) activity.findViewById(R.id.et_disrialbe)).setText(intro);
    }

    @Test
    public void aWorkWithItsPicturesIsUploadedAndPublished() throws IOException {
        CreateActionAct activity = open();
        type(activity, "张三", "晨光", "清晨的操场");
        // the picker's results, as PictureSelector hands them over
        ((PickView) activity.findViewById(R.id.m_pickview)).onResult(new ArrayList<>(Collections.singletonList(picture("photo1.jpg", "photo-bytes-1"))));
        ((PickCover) activity.findViewById(R.id.m_pickcover)).setLocalMedia(picture("cover1.jpg", "cover-bytes-1"));

        // Counts the stored objects before submitting, so the later check can see exactly two new
        // ones: the picture and the cover.
        int stored = server.objects().size();
        activity.findViewById(R.id.btn_submit_work).performClick();
        Backend.await(() -> server.last(ADD_WORK) != null);

        // The token request lists one md5 per file to upload, which is two here.
        JsonObject token = server.last(OSS_TOKEN).json().getAsJsonObject();
        assertEquals(2, token.getAsJsonArray("md5List").size());
        assertEquals(stored + 2, server.objects().size());
        // Uploaded files come back as addresses under the server root and bucket. Stripping this
        // prefix gives the object key whose bytes are compared.
        String bucket = server.root() + "/" + StubServer.BUCKET + "/";

        JsonObject work = server.last(ADD_WORK).json().getAsJsonObject();
        // relationId 60 matches the activity id in the bean and the config.
        assertEquals(60, work.get("relationId").getAsLong());
        assertEquals("张三", work.get("authorName").getAsString());
        assertEquals("晨光", work.get("worksName").getAsString());
        assertEquals("清晨的操场", work.get("introduction").getAsString());
        String cover = work.get("coverUrl").getAsString();
        assertTrue(cover, cover.startsWith(bucket));
        assertArrayEquals("cover-bytes-1".getBytes(StandardCharsets.UTF_8), server.objects().get(cover.substring(bucket.length())));
        JsonArray resources = work.getAsJsonArray("appDynamicActivityResourceVoList");
        assertEquals(1, resources.size());
        JsonObject picture = resources.get(0).getAsJsonObject();
        // The picked picture is posted as a resource with type 3.
        assertEquals(3, picture.get("type").getAsInt());
        String url = picture.get("url").getAsString();
        assertTrue(url, url.startsWith(bucket));
        assertArrayEquals("photo-bytes-1".getBytes(StandardCharsets.UTF_8), server.objects().get(url.substring(bucket.length())));

        // published: the form closes
        Backend.await(activity::isFinishing);
    }

    @Test
    public void aWorkForAContestWithoutCoversIsSentWithoutOne() throws IOException {
        // pattern 2 has no cover: the form hides the cover picker
        server.answer(CONFIG, "{\"relationId\":60,\"authorName\":0,\"activityPatterns\":2,\"videoSelect\":1,\"imgSelect\":0,\"imgSelectNum\":3}");
        CreateActionAct activity = open();
        // Pattern 2 hides ll_covcer. With no cover picked, the posted JSON lacks the coverUrl key
        // entirely: Gson's get returns null for an absent key but a JsonNull for an explicit null.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_covcer).getVisibility());
        type(activity, "张三", "晨光", "清晨的操场");
        ((PickView) activity.findViewById(R.id.m_pickview)).onResult(new ArrayList<>(Collections.singletonList(picture("photo5.jpg", "photo-bytes-5"))));

        activity.findViewById(R.id.btn_submit_work).performClick();
        Backend.await(() -> server.last(ADD_WORK) != null);
        assertNull(server.last(ADD_WORK).json().getAsJsonObject().get("coverUrl"));
    }

    @Test
    public void aWorkWithoutANameIsNotSent() throws IOException {
        CreateActionAct activity = open();
        // A work name made only of spaces counts as missing, so no upload token is requested and
        // nothing is posted.
        type(activity, "张三", "  ", "清晨的操场");
        ((PickView) activity.findViewById(R.id.m_pickview)).onResult(new ArrayList<>(Collections.singletonList(picture("photo2.jpg", "photo-bytes-2"))));
        ((PickCover) activity.findViewById(R.id.m_pickcover)).setLocalMedia(picture("cover2.jpg", "cover-bytes-2"));

        activity.findViewById(R.id.btn_submit_work).performClick();
        // Gives pending work a chance to run, so that any request the submit would send is
        // recorded before the null checks.
        Screens.settle(300);
        assertNull(server.last(OSS_TOKEN));
        assertNull(server.last(ADD_WORK));
    }

    @Test
    public void aWorkWithoutPicturesIsNotSent() throws IOException {
        CreateActionAct activity = open();
        type(activity, "张三", "晨光", "清晨的操场");
        ((PickCover) activity.findViewById(R.id.m_pickcover)).setLocalMedia(picture("cover3.jpg", "cover-bytes-3"));

        activity.findViewById(R.id.btn_submit_work).performClick();
        Screens.settle(300);
        // Without a picked picture, the form never asks for an upload token.
        assertNull(server.last(OSS_TOKEN));
    }

    @Test
    public void aRefusedWorkKeepsTheFormOpen() throws IOException {
        // The post itself is refused with a 500 error and a message.
        server.answerError(ADD_WORK, 500, "活动已截止");
        CreateActionAct activity = open();
        type(activity, "张三", "晚霞", "傍晚的湖边");
        ((PickView) activity.findViewById(R.id.m_pickview)).onResult(new ArrayList<>(Collections.singletonList(picture("photo4.jpg", "photo-bytes-4"))));
        ((PickCover) activity.findViewById(R.id.m_pickcover)).setLocalMedia(picture("cover4.jpg", "cover-bytes-4"));

        activity.findViewById(R.id.btn_submit_work).performClick();
        Backend.await(() -> server.last(ADD_WORK) != null);
        Screens.settle(300);
        // The form stays open after the refusal, whereas a successful submit finishes it.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aChangedWorkKeepsItsStoredPicturesAndIsPostedAgain() {
        // The ${server} placeholders in this answer resolve to the server root, as the expected
        // URLs below show.
        server.answer("app/student/AppActivity/getAppActivityUserWorks", "{\"authorName\":\"张三\",\"worksName\":\"晨光\","
                + "\"introduction\":\"清晨的操场\",\"coverUrl\":\"${server}/stub-bucket/old-cover.jpg\","
                + "\"appDynamicActivityResourceVoList\":[{\"url\":\"${server}/stub-bucket/old-photo.jpg\",\"md5\":\"abc123\"}]}");
        ActionModel.AppActivityVoBean vo = new Gson().fromJson(
                "{\"id\":60,\"name\":\"摄影大赛\",\"activityType\":1,\"activityPatterns\":0}", ActionModel.AppActivityVoBean.class);
        // the intent CreateActionAct.startActivitiychange builds for the user's own work
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActionAct.class)
                .putExtra("appActivityVoBean", vo).putExtra("isworkupload", 1);
        // isworkupload 1 makes the form fetch the user's work by the activity id and prefill its
        // fields.
        CreateActionAct activity = Robolectric.buildActivity(CreateActionAct.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.et_workname);
        // The prefilled name arrives asynchronously, so the test waits for it before editing.
        Backend.await(() -> "晨光".contentEquals(name.getText()));
        assertEquals("60", server.last("app/student/AppActivity/getAppActivityUserWorks").url.queryParameter("id"));
        assertEquals("清晨的操场", ((EditText) activity.findViewById(R.id.et_disrialbe)).getText().toString());

        name.setText("晨光（修改）");
        activity.findViewById(R.id.btn_submit_work).performClick();
        Backend.await(() -> server.last(ADD_WORK) != null);
        // nothing new to upload
        assertNull(server.last(OSS_TOKEN));
        JsonObject work = server.last(ADD_WORK).json().getAsJsonObject();
        assertEquals("晨光（修改）", work.get("worksName").getAsString());
        assertEquals(server.root() + "/stub-bucket/old-cover.jpg", work.get("coverUrl").getAsString());
        JsonObject picture = work.getAsJsonArray("appDynamicActivityResourceVoList").get(0).getAsJsonObject();
        assertEquals(server.root() + "/stub-bucket/old-photo.jpg", picture.get("url").getAsString());
        assertEquals("abc123", picture.get("md5").getAsString());
    }

    @Test
    public void tappingAPictureAfterAVideoOpensThatPicture() throws IOException {
        CreateActionAct activity = open();
        LocalMedia video = picture("clip5.mp4", "video-bytes-5");
        video.setMimeType("video/mp4");
        LocalMedia first = picture("photo5.jpg", "photo-bytes-5");
        LocalMedia second = picture("photo6.jpg", "photo-bytes-6");
        PickView pick = activity.findViewById(R.id.m_pickview);
        // A video first, then two pictures, at positions 0, 1 and 2 in the picker.
        pick.onResult(new ArrayList<>(Arrays.asList(video, first, second)));
        Screens.layout(activity);

        ((RecyclerView) pick.findViewById(R.id.m_recyclerview)).getChildAt(1).performClick();
        // Child 1 is the first picture after the video. The preview intent carries a list of paths
        // and a pos index, and list.get(pos) is expected to be that picture's real path.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> shown = scan.getStringArrayListExtra("list");
        assertEquals(first.getRealPath(), shown.get(scan.getIntExtra("pos", -1)));
    }
}
