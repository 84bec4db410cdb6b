/*
 * Shows a web page inside the activity. It loads the "url" intent extra, keeps followed links in
 * the same WebView, copies each page's title into the title bar, and makes Back step through the
 * WebView history before it leaves the activity.
 */
package com.cr.nxjyz_android.ui.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityWebBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;

/**
 * @ClassName WebActivity
 * @Description 网页页面：加载 "url" 参数的网页，标题取网页标题
 */
public class WebActivity extends BaseActivity<NormalViewModel, ActivityWebBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void processLogic() {
        // A null or empty url is skipped by the check below, which leaves the WebView blank.
        String url = getIntent().getStringExtra("url");
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode lays pages out at their declared viewport
        // width, then zooms them out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title arrives after the page starts loading, so each new page replaces the
                // previous title.
                binding.leoTitle.txt_title.setText(title);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one; only at the first page does it close
        // the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
