/*
 * Adds an Authorization header with the "App " prefix and the current user token, the app version
 * and platform "1" to every request, and keeps the original method and body.
 */
package ystar.apiservice;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.helper.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class YstarInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        String method = originalRequest.method();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        originalRequest.url().newBuilder();

        // The token and version are read on each request, so a new login token is used without
        // rebuilding the client. addHeader appends, so a request that already has one of these
        // headers ends up with both values.
        requestBuilder
                .addHeader("Authorization", "App " + UserContext.getUserToken())
                .addHeader("version", AppUtils.getVersion(App.getContext()))
                .addHeader("platform", "1");
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
