/*
 * Butter Knife binding for WebviewDocActivity: it finds the required WebView with id webview under
 * the source view (by default the window's decor view) and assigns it to target.webview, and
 * unbind() clears it.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WebviewDocActivity_ViewBinding implements Unbinder {
  private WebviewDocActivity target;

  public WebviewDocActivity_ViewBinding(WebviewDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewDocActivity_ViewBinding(WebviewDocActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewDocActivity target = this.target;
    // The first unbind() nulls target, which makes any later call throw here rather than repeat
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
