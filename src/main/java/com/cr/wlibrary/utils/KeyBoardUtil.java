/*
 * Hides the soft keyboard of an activity; the nested Companion object forwards to the static
 * method, so callers can use either form.
 */
package com.cr.wlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具。Kotlin 里写作 KeyBoardUtil.hideKeyboard(a)，Java 里写作 KeyBoardUtil.Companion.hideKeyboard(a)，两者相同。
 */
public class KeyBoardUtil {

    public static final Companion Companion = new Companion();

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies a window token, so hiding works even
        // when nothing has focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void hideKeyboard(Activity activity) {
            KeyBoardUtil.hideKeyboard(activity);
        }
    }
}
