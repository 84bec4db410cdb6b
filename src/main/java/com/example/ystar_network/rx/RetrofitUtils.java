/*
 * Builds a Retrofit instance for a base URL from an OkHttp builder, parsing bodies with Gson and
 * returning RxJava2 types.
 */
package com.example.ystar_network.rx;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit with Gson bodies and RxJava2 call results.
 */
public class RetrofitUtils {

    public static Retrofit setRetrofit(String baseUrl, OkHttpClient.Builder builder) {
        // Retrofit requires a base URL with a path to end with a slash, or build throws.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
