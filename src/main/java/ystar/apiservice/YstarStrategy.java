/*
 * Builds the OkHttp client and the Retrofit service for YstarApiService. getApiservice starts from
 * the builder that OkHttpManner provides, sets the connect, read and write timeouts, adds body
 * logging only in debug builds, adds the YstarInterceptor from getInterceptor, and creates the
 * service against ApiDal.baseUrl.
 */
package ystar.apiservice;

import com.cr.apimodule.ApiDal;
import com.example.ystar_network.java.com.ystar.lib_network.api.BuilderConfig;
import com.example.ystar_network.java.com.ystar.lib_network.request_strategy.BaseRequsetStarategy;
import com.example.ystar_network.java.com.ystar.lib_network.request_strategy.I_RequestStrategy;
import com.example.ystar_network.okhttp.OkHttpManner;
import com.example.ystar_network.rx.RetrofitUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class YstarStrategy extends BaseRequsetStarategy<YstarApiService> implements I_RequestStrategy<YstarApiService> {

    @Override
    public Interceptor getInterceptor() {
        return new YstarInterceptor();
    }

    @Override
    public String getBaseURl() {
        return ApiDal.baseUrl;
    }

    @Override
    public YstarApiService getApiservice() {
        OkHttpClient.Builder okHttpClientBuilder = OkHttpManner.getOkHttpClientBuilder();
        // All three timeouts use the same getConnectTime value, read as milliseconds.
        okHttpClientBuilder.connectTimeout(getConnectTime(), TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(getConnectTime(), TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(getConnectTime(), TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (BuilderConfig.DEBUG) {
            // Logs full request and response bodies. It is added before the header interceptor, so
            // the logged request does not show the Authorization, version or platform headers.
            okHttpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // getInterceptor builds a new YstarInterceptor on each call, so the null check and the add
        // use two separate instances, and only the second one is added.
        if (getInterceptor() != null) {
            okHttpClientBuilder.addInterceptor(getInterceptor());
        }
        return RetrofitUtils.setRetrofit(getBaseURl(), okHttpClientBuilder).create(YstarApiService.class);
    }
}
