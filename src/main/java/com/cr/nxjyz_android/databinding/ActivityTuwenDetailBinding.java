/*
 * Keeps eight views of the activity_tuwen_detail layout in public final fields: a LoweImageView
 * ivHead, a LeoTitleBar titlbar and six TextViews. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, both with
 * R.layout.activity_tuwen_detail. The library returns the concrete subclass, which hands the views
 * it found to the protected constructor. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;
import com.cr.wlibrary.view.LoweImageView;

public abstract class ActivityTuwenDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoweImageView ivHead;

  @NonNull
  public final LeoTitleBar titlbar;

  @NonNull
  public final TextView tvCourseCountLabel;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in sorted order. The six TextViews share a type, so a
   * swapped argument would compile and bind the wrong view.
   */
  protected ActivityTuwenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoweImageView ivHead, LeoTitleBar titlbar, TextView tvCourseCountLabel,
      TextView tvCourseList, TextView tvDescription, TextView tvTeacherName, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.titlbar = titlbar;
    this.tvCourseCountLabel = tvCourseCountLabel;
    this.tvCourseList = tvCourseList;
    this.tvDescription = tvDescription;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTuwenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload. With attachToRoot true
    // and a non-null root, the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTuwenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTuwenDetailBinding>inflateInternal(inflater, R.layout.activity_tuwen_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTuwenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTuwenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the layout's root element are not resolved
    // against a container.
    return ViewDataBinding.<ActivityTuwenDetailBinding>inflateInternal(inflater, R.layout.activity_tuwen_detail, null, false, component);
  }

  public static ActivityTuwenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuwenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so view is expected to be the root of an activity_tuwen_detail
    // tree.
    return (ActivityTuwenDetailBinding)bind(component, view, R.layout.activity_tuwen_detail);
  }
}
