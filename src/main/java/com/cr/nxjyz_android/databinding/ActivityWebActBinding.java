/*
 * References five views of the activity_web_act layout: the FrameLayout flVideoContainer, the
 * ImageView ivChangeHs, the LeoTitleBar leoTitle, the LinearLayout llWeb and a WebView. The static
 * inflate and bind overloads create an instance through ViewDataBinding using
 * R.layout.activity_web_act. The concrete subclass passes the views it found to the protected
 * constructor. Overloads without a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityWebActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivChangeHs;

  @NonNull
  public final LeoTitleBar leoTitle;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views exactly as passed. The base constructor receives the component, the root and
   * the local field count first.
   */
  protected ActivityWebActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideoContainer, ImageView ivChangeHs, LeoTitleBar leoTitle, LinearLayout llWeb,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideoContainer = flVideoContainer;
    this.ivChangeHs = ivChangeHs;
    this.leoTitle = leoTitle;
    this.llWeb = llWeb;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_web_act and returns the binding attached to its root.
    return ViewDataBinding.<ActivityWebActBinding>inflateInternal(inflater, R.layout.activity_web_act, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation without a parent, so attaching the returned root is left to the caller.
    return ViewDataBinding.<ActivityWebActBinding>inflateInternal(inflater, R.layout.activity_web_act, null, false, component);
  }

  public static ActivityWebActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebActBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an activity_web_act tree for the cast to this type to match.
    return (ActivityWebActBinding)bind(component, view, R.layout.activity_web_act);
  }
}
