/*
 * Covers the day schedule, course attendance, quality credit screens and the credit web page
 * against the shared stub server. Schedule tests serve `days()` as the week strip and an entry
 * list, build the detail screen, then follow the next started intent into the create, edit or
 * attendance screen. Credit tests chain screens the same way: each tap's captured intent builds
 * the next screen, and the server's last request shows which id or filter was sent. The two
 * refusal checks compare the request count before and after a tap.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CreditQualityActivity;
import com.cr.nxjyz_android.activity.CreditQualityApplyDetailActivity;
import com.cr.nxjyz_android.activity.CreditQualityReportDetailActivity;
import com.cr.nxjyz_android.activity.CreditQualityWebActivity;
import com.cr.nxjyz_android.activity.DateCreateActivity;
import com.cr.nxjyz_android.activity.DateDetailActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.StubServer;

/**
 * The schedule, viewing quality credits, the credit bank page (signing up for credit activities and applying for credit: CreditApplyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCreditTest {

    /**
     * Started once for the class; answers are replaced per test before the screen that asks for
     * them is built.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
    }

    /** 41 weeks of days (the week strip pages through them), starting on this week's Sunday. */
    private static String days() {
        // `set(DAY_OF_WEEK, SUNDAY)` moves to the Sunday of the current week as the default
        // Calendar defines weeks; stepping back 20 weeks gives the first day served.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.add(Calendar.WEEK_OF_YEAR, -20);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        StringBuilder sb = new StringBuilder("[");
        // 41 × 7 = 287 consecutive days: the 20 weeks before, the current week and the 20 weeks
        // after.
        for (int i = 0; i < 41 * 7; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"dayStr\":\"").append(f.format(c.getTime())).append("\",\"isHaveSchedule\":0}");
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return sb.append(']').toString();
    }

    /**
     * Serves the day strip and one timed entry with id 5, builds the detail screen and polls until
     * the entry is laid out.
     */
    private DateDetailActivity openSchedule() {
        server.answer("app/student/daySchedule/getListByTime", days());
        server.answer("app/student/daySchedule/getScheduleListByDay", "{\"courseLit\":[],\"scheduleList\":[{\"id\":5,"
                + "\"scheduleContent\":\"班会\",\"beginTime\":\"2026-12-12 10:00\",\"endTime\":\"2026-12-12 11:00\",\"isAllDay\":0,\"scheduleType\":1}]}");
        DateDetailActivity detail = Robolectric.buildActivity(DateDetailActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(detail);
            return Ui.shown(detail).contains("班会");
        });
        return detail;
    }

    @Test
    public void scheduleDayShowsItsEntriesAndANewEntryReachesTheServer() {
        DateDetailActivity detail = openSchedule();
        Ui.tap(detail.findViewById(R.id.right_img));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DateCreateActivity.class.getName(), next.getComponent().getClassName());
        server.answer("app/student/mySchedule/add", "null");
        // The create screen is built from the captured intent, so any extras the detail screen set
        // on it are kept.
        DateCreateActivity create = Robolectric.buildActivity(DateCreateActivity.class, next).setup().get();
        ((EditText) create.findViewById(R.id.edit_input)).setText("社团活动");
        ((TextView) create.findViewById(R.id.tv_starttime)).setText("2026年12月20日 14:00");
        ((TextView) create.findViewById(R.id.tv_endtime)).setText("2026年12月20日 16:00");
        Ui.tap(create.findViewById(R.id.right_img));
        Backend.await(() -> server.last("app/student/mySchedule/add") != null);
        JsonObject body = server.last("app/student/mySchedule/add").json().getAsJsonObject();
        assertEquals("社团活动", body.get("scheduleContent").getAsString());
        assertEquals("2026年12月20日 14:00", body.get("beginTime").getAsString());
        // `isAllDay` is sent as the number 0 when the all-day option is left alone.
        assertEquals(0, body.get("isAllDay").getAsInt());
        Backend.await(create::isFinishing);
    }

    @Test
    public void aCoursesAttendanceIsShownWithItsLinkedLeave() {
        server.answer("app/student/daySchedule/getListByTime", days());
        // The course row's `id` "501" is what the attendance screen is expected to send as
        // `scheduleCardId`.
        server.answer("app/student/daySchedule/getScheduleListByDay", "{\"courseLit\":[{\"id\":\"501\",\"courseName\":\"高等数学\","
                + "\"classRoom\":\"A101\",\"courseNum\":\"1-2节\"}],\"scheduleList\":[]}");
        // The one attendance row has status 40, named `请假`, and links to leave 12 through
        // `xsApplyLeaveId`.
        server.answer("app/student/daySchedule/queryStudentKcAttendanceInfo", "{\"courseName\":\"高等数学\",\"semesterName\":\"2026-2027学年第1学期\","
                + "\"teacherName\":\"钱老师\",\"upClassNumber\":16,\"attendanceNumber\":15,\"actualNumber\":14,\"attendanceVOList\":[],"
                + "\"attendanceStatisticsVOS\":[{\"attendanceDatePeriod\":\"12月08日 1-2节\",\"attendanceStatus\":40,"
                + "\"attendanceStatusName\":\"请假\",\"xsApplyLeaveId\":12}]}");
        DateDetailActivity detail = Robolectric.buildActivity(DateDetailActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(detail);
            return Ui.shown(detail).contains("高等数学");
        });
        Ui.click(Ui.withText(detail, "高等数学"));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.cr.nxjyz_android.activity.DataAttendanceActivity.class.getName(), next.getComponent().getClassName());
        com.cr.nxjyz_android.activity.DataAttendanceActivity attendance =
                Robolectric.buildActivity(com.cr.nxjyz_android.activity.DataAttendanceActivity.class, next).setup().get();
        Backend.await(() -> {
            Ui.layout(attendance);
            return Ui.shown(attendance).contains("12月08日 1-2节");
        });
        assertEquals("501", server.last("app/student/daySchedule/queryStudentKcAttendanceInfo").url.queryParameter("scheduleCardId"));
        assertTrue(Ui.shown(attendance).contains("钱老师"));
        Ui.tap(Ui.withText(attendance, "请假"));
        Intent leave = shadowOf(attendance).getNextStartedActivity();
        assertEquals(com.cr.nxjyz_android.activity.LeaveDetailActivity.class.getName(), leave.getComponent().getClassName());
        // The leave id arrives as an int extra named `id`, taken from `xsApplyLeaveId` 12.
        assertEquals(12, leave.getIntExtra("id", 0));
    }

    @Test
    public void aScheduleEntryWithoutTextIsRefused() {
        DateCreateActivity create = Robolectric.buildActivity(DateCreateActivity.class).setup().get();
        // With no text entered, the tap should only show the hint toast, and the request count
        // must stay unchanged.
        int before = server.requests().size();
        Ui.tap(create.findViewById(R.id.right_img));
        assertEquals(create.getString(R.string.hintSchedule1), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void qualityCreditsShowTheTotalAndTheClasses() {
        // `totalScore` 12 is expected as `12分`; faculty, major and class are joined with `/`.
        server.answer("app/student/studentCreditScore/getInfo", "{\"studentName\":\"王小明\",\"studentNo\":\"2024001\",\"facultyName\":\"信息学院\","
                + "\"majorName\":\"软件\",\"className\":\"1班\",\"totalScore\":12,\"reachStandardScore\":20,\"izReachStandard\":0,"
                + "\"studentCreditClassifyScoreList\":[{\"id\":3,\"name\":\"思想品德\",\"totalScore\":4}]}");
        server.answer("app/student/creditApplyFor/queryList", "{\"records\":[]}");
        CreditQualityActivity credit = Robolectric.buildActivity(CreditQualityActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(credit);
            return Ui.shown(credit).contains("12分") && Ui.shown(credit).contains("思想品德");
        });
        assertTrue(Ui.shown(credit).contains("信息学院/软件/1班"));

        // a class opens its score details; a score row opens that record's review path
        server.answer("app/student/studentCreditScore/queryDetailsByClassifyId", "{\"records\":[{\"id\":9,\"name\":\"志愿服务\","
                + "\"acquireTime\":\"2026-11-01\",\"scorePoints\":2,\"type\":1}]}");
        Ui.click(Ui.withText(credit, "思想品德"));
        Intent next = shadowOf(credit).getNextStartedActivity();
        assertEquals(CreditQualityReportDetailActivity.class.getName(), next.getComponent().getClassName());
        CreditQualityReportDetailActivity scores = Robolectric.buildActivity(CreditQualityReportDetailActivity.class, next).setup().get();
        Backend.await(() -> {
            Ui.layout(scores);
            return Ui.shown(scores).contains("志愿服务");
        });
        // The tapped class's `id` 3 is sent as `creditClassifyId`.
        assertEquals("3", server.last("app/student/studentCreditScore/queryDetailsByClassifyId").url.queryParameter("creditClassifyId"));
        // The path endpoint ends with the score record's `id` 9, taken from the tapped row.
        server.answer("app/student/studentCreditScore/queryHiTasksDetailsByScoreDetailsId/9", "{\"reviewStatus\":20,\"score\":\"2\","
                + "\"izImport\":0,\"activityStatus\":0,\"projectName\":\"志愿服务\",\"studentName\":\"王小明\",\"hiTasksVOList\":"
                + "[{\"username\":\"李老师\",\"hiCreateTime\":\"2026-11-02 09:00\",\"name\":\"辅导员审核\",\"passed\":\"true\"}]}");
        Ui.click(Ui.withText(scores, "志愿服务"));
        next = shadowOf(scores).getNextStartedActivity();
        assertEquals(CreditQualityApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        CreditQualityApplyDetailActivity path = Robolectric.buildActivity(CreditQualityApplyDetailActivity.class, next).setup().get();
        Backend.await(() -> {
            Ui.layout(path);
            return Ui.shown(path).contains("辅导员审核");
        });
        // A review step is shown as user, time and then further fields, each separated by `|`.
        assertTrue(Ui.shown(path).contains("李老师|2026-11-02 09:00|"));
    }

    @Test
    public void theAllTabListsEveryApplicationAgainAfterAFilter() {
        String list = "app/student/creditApplyFor/queryList";
        server.answer("app/student/studentCreditScore/getInfo", "{\"studentName\":\"王小明\",\"studentNo\":\"2024001\",\"facultyName\":\"信息学院\","
                + "\"majorName\":\"软件\",\"className\":\"1班\",\"totalScore\":12,\"reachStandardScore\":20,\"izReachStandard\":0,"
                + "\"studentCreditClassifyScoreList\":[]}");
        server.answer(list, "{\"records\":[]}");
        CreditQualityActivity credit = Robolectric.buildActivity(CreditQualityActivity.class).setup().get();
        // Waits for the first list request before filtering, so the later `status` checks are not
        // read from the initial load.
        Backend.await(() -> server.last(list) != null);
        Ui.tap(credit.findViewById(R.id.tv_apply_pre));
        // The pending-approval tab is expected to add `status=10` to the list request.
        Backend.await(() -> "10".equals(server.last(list).url.queryParameter("status")));

        Ui.tap(credit.findViewById(R.id.tv_all));
        // The all tab drops `status` entirely rather than sending an empty value, and restarts at
        // page 1.
        Backend.await(() -> server.last(list).url.queryParameter("status") == null);
        assertEquals("1", server.last(list).url.queryParameter("pageNo"));
    }

    @Test
    public void creditBankOpensTheUniversityCreditsPage() {
        Intent intent = new Intent(App.getInstance(), CreditQualityWebActivity.class);
        intent.putExtra("url", ApiDal.universityCreditsUrl);
        CreditQualityWebActivity web = Robolectric.buildActivity(CreditQualityWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The URL passed as the `url` extra is loaded into the web view unchanged.
        assertEquals(ApiDal.universityCreditsUrl, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aScheduleEntryIsEditedFromItsDialog() {
        DateDetailActivity detail = openSchedule();
        // Tapping the entry opens a detail dialog whose edit icon starts the edit screen for entry
        // 5.
        Ui.click(Ui.withText(detail, "班会"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.tap(dialog.findViewById(R.id.iv_edit));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.cr.nxjyz_android.activity.DateEditActivity.class.getName(), next.getComponent().getClassName());
        server.answer("app/student/mySchedule/update", "null");
        com.cr.nxjyz_android.activity.DateEditActivity edit = Robolectric.buildActivity(com.cr.nxjyz_android.activity.DateEditActivity.class, next).setup().get();
        EditText input = edit.findViewById(R.id.edit_input);
        // The edit screen is filled from the intent, so it shows the entry's text before any
        // change.
        assertEquals("班会", input.getText().toString());
        input.setText("班会（改到二楼）");
        Ui.tap(edit.findViewById(R.id.right_img));
        Backend.await(() -> server.last("app/student/mySchedule/update") != null);
        JsonObject body = server.last("app/student/mySchedule/update").json().getAsJsonObject();
        assertEquals(5, body.get("id").getAsInt());
        assertEquals("班会（改到二楼）", body.get("scheduleContent").getAsString());
        // The untouched begin time is sent back in the served format, unlike the display format
        // the create screen sends.
        assertEquals("2026-12-12 10:00", body.get("beginTime").getAsString());
        Backend.await(edit::isFinishing);
    }
}
