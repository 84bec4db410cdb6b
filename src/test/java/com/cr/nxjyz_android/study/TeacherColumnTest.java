/*
 * Tests the teacher column screen opened with the tid extra: it loads the teacher's info by id,
 * shows the name and tag, follows the teacher and opens the intro. The info path is answered
 * twice, before and after the follow, so that a reload after following sees the followed state.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TeacherColumnActivity;
import com.cr.nxjyz_android.activity.TeacherIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A teacher's column (TeacherColumnActivity, opened from the teacher list with "tid"). */
@RunWith(RobolectricTestRunner.class)
public class TeacherColumnTest extends StudyTestBase {

    /**
     * The info path is used both for the answer and for reading back the recorded request.
     */
    private static final String INFO = "app/student/appTeacherSpecial/getAppTeacherSpecialById";

    @Test
    public void teacherIsShownAndCanBeFollowed() {
        // isAttention 0 means not followed yet, shown as "+ 关注".
        server.answer(INFO, "{\"id\":31,\"name\":\"李老师\",\"profession\":\"数学\",\"title\":\"教授\",\"isAttention\":0}");
        server.answer("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial", "true");
        // The long extra tid 31 must come back as the query id=31.
        Intent intent = new Intent(App.getInstance(), TeacherColumnActivity.class).putExtra("tid", 31L);
        TeacherColumnActivity activity = Robolectric.buildActivity(TeacherColumnActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_teacher_name);
        Backend.await(() -> "李老师".contentEquals(name.getText()));
        assertEquals("id=31", server.last(INFO).query);
        // The tag joins profession and title with a bar.
        assertEquals("数学|教授", ((TextView) activity.findViewById(R.id.tv_teacher_tag)).getText().toString());
        assertEquals("+ 关注", ((TextView) activity.findViewById(R.id.tv_follow)).getText().toString());
        // the two tabs ask for the teacher's posts and courses
        Backend.await(() -> server.last("app/student/appTeacherSpecial/getAppUserDynamicList") != null);

        // The info answer is swapped before the tap, so a reload after the follow returns
        // isAttention 1 and the button can change to 已关注.
        server.answer(INFO, "{\"id\":31,\"name\":\"李老师\",\"profession\":\"数学\",\"title\":\"教授\",\"isAttention\":1}");
        tap(activity.findViewById(R.id.tv_follow));
        Backend.await(() -> server.last("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial") != null);
        // The follow request names the teacher as objectId=31.
        assertTrue(server.last("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial").query.contains("objectId=31"));
        TextView follow = activity.findViewById(R.id.tv_follow);
        Backend.await(() -> "已关注".contentEquals(follow.getText()));

        // tv_intro opens the intro screen; only the recorded intent is checked.
        tap(activity.findViewById(R.id.tv_intro));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherIntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
