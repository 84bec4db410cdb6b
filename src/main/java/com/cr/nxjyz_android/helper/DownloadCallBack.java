/*
 * Receives a download's progress as a whole percentage, an error message, or completion.
 */
package com.cr.nxjyz_android.helper;

public interface DownloadCallBack {
  void onProgress(int progress);

  void onError(String msg);

  void onCompleted();

}
