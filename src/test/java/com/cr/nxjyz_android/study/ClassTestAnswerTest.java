/*
 * Tests the course-test answering screen against stubbed paper, answer and hand-in endpoints.
 * open() starts the screen for exam-student 5 and waits until its counter reads "1/2". Tests then
 * post TestSureEventBean on the EventBus, as the option holders do, and check the JSON bodies the
 * stub server recorded. handIn() goes on through the answer sheet and its confirm dialog to the
 * submit-paper call. It returns the intent of the screen that opens next, which two tests check
 * with a marked and an unmarked verdict.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.ClassTestPostedNoscoreActivity;
import com.cr.nxjyz_android.activity.ClassTestQuestionManagerActivity;
import com.cr.nxjyz_android.activity.ClassTestResultActivity;
import com.cr.nxjyz_android.bean.TestSureEventBean;
import com.cr.nxjyz_android.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A course test's answering screen (ClassTestAnswerActivity, opened by ClassTestWaitActivity) and handing it in. */
@RunWith(RobolectricTestRunner.class)
public class ClassTestAnswerTest extends StudyTestBase {

    /**
     * One section with two questions: single choice 11 with options 101 and 102, and essay 12
     * (type 4) with no options. So the counter runs from "1/2" to "2/2".
     */
    static final String PAPER = "{\"paperTitle\":\"第一章测验\",\"izLimitTime\":0,\"examData\":["
            + "{\"name\":\"一、单选题\",\"questionVoList\":["
            + "{\"id\":11,\"type\":1,\"title\":\"1+1=?\",\"answerList\":[{\"id\":101,\"answerName\":\"2\"},{\"id\":102,\"answerName\":\"3\"}]},"
            + "{\"id\":12,\"type\":4,\"title\":\"写出牛顿第一定律\",\"answerList\":[]}]}]}";

    @Before
    public void clearCache() {
        // The saved-answer key is "classtest" plus the examStudentId that open() passes (5).
        // Emptying it stops answers from an earlier test from being restored into the paper.
        SPUtils.getInstance(App.getInstance()).save("classtest" + 5L, "");
    }

    private ClassTestAnswerActivity open() {
        Intent intent = new Intent(App.getInstance(), ClassTestAnswerActivity.class);
        intent.putExtra("examStudentId", 5L);
        intent.putExtra("imgNum", 0);
        intent.putExtra("title", "随堂考");
        ClassTestAnswerActivity activity = Robolectric.buildActivity(ClassTestAnswerActivity.class, intent).setup().get();
        TextView index = activity.findViewById(R.id.tv_question_index);
        // The paper loads asynchronously. "1/2" means the first of PAPER's two questions is
        // showing.
        Backend.await(() -> "1/2".contentEquals(index.getText()));
        return activity;
    }

