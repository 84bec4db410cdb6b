/*
 * Streams a file into an OkHttp request in 2048-byte reads, counting bytes written and posting a
 * progress Resource to the LiveData each time the whole-number percentage changes. contentLength
 * reports the file's size, and writeTo uses the same size as its total.
 */
package com.cr.wlibrary.retrofitwithrxjava.uploadutils;

import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.bean.basebean.Resource;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体：写出文件时把已写的百分比以 Resource.progress 发到 liveData
 */
public class UploadFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File mFile;
    private final MediaType mMediaType;
    private final MutableLiveData<Resource<String>> mLiveData;

    /**
     * @param contentType 媒体类型文字，如 "image/*"；无法解析时为 null
     */
    public UploadFileRequestBody(File file, String contentType, MutableLiveData<Resource<String>> liveData) {
        mFile = file;
        // MediaType.parse returns null for text it cannot parse, so a null or malformed type both
        // leave the body without a content type.
        mMediaType = contentType == null ? null : MediaType.parse(contentType);
        mLiveData = liveData;
    }

    @Override
    public MediaType contentType() {
        return mMediaType;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        try (Source source = Okio.source(mFile)) {
            Buffer buffer = new Buffer();
            long read;
            while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                sink.write(buffer, read);
                written += read;
                // Integer percent of bytes written: 3000 of 8000 gives 37, and an empty file
                // reports 100. Only changes are posted, and postValue may merge rapid posts before
                // the main thread reads them.
                int percent = total > 0 ? (int) (written * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mLiveData.postValue(Resource.progress(percent, total));
                }
            }
        }
    }
}
