/*
 * Checks several screens reached from the me tab and the profile screen, each against stubbed
 * answers. These are cancelling the account, logging out, the collections list, nickname editing,
 * the student-status card, and the settings' version badge and language dialog. Screens are built
 * directly through open() except where MainActivity is needed, and dialog contents are read
 * through inLatestDialog(). Logout and cancellation both end with no login token and an intent for
 * LoginActivity.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Log out from the 我的 tab, cancel the account, change the nickname, student-status card, settings
 * (update check, language) — each from the screen MeFragment / UserInfoActivity opens (feedback: FeedbackTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        Backend.enableClicks();
        App.getInstance().initPublic();
        UserContext.setUserToken("tok-1");
        server.requests().clear();
    }

    /**
     * Builds and fully starts the given screen with a plain explicit intent carrying no extras.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Fails at once when no dialog has been shown, so a missing dialog is reported here rather
     * than as a null pointer later.
     */
    private static View inLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.findViewById(id);
    }

    @Test
    public void cancellingTheAccountNeedsTheTypedPhraseThenClearsTheTokenAndOpensLogin() {
        server.answer("app/student/appUserInfo/info", "{\"nickName\":\"小林\",\"avatar\":\"\"}");
        server.answer("app/student/appUserInfo/cancellation", "null");
        UserInfoActivity info = open(UserInfoActivity.class);
        Backend.await(() -> "小林".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));

        info.findViewById(R.id.tv_out).performClick();
        // Confirming before the phrase is typed only shows the prompting toast; the next assertion
        // checks that no cancellation was sent.
        inLatestDialog(R.id.sure).performClick();
        assertEquals("确认注销请输入确定注销后点击确定", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("app/student/appUserInfo/cancellation"));

        ((EditText) inLatestDialog(R.id.edit_out)).setText("确定注销");
        inLatestDialog(R.id.sure).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still reads the
        // LoginActivity intent.
        Backend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("POST", server.last("app/student/appUserInfo/cancellation").method);
        assertFalse(UserContext.hasLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutFromTheMeTabClearsTheTokenAndOpensLogin() throws java.io.IOException {
        server.load(java.nio.file.Paths.get("stubs/server/sample.json"));
        // Initialises the blankj utility library with the test application before MainActivity
        // starts.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // A HomeTime value is stored before MainActivity starts, as the collections test also
        // does.
        SPUtils.getInstance(App.getContext()).save("HomeTime", "2026-01-01");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View me = RecordSwitchTest.meTab(activity);
        // Clearing earlier started activities leaves the LoginActivity intent as the next one.
        shadowOf(activity).clearNextStartedActivities();
        Backend.enableClicks();
        me.findViewById(R.id.tv_out).performClick();
        assertEquals("确定退出登录吗？", ((TextView) inLatestDialog(R.id.content)).getText().toString());
        inLatestDialog(R.id.sure).performClick();

        assertFalse(UserContext.hasLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout also finishes MainActivity; the controller is destroyed afterwards so the
        // activity doesn't outlive the test.
        assertTrue(activity.isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void theMeTabListsCollectionsWhenOneHasNoInfo() throws java.io.IOException {
        server.load(java.nio.file.Paths.get("stubs/server/sample.json"));
        // The second entry has no info object, yet the list must still build and show the first
        // entry's name.
        server.answer("app/student/collect/list", "[{\"objectId\":55,\"type\":2,\"info\":{\"name\":\"极限的定义\"}},{\"objectId\":56,\"type\":2}]");
        SPUtils.getInstance(App.getContext()).save("HomeTime", "2026-01-01");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = RecordSwitchTest.meTab(main.get());
        androidx.recyclerview.widget.RecyclerView collected = me.findViewById(R.id.rv_collect);
        Backend.await(() -> collected.getAdapter() != null);
        // Lays the screen out so the list has child views to read.
        ystar.Screens.layout(main.get());
        assertEquals("极限的定义", ((TextView) collected.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void aNewNicknameIsConfirmedSentAndReturned() {
        server.answer("app/student/appUserInfo/editNick", "null");
        ChangeNickActivity nick = open(ChangeNickActivity.class);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("追梦人");
        // The counter shows typed characters over the limit: three characters give 3/20.
        assertEquals("3/20", ((TextView) nick.findViewById(R.id.tv_num)).getText().toString());
        // The save tap opens a confirmation dialog; the request is sent only after its confirm
        // button is tapped.
        nick.findViewById(R.id.right_text).performClick();
        inLatestDialog(R.id.tv_sure).performClick();
        Backend.await(nick::isFinishing);
        StubServer.Recorded sent = server.last("app/student/appUserInfo/editNick");
        // The raw query is the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent.query, sent.url.queryParameter("nickName").equals("追梦人"));
        // The new nickname is also handed back in the result intent's nick extra.
        assertEquals("追梦人", shadowOf(nick).getResultIntent().getStringExtra("nick"));
    }

    @Test
    public void theStudentStatusCardShowsWhatTheServerHolds() {
        server.answer("app/student/appUserInfo/selectStuReadDetail", "{\"studentName\":\"林小明\",\"genderName\":\"男\","
                + "\"studentNo\":\"2024001\",\"majorName\":\"计算机应用技术\",\"className\":\"1班\",\"phone\":\"13800000000\","
                + "\"totalScore\":\"12.5\",\"dormitoryFriendVoList\":[]}");
        XuejiInfoNewActivity card = open(XuejiInfoNewActivity.class);
        TextView name = card.findViewById(R.id.tv_name);
        // Any text in the name field means the detail response has been applied.
        Backend.await(() -> name.getText().length() > 0);
        // The name line joins name, gender in parentheses and student number; the major line joins
        // major and class with a bar.
        assertEquals("林小明(男)-2024001", name.getText().toString());
        assertEquals("计算机应用技术|1班", ((TextView) card.findViewById(R.id.tv_major)).getText().toString());
        assertEquals("12.5", ((TextView) card.findViewById(R.id.tv_suzhi)).getText().toString());
    }

    @Test
    public void settingsShowANewerVersionAndOfferTheLanguages() {
        server.answer("app/platform/version/android", "{\"version\":\"1.0.1\",\"describe\":\"修复问题\",\"isForceUpdate\":0,\"url\":\"http://x/a.apk\"}");
        AboutActivity about = open(AboutActivity.class);
        View badge = about.findViewById(R.id.iv_update);
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        // The installed version shows 1.0.0, and the server's 1.0.1 is newer, so the badge
        // appears.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.rl_check).performClick();
        // The rl_check row opens the language chooser dialog.
        assertEquals("选择语言", ((TextView) inLatestDialog(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void theSameVersionShowsNoUpdateBadge() {
        server.answer("app/platform/version/android", "{\"version\":\"1.0.0\",\"describe\":\"\",\"isForceUpdate\":0,\"url\":\"\"}");
        AboutActivity about = open(AboutActivity.class);
        // Waiting for the version request first stops the GONE check from passing before the
        // answer arrives, while the badge may still be in its initial state.
        Backend.await(() -> server.last("app/platform/version/android") != null);
        Backend.await(() -> about.findViewById(R.id.iv_update).getVisibility() == View.GONE);
    }
}
