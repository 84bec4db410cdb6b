/*
 * Opens ActionHomeAct under Robolectric with a long id against a stub server, and waits until the
 * series is requested and its first activity's name is shown. The tests then check the rendered
 * catalogue, taps into an activity, the comment sheet and its input dialog, the hidden bottom bar,
 * the error message and the paged loading of comments. Before each test the app is initialised,
 * blankj's utils are pointed at the current application, a token is set and the request log is
 * cleared, so server.last sees only this test's requests.
 */
package ystar.activitiy.action_home_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import ystar.Screens;
import ystar.activitiy.actionact.ActionActivity;

/**
 * The banner link jumpNXJYZ://mainActivity?mainActivityId=3 opens ActionHomeAct with the id
 * as the long extra "id" (BannerHolder, GuanggaoHolder, FunctionFragment): the series page lists its
 * catalogue of activities, and the bottom bar opens the comments, where the user adds one.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionHomeActTest {

    private static final String MAIN = "app/student/AppActivity/getAppActivityMain";
    private static final String COMMENTS = "app/student/comment/activityList";
    private static final String ADD_COMMENT = "app/student/comment/activityAdd";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // Runs the app's shared setup for each test's new application before any screen is built.
        App.getInstance().initPublic();
        // blankj's ActivityUtils starts screens from the activities it saw created; point it at this
        // test's application (it otherwise keeps the first test's)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        UserContext.setUserToken("t-63");
        server.requests().clear();
    }

    /**
     * Builds the series answer with timestamps relative to now, where 86400000 ms is one day.
     * Activity 41 began a day ago and ends in a day, with isStartEnd 0; activity 42 starts in a
     * day and ends in two, with isStartEnd 2. isComment is passed through, and commentSum is fixed
     * at 2.
     */
    private static String series(int isComment) {
        long now = System.currentTimeMillis();
        return "{\"id\":3,\"name\":\"迎新季\",\"backgroundColor\":\"#fff8f0\",\"fontColor\":\"#ff8000\","
                + "\"introduction\":\"新生活动合集\",\"isComment\":" + isComment + ",\"commentSum\":2,\"ruleValue\":\"\","
                + "\"activityAppMsgList\":[{\"id\":1,\"title\":\"投票规则公告\",\"createTime\":\"2026-09-01\"}],"
                + "\"appCatalogueList\":[{\"catalogueName\":\"第一期\",\"catalogueDescribe\":\"宿舍文化\",\"remark\":\"9月\","
                + "\"appActivityList\":[{\"id\":41,\"name\":\"最美宿舍评选\",\"startTimestamp\":" + (now - 86400000L)
                + ",\"endTimestamp\":" + (now + 86400000L) + ",\"isStartEnd\":0},"
                + "{\"id\":42,\"name\":\"宿舍才艺秀\",\"startTimestamp\":" + (now + 86400000L)
                + ",\"endTimestamp\":" + (now + 2 * 86400000L) + ",\"isStartEnd\":2}]}]}";
    }

    private static ActionHomeAct open(long id) {
        // the intent ActionHomeAct.startActivitiy builds from the banner link's mainActivityId
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionHomeAct.class).putExtra("id", id);
        ActionHomeAct activity = Robolectric.buildActivity(ActionHomeAct.class, intent).setup().get();
        // Lays out the screen on each poll so the list binds its rows, and stops waiting only once
        // the series request has been sent and the first activity's name is on screen.
        Backend.await(() -> {
            Screens.layout(activity);
            return server.last(MAIN) != null && Screens.text(activity.findViewById(R.id.m_frament), "最美宿舍评选") != null;
        });
        return activity;
    }

    @Test
    public void theSeriesPageListsItsCatalogueAndOpensAnActivity() {
        server.answer(MAIN, series(1));
        ActionHomeAct activity = open(3);

        // The long id 3 is sent as the query id=3 and nothing else.
        assertEquals("id=3", server.last(MAIN).query);
        View list = activity.findViewById(R.id.m_frament);
        assertNotNull(Screens.text(list, "迎新季"));
        assertNotNull(Screens.text(list, "第一期"));
        assertNotNull(Screens.text(list, "投票规则公告"));
        // The status label is a sibling of the name, so it is looked up in the name's parent, and
        // the running and the coming activity show different statuses.
        assertEquals("进行中", ((TextView) ((View) Screens.text(list, "最美宿舍评选").getParent()).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("敬请期待", ((TextView) ((View) Screens.text(list, "宿舍才艺秀").getParent()).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment_nms)).getText().toString());

        // a running activity opens its voting page; one still to come does not open
        ((View) Screens.text(list, "宿舍才艺秀").getParent().getParent()).performClick();
        // Tapping the coming activity's row starts nothing; the test reads started screens from
        // the application's queue, not the activity's.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((View) Screens.text(list, "最美宿舍评选").getParent().getParent()).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), next.getComponent().getClassName());
        // The running activity's id is handed to ActionActivity as a String.
        assertEquals("41", next.getStringExtra("id"));
    }

    @Test
    public void aCommentIsSentForTheSeries() {
        server.answer(MAIN, series(1));
        server.answer(COMMENTS, "[{\"id\":1,\"nickName\":\"小李\",\"content\":\"期待\",\"createTime\":\"2026-09-01 10:00\"}]");
        server.answer(ADD_COMMENT, "null");
        ActionHomeAct activity = open(3);

        // Tapping the comment button requests the comment list for objectId 3 and shows it in a
        // dialog, found as the latest one.
        activity.findViewById(R.id.bt_comment).performClick();
        Backend.await(() -> server.last(COMMENTS) != null);
        assertTrue(server.last(COMMENTS).query.contains("objectId=3"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // The sheet's comment row opens a second dialog holding the input field, which then
        // becomes the latest dialog.
        sheet.findViewById(R.id.rl_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(R.id.et_comment);
        et.setText("宿舍很漂亮");
        input.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> server.last(ADD_COMMENT) != null);

        String q = server.last(ADD_COMMENT).query;
        // The comment is sent for objectId 3 with type 0, and its content is read through
        // queryParameter rather than from the raw query.
        assertTrue(q, q.contains("objectId=3") && q.contains("type=0"));
        assertEquals("宿舍很漂亮", server.last(ADD_COMMENT).url.queryParameter("content"));
        // the count in the bottom bar goes up once the server accepts the comment
        Backend.await(() -> "3".contentEquals(((TextView) activity.findViewById(R.id.tv_comment_nms)).getText()));
    }

    @Test
    public void aSeriesWithoutCommentsHasNoBottomBar() {
        // With isComment 0, the bottom bar holding the comment button is hidden.
        server.answer(MAIN, series(0));
        ActionHomeAct activity = open(3);
        assertEquals(View.GONE, activity.findViewById(R.id.m_bottom_view).getVisibility());
    }

    @Test
    public void anUnknownSeriesShowsTheServerMessage() {
        // A 500 answer with a message makes the empty view show that message in place of the
        // series.
        server.answerError(MAIN, 500, "活动不存在");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionHomeAct.class).putExtra("id", 99L);
        ActionHomeAct activity = Robolectric.buildActivity(ActionHomeAct.class, intent).setup().get();
        Backend.await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("活动不存在", ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void moreCommentsLoadWhenTheListIsScrolledToItsEnd() {
        // Ten comments with ids 1 to 10; the same answer serves every comments request, so each
        // page brings ten.
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"nickName\":\"同学").append(i)
                    .append("\",\"content\":\"评论").append(i).append("\",\"createTime\":\"2026-09-01 10:00\"}");
        }
        server.answer(MAIN, series(1));
        server.answer(COMMENTS, page.append("]").toString());
        ActionHomeAct activity = open(3);

        activity.findViewById(R.id.bt_comment).performClick();
        Backend.await(() -> server.last(COMMENTS) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        Backend.await(() -> {
            Screens.layout(sheet.getWindow().getDecorView());
            // The adapter holds one item more than the ten comments, 11 in all.
            return list.getAdapter().getItemCount() == 11;
        });
        // a short screen, so ten comments overflow the list
        View decor = sheet.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 700);
        // The list must be able to scroll down, or its end would never be reached and the next
        // page would not be requested.
        assertTrue(list.canScrollVertically(1));
        // Scrolls to index 10, the last of the 11 items.
        list.smoothScrollToPosition(10);
        Backend.await(() -> {
            // let the scroll animation run its frames
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Polling ends once a comments request with pageNo 2 has been sent.
            return "2".equals(server.last(COMMENTS).url.queryParameter("pageNo"));
        });
        // the second page is appended and the loading image goes away with its answer
        Backend.await(() -> list.getAdapter().getItemCount() == 21);
        // The loading image is hidden once the second page has taken the count from 11 to 21,
        // again one more than the 20 comments.
        assertEquals(View.GONE, sheet.findViewById(R.id.loadingImageView).getVisibility());
    }
}
