/*
 * Checks the splash screen's first-launch consent flow and the skip for returning users, reading
 * the isFirst flag through SPUtils. Agreeing stores isFirst as false and starts MainActivity.
 * Declining shows a second dialog, and declining that one finishes the activity with the flag left
 * unstored. Preferences are cleared before each test, so a test starts as a first launch unless it
 * stores the flag itself.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() {
        // No stub file is loaded here; none of these tests checks a server request.
        Backend.start();
    }

    @Before
    public void clearPreferences() {
        // isFirst is read below with a default of true, so after clearing, the default decides the
        // launch.
        SPUtils.getInstance(App.getInstance()).clear();
    }

    private SplashActivity startSplash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 2.1 s of virtual time, so anything the splash posts with a
        // delay up to that runs before the test looks for dialogs or intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return activity;
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeingSavesAndOpensMain() {
        SplashActivity activity = startSplash();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(activity.getString(R.string.hintsplash4), ((TextView) consent.findViewById(R.id.title)).getText().toString());

        consent.findViewById(R.id.sure).performClick();

        // The default passed here is true, so a flag that was never stored fails the check; only a
        // stored false passes.
        assertFalse(SPUtils.getInstance(App.getInstance()).getBoolean("isFirst", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        SplashActivity activity = startSplash();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.cancel).performClick();

        Dialog second = ShadowDialog.getLatestDialog();
        // The first cancel replaces the consent dialog with a different one instead of closing the
        // screen.
        assertNotSame(consent, second);
        assertFalse(consent.isShowing());
        assertEquals(activity.getString(R.string.hintsplash), ((TextView) second.findViewById(R.id.content)).getText().toString());

        second.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        // Declining leaves isFirst at its default, so the next launch asks again.
        assertTrue(SPUtils.getInstance(App.getInstance()).getBoolean("isFirst", true));
    }

    @Test
    public void returningUserGoesStraightToMain() {
        SPUtils.getInstance(App.getInstance()).saveBoolean("isFirst", false);
        SplashActivity activity = startSplash();
        // No dialog is clicked: with isFirst false, the splash starts MainActivity by itself
        // within the idled time.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
