/*
 * Robolectric tests for the study-record screens reached from the me and study tabs: notes,
 * practice questions, grades, footprints, collections and the study report with its ranking. Each
 * test first registers a canned JSON answer for every path the screen calls, then builds the
 * activity (or hosts the fragment) and awaits until the loaded text shows before it asserts on
 * views and on the requests the server recorded. List rows only exist after a layout pass, so most
 * wait conditions call layout before they look for text. Taps go through tap so that work the
 * click posts to the main looper has run before the next assertion.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.BijiClassActivity;
import com.cr.nxjyz_android.activity.BijiListActivity;
import com.cr.nxjyz_android.activity.ClassDetailActivity;
import com.cr.nxjyz_android.activity.CollectMyActivity;
import com.cr.nxjyz_android.activity.MyProcticeActivity;
import com.cr.nxjyz_android.activity.StuRankingActivity;
import com.cr.nxjyz_android.activity.StudyReportActivity;
import com.cr.nxjyz_android.activity.StudyingActivity;
import com.cr.nxjyz_android.activity.XuejiInfoNewActivity;
import com.cr.nxjyz_android.fragment.CollectMyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The study records reached from the me / study tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordsTest extends StudyTestBase {

    @Test
    public void notesCountIsShown() {
        // The count answer 7 is only checked through the header sentence that the screen builds
        // around it.
        server.answer("app/student/myExperience/count", "7");
        // One year with three notes, so the year list holds exactly one heading row, at adapter
        // position 0.
        server.answer("app/student/myExperience/timeCount", "[{\"timeYear\":2025,\"countYear\":\"3\"}]");
        BijiListActivity activity = Robolectric.buildActivity(BijiListActivity.class).setup().get();
        TextView num = activity.findViewById(R.id.tv_xinde);
        // The expected header is built from the same string resources the screen uses, gy + 7 +
        // tiaosd, so the assertion follows any rewording of those resources.
        String expected = activity.getString(R.string.gy) + 7 + activity.getString(R.string.tiaosd);
        Backend.await(() -> expected.contentEquals(num.getText()));
        // each year's notes start folded under its heading; a tap on the heading unfolds them
        RecyclerView years = activity.findViewById(R.id.recy);
        // Layout is repeated inside the condition because the year rows only appear once the
        // timeCount reply has reached the adapter and a fresh layout has run; the heading text is
        // the year followed by the nian string.
        Backend.await(() -> {
            layout(activity);
            return shows(years, "2025" + activity.getString(R.string.nian));
        });
        // Position 0 is the single 2025 row from the timeCount answer above.
        View row = years.findViewHolderForAdapterPosition(0).itemView;
        // The tap goes through tap, which idles the main looper, so the unfolding is already
        // applied when the next line reads ll_biji again.
        assertEquals(View.GONE, row.findViewById(R.id.ll_biji).getVisibility());
        tap(row.findViewById(R.id.ll_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_biji).getVisibility());
    }

    @Test
    public void courseTabStaysListedAfterReturningToTheNotes() {
        // All three endpoints are answered, because this test switches from the year grouping to
        // the course grouping and then brings the screen back.
        server.answer("app/student/myExperience/count", "7");
        server.answer("app/student/myExperience/timeCount", "[{\"timeYear\":2025,\"countYear\":\"3\"}]");
        // An empty course list is enough here: the test checks only which request is made, not
        // what the list shows.
        server.answer("app/student/myExperience/courseCount", "[]");
        // The controller is kept so that the lifecycle can be driven again at the end of the test.
        org.robolectric.android.controller.ActivityController<BijiListActivity> controller =
                Robolectric.buildActivity(BijiListActivity.class).setup();
        BijiListActivity activity = controller.get();
        // The first year-list request must have gone out before the tab switch and the clear
        // below, or a late timeCount request could be recorded after the clear and fail the final
        // assertNull.
        Backend.await(() -> server.last("app/student/myExperience/timeCount") != null);
        // tv_as_class switches the notes screen to the course grouping, and the screen then asks
        // for courseCount.
        tap(activity.findViewById(R.id.tv_as_class));
        Backend.await(() -> server.last("app/student/myExperience/courseCount") != null);

        // back from a note the student opened: the course list is loaded again, not the year list
        server.requests().clear();
        // pause, stop, restart, start and resume is the sequence an activity goes through when the
        // user comes back to it from another screen, so the screen reloads here in the same way as
        // after the student closes a note.
        controller.pause().stop().restart().start().resume();
        Backend.await(() -> server.last("app/student/myExperience/courseCount") != null);
        // The request log was cleared just before the lifecycle calls, so a null here means the
        // year list was not requested again after the student came back.
        assertNull(server.last("app/student/myExperience/timeCount"));
    }

    @Test
    public void lessonNotesAreListed() {
        // The notes payload is shared with LessonTest; it must contain the note text and the
        // author that are awaited below.
        server.answer("app/student/experience/courseSectionList", LessonTest.NOTES);
        // The course id goes in as the long extra cid, and the assertion at the end expects it to
        // arrive in the request as the objectId query parameter 55.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BijiClassActivity.class).putExtra("cid", 55L);
        BijiClassActivity activity = Robolectric.buildActivity(BijiClassActivity.class, intent).setup().get();
        RecyclerView notes = activity.findViewById(R.id.recy_biji);
        // Both the note text and the author name must show, so the condition waits for a fully
        // bound row and not just the list container.
        Backend.await(() -> {
            layout(activity);
            return shows(notes, "极限要多练") && shows(notes, "王同学");
        });
        assertEquals("55", server.last("app/student/experience/courseSectionList").url.queryParameter("objectId"));
    }

    @Test
    public void practiceAnswerIsSentAndMarkedQuestionsShowTheirResult() {
        // One course with one practised section, sectionId 4, which the question request must
        // carry later on.
        server.answer("app/student/course/queryCourseTestInfo",
                "[{\"name\":\"大学英语\",\"infoVOS\":[{\"sectionId\":4,\"sectionName\":\"第一节\",\"testDate\":\"2026-12-01\",\"correctNum\":3,\"totalNum\":5}]}]");
        // Question 31 is unanswered (answerStatus 0, empty answer arrays). Question 32 is already
        // marked (answerStatus 2): the student's answer 303 is the first option, A, while the
        // system answer 304 is the second, B.
        server.answer("app/student/course/queryCourseSectionQuestionTestInfo", "["
                + "{\"id\":31,\"type\":1,\"title\":\"hello 的意思\",\"answerStatus\":0,\"answerValue\":[],\"systemAnswerValue\":[],"
                + "\"answerList\":[{\"id\":301,\"answerName\":\"A.你好\"},{\"id\":302,\"answerName\":\"B.再见\"}]},"
                + "{\"id\":32,\"type\":1,\"title\":\"bye 的意思\",\"answerStatus\":2,\"answerValue\":[303],\"systemAnswerValue\":[304],"
                + "\"systemAnswerAnalysis\":\"bye 是再见\",\"answerList\":[{\"id\":303,\"answerName\":\"A.你好\"},{\"id\":304,\"answerName\":\"B.再见\"}]}]");
        server.answer("app/student/course/submitQuestionAnswer", "true");
        // The practice list is requested as soon as the activity is set up, so every answer above
        // is registered before this build.
        MyProcticeActivity activity = Robolectric.buildActivity(MyProcticeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Backend.await(() -> {
            layout(activity);
            return shows(root, "大学英语");
        });
        // The course header reports one practice, which matches the single infoVOS entry.
        assertTrue(shows(root, "1次练习"));
        // The section list starts folded, and a tap on rl_title opens it.
        assertEquals(View.GONE, activity.findViewById(R.id.list_item).getVisibility());
        tap(activity.findViewById(R.id.rl_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_item).getVisibility());
        // Layout is needed again after unfolding so that the newly visible section row is measured
        // and can take the click on rl_content.
        layout(activity);
        tap(activity.findViewById(R.id.rl_content));
        // The questions open in a dialog, so the test waits for ShadowDialog's latest dialog to be
        // showing and does not look in the activity's own views.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The whole query is exactly sectionId=4, taken from the section that was tapped.
        assertEquals("sectionId=4", server.last("app/student/course/queryCourseSectionQuestionTestInfo").query);

        // the first question is unanswered: pick "A" and go on
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet's views live in the dialog's own window, so every later lookup starts from
        // this decor view.
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(shows(sheet, "hello 的意思"));
        // Without this layout the option RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(sheet);
        RecyclerView options = sheet.findViewById(R.id.list_option);
        // Position 0 is the option with id 301, the one the submitted body must contain.
        tap(options.findViewHolderForAdapterPosition(0).itemView);
        // ll_down moves to the next question; the answer is only sent at this point, not when the
        // option is picked.
        tap(sheet.findViewById(R.id.ll_down));
        Backend.await(() -> server.last("app/student/course/submitQuestionAnswer") != null);
        String body = server.last("app/student/course/submitQuestionAnswer").body;
        assertTrue(body, body.contains("\"questionId\":31"));
        // The body must carry both the question id 31 and the picked option id 301.
        assertTrue(body, body.contains("301"));
        // the next question, marked by the server, shows the student's answer as wrong and the right one
        Backend.await(() -> shows(sheet, "bye 的意思"));
        // Question 32 arrives already marked, so the sheet shows the student's option A as wrong
        // and option B as the reference answer, without the student answering it.
        assertEquals("回答错误：A", text(sheet, R.id.iv_tb1));
        assertEquals("参考答案：B", text(sheet, R.id.iv_tb2));
        // tv_answer is the analysis area, and it is visible for this marked question.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_answer).getVisibility());
    }

    @Test
    public void aDoubleTapOnNextSendsTheAnswerOnceAndShowsTheNextQuestion() {
        // totalNum 3 matches the three questions built below.
        server.answer("app/student/course/queryCourseTestInfo",
                "[{\"name\":\"大学英语\",\"infoVOS\":[{\"sectionId\":4,\"sectionName\":\"第一节\",\"testDate\":\"2026-12-01\",\"correctNum\":0,\"totalNum\":3}]}]");
        // Builds three one-option questions: for i = 2 this gives id 32, title 第2题 and option id
        // 302, so each question is told apart by its title.
        StringBuilder questions = new StringBuilder("[");
        for (int i = 1; i <= 3; i++) {
            questions.append(i > 1 ? "," : "").append("{\"id\":").append(30 + i).append(",\"type\":1,\"title\":\"第").append(i)
                    .append("题\",\"answerStatus\":0,\"answerValue\":[],\"systemAnswerValue\":[],\"answerList\":[{\"id\":")
                    .append(300 + i).append(",\"answerName\":\"A.对\"}]}");
        }
        // The closing bracket is appended only after the loop, so the three objects form one JSON
        // array.
        server.answer("app/student/course/queryCourseSectionQuestionTestInfo", questions.append("]").toString());
        server.answer("app/student/course/submitQuestionAnswer", "true");
        MyProcticeActivity activity = Robolectric.buildActivity(MyProcticeActivity.class).setup().get();
        Backend.await(() -> {
            layout(activity);
            return shows(activity.getWindow().getDecorView(), "大学英语");
        });
        tap(activity.findViewById(R.id.rl_title));
        layout(activity);
        tap(activity.findViewById(R.id.rl_content));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet);
        // Picks the only option of the first question so that next has an answer to send.
        tap(((RecyclerView) sheet.findViewById(R.id.list_option)).findViewHolderForAdapterPosition(0).itemView);

        // two quick taps on "next" before the server answers
        sheet.findViewById(R.id.ll_down).performClick();
        // The second click comes straight after the first with no idle between them, so it lands
        // before the submit reply or any posted work has run; using tap here would have idled the
        // looper after the first click.
        sheet.findViewById(R.id.ll_down).performClick();
        // Once question 1 has gone, the first submit has been handled.
        Backend.await(() -> !shows(sheet, "第1题"));
        // Counts the submits across the whole request log, which login clears before each test, so
        // only this test's requests are counted.
        int sent = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.equals("app/student/course/submitQuestionAnswer")) sent++;
        }
        assertEquals(1, sent);
        // Showing question 2 rather than question 3 means the second click did not advance the
        // sheet a second time.
        assertTrue(shows(sheet, "第2题"));
    }

    /** The student card's transcript row opens the grade report, which lists each course from the server. */
    @Test
    public void gradesAreShown() {
        // The grade payload is shared with GradesTest; the assertions below expect two courses in
        // it.
        server.answer("app/student/studentTotalGrads/student", GradesTest.GRADES);
        XuejiInfoNewActivity card = Robolectric.buildActivity(XuejiInfoNewActivity.class).setup().get();
        tap(card.findViewById(R.id.rl_chengjidan));
        // Robolectric only records the started intent, so the grade report is built from that same
        // intent on the next line.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());

        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class, next).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The name line joins the student's name and the major with a hyphen; the wait ends once
        // the grade reply has been bound.
        Backend.await(() -> "张三-软件技术".contentEquals(name.getText()));
        assertEquals("56", ((TextView) activity.findViewById(R.id.tv_score_all)).getText().toString());
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.recy);
        // Layout has run, so the adapter count and the first two view holders can be read
        // directly.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-2025-1", text(row, R.id.tv_year));
        assertEquals("高等数学", text(row, R.id.tv_course));
        assertEquals("64", text(row, R.id.tv_period));
        assertEquals("4", text(row, R.id.tv_credit));
        assertEquals("85.5", text(row, R.id.tv_result));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("大学英语", text(second, R.id.tv_course));
        // The credit of the second row is shown with its fraction, 2.5, while the first row shows
        // a whole number, 4.
        assertEquals("2.5", text(second, R.id.tv_credit));
    }

    @Test
    public void footprintsAreShownAndOpenTheLesson() {
        // A single paged record whose id is the string 55; the lesson request later has to carry
        // this id.
        server.answer("app/student/course/queryLastStudyData", "{\"records\":[{\"id\":\"55\",\"name\":\"高等数学\",\"informationType\":1,"
                + "\"resourceType\":1,\"firstSectionName\":\"第一节 极限\",\"firstStudyTime\":\"2026-12-10 08:30\",\"videoProgress\":\"20\"}]}");
        StudyingActivity activity = Robolectric.buildActivity(StudyingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Backend.await(() -> {
            layout(activity);
            return shows(root, "高等数学");
        });
        // The footprint list starts at page 1.
        assertEquals("1", server.last("app/student/course/queryLastStudyData").url.queryParameter("pageNo"));
        // find returns the name's TextView, and rowOf walks up its parents to the RecyclerView
        // child, so later lookups stay inside that one row.
        View row = rowOf(find(root, "高等数学"));
        assertEquals("高等数学", text(row, R.id.tv_name));
        // endsWith is used because tv_pre has text in front of the section name.
        assertTrue(text(row, R.id.tv_pre).endsWith("第一节 极限"));
        assertEquals("2026-12-10 08:30", text(row, R.id.tv_time));

        // The whole row is tapped, and it opens the lesson screen.
        tap(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // one main resource (a picture, type 3): the screen sizes its app bar, casting ll_content's
        // params to CoordinatorLayout's, before it marks the lesson unfinished
        server.answer("app/student/course/getSectionDetail", "{\"id\":55,\"name\":\"第一节 极限\",\"testAccuracy\":\"0\","
                + "\"sectionState\":\"N\",\"commentSum\":\"0\",\"collectSum\":\"0\",\"likeSum\":\"0\",\"izCanStudySection\":true,"
                + "\"courseSectionTestList\":[],\"assistResources\":[],\"otherResources\":[],\"gasAssignmentCourseSectionVos\":[],"
                + "\"mainResources\":[{\"attachmentId\":7,\"name\":\"极限讲义\",\"type\":3,\"url\":\"http://img.example/p.png\"}]}");
        // The section detail answer above has to be registered before this build, because the
        // lesson is requested during setup.
        ClassDetailActivity lesson = Robolectric.buildActivity(ClassDetailActivity.class, next).setup().get();
        // iv_finish going GONE is the awaited sign that the section detail, with sectionState N,
        // has been applied.
        Backend.await(() -> lesson.findViewById(R.id.iv_finish).getVisibility() == View.GONE);
        // The query is exactly id=55, the footprint record's id.
        assertEquals("id=55", server.last("app/student/course/getSectionDetail").query);
        assertEquals("第一节 极限", ((TextView) lesson.findViewById(R.id.tv_title)).getText().toString());
        // fl_pic becomes visible for the main resource of type 3.
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.fl_pic).getVisibility());
    }

    @Test
    public void collectedItemsAreShown() {
        // The count reply 4 is checked through tv_collect_num.
        server.answer("app/student/collect/count", "4");
        server.answer("app/student/collect/list", "[{\"createTime\":\"2026-12-01\",\"objectId\":55,\"type\":4,"
                + "\"info\":{\"name\":\"极限的定义\",\"belongTo\":\"高等数学\",\"type\":1,\"url\":\"http://img.example/a.png\"}}]");
        CollectMyActivity activity = Robolectric.buildActivity(CollectMyActivity.class).setup().get();
        TextView num = activity.findViewById(R.id.tv_collect_num);
        // The count and the list are separate requests, so each has its own wait.
        Backend.await(() -> "4".contentEquals(num.getText()));
        Backend.await(() -> {
            layout(activity);
            return shows(activity.getWindow().getDecorView(), "极限的定义");
        });
        // the first tab holds the collected courses (type 4), the second the articles (type 2)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("app/student/collect/list")
                && "4".equals(r.url.queryParameter("type"))));
    }

    @Test
    public void aRefreshedEmptyCollectionShowsTheEmptyView() {
        // One collected course, so the list starts with one item.
        server.answer("app/student/collect/list", "[{\"createTime\":\"2026-12-01\",\"objectId\":55,\"type\":4,"
                + "\"info\":{\"name\":\"极限的定义\",\"belongTo\":\"高等数学\",\"type\":1,\"url\":\"http://img.example/a.png\"}}]");
        // getInstance(4) gives the fragment for type 4, the collected courses.
        CollectMyFragment fragment = host(CollectMyFragment.getInstance(4));
        RecyclerView list = fragment.getView().findViewById(R.id.course_rv);
        // The list is not empty yet, so the later empty view can only come from the refresh.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);

        // the last item was removed elsewhere: a refresh brings an empty page, and the list follows it
        server.requests().clear();
        // A new answer on the same path replaces the old one, so the refresh receives an empty
        // page.
        server.answer("app/student/collect/list", "[]");
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh starts through posted, delayed work, so two seconds of main-looper time are
        // run before waiting for the request.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The log was cleared before the refresh, so any list request recorded now belongs to the
        // refresh.
        Backend.await(() -> server.last("app/student/collect/list") != null);
        assertEquals(0, list.getAdapter().getItemCount());
        // With zero items the empty view rl_empty is shown in place of the list.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void reportShowsCreditsAndOpensRanking() {
        // Total 120 at LV3, and the next grade LV4 needs 30 more credits; these are the three
        // values checked on the report.
        server.answer("app/student/creditGrade/studyReportInfo",
                "{\"totalCredit\":120,\"grade\":\"LV3\",\"upGradePercentage\":40,\"nextGrade\":\"LV4\",\"nextGradeNeedCredit\":30,"
                        + "\"currentDayStudyMinute\":75,\"currentDayCredit\":2,\"totalLearnedMinute\":600,\"studyCourseNum\":6,"
                        + "\"lastSevenDayStudyMinute\":[{\"studyMinute\":70,\"progress\":100,\"date\":1765411200},{\"studyMinute\":0,\"progress\":0,\"date\":1765497600}]}");
        // One ranked entry whose credit "98" is shown as 98分.
        server.answer("app/student/creditGrade/queryStudentCreditRankInfoList",
                "[{\"xm\":\"李四\",\"credit\":\"98\",\"grade\":\"LV5\",\"rankNum\":\"1\",\"studentId\":2,\"studyMinute\":120}]");
        // The caller's own rank entry, whose tip text must appear on the ranking screen.
        server.answer("app/student/creditGrade/queryMyselfCreditRankInfo",
                "{\"xm\":\"张三\",\"credit\":\"60\",\"grade\":\"LV3\",\"rankNum\":\"8\",\"studentId\":1,\"studyMinute\":65,\"tip\":\"再得39分可超过前一名\"}");
        StudyReportActivity activity = Robolectric.buildActivity(StudyReportActivity.class).setup().get();
        TextView jf = activity.findViewById(R.id.tv_jf);
        Backend.await(() -> "120".contentEquals(jf.getText()));
        assertEquals("LV3", ((TextView) activity.findViewById(R.id.tv_lv)).getText().toString());
        // The tip title is built from nextGrade LV4 and nextGradeNeedCredit 30.
        assertEquals("距离下个等级LV4还需30积分", ((TextView) activity.findViewById(R.id.tv_ts_title)).getText().toString());

        // iv_ranking_more only records an intent for the ranking screen, and that intent is used
        // to build it on the next lines.
        tap(activity.findViewById(R.id.iv_ranking_more));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StuRankingActivity.class.getName(), next.getComponent().getClassName());
        StuRankingActivity ranking = Robolectric.buildActivity(StuRankingActivity.class, next).setup().get();
        View root = ranking.getWindow().getDecorView();
        // the own row first, then the ranking from the server
        Backend.await(() -> {
            layout(ranking);
            // The own row and the server's ranking row must both be shown, along with the credit
            // with its unit.
            return shows(root, "张三") && shows(root, "李四") && shows(root, "98分");
        });
        assertTrue(shows(root, "再得39分可超过前一名"));
    }
}
