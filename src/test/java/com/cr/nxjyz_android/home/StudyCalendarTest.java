/*
 * Checks the study calendar screen: its monthly request, the stats it shows from intent extras,
 * the today marker, and the per-day dialog a tapped day opens. Month and day values come from the
 * device clock through Calendar, so the canned answers and expected dates follow whatever the
 * current month is. Month answers are keyed by endpoint path and replaced before the calendar
 * turns to another month. Days are found by the item_day text inside the calendar and tapped
 * through their cell, the text's parent view.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityStudyCalendar;

import com.necer.calendar.Miui10Calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The study sign-in calendar (opened from the sign-in dialog, see MainScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class StudyCalendarTest {

    /**
     * A fresh server per test, so the last request seen for a path comes from the current test
     * only.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        server.answer("app/platform/appProgramaPage/homePage", "[]");
        // Home sign-in info answered for every test.
        server.answer("app/student/studySignInfo/queryHomeStudySignInfo",
                "{\"grade\":\"学习达人\",\"nextGrade\":\"学霸\",\"nextGradeNeedCredit\":20,\"upGradePercentage\":40,\"izQualify\":1,"
                        + "\"izSignIn\":1,\"signTip\":\"获得1积分\",\"continueStudyDay\":4,\"currentMonthSignInNum\":3,"
                        + "\"currentMonthLearnedMinute\":95,\"currentMonthCredit\":6,\"currentMonthCompleteProgress\":30,\"targetCredit\":20,"
                        + "\"medalIconList\":[],\"programaArticleVOS\":[],"
                        + "\"studyCalendarInfos\":[{\"date\":\"2026-01-05\",\"signStatus\":2,\"studyStatus\":2}]}");
    }



    @Test
    public void calendarLoadsTheShownMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added; month index 0 gives "01", in the form
        // YYYY-MM.
        String ym = String.format("%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        StringBuilder days = new StringBuilder();
        // One entry per day from the 1st through today, comma-joined; on the 3rd this gives three
        // objects.
        for (int d = 1; d <= now.get(Calendar.DAY_OF_MONTH); d++) {
            days.append(d > 1 ? "," : "").append(String.format("{\"date\":\"%s-%02d\",\"signStatus\":2,\"studyStatus\":1}", ym, d));
        }
        server.answer("app/student/studySignInfo/querySignStudyInfoByDate", "[" + days + "]");
        // The month stats arrive as boxed Integer extras, not from a server answer.
        Intent intent = new Intent(App.getContext(), ActivityStudyCalendar.class)
                .putExtra("currentMonthSignInNum", Integer.valueOf(3))
                .putExtra("currentMonthLearnedMinute", Integer.valueOf(95))
                .putExtra("currentMonthCredit", Integer.valueOf(6))
                .putExtra("currentMonthCompleteProgress", Integer.valueOf(30))
                .putExtra("targetCredit", Integer.valueOf(20));
        ActivityStudyCalendar activity = Robolectric.buildActivity(ActivityStudyCalendar.class, intent).setup().get();
        Backend.await(() -> server.last("app/student/studySignInfo/querySignStudyInfoByDate") != null);
        // The month request starts on the 1st of the shown month.
        assertEquals(ym + "-01", server.last("app/student/studySignInfo/querySignStudyInfoByDate").url.queryParameter("beginDate"));
        String shown = Ui.shown(activity);
        assertTrue(shown, shown.contains("本月签到3天"));
        assertTrue(shown, shown.contains("本月学习95分钟"));
        // Credit is shown as the month's credit (6) over the target credit (20), both from the
        // extras.
        assertTrue(shown, shown.contains("本月学分6/20"));
        // "今天" shows under today's cell only
        Miui10Calendar calendar = activity.findViewById(R.id.calendar);
        // A layout pass is needed before reading which today marker is shown in the calendar's
        // cells.
        Ui.layout(activity);
        List<TextView> today = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so markers in hidden cells are left
        // out.
        for (TextView t : Ui.texts(calendar)) if (t.getId() == R.id.tv_today && t.isShown()) today.add(t);
        assertEquals(1, today.size());
        // The day number is looked up in the same cell as the one visible today marker.
        TextView day = ((View) today.get(0).getParent()).findViewById(R.id.item_day);
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        // a tap on day 1 (past, or today on the 1st) asks for that day and shows its sign-in and studies
        for (TextView t : Ui.texts(calendar)) if (t.getId() == R.id.item_day && t.getText().toString().equals("1")) { Ui.click((View) t.getParent()); break; }
        Backend.await(() -> server.last("app/student/studySignInfo/queryAppointDateStudySingInfo") != null);
        // The tapped cell's date, the 1st of this month, is sent as the date parameter.
        assertEquals(ym + "-01", server.last("app/student/studySignInfo/queryAppointDateStudySingInfo").url.queryParameter("date"));
        String dialog = Ui.shown(Ui.dialogWith(R.id.list_video));
        // The dialog must show both the under-30-minutes tip and a course title.
        assertTrue(dialog, dialog.contains("今日学习未达30分钟哦~") && dialog.contains("Java程序设计基础"));
    }

    @Test
    public void aDayOfAnotherMonthAsksForItsOwnDate() {
        Calendar now = Calendar.getInstance();
        String ym = String.format("%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // This month's answer holds only the 1st.
        server.answer("app/student/studySignInfo/querySignStudyInfoByDate", "[{\"date\":\"" + ym + "-01\",\"signStatus\":2,\"studyStatus\":1}]");
        ActivityStudyCalendar activity = Robolectric.buildActivity(ActivityStudyCalendar.class,
                new Intent(App.getContext(), ActivityStudyCalendar.class)).setup().get();
        Backend.await(() -> server.last("app/student/studySignInfo/querySignStudyInfoByDate") != null);
        // Calendar.add rolls the year back when needed, so a run in January yields the previous
        // year's December.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String lastYm = String.format("%04d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        // Replaced before turning the page, so the previous month's request gets this answer.
        server.answer("app/student/studySignInfo/querySignStudyInfoByDate", "[{\"date\":\"" + lastYm + "-01\",\"signStatus\":2,\"studyStatus\":1}]");
        Miui10Calendar calendar = activity.findViewById(R.id.calendar);
        // Turning to the previous month triggers that month's own request.
        calendar.toLastPager();
        // the 1st of the month turned to, tapped before that month's days have come back
        for (TextView t : Ui.texts(calendar)) if (t.getId() == R.id.item_day && t.getText().toString().equals("1")) { Ui.click((View) t.getParent()); break; }
        // No dialog that holds the study list may be showing, so a tap made before the month's
        // data has come back opens no day dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue("a day dialog opened before the month's days came back", !d.isShowing() || d.findViewById(R.id.list_video) == null);
        }
        // Waits for the previous month's request, with its own 1st as beginDate, before the second
        // tap.
        Backend.await(() -> (lastYm + "-01").equals(server.last("app/student/studySignInfo/querySignStudyInfoByDate").url.queryParameter("beginDate")));
        for (TextView t : Ui.texts(calendar)) if (t.getId() == R.id.item_day && t.getText().toString().equals("1")) { Ui.click((View) t.getParent()); break; }
        Backend.await(() -> server.last("app/student/studySignInfo/queryAppointDateStudySingInfo") != null);
        // The day request carries the previous month's 1st, not the current month's.
        assertEquals(lastYm + "-01", server.last("app/student/studySignInfo/queryAppointDateStudySingInfo").url.queryParameter("date"));
    }
}
