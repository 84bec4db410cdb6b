/*
 * Covers the internship screens: the program hub, make-up punch records, the punch list, weekly
 * reports, practice figures, program details and the self-arranged internship application. Each
 * test serves JSON from the shared stub server, builds one screen from an intent carrying ids and
 * waits until served text appears. It then checks one of three things: the extras of the next
 * started intent, the body or query of the last recorded request, or the laid-out views. `withId`,
 * `pick` and `pickDate` hold the steps that repeat: building an id intent, choosing a dialog row
 * and setting a date through the date dialog.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.InternshipByMyApplyActivity;
import com.cr.nxjyz_android.activity.InternshipByMyDetailActivity;
import com.cr.nxjyz_android.activity.InternshipClockListActivity;
import com.cr.nxjyz_android.activity.InternshipDataActivity;
import com.cr.nxjyz_android.activity.InternshipManagerActivity;
import com.cr.nxjyz_android.activity.InternshipProgramActivity;
import com.cr.nxjyz_android.activity.InternshipRepairClockActivity;
import com.cr.nxjyz_android.activity.InternshipRepairClockListActivity;
import com.cr.nxjyz_android.activity.InternshipWeeklyEditActivity;
import com.cr.nxjyz_android.activity.InternshipWeeklyListActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The internship hub, make-up punch records, weekly reports, practice data.
 */
@RunWith(RobolectricTestRunner.class)
public class InternshipTest {

    /**
     * One server serves the whole class; answers are keyed by endpoint path and are set before the
     * screen that requests them is built.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // Run before each test, so every screen built later has a user token and the public setup
        // in place.
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
    }

    @Test
    public void hubListsTheProgramsAndOpensTheProgramHome() {
        // The program row carries `id` 31 and `programStatus` 4, and the test later checks that
        // both reach the program screen as string extras.
        server.answer("app/student/internship/program", "[{\"id\":\"31\",\"internshipProgramId\":\"4\",\"name\":\"顶岗实习2026\","
                + "\"grade\":\"\",\"internshipProgramGroupId\":\"6\",\"programStatus\":\"4\",\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\"}]");
        // The hub also requests the independent internship list; it is answered with an empty
        // array so that request is served too.
        server.answer("app/student/sx/sxInternshipIndependent/list", "[]");
        InternshipManagerActivity hub = Robolectric.buildActivity(InternshipManagerActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(hub);
            return Ui.shown(hub).contains("顶岗实习2026");
        });
        Ui.click(Ui.withText(hub, "顶岗实习2026"));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(InternshipProgramActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
        assertEquals("4", next.getStringExtra("programStatus"));
    }

    /**
     * Builds an explicit intent for `screen` with one string extra; the list, data, info and
     * detail screens below are opened this way with their own key.
     */
    private static Intent withId(Class<?> screen, String key, String value) {
        Intent intent = new Intent(App.getInstance(), screen);
        intent.putExtra(key, value);
        return intent;
    }

