package com.cr.nxjyz_android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cr.nxjyz_android.R;

/**
 * Loading dialog of the bed-choosing flow, held apart from Loading2Dialog so that closing the
 * shared loading dialog does not close this one. Back does not cancel it: it stays until the
 * request behind it calls dismiss.
 */
public class Loading3Dialog {

    private static AlertDialog mAlertDialog;

    public static void showProgressDialog2(Context context) {
        // The old dialog is closed first, so a repeated call replaces it instead of stacking a
        // second one on top.
        dismiss();
        mAlertDialog = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        // Zero spacing lets the loading view fill the dialog.
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public static void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // Nulled even when the dialog is not showing, so the old dialog and its Context are no
        // longer held by the static field.
        mAlertDialog = null;
    }
}
