/*
 * Wraps Android runtime permission requests in one flow: each public getXxxPermission method
 * supplies a rationale text, a denial text and the permissions, and getNeedPermission checks them.
 * If every permission is already granted, the listener's allow() runs at once; otherwise a
 * rationale dialog is shown, its confirm button starts an RxPermissions request, and a refusal
 * shows a toast and a second dialog that can open the app's system settings page. The listener is
 * called only on a grant, so callers get no callback for cancel or denial.
 */
package com.cr.nxjyz_android.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionHelper {



    /**
     * Callback run once all the requested permissions are held, either right away or after the
     * user grants them.
     */
    public interface PermissionListener {
        void allow();
    }

    public static void getCameraPermission(FragmentActivity baseActivity , PermissionListener listener) {
        getNeedPermission(baseActivity, listener,
                "使用相机权限，用于打开相机拍照，包含更改头像，上传考试答案，上传动态，上传作业场景等。拒绝将导致相机相关功能不可使用。是否授予该权限",
                "您已禁止相机权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.CAMERA);
    }

    /**
     * Asks for both storage permissions plus the camera in one request, so allow() needs all three
     * granted.
     */
    public static void getStorageAndCameraPermission(FragmentActivity baseActivity , PermissionListener listener) {
        getNeedPermission(baseActivity, listener,
                "使用存储权限以及相机权限，用于访问本地图片、视频。拒绝将导致存储、相关功能不可使用。是否授予该权限",
                "您已禁止存储权限或相机权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }
    /**
     * Same storage pair without the camera; the denial text still mentions the camera.
     */
    public static void getStorageAndCameraPermission2(FragmentActivity baseActivity , PermissionListener listener) {
        getNeedPermission(baseActivity, listener,
                "使用存储权限，用于访问本地图片修改头像。是否授予该权限",
                "您已禁止存储权限或相机权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void getStoragePermission(FragmentActivity baseActivity , PermissionListener listener) {
        getNeedPermission(baseActivity, listener,
                "使用存储权限，用于存储下载的应用文件，存储下载的成绩单，以及保存图片，访问本地图片、视频、文件等。拒绝将导致存储相关功能不可使用。是否授予该权限",
                "您已禁止存储权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void getRECORDAUDIOePermission(FragmentActivity baseActivity , PermissionListener listener) {
        getNeedPermission(baseActivity, listener,
                "使用录音权限，获取音频数据，实现动态播放波形图",
                "您已禁止录音权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.RECORD_AUDIO);
    }
    public static void getLocationPermission(FragmentActivity baseActivity , PermissionListener listener) {
        // A plain array is accepted by the varargs parameter, so this works the same as listing
        // the two location permissions inline.
        String permission[]={Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        getNeedPermission(baseActivity, listener,
                "使用定位权限，用于获取当前位置信息判断是否可打卡。拒绝将导致定位相关功能不可使用。是否授予该权限",
                "您已禁止定位权限，为正常使用该功能，需要前往设置授予权限",
                permission);
    }


    public static void getCameraAndAudioPermission(FragmentActivity baseActivity ,PermissionListener listener){
        getNeedPermission(baseActivity, listener,
                "使用录音权限，用于自定义相机，拍摄图片或视频上传等。自定义相机可拍摄视频，需要相机及录音权限。拒绝将导致相机及录音相关功能不可使用。是否授予该权限",
                "您已禁止相机及录音权限，为正常使用该功能，需要前往设置授予权限",
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 检查权限
     */
    private static void getNeedPermission(FragmentActivity baseActivity , PermissionListener listener, String msg, String unauthorizedMsg, String... permissions) {
        // A null or empty rationale ends the flow silently: no dialog, no request and no allow()
        // call.
        if (msg == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The dialog appears only when at least one permission is missing; a full grant goes
        // straight to the listener.
        if (!checkPermissionBefore(baseActivity, permissions)) {
            requestPermissionDialog(baseActivity, msg, unauthorizedMsg, listener, permissions);
        } else {
            listener.allow();
        }
    }

    public static boolean checkPermissionBefore(FragmentActivity baseActivity, String... permissions) {
        // Below API 23, permissions are granted at install time, so they count as held without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean checkFlag = true;
        // Stops at the first missing permission; with an empty list the loop never runs and the
        // result stays true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                checkFlag = false;
                break;
            }
        }
        return checkFlag;
    }

    /**
     *  申请权限 dialog
     */
    private static void requestPermissionDialog(FragmentActivity baseActivity, String applyMsg, String unauthorizedMsg, PermissionListener listener, String... permissions) {
        // Rationale dialog built from layout dialog_permission1; its content view gets the
        // caller's explanation text.
        final BaseDialog appDialog = new BaseDialog(baseActivity, R.layout.dialog_permission1, Gravity.CENTER, true);
        appDialog.setText(R.id.content, applyMsg)
                .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog, so the listener is never called on this
                        // path.
                        appDialog.toggleDialog();
                    }
                })
                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the rationale before the system permission request starts.
                        appDialog.toggleDialog();
                        requestPermission(baseActivity, unauthorizedMsg, listener, permissions);
                    }
                });
        // Toggled once after both handlers are set; each handler toggles it again to close it.
        appDialog.toggleDialog();
    }


    private static void requestPermission(FragmentActivity baseActivity,String unauthorizedMsg, PermissionListener listener, String... permissions) {
            // RxPermissions.request emits a single boolean for the whole set, true only when every
            // permission was granted, so a partial grant takes the failure branch.
            new RxPermissions(baseActivity)
                    .request(permissions)
                    .subscribe(grant -> {
                        if (grant) {
                            listener.allow();
                        } else {
                            ToastUtil.getInstance().showToast("获取权限失败");
                            // After the toast, the denial dialog explains how to grant the
                            // permission from settings.
                            unauthorizedPoint(baseActivity, unauthorizedMsg);
                        }
                    });
    }

    public static void unauthorizedPoint(FragmentActivity baseActivity , String unauthorizedMsg) {
        final BaseDialog appDialog = new BaseDialog(baseActivity, R.layout.dialog_permission2, Gravity.CENTER, true);
        appDialog.setText(R.id.content, unauthorizedMsg)

                .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.toggleDialog();
                    }
                })
                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.toggleDialog();
                        // The package URI names this app, so ACTION_APPLICATION_DETAILS_SETTINGS
                        // opens its own details page, where the user can grant the permission by
                        // hand.
                        Uri uri = Uri.parse("package:com.cr.nxjyz_android");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        baseActivity.startActivity(intent);
                    }
                });
        appDialog.toggleDialog();
    }


    private static String[] partnerAppPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,

    };
}
