package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.StuLvDetailActivity;
import com.cr.nxjyz_android.activity.StuPointsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 33: level page (StuLvDetailActivity) → credit records (StuPointsActivity). */
@RunWith(RobolectricTestRunner.class)
public class LevelPointsTest extends StudyTestBase {

    @Test
    public void levelPageOpensTheCreditRecords() {
        server.answer("app/student/bankCumulative/listCount", "2");
        server.answer("app/student/bankCumulative/list",
                "[{\"remark\":\"完成课程学习\",\"score\":5},{\"remark\":\"每日签到\",\"score\":1}]");
        Intent lv = new Intent(App.getInstance(), StuLvDetailActivity.class).putExtra("totalCredit", 120);
        StuLvDetailActivity level = Robolectric.buildActivity(StuLvDetailActivity.class, lv).setup().get();
        tap(level.findViewById(R.id.iv_jf));
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(StuPointsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(120, next.getIntExtra("totalCredit", 0));

        StuPointsActivity points = Robolectric.buildActivity(StuPointsActivity.class, next).setup().get();
        assertEquals("120", ((TextView) points.findViewById(R.id.tv_total_credit)).getText().toString());
        TextView num = points.findViewById(R.id.tv_record_num);
        Backend.await(() -> "共2条".contentEquals(num.getText()));
        RecyclerView list = points.findViewById(R.id.recy_points);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.last("app/student/bankCumulative/list").query.contains("pageNo=1"));
        layout(points);
        assertTrue(shows(points.getWindow().getDecorView(), "remark：完成课程学习\nscore：5")
                || shows(points.getWindow().getDecorView(), "score：5\nremark：完成课程学习"));
    }

    @Test
    public void emptyPageStopsLoadingMore() {
        server.answer("app/student/bankCumulative/list", "[]");
        Intent intent = new Intent(App.getInstance(), StuPointsActivity.class).putExtra("totalCredit", 0);
        StuPointsActivity points = Robolectric.buildActivity(StuPointsActivity.class, intent).setup().get();
        Backend.await(() -> server.last("app/student/bankCumulative/list") != null);
        RecyclerView list = points.findViewById(R.id.recy_points);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
