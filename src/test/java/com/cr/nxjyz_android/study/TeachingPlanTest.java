/*
 * Tests the teaching plan tab: the first semester from the major and semester list is requested
 * and shown, and picking another semester requests that semester's courses, which replace the
 * list. The course answer is swapped before the tap so that each request gets its own payload.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.ClassPlanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teaching plan (ClassPlanFragment, ClassFragment tab 1). */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanTest extends StudyTestBase {

    @Test
    public void firstSemesterIsShownAndAnotherPickedShowsItsCourses() {
        // Two semesters, 2 and 3; the first one in the list is the one requested first.
        server.answer("app/student/myMajorPlan/getMajorAndSemesterList",
                "{\"majorList\":[{\"majorId\":3,\"majorName\":\"软件技术\"}],"
                        + "\"semesterList\":[{\"semester\":2,\"semesterValues\":\"第二学期\"},{\"semester\":3,\"semesterValues\":\"第三学期\"}]}");
        // The first course answer, for semester 2.
        server.answer("app/student/course/queryMySelfCourseInfo",
                "{\"total\":\"1\",\"records\":[{\"id\":9,\"packId\":9,\"name\":\"数据结构\",\"courseNum\":\"12\",\"finishSum\":\"3\",\"credit\":\"4\",\"studyType\":1,\"tags\":[]}]}");
        ClassPlanFragment fragment = host(new ClassPlanFragment());
        Backend.await(() -> server.last("app/student/course/queryMySelfCourseInfo") != null);
        // The first course request is for semester=2, the first entry of semesterList.
        assertTrue(server.last("app/student/course/queryMySelfCourseInfo").query.contains("semester=2"));
        View root = fragment.getActivity().getWindow().getDecorView();
        Backend.await(() -> {
            layout(fragment.getActivity());
            // The semester name and the course are both on screen once the two replies are bound.
            return shows(root, "数据结构") && shows(root, "第二学期");
        });

        // the student picks the third semester: its plan is asked for and replaces the list
        server.answer("app/student/course/queryMySelfCourseInfo",
                "{\"total\":\"1\",\"records\":[{\"id\":10,\"packId\":10,\"name\":\"操作系统\",\"courseNum\":\"8\",\"finishSum\":\"0\",\"credit\":\"3\",\"studyType\":1,\"tags\":[]}]}");
        // The semester picker is a RecyclerView; position 1 is the third semester.
        RecyclerView semesters = root.findViewById(R.id.recy_semester);
        tap(semesters.findViewHolderForAdapterPosition(1).itemView);
        Backend.await(() -> {
            layout(fragment.getActivity());
            return shows(root, "操作系统");
        });
        // The latest course request names semester 3.
        assertEquals("3", server.last("app/student/course/queryMySelfCourseInfo").url.queryParameter("semester"));
        // The old course is gone, so the list is replaced, not added to.
        assertFalse(shows(root, "数据结构"));
    }
}