    @Test
    public void makeUpRecordsAreListedAndReopenTheMakeUpScreen() {
        // `approvalStatus` "10" is expected to be shown as the text `审批中`, which is asserted after
        // the row appears.
        server.answer("app/student/sx/sxStudentPunchMakeUp/list", "[{\"id\":\"77\",\"punchDate\":\"2026-12-01\",\"reason\":\"忘记打卡\",\"approvalStatus\":\"10\"}]");
        InternshipRepairClockListActivity list = Robolectric.buildActivity(InternshipRepairClockListActivity.class,
                withId(InternshipRepairClockListActivity.class, "internshipStudentId", "31")).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("忘记打卡");
        });
        assertTrue(Ui.shown(list).contains("审批中"));
        Ui.click(Ui.withText(list, "忘记打卡"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InternshipRepairClockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("id"));
        // `internshipStudentId` is not in the row JSON; it is forwarded from the list screen's own
        // intent extra.
        assertEquals("31", next.getStringExtra("internshipStudentId"));
    }

    @Test
    public void clockListRowsAreLaidOutAndOpenTheMakeUp() {
        // The punch statistics endpoint is answered because the screen requests it alongside the
        // list.
        server.answer("app/student/sx/sxStudentPunch/getPunchLogStatistics", "{\"punchRate\":87.5,\"punchDays\":7,\"punchTotalDays\":8,"
                + "\"continuousPunchDays\":3,\"showTabbarPunchDays\":7}");
        // `total` is sent as the string "1" with one record; the row is found by its
        // `punchDateFormat` text, not by the raw date.
        server.answer("app/student/sx/sxStudentPunch/list", "{\"total\":\"1\",\"records\":[{\"punchDate\":\"2026-12-01\",\"punchDateFormat\":\"12月01日\"}]}");
        server.answer("app/student/appMsg/queryUnreadMsgCount", "0");
        InternshipClockListActivity clock = Robolectric.buildActivity(InternshipClockListActivity.class,
                withId(InternshipClockListActivity.class, "internshipStudentId", "31")).setup().get();
        Backend.await(() -> {
            Ui.layout(clock);
            return Ui.shown(clock).contains("12月01日");
        });
        // A positive height shows the recycler was actually laid out, not merely given data.
        assertTrue(clock.findViewById(R.id.recy_internship).getHeight() > 0);
        Ui.click(Ui.withText(clock, "12月01日"));
        Intent next = shadowOf(clock).getNextStartedActivity();
        assertEquals(InternshipRepairClockActivity.class.getName(), next.getComponent().getClassName());
        // StartYuanView's redraw thread never ends: detach the ring so it stops posting redraws
        View ring = clock.findViewById(R.id.startyuanview);
        ((ViewGroup) ring.getParent()).removeView(ring);
    }

    @Test
    public void weeklyReportIsSavedForThisWeek() {
        // Both weekly endpoints carry the student id 31 in the path; `query` returns an empty
        // `id`, so the screen starts a report for week 14 with nothing saved yet.
        server.answer("app/student/sx/sxStudentWeekly/all/31", "[]");
        server.answer("app/student/sx/sxStudentWeekly/query/31", "{\"id\":\"\",\"weeklyWeekNumber\":\"14\",\"weekBeginTime\":\"2026-12-07\","
                + "\"weekFinishTime\":\"2026-12-13\"}");
        // Answered with a JSON null body; the test only needs the request to be recorded and
        // answered.
        server.answer("app/student/sx/sxStudentWeekly/saveOrUpdate", "null");
        Intent intent = new Intent(App.getInstance(), InternshipWeeklyEditActivity.class);
        intent.putExtra("weeklyId", "");
        intent.putExtra("internshipStudentId", "31");
        intent.putExtra("weekNumber", "");
        InternshipWeeklyEditActivity edit = Robolectric.buildActivity(InternshipWeeklyEditActivity.class, intent).setup().get();
        // `第14周` is built from `weeklyWeekNumber` "14" in the query answer, so seeing it means the
        // query has been applied.
        Backend.await(() -> Ui.shown(edit).contains("第14周"));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("整理了客户资料");
        ((EditText) edit.findViewById(R.id.edit_summary)).setText("熟悉了流程");
        Ui.tap(edit.findViewById(R.id.tv_submit));
        // Waits on the recorded request rather than on screen state, since the request body is
        // what the test checks.
        Backend.await(() -> server.last("app/student/sx/sxStudentWeekly/saveOrUpdate") != null);
        JsonObject body = server.last("app/student/sx/sxStudentWeekly/saveOrUpdate").json().getAsJsonObject();
        assertEquals("整理了客户资料", body.get("weeklyContent").getAsString());
        assertEquals("熟悉了流程", body.get("weeklySummary").getAsString());
        // The extra came in as the string "31" but is sent as a JSON number, so `getAsInt` reads
        // 31.
        assertEquals(31, body.get("internshipStudentId").getAsInt());
        // The screen closes only after the save, so closing is awaited instead of asserted at
        // once.
        Backend.await(edit::isFinishing);
    }

    @Test
    public void aWeekPickedFromTheWeekListIsLoadedAndSaved() {
        server.answer("app/student/sx/sxStudentWeekly/query/31", "{\"id\":\"\",\"weeklyWeekNumber\":\"14\"}");
        // Each option's `value` is a report id: picking `第13周` is expected to request
        // `queryById/90`, which is answered next.
        server.answer("app/student/sx/sxStudentWeekly/ComboBox/31", "[{\"label\":\"第13周\",\"value\":\"90\"},{\"label\":\"第14周\",\"value\":\"91\"}]");
        server.answer("app/student/sx/sxStudentWeekly/queryById/90", "{\"id\":\"90\",\"weeklyWeekNumber\":\"13\",\"weeklyContent\":\"跟岗学习\","
                + "\"weeklySummary\":\"熟悉了流程\"}");
        server.answer("app/student/sx/sxStudentWeekly/saveOrUpdate", "null");
        InternshipWeeklyEditActivity edit = Robolectric.buildActivity(InternshipWeeklyEditActivity.class,
                withId(InternshipWeeklyEditActivity.class, "internshipStudentId", "31")).setup().get();
        Backend.await(() -> Ui.shown(edit).contains("第14周"));
        Ui.tap(edit.findViewById(R.id.tv_week));
        // The week dialog fills only after the combo box answer arrives, so each poll lays out the
        // latest dialog again until the 13th-week label is present.
        Backend.await(() -> {
            View weeks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Ui.layoutView(weeks);
            return Ui.texts(weeks).stream().anyMatch(t -> "第13周".contentEquals(t.getText()));
        });
        Ui.click(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第13周"));
        // The content field takes its text from the `queryById/90` answer, so its value shows the
        // picked week has been loaded.
        Backend.await(() -> "跟岗学习".equals(((EditText) edit.findViewById(R.id.edit_content)).getText().toString()));
        assertTrue(Ui.shown(edit).contains("第13周"));
        Ui.tap(edit.findViewById(R.id.tv_submit));
        Backend.await(() -> server.last("app/student/sx/sxStudentWeekly/saveOrUpdate") != null);
        JsonObject body = server.last("app/student/sx/sxStudentWeekly/saveOrUpdate").json().getAsJsonObject();
        // The saved body carries the picked report's id 90 as a number, and the content loaded for
        // that week.
        assertEquals(90, body.get("id").getAsInt());
        assertEquals("跟岗学习", body.get("weeklyContent").getAsString());
        Backend.await(edit::isFinishing);
    }

    @Test
    public void weeklyReportWithoutContentIsRefused() {
        // The query answer holds only a week number, which is enough to show the screen with empty
        // text fields.
        server.answer("app/student/sx/sxStudentWeekly/query/31", "{\"weeklyWeekNumber\":\"14\"}");
        Intent intent = new Intent(App.getInstance(), InternshipWeeklyEditActivity.class);
        intent.putExtra("weeklyId", "");
        intent.putExtra("internshipStudentId", "31");
        InternshipWeeklyEditActivity edit = Robolectric.buildActivity(InternshipWeeklyEditActivity.class, intent).setup().get();
        Backend.await(() -> Ui.shown(edit).contains("第14周"));
        // Counting requests before the tap lets the test prove that the refused submit sent
        // nothing.
        int before = server.requests().size();
        Ui.tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请填写周报内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void weeklyRecordsOpenTheReport() {
        server.answer("app/student/sx/sxStudentWeekly/all/31", "[{\"id\":\"90\",\"weeklyWeekNumber\":\"13\",\"weeklyContent\":\"跟岗学习\"}]");
        InternshipWeeklyListActivity list = Robolectric.buildActivity(InternshipWeeklyListActivity.class,
                withId(InternshipWeeklyListActivity.class, "id", "31")).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("跟岗学习");
        });
        Ui.click(Ui.withText(list, "跟岗学习"));
        Intent next = shadowOf(list).getNextStartedActivity();
        // `weeklyId` is the record's `id` from the `all/31` answer, passed on as a string.
        assertEquals("90", next.getStringExtra("weeklyId"));
    }

    @Test
    public void practiceDataShowsTheFigures() {
        // Every figure is served as a string; the screen is expected to combine them into
        // sentences such as `已实习 100/130 天` from `daysElapsed` and `totalDays`.
        server.answer("app/student/internship/program/practiceData", "{\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\",\"daysElapsed\":\"100\","
                + "\"totalDays\":\"130\",\"punchDays\":\"95\",\"cardAbsenceDays\":\"2\",\"weeklyReportsNumber\":\"13\",\"noWeeklyReportsNumber\":\"1\","
                + "\"passWeeks\":\"14\",\"totalWeeks\":\"19\",\"leaveDays\":\"3\",\"awardCount\":\"1\",\"awardScore\":\"2\",\"punishCount\":\"0\",\"punishScore\":\"0\"}");
        InternshipDataActivity data = Robolectric.buildActivity(InternshipDataActivity.class,
                withId(InternshipDataActivity.class, "id", "31")).setup().get();
        Backend.await(() -> Ui.shown(data).contains("已实习 100/130 天"));
        // The punch sentence combines `punchDays` 95 and `cardAbsenceDays` 2.
        assertTrue(Ui.shown(data).contains("打卡 95 天，缺卡 2 天"));
        // The intent's id reaches the server as the query parameter `sxStudentId`, not in the
        // path.
        assertEquals("31", server.last("app/student/internship/program/practiceData").url.queryParameter("sxStudentId"));
    }

    @Test
    public void programDetailsShowTheCompanyAndCallTheGroupTeacher() {
        // The single `teacherList` entry supplies the name that is tapped later and the number the
        // dial intent must carry.
        server.answer("app/student/internship/program/basic", "{\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\","
                + "\"internshipProgramGroupName\":\"软件一组\",\"programStatus\":\"4\",\"programStatusName\":\"实习中\","
                + "\"companyName\":\"银川科技有限公司\",\"companyPostName\":\"测试助理\",\"punchLocationName\":\"科技园A座\","
                + "\"teacherList\":[{\"name\":\"赵老师\",\"phone\":\"13912345678\"}]}");
        server.answer("app/student/appMsg/queryUnreadMsgCount", "0");
        // the intent InternshipProgramInfoActivity.startActivitiy builds from the program home's 项目信息
        com.cr.nxjyz_android.activity.InternshipProgramInfoActivity info = Robolectric.buildActivity(
                com.cr.nxjyz_android.activity.InternshipProgramInfoActivity.class,
                withId(com.cr.nxjyz_android.activity.InternshipProgramInfoActivity.class, "id", "31")).setup().get();
        Backend.await(() -> Ui.shown(info).contains("银川科技有限公司"));
        assertEquals("31", server.last("app/student/internship/program/basic").url.queryParameter("sxStudentId"));
        assertTrue(Ui.shown(info).contains("测试助理"));
        // The begin and end times are joined with one hyphen into a single period text.
        assertTrue(Ui.shown(info).contains("2026-09-01-2027-01-10"));
        assertTrue(Ui.shown(info).contains("科技园A座"));
        // Tapping the group row opens a dialog listing the teachers, which becomes the latest
        // dialog.
        Ui.tap(info.findViewById(R.id.ll_group));
        android.app.Dialog teachers = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.layoutView(teachers.getWindow().getDecorView());
        Ui.click(Ui.withText(teachers.getWindow().getDecorView(), "赵老师"));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the served phone number with the `tel:` scheme in front.
        assertEquals("tel:13912345678", dial.getData().toString());
    }

    /**
     * Taps `field`, waits until a dialog exists, lays out its window so its rows have views to
     * find, and clicks the row whose text is `label`.
     */
    private static void pick(android.app.Activity screen, int field, String label) {
        Ui.tap(screen.findViewById(field));
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.layoutView(dialog.getWindow().getDecorView());
        Ui.click(Ui.withText(dialog.getWindow().getDecorView(), label));
    }

    @Test
    public void selfArrangedInternshipApplicationReachesTheServer() {
        // The current semester and both dictionaries are answered before the screen is built,
        // because the screen requests them as it opens.
        server.answer("app/platform/public/nowSemester", "{\"value\":\"2026-1\",\"label\":\"2026-2027学年第1学期\"}");
        server.answer("app/platform/public/queryDictItemsByType/school_year_and_semester", "[{\"label\":\"2026-2027学年第1学期\",\"value\":\"2026-1\"}]");
        server.answer("app/platform/public/queryDictItemsByType/sx_internship_type", "[{\"label\":\"自主实习\",\"value\":\"3\"}]");
        server.answer("app/student/sx/sxInternshipIndependent/add", "null");
        InternshipByMyApplyActivity apply = Robolectric.buildActivity(InternshipByMyApplyActivity.class).setup().get();
        // Waits until both dictionary requests have been recorded; without this, the picker
        // dialogs could open before their options are known.
        Backend.await(() -> server.last("app/platform/public/queryDictItemsByType/sx_internship_type") != null
                && server.last("app/platform/public/queryDictItemsByType/school_year_and_semester") != null);
        // the answers are recorded before they reach the main thread: give them time to arrive
        long answered = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > answered);
        // Choosing in the dialogs makes the screen store the codes, so the body below carries
        // "2026-1" and "3" rather than the labels.
        pick(apply, R.id.tv_xuenianxueqi, "2026-2027学年第1学期");
        pick(apply, R.id.tv_shixileixing, "自主实习");
        ((android.widget.TextView) apply.findViewById(R.id.tv_shixishijian_begin)).setText("2026-12-01");
        ((android.widget.TextView) apply.findViewById(R.id.tv_shixishijian_end)).setText("2027-02-28");
        ((EditText) apply.findViewById(R.id.edit_shixiqiye)).setText("银川科技有限公司");
        ((EditText) apply.findViewById(R.id.edit_qiyelianxiren)).setText("李经理");
        ((EditText) apply.findViewById(R.id.edit_lianxirendianhua)).setText("13900000000");
        ((EditText) apply.findViewById(R.id.edit_gongzuogangwei)).setText("测试助理");
        ((EditText) apply.findViewById(R.id.edit_gongzuodidian)).setText("银川");
        Ui.tap(apply.findViewById(R.id.tv_apply));
        // The application is checked from the recorded request body, then the screen is expected
        // to close after the answer.
        Backend.await(() -> server.last("app/student/sx/sxInternshipIndependent/add") != null);
        JsonObject body = server.last("app/student/sx/sxInternshipIndependent/add").json().getAsJsonObject();
        assertEquals("2026-1", body.get("academicYearSemester").getAsString());
        assertEquals("3", body.get("internshipType").getAsString());
        assertEquals("银川科技有限公司", body.get("companyName").getAsString());
        assertEquals("2027-02-28", body.get("endTime").getAsString());
        Backend.await(apply::isFinishing);
    }

    /**
     * Taps `field`, which is expected to open an `AlertDialog` holding a `DatePicker`, sets it to
     * today plus `daysFromNow` and confirms. `Calendar.add` rolls over month ends: from the 25th
     * of a 30-day month, 10 days gives the 5th of the next month.
     */
    private static void pickDate(android.app.Activity screen, int field, int daysFromNow) {
        Ui.tap(screen.findViewById(field));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromNow);
        ((android.widget.DatePicker) Ui.find(dialog.getWindow().getDecorView(), android.widget.DatePicker.class))
                .updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        Ui.tap(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void movingTheStartPastTheChosenEndAsksForTheEndAgain() {
        InternshipByMyApplyActivity apply = Robolectric.buildActivity(InternshipByMyApplyActivity.class).setup().get();
        pickDate(apply, R.id.tv_shixishijian_begin, 10);
        pickDate(apply, R.id.tv_shixishijian_end, 20);
        // The start moves to day 30, after the chosen end at day 20, so the end text is expected
        // to go back to its placeholder `结束时间`.
        pickDate(apply, R.id.tv_shixishijian_begin, 30);
        assertEquals("结束时间", ((android.widget.TextView) apply.findViewById(R.id.tv_shixishijian_end)).getText().toString());
    }

    @Test
    public void approvedApplicationShowsItsStepsAndMaterials() {
        // Builds seven material groups: the first holds one image URL on the stub server, and the
        // loop adds six empty groups (i = 1 to 6).
        StringBuilder materials = new StringBuilder("{\"urls\":[\"" + server.root() + "/img/offer.jpg\"]}");
        for (int i = 1; i < 7; i++) materials.append(",{\"urls\":[]}");
        // The detail has `status` "4" and three review steps, all passed, which fill the flow
        // list.
        server.answer("app/student/sx/sxInternshipIndependent/detail/5", "{\"status\":\"4\",\"companyName\":\"银川科技有限公司\",\"reviewAttachmentList\":[],"
                + "\"flowRuTasks\":[{\"username\":\"赵老师\",\"name\":\"指导教师审批\",\"passed\":\"true\"},{\"username\":\"钱主任\",\"name\":\"系部审批\",\"passed\":\"true\"},"
                + "{\"username\":\"孙院长\",\"name\":\"学院审批\",\"passed\":\"true\"}],\"independentMaterialVos\":[" + materials + "]}");
        InternshipByMyDetailActivity detail = Robolectric.buildActivity(InternshipByMyDetailActivity.class,
                withId(InternshipByMyDetailActivity.class, "id", "5")).setup().get();
        Backend.await(() -> {
            Ui.layout(detail);
            return Ui.shown(detail).contains("指导教师审批");
        });
        // One more layout after the wait, so every child of the recyclers is measured before the
        // sizes are read.
        Ui.layout(detail);
        // every step of the review path is laid out, down to the last one
        RecyclerView flow = detail.findViewById(R.id.recy_flow);
        // Three children, one for each of the three entries in `flowRuTasks`.
        assertEquals(3, flow.getChildCount());
        View last = flow.getChildAt(2);
        assertEquals("学院审批", ((android.widget.TextView) last.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(last.getHeight() > 0 && last.getVisibility() == View.VISIBLE);
        RecyclerView offer = detail.findViewById(R.id.recy1);
        // One child, from the single URL in the first material group; the six empty groups do not
        // add to this list.
        assertEquals(1, offer.getChildCount());
        // The delete icon on a shown material is expected to stay `GONE` on this detail screen.
        assertEquals(View.GONE, offer.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
    }
}
