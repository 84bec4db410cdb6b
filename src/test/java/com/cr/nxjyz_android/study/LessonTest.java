/*
 * Opens a picture-and-text lesson by its "cid" extra, with the stub server answering the detail,
 * like, collect and notes requests. The test checks that the detail is requested by id and that
 * the lesson's own like count is shown and rises by one on a tap. It also checks that collecting
 * sends a request and that the lesson's notes are listed with their author.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassDetailPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A picture-and-text lesson (ClassDetailPicActivity, opened from a course page with "cid"). */
@RunWith(RobolectricTestRunner.class)
public class LessonTest extends StudyTestBase {

    /** One note on the lesson, as app/student/experience/courseSectionList answers. */
    static final String NOTES = "[{\"id\":91,\"nickName\":\"王同学\",\"content\":\"极限要多练\",\"createTime\":\"2026-09-02\","
            + "\"likeNumber\":\"1\",\"commentSum\":\"0\",\"avatar\":\"\",\"attachments\":[]}]";

    @Test
    public void lessonIsShownAndCanBeLikedAndCollected() {
        server.answer("app/student/course/getSectionDetail",
                "{\"id\":55,\"name\":\"第一节 极限\",\"author\":\"李老师\",\"source\":\"数学系\",\"createTime\":\"2026-09-01\","
                        + "\"experienceSum\":\"2\",\"intro\":\"极限的定义\",\"commentSum\":\"3\",\"collectSum\":\"0\",\"likeSum\":\"4\","
                        + "\"collect\":false,\"like\":false,\"coverUrl\":\"http://img.example/l.png\","
                        + "\"otherResources\":[],\"gasAssignmentCourseSectionVos\":[]}");
        server.answer("app/student/appLike/courseSectionAdd", "true");
        server.answer("app/student/collect/courseSectionAdd", "true");
        server.answer("app/student/experience/courseSectionList", NOTES);
        Intent intent = new Intent(App.getInstance(), ClassDetailPicActivity.class).putExtra("cid", 55L);
        ClassDetailPicActivity activity = Robolectric.buildActivity(ClassDetailPicActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        Backend.await(() -> "第一节 极限".contentEquals(title.getText()));
        // The cid extra 55 is sent as the detail request's id parameter.
        assertEquals("id=55", server.last("app/student/course/getSectionDetail").query);
        // the lesson's own count (the note rows below carry a tv_zan_num too)
        android.view.ViewGroup screen = (android.view.ViewGroup) title.getParent();
        TextView zan = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.tv_zan_num) zan = (TextView) screen.getChildAt(i);
        }
        // The "4" comes from likeSum in the detail answer.
        assertEquals("4", zan.getText().toString());

        tap(zan);
        // The lambda cannot capture zan because the loop reassigns it, so a second effectively
        // final name is taken.
        TextView likes = zan;
        // The like request is answered "true", and the count goes from 4 to 5 on screen.
        Backend.await(() -> "5".contentEquals(likes.getText()));
        // The like is sent with the lesson's id 55 as objectId.
        assertTrue(server.last("app/student/appLike/courseSectionAdd").query.contains("objectId=55"));

        tap(activity.findViewById(R.id.tv_collect_num));
        // Only the sending of the collect request is checked; the collect count itself is not
        // asserted.
        Backend.await(() -> server.last("app/student/collect/courseSectionAdd") != null);

        // the lesson's notes are listed under it, with their author
        RecyclerView notes = activity.findViewById(R.id.recy_biji);
        Backend.await(() -> {
            // Layout runs inside the wait so the recycler binds rows once the notes answer has
            // arrived; both the note's content and its nickName must appear.
            layout(activity);
            return shows(notes, "极限要多练") && shows(notes, "王同学");
        });
    }
}
