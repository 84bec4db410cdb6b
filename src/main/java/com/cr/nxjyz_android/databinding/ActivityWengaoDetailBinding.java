/*
 * Holds typed references to four views of the activity_wengao_detail layout: a bottom
 * RelativeLayout, a LeoTitleBar and two TextViews. Its static factories either inflate that layout
 * or wrap a view already inflated from it, and every one of them ends in ViewDataBinding. The
 * non-deprecated overloads fill in DataBindingUtil's default component and then forward to a
 * deprecated overload that takes the component explicitly.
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

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityWengaoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LeoTitleBar titlebar;

  @NonNull
  public final TextView tvCourseCountLabel;

  @NonNull
  public final TextView tvCourseList;

  /**
   * Takes the views that a concrete subclass resolves from the layout. Each field is final, so it
   * keeps the same view for the whole life of the binding.
   */
  protected ActivityWengaoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBottom, LeoTitleBar titlebar, TextView tvCourseCountLabel,
      TextView tvCourseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBottom = rlBottom;
    this.titlebar = titlebar;
    this.tvCourseCountLabel = tvCourseCountLabel;
    this.tvCourseList = tvCourseList;
  }

  @NonNull
  public static ActivityWengaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWengaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_wengao_detail. When attachToRoot is false, root only supplies
    // layout parameters and the new view stays detached from it.
    return ViewDataBinding.<ActivityWengaoDetailBinding>inflateInternal(inflater, R.layout.activity_wengao_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWengaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWengaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWengaoDetailBinding>inflateInternal(inflater, R.layout.activity_wengao_detail, null, false, component);
  }

  public static ActivityWengaoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWengaoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_wengao_detail hierarchy. The layout id lets the
    // base class pick the matching binding, and the cast narrows the result to this type.
    return (ActivityWengaoDetailBinding)bind(component, view, R.layout.activity_wengao_detail);
  }
}
