/*
 * Holds typed references to the two views of the activity_all_course layout, a RecyclerView and a
 * LeoTitleBar, and offers static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that single layout id, and both bind overloads end in the
 * base class bind with the same id, so all entry points stay tied to one layout. Overloads without
 * a component argument fill it with DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityAllCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allCourseRv;

  @NonNull
  public final LeoTitleBar toolBar;

  protected ActivityAllCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allCourseRv, LeoTitleBar toolBar) {
    // The base constructor has to run before the fields are set; _localFieldCount is handed
    // through unchanged and sizes the base class's slots for observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCourseRv = allCourseRv;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCourseBinding>inflateInternal(inflater, R.layout.activity_all_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) passes the default component to the overload below, which inflates
    // with a null parent and attachToRoot false, so the returned root has no parent until the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCourseBinding>inflateInternal(inflater, R.layout.activity_all_course, null, false, component);
  }

  public static ActivityAllCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_all_course, since that is the id passed
    // along.
    return (ActivityAllCourseBinding)bind(component, view, R.layout.activity_all_course);
  }
}