    @Test
    public void paperIsShownAndAnAnswerReachesTheServer() {
        server.answer("app/student/onlineCourse/getPaperInfo", PAPER);
        server.answer("app/student/onlineCourse/submitAnswer", "true");
        ClassTestAnswerActivity activity = open();
        // The paper request carries only the exam-student id taken from the intent.
        assertEquals("examStudentId=5", server.last("app/student/onlineCourse/getPaperInfo").query);
        assertEquals("第一章测验", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_question_type)).getText().toString().contains("单选题"));

        // what TestSingleHolder posts when option "2" is picked and confirmed
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "101", null));
        Backend.await(() -> server.last("app/student/onlineCourse/submitAnswer") != null);
        StubServer.Recorded sent = server.last("app/student/onlineCourse/submitAnswer");
        // The posted "101" is sent as answerValue ["101"] under question 11, together with
        // examStudentId 5.
        assertTrue(sent.body, sent.body.contains("\"questionId\":11"));
        assertTrue(sent.body, sent.body.contains("\"answerValue\":[\"101\"]"));
        assertTrue(sent.body, sent.body.contains("\"examStudentId\":5"));
        // a saved answer moves on to the next question
        TextView index = activity.findViewById(R.id.tv_question_index);
        // The move to the next question happens only after the server's "true" reply, so this
        // polls.
        Backend.await(() -> "2/2".contentEquals(index.getText()));
    }

    @Test
    public void answerSheetOpensWithThePaperAndJumpsBack() {
        server.answer("app/student/onlineCourse/getPaperInfo", PAPER);
        ClassTestAnswerActivity activity = open();
        // Tapping the counter opens the answer sheet, with the paper as a serializable extra.
        tap(activity.findViewById(R.id.tv_question_index));
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassTestQuestionManagerActivity.class.getName(), sheet.getComponent().getClassName());
        assertNotNull(sheet.getSerializableExtra("data"));
        assertEquals(5L, sheet.getLongExtra("examStudentId", 0));

        // pos1 0 and pos2 1 pick the second question of the first section, so the counter must
        // read "2/2".
        Intent result = new Intent().putExtra("pos1", 0).putExtra("pos2", 1);
        // The result is handled at once, so the counter is checked without waiting.
        shadowOf(activity).receiveResult(sheet, android.app.Activity.RESULT_OK, result);
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_question_index)).getText().toString());
    }

    /** Answers question 1, opens the answer sheet, hands the paper in and confirms; the screen it leads to. */
    private Intent handIn(String verdict) {
        server.answer("app/student/onlineCourse/getPaperInfo", PAPER);
        server.answer("app/student/onlineCourse/submitAnswer", "true");
        server.answer("app/student/onlineCourse/submitPaper", verdict);
        ClassTestAnswerActivity activity = open();
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "101", null));
        Backend.await(() -> server.last("app/student/onlineCourse/submitAnswer") != null);
        // Per Ui.click, a debounced @OnClick listener stays off until a posted runnable runs.
        // Turning clicks back on here keeps the tap from being swallowed.
        Backend.enableClicks();
        tap(activity.findViewById(R.id.tv_question_index));
        Intent sheetIntent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the start, so the sheet is built from the captured intent.
        ClassTestQuestionManagerActivity sheet = Robolectric.buildActivity(ClassTestQuestionManagerActivity.class, sheetIntent).setup().get();
        tap(sheet.findViewById(R.id.tv_post));
        // Tapping hand-in on the sheet shows a confirm dialog. The latest shown dialog is that
        // one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.findViewById(R.id.tv_sure));
        Backend.await(() -> server.last("app/student/onlineCourse/submitPaper") != null);
        StubServer.Recorded sent = server.last("app/student/onlineCourse/submitPaper");
        assertTrue(sent.body, sent.body.contains("\"examStudentId\":5"));
        assertTrue(sent.body, sent.body.contains("\"questionId\":11"));
        assertTrue(sent.body, sent.body.contains("\"answerValue\":[\"101\"]"));
        // the unanswered essay question is not sent
        assertFalse(sent.body, sent.body.contains("\"questionId\":12"));
        // Both the sheet and the answering screen finish once the paper is handed in.
        Backend.await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertTrue(sheet.isFinishing());
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes the recorded start that peekNextStartedActivity only
        // looked at.
        return shadowOf(sheet).getNextStartedActivity();
    }

    @Test
    public void handedInPaperShowsItsScore() {
        // A marked, passed verdict leads to the result screen.
        Intent next = handIn("{\"izMarking\":true,\"izQualified\":true,\"score\":\"85.00\",\"tips\":\"恭喜你通过测验\",\"izRetake\":false,\"packId\":7}");
        assertEquals(ClassTestResultActivity.class.getName(), next.getComponent().getClassName());
        ClassTestResultActivity result = Robolectric.buildActivity(ClassTestResultActivity.class, next).setup().get();
        // The score "85.00" is shown as "85".
        assertEquals("85", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("恭喜你通过测验", ((TextView) result.findViewById(R.id.tv_hint2)).getText().toString());
    }

    @Test
    public void handedInPaperWithoutMarkingSaysItWasSubmitted() {
        // With izMarking false, the no-score page opens. It shows the "随堂考" title given to open().
        Intent next = handIn("{\"izMarking\":false}");
        assertEquals(ClassTestPostedNoscoreActivity.class.getName(), next.getComponent().getClassName());
        ClassTestPostedNoscoreActivity posted = Robolectric.buildActivity(ClassTestPostedNoscoreActivity.class, next).setup().get();
        assertTrue(shows(posted.getWindow().getDecorView(), "随堂考"));
    }

    @Test
    public void emptyAnswerIsNotSent() {
        server.answer("app/student/onlineCourse/getPaperInfo", PAPER);
        open();
        // An empty answer is refused while the event is being posted: the toast and the missing
        // request are checked right after, with no waiting.
        EventBus.getDefault().post(new TestSureEventBean(1, 1, "", null));
        assertEquals("请先作答", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("app/student/onlineCourse/submitAnswer"));
    }

    @Test
    public void serverErrorOnAnswerIsShown() {
        server.answer("app/student/onlineCourse/getPaperInfo", PAPER);
        // The error message from the 500 reply reaches the user as a toast.
        server.answerError("app/student/onlineCourse/submitAnswer", 500, "考试已结束");
        open();
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "101", null));
        Backend.await(() -> "考试已结束".equals(ShadowToast.getTextOfLatestToast()));
    }
}
