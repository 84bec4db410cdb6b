package com.cr.nxjyz_android.study;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import server.StubServer;

/** Shared set-up of the study-tab tests: backend stand-in, a logged-in user, a host for fragments. */
public abstract class StudyTestBase {

    /**
     * Shared by every test in a class: started once in backend() and cleared of its request log
     * before each test.
     */
    protected static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /**
     * Runs before each test. The request log is cleared last, so server.last() in a test only ever
     * sees calls made after set-up.
     */
    @Before
    public void login() {
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        server.requests().clear();
        // ButterKnife's click debouncer is re-enabled by a runnable on the main looper; a test that
        // ends right after a click leaves it off for the next test
        com.cr.nxjyz_android.Backend.enableClicks();
    }

    /** A tap as the user gives it: the click, then the main looper runs what it posted. */
    protected static void tap(View v) {
        v.performClick();
        // performClick alone leaves posted work pending. Idling the main looper runs it, so a
        // started activity or a request is there when the tap returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Shows a fragment the way a tab does: added to a plain host activity. */
    protected static <F extends Fragment> F host(F fragment) {
        // setup() takes the activity through create, start and resume, so the fragment joins a
        // live activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow rather than commit: the fragment's view exists when host() returns, with no
        // looper turn needed.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether some TextView under root shows exactly this text. */
    protected static boolean shows(View root, String s) {
        // contentEquals compares as CharSequence, so spanned or styled text still matches by its
        // characters.
        if (root instanceof android.widget.TextView && s.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static android.widget.TextView find(View root, String s) {
        if (root instanceof android.widget.TextView && s.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = find(g.getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds this view. */
    protected static View rowOf(View v) {
        // v must sit inside a RecyclerView. Otherwise the walk runs off the top of the view tree
        // and the cast or getParent fails.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lays out the activity's window so lists create their rows. */
    protected static void layout(android.app.Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Lays out a window's root view (an activity's or a dialog's) on a phone-sized screen. */
    protected static void layout(View d) {
        // Exact 1080x1920 specs keep list sizes the same on every run. layout() must follow
        // measure(), since it uses the measured sizes.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }
}
