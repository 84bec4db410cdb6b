/*
 * Drives the activity sign-up screen and the poll screen under Robolectric, against a StubServer
 * that Backend.start starts once for the class. setUp re-initialises the app and the user token,
 * then answers the comment-list, sign-up and vote paths. Each test then answers the detail path,
 * and for polls the option path, with a record from act. A test opens a screen with an Intent
 * carrying dtId and dtForwardId, waits with Backend.await until the served data is on screen, and
 * taps through Feed.click. It proves whether a request went out by comparing request counts taken
 * before and after the tap.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicActSignupActivity;
import com.cr.nxjyz_android.activity.DynamicActVoteActivity;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Signing up for a class activity post, and voting in a class poll. */
@RunWith(RobolectricTestRunner.class)
public class DynamicActTest {

    /**
     * Request paths with no host or leading slash; Feed.count matches recorded paths with
     * endsWith, so a suffix is enough.
     */
    static final String DETAIL = "app/student/dtmain/getDtDetails";
    static final String SIGNUP = "app/student/dtmain/baoming";
    static final String OPTIONS = "app/student/dtmain/getDtTpOptionList";
    static final String VOTE = "app/student/dtmain/toupiao";
    /**
     * Started once for the whole class; every test sets its answers on this same instance.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        // The comment list gets an empty array so a request there still gets an answer.
        server.answer("app/student/comment/activityDtList", "[]");
        // Sign-up and vote replies carry a null body, because the tests check only what was sent
        // and how the screen reacts.
        server.answer(SIGNUP, "null");
        server.answer(VOTE, "null");
    }

    /**
     * Feed.record ends with a closing brace. Dropping that last character and appending "," +
     * extra + "}" adds members to the same object: extra "\"isTp\":\"0\"" turns
     * {...,"forwardObjectMsgType":""} into {...,"forwardObjectMsgType":"","isTp":"0"}. extra must
     * be comma-separated JSON members with no leading or trailing comma.
     */
    private static String act(String id, String msgType, String extra) {
        String r = Feed.record(id, msgType, "班长", "周五下午大扫除", "0", "0", "0");
        return r.substring(0, r.length() - 1) + "," + extra + "}";
    }

    /**
     * Launch Intent shared by both screens, with the post id and a dtForwardId of "0".
     */
    private static Intent intent(Class<?> c, String dtId) {
        Intent i = new Intent(App.getContext(), c);
        i.putExtra("dtId", dtId);
        i.putExtra("dtForwardId", "0");
        return i;
    }

    private void answerSignup(String isBm, int max, int now) {
        // Times are Unix seconds, so beginTime is an hour before now and endTime an hour after,
        // placing now inside the window whatever the test clock reads.
        long t = System.currentTimeMillis() / 1000;
        server.answer(DETAIL, act("41", "4", "\"title\":\"大扫除报名\",\"isBm\":\"" + isBm + "\",\"bmMaxCount\":\"" + max + "\",\"bmNowCount\":\"" + now + "\","
                + "\"beginTime\":\"" + (t - 3600) + "\",\"endTime\":\"" + (t + 3600) + "\""));
    }

