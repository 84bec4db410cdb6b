/*
 * Shares one lazily built Retrofit service among all models and turns RxJava requests into
 * LiveData updates. getApiService builds the OkHttp client and Retrofit once and caches them under
 * the class lock; setBaseUrl drops the cache so the next call rebuilds against the new address.
 * observeGo and both downLoadFile methods subscribe on the io scheduler and return the LiveData at
 * once, with results arriving later through postValue.
 */
package com.cr.wlibrary.base;

import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.bean.basebean.ParamsBuilder;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.retrofitwithrxjava.Interceptor.HttpLogInterceptor;
import com.cr.wlibrary.retrofitwithrxjava.RetrofitApiService;
import com.cr.wlibrary.retrofitwithrxjava.downloadutils.DownFileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 数据层基类：持有 RetrofitApiService，把 Observable 的结果转成 Resource 写进 LiveData。
 * 服务器地址 baseUrl 默认取系统属性 rgs.baseUrl，也可以用 setBaseUrl 改（改后新建的服务生效）。
 */
public abstract class BaseModel {

    //服务器地址（接口路径本身以 /rgs-Server/ 开头）
    private static String baseUrl = System.getProperty("rgs.baseUrl", "https://score-api.example/");

    /**
     * Shared by every subclass; null until the first getApiService call and again after
     * setBaseUrl.
     */
    private static RetrofitApiService apiService;

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Only later getApiService calls see the new address; a service reference a caller already
     * holds keeps the old one.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        apiService = null;
    }

    public static synchronized RetrofitApiService getApiService() {
        // Synchronized with setBaseUrl, so two first calls racing cannot build two clients.
        if (apiService == null) {
            // Connect, read and write each get their own 30 s timeout; HttpLogInterceptor is added
            // as an application interceptor and sees every request and response.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLogInterceptor())
                    .build();
            // Retrofit rejects a baseUrl that does not end in "/"; interface paths that start with
            // "/" resolve from the host root, not from baseUrl's path.
            apiService = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApiService.class);
        }
        return apiService;
    }

    /**
     * Upload overloads are left to subclasses; the second also takes a ParamsBuilder with
     * loading-dialog settings.
     */
    public abstract <T> MutableLiveData<T> upLoadFile(Observable observable, MutableLiveData<T> liveData);

    public abstract <T> MutableLiveData<T> upLoadFile(Observable observable, MutableLiveData<T> liveData, ParamsBuilder params);

    /**
     * 在 io 线程发起请求，结果（ResponModel）或异常以 Resource 的形式写进 liveData，liveData 立即返回。
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> observeGo(Observable observable, MutableLiveData<T> liveData) {
        // Raw types: each emitted item is cast to ResponModel and wrapped by Resource.response,
        // each error by Resource.error; the cast to T is unchecked, so liveData must really hold
        // Resource values.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> liveData.postValue((T) Resource.response((ResponModel) response)),
                        throwable -> liveData.postValue((T) Resource.error((Throwable) throwable)));
        // Returned before any result exists, so callers observe it rather than read its value.
        return liveData;
    }

    /**
     * 下载文件到 destDir/fileName，过程中写入进度，完成后写入 success(文件)
     */
    public MutableLiveData<Resource<File>> downLoadFile(Observable<ResponseBody> observable, MutableLiveData<Resource<File>> liveData,
                                                       String destDir, String fileName) {
        // Subscribing and observing both stay on io because saving the body is blocking disk work;
        // postValue moves the values to the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(body -> {
                    File file = DownFileUtils.saveFile(body, destDir, fileName, liveData);
                    // Success is posted only after saveFile returns the written file.
                    liveData.postValue(Resource.success(file));
                }, throwable -> liveData.postValue(Resource.error(throwable)));
        return liveData;
    }

    /**
     * 断点续传：已下载 currentLength 字节，新数据接在文件后面
     */
    public MutableLiveData<Resource<File>> downLoadFile(Observable<ResponseBody> observable, MutableLiveData<Resource<File>> liveData,
                                                       String destDir, String fileName, long currentLength) {
        // Same flow as the plain download; currentLength tells saveFile how many bytes are already
        // on disk.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(body -> {
                    File file = DownFileUtils.saveFile(body, destDir, fileName, currentLength, liveData);
                    liveData.postValue(Resource.success(file));
                }, throwable -> liveData.postValue(Resource.error(throwable)));
        return liveData;
    }
}
