/*
 * Gives typed access to the fragment_integral2 layout, which exposes no views beyond the root. The
 * inflate overloads and bind resolve the default component and then call the deprecated forms.
 * Those forms pass this layout id to inflateInternal or to the parent's bind and cast the result.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the fragment_integral2 layout: the static description of the score categories; no views with ids.
 */
public abstract class FragmentIntegral2Binding extends ViewDataBinding {

  /**
   * With no views to store, construction only forwards the component, root and local field count.
   */
  protected FragmentIntegral2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIntegral2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegral2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: true adds the tree to root, and false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentIntegral2Binding>inflateInternal(inflater, R.layout.fragment_integral2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegral2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegral2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with no parent supplying layout parameters.
    return ViewDataBinding.<FragmentIntegral2Binding>inflateInternal(inflater, R.layout.fragment_integral2, null, false, component);
  }

  public static FragmentIntegral2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegral2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of fragment_integral2.
    return (FragmentIntegral2Binding)bind(component, view, R.layout.fragment_integral2);
  }
}
