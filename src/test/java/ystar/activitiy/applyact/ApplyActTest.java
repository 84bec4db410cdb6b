/*
 * Robolectric tests drive the sign-up screen against a stub HTTP server that is started once for
 * the class. Each test scripts answers for the detail and apply paths and opens the screen with an
 * "id" extra. It waits until the detail request is recorded and the title is bound, then clicks
 * rows of the scope list and checks recorded request bodies, row labels, toasts or dialogs. The
 * server and its request log are static and shared by all tests, so setUp clears the log and
 * re-initialises the app, token and utility library before each test.
 */
package ystar.activitiy.applyact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;
import ystar.Screens;

/**
 * The home/functions banner link jumpNXJYZ://signUp?activityId=5 opens ApplyAct with the id
 * as the string extra "id" (BannerHolder, GuanggaoHolder, FunctionFragment); the user picks a scope
 * and signs up.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyActTest {

    /**
     * Paths the stub server matches: DETAIL answers the activity JSON, and APPLY receives the
     * sign-up posts.
     */
    private static final String DETAIL = "app/platform/bm/bmActivity/queryById";
    private static final String APPLY = "app/platform/bm/bmActivity/apply";
    /**
     * Started once in backend() and kept across tests; only its recorded requests are reset per
     * test.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        // blankj's ActivityUtils starts screens from the activities it saw created; point it at this
        // test's application (it otherwise keeps the first test's)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Set before open(), so the token is in place when the screen makes its first request.
        UserContext.setUserToken("t-66");
        // Without this, last() and countOf() would also see requests from earlier tests.
        server.requests().clear();
    }

    /** A sign-up detail in its sign-up period (status 10) with one open scope and one full scope. */
    private static String detail(int applied) {
        // Times are in seconds: the window opened an hour ago and closes in two hours, so the
        // screen counts down to the end of sign-up. Row 7 has 10 places with 3 taken, which leaves
        // 7, and row 8 has 2 with 2 taken, which leaves 0.
        long now = System.currentTimeMillis() / 1000;
        return "{\"id\":5,\"name\":\"校园歌手大赛\",\"activityContent\":\"欢迎报名\",\"status\":10,"
                + "\"applyStartTime\":" + (now - 3600) + ",\"applyEndTime\":" + (now + 7200) + ","
                + "\"bmActivityApplyScopeList\":["
                + "{\"id\":7,\"activityId\":5,\"detailsName\":\"独唱组\",\"detailsContent\":\"每人一首\",\"maxNumber\":10,\"numberApplicants\":3,\"izApply\":" + applied + "},"
                + "{\"id\":8,\"activityId\":5,\"detailsName\":\"合唱组\",\"detailsContent\":\"每队八人\",\"maxNumber\":2,\"numberApplicants\":2,\"izApply\":0}]}";
    }

    private static ActivityController<ApplyAct> open(String id) {
        // the intent ApplyAct.startActivitiy builds from the banner link's activityId
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAct.class).putExtra("id", id);
        // setup() runs create, start and resume, which lets the screen issue its detail request
        // straight away.
        return Robolectric.buildActivity(ApplyAct.class, intent).setup();
    }

    private static View row(ApplyAct activity, String name) {
        // Lays the views out first so the list has bound its rows before the name is searched.
        Screens.layout(activity);
        TextView title = Screens.text(activity.findViewById(R.id.recy_apply), name);
        assertNotNull("row " + name, title);
        // Assumes the name text sits two levels below the row's root view; a deeper row layout
        // would return the wrong view.
        return (View) title.getParent().getParent();
    }

    @Test
    public void signingUpForAScopeSendsTheActivityAndScopeIds() {
        server.answer(DETAIL, detail(0));
        server.answer(APPLY, "\"报名成功\"");
        ApplyAct activity = open("5").get();
        // Waits for both the recorded request and the bound title, because the response is handled
        // asynchronously.
        Backend.await(() -> server.last(DETAIL) != null && "校园歌手大赛".contentEquals(((TextView) activity.findViewById(R.id.tv_title)).getText()));

        assertEquals(5, server.last(DETAIL).json().getAsJsonObject().get("id").getAsLong());
        assertEquals("距离报名结束还剩", ((TextView) activity.findViewById(R.id.tv_time_hint)).getText().toString());
        View open = row(activity, "独唱组");
        // The remaining count is maxNumber minus numberApplicants: 10 − 3 = 7.
        assertEquals("总10人|剩7人", ((TextView) open.findViewById(R.id.tv_num)).getText().toString());

        open.findViewById(R.id.iv_apply).performClick();
        Backend.await(() -> server.last(APPLY) != null);

        JsonObject body = server.last(APPLY).json().getAsJsonObject();
        assertEquals(5, body.get("activityId").getAsLong());
        // 7 is the id of the 独唱组 scope in detail().
        assertEquals(7, body.get("activityDetailsId").getAsLong());
        // after the sign-up the detail is fetched again
        Backend.await(() -> countOf(DETAIL) == 2);
    }

    @Test
    public void aFullScopeCannotBeSignedUpFor() {
        server.answer(DETAIL, detail(0));
        ApplyAct activity = open("5").get();
        Backend.await(() -> server.last(DETAIL) != null && "校园歌手大赛".contentEquals(((TextView) activity.findViewById(R.id.tv_title)).getText()));

        View full = row(activity, "合唱组");
        assertEquals("总2人|剩0人", ((TextView) full.findViewById(R.id.tv_num)).getText().toString());
        ImageView button = full.findViewById(R.id.iv_apply);
        button.performClick();
        // Gives any request time to go out; a null last(APPLY) then shows that none was sent.
        Screens.settle(300);
        assertNull(server.last(APPLY));
    }

    @Test
    public void aRefusedSignUpShowsTheReasonAndTheReloadedDetail() {
        server.answer(DETAIL, detail(0));
        server.answerError(APPLY, 500, "名额已满");
        ApplyAct activity = open("5").get();
        Backend.await(() -> server.last(DETAIL) != null && "校园歌手大赛".contentEquals(((TextView) activity.findViewById(R.id.tv_title)).getText()));

        // meanwhile the scope filled up: the screen reloads the detail after the refusal and shows that
        server.answer(DETAIL, detail(0).replace("\"maxNumber\":10,\"numberApplicants\":3", "\"maxNumber\":10,\"numberApplicants\":10"));
        row(activity, "独唱组").findViewById(R.id.iv_apply).performClick();
        // Two detail requests: the first load, plus the reload after the refused sign-up.
        Backend.await(() -> server.last(APPLY) != null && countOf(DETAIL) == 2);
        Backend.await(() -> "总10人|剩0人".equals(((TextView) row(activity, "独唱组").findViewById(R.id.tv_num)).getText().toString()));
        // The toast joins a fixed prefix with the error message from the server's answer.
        assertEquals("报名失败：名额已满", toastText());
    }

    @Test
    public void aLongActivityTextOffersTheFullTextFromItsMoreButton() {
        // The escaped \\n becomes a newline inside the JSON string, which gives the content five
        // lines.
        server.answer(DETAIL, detail(0).replace("欢迎报名", "初赛 周一\\n复赛 周三\\n决赛 周五\\n颁奖 周六\\n合影 周日"));
        ApplyAct activity = open("5").get();
        Backend.await(() -> server.last(DETAIL) != null && "校园歌手大赛".contentEquals(((TextView) activity.findViewById(R.id.tv_title)).getText()));
        Screens.layout(activity);
        Screens.settle(100);
        // five lines fold to four, and the button that shows the rest appears
        View more = activity.findViewById(R.id.tv_showall).findViewById(R.id.tv_more);
        assertTrue(more.isShown());
        more.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in a view of its own. */
    private static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        StringBuilder sb = new StringBuilder();
        // The text has to be gathered from the toast's view tree instead of being read from the
        // toast itself.
        texts(toast.getView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first, in child order, appending the text of every TextView found, so nested labels
     * are joined without separators.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void aFailedDetailShowsTheNetworkMessage() {
        // The error answer applies to every detail request, whatever id the screen sends.
        server.answerError(DETAIL, 500, "活动不存在");
        ApplyAct activity = open("9").get();
        // The expected text is the generic network message, not the server's message, which the
        // screen shows on the empty view.
        Backend.await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                && server.last(DETAIL) != null
                && "网络异常，请稍后再试".contentEquals(((TextView) activity.findViewById(R.id.tv_empty)).getText()));
        assertTrue(activity.findViewById(R.id.rl_empty).isShown());
    }

    /**
     * Counts the requests recorded since setUp whose path equals the given one exactly.
     */
    private static int countOf(String path) {
        int n = 0;
        List<StubServer.Recorded> all = server.requests();
        for (StubServer.Recorded r : all) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
