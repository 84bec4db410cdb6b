/*
 * Shows a web page in an in-app WebView with JavaScript on. startActivitiy puts the title and
 * address into extras, and onCreate binds the view, sets the title and loads the address.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 通用网页：标题与地址由 extras "title"、"url" 给出
 */
public class WebviewCommonActivity extends TitleBarActivity {

    @BindView(R.id.webview)
    WebView webview;

    public static void startActivitiy(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewCommonActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_webview_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills webview, so it has to run before the settings calls below use it.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
