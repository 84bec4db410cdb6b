/*
 * Holds the app's shared HTTP setup. A lazily created singleton builds one OkHttpClient with
 * 15-second connect, read and write timeouts and an interceptor that stamps common headers on
 * every request. On top of that client it builds two Retrofit services on baseUrl, using Gson
 * conversion and RxJava2 call adapters. The interceptor reads mBaseParams each time a request is
 * sent, so initPublicParams must run before the first request goes out. The services, however,
 * already exist from the first getInstance call. The base URL is read when the services are built,
 * so changing baseUrl after that first call does not reach them.
 */
package com.cr.apimodule;

import android.content.Context;
import android.util.Log;

import com.cr.apimodule.cache.DiskCache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiDal {
    private Context mAppConetxt;
    /**
     * Null until initPublicParams runs, and getCacheStore returns null before then.
     */
    private DiskCache mCacheStore;

    private UserService mUserService;
    private DynamicService mDynamicService;
    //服务器地址
    public static String baseUrl = "https://api.example/prod-api/";

    // oss 服务器地址
    public static String baseOSSUrl = "https://resources.example/";
    //学分银行的H5地址
    public static String universityCreditsUrl = "https://web.example/university-credits/";
    public static String oSSUrl = "https://file.example/";

    /**
     * The holder class is initialized by the JVM only on first access, so the instance and both
     * services are built once, on the first call, even if several threads call at the same time.
     */
    public static ApiDal getInstance() {
        // 返回 InstanceHolder 的静态常量 instance
        return ApiDal.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ApiDal instance = new ApiDal();
    }

    private ApiDal() {
        // 私有构造方法中初始化 mUserService 和 mDynamicService
        initService();
    }


    /**
     * 初始化公共参数
     * 每次请求，都会带有的一些请求头的公共参数
     */
    private ApiBase mBaseParams;

    /**
     * Can be called again to replace the header source and the cache. The client is not rebuilt,
     * and because the interceptor reads the field on each request, the new params apply from the
     * next request onward.
     */
    public void initPublicParams(Context context, ApiBase params) {
        mBaseParams = params;
        mAppConetxt = context;
        mCacheStore = DiskCache.defaultCache(context);
    }

    /**
     * Both services share this one client, so they share its timeouts, connection pool and header
     * interceptor.
     */
    private void initService() {
        /**
         * 创建OkHttpClient
         * 添加公共请求头拦截器
         */
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                // 添加公共请求头，拦截器
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Headers are appended with addHeader, not replaced. OkHttp rejects a null
                        // header value, so every ApiBase getter used here must return non-null or
                        // the request fails here. getVersion fills both version and apkVersion,
                        // while platform, clientType and userType are fixed strings.
                        Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "App " + mBaseParams.getToken())
                                .addHeader("version", mBaseParams.getVersion())
                                .addHeader("platform", "1")
                                .addHeader("deviceId", mBaseParams.getDeviceId())
                                .addHeader("apkVersion", mBaseParams.getVersion())
                                .addHeader("clientType", "A")//客户端类型：A：安卓
                                // 移动端个人采集版本号,判断用
                                .addHeader("collectionVersion", mBaseParams.getCollectionVersion())
                                // 手机型号
                                .addHeader("phoneModel", mBaseParams.getPhoneModel())
                                // 终端设备版本号
                                .addHeader("terminalVersion", mBaseParams.getTerminalVersion())
                                .addHeader("userType", "S")//用户类型：学生-S

                                .build();
                        // Logs every outgoing request at info level, after the headers have been
                        // added.
                        Log.i("====", "=====url---"+request);
                        // Proceeds with the rebuilt request rather than the original, which is
                        // what makes the added headers reach the server.
                        return chain.proceed(request);
                    }
                })
                .build();
        // 创建 Retrofit 对象：配置Gson
        mUserService = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UserService.class);


        // 创建 Retrofit 对象：动态
        mDynamicService = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DynamicService.class);
    }


    /**
     * Supplies the per-request header values. Because it is queried on every request, an
     * implementation that returns a refreshed token takes effect on the next call without
     * rebuilding anything.
     */
    public interface ApiBase {
        String getVersion();

        String getDeviceId();

        String getUerId();

        String getToken();

        String getCollectionVersion();

        String getPhoneModel();

        String getTerminalVersion();
    }

    public UserService getUserService() {
        return mUserService;
    }


    /**
     * Returns whatever cache the last initPublicParams call created.
     */
    public DiskCache getCacheStore() {
        return mCacheStore;
    }
    public DynamicService getDynamicService() {
        return mDynamicService;
    }
}
