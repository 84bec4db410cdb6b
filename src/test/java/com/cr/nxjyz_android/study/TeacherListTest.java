/*
 * Tests the teachers tab fragment, hosted in a plain activity: the list loads one teacher under a
 * banner, the follow button sends the follow request, and a row tap opens that teacher's column
 * with the teacher's id. Because the list reloads after a follow, the row is looked up again
 * before the second tap.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TeacherColumnActivity;
import com.cr.nxjyz_android.fragment.ClassTeachercolumnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teachers tab (ClassTeachercolumnFragment, ClassFragment tab 2): follow, open a column. */
@RunWith(RobolectricTestRunner.class)
public class TeacherListTest extends StudyTestBase {

    @Test
    public void teacherIsFollowedAndOpened() {
        // courseNum 3 and userDynamicNum 8 become the row's summary line, 3个课程/8篇动态.
        server.answer("app/student/appTeacherSpecial/getAppTeacherSpecialNumList",
                "[{\"id\":31,\"name\":\"李老师\",\"title\":\"教授\",\"courseNum\":\"3\",\"userDynamicNum\":\"8\",\"isAttention\":0}]");
        // The follow reply only has to succeed; the test then checks the request the server
        // recorded.
        server.answer("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial", "true");
        // a banner above the list: the list still gets the rest of the page
        server.answer("app/platform/appProgramaPage/getAppPictureUseScope", "[{\"attachmentUrl\":\"http://img.example/b.png\",\"linkUrl\":\"\"}]");
        // Requests go out as the fragment is added, so every answer above must be registered
        // first.
        ClassTeachercolumnFragment fragment = host(new ClassTeachercolumnFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recy);
        Backend.await(() -> {
            layout(fragment.getActivity());
            // getChildCount above 0 makes sure the RecyclerView has laid out rows before shows
            // searches them.
            return list.getChildCount() > 0 && shows(list, "李老师");
        });
        assertTrue(shows(list, "3个课程/8篇动态"));
        // The banner answer makes the banner visible above the list.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.banner).getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        // tv_follow is the follow button inside the row.
        tap(row.findViewById(R.id.tv_follow));
        Backend.await(() -> server.last("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial") != null);
        // The follow request carries the teacher id as objectId=31.
        assertTrue(server.last("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial").query.contains("objectId=31"));

        // the list reloads after following: tap the row as it is now
        layout(fragment.getActivity());
        // The view holder is fetched again because the reload after the follow may have rebound or
        // replaced the earlier row; ll_root is the part of the row that opens the column.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root));
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TeacherColumnActivity.class.getName(), next.getComponent().getClassName());
        // The column screen receives the id as the long extra tid.
        assertEquals(31L, next.getLongExtra("tid", 0));
    }
}
