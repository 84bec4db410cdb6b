/*
 * Butter Knife binding for WebviewCommonActivity: the constructor looks up the required WebView
 * with id webview under the given root (the window's decor view by default) and stores it in
 * target.webview, and unbind() later clears that field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WebviewCommonActivity_ViewBinding implements Unbinder {
  private WebviewCommonActivity target;

  public WebviewCommonActivity_ViewBinding(WebviewCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewCommonActivity_ViewBinding(WebviewCommonActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewCommonActivity target = this.target;
    // target is nulled on the first unbind(), so a second call fails here instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
