/*
 * Holds the two views of the activity_studying layout, a RecyclerView and a LeoTitleBar, and
 * offers inflate and bind factories that build an instance through ViewDataBinding with
 * R.layout.activity_studying. The overloads that take an explicit component are deprecated. The
 * others fill in DataBindingUtil.getDefaultComponent() and delegate to them.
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

public abstract class ActivityStudyingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView studyingRv;

  @NonNull
  public final LeoTitleBar toolBar;

  /**
   * The concrete subclass supplies both views, already found in the inflated tree, and they are
   * stored without checks.
   */
  protected ActivityStudyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView studyingRv, LeoTitleBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studyingRv = studyingRv;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityStudyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyingBinding>inflateInternal(inflater, R.layout.activity_studying, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyingBinding>inflateInternal(inflater, R.layout.activity_studying, null, false, component);
  }

  public static ActivityStudyingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_studying tree for the cast to fit.
    return (ActivityStudyingBinding)bind(component, view, R.layout.activity_studying);
  }
}
