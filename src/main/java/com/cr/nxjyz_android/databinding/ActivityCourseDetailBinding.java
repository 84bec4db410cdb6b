/*
 * Abstract binding type that exposes the views of activity_course_detail as public final fields,
 * which the generated subclass fills through the protected constructor. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads attach a
 * binding to an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cr.wlibrary.customview.LeoTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the activity_course_detail layout: title bar, cover, course count, learners, description, chapter list and the study button.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so each field refers to the same view object for
   * the binding's whole life.
   */
  @NonNull
  public final TextView btnStudy;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final LeoTitleBar titlbar;

  @NonNull
  public final TextView totalSum;

  @NonNull
  public final TextView tvCourseCharacteristics;

  @NonNull
  public final TextView tvCourseCount;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the views are
   * passed in the order the fields are declared.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStudy, ImageView ivCover, RecyclerView rlList, LeoTitleBar titlbar, TextView totalSum, TextView tvCourseCharacteristics, TextView tvCourseCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStudy = btnStudy;
    this.ivCover = ivCover;
    this.rlList = rlList;
    this.titlbar = titlbar;
    this.totalSum = totalSum;
    this.tvCourseCharacteristics = tvCourseCharacteristics;
    this.tvCourseCount = tvCourseCount;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, but root is still used to
    // build its layout params.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is a detached view with no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from activity_course_detail; a view from
    // another layout does not yield this binding type.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
