/*
 * Connects the single WebView of the credit quality web layout to CreditQualityWebActivity's
 * webview field, and clears it on unbind. A missing view, or one that is not a WebView, throws
 * during construction, and a second unbind throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class CreditQualityWebActivity_ViewBinding implements Unbinder {
  private CreditQualityWebActivity target;

  public CreditQualityWebActivity_ViewBinding(CreditQualityWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditQualityWebActivity_ViewBinding(CreditQualityWebActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CreditQualityWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
