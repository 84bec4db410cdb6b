package com.cr.nxjyz_android.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;

import server.StubServer;

/** Shared stand-in data and view helpers for the dynamics tests. */
final class Feed {

    static final String LIST = "app/student/dtmain/getDtList";

    private Feed() {
    }

    /** One feed record as the server sends it (every field a string). */
    static String record(String id, String msgType, String nick, String text, String likes, String isLike, String issuer) {
        return "{\"id\":\"" + id + "\",\"msgType\":\"" + msgType + "\",\"issuerType\":\"1\",\"issuerId\":\"77\","
                + "\"issuerNick\":\"" + nick + "\",\"issuerDepName\":\"软件1班\",\"issuerHeadImg\":\"\",\"createTime\":\"1700000000\","
                + "\"title\":\"\",\"content\":\"{\\\"content\\\":\\\"" + text + "\\\"}\",\"img\":\"[]\",\"video\":\"\",\"annex\":\"\","
                + "\"readCount\":\"3\",\"likeCount\":\"" + likes + "\",\"commentCount\":\"1\",\"shareCount\":\"0\","
                + "\"isLike\":\"" + isLike + "\",\"isRead\":\"1\",\"issuer\":\"" + issuer + "\",\"forwardContent\":\"\",\"msgTag\":\"\","
                + "\"forwardType\":\"\",\"forwardObjectId\":\"0\",\"forwardObjectMsgType\":\"\"}";
    }

    static String page(String... records) {
        return "{\"records\":[" + String.join(",", records) + "]}";
    }

    static int count(StubServer server, String path) {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith(path)) n++;
        }
        return n;
    }

    static void awaitNew(StubServer server, String path, int before) {
        Backend.await(() -> count(server, path) > before);
    }

    /** Lays the list out (Robolectric has no real screen) and returns row {@code pos}. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /**
     * Taps a view. ButterKnife's @OnClick listeners drop a tap until the main looper has run their
     * re-enable post, which a test's looper reset can discard, so the flag is set back first.
     */
    static void click(View v) {
        com.cr.nxjyz_android.Backend.enableClicks();
        v.performClick();
    }

    /** The view with this id that is not inside a list row (rows may reuse the screen's ids). */
    static View outside(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = outside(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        if (id == 0) return ((TextView) root).getText().toString();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean contains(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (contains(g.getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    /** A finger dragged from the middle of the view 600 px upwards. */
    static void pullUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
