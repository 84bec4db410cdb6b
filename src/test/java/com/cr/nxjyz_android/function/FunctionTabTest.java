/*
 * Checks that the functions tab of the main screen shows today's task list, using a stub server
 * that serves one unsubmitted task of business type 1. `functionTabWithTaskEnding` sets the server
 * answers before the main screen is built, switches to the tab and polls until the task name is
 * laid out. Each test varies only the deadline's offset from now, which decides whether the row
 * shows the remaining time or the overdue state.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The functions tab shows today's tasks with their state and opens the task tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionTabTest {

    /**
     * Shared by every test in the class and started once; each test sets its answers before
     * building the screen that requests them.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // The token and the public init are set before any screen is built, so requests made
        // during `setUp()` carry a logged-in user.
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
    }

    @Test
    public void todaysTasksAreShownAndOpenTheirScreen() {
        MainActivity main = functionTabWithTaskEnding(3600);
        assertTrue(Ui.shown(main).contains("剩余时间"));
        Ui.click(Ui.withText(main, "读书心得"));
        // MainActivity may have started other screens on its own first; find the task screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips started intents that have no component or that target another class; if the queue
        // runs out, `next` ends as null and the assertion below reports it.
        while (next != null && (next.getComponent() == null
                || !TaskEditActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(main).getNextStartedActivity();
        }
        org.junit.Assert.assertNotNull("the task screen was not opened", next);
        // 7 is the `rwExecuteLog` value in the served task JSON, so the `tId` extra comes from
        // that field of the tapped row.
        assertEquals(7L, next.getLongExtra("tId", 0));
    }

    @Test
    public void anOverdueUnsubmittedTaskShowsNotFinished() {
        // -3600 puts the deadline an hour in the past, and `submitStatus` 0 leaves the task
        // unsubmitted, so the overdue labels are expected.
        MainActivity main = functionTabWithTaskEnding(-3600);
        assertTrue(Ui.shown(main).contains("截止时间"));
        assertTrue(Ui.shown(main).contains("未完成"));
    }

    /** The function tab with one unsubmitted type-1 task whose deadline is that many seconds away. */
    private MainActivity functionTabWithTaskEnding(long seconds) {
        // `endTime` is sent in epoch seconds as a string; for example, a clock reading
        // 1,700,000,000 s plus 3600 sends "1700003600".
        long end = System.currentTimeMillis() / 1000 + seconds;
        server.answer("app/student/rwmain/getTodayList", "[{\"businessType\":1,\"submitStatus\":0,\"name\":\"读书心得\",\"rwExecuteLog\":7,"
                + "\"cycleType\":2,\"endTime\":\"" + end + "\"}]");
        server.answer("app/student/rwmain/getToday", "{}");
        server.answer("app/platform/appProgramaPage/queryFirstPagePicList", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.fuction_tab));
        // The tab fills only after the server answers, so each poll lays the screen out again
        // before looking for the task name.
        Backend.await(() -> {
            Ui.layout(main);
            return Ui.shown(main).contains("读书心得");
        });
        return main;
    }
}
