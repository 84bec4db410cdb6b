package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.bean.TestSureEventBean;
import com.cr.nxjyz_android.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer;

/** Job 29: a scheduled exam (TestManagerActivity list, TestAnswerActivity answering with lock). */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends StudyTestBase {

    @Test
    public void examListShowsCountsAndExams() {
        server.answer("exam/student/arrange/getCurrentExamStateNum", "{\"allNum\":3,\"noExamNum\":1,\"inExamNum\":1,\"endExamNum\":1}");
        server.answer("exam/student/arrange/list", "[{\"arrangeName\":\"2026期末考试\",\"manageList\":[{\"examTitle\":\"高等数学\","
                + "\"examTypeName\":\"闭卷\",\"seatNum\":12,\"examPlace\":\"A101\",\"examStartTime\":\"2026-12-20 09:00:00\","
                + "\"examEndTime\":\"2026-12-20 11:00:00\",\"arrangeManageId\":9}]}]");
        TestManagerActivity activity = Robolectric.buildActivity(TestManagerActivity.class).setup().get();
        TextView all = activity.findViewById(R.id.tv_all);
        Backend.await(() -> "全部 3".contentEquals(all.getText()));
        assertEquals("待考试 1", ((TextView) activity.findViewById(R.id.tv_testwaiting)).getText().toString());
        Backend.await(() -> server.last("exam/student/arrange/list") != null);
        Backend.await(() -> {
            layout(activity);
            return shows(activity.getWindow().getDecorView(), "2026期末考试");
        });
    }

    static final String PAPER = "{\"paperTitle\":\"高等数学\",\"lockingState\":false,\"examData\":["
            + "{\"name\":\"一、单选题\",\"questionVoList\":["
            + "{\"id\":21,\"type\":1,\"title\":\"导数是?\",\"answerList\":[{\"id\":201,\"answerName\":\"斜率\"},{\"id\":202,\"answerName\":\"面积\"}]},"
            + "{\"id\":22,\"type\":2,\"title\":\"哪些是函数?\",\"answerList\":[{\"id\":203,\"answerName\":\"y=x\"},{\"id\":204,\"answerName\":\"x=1\"}]}]}]}";

    private ActivityController<TestAnswerActivity> open() {
        SPUtils.getInstance(App.getInstance()).save("test" + 9L, "");
        server.answer("exam/student/question/enterExam", "true");
        server.answer("exam/student/question/infoList", PAPER);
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
        assertTrue(((TextView) activity.findViewById(R.id.tv_hint)).getText().toString().startsWith("剩余 "));

        tap(activity.findViewById(R.id.tv_next));
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_question_index)).getText().toString());
        // what TestMultipleHolder posts when two options are ticked and confirmed
        EventBus.getDefault().post(new TestSureEventBean(1, 1, "203,204", null));
        Backend.await(() -> server.last("exam/student/answer/submitAnswer") != null);
        StubServer.Recorded sent = server.last("exam/student/answer/submitAnswer");
        assertTrue(sent.body, sent.body.contains("\"answerValue\":[\"203\",\"204\"]"));
        assertTrue(sent.body, sent.body.contains("\"arrangeManageId\":9"));
        assertTrue(sent.body, sent.body.contains("\"questionId\":22"));
        // the answer is kept for a restart of the exam
        assertTrue(SPUtils.getInstance(App.getInstance()).get("test9", "").contains("203,204"));
    }

    @Test
    public void leavingTheExamLocksItUntilTheTeacherUnlocks() {
        ActivityController<TestAnswerActivity> c = open();
        TestAnswerActivity activity = c.get();
        c.pause();
        Backend.await(() -> server.last("exam/student/info/locking") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lock).getVisibility());
        c.resume();

        server.answer("exam/student/info/queryIsLocking", "true");
        tap(activity.findViewById(R.id.ll_lock));
        Backend.await(() -> server.last("exam/student/info/queryIsLocking") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lock).getVisibility());

        server.requests().clear();
        server.answer("exam/student/info/queryIsLocking", "false");
        tap(activity.findViewById(R.id.tv_refresh));
        Backend.await(() -> activity.findViewById(R.id.ll_lock).getVisibility() == View.GONE);
    }

    @Test
    public void savedAnswersComeBackWhenTheExamIsReopened() {
        server.answer("exam/student/answer/submitAnswer", "true");
        ActivityController<TestAnswerActivity> first = open();
        EventBus.getDefault().post(new TestSureEventBean(1, 0, "201", null));
        Backend.await(() -> server.last("exam/student/answer/submitAnswer") != null);
        first.pause().stop().destroy();

        // reopened (e.g. after the app was killed): the saved answer and its upload mark are back
        String cache = SPUtils.getInstance(App.getInstance()).get("test9", "");
        Intent intent = first.getIntent();
        ActivityController<TestAnswerActivity> again = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup();
        TextView index = again.get().findViewById(R.id.tv_question_index);
        Backend.await(() -> "1/2".contentEquals(index.getText()));
        assertTrue(cache, cache.contains("201"));
        java.util.List<?> questions = (java.util.List<?>) field(again.get(), "questionList");
        TestQuestionBean.TestQuestionData.TestQuestion.Question q =
                (TestQuestionBean.TestQuestionData.TestQuestion.Question) questions.get(0);
        assertEquals("201", q.getAnswerValue());
        assertEquals(1, q.getPost());
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = com.cr.nxjyz_android.activity.BaseTestAnswerActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
