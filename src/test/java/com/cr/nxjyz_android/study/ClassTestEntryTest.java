package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.ClassTestStudentInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the course page's test button leads to the identity step or back into a running test. */
@RunWith(RobolectricTestRunner.class)
public class ClassTestEntryTest extends StudyTestBase {

    private ClassListActivity coursePage(int examStatus) {
        server.answer("app/student/course/getInfo", CoursesTest.COURSE.replace("\"examStatus\":0", "\"examStatus\":" + examStatus));
        Intent intent = new Intent(App.getInstance(), ClassListActivity.class).putExtra("id", 7L);
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        Backend.await(() -> "高等数学".contentEquals(title.getText()));
        return activity;
    }

    @Test
    public void testNotStartedAsksForTheStudentsIdentity() {
        ClassListActivity activity = coursePage(4);
        tap(activity.findViewById(R.id.fl_test));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassTestStudentInputActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void runningTestIsResumed() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        server.answer("app/student/onlineCourse/queryBeforeInfo", "{\"examStudentId\":5,\"imgNum\":2,\"paperTitle\":\"第一章测验\"}");
        ClassListActivity activity = coursePage(6);
        tap(activity.findViewById(R.id.fl_test));
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassTestAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("examStudentId", 0));
        assertEquals("第一章测验", next.getStringExtra("title"));
    }
}
