/*
 * Builds MainActivity against a stub server whose banner answer, for the home page or the
 * functions tab, holds a web link first and an app link second. Each test waits until the banner's
 * ViewPager has both slides, shows and taps the second one, then searches the started intents for
 * the expected screen and its id extra. sample.json is loaded once for the class, and each test
 * overrides only the banner's answer before building the activity. The activity controller is kept
 * in a field so that tearDown can destroy it after every test.
 */
package ystar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.FunctionFragment;
import com.cr.nxjyz_android.fragment.HomeFragment;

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
import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.applyact.ApplyAct;

/**
 * The series and sign-up links as the program reaches them: a banner of the home tab (BannerHolder) or of the functions tab
 * (FunctionFragment) carries jumpNXJYZ://mainActivity?mainActivityId= or jumpNXJYZ://signUp?activityId=; tapping
 * that slide opens ActionHomeAct / ApplyAct with the id from the link. Each banner's first slide is a web link, so the
 * tapped slide is the second one.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerEntryTest {

    private static StubServer server;
    /**
     * Null until homeTab, functionsTab or the ad test builds MainActivity; JUnit makes a new
     * instance per test, so tearDown only destroys the current test's activity.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void setUp() {
        // Runs before any activity is built, so MainActivity starts logged in with this token.
        Backend.loggedIn("t-banner");
        Backend.enableClicks();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static String slides(String link) {
        return "[{\"attachmentUrl\":\"${server}/stub-bucket/b1.jpg\",\"linkUrl\":\"https://www.example.org/news\",\"pictureName\":\"新闻\"},"
                + "{\"attachmentUrl\":\"${server}/stub-bucket/b2.jpg\",\"linkUrl\":\"" + link + "\",\"pictureName\":\"活动\"}]";
    }

    /**
     * A homePage answer with a single section of type 1 whose pictures are the two slides.
     */
    private static String homeWithBanner(String link) {
        return "[{\"type\":1,\"name\":\"轮播图\",\"params\":0,\"styleType\":0,\"pictures\":" + slides(link) + "}]";
    }

    /** Shows slide 1 of the banner in this fragment's view (as a swipe would) and taps what is shown. */
    private static void tapSecondSlide(MainActivity activity, Class<? extends Fragment> tab) {
        // A one-element array holds the pager, because the lambda can only capture effectively
        // final locals but may write into an array.
        ViewPager[] pager = new ViewPager[1];
        Backend.await(() -> {
            // Laying out on each poll makes the fragments measure and bind their views, so the
            // banner can appear while waiting.
            Screens.layout(activity);
            Fragment f = fragment(activity, tab);
            if (f == null || f.getView() == null) {
                return false;
            }
            View banner = f.getView().findViewById(R.id.banner);
            if (banner == null || banner.getVisibility() != View.VISIBLE) {
                return false;
            }
            // The banner's first child is taken as its ViewPager; a count of 2 confirms both
            // slides are bound before the test switches pages.
            pager[0] = (ViewPager) ((ViewGroup) banner).getChildAt(0);
            return pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2;
        });
        // Jumps to slide 1 without animation; the layout after it puts the pages at their final
        // scroll offset.
        pager[0].setCurrentItem(1, false);
        Screens.layout(activity);
        View shown = null;
        for (int i = 0; i < pager[0].getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll position. With
            // pages one width w apart and item 1 current, scrollX is w and the second slide's left
            // edge is w. If several children match, the loop keeps the last one.
            if (pager[0].getChildAt(i).getLeft() == pager[0].getScrollX()) {
                shown = pager[0].getChildAt(i);
            }
        }
        assertNotNull("no slide is shown", shown);
        // Clears the intents started while the screen loaded, so started() sees only what the tap
        // opens.
        shadowOf(activity).clearNextStartedActivities();
        shown.performClick();
    }

    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static Intent started(MainActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips, and consumes, intents with no component or another class until one for screen
        // appears; the assertion fails if the queue runs out first.
        while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(screen.getSimpleName() + " was not opened", next);
        return next;
    }

    private MainActivity homeTab(String link) {
        server.answer("app/platform/appProgramaPage/homePage", homeWithBanner(link));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private MainActivity functionsTab(String link) {
        server.answer("app/platform/appProgramaPage/queryFirstPagePicList", slides(link));
        // The functions tab also asks for today's list and totals, so those are stubbed with empty
        // values.
        server.answer("app/student/rwmain/getTodayList", "[]");
        server.answer("app/student/rwmain/getToday", "{\"completeNum\":0,\"totalNum\":0,\"todayTotalScore\":0}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        Backend.enableClicks();
        // The tab must be selected so that FunctionFragment is created and requests its banner.
        activity.findViewById(R.id.fuction_tab).performClick();
        return activity;
    }

    @Test
    public void homeBannerMainActivityLinkOpensTheSeriesWithItsId() {
        MainActivity activity = homeTab("jumpNXJYZ://mainActivity?mainActivityId=37");
        tapSecondSlide(activity, HomeFragment.class);
        // The mainActivityId from the link arrives as a long extra; the default of 0 makes a
        // missing extra fail the assertion.
        assertEquals(37L, started(activity, ActionHomeAct.class).getLongExtra("id", 0));
    }

    @Test
    public void homeAdMainActivityLinkWithoutAnIdIsIgnored() {
        // an ad slot of the home tab (GuanggaoHolder) whose link carries no mainActivityId
        server.answer("app/platform/appProgramaPage/homePage", "[{\"type\":3,\"name\":\"广告\",\"params\":0,\"styleType\":0,\"pictures\":"
                + "[{\"attachmentUrl\":\"${server}/stub-bucket/b2.jpg\",\"linkUrl\":\"jumpNXJYZ://mainActivity\",\"pictureName\":\"活动\"}]}]");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View[] ad = new View[1];
        Backend.await(() -> {
            Screens.layout(activity);
            Fragment f = fragment(activity, HomeFragment.class);
            ad[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.iv_img);
            return ad[0] != null;
        });
        // Clears earlier intents so that the null check below reflects only the tap on the ad
        // image.
        shadowOf(activity).clearNextStartedActivities();
        ad[0].performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeBannerSignUpLinkOpensTheSignUpWithItsId() {
        MainActivity activity = homeTab("jumpNXJYZ://signUp?activityId=58");
        tapSecondSlide(activity, HomeFragment.class);
        // The sign-up id arrives as a String extra, while the series id in the other tests is a
        // long.
        assertEquals("58", started(activity, ApplyAct.class).getStringExtra("id"));
    }

    @Test
    public void functionsBannerMainActivityLinkOpensTheSeriesWithItsId() {
        MainActivity activity = functionsTab("jumpNXJYZ://mainActivity?mainActivityId=41");
        tapSecondSlide(activity, FunctionFragment.class);
        assertEquals(41L, started(activity, ActionHomeAct.class).getLongExtra("id", 0));
    }

    @Test
    public void functionsBannerSignUpLinkOpensTheSignUpWithItsId() {
        MainActivity activity = functionsTab("jumpNXJYZ://signUp?activityId=62");
        tapSecondSlide(activity, FunctionFragment.class);
        assertEquals("62", started(activity, ApplyAct.class).getStringExtra("id"));
    }
}
