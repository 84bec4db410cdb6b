/*
 * Runs ActionActivity under Robolectric against a StubServer that is started once for the class.
 * Each test queues answers for the detail path, and for the vote or comment paths it uses. It then
 * opens the screen with an id extra, waits until a named row is laid out, and clicks. Finally it
 * checks the recorded request parameters and what the page or a dialog shows afterwards. vo builds
 * the activity JSON; OPTIONS with type 2 gives an option vote, and WORKS with type 1 gives a works
 * contest. Dialogs are found through ShadowDialog, and screens that are started are read from the
 * application's shadow.
 */
package ystar.activitiy.actionact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import ystar.activitiy.createaction.CreateActionAct;
import com.cr.nxjyz_android.activity.ActivityOptionActivity;
import android.widget.EditText;

/**
 * Option voting and the voting half of a works contest: ActionActivity is opened
 * from the series page (Action2HomeFragment) with the activity id as the string extra "id".
 */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    /**
     * Each path serves twice: server.answer queues the reply for it, and server.last reads back
     * the request the screen sent to it.
     */
    private static final String DETAIL = "app/student/AppActivity/getAppActivityById";
    private static final String VOTE = "app/student/AppActivity/addAppVote";
    /**
     * One server is shared by every test in the class; setUp clears its recorded requests before
     * each test, so server.last sees only that test's calls.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        // Started once in a static method, so all tests talk to the same server.
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // Runs before every test, because Robolectric gives each test a new application object.
        App.getInstance().initPublic();
        // blankj's ActivityUtils starts screens from the activities it saw created; point it at this
        // test's application (it otherwise keeps the first test's)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The token the screen's requests are sent with.
        UserContext.setUserToken("t-64");
        server.requests().clear();
    }

    /**
     * Builds the appActivityVo JSON: type becomes activityType, and a non-null mywork is appended
     * raw as myAppActivityWorksVo, while null leaves that key out. The window runs from one day
     * before now to one day after, so the activity is open when the screen loads; for example, now
     * = 1,000,000,000 gives startTimestamp 913,600,000 and endTimestamp 1,086,400,000.
     */
    private static String vo(int id, int type, String mywork) {
        long now = System.currentTimeMillis();
        // voterTurnout 12 is what the first test reads as 12人参与. Other tests replace the exact
        // substring "ruleValue":"", so that text must stay as it is.
        return "{\"id\":" + id + ",\"name\":\"最美宿舍评选\",\"activityMainName\":\"迎新季\",\"activityType\":" + type
                + ",\"activityPatterns\":2,\"catalogueName\":\"第一期\",\"introduction\":\"为你喜欢的宿舍投票\","
                + "\"joinNumber\":2,\"browseSum\":30,\"voterTurnout\":12,\"showPollingNumber\":10,\"allUserSurplusVote\":3,"
                + "\"isStartEnd\":0,\"startTimestamp\":" + (now - 86400000L) + ",\"endTimestamp\":" + (now + 86400000L)
                + ",\"isCommentActivity\":1,\"commentSum\":0,\"ruleValue\":\"\"" + (mywork == null ? "" : ",\"myAppActivityWorksVo\":" + mywork) + "}";
    }

    /**
     * Two options: 501 shows 6 votes and 502 shows 4, each with one vote left for this user. One
     * test rewrites the exact text "isDetails":0} to 1, so that text must stay as it is.
     */
    private static final String OPTIONS = "\"appVoteOptionList\":["
            + "{\"id\":501,\"optionName\":\"301宿舍\",\"description\":\"温馨小家\",\"showOptionNumber\":6,\"userSurplusVoteNum\":1,\"isDetails\":0},"
            + "{\"id\":502,\"optionName\":\"302宿舍\",\"description\":\"书香满屋\",\"showOptionNumber\":4,\"userSurplusVoteNum\":1,\"isDetails\":0}]";

    /**
     * Two works. Work 902 has two comma-separated author names, which the page renders as 等2人.
     */
    private static final String WORKS = "\"appActivityWorksVoList\":["
            + "{\"id\":901,\"serialNumber\":1,\"worksName\":\"晨光\",\"authorName\":\"张三\",\"showPollingNumber\":5,\"userSurplusVoteNum\":2},"
            + "{\"id\":902,\"serialNumber\":2,\"worksName\":\"夜色\",\"authorName\":\"李四,王五\",\"showPollingNumber\":3,\"userSurplusVoteNum\":2}]";

    /**
     * The detail answer arrives asynchronously, so this lays the activity out again on every poll
     * until firstRow's text appears inside m_frament.
     */
    private static ActionActivity open(String id, String firstRow) {
        // the intent ActionActivity.startActivitiy builds when a series row is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class).putExtra("id", id);
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
        Backend.await(() -> {
            Screens.layout(activity);
            return Screens.text(activity.findViewById(R.id.m_frament), firstRow) != null;
        });
        return activity;
    }

    /** The row's vote button once the title countdown has opened voting. */
    private static TextView voteButton(ActionActivity activity, String row) {
        // A one-element array lets the lambda hand the found button back out of Backend.await.
        TextView[] button = new TextView[1];
        Backend.await(() -> {
            Screens.layout(activity);
            TextView name = Screens.text(activity.findViewById(R.id.m_frament), row);
            View item = name;
            // Climbs from the row's name text to the nearest ancestor that contains a btn_ticket,
            // which is the row item itself.
            while (item.findViewById(R.id.btn_ticket) == null) {
                item = (View) item.getParent();
            }
            button[0] = item.findViewById(R.id.btn_ticket);
            // Polls until the button is both enabled and reads 投TA一票, so the click that follows
            // lands on an open vote.
            return button[0].isEnabled() && "投TA一票".contentEquals(button[0].getText());
        });
        return button[0];
    }

    @Test
    public void aVoteForAnOptionReachesTheServerAndCountsOnTheRow() {
        // The vote path answers the literal JSON null, and the test then expects the count to rise
        // as on success.
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(41, 2, null) + "," + OPTIONS + "}");
        server.answer(VOTE, "null");
        ActionActivity activity = open("41", "301宿舍");

        // The id extra is forwarded as the detail request's id query parameter.
        assertEquals("41", server.last(DETAIL).url.queryParameter("id"));
        View page = activity.findViewById(R.id.m_frament);
        assertNotNull(Screens.text(page, "最美宿舍评选"));
        assertNotNull(Screens.text(page, "12人参与"));
        // Option 501's showOptionNumber 6 is rendered as 6票.
        assertNotNull(Screens.text(page, "6票"));

        voteButton(activity, "301宿舍").performClick();
        Backend.await(() -> server.last(VOTE) != null);
        // The vote names the option id as objectId and sends type 2 for this option-voting
        // activity.
        assertEquals("501", server.last(VOTE).url.queryParameter("objectId"));
        assertEquals("2", server.last(VOTE).url.queryParameter("type"));

        // After a successful vote the row's count goes from 6 to 7.
        Backend.await(() -> {
            Screens.layout(activity);
            return Screens.text(activity.findViewById(R.id.m_frament), "7票") != null;
        });
        // the hint tells the voter this option has no votes left for them (it closes itself after a second)
        Dialog[] shown = new Dialog[1];
        // Takes the last shown dialog that has a tv_hint_content view. Option 501 came with
        // userSurplusVoteNum 1, and that single vote has now been spent.
        Backend.await(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tv_hint_content) != null).reduce((a, z) -> z).orElse(null)) != null);
        Dialog hint = shown[0];
        assertEquals("投票数已用完", ((TextView) hint.findViewById(R.id.tv_hint_content)).getText().toString());
    }

    @Test
    public void aRefusedVoteShowsTheServerMessage() {
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(41, 2, null) + "," + OPTIONS + "}");
        // A 500 error carrying a message, which the screen is expected to show word for word in
        // the hint dialog.
        server.answerError(VOTE, 500, "今日投票次数已用完");
        ActionActivity activity = open("41", "302宿舍");

        voteButton(activity, "302宿舍").performClick();
        Backend.await(() -> server.last(VOTE) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content) != null);
        assertEquals("今日投票次数已用完", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content)).getText().toString());
        Screens.layout(activity);
        // The refused vote leaves 302's count at its original 4票.
        assertNotNull(Screens.text(activity.findViewById(R.id.m_frament), "4票"));
    }

    @Test
    public void aVoteForAWorkInAContest() {
        // Type 1 with WORKS makes a works contest, so the vote sends the work id with type 1.
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(60, 1, null) + "," + WORKS + "}");
        server.answer(VOTE, "null");
        ActionActivity activity = open("60", "夜色");

        // Work 902's two comma-separated author names are rendered as 等2人.
        assertNotNull(Screens.text(activity.findViewById(R.id.m_frament), "等2人"));
        voteButton(activity, "夜色").performClick();
        Backend.await(() -> server.last(VOTE) != null);
        assertEquals("902", server.last(VOTE).url.queryParameter("objectId"));
        assertEquals("1", server.last(VOTE).url.queryParameter("type"));
    }

    @Test
    public void joiningAContestOpensTheWorkForm() {
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(60, 1, null) + "," + WORKS + "}");
        ActionActivity activity = open("60", "晨光");

        TextView join = activity.findViewById(R.id.btn_joinaction);
        assertEquals("我也要参加", join.getText().toString());
        // With no myAppActivityWorksVo in the detail, the button offers joining. The click starts
        // CreateActionAct with the whole activity bean as a Serializable extra.
        join.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateActionAct.class.getName(), next.getComponent().getClassName());
        // The bean crosses the intent serialized, and its id 60 survives as a field.
        assertEquals(60, ((ActionModel.AppActivityVoBean) next.getSerializableExtra("appActivityVoBean")).getId());
    }

    @Test
    public void anOptionsOwnPageTakesAVoteAndAComment() {
        // Sets isDetails to 1 on both options. In this test, tapping the row then opens
        // ActivityOptionActivity.
        String options = OPTIONS.replace("\"isDetails\":0}", "\"isDetails\":1}");
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(41, 2, null) + "," + options + "}");
        // showOptionNumber and commentSum arrive as strings here. The option page still shows 6,
        // and 7 after the vote.
        server.answer("app/dynamic_activity/AppActivity/getAppVoteOption", "{\"optionName\":\"301宿舍\",\"description\":\"温馨小家\","
                + "\"introduction\":\"四人间\",\"showOptionNumber\":\"6\",\"commentSum\":\"0\",\"isCommentWorks\":1,"
                + "\"createTime\":\"2026-09-01\",\"appDynamicActivityResourceVoList\":[]}");
        server.answer("app/student/comment/activityVoteOptionList", "[]");
        server.answer("app/student/comment/activityVoteOptionAdd", "null");
        server.answer(VOTE, "null");
        ActionActivity list = open("41", "301宿舍");

        // tapping the row opens the option's page
        View row = Screens.text(list.findViewById(R.id.m_frament), "301宿舍");
        // The same parent climb as voteButton, to reach the row item from its name.
        while (row.findViewById(R.id.btn_ticket) == null) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityOptionActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records a started activity but does not launch it, so the option page is
        // built from the recorded intent.
        ActivityOptionActivity page = Robolectric.buildActivity(ActivityOptionActivity.class, intent).setup().get();
        Backend.await(() -> "温馨小家".contentEquals(((TextView) page.findViewById(R.id.tv_title_sub)).getText()));
        assertEquals("501", server.last("app/dynamic_activity/AppActivity/getAppVoteOption").url.queryParameter("id"));

        TextView vote = page.findViewById(R.id.tv_vote);
        assertTrue(vote.isEnabled());
        vote.performClick();
        // The option page's own counter goes from 6 to 7, and the vote is sent as objectId 501
        // with type 2.
        Backend.await(() -> server.last(VOTE) != null && "7".contentEquals(((TextView) page.findViewById(R.id.tv_vote_num)).getText()));
        assertEquals("501", server.last(VOTE).url.queryParameter("objectId"));
        assertEquals("2", server.last(VOTE).url.queryParameter("type"));

        page.findViewById(R.id.tv_comment_add_bottom).performClick();
        // After tv_comment_add_bottom is tapped, the comment input is the latest shown dialog.
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("支持301");
        input.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> server.last("app/student/comment/activityVoteOptionAdd") != null);
        assertEquals("支持301", server.last("app/student/comment/activityVoteOptionAdd").url.queryParameter("content"));
        assertEquals("501", server.last("app/student/comment/activityVoteOptionAdd").url.queryParameter("objectId"));
    }

    @Test
    public void theContestRulesOpenFromTheTitle() {
        // Only ruleValue changes, to a non-empty value. The title button then reads catalogueName
        // 第一期 followed by 活动规则.
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(60, 1, null).replace("\"ruleValue\":\"\"", "\"ruleValue\":\"见详情\"") + "," + WORKS + "}");
        ActionActivity activity = open("60", "晨光");

        TextView rules = activity.findViewById(R.id.btn_detail);
        assertEquals("第一期活动规则", rules.getText().toString());
        rules.performClick();
        // peekNextStartedActivity checks without consuming the intent, so getNextStartedActivity
        // can still take it on the next line.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ystar.activitiy.actiondetail.ActionDetailActivity.class.getName(), intent.getComponent().getClassName());
        ystar.activitiy.actiondetail.ActionDetailActivity detail =
                Robolectric.buildActivity(ystar.activitiy.actiondetail.ActionDetailActivity.class, intent).setup().get();
        // The detail page shows the name and introduction carried in the bean extra.
        assertEquals("最美宿舍评选", ((TextView) detail.findViewById(R.id.m_title)).getText().toString());
        assertEquals("为你喜欢的宿舍投票", ((TextView) detail.findViewById(R.id.m_content)).getText().toString());
    }

    @Test
    public void aPictureWithoutASizeShowsOnTheActivityDetail() {
        // a picture the server sends without its width and height
        ActionModel.AppActivityVoBean vo = new com.google.gson.Gson().fromJson(vo(60, 1, null)
                .replace("\"ruleValue\":\"\"", "\"appDynamicActivityResourceVoList\":[{\"url\":\"\"}]"), ActionModel.AppActivityVoBean.class);
        // the intent ActionDetailActivity.startActivitiy builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ystar.activitiy.actiondetail.ActionDetailActivity.class).putExtra("appActivityVoBean", vo);
        ystar.activitiy.actiondetail.ActionDetailActivity detail =
                Robolectric.buildActivity(ystar.activitiy.actiondetail.ActionDetailActivity.class, intent).setup().get();
        Screens.layout(detail);
        // Exactly one iv_detail image is laid out for the picture that has no size.
        assertEquals(1, Screens.all(detail.findViewById(R.id.m_recyclervuew), R.id.iv_detail).size());
    }

    @Test
    public void aCommentOnAVotingActivity() {
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(41, 2, null) + "," + OPTIONS + "}");
        server.answer("app/student/comment/activityList", "[]");
        server.answer("app/student/comment/activityAdd", "null");
        ActionActivity activity = open("41", "301宿舍");
        // isCommentActivity 1 in vo shows the bottom comment bar, and commentSum 0 is its count.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_bottom_view).getVisibility());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_comment_nms)).getText().toString());

        activity.findViewById(R.id.bt_comment).performClick();
        Backend.await(() -> server.last("app/student/comment/activityList") != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // no comments yet
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_null).getVisibility());
        sheet.findViewById(R.id.rl_comment).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("都很棒");
        input.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> server.last("app/student/comment/activityAdd") != null);
        StubServer.Recorded sent = server.last("app/student/comment/activityAdd");
        assertEquals("都很棒", sent.url.queryParameter("content"));
        assertEquals("41", sent.url.queryParameter("objectId"));
        // A comment on the activity itself sends objectId 41 with type 1, while votes on this same
        // activity send type 2.
        assertEquals("1", sent.url.queryParameter("type"));
        // The count goes from 0 to 1 once the add request has been answered.
        Backend.await(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.tv_comment_nms)).getText()));
    }

    @Test
    public void anActivityThatFailsToLoadShowsTheServerMessage() {
        // The only answer set up is the failing detail call; its message is expected in tv_empty.
        server.answerError(DETAIL, 500, "活动已下线");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class).putExtra("id", "77");
        // Built directly rather than through open, because no row ever appears.
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
        Backend.await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("活动已下线", ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void changingOnesWorkAsksFirstThenOpensTheFormToEdit() {
        // The user's own work, passed to vo as myAppActivityWorksVo; alterNum 2 is its number of
        // changes left.
        String mine = "{\"id\":903,\"worksName\":\"晨光\",\"authorName\":\"张三\",\"status\":1,\"showPollingNumber\":5,\"userSurplusVoteNum\":1,\"alterNum\":2}";
        server.answer(DETAIL, "{\"appActivityVo\":" + vo(60, 1, mine) + "," + WORKS + "}");
        ActionActivity activity = open("60", "夜色");

        TextView join = activity.findViewById(R.id.btn_joinaction);
        // When myAppActivityWorksVo is present, the join button becomes the edit button.
        assertEquals("我要修改作品", join.getText().toString());
        join.performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // alterNum 2 appears in the confirmation dialog as the number of changes left.
        assertEquals("【还剩2次修改机会】", ((TextView) ask.findViewById(R.id.tv_left_nums)).getText().toString());
        ask.findViewById(R.id.btn_commit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateActionAct.class.getName(), next.getComponent().getClassName());
        // isworkupload 1 opens the form on an existing work; CreateActionActTest opens a new work
        // with 0.
        assertEquals(1, next.getIntExtra("isworkupload", 0));
    }
}
