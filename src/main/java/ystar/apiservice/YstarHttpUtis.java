/*
 * Builds the YstarApiService once, on first use, through YstarHttpUtils with a YstarStrategy, and
 * then returns that same instance on every later call.
 */
package ystar.apiservice;

import com.example.ystar_network.java.com.ystar.lib_network.request_strategy.YstarHttpUtils;

public class YstarHttpUtis {

    static YstarApiService ystarApiService;

    public static YstarApiService getintence() {

        if (ystarApiService == null) {
            // The null check is repeated inside the lock, so two threads that both saw null create
            // only one service.
            synchronized (YstarHttpUtils.class) {
                if (ystarApiService == null) {
                    ystarApiService = new YstarHttpUtils<>(new YstarStrategy()).getApiservice();

                }
            }
        }

        return ystarApiService;
    }

}
