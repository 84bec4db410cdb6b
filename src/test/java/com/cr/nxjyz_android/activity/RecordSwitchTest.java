/*
 * Drives the real MainActivity under Robolectric against a stub server. The test opens the 我的 tab
 * with a click and waits for the record label. It then taps through the record picker dialog and
 * checks the server request, the toast and the restart intent. The server is started and loaded
 * once per class, and each test logs in first. tearDown destroys whatever main activity the test
 * built. meTab is also used by SettingsTest and WrongDataReportTest, which reach their screens
 * through the same tab.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import server.StubServer;
import ystar.Screens;

/**
 * The 我的 tab shows the current student record; tapping it lists the records the server holds,
 * and the picked one is switched at the server before the app restarts through the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordSwitchTest {

    /**
     * Path of the record list. In the stubbed answer below, the label shown first belongs to the
     * entry with value "1", numValue 11, and the other entry has numValue 12.
     */
    private static final String ROLLS = "app/student/appuser/schoolRolls";
    private static StubServer server;
    /**
     * Kept in a field so tearDown can pause, stop and destroy it; it stays null if a test fails
     * before building one.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void loggedIn() {
        Backend.loggedIn("tok-7");
    }

    @After
    public void tearDown() {
        // The isDestroyed check keeps an activity that is already destroyed from being driven
        // through the lifecycle a second time.
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** The 我的 tab's view, after tapping me_tab as the user does. */
    static View meTab(MainActivity activity) {
        Backend.enableClicks();
        activity.findViewById(R.id.me_tab).performClick();
        // The view is looked up again after the wait rather than held, because me() returns null
        // until an attached, visible MeFragment exists.
        Backend.await(() -> me(activity) != null);
        return me(activity);
    }

    private static View me(MainActivity activity) {
        // Only an added, unhidden MeFragment counts, so a hidden instance in the fragment manager
        // is not returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment && f.isAdded() && !f.isHidden()) return f.getView();
        }
        return null;
    }

    @Test
    public void thePickedRecordIsSwitchedAtTheServerAndTheAppRestarts() {
        server.answer(ROLLS, "[{\"label\":\"2023级 会计1班\",\"numValue\":11,\"value\":\"1\"},"
                + "{\"label\":\"2024级 计算机应用技术1班\",\"numValue\":12,\"value\":\"0\"}]");
        server.answer("app/student/appuser/schoolRollSwitch/12", "null");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View me = meTab(activity);
        TextView record = me.findViewById(R.id.tv_xueji);
        // Waits for the server's current record label, so the click below acts on loaded data and
        // not on whatever the view showed before the answer arrived.
        Backend.await(() -> "2023级 会计1班".contentEquals(record.getText()));

        Backend.enableClicks();
        record.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker.findViewById(R.id.tv_sure));
        RecyclerView list = picker.findViewById(R.id.recy);
        // Lays out the dialog's views so the RecyclerView creates its view holders; without a
        // layout pass findViewHolderForAdapterPosition has nothing to return.
        Screens.layout(picker.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2024级 计算机应用技术1班",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_weeknum)).getText().toString());
        // Position 1 is the second entry, numValue 12, which matches the stubbed
        // schoolRollSwitch/12 path.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clears the intents started so far, so getNextStartedActivity below sees the restart and
        // not earlier navigation.
        shadowOf(activity).clearNextStartedActivities();
        picker.findViewById(R.id.tv_sure).performClick();

        Backend.await(activity::isFinishing);
        assertEquals("PUT", server.last("app/student/appuser/schoolRollSwitch/12").method);
        assertEquals("学籍切换成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The record already shown, numValue 11, must not be switched to; only the picked one
        // reaches the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("app/student/appuser/schoolRollSwitch/11")));
    }
}
