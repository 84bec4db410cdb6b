// Stand-in for AndroidVideoCache (com.danikula:videocache, not served here): only the members this
// app calls. It caches nothing and hands the original address back to the player.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
