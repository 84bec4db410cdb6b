/*
 * Exposes six views of the fragment_course layout as typed final fields: two RelativeLayout
 * sections, a top and a bottom list, a text view and a title bar. The shorter inflate overloads
 * use DataBindingUtil's default component. All inflate and bind paths reach ViewDataBinding with
 * R.layout.fragment_course, which supplies the concrete instance.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class FragmentCourseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout myCourseRelative;

  @NonNull
  public final RelativeLayout ortherCourseRelative;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LeoTitleBar tv;

  /**
   * Protected; a subclass must pass the views in this exact order, since same-typed parameters
   * such as the two RelativeLayouts or the two RecyclerViews would compile if swapped.
   */
  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myCourseRelative, RelativeLayout ortherCourseRelative, RecyclerView rvBottom,
      RecyclerView rvTop, TextView textView, LeoTitleBar tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCourseRelative = myCourseRelative;
    this.ortherCourseRelative = ortherCourseRelative;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.textView = textView;
    this.tv = tv;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root when attachToRoot is true; otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller is responsible for attaching the returned root view.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_course; the layout id passed here selects the
    // binding type that the cast assumes.
    return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
  }
}
