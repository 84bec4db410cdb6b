/*
 * Tests that the course-test and exam answer screens start CameraActivity at set times and send
 * each photo to the server. Time moves forward through idle on the main looper, and the camera's
 * result comes back as a temp file path through receiveResult. The timings asserted here match an
 * interval of the duration divided by photo count plus one: 30/(2+1) = 10 minutes, 60/(1+1) = 30
 * minutes. assertUploaded checks that the sent img address names the stored object holding exactly
 * the photo's bytes.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cr.depends.camera.CameraActivity;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.UUID;

import server.StubServer;

/** The answer screens take the photos the exam asks for at even times and send them to the server. */
@RunWith(RobolectricTestRunner.class)
public class TimedPhotoTest extends StudyTestBase {

    @Before
    public void clearCache() {
        // These keys match the examStudentId 5 and arrangeManageId 9 the tests pass, so the values
        // saved there are blanked before each test.
        SPUtils.getInstance(App.getInstance()).save("classtest" + 5L, "");
        SPUtils.getInstance(App.getInstance()).save("test" + 9L, "");
    }

    private static String now(long plusMs) {
        // Formats the current time plus the offset as yyyy-MM-dd HH:mm:ss, the pattern used for
        // enterExamTime, startTime and endTime.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMs));
    }

    private static void idle(Duration d) {
        // Moves the main looper's clock forward by d and runs whatever was posted to be due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** The camera's answer: a picture file at the path CameraActivity hands back. */
    private static Intent photo(byte[] content) throws Exception {
        // A real file is needed because the screen reads the photo from the path it is given.
        File f = File.createTempFile("snap", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        // The result intent carries only the path, under CameraActivity's EXTRA_IMAGE_PATH key.
        return new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, f.getAbsolutePath());
    }

    /** The photo's address went to the endpoint, and it names the upload the store holds. */
    private static void assertUploaded(StubServer.Recorded sent, byte[] content) {
        String img = sent.url.queryParameter("img");
        String prefix = server.root() + "/";
        // The address must start with the server root followed by a slash.
        assertTrue(img, img.startsWith(prefix));
        String key = img.substring(prefix.length());
        // Drops the first path segment along with its slash, leaving the object key: for root/x/k
        // the rest is x/k and the key is k.
        key = key.substring(key.indexOf('/') + 1);
        // The bytes stored under that key must equal the bytes written to the temp file.
        assertArrayEquals(content, server.objects().get(key));
    }

    @Test
    public void courseTestTakesItsPhotosWithinTheTimeLimit() throws Exception {
        // 30 minutes from entering, 2 photos: one every 10 minutes
        server.answer("app/student/onlineCourse/getPaperInfo", "{\"paperTitle\":\"第一章测验\",\"izLimitTime\":1,\"examTime\":30,"
                + "\"enterExamTime\":\"" + now(0) + "\",\"examData\":[{\"name\":\"一、单选题\",\"questionVoList\":["
                + "{\"id\":11,\"type\":1,\"title\":\"1+1=?\",\"answerList\":[{\"id\":101,\"answerName\":\"2\"}]}]}]}");
        // The photo endpoint answers with a JSON null.
        server.answer("app/student/onlineCourse/takePhotos", "null");
        // imgNum 2 asks for two photos within the 30-minute limit.
        Intent intent = new Intent(App.getInstance(), ClassTestAnswerActivity.class)
                .putExtra("examStudentId", 5L).putExtra("imgNum", 2).putExtra("title", "随堂考");
        ClassTestAnswerActivity activity = Robolectric.buildActivity(ClassTestAnswerActivity.class, intent).setup().get();
        TextView index = activity.findViewById(R.id.tv_question_index);
        // 1/1 shows that the one-question paper has loaded and the timing has started.
        Backend.await(() -> "1/1".contentEquals(index.getText()));

        idle(Duration.ofMinutes(9));
        // No camera after nine minutes, so the photo is not taken early.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // One more minute and one second passes the 10-minute mark.
        idle(Duration.ofMinutes(1).plusSeconds(1));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // Random content keeps this upload from matching a file stored by another test.
        byte[] content = ("snap " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
        // receiveResult passes the photo to the activity as if the camera had returned.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo(content));
        Backend.await(() -> server.last("app/student/onlineCourse/takePhotos") != null);
        StubServer.Recorded sent = server.last("app/student/onlineCourse/takePhotos");
        // The photo request names examStudentId 5.
        assertEquals("5", sent.url.queryParameter("examStudentId"));
        assertUploaded(sent, content);
    }

    @Test
    public void examPhotoDoesNotLockTheExam() throws Exception {
        // an hour left, 1 photo: at half time
        server.answer("exam/student/question/enterExam", "true");
        // ExamTest's paper has two questions, hence 1/2.
        server.answer("exam/student/question/infoList", ExamTest.PAPER);
        server.answer("exam/student/info/takePhotos", "null");
        // Start now and end an hour later (3600000 ms), with one photo.
        Intent intent = new Intent(App.getInstance(), TestAnswerActivity.class)
                .putExtra("studentNo", "2024001").putExtra("studentName", "张三").putExtra("arrangeManageId", 9L)
                .putExtra("startTime", now(0)).putExtra("endTime", now(3600_000L)).putExtra("title", "高等数学")
                .putExtra("collectImgCount", 1);
        ActivityController<TestAnswerActivity> c = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup();
        TestAnswerActivity activity = c.get();
        TextView index = activity.findViewById(R.id.tv_question_index);
        Backend.await(() -> "1/2".contentEquals(index.getText()));

        // Thirty minutes and one second passes the half-time mark.
        idle(Duration.ofMinutes(30).plusSeconds(1));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // the camera covers the exam: that is not leaving it
        c.pause();
        // Pause and resume model the camera covering the exam screen and then closing.
        c.resume();
        byte[] content = ("snap " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo(content));
        Backend.await(() -> server.last("exam/student/info/takePhotos") != null);
        StubServer.Recorded sent = server.last("exam/student/info/takePhotos");
        assertEquals("9", sent.url.queryParameter("manageId"));
        assertUploaded(sent, content);
        // No locking request was recorded, so covering the screen with the camera did not count as
        // leaving the exam.
        assertNull(server.last("exam/student/info/locking"));
    }
}
