package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.BijiListActivity;
import com.cr.nxjyz_android.activity.CollectMyActivity;
import com.cr.nxjyz_android.activity.MyProcticeActivity;
import com.cr.nxjyz_android.activity.StuRankingActivity;
import com.cr.nxjyz_android.activity.StudyReportActivity;
import com.cr.nxjyz_android.activity.StudyingActivity;
import com.cr.nxjyz_android.activity.XuejiInfoNewActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 25, 27, 30, 31, 32, 33: the study records reached from the me / study tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordsTest extends StudyTestBase {

    @Test
    public void job25_notesCountIsShown() {
        server.answer("app/student/myExperience/count", "7");
        BijiListActivity activity = Robolectric.buildActivity(BijiListActivity.class).setup().get();
        TextView num = activity.findViewById(R.id.tv_xinde);
        String expected = activity.getString(R.string.gy) + 7 + activity.getString(R.string.tiaosd);
        Backend.await(() -> expected.contentEquals(num.getText()));
        Backend.await(() -> server.last("app/student/myExperience/timeCount") != null);
    }

    @Test
    public void job27_practiceListShowsCourses() {
        server.answer("app/student/course/queryCourseTestInfo",
                "[{\"name\":\"大学英语\",\"infoVOS\":[{\"sectionId\":4,\"sectionName\":\"第一节\",\"testDate\":\"2026-12-01\",\"correctNum\":3,\"totalNum\":5}]}]");
        MyProcticeActivity activity = Robolectric.buildActivity(MyProcticeActivity.class).setup().get();
        Backend.await(() -> {
            layout(activity);
            return shows(activity.getWindow().getDecorView(), "大学英语");
        });
        assertEquals(true, shows(activity.getWindow().getDecorView(), "1次练习"));
    }

    /** Job 30: the student card's transcript row opens the grade report, which lists each course from the server. */
    @Test
    public void job30_gradesAreShown() {
        server.answer("app/student/studentTotalGrads/student", GradesTest.GRADES);
        XuejiInfoNewActivity card = Robolectric.buildActivity(XuejiInfoNewActivity.class).setup().get();
        tap(card.findViewById(R.id.rl_chengjidan));
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());

        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class, next).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        Backend.await(() -> "张三-软件技术".contentEquals(name.getText()));
        assertEquals("56", ((TextView) activity.findViewById(R.id.tv_score_all)).getText().toString());
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.recy);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-2025-1", text(row, R.id.tv_year));
        assertEquals("高等数学", text(row, R.id.tv_course));
        assertEquals("64", text(row, R.id.tv_period));
        assertEquals("4", text(row, R.id.tv_credit));
        assertEquals("85.5", text(row, R.id.tv_result));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("大学英语", text(second, R.id.tv_course));
        assertEquals("2.5", text(second, R.id.tv_credit));
    }

    @Test
    public void job31_footprintsAreRequested() {
        StudyingActivity activity = Robolectric.buildActivity(StudyingActivity.class).setup().get();
        Backend.await(() -> server.last("app/student/course/queryLastStudyData") != null);
        assertNotNull(activity);
    }

    @Test
    public void job32_collectionCountIsShown() {
        server.answer("app/student/collect/count", "4");
        CollectMyActivity activity = Robolectric.buildActivity(CollectMyActivity.class).setup().get();
        TextView num = activity.findViewById(R.id.tv_collect_num);
        Backend.await(() -> "4".contentEquals(num.getText()));
        Backend.await(() -> server.last("app/student/collect/list") != null);
    }

    @Test
    public void job33_reportShowsCreditsAndOpensRanking() {
        server.answer("app/student/creditGrade/studyReportInfo",
                "{\"totalCredit\":120,\"grade\":\"LV3\",\"upGradePercentage\":40,\"nextGrade\":\"LV4\",\"nextGradeNeedCredit\":30,"
                        + "\"currentDayStudyMinute\":75,\"currentDayCredit\":2,\"totalLearnedMinute\":600,\"studyCourseNum\":6,"
                        + "\"lastSevenDayStudyMinute\":[{\"studyMinute\":70,\"progress\":100,\"date\":1765411200},{\"studyMinute\":0,\"progress\":0,\"date\":1765497600}]}");
        StudyReportActivity activity = Robolectric.buildActivity(StudyReportActivity.class).setup().get();
        TextView jf = activity.findViewById(R.id.tv_jf);
        Backend.await(() -> "120".contentEquals(jf.getText()));
        assertEquals("LV3", ((TextView) activity.findViewById(R.id.tv_lv)).getText().toString());
        assertEquals("距离下个等级LV4还需30积分", ((TextView) activity.findViewById(R.id.tv_ts_title)).getText().toString());

        tap(activity.findViewById(R.id.iv_ranking_more));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StuRankingActivity.class.getName(), next.getComponent().getClassName());
        StuRankingActivity ranking = Robolectric.buildActivity(StuRankingActivity.class, next).setup().get();
        Backend.await(() -> server.last("app/student/creditGrade/queryStudentCreditRankInfoList") != null);
        assertNotNull(ranking);
    }
}
