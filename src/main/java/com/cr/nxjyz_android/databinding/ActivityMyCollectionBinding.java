/*
 * Gives typed access to the activity_my_collection layout: a TabLayout declared with three
 * TabItems, and a ViewPager. The inflate overloads build the view tree from
 * R.layout.activity_my_collection, and bind wraps a tree that already exists. Every path goes
 * through a ViewDataBinding helper and falls back to DataBindingUtil.getDefaultComponent() when no
 * component is given. The constructor sets all five view fields once, and they are final, so
 * tlHeader and vpContent always refer to the same instances while the binding lives.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cr.nxjyz_android.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tlHeader;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Java requires the super call before any field assignment. After it, the three TabItems, the
   * TabLayout and the ViewPager are stored in final fields in declaration order.
   */
  protected ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem1, TabItem tabItem2, TabItem tabItem3, TabLayout tlHeader,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tlHeader = tlHeader;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is true, the inflated tree is added to
    // root. If it is false, root only provides layout parameters, and a null root provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller decides where the returned
    // root view goes.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, null, false, component);
  }

  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityMyCollectionBinding is only valid when view is the root of an inflated
    // activity_my_collection layout.
    return (ActivityMyCollectionBinding)bind(component, view, R.layout.activity_my_collection);
  }
}
