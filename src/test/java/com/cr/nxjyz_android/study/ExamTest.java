/*
 * Tests a scheduled exam against stub endpoints, from the arrangement list through the details and
 * selfie step and the waiting room to answering, hand-in and locking. open() clears the "test9"
 * answer cache, stubs enterExam and infoList with PAPER, and starts the answering screen with an
 * end time one hour ahead. It then waits for "1/2" and returns the controller, so tests can pause,
 * resume or destroy the screen. Answers are posted as TestSureEventBean events, and requests are
 * checked through what the stub server recorded. field() reads private state from
 * BaseTestAnswerActivity by reflection to check restored answers.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cr.depends.camera.CameraActivity;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.activity.TestPostedActivity;
import com.cr.nxjyz_android.activity.TestQuestionManagerActivity;
import com.cr.nxjyz_android.activity.TestStudentInputActivity;
import com.cr.nxjyz_android.activity.TestWaitActivity;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.bean.TestSureEventBean;
import com.cr.nxjyz_android.utils.SPUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer;

/** A scheduled exam (TestManagerActivity list, TestStudentInputActivity details, TestAnswerActivity answering with lock, handing in). */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends StudyTestBase {

    @Test
    public void examListLeadsToTheStudentDetailsStep() throws Exception {
        // The counts are shown as "全部 3" and "待考试 1".
        server.answer("exam/student/arrange/getCurrentExamStateNum", "{\"allNum\":3,\"noExamNum\":1,\"inExamNum\":1,\"endExamNum\":1}");
        // The exam started a minute ago and ends in an hour, so the list offers "进入考场".
        server.answer("exam/student/arrange/list", "[{\"arrangeName\":\"2026期末考试\",\"manageList\":[{\"examTitle\":\"高等数学\","
                + "\"examTypeName\":\"闭卷\",\"seatNum\":12,\"examPlace\":\"A101\",\"examStartTime\":\"" + now(-60_000L) + "\","
                + "\"examEndTime\":\"" + now(3600_000L) + "\",\"arrangeManageId\":9,\"examBanIn\":30,\"collectImgCount\":2}]}]");
        TestManagerActivity activity = Robolectric.buildActivity(TestManagerActivity.class).setup().get();
        TextView all = activity.findViewById(R.id.tv_all);
        Backend.await(() -> "全部 3".contentEquals(all.getText()));
        assertEquals("待考试 1", ((TextView) activity.findViewById(R.id.tv_testwaiting)).getText().toString());
        View root = activity.getWindow().getDecorView();
        // The layout runs inside the poll so the list binds its rows once the asynchronous answer
        // arrives.
        Backend.await(() -> {
            layout(activity);
            return shows(root, "2026期末考试") && shows(root, "进入考场");
        });

        // started a minute ago, no details given yet: the student is asked for them
        tap(find(root, "进入考场"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestStudentInputActivity.class.getName(), next.getComponent().getClassName());
        TestStudentInputActivity input = Robolectric.buildActivity(TestStudentInputActivity.class, next).setup().get();
        assertEquals("考试已开始", ((TextView) input.findViewById(R.id.tv_time)).getText().toString());
        Backend.enableClicks();
        tap(input.findViewById(R.id.tv_next));
        // With both fields empty, the tap is refused with this toast before anything else happens.
        assertEquals("请先输入真实姓名及学号", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_name)).setText("张 三");
        ((EditText) input.findViewById(R.id.edit_no)).setText("2024001");
        Backend.enableClicks();
        tap(input.findViewById(R.id.tv_next));
        // Valid details reveal the camera step instead of leaving the screen.
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_camera).getVisibility());

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.enableClicks();
        tap(input.findViewById(R.id.ll_camera_sub));
        Intent camera = shadowOf(input).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // nanoTime keeps the temporary file name unique between runs.
        File f = new File(System.getProperty("java.io.tmpdir"), "face-" + System.nanoTime() + ".jpg");
        shadowOf(input).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, f.getAbsolutePath()));
        assertEquals(View.VISIBLE, input.findViewById(R.id.fl_pic).getVisibility());
        // written after the preview, as in ClassTestEntryTest (ImageView cannot preview a real file here)
        Files.write(f.toPath(), "face".getBytes(StandardCharsets.UTF_8));

        // the selfie goes to the Aliyun OSS store named in the token answer, then its address with the details
        server.answer("exam/student/info/add", "null");
        Backend.enableClicks();
        tap(input.findViewById(R.id.tv_next));
        Backend.await(() -> server.last("exam/student/info/add") != null);
        JsonObject sent = server.last("exam/student/info/add").json().getAsJsonObject();
        // arrangeManageId 9 comes from the list item that was tapped.
        assertEquals(9, sent.get("arrangeManageId").getAsLong());
        // The space typed in "张 三" is removed before sending.
        assertEquals("张三", sent.get("studentName").getAsString());
        assertEquals("2024001", sent.get("studentNo").getAsString());
        String img = sent.get("studentImg").getAsString();
        String store = server.root() + "/" + StubServer.BUCKET + "/";
        assertTrue(img, img.startsWith(store));
        // The object stored under the key holds exactly the bytes written to the file.
        assertEquals("face", new String(server.objects().get(img.substring(store.length())), StandardCharsets.UTF_8));
        Backend.await(() -> shadowOf(input).peekNextStartedActivity() != null);
        Intent wait = shadowOf(input).getNextStartedActivity();
        assertEquals(TestWaitActivity.class.getName(), wait.getComponent().getClassName());
        // Stubbed before the waiting room is built, since it requests both on setup.
        server.answer("exam/student/info/examBefore", "{\"examExplain\":\"独立完成\",\"examStartRule\":0,\"examStudentType\":1}");
        server.answer("exam/student/question/queryStudentExamInfo", PAPER);
        // the waiting room shows the details the student gave
        TestWaitActivity room = Robolectric.buildActivity(TestWaitActivity.class, wait).setup().get();
        assertEquals("张三", ((TextView) room.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("学号:2024001", ((TextView) room.findViewById(R.id.tv_no)).getText().toString());
        // Seat 12 comes from the list item's seatNum.
        assertEquals("座位号:12", ((TextView) room.findViewById(R.id.tv_classno)).getText().toString());

        // rules accepted, the exam starts; leaving it locks it
        server.answer("exam/student/question/enterExam", "true");
        server.answer("exam/student/question/infoList", PAPER);
        // Waits until the room has asked for the paper info before accepting the rules and
        // starting.
        Backend.await(() -> server.last("exam/student/question/queryStudentExamInfo") != null);
        ((android.widget.CheckBox) room.findViewById(R.id.checkbox)).setChecked(true);
        Backend.enableClicks();
        tap(room.findViewById(R.id.tv_start));
        // Kept as a controller so the test can pause the screen later.
        ActivityController<TestAnswerActivity> exam = Robolectric.buildActivity(TestAnswerActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        TextView index = exam.get().findViewById(R.id.tv_question_index);
        Backend.await(() -> "1/2".contentEquals(index.getText()));
        // Pausing counts as leaving the exam: a locking request for arrangement 9 is sent and the
        // lock overlay shows.
        exam.pause();
        Backend.await(() -> server.last("exam/student/info/locking") != null);
        assertEquals("arrangeManageId=9", server.last("exam/student/info/locking").query);
        assertEquals(View.VISIBLE, exam.get().findViewById(R.id.ll_lock).getVisibility());
    }

    /**
     * Formats a time offset from now in the server's pattern. For example, now(-60_000L) is one
     * minute ago and now(3600_000L) is one hour ahead, in the default time zone.
     */
    private static String now(long plusMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMs));
    }

    /**
     * Two questions in one section: single choice 21 (questionId 1021, options 201 and 202) and
     * multiple choice 22 (questionId 1022, options 203 and 204). Requests carry questionId, not
     * id.
     */
    static final String PAPER = "{\"paperTitle\":\"高等数学\",\"lockingState\":false,\"examData\":["
            + "{\"name\":\"一、单选题\",\"questionVoList\":["
            + "{\"id\":21,\"questionId\":1021,\"type\":1,\"title\":\"导数是?\",\"answerList\":[{\"id\":201,\"answerName\":\"斜率\"},{\"id\":202,\"answerName\":\"面积\"}]},"
            + "{\"id\":22,\"questionId\":1022,\"type\":2,\"title\":\"哪些是函数?\",\"answerList\":[{\"id\":203,\"answerName\":\"y=x\"},{\"id\":204,\"answerName\":\"x=1\"}]}]}]}";

    private ActivityController<TestAnswerActivity> open() {
        // The cache key is "test" plus the arrangeManageId 9 passed below.
        SPUtils.getInstance(App.getInstance()).save("test" + 9L, "");
        server.answer("exam/student/question/enterExam", "true");
        server.answer("exam/student/question/infoList", PAPER);
        // The end time is one hour out. examIsHandedInWhenTimeRunsOut idles 61 minutes to pass it.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600_000L));
        Intent intent = new Intent(App.getInstance(), TestAnswerActivity.class);
        intent.putExtra("studentNo", "2024001");
        intent.putExtra("studentName", "张三");
        intent.putExtra("arrangeManageId", 9L);
        intent.putExtra("startTime", "2026-01-01 09:00:00");
        intent.putExtra("endTime", end);
        intent.putExtra("title", "高等数学");
        intent.putExtra("canEdit", true);
        ActivityController<TestAnswerActivity> c = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup();
        TextView index = c.get().findViewById(R.id.tv_question_index);
        Backend.await(() -> "1/2".contentEquals(index.getText()));
        return c;
    }

    @Test
    public void examIsEnteredAndAnswersAreSaved() {
        server.answer("exam/student/answer/submitAnswer", "true");
        TestAnswerActivity activity = open().get();
        assertEquals("arrangeManageId=9", server.last("exam/student/question/enterExam").query);
        assertNotNull(server.last("exam/student/question/infoList"));
        // The timer label counts down from the endTime extra.
        assertTrue(((TextView) activity.findViewById(R.id.tv_hint)).getText().toString().startsWith("剩余 "));

        // Moving to the next question needs no server call, so the counter is checked at once.
        tap(activity.findViewById(R.id.tv_next));
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_question_index)).getText().toString());
        // what TestMultipleHolder posts when two options are ticked and confirmed
        EventBus.getDefault().post(new TestSureEventBean(1, 1, "203,204", null));
        Backend.await(() -> server.last("exam/student/answer/submitAnswer") != null);
        StubServer.Recorded sent = server.last("exam/student/answer/submitAnswer");
        assertTrue(sent.body, sent.body.contains("\"answerValue\":[\"203\",\"204\"]"));
        assertTrue(sent.body, sent.body.contains("\"arrangeManageId\":9"));
        assertTrue(sent.body, sent.body.contains("\"questionId\":1022"));
        // the answer is kept for a restart of the exam
        assertTrue(SPUtils.getInstance(App.getInstance()).get("test9", "").contains("203,204"));
    }

    @Test
    public void handedInExamOpensTheSubmittedPage() {
        server.answer("exam/student/answer/submitAnswer", "true");
        server.answer("exam/student/answer/submit2", "null");
        TestAnswerActivity activity = open().get();
        // Answers question 1, so the handed-in body must contain 1021 and 201.
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "201", null));
        Backend.await(() -> server.last("exam/student/answer/submitAnswer") != null);
        Backend.enableClicks();
        tap(activity.findViewById(R.id.tv_question_index));
        Intent sheetIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestQuestionManagerActivity.class.getName(), sheetIntent.getComponent().getClassName());
        TestQuestionManagerActivity sheet = Robolectric.buildActivity(TestQuestionManagerActivity.class, sheetIntent).setup().get();
        tap(sheet.findViewById(R.id.tv_post));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's cancel button offers to continue answering.
        assertEquals("继续答题", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        tap(confirm.findViewById(R.id.tv_sure));
        Backend.await(() -> server.last("exam/student/answer/submit2") != null);
        StubServer.Recorded sent = server.last("exam/student/answer/submit2");
        assertTrue(sent.body, sent.body.contains("\"arrangeManageId\":9"));
        assertTrue(sent.body, sent.body.contains("\"questionId\":1021"));
        assertTrue(sent.body, sent.body.contains("201"));
        Backend.await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertEquals(TestPostedActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        // A successful hand-in empties the answer cache.
        assertEquals("", SPUtils.getInstance(App.getInstance()).get("test9", ""));
    }

    @Test
    public void backFromTheSubmittedPageLeavesIt() {
        Intent intent = new Intent(App.getInstance(), TestPostedActivity.class).putExtra("title", "高等数学");
        TestPostedActivity page = Robolectric.buildActivity(TestPostedActivity.class, intent).setup().get();
        // Back from the submitted page returns to the exam list and finishes the page.
        page.onBackPressed();
        assertEquals(TestManagerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void examIsHandedInWhenTimeRunsOut() {
        server.answer("exam/student/answer/submit", "null");
        TestAnswerActivity activity = open().get();
        // Runs the main looper's timers for 61 minutes, past the end time one hour out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));
        Backend.await(() -> server.last("exam/student/answer/submit") != null);
        // The timed-out submit sends just the arrangement id as its body.
        assertEquals("9", server.last("exam/student/answer/submit").body);
        Backend.await(() -> activity.isFinishing());
        Intent posted;
        // Each call consumes one recorded start. Other starts are skipped until the submitted page
        // appears.
        do {
            posted = shadowOf(activity).getNextStartedActivity();
        } while (!TestPostedActivity.class.getName().equals(posted.getComponent().getClassName()));
        TestPostedActivity page = Robolectric.buildActivity(TestPostedActivity.class, posted).setup().get();
        assertEquals("高等数学", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void leavingTheExamLocksItUntilTheTeacherUnlocks() {
        ActivityController<TestAnswerActivity> c = open();
        TestAnswerActivity activity = c.get();
        // Pausing triggers the lock, as in the first test.
        c.pause();
        Backend.await(() -> server.last("exam/student/info/locking") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lock).getVisibility());
        // Resumed so the following taps reach a running screen.
        c.resume();

        // While the server still says locked, the overlay stays up after the check.
        server.answer("exam/student/info/queryIsLocking", "true");
        tap(activity.findViewById(R.id.ll_lock));
        Backend.await(() -> server.last("exam/student/info/queryIsLocking") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lock).getVisibility());

        // Recorded requests are dropped so the unlock check starts from an empty log.
        server.requests().clear();
        server.answer("exam/student/info/queryIsLocking", "false");
        tap(activity.findViewById(R.id.tv_refresh));
        // A "false" reply hides the overlay, which only happens after the asynchronous check, so
        // this polls.
        Backend.await(() -> activity.findViewById(R.id.ll_lock).getVisibility() == View.GONE);
    }

    @Test
    public void savedAnswersComeBackWhenTheExamIsReopened() {
        server.answer("exam/student/answer/submitAnswer", "true");
        ActivityController<TestAnswerActivity> first = open();
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "201", null));
        Backend.await(() -> server.last("exam/student/answer/submitAnswer") != null);
        // The first screen is fully destroyed, so the second can only get the answer from the
        // cache.
        first.pause().stop().destroy();

        // reopened (e.g. after the app was killed): the saved answer and its upload mark are back
        String cache = SPUtils.getInstance(App.getInstance()).get("test9", "");
        Intent intent = first.getIntent();
        ActivityController<TestAnswerActivity> again = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup();
        TextView index = again.get().findViewById(R.id.tv_question_index);
        Backend.await(() -> "1/2".contentEquals(index.getText()));
        assertTrue(cache, cache.contains("201"));
        // questionList is private to BaseTestAnswerActivity. Its first entry is question 21,
        // answered "201" before the restart.
        java.util.List<?> questions = (java.util.List<?>) field(again.get(), "questionList");
        TestQuestionBean.TestQuestionData.TestQuestion.Question q =
                (TestQuestionBean.TestQuestionData.TestQuestion.Question) questions.get(0);
        assertEquals("201", q.getAnswerValue());
        // A post value of 1 is the restored upload mark for that answer.
        assertEquals(1, q.getPost());
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField does not search superclasses, so the lookup uses
            // BaseTestAnswerActivity, where questionList is declared, rather than the runtime
            // class.
            java.lang.reflect.Field f = com.cr.nxjyz_android.activity.BaseTestAnswerActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
