/*
 * Gives typed access to the activity_join_course layout: a SurfaceView, a SeekBar, three
 * ImageViews, a RelativeLayout, a TabLayout with two TabItems, a LeoTitleBar, an
 * AutoHeightViewPager and five TextViews. The inflate overloads build the tree and bind wraps one
 * that already exists. Every path ends in a ViewDataBinding helper called with
 * R.layout.activity_join_course. The component is DataBindingUtil.getDefaultComponent() unless the
 * caller passes one. The constructor fills all sixteen final view fields once, so code that works
 * the seek bar, the surface or the tabs always reaches the same widgets.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.AutoHeightViewPager;
import com.cr.wlibrary.customview.LeoTitleBar;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityJoinCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlaySmall;

  @NonNull
  public final ImageView ivQuanping;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlVideoController;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final LeoTitleBar titlbar;

  @NonNull
  public final TabLayout tlHeader;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLikeCountLabel;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final AutoHeightViewPager vpContent;

  /**
   * Takes the sixteen views in the same order as the field declarations. The super call must come
   * first and hands the component, the root and the local field count to ViewDataBinding. Each
   * final field is then assigned exactly once.
   */
  protected ActivityJoinCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivPlaySmall, ImageView ivQuanping, SeekBar progress,
      RelativeLayout rlVideoController, SurfaceView surfaceView, TabItem tabItem1,
      TabItem tabItem2, LeoTitleBar titlbar, TabLayout tlHeader, TextView tvCollectionCount,
      TextView tvCourseList, TextView tvCourseName, TextView tvLikeCountLabel, TextView tvPosition,
      AutoHeightViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivPlaySmall = ivPlaySmall;
    this.ivQuanping = ivQuanping;
    this.progress = progress;
    this.rlVideoController = rlVideoController;
    this.surfaceView = surfaceView;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.titlbar = titlbar;
    this.tlHeader = tlHeader;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCourseList = tvCourseList;
    this.tvCourseName = tvCourseName;
    this.tvLikeCountLabel = tvLikeCountLabel;
    this.tvPosition = tvPosition;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityJoinCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing attachToRoot true adds the inflated tree to root.
    // Passing false with a non-null root still lets root decide the layout parameters of the top
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinCourseBinding>inflateInternal(inflater, R.layout.activity_join_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the returned root view is detached. Its layout parameters are
    // only resolved once the caller attaches it, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, the same choice as the single-argument overload,
    // while letting the caller choose the binding component.
    return ViewDataBinding.<ActivityJoinCourseBinding>inflateInternal(inflater, R.layout.activity_join_course, null, false, component);
  }

  public static ActivityJoinCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityJoinCourseBinding is only valid when view is the root of an inflated
    // activity_join_course layout.
    return (ActivityJoinCourseBinding)bind(component, view, R.layout.activity_join_course);
  }
}
