/*
 * Previews an office document by loading an online viewer page in a WebView. The document's
 * address from extra "url" is passed as the viewer's src parameter, and the title comes from extra
 * "title".
 */
package com.cr.nxjyz_android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 文档预览（doc/xls/ppt）：extras "title"、"url"，网页里用 Office 在线查看器打开文档地址
 */
public class WebviewDocActivity extends TitleBarActivity {

    private static final String VIEWER = "https://view.officeapps.live.com/op/view.aspx?src=";

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getContentLayout() {
        return R.layout.activity_webview_doc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        // Encoding with no kept characters turns the whole address into one parameter value, so
        // a/b?c=d becomes a%2Fb%3Fc%3Dd and an & inside it cannot split the viewer's query.
        webview.loadUrl(VIEWER + Uri.encode(getIntent().getStringExtra("url")));
    }
}
