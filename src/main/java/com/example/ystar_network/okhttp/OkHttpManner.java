package com.example.ystar_network.okhttp;

import okhttp3.OkHttpClient;

/**
 * Hands out OkHttp builders; each call gives a fresh builder so settings added to one do not pile
 * up on the next.
 */
public class OkHttpManner {

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Returns a builder, not a client; RetrofitUtils calls build() on it.
        return new OkHttpClient.Builder();
    }
}
