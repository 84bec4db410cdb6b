package com.cr.nxjyz_android.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cr.nxjyz_android.Backend;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Helpers for the main-screen tests: a logged-in start against the backend stand-in (its sample
 * answers loaded, so every start-up request gets a sane reply), laying a screen out so lists bind
 * their rows, and the texts a screen or dialog shows.
 */
final class Ui {

    private Ui() {
    }

    static StubServer loggedIn() {
        StubServer server = Backend.start();
        try {
            // The path is relative to the test working directory. The IOException is rethrown
            // unchecked because callers are @Before methods.
            server.load(Paths.get("stubs/server/sample.json"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The token "t-home" is what MessageChatTest expects in the socket login frame, as "App
        // t-home".
        return Backend.loggedIn("t-home");
    }

    /**
     * Clicks a view bound with ButterKnife's @OnClick. Its debouncing listener turns clicks off until a
     * runnable it posts runs; Robolectric drops queued runnables between tests, so the switch is put back
     * first and the main looper is run after the click.
     */
    static void click(View view) {
        com.cr.nxjyz_android.Backend.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View root) {
        // Three passes of idle, measure and layout let work posted by one pass, such as rows bound
        // after a list is laid out, be measured in the next. The 4000 px height lets long lists
        // bind more rows at once.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        // A last idle runs whatever the final layout posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The texts of the visible text views under root, joined with "|". */
    static String shown(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(root)) {
            // Empty texts are skipped. Each text is followed by '|', so a contains check cannot
            // join the end of one view to the start of the next.
            if (t.isShown() && t.getText() != null && t.getText().length() > 0) sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    static String shown(Activity activity) {
        // The screen is laid out first so rows bound since the last check are counted.
        layout(activity);
        return shown(activity.getWindow().getDecorView());
    }

    static String shown(Dialog dialog) {
        layout(dialog.getWindow().getDecorView());
        return shown(dialog.getWindow().getDecorView());
    }

    /** The showing dialog that holds a view with this id. */
    static Dialog dialogWith(int viewId) {
        Dialog found = null;
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // If more than one showing dialog has the view, the last one listed is returned.
            if (d.isShowing() && d.findViewById(viewId) != null) found = d;
        }
        if (found == null) throw new AssertionError("no dialog with that view is showing");
        return found;
    }

    static TextView withText(View root, String text) {
        for (TextView t : texts(root)) {
            // The first match in depth-first order is returned. A substring is enough.
            if (t.isShown() && t.getText() != null && t.getText().toString().contains(text)) return t;
        }
        throw new AssertionError("no view shows \"" + text + "\" in: " + shown(root));
    }
}
