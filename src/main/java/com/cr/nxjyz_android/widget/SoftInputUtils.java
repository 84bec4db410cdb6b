package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtils {

    /**
     * Asks for the keyboard once the view is attached: in a dialog that is just being shown the
     * window has no focus yet, so the request is posted after a short delay.
     */
    public static void showSoftInput(final Context context, final View view) {
        // Focus comes first so the delayed request targets the focused view.
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT lets the system decide whether to actually show the keyboard.
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
