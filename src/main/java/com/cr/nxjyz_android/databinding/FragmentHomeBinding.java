/*
 * Exposes 18 views of the fragment_home layout as typed final fields. They include a banner, a
 * scroll container, a tab header with five tab item fields, a view pager, a list, images and
 * several counter texts. Static factories inflate the layout or bind an already inflated view. The
 * overloads without a component pass DataBindingUtil's default component on. Every path calls
 * ViewDataBinding with R.layout.fragment_home.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.AutoHeightViewPager;
import com.cr.wlibrary.view.LoweImageView;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final TextView homeNewTitleTv;

  @NonNull
  public final NestedScrollView itemDetailContainer;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivFankui;

  @NonNull
  public final LoweImageView ivZatan;

  @NonNull
  public final TextView likeSum;

  @NonNull
  public final TextView playSum;

  @NonNull
  public final RelativeLayout rlZaTan;

  @NonNull
  public final RecyclerView rvTop;

  /**
   * The five tab item fields are kept apart from the TabLayout field tlHeader below, each with its
   * own name and index.
   */
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabItem tabItem5;

  @NonNull
  public final TabLayout tlHeader;

  @NonNull
  public final TextView totalPlay;

  @NonNull
  public final AutoHeightViewPager vpContent;

  /**
   * Protected; a subclass supplies all 18 views in this order. Many parameters share a type
   * (TextView, ImageView, TabItem), so a wrong order still compiles but assigns views to the wrong
   * fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBanner banner, TextView homeNewTitleTv, NestedScrollView itemDetailContainer,
      ImageView ivActivity, ImageView ivFankui, LoweImageView ivZatan, TextView likeSum,
      TextView playSum, RelativeLayout rlZaTan, RecyclerView rvTop, TabItem tabItem1,
      TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabItem tabItem5, TabLayout tlHeader,
      TextView totalPlay, AutoHeightViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.homeNewTitleTv = homeNewTitleTv;
    this.itemDetailContainer = itemDetailContainer;
    this.ivActivity = ivActivity;
    this.ivFankui = ivFankui;
    this.ivZatan = ivZatan;
    this.likeSum = likeSum;
    this.playSum = playSum;
    this.rlZaTan = rlZaTan;
    this.rvTop = rvTop;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabItem5 = tabItem5;
    this.tlHeader = tlHeader;
    this.totalPlay = totalPlay;
    this.vpContent = vpContent;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot controls whether the new hierarchy is
    // added to root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument is passed straight through with the fragment_home
    // layout id.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root view must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_home, because this layout id decides which
    // binding is created and the cast depends on it.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
