/*
 * Walks from the level page to the credit records and checks how the records page loads and pages.
 * The first test taps the level page's points icon and checks that totalCredit is forwarded. It
 * then builds the records page from that intent and waits for the record count and two rows from
 * the stub answers. The second test serves an empty first page, drags the list upward with a
 * synthetic gesture, and checks that no second page is requested.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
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

/** Level page (StuLvDetailActivity) → credit records (StuPointsActivity). */
@RunWith(RobolectricTestRunner.class)
public class LevelPointsTest extends StudyTestBase {

    @Test
    public void levelPageOpensTheCreditRecords() {
        server.answer("app/student/bankCumulative/listCount", "2");
        server.answer("app/student/bankCumulative/list",
                "[{\"remark\":\"完成课程学习\",\"score\":5},{\"remark\":\"每日签到\",\"score\":1}]");
        // The total credit travels as an int extra; 120 is checked on the next intent and again as
        // text on the records page.
        Intent lv = new Intent(App.getInstance(), StuLvDetailActivity.class).putExtra("totalCredit", 120);
        StuLvDetailActivity level = Robolectric.buildActivity(StuLvDetailActivity.class, lv).setup().get();
        tap(level.findViewById(R.id.iv_jf));
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(StuPointsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(120, next.getIntExtra("totalCredit", 0));

        StuPointsActivity points = Robolectric.buildActivity(StuPointsActivity.class, next).setup().get();
        // The total is shown straight from the extra, so no server answer is needed for it.
        assertEquals("120", ((TextView) points.findViewById(R.id.tv_total_credit)).getText().toString());
        TextView num = points.findViewById(R.id.tv_record_num);
        // The count text is built from the listCount answer "2".
        Backend.await(() -> "共2条".contentEquals(num.getText()));
        RecyclerView list = points.findViewById(R.id.recy_points);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The first load asks for page 1.
        assertTrue(server.last("app/student/bankCumulative/list").query.contains("pageNo=1"));
        layout(points);
        // Either order of the remark and score lines in a row is accepted, so the row layout may
        // put either field first.
        assertTrue(shows(points.getWindow().getDecorView(), "remark：完成课程学习\nscore：5")
                || shows(points.getWindow().getDecorView(), "score：5\nremark：完成课程学习"));
    }

    @Test
    public void emptyPageStopsLoadingMore() {
        // No listCount answer is set here; only the list request is counted.
        server.answer("app/student/bankCumulative/list", "[]");
        Intent intent = new Intent(App.getInstance(), StuPointsActivity.class).putExtra("totalCredit", 0);
        StuPointsActivity points = Robolectric.buildActivity(StuPointsActivity.class, intent).setup().get();
        Backend.await(() -> server.last("app/student/bankCumulative/list") != null);
        layout(points);
        // the user pulls the list up for more: an empty page ended the list, nothing more is asked for
        pullUp(points.findViewById(R.id.refresh_layout));
        // This wait's condition is already true; it gives any request started by the pull-up a
        // chance to be handled before the count is checked.
        Backend.await(() -> true);
        // Exactly one list request means only the initial load was made and the pull-up asked for
        // nothing more.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("app/student/bankCumulative/list")).count());
        assertEquals(0, ((RecyclerView) points.findViewById(R.id.recy_points)).getAdapter().getItemCount());
    }

    /** A finger dragged from the middle of the view 600 px upwards. */
    private static void pullUp(View v) {
        // Every event shares the down time t, and each move's event time is 10 ms later: down at
        // the centre, six moves 100 px apart, and up 600 px above the centre at t + 80. On a view
        // shorter than 1200 px, y goes negative, and the events are still dispatched.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Idling the main looper runs anything the gesture posted, such as a load-more callback,
        // before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
