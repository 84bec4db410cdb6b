/*
 * Gives typed access to the views of the activity_integral_detail layout: one ImageView, a
 * LeoTitleBar and five TextViews. Callers get an instance in one of two ways: the inflate
 * overloads build a new view tree from the layout, and bind wraps a tree that is already inflated.
 * Both ways pass R.layout.activity_integral_detail to ViewDataBinding helpers, using
 * DataBindingUtil.getDefaultComponent() unless a component is given. The view fields are final and
 * set once in the constructor, so each names the same widget for the whole life of the binding.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityIntegralDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LeoTitleBar leoTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is protected, so callers get instances from the inflate and bind factories.
   * Java requires the super call to come first; after it, each final view field is assigned
   * exactly once.
   */
  protected ActivityIntegralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, LeoTitleBar leoTitle, TextView tvCategory, TextView tvNumber,
      TextView tvSuggest, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.leoTitle = leoTitle;
    this.tvCategory = tvCategory;
    this.tvNumber = tvNumber;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. If attachToRoot is true, the inflated tree is added
    // to root. Otherwise root only supplies layout parameters, and a null root leaves them
    // unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralDetailBinding>inflateInternal(inflater, R.layout.activity_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralDetailBinding>inflateInternal(inflater, R.layout.activity_integral_detail, null, false, component);
  }

  public static ActivityIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of an inflated activity_integral_detail layout,
    // so the library returns a binding for that layout id.
    return (ActivityIntegralDetailBinding)bind(component, view, R.layout.activity_integral_detail);
  }
}
