package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.fragment.ClassFragment;
import com.cr.nxjyz_android.fragment.HomeFragment;
import com.cr.nxjyz_android.fragment.MeFragment;
import com.cr.nxjyz_android.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 12 and the main navigation: the home feed the stand-in serves, the tabs, login and back rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        // the once-per-install intro dialog is not what these tests look at
        SPUtils.getInstance(com.cr.nxjyz_android.App.getContext()).save("HomeTime", "2026-01-01");
        server.answer("app/platform/appProgramaPage/homePage",
                "[{\"type\":7,\"name\":\"我的梦想\",\"params\":\"\",\"styleType\":\"0\",\"pictures\":[]},"
                        + "{\"type\":9,\"name\":\"校园快讯\",\"params\":\"21\",\"styleType\":\"0\",\"pictures\":[]}]");
        server.answer("app/platform/sysPrograma/articleList",
                "{\"name\":\"校园快讯\",\"articleList\":[{\"name\":\"图书馆夜间开放\",\"introduction\":\"自习室开到22点\","
                        + "\"coverUrl\":\"\",\"studyPeopleSum\":\"7\",\"type\":\"3\"}]}");
        server.answer("app/student/appUserInfo/info",
                "{\"phone\":\"13800000000\",\"nickName\":\"小林\",\"avatar\":\"${server}/stub-bucket/a.jpg\",\"continueStudyDay\":\"5\","
                        + "\"isClockinDay\":1,\"studentCertification\":1,\"dreamName\":\"做一名好工程师\"}");
        server.answer("app/student/appMsg/queryUnreadMsgCount", "120");
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsTheFeedTheServerServes() {
        MainActivity activity = start();
        Backend.await(() -> Ui.shown(activity).contains("图书馆夜间开放"));
        String shown = Ui.shown(activity);
        assertTrue(shown, shown.contains("做一名好工程师"));
        assertTrue(shown, shown.contains("自习室开到22点"));
        assertTrue(shown, shown.contains("99+"));
        assertEquals("21", server.last("app/platform/sysPrograma/articleList").url.queryParameter("programaId"));
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity activity = start();
        activity.findViewById(R.id.class_tab).performClick();
        Ui.layout(activity);
        assertTrue(visible(activity, ClassFragment.class));
        assertFalse(visible(activity, HomeFragment.class));
        activity.findViewById(R.id.me_tab).performClick();
        Ui.layout(activity);
        assertTrue(visible(activity, MeFragment.class));
        assertFalse(visible(activity, ClassFragment.class));
        activity.findViewById(R.id.home_tab).performClick();
        Ui.layout(activity);
        assertTrue(visible(activity, HomeFragment.class));
    }

    @Test
    public void tabOtherThanHomeWithoutTokenAsksForLogin() {
        MainActivity activity = start();
        shadowOf(activity).clearNextStartedActivities();
        UserContext.setUserToken("");
        activity.findViewById(R.id.me_tab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.cr.nxjyz_android.activity.LoginActivity", next.getComponent().getClassName());
        assertFalse(visible(activity, MeFragment.class));
    }

    @Test
    public void startWithoutTokenGoesToLogin() {
        UserContext.setUserToken("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("com.cr.nxjyz_android.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再点一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static boolean visible(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE;
        }
        return false;
    }
}
