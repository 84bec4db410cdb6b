/*
 * Exposes the logo image and title text of the fj_item layout as typed final fields. Static
 * factories inflate that layout or bind an existing view, and every path ends in ViewDataBinding
 * with R.layout.fj_item.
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

public abstract class FjItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView fjItemLogoIv;

  @NonNull
  public final TextView fjItemTitleTv;

  /**
   * Protected and called by a subclass, which passes the two views in this order; the fields are
   * set once here.
   */
  protected FjItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fjItemLogoIv, TextView fjItemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fjItemLogoIv = fjItemLogoIv;
    this.fjItemTitleTv = fjItemTitleTv;
  }

  @NonNull
  public static FjItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FjItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FjItemBinding>inflateInternal(inflater, R.layout.fj_item, root, attachToRoot, component);
  }

  @NonNull
  public static FjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FjItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and must be added to a container by
    // the caller.
    return ViewDataBinding.<FjItemBinding>inflateInternal(inflater, R.layout.fj_item, null, false, component);
  }

  public static FjItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FjItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fj_item, because that layout id selects the binding returned and the
    // cast assumes it.
    return (FjItemBinding)bind(component, view, R.layout.fj_item);
  }
}