    @Test
    public void signingUpSendsTheActivityAndMarksItDone() {
        // With 30 places and 10 taken, the remaining count shown is 30 - 10 = 20; after signing up
        // it must read 19.
        answerSignup("0", 30, 10);
        DynamicActSignupActivity a = Robolectric.buildActivity(DynamicActSignupActivity.class, intent(DynamicActSignupActivity.class, "41")).setup().get();
        // The detail arrives asynchronously, so the test waits for the button label instead of
        // reading it right after setup.
        Backend.await(() -> "我要报名".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_sign_up)));
        assertEquals("20", Feed.text(a.getWindow().getDecorView(), R.id.tv_surplus_num));
        // Counting first makes awaitNew wait for a request made by this tap, not one recorded
        // earlier.
        int before = Feed.count(server, SIGNUP);
        Feed.click(a.findViewById(R.id.tv_sign_up));
        Feed.awaitNew(server, SIGNUP, before);
        assertEquals("41", server.last(SIGNUP).url.queryParameter("dtId"));
        assertEquals("1", server.last(SIGNUP).url.queryParameter("operationType"));
        Backend.await(() -> "已报名".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_sign_up)));
        assertEquals("19", Feed.text(a.getWindow().getDecorView(), R.id.tv_surplus_num));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullActivityCannotBeSignedUpFor() {
        // 10 of 10 places taken, so the button shows the full label and the tap must not reach the
        // server.
        answerSignup("0", 10, 10);
        DynamicActSignupActivity a = Robolectric.buildActivity(DynamicActSignupActivity.class, intent(DynamicActSignupActivity.class, "41")).setup().get();
        Backend.await(() -> "已报满".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_sign_up)));
        int before = Feed.count(server, SIGNUP);
        Feed.click(a.findViewById(R.id.tv_sign_up));
        // No request is expected, so there is nothing to await; a short sleep and a drained main
        // looper give any request started by the tap time to be recorded before counting.
        android.os.SystemClock.sleep(100);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, Feed.count(server, SIGNUP));
    }

    /**
     * The second option, id 32, is the only one whose count varies. percentage is always served as
     * 0, so the "100%" asserted later must come from the counts: 1 vote out of 1.
     */
    private static String options(int votesForTheSea) {
        return "[{\"id\":\"31\",\"content\":\"植物园\",\"count\":0,\"percentage\":0,\"selected\":false,\"img\":\"\"},"
                + "{\"id\":\"32\",\"content\":\"海边\",\"count\":" + votesForTheSea + ",\"percentage\":0,\"selected\":false,\"img\":\"\"}]";
    }

    private DynamicActVoteActivity openPoll(String showResult) {
        // showResult picks which row the test expects: "0" the plain vote row, "1" the result row
        // with counts.
        server.answer(DETAIL, act("51", "5", "\"title\":\"春游去哪\",\"isTp\":\"0\",\"tpIsShowResult\":\"" + showResult + "\",\"tpIsMultiple\":\"0\",\"tpMultipleMaxCount\":\"1\""));
        server.answer(OPTIONS, options(0));
        DynamicActVoteActivity a = Robolectric.buildActivity(DynamicActVoteActivity.class, intent(DynamicActVoteActivity.class, "51")).setup().get();
        RecyclerView options = a.findViewById(R.id.recy);
        // Waits until both options from the options answer are in the adapter.
        Backend.await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void pickedOptionIsVotedFor() {
        DynamicActVoteActivity a = openPoll("0");
        RecyclerView options = a.findViewById(R.id.recy);
        assertEquals("海边", Feed.text(Feed.row(options, 1), R.id.tv_vote));
        assertTrue(Feed.row(options, 1).findViewById(R.id.tv_vote).isShown());
        // Tapping the row picks option 32, which the vote request's option parameter must then
        // carry.
        Feed.row(options, 1).performClick();
        int before = Feed.count(server, VOTE);
        Feed.click(a.findViewById(R.id.tv_post));
        Feed.awaitNew(server, VOTE, before);
        assertEquals("51", server.last(VOTE).url.queryParameter("dtId"));
        assertEquals("32", server.last(VOTE).url.queryParameter("option"));
        Backend.await(() -> "已提交".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_post)));
        assertTrue(Feed.row(options, 1).findViewById(R.id.tv_vote).isShown());
    }

    @Test
    public void pollShowingResultsShowsEachOptionsCountBeforeAndAfterVoting() {
        DynamicActVoteActivity a = openPoll("1");
        RecyclerView options = a.findViewById(R.id.recy);
        assertTrue(Feed.row(options, 1).findViewById(R.id.tv_vote_result_content).isShown());
        assertEquals("海边", Feed.text(Feed.row(options, 1), R.id.tv_vote_result_content));
        assertEquals("0票", Feed.text(Feed.row(options, 1), R.id.tv_vote_result_num));
        // Re-answered before voting, so any reload after the vote returns one vote for the second
        // option; the await below passes only once the screen shows that reloaded count.
        server.answer(OPTIONS, options(1));
        Feed.row(options, 1).performClick();
        Feed.click(a.findViewById(R.id.tv_post));
        Backend.await(() -> "1票".equals(Feed.text(Feed.row(options, 1), R.id.tv_vote_result_num)));
        assertEquals("100%", Feed.text(Feed.row(options, 1), R.id.tv_vote_result_percentage));
        assertTrue(Feed.row(options, 1).findViewById(R.id.tv_vote_result_content).isShown());
    }

    @Test
    public void voteWithoutAPickIsRefused() {
        DynamicActVoteActivity a = openPoll("0");
        int before = Feed.count(server, VOTE);
        Feed.click(a.findViewById(R.id.tv_post));
        // The toast is asserted straight after the tap, so the refusal happens during the click
        // and no request is counted.
        assertEquals("请先选择投票选项", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Feed.count(server, VOTE));
    }
}
