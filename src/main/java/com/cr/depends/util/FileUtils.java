/*
 * Collects device image paths from the MediaStore, and reads, writes, measures, compresses and
 * hashes image files. Each of the three query methods wraps a ContentResolver query in an RxJava
 * Observable that runs the query on subscription and emits one list of path strings through
 * onNext. The save methods encode a Bitmap to external storage and return the written path or an
 * empty string. compressImageTo50 combines the compressor with getFileSize to shrink a file step
 * by step.
 */
package com.cr.depends.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.cr.depends.camera.ImageModel;
import com.google.gson.Gson;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    /**
     * 获取图库照片路径
     */
    public static Observable<List<String>> getPhotoList(final Context context) {
        // The query runs once per subscription, on whatever scheduler the subscriber chooses; a
        // null cursor yields an empty list.
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                List<String> folderList = new ArrayList<>();
                String[] projection = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};


                // An empty selection string applies no filter, and sorting by datetaken DESC puts
                // the newest photos first.
                Cursor query = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        "", null, "datetaken DESC ");

                if (query == null) {
                    e.onNext(folderList);
                    return;
                }

                while (query.moveToNext()) {
                    String ImageData = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Only paths whose text contains the DCIM directory name are kept.
                    if (!ImageData.contains(Environment.DIRECTORY_DCIM)) {
                        continue;
                    }
                    folderList.add(ImageData);
                }
                query.close();

                e.onNext(folderList);
            }
        });
    }

    public static Observable<List<String>> getPhotoListAll(final Context context) {

        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {

                ArrayList<String> imagePaths = new ArrayList<String>();

                String[] projection = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID};

                // Rows arrive in ascending _ID order and are reversed below, so the emitted list
                // starts with the highest _ID; a null or empty cursor gives an empty list.
                Cursor myCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media._ID);

                if (myCursor != null && myCursor.getCount() > 0)
                    while (myCursor.moveToNext()) {
                        String path = myCursor.getString(myCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));

                        imagePaths.add(path);
                    }
                if (myCursor != null)
                    myCursor.close();
                Collections.reverse(imagePaths);

                emitter.onNext(imagePaths);
            }
        });
    }

    /**
     * 外存储读取图片
     */
    public static Observable<List<String>> queryImagesFromExternal(Context mContext) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {

                List<ImageModel> beanlist = new ArrayList<>();

                List<String> stringList = new ArrayList<>();
                //query images from external storage
                Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        try {
                            JSONObject object = new JSONObject();
                            for (String key : cursor.getColumnNames()) {
                                object.put(key, cursor.getString(cursor.getColumnIndex(key)));
                            }
                            ImageModel imageModel = new Gson().fromJson(object.toString(), ImageModel.class);
                            beanlist.add(imageModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                }

                //image model list to image path list
                for (int i = 0; i < beanlist.size(); i++) {
                    stringList.add(beanlist.get(i).getPath());
                }

                emitter.onNext(stringList);
            }
        });
    }

    /**
     * 保存到本地sdcard
     */
    public static String saveImageSdcard(Context context, Bitmap cameraBitmap, String saveFileName) {//图片
        // Without mounted external storage nothing is written and the empty string is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The target is the app-specific external files directory, created with mkdirs if it
            // is absent.
            File cropdeFile = new File(context.getExternalFilesDir("").getAbsolutePath());
            if (cropdeFile != null && !cropdeFile.exists()) {
                cropdeFile.mkdirs();
            }
            File throughImageFile = new File(cropdeFile.getAbsolutePath(), saveFileName + ".jpg");
            FileOutputStream throughImageStream = null;
            try {
                throughImageStream = new FileOutputStream(throughImageFile);
                // The bytes are PNG-encoded even though the name ends in .jpg; PNG ignores the
                // quality value.
                cameraBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        throughImageStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A file that cannot be opened returns the empty string, while the finally block
                // still flushes and closes any stream that was opened.
                return "";
            } finally {
                try {
                    if (throughImageStream != null) {
                        throughImageStream.flush();
                        throughImageStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The path is returned even if writing the file failed.
            return throughImageFile.getAbsolutePath();
        }

        return "";
    }

    /**
     * Returns width at index 0 and height at index 1, read without allocating pixels;
     * BitmapFactory sets both to -1 when decoding fails.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空
         * ，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);   //此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }


    public static String getGalleryPath() {
        // Builds the DCIM/Camera path under the external storage root, ending with a separator so
        // that callers can append a file name.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last directory, so it fails if DCIM itself is missing; the
            // path is returned either way.
            file.mkdir();
        }
        return path;
    }

    /**
     * 保存至相册
     *
     * @param context
     * @param bmp
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        String capturePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = new File(capturePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so two saves in the same millisecond
        // target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The compress result decides the return value, but the scanner broadcast below is
            // sent whether or not compression succeeded.
            boolean b = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The broadcast asks the scanner to index the file itself.
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (b) {
                return file.getPath();
            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            // Failures to open, write or close the file are logged and give the empty string.
            return "";
        }
    }


    /**
     * 压缩图片
     */
    public static File compressImage(Context context, String path) {
        Compressor compressor = new Compressor(context);
        try {
            // Compressor runs with its default settings; an IOException is logged and null is
            // returned.
            return compressor.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 压缩图片至50KB以内
     *
     * @param num     次数
     */
    public static File compressImageTo50(Context context, String path, int num) {
        Compressor compressor = new Compressor(context);
        try {
            // Each retry lowers the maximum side by 10 pixels: num 0 gives 500, and num 3 gives
            // 470.
            int size = 500 - (num * 10);
            /**
             * 设置最大宽高
             */
            compressor.setMaxHeight(size).setMaxWidth(size);
            /**
             * 压缩转换
             */
            File compressToFile = compressor.compressToFile(new File(path));
            /**
             * 递归算法
             */
            if (FileUtils.getFileSize(compressToFile) > 50 * 1024) {
                // A file over 50 * 1024 = 51200 bytes triggers another pass from the original path
                // with the next, smaller limit.
                compressImageTo50(context, path, ++num);
            }
            return compressToFile;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // getFileSize declares Exception, so this catch is needed; any failure is logged and
            // null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算文件的MD5，按指定进制返回
     */
    public static String getFileMD5s(File photo, int radix) {
        // A null or non-regular file returns null without reading.
        if (null != photo && photo.isFile()) {
            byte[] bs = new byte[1024];
            int i;
            MessageDigest digest = null;

            try {
                digest = MessageDigest.getInstance("MD5");
                FileInputStream fin = new FileInputStream(photo);
                Log.i("===", "======in______" + fin.available());
                // The file is streamed through the digest in 1024-byte chunks, so memory use does
                // not grow with file size.
                while ((i = fin.read(bs, 0, bs.length)) != -1) {
                    digest.update(bs, 0, i);
                }
                fin.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A missing MD5 provider or a read error is logged and returns null.
                return null;
            }

            // Signum 1 treats the 16 digest bytes as a positive number; toString drops leading
            // zeros, so with radix 16 the result can be shorter than 32 characters.
            BigInteger bi = new BigInteger(1, digest.digest());
            Log.i("=====", "=====md5____" + bi.toString(radix));
            return bi.toString(radix);
        }
        return null;
    }

    /**
     * 取得文件大小
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            // The size is the available() count of a newly opened stream; a missing file yields 0
            // after an error log.
            size = fis.available();
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        Log.i("=====", "=======filesize++++" + size);
        return size;
    }

}
