package com.cr.nxjyz_android.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for the function-tab tests: lay a screen out (so lists bind their rows), find views by the text
 * they show, and collect the texts a screen shows.
 */
final class Ui {

    private Ui() {
    }

    static void layout(Activity activity) {
        // Three rounds of idle, measure and layout. Work posted by one pass, such as adapter
        // binding, gets measured in the next pass.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // Runs whatever the last layout pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layoutView(View root) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type under root, or null. */
    static View find(View root, Class<? extends View> type) {
        // Depth-first and pre-order, and root itself counts as a match.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView withText(View root, String text) {
        for (TextView t : texts(root)) {
            // A substring match; the first hit in depth-first order wins.
            if (t.getText() != null && t.getText().toString().contains(text)) return t;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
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

    static String shown(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(activity.getWindow().getDecorView())) {
            // Only the view's own visibility is checked, so a visible text inside a hidden parent
            // is still listed. The '|' separator stops texts from neighbouring views joining into
            // a false match.
            if (t.getVisibility() == View.VISIBLE && t.getText() != null) sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    static TextView withText(Activity activity, String text) {
        for (TextView t : texts(activity.getWindow().getDecorView())) {
            if (t.getText() != null && t.getText().toString().contains(text)) return t;
        }
        throw new AssertionError("no view shows \"" + text + "\" in: " + shown(activity));
    }

    /**
     * ButterKnife's click debouncing keeps a static flag and re-enables clicks through a Handler made on the first
     * test's main looper; Robolectric keeps statics across tests, so the flag is set back here after each tap.
     */
    static void resetClicks() {
        com.cr.nxjyz_android.Backend.enableClicks();
    }

    static void tap(View v) {
        // Reset on both sides of the click, so neither an earlier tap nor this one blocks the
        // next.
        resetClicks();
        v.performClick();
        resetClicks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable ancestor (or the view itself). */
    static void click(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        tap(c == null ? v : c);
    }
}
