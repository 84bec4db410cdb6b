/*
 * Butter Knife binding for WebviewPdfActivity: it looks up the required WebView with id webview
 * under the source view (the decor view if none is given), sets target.webview, and unbind()
 * clears that reference.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WebviewPdfActivity_ViewBinding implements Unbinder {
  private WebviewPdfActivity target;

  public WebviewPdfActivity_ViewBinding(WebviewPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewPdfActivity_ViewBinding(WebviewPdfActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewPdfActivity target = this.target;
    // A repeated unbind() finds target already null and throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
