/*
 * Checks the followed-columns screen reached from the Me tab. MainActivity is set up, me_tab and
 * then rl_attention are clicked, and the recorded intent builds AttentionAct against queued list
 * and unfollow answers. One test unfollows a single row; it checks the DELETE request, its
 * objectId, the count label and that the row leaves the list. The other unfollows both rows back
 * to back and waits for the count to reach 0. The MainActivity controller a test creates is torn
 * down after it.
 */
package ystar.activitiy.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;

import server.StubServer;
import ystar.Screens;

/**
 * My follows: MeFragment's 关注 row opens AttentionAct, which lists the followed teacher columns the
 * stand-in serves with their count; the 已关注 button of a row unfollows it at the stand-in and takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionActTest {

    /**
     * List and unfollow paths; each test queues its own answers for both through
     * twoFollowedColumns.
     */
    private static final String LIST = "app/student/appTeacherSpecial/getMyAttentionAppTeacherSpecialNumList";
    private static final String UNFOLLOW = "app/student/appTeacherSpecial/deleteMyAttentionAppTeacherSpecial";
    private static StubServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        // Loads a set of answers from a file once for the class; the tests add answers for LIST
        // and UNFOLLOW on top of it.
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void setUp() {
        // Logs in with a token before each test.
        Backend.loggedIn("t-24");
    }

    @After
    public void tearDown() {
        // main is set only once fromMeTab runs, so a test that never reaches it has no controller
        // to destroy.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The intent MeFragment's 关注 row builds. */
    private Intent fromMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Called before each of the two taps in this method.
        Backend.enableClicks();
        activity.findViewById(R.id.me_tab).performClick();
        Backend.await(() -> activity.findViewById(R.id.rl_attention) != null);
        Screens.layout(activity);
        // Clears intents recorded while the tab switched, so the next read returns the one started
        // by the 关注 row.
        shadowOf(activity).clearNextStartedActivities();
        Backend.enableClicks();
        activity.findViewById(R.id.rl_attention).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the 关注 row opened nothing", next);
        assertEquals(AttentionAct.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The 关注 screen listing two followed columns, 李老师 and 王老师; unfollowing answers ok. */
    private AttentionAct twoFollowedColumns() {
        server.answer(LIST, "{\"total\":2,\"appTeacherSpecialNumVoList\":["
                + "{\"id\":31,\"name\":\"李老师\",\"title\":\"机械学院教授\",\"avatarUrl\":\"\",\"attentionSum\":12,\"courseNum\":3,\"userDynamicNum\":5,\"isAttention\":1},"
                + "{\"id\":32,\"name\":\"王老师\",\"title\":\"外语学院讲师\",\"avatarUrl\":\"\",\"attentionSum\":4,\"courseNum\":1,\"userDynamicNum\":2,\"isAttention\":1}]}");
        server.answer(UNFOLLOW, "null");
        AttentionAct screen = Robolectric.buildActivity(AttentionAct.class, fromMeTab()).setup().get();
        Backend.await(() -> {
            Screens.layout(screen);
            // Waits for the second row, which shows that both rows from the answer are laid out.
            return Screens.text(screen.findViewById(R.id.m_recyclerview), "王老师") != null;
        });
        return screen;
    }

    @Test
    public void followedColumnsAreListedAndUnfollowReachesTheServer() {
        AttentionAct screen = twoFollowedColumns();
        View list = screen.findViewById(R.id.m_recyclerview);
        // The list is requested from page 1.
        assertEquals("1", server.last(LIST).url.queryParameter("pageNo"));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_atten_nums)).getText().toString());
        assertNotNull(Screens.text(list, "12人关注  3个课程/5篇文章"));

        // Two getParent steps up from the name's text reach the row that holds its 已关注 button.
        TextView button = Screens.text((View) Screens.text(list, "李老师").getParent().getParent(), "已关注");
        assertNotNull(button);
        button.performClick();
        Backend.await(() -> {
            Screens.layout(screen);
            // Waits until the request is recorded and the row has also left the list.
            return server.last(UNFOLLOW) != null && Screens.text(list, "李老师") == null;
        });
        // Unfollowing is sent as an HTTP DELETE, with the column id 31 as objectId.
        assertEquals("DELETE", server.last(UNFOLLOW).method);
        assertEquals("31", server.last(UNFOLLOW).url.queryParameter("objectId"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_atten_nums)).getText().toString());
        assertNotNull(Screens.text(list, "王老师"));
        assertNull(Screens.text(list, "李老师"));
    }

    @Test
    public void twoQuickUnfollowsTakeBothRowsOff() {
        AttentionAct screen = twoFollowedColumns();
        View list = screen.findViewById(R.id.m_recyclerview);

        // the second tap comes before the first answer
        Screens.text((View) Screens.text(list, "李老师").getParent().getParent(), "已关注").performClick();
        Screens.text((View) Screens.text(list, "王老师").getParent().getParent(), "已关注").performClick();
        // The count goes from 2 to 1 to 0, one step per unfollow that completes, so reaching 0
        // means both were handled.
        Backend.await(() -> "0".contentEquals(((TextView) screen.findViewById(R.id.tv_atten_nums)).getText()));
        Screens.layout(screen);
        assertNull(Screens.text(list, "李老师"));
        assertNull(Screens.text(list, "王老师"));
    }
}
