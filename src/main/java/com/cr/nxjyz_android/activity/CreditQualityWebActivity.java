/*
 * Shows the page given by the "url" extra in a WebView with JavaScript and DOM storage enabled,
 * and makes the back button walk the page history before leaving.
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
 * 学分银行（网页），地址由 extra "url" 给出
 */
public class CreditQualityWebActivity extends TitleBarActivity {

    @BindView(R.id.webview)
    WebView webview;

    public static void startActivitiy(Context context, String url) {
        Intent intent = new Intent(context, CreditQualityWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_quality_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("学分银行");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back pops one page of web history; the activity closes only when no history is left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
