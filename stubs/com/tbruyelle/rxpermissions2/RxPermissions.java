// Stand-in for RxPermissions 0.9.x/0.10.x (not served here): request(...) answers from the
// permissions the app already holds (ContextCompat.checkSelfPermission); it shows no dialog and
// asks the user for nothing.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Boolean: true only if every permission given is currently granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        // Never prompts for anything, unlike RxPermissions, which asks the user for each
        // permission not yet granted.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
