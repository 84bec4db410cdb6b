/*
 * Shows a loading dialog from anywhere through static calls and closes it again; a touch outside
 * the dialog does not cancel it. Each dialog it creates is also kept in a static list, and dismiss
 * closes every dialog in that list, not only the newest one.
 */
package com.cr.nxjyz_android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cr.nxjyz_android.R;

import java.util.ArrayList;
import java.util.List;

public class Loading2Dialog {

    private static AlertDialog mAlertDialog;

    /**
     * Holds every dialog created by showProgressDialog; dismiss empties it.
     */
    private static List<AlertDialog> list = new ArrayList<>();

    public static void showProgressDialog(Context context) {
        if (mAlertDialog != null) {
            // Closes all earlier loading dialogs first, so at most one from this class is showing
            // after the call.
            dismiss();
            mAlertDialog = null;
        }
        mAlertDialog = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.setCanceledOnTouchOutside(false);
        list.add(mAlertDialog);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    public static void dismiss() {
        Log.i("aaaaaaaaaaaaaa","------------33333333333--------------");
        // Walks backwards so that remove(i) does not shift entries that have not been visited yet.
        for (int i = list.size()-1;i>=0;i--){
            if (list.get(i)!=null&&list.get(i).isShowing()) {
                list.get(i).dismiss();
            }
            // Removes the entry even if it is not showing, so the list never keeps a dialog past a
            // dismiss call.
            list.remove(i);
        }
    }
}
