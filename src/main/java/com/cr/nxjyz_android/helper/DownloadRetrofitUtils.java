/*
 * Downloads files through the app's API service, writes them into local download directories and
 * reports to a DownloadCallBack. downloadFile resumes a transfer: it asks the server for the bytes
 * from a given offset, writes them into a RandomAccessFile at that offset and saves the reached
 * length for a later resume. downPdfFile and downPdfFilePost fetch a whole PDF with GET or with a
 * JSON POST, then write it on a new thread under one of two fixed names. The shared Type field on
 * the singleton picks that name, so the value set by the most recent call decides the name used
 * when the body is written.
 */
package com.cr.nxjyz_android.helper;

import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserService;
import com.cr.depends.util.SPDownloadUtil;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.utils.DownloadIntentService;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadRetrofitUtils {
  /**
   * Created on the first getInstance call and reused by every later caller, so Type is shared
   * between them.
   */
  public static DownloadRetrofitUtils instance;

  // -1: 成绩单, 1: 在读证明
  private int Type = -1;

  public static DownloadRetrofitUtils getInstance() {
    if (instance == null) {
      synchronized (DownloadRetrofitUtils.class) {
        if (instance == null) {
          instance = new DownloadRetrofitUtils();
        }
      }
    }
    return instance;
  }

  private UserService apiService;

  private DownloadRetrofitUtils() {
    apiService = ApiDal.getInstance().getUserService();
  }

  /**
   * 下载文件
   *
   * @param range            断点
   * @param url              网络数据下载地址
   * @param fileName         文件名
   * @param downloadCallBack 回调接口
   */
  public void downloadFile(final boolean isPdf, final long range, final String url,
                           final String fileName,
                           final DownloadCallBack downloadCallBack) {
    final File file = new File(isPdf ? DownloadPdfIntentService.DOWNLOAD_DIR : DownloadIntentService
        .DOWNLOAD_DIR, fileName);
    String fileL = "";
    if (file.exists()) {
      fileL = Long.toString(file.length());
    }
    // Range: 表示请求服务器从文件的range byte开始返回数据
    // bytes=27000-  意思是告诉服务器返回文件27000-last 的内容,即从27000开始到结尾的数据
    apiService.executeDownload("bytes=" + Long.toString(range) + "-", url)
        .subscribe(new Observer<ResponseBody>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      // Reads the whole body inside this callback and writes it into the file starting at range.
      @Override
      public void onNext(ResponseBody responseBody) {
        InputStream inputStream = null;
        RandomAccessFile saveFile = null;
        // Starts at range, so the progress figure and the saved length count bytes from the start
        // of the file, not from the start of this response.
        long downloadLength = range; // 记录已下载的文件长度
        try {
          Log.i("==", "======-+r" + responseBody);
          // For a ranged request this is the size of the remaining part only, or -1 if the server
          // did not state it.
          long contentLength = responseBody.contentLength();
          inputStream = responseBody.byteStream();
          File path = new File(isPdf ? DownloadPdfIntentService.DOWNLOAD_DIR : DownloadIntentService.DOWNLOAD_DIR);
          // 文件夹不存在新建文件夹
          if (!path.exists()) {
            path.mkdirs();
          }
          File saveFilePath = new File(isPdf ? DownloadPdfIntentService.DOWNLOAD_DIR : DownloadIntentService
              .DOWNLOAD_DIR, fileName);
          // Mode rwd writes every update to the file content synchronously to storage.
          saveFile = new RandomAccessFile(saveFilePath, "rwd");
          // 跳过已下载字节
          if (range == 0) {
            // On a fresh download the file is pre-sized to the response length, so
            // saveFile.length() below equals the full size; on a resume the existing file length
            // serves as the full size.
            saveFile.setLength(contentLength);
          }
          // Writing begins at range and leaves the bytes already on disk untouched.
          saveFile.seek(range);
          byte[] buffer = new byte[2048];
          int len;
          int progress = 0;
          while ((len = inputStream.read(buffer)) != -1) {
            saveFile.write(buffer, 0, len);
            downloadLength += len;
            // Percent of the file length: 30000 of 120000 bytes gives 25. The callback fires only
            // when this whole-number value is above 0 and differs from the previous chunk's value.
            int p = (int) (downloadLength * 100 / saveFile.length());
            if (p > 0 && p != progress) {
              downloadCallBack.onProgress(p);
            }
            progress = p;
          }
          downloadCallBack.onCompleted();
        } catch (Exception e) {
          Log.i("==", "======-+e" + e);
          downloadCallBack.onError(e.getMessage());
          e.printStackTrace();
        } finally {
          // Saves the reached length under fileName whether the copy finished or failed, so a
          // later call can pass it back as range.
          try {
            //断点续传时，将downLoadLength存放起来
            SPDownloadUtil.getInstance(App.getContext())
                          .save(fileName, downloadLength);
            if (saveFile != null) {
              saveFile.close();
            }
            if (inputStream != null) {
              inputStream.close();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      // Request-level failures reach the callback as the throwable's toString, whereas failures
      // while reading pass only the exception message.
      @Override
      public void onError(Throwable e) {
        Log.i("==", "======-+e" + e);
        downloadCallBack.onError(e.toString());
      }

      @Override
      public void onComplete() {

      }
    });

  }


  /**
   * enqueue runs the GET asynchronously and reports through callback; an exception thrown while
   * building or queuing the call is only printed, and callback is not told.
   */
  public void downFile(String url, Callback<ResponseBody> callback) {
    try {
      apiService.download(url).enqueue(callback);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets Type to 1 before queuing, so a body written later is saved under the second file name.
   */
  public void downFilePost(RequestBody body, String url, Callback<ResponseBody> callback) {
    try {
      Type = 1;
      apiService.downloadpost(body, url).enqueue(callback);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void downPdfFile(String url, final DownloadCallBack
      downloadApkListener) {
    // Type is set before the request goes out; another call on the singleton before this body is
    // written would change the file name used.
    Type = -1;
    downFile(url, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
          Log.d("", "=====server contacted and has file");
          // The body is copied on a new thread, so the Retrofit callback does not block on disk
          // writes.
          new Thread(new FileDownloadRun(response, downloadApkListener)).start();
        } else {
          try {
            // On an HTTP error status, the error body is parsed as JSON and its msg field is
            // passed to onError; if reading or parsing fails, only a log line is written and the
            // listener gets no callback.
            JSONObject jsonObject = JSONObject.parseObject(response.errorBody().string());
            String msg = jsonObject.getString("msg");
            downloadApkListener.onError(msg);
          } catch (Exception e) {
            Log.d("", "=====server contact failed");
          }
          Log.d("", "=====server contact failed");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("", "======error");
        downloadApkListener.onError("" + t.getMessage());
      }
    });
  }

  /**
   * Posts {"downloadType": type} as JSON; Type is set to 1 here, and again in downFilePost,
   * whatever the type argument is.
   */
  public void downPdfFilePost(int type, String url, final DownloadCallBack
      downloadApkListener) {
    JSONObject jsonObject = new JSONObject();
    try {
      Type = 1;
      jsonObject.put("downloadType", type);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    downFilePost(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()), url, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
          Log.d("", "=====server contacted and has file");
          new Thread(new FileDownloadRun(response, downloadApkListener)).start();
        } else {
          try {
            JSONObject jsonObject = JSONObject.parseObject(response.errorBody().string());
            String msg = jsonObject.getString("msg");
            downloadApkListener.onError(msg);
          } catch (Exception e) {
            Log.d("", "=====server contact failed");
          }
          Log.d("", "=====server contact failed");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("", "======error");
        downloadApkListener.onError("" + t.getMessage());
      }
    });
  }


  /**
   * Carries a successful response and its listener to a worker thread, where run writes the
   * response body to disk.
   */
  public class FileDownloadRun implements Runnable {

    Response<ResponseBody> mResponseBody;

    DownloadCallBack mDownloadApkListener;


    public FileDownloadRun(Response<ResponseBody> responseBody, DownloadCallBack
        downloadApkListener) {
      mResponseBody = responseBody;
      mDownloadApkListener = downloadApkListener;
    }


    public void run() {
      writeResponseBodyToDisk(mResponseBody.body(), mDownloadApkListener);
    }
  }

  /**
   * Writes the whole body to one of two fixed PDF names in the PDF download directory, deleting
   * any earlier file of that name first, and returns true on success; listener calls run on the
   * caller's worker thread.
   */
  private boolean writeResponseBodyToDisk(ResponseBody body, DownloadCallBack downloadListener) {
    try {
      File desDir = new File(DownloadPdfIntentService.DOWNLOAD_DIR);
      if (!desDir.exists()) {
        desDir.mkdirs();
      }
      File desFile;
      if (Type == -1) {
        desFile = new File(DownloadPdfIntentService.DOWNLOAD_DIR, "成绩单" + ".pdf");
      } else {
        desFile = new File(DownloadPdfIntentService.DOWNLOAD_DIR,
            "在读证明" + ".pdf");
      }
      Log.e("==", "=====writeResponseBodyToDisk() file=" + desFile.getPath());
      if (desFile.exists()) {
        desFile.delete();
      }

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        byte[] fileReader = new byte[4096];

        long fileSize = body.contentLength();
        long fileSizeDownloaded = 0;

        inputStream = body.byteStream();
        outputStream = new FileOutputStream(desFile);
        while (true) {
          int read = inputStream.read(fileReader);

          if (read == -1) {
            if (downloadListener != null) {
              downloadListener.onCompleted();
            }
            break;
          }
          outputStream.write(fileReader, 0, read);
          fileSizeDownloaded += read;
          // 2048 of 8192 bytes gives 25; unlike downloadFile, every chunk reports progress, even
          // when the percent has not changed.
          int percent = (int) (100 * fileSizeDownloaded / fileSize);
          if (downloadListener != null) {
            downloadListener.onProgress(percent);
          }
          Log.d("===", "=====file download: " +
              fileSizeDownloaded + " of " + fileSize);
        }
        outputStream.flush();
        return true;
      } catch (IOException e) {
        if (downloadListener != null) {
          downloadListener.onError("" + e.getMessage());
        }
        return false;
      } finally {
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException e) {
      // Only an IOException from closing the streams reaches here; it returns false without
      // calling the listener, even if the copy had succeeded.
      return false;
    }
  }


}
