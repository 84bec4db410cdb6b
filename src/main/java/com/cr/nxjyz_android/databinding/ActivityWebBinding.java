/*
 * Declares the typed handle for the activity_web layout, exposing its LeoTitleBar and WebView as
 * final fields, and offers static inflate and bind entry points. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_web.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.cr.wlibrary.customview.LeoTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the activity_web layout: title bar and the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final LeoTitleBar leoTitle;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the views they found; the fields are assigned once here and never change.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LeoTitleBar leoTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leoTitle = leoTitle;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_web inflation.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
