/*
 * Shows a web page, used for video, in a WebView under a title bar whose back arrow steps back
 * through page history before closing the screen. processLogic sets up the WebView and its
 * clients: one copies the page title into the title bar, the other moves fullscreen video into a
 * separate container. It then loads the address from the "url" extra. Page scripts call back
 * through the "nxjyzApp" bridge to show or hide the native share button, ask for the user's id and
 * token, or share a link. WebView runs bridge methods off the main thread, so each one posts its
 * view work to the main thread. Orientation switches, whether from the rotate button or from
 * fullscreen video, are handled in onConfigurationChanged by swapping the window's fullscreen
 * flags.
 */
package com.cr.nxjyz_android.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityWebActBinding;
import com.cr.nxjyz_android.ui.login.LoginActivity;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.share.ShareHelper;
import com.cr.wlibrary.utils.PreferenceUtil;
import com.cr.wlibrary.utils.ToastUtils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

/**
 * @ClassName WebActActivity
 * @Description web视频页面
 */
public class WebActActivity extends BaseActivity<NormalViewModel, ActivityWebActBinding> {

    /**
     * Address loaded into the WebView. Its host is also the one getUserInfo checks the current
     * page against before sending credentials.
     */
    private String mWebUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_act;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void processLogic() {
        mWebUrl = getIntent().getStringExtra("url");
        // A missing or empty extra falls back to the default address, so mWebUrl is non-empty from
        // here on.
        if (TextUtils.isEmpty(mWebUrl)) mWebUrl = "http://video.example/";
        if (mWebUrl.contains("")) {
            binding.leoTitle.image_right.setVisibility(View.VISIBLE);
            binding.leoTitle.image_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share_activity));
        } else {
            binding.leoTitle.image_right.setVisibility(View.GONE);
        }
        WebSettings settings = binding.webView.getSettings();
        //设置缩放
        settings.setSupportZoom(true);
        //设置页面自适应
        settings.setUseWideViewPort(true);
        //编码模式
        settings.setDefaultTextEncodingName("utf-8");
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置js可用
        settings.setJavaScriptEnabled(true);
        // Every load bypasses the cache and goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets page scripts call this activity's @JavascriptInterface methods as window.nxjyzApp.
        binding.webView.addJavascriptInterface(this, "nxjyzApp");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps each link the page follows loading inside this WebView
                // rather than handing it to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, with no way for the user to
                // continue.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each load the title bar takes the page's document title; an empty title
                // leaves the previous text in place.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    binding.leoTitle.txt_title.setText(title);
                }
            }
        });

        // A one-element array lets the anonymous client below store the callback, because captured
        // locals must be effectively final.
        final WebChromeClient.CustomViewCallback[] mCallback = new WebChromeClient.CustomViewCallback[1];
        binding.webView.setWebChromeClient(new WebChromeClient() { //监听事件
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("===", "=======show");
                // Entering fullscreen video forces landscape only when the screen is portrait;
                // onConfigurationChanged then hides the status bar.
                if (WebActActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    WebActActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Log.i("ToVmp", "横屏");
                }
                // The page is hidden while the video view fills the container, and the rotate
                // button appears over it.
                binding.ivChangeHs.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.flVideoContainer.setVisibility(View.VISIBLE);
                binding.flVideoContainer.addView(view);
                mCallback[0] = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                Log.i("===", "=======hide");
                // Leaving fullscreen reverses the entry steps. Removing the video view leaves the
                // container empty for the next onShowCustomView.
                if (WebActActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    WebActActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Log.i("ToVmp", "横屏");
                }
                binding.ivChangeHs.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.flVideoContainer.setVisibility(View.GONE);
                binding.flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is turned on only when the WEBDEBUG log tag is enabled at VERBOSE
            // on the device.
            if (Log.isLoggable("WEBDEBUG", Log.VERBOSE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 third-party cookies must be allowed per WebView, in addition to the
            // global setting above.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        }

        //隐藏横向滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        //打开硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (!TextUtils.isEmpty(mWebUrl)) binding.webView.loadUrl(mWebUrl);
        else ToastUtils.showToast("获取URL地址失败");

        // The share button starts INVISIBLE, which keeps its space in the bar; the page reveals it
        // by calling openShow(true).
        binding.leoTitle.iv_my_right.setVisibility(View.INVISIBLE);
        binding.leoTitle.iv_my_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share_activity));
        binding.leoTitle.iv_my_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("===", "======share00--");
                // When the button is visible, the click calls the page's appShare function with a
                // fixed argument, posted to the main looper where loadUrl must run.
                if (binding.leoTitle.iv_my_right.getVisibility() == View.VISIBLE) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        @JavascriptInterface
                        public void run() {
                            binding.webView.loadUrl("javascript:appShare('" + "hhhhhh" + "')");
                        }
                    });
                }
            }
        });
        binding.ivChangeHs.setOnClickListener(new View.OnClickListener() {  //全屏
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });
    }

    private void fullScreen() { //横竖屏切换
        // Toggles on the current orientation: portrait goes to landscape, anything else goes to
        // portrait. setRequestedOrientation fixes the orientation, so turning the device no longer
        // rotates the screen afterwards.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the status bar again; landscape hides it for full-screen video.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:  //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void leftClick() {
        // Same rule as isBack: walk back through WebView history and finish only when there is
        // none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // The system back key follows the title-bar back arrow, so it steps back through pages
        // instead of closing at once.
        isBack();
    }

    @Override
    protected void setListener() {
    }

    private void isBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void getUserInfo() {
        // With no logged-in user, the login screen opens with "back" set to true. The page gets no
        // reply to this call.
        if (UserData.getUserData() == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("back", true);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            try {
                // Builds {"uid": id, "token": saved token}. The token defaults to an empty string
                // when none is stored.
                JSONObject obj = new JSONObject();
                obj.put("uid", UserData.getUserData().getId());
                obj.put("token", PreferenceUtil.get("token", "").toString());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a page over https on the host of the URL this screen opened gets the id and token
                        Uri page = Uri.parse(String.valueOf(binding.webView.getUrl()));
                        if ("https".equals(page.getScheme()) && page.getHost() != null
                                && page.getHost().equalsIgnoreCase(Uri.parse(mWebUrl).getHost())) {
                            // The JSON text is placed inside a single-quoted JavaScript string and
                            // passed to the page's own getUserInfo function.
                            binding.webView.loadUrl("javascript:getUserInfo('" + obj + "')");
                        }
                    }
                });
            } catch (Exception e) {
                // A JSON build failure is only logged, and the page gets no reply.
                Log.i("", "=====+++++" + e);
            }
        }
    }

    @JavascriptInterface
    public void openShow(boolean show) { //隐藏或展示原生分享按钮
        // true shows the button, sets its icon again and re-lays out the title bar; false makes it
        // INVISIBLE so the bar layout does not shift.
        runOnUiThread(() -> {
            if (show) {
                Log.i("====", "=======--t");
                binding.leoTitle.iv_my_right.clearAnimation();
                binding.leoTitle.iv_my_right.setVisibility(View.VISIBLE);
                binding.leoTitle.iv_my_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share_activity));
                binding.leoTitle.iv_my_right.requestLayout();
                binding.leoTitle.requestLayout();
            } else {
                Log.i("====", "=======--f");
                binding.leoTitle.iv_my_right.setVisibility(View.INVISIBLE);
            }
        });
    }

    @JavascriptInterface
    public void share(String json) { //h5分享数据
        try {
            // Expects url, title, content and coverUrl keys. getString throws on any missing key,
            // which ends in the failure toast below.
            JSONObject data = new JSONObject(json);
            UMWeb umWeb = new UMWeb(data.getString("url"));
            umWeb.setTitle(data.getString("title"));//标题
            umWeb.setDescription(data.getString("content"));
            // An empty coverUrl falls back to a fixed default thumbnail image.
            if (TextUtils.isEmpty(data.getString("coverUrl"))) {
                umWeb.setThumb(new UMImage(this, "https://static.example/180X180.png"));
            } else {
                umWeb.setThumb(new UMImage(this, data.getString("coverUrl")));
            }
            // The share panel is built on the UI thread, and its listener shows the success toast.
            runOnUiThread(() -> new ShareHelper(this)
                    .withWeb(umWeb)
                    .withListener(() -> ToastUtils.showToast("分享成功"))
                    .build());
        } catch (Exception e) {
            runOnUiThread(() -> ToastUtils.showToast("分享失败"));
        }
    }

}
