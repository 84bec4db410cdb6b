/*
 * Exposes the activity_my_message layout: a TabLayout declared with four TabItems, and a
 * ViewPager. The inflate overloads create the view tree from R.layout.activity_my_message, and
 * bind wraps a tree already inflated. Each path delegates to a ViewDataBinding helper and uses
 * DataBindingUtil.getDefaultComponent() when no component is given. The constructor sets all six
 * view fields once, and they are final, so tlHeader and vpContent keep the same instances for the
 * binding's whole life.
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

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tlHeader;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Java requires the super call before the field assignments. The four TabItems, the TabLayout
   * and the ViewPager are then stored in declaration order, each exactly once.
   */
  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem1, TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabLayout tlHeader,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tlHeader = tlHeader;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the new tree is added to root.
    // With false, root only lends layout parameters, and a null root lends none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_my_message layout, or the cast
    // to ActivityMyMessageBinding does not hold.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
