package com.cr.nxjyz_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cr.nxjyz_android.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start: Robolectric is the host. Starts the backend stand-in with its sample data, launches the
 * launcher activity of the real App and prints what the screen shows (`mvn -q test -Pstart`).
 * With -Dagree=true it taps the consent dialog's agree button and follows to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend must start first so the base URLs point at it before the splash screen makes
        // a request.
        Backend.start().load(Paths.get("stubs/server/sample.json"));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This advances the main looper's clock by 2.1 s, so posts delayed up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        print(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean reads the system property agree, and only "true", in any case, taps
        // the button.
        if (Boolean.getBoolean("agree") && dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.sure).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // a screen that finishes at once (MainActivity without a login) hands on to the one it starts
            while (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                print(activity);
                // Only a finishing screen is followed; one that stays open ends the walk.
                next = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // This prints every dialog still showing, not only the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("--- dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields print too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
