package com.example.ystar_network.java.com.ystar.lib_network.request_strategy;

import okhttp3.Interceptor;

/**
 * What a backend needs to give to build its Retrofit service.
 */
public interface I_RequestStrategy<T> {
    Interceptor getInterceptor();

    /**
     * Retrofit rejects a base URL whose path does not end with "/".
     */
    String getBaseURl();

    T getApiservice();
}
