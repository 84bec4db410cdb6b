/*
 * Starts the system camera with a FileProvider content URI that points at a new JPEG in the app's
 * pictures directory, then reports the outcome to the caller. onCreate chooses the path and keeps
 * it in mImagePath. onSaveInstanceState carries that path across recreation, so onActivityResult
 * can still check the file after the activity was rebuilt.
 */
package com.cr.depends.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照页：交给系统相机（ACTION_IMAGE_CAPTURE）拍一张照片存到应用自己的图片目录，
 * 成功时以 RESULT_OK 返回，照片的绝对路径放在 extra "imagePath" 里；取消或没有拍到时以 RESULT_CANCELED 返回。
 * 调用前由调用方申请好相机权限。
 */
public class CameraActivity extends Activity {

    public static final String EXTRA_IMAGE_PATH = "imagePath";

    /** 与应用在清单里声明的 FileProvider 一致 */
    private static final String AUTHORITY = "com.cr.nxjyz_android.fileProvider";

    private static final int REQUEST_CAPTURE = 1;

    private static final String STATE_PATH = "state_path";

    private String mImagePath;

    public static void startMe(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the camera was already launched before recreation, so launching it
        // again here would open a second capture.
        if (savedInstanceState != null) {
            // 被系统回收后重建：相机已经在拍，等它的结果
            mImagePath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the photo then
        // goes under internal files storage instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mImagePath = file.getAbsolutePath();
        // getUriForFile throws IllegalArgumentException unless the provider's configured paths
        // cover this directory.
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // 没有可用的相机应用
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, mImagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File file = mImagePath == null ? null : new File(mImagePath);
        // Success needs a non-empty file as well as RESULT_OK: RESULT_OK with a zero-length file
        // is reported as cancelled, and the empty file is deleted.
        if (resultCode == RESULT_OK && file != null && file.length() > 0) {
            Intent result = new Intent();
            result.putExtra(EXTRA_IMAGE_PATH, mImagePath);
            setResult(RESULT_OK, result);
        } else {
            if (file != null) {
                file.delete();
            }
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
