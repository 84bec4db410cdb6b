/*
 * Keeps one process-wide ProgressDialog slot through an eager singleton; create builds a
 * non-cancellable dialog after dismissing the old one and leaves showing it to the caller.
 */
package com.example.ystar_network.java.com.ystar.lib_network.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog: create() replaces any dialog still open.
 */
public class ProgressDialgUtil {
    private static final ProgressDialgUtil INSTANCE = new ProgressDialgUtil();
    private ProgressDialog dialog;

    public static ProgressDialgUtil getInstance() {
        return INSTANCE;
    }

    public ProgressDialog create(Context context, String msg) {
        // Dismissing first keeps an older dialog from staying on screen with no reference left to
        // close it.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    public boolean isshowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window's activity is already gone
                }
            }
            // Clearing the field even when the dialog was not showing makes isshowing false until
            // the next create.
            dialog = null;
        }
    }
}
