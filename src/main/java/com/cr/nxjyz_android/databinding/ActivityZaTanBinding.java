/*
 * Exposes six views of the activity_za_tan layout as typed final fields: an expandable text view,
 * a list, a title bar, two images and a title text. Static factories either inflate that layout or
 * bind an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads, together with bind, go through
 * ViewDataBinding with R.layout.activity_za_tan.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.customview.ExpandTextView;
import com.cr.wlibrary.customview.LeoTitleBar;
import com.cr.wlibrary.view.LoweImageView;

public abstract class ActivityZaTanBinding extends ViewDataBinding {

  @NonNull
  public final ExpandTextView etView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final LeoTitleBar toolBar;

  @NonNull
  public final ImageView zaTanHeadIv;

  @NonNull
  public final LoweImageView zaTanLogo;

  @NonNull
  public final TextView zaTanTitleTv;

  /**
   * Protected, so only a subclass creates an instance; it must pass the views in this parameter
   * order, and each field is assigned once.
   */
  protected ActivityZaTanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandTextView etView, RecyclerView rlList, LeoTitleBar toolBar, ImageView zaTanHeadIv,
      LoweImageView zaTanLogo, TextView zaTanTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etView = etView;
    this.rlList = rlList;
    this.toolBar = toolBar;
    this.zaTanHeadIv = zaTanHeadIv;
    this.zaTanLogo = zaTanLogo;
    this.zaTanTitleTv = zaTanTitleTv;
  }

  @NonNull
  public static ActivityZaTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZaTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZaTanBinding>inflateInternal(inflater, R.layout.activity_za_tan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZaTanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZaTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root view has no container
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityZaTanBinding>inflateInternal(inflater, R.layout.activity_za_tan, null, false, component);
  }

  public static ActivityZaTanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZaTanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from activity_za_tan, since the layout id passed here
    // decides which binding is built for it.
    return (ActivityZaTanBinding)bind(component, view, R.layout.activity_za_tan);
  }
}
