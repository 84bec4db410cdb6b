/*
 * Queries the external MediaStore for the file path of every image, newest first by date added,
 * and wraps each non-null path in an ImageMediaEntity. A nested Companion forwards to the same
 * static method.
 */
package com.cr.wlibrary.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cr.wlibrary.albumselector.entity.impl.ImageMediaEntity;

import java.util.ArrayList;

/**
 * 读取本地媒体。Java 里写作 MediaUtils.Companion.getLocalPictures(c)，与 MediaUtils.getLocalPictures(c) 相同。
 */
public class MediaUtils {

    public static final Companion Companion = new Companion();

    /**
     * 媒体库里的全部图片，新加入的在前
     */
    public static ArrayList<ImageMediaEntity> getLocalPictures(Context context) {
        ArrayList<ImageMediaEntity> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list instead of an exception.
        if (cursor == null) {
            return list;
        }
        // The finally block closes the cursor even if reading throws, for example when
        // getColumnIndexOrThrow finds no DATA column.
        try {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (path != null) {
                    list.add(new ImageMediaEntity(path, path));
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static final class Companion {
        private Companion() {
        }

        public ArrayList<ImageMediaEntity> getLocalPictures(Context context) {
            return MediaUtils.getLocalPictures(context);
        }
    }
}
