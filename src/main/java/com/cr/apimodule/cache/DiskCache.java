/*
 * Persists values as files under one base directory. Each object is wrapped in a CacheObj with the
 * current time and app version, turned into JSON by Gson, and written to a file named by the MD5
 * hex of its key under a "json" folder; bitmaps go as JPEG files under a "bitmap" folder.
 * Asynchronous writes go to a single-thread executor, so they run one at a time in the order
 * submitted. Reads are synchronous, and a reader must supply the full CacheObj type so Gson can
 * rebuild the wrapped value.
 */
package com.cr.apimodule.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Disk存储工具类
 */
public class DiskCache {
    private String appVer = "";
    Gson mGson;
    ExecutorService mDiskExecutor;
    Executor mNetworkExecutor;
    //默认缓存
    private File baseDir;
    public static DiskCache mInstance;

    /**
     * Builds the shared instance on the first call only; later calls return that instance and
     * ignore their own context.
     */
    public static DiskCache defaultCache(Context context) {
        if (mInstance == null) {
            File cacheDir;
            String state = Environment.getExternalStorageState();
            // When external storage is mounted, the cache goes to the app's folder on external
            // storage; otherwise it goes to the internal cache directory.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // 外存可用
                cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache");
            } else {
                // 外存不可用
                cacheDir = context.getCacheDir();
            }
            String ver = "";
            try {
                PackageInfo pinfo = context.getPackageManager().
                        getPackageInfo(context.getPackageName(), 256);
                // If the package lookup fails, the version stays an empty string instead of
                // stopping construction.
                if (pinfo != null)
                    ver = pinfo.versionName;
            } catch (Exception e) {
            }
            mInstance = new DiskCache(cacheDir, ver);
        }
        return mInstance;
    }

    public DiskCache(File baseDir, String appVer) {
        this.appVer = appVer;
        // One thread means two queued writes for the same key finish in submission order, so the
        // later value is the one left on disk.
        mDiskExecutor = Executors.newSingleThreadExecutor();
        mNetworkExecutor = Executors.newFixedThreadPool(2);
        mGson = new Gson();
        this.baseDir = baseDir;
    }

    /**
     * 存储文本接口
     *
     * @param key
     * @param object
     */
    public Future<?> storeCache(final String key, final Object object) {
        return storeCache(key, object, null);
    }

    /**
     * 同步存储接口
     *
     * @param key
     * @param object
     */
    public void storeCacheSync(final String key, final Object object) {
        try {
            // The time and version stored are those at the moment of writing, which later drive
            // hasExpired and isTodayRequest.
            CacheObj cacheObj = new CacheObj<Object>(object, System.currentTimeMillis(), appVer);
            String cache = mGson.toJson(cacheObj);
            File file = getCacheFile(key);
            if (file != null) {
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                // Closing flushes the buffered text; the file is replaced, not appended. Any
                // failure is only printed, so callers get no error.
                sink.writeUtf8(cache).close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储文本接口
     *
     * @param key
     * @param object
     * @param listener
     */
    public Future<?> storeCache(final String key, final Object object, final CacheListener listener) {
        return mDiskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                storeCacheSync(key, object);
                // The listener runs on the disk thread and is called even if the write failed,
                // because storeCacheSync catches every Throwable.
                if (listener != null) {
                    listener.over();
                }
            }
        });
    }

    /**
     * 存储图片接口
     *
     * @param key
     * @param bmp
     */
    public void storeBitmap(final String key, final Bitmap bmp) {
        mDiskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null or recycled bitmap is dropped without any callback.
                if (bmp != null && !bmp.isRecycled()) {
                    File file = getCacheFile("bitmap", key);
                    // An existing file is never overwritten, so the first bitmap stored under a
                    // key stays until it is deleted.
                    if (file != null && file.exists()) {
                        return;
                    } else {
                        FileOutputStream out = null;
                        try {
                            // The stream is closed in the finally block.
                            out = new FileOutputStream(file);
                            // JPEG at quality 80 is lossy and carries no alpha channel.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 得到缓存文件File
     *
     * @param cacheKey
     * @return
     */
    public File getCacheFile(String cacheKey) {
        return getCacheFile("json", cacheKey);
    }

    /**
     * 得到缓存文件File
     *
     * @param cacheKey
     * @return
     */
    public File getCacheFile(String type, String cacheKey) {
        // Hashing gives every key a fixed 32-character hex name, whatever characters it contains;
        // the folder is created as a side effect of the lookup.
        File file = new File(baseDir, type + "/" + stringToMD5(cacheKey));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    public static String stringToMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255; for example, byte -1 becomes 255
                // and gives "ff", and 10 gives "a", padded to "0a" by the check below.
                int v = b & 0xFF;
                if (v < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 直接返回结果
     *
     * @param cacheKey
     * @param types
     * @param <T>
     * @return
     */
    public <T> CacheObj<T> getCacheResult(final String cacheKey, final Type... types) {
        // The type built here is CacheObj with the given arguments; for example, passing
        // User.class lets Gson read the stored JSON as CacheObj<User>. CacheObj has one type
        // parameter, so one type is expected.
        return getCacheObj(cacheKey, new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return types;
            }

            @Override
            public Type getRawType() {
                return CacheObj.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        });
    }

    /**
     * Deletes only the JSON entry for this key; a bitmap stored under the same key stays.
     */
    public void removeCache(String cacheKey) {
        try {
            File file = getCacheFile(cacheKey);
            // 删除缓存文件
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. The cast is unchecked, so
     * a wrong type only fails later, when the value is used.
     */
    public synchronized <T> CacheObj<T> getCacheObj(final String cacheKey, Type type) {
        BufferedSource bufferedSource = null;
        try {
            File cacheFile = getCacheFile(cacheKey);
            if (cacheFile != null && cacheFile.exists()) {
                try {
                    bufferedSource = Okio.buffer(Okio.source(cacheFile));
                    String cacheStr = bufferedSource.readUtf8();
                    return (CacheObj<T>) mGson.fromJson(cacheStr, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 存储监听
     */
    public interface CacheListener {
        /**
         * Called after each write submitted through storeCache with a listener.
         */
        void over();
    }
}
