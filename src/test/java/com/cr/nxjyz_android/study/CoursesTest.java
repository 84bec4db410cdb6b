/*
 * Drives the study screens (the learning-course list, the course page, the homework list fragment,
 * the homework detail and the submit form) with answers on the server that StudyTestBase provides.
 * Each test checks shown text, started intents and the query or body of recorded requests. The
 * paging and sorting tests host WorkListFragment directly through getInstance and drive its
 * RecyclerView with touch events or taps. Data arrives asynchronously, so each check waits with
 * Backend.await, often laying out again inside the wait so newly arrived rows are bound.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.ClassListLearnActivity;
import com.cr.nxjyz_android.activity.WorkCreateActivity;
import com.cr.nxjyz_android.activity.WorkDetailActivity;
import com.cr.nxjyz_android.activity.WorkListActivity;
import com.cr.nxjyz_android.fragment.WorkListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The course catalogue, a course page, homework. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends StudyTestBase {

    /**
     * Course detail for id 7, the same id the course page's intent extra asks for and the packId
     * its join request carries.
     */
    static final String COURSE = "{\"id\":7,\"name\":\"高等数学\",\"videoProgress\":\"20\",\"author\":\"李老师\",\"source\":\"数学系\","
            + "\"createTime\":\"2026-09-01\",\"unCommitSum\":\"1\",\"studyType\":1,\"tags\":[\"必修\"],\"courseNum\":\"10\","
            + "\"finishSum\":\"2\",\"likeSum\":\"5\",\"like\":false,\"joinLearning\":false,\"children\":[],\"examStatus\":0,"
            + "\"coverUrl\":\"http://img.example/c.png\",\"firstSectionType\":3,\"firstSectionId\":55}";

    @Test
    public void myCoursesAreListed() {
        server.answer("app/student/myCourse/learningCourseList",
                "[{\"packId\":7,\"name\":\"高等数学\",\"teacherName\":\"李老师\",\"finishSection\":\"2\",\"totalSection\":\"10\",\"videoProgress\":\"20\"}]");
        ClassListLearnActivity activity = Robolectric.buildActivity(ClassListLearnActivity.class).setup().get();
        // Layout runs inside the wait, but the wait ends once the request is recorded, before the
        // adapter is filled, hence the second wait on the item count.
        Backend.await(() -> {
            layout(activity);
            return server.last("app/student/myCourse/learningCourseList") != null;
        });
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.course_rv);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(activity);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("高等数学", text(row, R.id.tv_name));
        assertEquals("李老师", text(row, R.id.tv_author));

        // tapping the course opens its page for that course
        tap(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassListActivity.class.getName(), next.getComponent().getClassName());
        // The row's packId 7 becomes the long id extra of the course page.
        assertEquals(7L, next.getLongExtra("id", 0));
    }

    @Test
    public void coursePageShowsTheCourseAndJoins() {
        server.answer("app/student/course/getInfo", COURSE);
        server.answer("app/student/course/joinLearning", "true");
        Intent intent = new Intent(App.getInstance(), ClassListActivity.class).putExtra("id", 7L);
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        Backend.await(() -> "高等数学".contentEquals(title.getText()));
        // The long extra becomes the request's only query parameter, "id=7".
        assertEquals("id=7", server.last("app/student/course/getInfo").query);
        assertEquals(activity.getString(R.string.xuexi_jr), ((TextView) activity.findViewById(R.id.tv_join)).getText().toString());

        // Tapping join sends joinLearning with packId=7 in its query.
        tap(activity.findViewById(R.id.tv_join));
        Backend.await(() -> server.last("app/student/course/joinLearning") != null);
        assertTrue(server.last("app/student/course/joinLearning").query.contains("packId=7"));
    }

    @Test
    public void homeworkListAndSubmission() {
        server.answer("app/student/assignment/queryList", "[{\"id\":41,\"assignmentId\":41,\"name\":\"第三章习题\",\"courseName\":\"高等数学\","
                + "\"teacherName\":\"李老师\",\"createTime\":\"2026-12-01\",\"endTime\":\"2026-12-20\",\"submitWay\":0}]");
        WorkListActivity list = Robolectric.buildActivity(WorkListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        Backend.await(() -> {
            layout(list);
            return shows(root, "第三章习题");
        });
        // courseName and teacherName are joined with a hyphen, and endTime is shown between 于 and
        // 截至.
        assertTrue(shows(root, "高等数学-李老师"));
        assertTrue(shows(root, "于 2026-12-20截至"));
        // rowOf climbs from the title's view to its list row, and tapping it opens the detail with
        // the row's id 41.
        tap(rowOf(find(root, "第三章习题")));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(41L, detail.getLongExtra("id", 0));

        server.answer("app/student/assignment/add", "true");
        Intent intent = new Intent(App.getInstance(), WorkCreateActivity.class).putExtra("id", 41L);
        WorkCreateActivity create = Robolectric.buildActivity(WorkCreateActivity.class, intent).setup().get();
        // Tapping post with an empty field shows the prompt toast checked next.
        tap(create.findViewById(R.id.tv_post));
        assertEquals("请提交作业内容", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.edit_input)).setText("第三章习题已完成");
        tap(create.findViewById(R.id.tv_post));
        Backend.await(() -> server.last("app/student/assignment/add") != null);
        // The body must carry both the typed text and the assignment id 41 from the intent extra.
        String body = server.last("app/student/assignment/add").body;
        assertTrue(body, body.contains("第三章习题已完成"));
        assertTrue(body, body.contains("41"));
        Backend.await(() -> "提交作业成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scrollingAFullHomeworkPageLoadsTheNext() {
        // A first page of ten rows with ids 1 to 10, e.g. {"id":1,"name":"作业1"}.
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"作业").append(i).append("\"}");
        }
        server.answer("app/student/assignment/queryList", page.append("]").toString());
        // The fragment is hosted in an activity by the base class so it can load and lay out its
        // list.
        WorkListFragment fragment = host(WorkListFragment.getInstance(1, 0));
        RecyclerView list = fragment.getView().findViewById(R.id.recy_work);
        Backend.await(() -> {
            layout(fragment.getActivity());
            return list.getChildCount() > 1;
        });

        // the user drags the full first page up and lets go: the second page is asked for and added
        server.answer("app/student/assignment/queryList", "[{\"id\":11,\"name\":\"作业11\"}]");
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 900, move to y 500 within 50 ms, then up at the same spot 1000 ms later: a
        // 400px upward drag released with no fling speed, after which pageNo=2 is asked for.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 500, 0));
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(server.last("app/student/assignment/queryList").query.contains("pageNo=2"));
    }

    @Test
    public void sortingHomeworkByCourseAsksForThatOrder() {
        server.answer("app/student/assignment/queryList", "[]");
        WorkListFragment fragment = host(WorkListFragment.getInstance(1, 0));
        Backend.await(() -> server.last("app/student/assignment/queryList") != null);
        // Cleared after the first load, so last(...) below can only be the request made by the
        // sort tap.
        server.requests().clear();

        tap(fragment.getView().findViewById(R.id.tv_as_course));
        Backend.await(() -> server.last("app/student/assignment/queryList") != null);
        String query = server.last("app/student/assignment/queryList").query;
        // Sorting by course puts sortOrder=2 in the query.
        assertTrue(query, query.contains("sortOrder=2"));
    }

    @Test
    public void theAllCoursesHomeworkListAsksForNoOneCourse() {
        server.answer("app/student/assignment/queryList", "[]");
        // With getInstance(2, 0) the list request carries courseId=0.
        host(WorkListFragment.getInstance(2, 0));
        Backend.await(() -> server.last("app/student/assignment/queryList") != null);
        String query = server.last("app/student/assignment/queryList").query;
        assertTrue(query, query.contains("courseId=0"));
    }

    @Test
    public void anUnsubmittedHomeworkOpensTheSubmitForm() {
        // startTime and endTime bracket the current time, and there is no submit status field, so
        // the homework counts as open and not yet handed in.
        server.answer("app/student/assignment/info", "{\"name\":\"第三章习题\",\"courseName\":\"高等数学\",\"teacherName\":\"李老师\","
                + "\"startTime\":\"2020-01-01 08:00\",\"endTime\":\"2099-12-31 23:59\",\"submitWay\":0,\"resourceList\":[]}");
        Intent intent = new Intent(App.getInstance(), WorkDetailActivity.class).putExtra("id", 41L);
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_work_name);
        Backend.await(() -> "第三章习题".contentEquals(name.getText()));

        // not handed in yet (no submit status) and inside its time window: 提交 opens the form
        tap(detail.findViewById(R.id.tv_post));
        // The form opens for the same homework, with id 41 passed on.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, next.getLongExtra("id", 0));
    }
}
