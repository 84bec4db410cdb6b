/*
 * Follows the course page's test button for two exam states taken from the course answer.
 * coursePage() serves CoursesTest.COURSE with its examStatus swapped, opens course 7 and waits for
 * its title. In status 4 the button leads to the identity step: the test fakes a camera result,
 * writes the picture file, and checks that the upload lands in the stub object store and its
 * address goes to updateExamInfo, after which the waiting screen opens. In status 6 the button
 * goes straight to the answering screen, with the id and title from queryBeforeInfo.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.depends.camera.CameraActivity;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.ClassTestStudentInputActivity;
import com.cr.nxjyz_android.activity.ClassTestWaitActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import server.StubServer;

/** The course page's test button leads to the identity step (selfie) or back into a running test. */
@RunWith(RobolectricTestRunner.class)
public class ClassTestEntryTest extends StudyTestBase {

    private ClassListActivity coursePage(int examStatus) {
        // This depends on COURSE containing exactly "\"examStatus\":0". Otherwise the answer is
        // served unchanged.
        server.answer("app/student/course/getInfo", CoursesTest.COURSE.replace("\"examStatus\":0", "\"examStatus\":" + examStatus));
        Intent intent = new Intent(App.getInstance(), ClassListActivity.class).putExtra("id", 7L);
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        Backend.await(() -> "高等数学".contentEquals(title.getText()));
        return activity;
    }

    @Test
    public void testNotStartedTakesTheStudentsSelfieAndSendsIt() throws Exception {
        // Granted before the page opens, so the later camera tap starts CameraActivity directly.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ClassListActivity activity = coursePage(4);
        tap(activity.findViewById(R.id.fl_test));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassTestStudentInputActivity.class.getName(), next.getComponent().getClassName());

        // Stubbed before the input screen is built, since the test then waits for the name it
        // loads.
        server.answer("app/student/onlineCourse/queryBeforeInfo",
                "{\"examStudentId\":5,\"imgNum\":2,\"paperTitle\":\"第一章测验\",\"studentName\":\"张三\",\"studentNo\":\"2024001\"}");
        server.answer("app/student/onlineCourse/updateExamInfo", "null");
        ClassTestStudentInputActivity input = Robolectric.buildActivity(ClassTestStudentInputActivity.class, next).setup().get();
        TextView name = input.findViewById(R.id.tv_name);
        Backend.await(() -> "姓名：张三".contentEquals(name.getText()));
        assertEquals("学号：2024001", ((TextView) input.findViewById(R.id.tv_no)).getText().toString());
        // The lookup sends packId as its only query parameter.
        assertEquals("packId=7", server.last("app/student/onlineCourse/queryBeforeInfo").query);

        // the selfie: the camera opens, its picture is shown, then sent; 下一题 is offered only then
        assertEquals(View.GONE, input.findViewById(R.id.tv_next).getVisibility());
        Backend.enableClicks();
        tap(input.findViewById(R.id.ll_camera_sub));
        Intent camera = shadowOf(input).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Random content, so the stored object can be matched byte for byte to this run's file.
        byte[] content = ("selfie " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
        File f = new File(System.getProperty("java.io.tmpdir"), "selfie-" + UUID.randomUUID() + ".jpg");
        // The path is handed back before the file exists. It is written further down.
        shadowOf(input).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, f.getAbsolutePath()));
        assertEquals(View.VISIBLE, input.findViewById(R.id.fl_pic).getVisibility());
        assertEquals(View.VISIBLE, input.findViewById(R.id.tv_next).getVisibility());
        // written only after the preview: this JVM does not open java.io to Robolectric, whose file
        // descriptor handling then fails when ImageView previews a real file
        Files.write(f.toPath(), content);
        Backend.enableClicks();
        tap(input.findViewById(R.id.tv_next));
        Backend.await(() -> server.last("app/student/onlineCourse/updateExamInfo") != null);
        JsonObject sent = server.last("app/student/onlineCourse/updateExamInfo").json().getAsJsonObject();
        assertEquals(5, sent.get("examStudentId").getAsLong());
        String img = sent.get("studentImg").getAsString();
        // The stored address is the server root, then the bucket, then the object key. Removing
        // the prefix gives the key to look up in server.objects().
        String prefix = server.root() + "/" + StubServer.BUCKET + "/";
        assertTrue(img, img.startsWith(prefix));
        assertArrayEquals(content, server.objects().get(img.substring(prefix.length())));

        // The waiting screen is started only after the upload and updateExamInfo reply, so this
        // polls.
        Backend.await(() -> shadowOf(input).peekNextStartedActivity() != null);
        Intent wait = shadowOf(input).getNextStartedActivity();
        assertEquals(ClassTestWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertTrue(input.isFinishing());
    }

    @Test
    public void runningTestIsResumed() {
        // Only the camera permission is granted here: this path never takes a picture.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        server.answer("app/student/onlineCourse/queryBeforeInfo", "{\"examStudentId\":5,\"imgNum\":2,\"paperTitle\":\"第一章测验\"}");
        ClassListActivity activity = coursePage(6);
        tap(activity.findViewById(R.id.fl_test));
        // The answering screen opens only after the queryBeforeInfo reply arrives.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassTestAnswerActivity.class.getName(), next.getComponent().getClassName());
        // Both values come from the queryBeforeInfo answer: examStudentId 5 and paperTitle.
        assertEquals(5L, next.getLongExtra("examStudentId", 0));
        assertEquals("第一章测验", next.getStringExtra("title"));
    }
}
