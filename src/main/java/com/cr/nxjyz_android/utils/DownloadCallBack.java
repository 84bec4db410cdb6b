/*
 * Callback contract reporting download progress as an integer, completion, or an error message.
 */
package com.cr.nxjyz_android.utils;

/**
 * 下载回调
 */
public interface DownloadCallBack {

    void onProgress(int progress);

    void onCompleted();

    void onError(String error);

}
