/*
 * Hosts the study overview fragment with a stub answer for the main study page. The test waits for
 * the course count text to fill in and checks it. It then checks that the two tabs start the
 * homework list and the exam manager activities.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.activity.WorkListActivity;
import com.cr.nxjyz_android.fragment.StudyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The study tab's overview (StudyFragment in ClassFragment tab 0). */
@RunWith(RobolectricTestRunner.class)
public class StudyOverviewTest extends StudyTestBase {

    @Test
    public void overviewShowsCourseCountsAndOpensHomeworkAndExams() {
        server.answer("app/student/course/queryMainStudyPageInfo",
                "{\"totalCourseNum\":12,\"studyCompleteCourseNum\":5,"
                        + "\"mustStudyCourse\":[{\"id\":3,\"name\":\"高等数学\",\"packId\":7,\"resourceType\":1,"
                        + "\"courseNum\":10,\"finishSum\":2,\"browseSum\":30,\"tags\":[\"必修\"],\"recommend\":0,\"examStudyStatus\":1}]}");
        StudyFragment fragment = host(new StudyFragment());
        View root = fragment.getView();
        // The wait only needs non-empty text; the exact value is checked next.
        Backend.await(() -> text(root, R.id.tv_num_recently).length() > 0);
        // 12 and 5 come from totalCourseNum and studyCompleteCourseNum in the answer.
        assertEquals("共12门 | 已学完5门", text(root, R.id.tv_num_recently));
        assertNotNull(server.last("app/student/course/queryMainStudyPageInfo"));

        tap(root.findViewById(R.id.study_tab1));
        // The tabs start activities through the fragment's host activity, so the next started
        // activity is read from that activity's shadow.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WorkListActivity.class.getName(), next.getComponent().getClassName());

        tap(root.findViewById(R.id.study_tab2));
        // Each read takes the next started intent, so this one belongs to the second tab's tap.
        next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TestManagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
