/*
 * Holds typed references to seven views of the activity_integral layout, among them a TabLayout
 * with two TabItems, a ViewPager, two TextViews and an ImageView. The class declares no bindable
 * variable, so any pairing of the tabs with the pager happens in code that holds this binding.
 * Every inflate overload resolves to ViewDataBinding.inflateInternal with this layout id, bind
 * resolves to the base class bind with the same id, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.cr.nxjyz_android.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  /**
   * tabItem1 and tabItem2 share a type, so only their constructor positions decide which field
   * holds which item.
   */
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNumberAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpIntegral;

  /**
   * Each view goes into the field of the same position and is never reassigned; a swapped pair of
   * same-typed arguments still compiles.
   */
  protected ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, TabItem tabItem1, TabItem tabItem2, TabLayout tabLayout,
      TextView tvNumberAll, TextView tvTitle, ViewPager vpIntegral) {
    // The base constructor must run before any field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabLayout = tabLayout;
    this.tvNumberAll = tvNumberAll;
    this.tvTitle = tvTitle;
    this.vpIntegral = vpIntegral;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers only pass the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Trace: inflate(inflater) reaches here with the default component and inflates with a null
    // parent and attachToRoot false.
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, null, false, component);
  }

  public static ActivityIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_integral, the id given to the base
    // class.
    return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
  }
}
