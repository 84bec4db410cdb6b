/*
 * Writes a downloaded OkHttp response body to disk while publishing percentage progress through a
 * LiveData. Both overloads stream the body in 2 KB chunks, create the target directory if needed,
 * and close both streams on the way out. The first overwrites the target file. The second appends
 * to it and counts the bytes already on disk, so a resumed download reports progress for the whole
 * file. Read and write errors reach the caller as IOException.
 */
package com.cr.wlibrary.retrofitwithrxjava.downloadutils;

import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.bean.basebean.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownFileUtils {
    /**
     * contentLength() is the divisor for the percentage. Each chunk raises sum, and the percent is
     * sum*100/total in long arithmetic truncated toward zero, so 1,500 of 4,000 bytes gives 37.
     */
    public static File saveFile(ResponseBody responseBody, String destFileDir, String destFileName, MutableLiveData liveData) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        try {
            is = responseBody.byteStream();
            long total = responseBody.contentLength();
            long sum = 0;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // Opening without the append flag truncates any existing file of this name.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                int percentInt = (int) (finalSum * 100 / total);
                // postValue lets the download thread publish progress. LiveData keeps only the
                // latest pending value, so observers may skip some intermediate percentages.
                liveData.postValue(Resource.progress(percentInt, total));
            }
            fos.flush();
            // 下载完成

            return file;

        } finally {
            // Close failures are only printed, so they never replace the returned file or an
            // exception already thrown from the try block.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * currentLength is the number of bytes already in the file, and the body's length is added to
     * it. With 400 bytes on disk and a 600-byte body, total is 1,000, and a first 100-byte chunk
     * brings sum to 500, which is 50%.
     */
    public static File saveFile(ResponseBody responseBody, String destFileDir, String destFileName, long currentLength, MutableLiveData liveData) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        try {
            is = responseBody.byteStream();
            long total = responseBody.contentLength() + currentLength;
            long sum = currentLength;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // Append mode keeps the bytes from the earlier attempt and writes the new ones after
            // them.
            fos = new FileOutputStream(file, true);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                int percentInt = (int) (finalSum * 100 / total);
                liveData.postValue(Resource.progress(percentInt, total));
            }
            fos.flush();
            // 下载完成

            return file;

        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
