/*
 * Holds typed references to the thirteen id-bearing views of fragment_mine, plus the static
 * factories that create the binding. The fields are public and final and are filled only through
 * the protected constructor. The concrete subclass calls it with views taken from the inflated
 * layout. The inflate overloads go through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from this layout. No variables are declared, so callers set text,
 * images and click listeners on the fields directly.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cr.wlibrary.customview.LeoTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the fragment_mine layout: title bar, head row, name and class, studying list and the menu rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlCourseStudying;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlJifen;

  @NonNull
  public final RelativeLayout rlSuggestion;

  @NonNull
  public final RelativeLayout rlXueji;

  @NonNull
  public final RecyclerView rvStudying;

  @NonNull
  public final LeoTitleBar tv;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Parameter order must match the order in which the subclass passes its array slots. Swapping
   * two views of the same type, such as two of the six RelativeLayouts, would still compile but
   * put the wrong row in each field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExit, ImageView ivHead, RelativeLayout rlCollection, RelativeLayout rlCourseStudying, RelativeLayout rlHead, RelativeLayout rlJifen, RelativeLayout rlSuggestion, RelativeLayout rlXueji, RecyclerView rvStudying, LeoTitleBar tv, TextView tvClass, TextView tvName, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivHead = ivHead;
    this.rlCollection = rlCollection;
    this.rlCourseStudying = rlCourseStudying;
    this.rlHead = rlHead;
    this.rlJifen = rlJifen;
    this.rlSuggestion = rlSuggestion;
    this.rlXueji = rlXueji;
    this.rvStudying = rvStudying;
    this.tv = tv;
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine and adds it to root only when attachToRoot is true. The library then
    // builds the concrete binding from the inflated tree.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_mine, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
