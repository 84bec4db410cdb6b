/*
 * WebView that configures itself in both constructors with a pass-through client, a default chrome
 * client, cookie acceptance, JavaScript and optional remote debugging. loadData(String) renders an
 * HTML fragment with both scrollbars hidden.
 */
package com.cr.nxjyz_android.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebView extends WebView {
    private final String CSS_STYLE = "<style>* {font-size:15px;}p {color:#666666;}</style>";
    private final String IMG_ADAPTION = "<img style=\"max-width:100%;height:auto\"";

    public BaseWebView(Context context) {
        super(context);
        initInternal(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternal(context);
    }

    private void initInternal(Context context) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient());
        // Remote debugging turns on only from API 19 and only when the WEBDEBUG log tag is
        // loggable at VERBOSE, which can be set through the log.tag system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Log.isLoggable("WEBDEBUG", Log.VERBOSE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView and is available from API 21.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        getSettings().setJavaScriptEnabled(true);//支持js
    }

    public void loadData(String content) {
        setHorizontalScrollBarEnabled(false); // 水平滑动条可见的 取消
        setVerticalScrollBarEnabled(false); // 垂直滚动条可见的 取消
        // With about:blank as the base URL, relative links and images in the content do not
        // resolve against any server, and no history URL is kept.
        loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);
    }


}
