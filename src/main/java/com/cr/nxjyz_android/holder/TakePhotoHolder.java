/*
 * Grid cell that takes a new photo with the camera. After camera permission is granted, it names a
 * timestamped jpg in the gallery folder, records that path, and starts the capture intent with
 * request code 1234. The host reads the path back through getPath when the result arrives.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.depends.util.FileUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.helper.PermissionHelper;

import java.io.File;

public class TakePhotoHolder extends RecyclerView.ViewHolder {

    /**
     * Path of the most recent capture target. It is null until the first granted tap, and each tap
     * overwrites it.
     */
    private String mPath;

    public TakePhotoHolder(final Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_take_photo_item, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a FragmentActivity, because it is cast on each tap.
                PermissionHelper.getCameraPermission((FragmentActivity) context, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Millisecond timestamps give each capture its own file name, for example
                        // "1700000000000.jpg".
                        File file = new File(FileUtils.getGalleryPath(), System.currentTimeMillis() + ".jpg");
                        mPath = file.getPath();
                        // The authority string has to match a FileProvider declared in the app
                        // manifest, or getUriForFile throws.
                        Uri uriForFile = FileProvider.getUriForFile(
                                context,
                                "com.cr.nxjyz_android.fileProvider",
                                file.getAbsoluteFile()
                        );
                        // These grants let the camera app write the picture into the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        if (uriForFile!=null) {
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                        ((FragmentActivity) context).startActivityForResult(intent, 1234);
                    }
                });
            }
        });
    }

    /**
     * Returns the last target path. The file there exists only if the camera app wrote to it.
     */
    public String getPath() {
        return mPath;
    }
}
