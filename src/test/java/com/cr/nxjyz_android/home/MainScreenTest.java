/*
 * Drives MainActivity under Robolectric against the StubServer that Ui.loggedIn returns. Answers
 * are registered per endpoint path, and each test then waits with Backend.await until the shown
 * text or a recorded request appears before asserting on it. setUp gives every test a two-section
 * home page, a one-article column, a user profile and an unread count, so a test that needs other
 * data answers again before calling start(). Every activity started through start() is kept so
 * tearDown can destroy it. stack, articleAskedFor and eachSectionOpensTheArticle lay out the home
 * list, tap each section and follow the recorded intent into the detail screen to read which
 * article id it fetched.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityStudyCalendar;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.SearchActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.fragment.ClassFragment;
import com.cr.nxjyz_android.fragment.HomeFragment;
import com.cr.nxjyz_android.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import ystar.activitiy.infomation.InfoActivity;

/**
 * From the main screen: the home feed the stand-in serves, the tabs and their login and back rules, and the
 * ways the home tab opens check-in (sign-in dialog, calendar), search, phone and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The per-test stub server; a request gets whatever answer is registered for its path when it
     * is made, so answers set inside a test replace those from setUp for later requests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Tests that need the logged-out path blank the token with UserContext.setUserToken("")
        // after this call.
        server = Ui.loggedIn();
        // The params "21" of the type 9 section is what the article-list request later carries as
        // programaId, as homeShowsTheFeedTheServerServes asserts.
        server.answer("app/platform/appProgramaPage/homePage",
                "[{\"type\":7,\"name\":\"我的梦想\",\"params\":\"0\",\"styleType\":\"0\",\"pictures\":[]},"
                        + "{\"type\":9,\"name\":\"校园快讯\",\"params\":\"21\",\"styleType\":\"0\",\"pictures\":[]}]");
        server.answer("app/platform/sysPrograma/articleList",
                "{\"name\":\"校园快讯\",\"articleList\":[{\"name\":\"图书馆夜间开放\",\"introduction\":\"自习室开到22点\","
                        + "\"coverUrl\":\"\",\"studyPeopleSum\":\"7\",\"type\":\"3\"}]}");
        server.answer("app/student/appUserInfo/info",
                "{\"phone\":\"13800000000\",\"nickName\":\"小林\",\"avatar\":\"${server}/stub-bucket/a.jpg\",\"continueStudyDay\":\"5\","
                        + "\"isClockinDay\":1,\"studentCertification\":1,\"dreamName\":\"做一名好工程师\"}");
        // An unread count of 120 is shown on the home badge as 99+, which the first test checks.
        server.answer("app/student/appMsg/queryUnreadMsgCount", "120");
    }

    /**
     * Sign-in summary for the streak dialog: continueStudyDay 4 shows up in the dialog text and
     * currentMonthSignInNum 3 is passed on to the calendar screen as an intent extra.
     */
    private static final String STUDY_SIGN =
            "{\"grade\":\"学习达人\",\"nextGrade\":\"学霸\",\"nextGradeNeedCredit\":20,\"upGradePercentage\":40,\"izQualify\":1,"
                    + "\"izSignIn\":1,\"signTip\":\"获得1积分\",\"continueStudyDay\":4,\"currentMonthSignInNum\":3,"
                    + "\"currentMonthLearnedMinute\":95,\"currentMonthCredit\":6,\"currentMonthCompleteProgress\":30,\"targetCredit\":20,"
                    + "\"medalIconList\":[],\"programaArticleVOS\":[],"
                    + "\"studyCalendarInfos\":[{\"date\":\"2026-01-05\",\"signStatus\":2,\"studyStatus\":2}]}";

    /**
     * Adds a layout pass after startup so views such as the search icon and the phone row can be
     * clicked at once.
     */
    private MainActivity home() {
        MainActivity activity = start();
        Ui.layout(activity);
        return activity;
    }

    /**
     * Controllers of the activities start() created, in creation order, for tearDown to destroy.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> started = new java.util.ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume and makes it visible before it
     * is returned.
     */
    private MainActivity start() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /** Destroys the screens a test started, so the activity blankj's ActivityUtils takes as top is this test's. */
    @org.junit.After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : started) {
            try {
                // The catch is inside the loop, so one controller that fails to pause does not
                // stop the remaining ones from being torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the test
            }
        }
    }

    @Test
    public void homeShowsTheFeedTheServerServes() {
        // No extra layout here: the wait re-reads the shown text until the asynchronously loaded
        // article title arrives.
        MainActivity activity = start();
        Backend.await(() -> Ui.shown(activity).contains("图书馆夜间开放"));
        String shown = Ui.shown(activity);
        assertTrue(shown, shown.contains("做一名好工程师"));
        assertTrue(shown, shown.contains("自习室开到22点"));
        assertTrue(shown, shown.contains("99+"));
        // The programaId comes from the type 9 section's params in setUp, so the news flash lists
        // the column its section names.
        assertEquals("21", server.last("app/platform/sysPrograma/articleList").url.queryParameter("programaId"));
    }

    /** Lays the home list out as on a tall screen, every section stacked (the window's own pass may show only the first). */
    private static void stack(RecyclerView home) {
        // Exact specs force a 4000px height, so the list binds a view holder for every section and
        // findViewHolderForAdapterPosition does not return null for the lower ones.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 4000);
    }

    /** The detail screen a home section started: the article id it asks the stand-in for. */
    private String articleAskedFor(MainActivity main) {
        // Under Robolectric a click only records the intent and launches nothing, so the detail
        // activity is built from that intent here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LanmuDetailPicActivity.class.getName(), next.getComponent().getClassName());
        // Clearing the recorded requests makes last(...) below come from this detail screen, not
        // from one opened for an earlier section.
        server.requests().clear();
        Robolectric.buildActivity(LanmuDetailPicActivity.class, next).setup();
        Backend.await(() -> server.last("app/platform/sysPrograma/articleById") != null);
        return server.last("app/platform/sysPrograma/articleById").url.queryParameter("articleId");
    }

    /** The home page shows the first rows.length of its sections, each with the column's one article; a tap on it opens article 5. */
    private void eachSectionOpensTheArticle(String article, int... rows) {
        // Four section shapes, all on column 21: type 2 with styleType 1, 2 and 3, then a type 9
        // news flash. copyOf trims the array to rows.length, so three ids serve "[s1,s2,s3]" and
        // leave out the news flash.
        String[] sections = {"{\"type\":2,\"styleType\":1,\"params\":\"21\",\"pictures\":[]}", "{\"type\":2,\"styleType\":2,\"params\":\"21\"}",
                "{\"type\":2,\"styleType\":3,\"params\":\"21\"}", "{\"type\":9,\"params\":\"21\"}"};
        server.answer("app/platform/appProgramaPage/homePage", "[" + String.join(",", java.util.Arrays.copyOf(sections, rows.length)) + "]");
        // Every section lists this one article, so each tap should lead to the same articleId.
        server.answer("app/platform/sysPrograma/articleList", "{\"name\":\"校园快讯\",\"articleList\":[" + article + "]}");
        // The detail answer carries the same title, so the detail screen's request can be awaited
        // by path.
        server.answer("app/platform/sysPrograma/articleById", "{\"name\":\"运动会圆满落幕\",\"content\":\"<p>正文</p>\"}");
        MainActivity main = start();
        RecyclerView home = main.findViewById(R.id.recy_home);
        Backend.await(() -> {
            // The list is laid out again on every poll, so sections bound as data arrives are
            // measured too.
            stack(home);
            // Splitting on the title gives one more piece than it has occurrences while text
            // follows the last one, so with four sections the wait ends once the title shows in
            // all four.
            return Ui.shown(home).split("运动会圆满落幕").length > rows.length;
        });
        // Drops intents recorded during startup, so the first one articleAskedFor reads is the
        // section tap.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            stack(home);
            // rows[i] is the view to tap inside section i; when that view is a nested
            // RecyclerView, its first child, the article row, is clicked instead.
            View row = home.findViewHolderForAdapterPosition(i).itemView.findViewById(rows[i]);
            (row instanceof RecyclerView ? ((RecyclerView) row).getChildAt(0) : row).performClick();
            // The articleId 5 from the article JSON must reach the detail request for every
            // section.
            assertEquals("section " + i, "5", articleAskedFor(main));
        }
    }

    @Test
    public void aTextArticleFromTheColumnSectionsAndTheNewsFlashOpensByItsArticleId() {
        // The ids follow the section order: tv_zatan for styleType 1, recy for styleType 2 and 3,
        // list_kx for the news flash.
        eachSectionOpensTheArticle("{\"articleId\":5,\"name\":\"运动会圆满落幕\",\"type\":\"3\"}", R.id.tv_zatan, R.id.recy, R.id.recy, R.id.list_kx);
    }

    @Test
    public void anArticleWithoutATypeInTheColumnSectionsOpensByItsArticleId() {
        // Only three ids, so the news flash is not served; the article has no type field, and each
        // column section must still open it by articleId.
        eachSectionOpensTheArticle("{\"articleId\":5,\"name\":\"运动会圆满落幕\"}", R.id.tv_zatan, R.id.recy, R.id.recy);
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity activity = start();
        Ui.click(activity.findViewById(R.id.class_tab));
        // Laying out after each click lets the fragment switch settle and the views attach before
        // visible() checks them.
        Ui.layout(activity);
        assertTrue(visible(activity, ClassFragment.class));
        assertFalse(visible(activity, HomeFragment.class));
        Ui.click(activity.findViewById(R.id.me_tab));
        Ui.layout(activity);
        assertTrue(visible(activity, MeFragment.class));
        assertFalse(visible(activity, ClassFragment.class));
        Ui.click(activity.findViewById(R.id.home_tab));
        Ui.layout(activity);
        assertTrue(visible(activity, HomeFragment.class));
    }

    @Test
    public void tabOtherThanHomeWithoutTokenAsksForLogin() {
        MainActivity activity = start();
        // Clears startup intents, so the one read below comes from the tab click.
        shadowOf(activity).clearNextStartedActivities();
        // The token is blanked after start, so the activity itself stays; only the tab click meets
        // the missing token.
        UserContext.setUserToken("");
        Ui.click(activity.findViewById(R.id.me_tab));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.cr.nxjyz_android.ui.login.LoginActivity", next.getComponent().getClassName());
        // The Me tab must not be shown, since the click led to login instead of a switch.
        assertFalse(visible(activity, MeFragment.class));
    }

    @Test
    public void startWithoutTokenGoesToLogin() {
        // Blanked before start this time, so the check happens during setup and the activity
        // finishes straight away.
        UserContext.setUserToken("");
        MainActivity activity = start();
        assertTrue(activity.isFinishing());
        assertEquals("com.cr.nxjyz_android.ui.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutTokenAsksTheServerNothing() throws InterruptedException {
        UserContext.setUserToken("");
        // Requests are cleared before the launch, so anything recorded afterwards comes from this
        // start.
        server.requests().clear();
        start();
        // The real-time sleep lets background calls reach the server, and idling the main looper
        // runs posted work; "[]" then means no request went out.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[]", server.requests().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        // The first press only shows the toast, and the second, inside the two-second window,
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再点一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notClockedInTodayClocksInAndShowsTheStreak() {
        // a user without an avatar too
        server.answer("app/student/appUserInfo/info",
                "{\"avatar\":\"\",\"continueStudyDay\":\"2\",\"isClockinDay\":0,\"studentCertification\":1}");
        // With isClockinDay 0 the home screen posts to clockin/add, and its answer 6, not the
        // info's continueStudyDay 2, is the streak shown.
        server.answer("app/student/clockin/add", "6");
        MainActivity activity = start();
        Backend.await(() -> Ui.shown(activity).contains("已连续签到6天"));
        assertEquals("POST", server.last("app/student/clockin/add").method);
    }

    @Test
    public void streakOpensTheSignInDialogAndItsCalendar() {
        // isClockinDay 1 means no clock-in post, so the home shows the info's own streak of 2
        // days.
        server.answer("app/student/appUserInfo/info",
                "{\"avatar\":\"${server}/stub-bucket/a.jpg\",\"continueStudyDay\":\"2\",\"isClockinDay\":1,\"studentCertification\":1}");
        server.answer("app/student/studySignInfo/queryHomeStudySignInfo", STUDY_SIGN);
        MainActivity activity = start();
        Backend.await(() -> Ui.shown(activity).contains("已连续学习2天"));
        // The dialog opened from tv_qian loads STUDY_SIGN, which is why it shows 4 days rather
        // than the home screen's 2.
        Ui.click(activity.findViewById(R.id.tv_qian));
        // The open dialog is located by a view id it contains.
        Dialog dialog = Ui.dialogWith(R.id.list_day);
        Backend.await(() -> Ui.shown(dialog).contains("连续学习 4 天"));
        String shown = Ui.shown(dialog);
        assertTrue(shown, shown.contains("学习达人"));
        assertTrue(shown, shown.contains("今日签到成功！"));
        RecyclerView days = dialog.findViewById(R.id.list_day);
        // The dialog window is laid out so list_day binds its first day row before it is clicked.
        Ui.layout(dialog.getWindow().getDecorView());
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStudyCalendar.class.getName(), next.getComponent().getClassName());
        // The month's sign-in count 3 from STUDY_SIGN is handed to the calendar as an extra.
        assertEquals(3, next.getIntExtra("currentMonthSignInNum", 0));
    }

    @Test
    public void searchFromHomeShowsCoursesAndArticles() {
        MainActivity main = home();
        Ui.click(main.findViewById(R.id.iv_sou));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        // Registered after MainActivity has started but before SearchActivity is built, so these
        // answers serve the search screen's requests.
        server.answer("app/student/course/list", "{\"list\":[{\"id\":3,\"name\":\"Java程序设计\",\"browseSum\":\"12\",\"collectSum\":\"4\",\"courseNum\":\"8\"}]}");
        server.answer("app/platform/sysPrograma/searchArticleList", "[{\"articleId\":9,\"name\":\"Java学习路线\",\"browseSum\":\"30\",\"collectSum\":\"2\"}]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        EditText input = search.findViewById(R.id.edit_input);
        input.setText("Java");
        // Firing IME_ACTION_SEARCH on the field stands for the keyboard's search key and sends
        // both searches with the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("Java学习路线") && Ui.shown(search).contains("Java程序设计"));
        assertEquals("Java", server.last("app/student/course/list").url.queryParameter("key"));
        // A new search asks for the first page of courses.
        assertEquals("1", server.last("app/student/course/list").url.queryParameter("pageNo"));
        assertEquals("Java", server.last("app/platform/sysPrograma/searchArticleList").url.queryParameter("articleName"));
    }

    @Test
    public void phoneRowDialsTheChosenNumber() {
        MainActivity main = home();
        Ui.click(main.findViewById(R.id.ll_phone));
        // The phone dialog is found by its tv_top title view.
        Dialog dialog = Ui.dialogWith(R.id.tv_top);
        String shown = Ui.shown(dialog);
        assertTrue(shown, shown.contains("技术支持电话"));
        RecyclerView rows = dialog.findViewById(R.id.recy);
        // Position 1 is the dialog's second row; clicking it starts ACTION_DIAL, which opens the
        // dialer with the number filled in rather than calling.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55500002", dial.getData().toString());
    }

    @Test
    public void homeMessageButtonOpensTheMessageCentre() {
        // InfoActivity.startActivitiy starts it through blankj's ActivityUtils, from the activity blankj saw
        // created last; blankj keeps the first test's application unless pointed at this one
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = start();
        shadowOf(main).clearNextStartedActivities();
        // The shared point list is emptied, so a matching entry below can only come from this
        // click.
        com.cr.nxjyz_android.App.pointDataList.clear();
        Ui.click(main.findViewById(R.id.fl_home_msg));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the message button opened nothing", next);
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        // The loop ORs over every entry, so an FHomeMessage record passes wherever it sits in the
        // list.
        boolean recorded = false;
        for (com.cr.nxjyz_android.bean.PointData p : com.cr.nxjyz_android.App.pointDataList) {
            recorded |= "FHomeMessage".equals(p.getIdentifier());
        }
        assertTrue(recorded);
    }

    @Test
    public void expiredTokenFromTheServerSendsToLogin() {
        // A 401 on the first home request must blank the stored token and finish the activity
        // towards login.
        server.answerError("app/platform/appProgramaPage/homePage", 401, "登录已过期");
        MainActivity activity = start();
        Backend.await(activity::isFinishing);
        assertEquals("", UserContext.getUserToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other screens may be started before login, so intents are skipped until a LoginActivity
        // turns up or the queue is empty.
        while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void realNameRequiredFromTheServerOpensIdentity() {
        // The phone stored in the "user" preferences is what the identity screen receives as its
        // phone extra after the 461 answer.
        new com.cr.nxjyz_android.config.ConfigManager(com.cr.nxjyz_android.App.getContext(), "user").setString("phone", "13800000000");
        server.answerError("app/platform/appProgramaPage/homePage", 461, "请先实名认证");
        MainActivity activity = start();
        Backend.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("IdentityActivity")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("13800000000", next.getStringExtra("phone"));
    }

    /**
     * Only the first fragment of the type decides, and it counts only when added, not hidden and
     * with a VISIBLE view; a type with no fragment gives false.
     */
    private static boolean visible(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE;
        }
        return false;
    }
}
