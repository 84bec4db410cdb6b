/*
 * Provides typed access to the text view of fragment_join_course_2 and the static inflate and bind
 * entry points. Each call without a component looks up the default component and forwards to a
 * deprecated variant. That variant passes this layout id to inflateInternal or to the parent's
 * bind and returns the result as this type.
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

/**
 * Binding for the fragment_join_course_2 layout: one text view (its id is rvContent).
 */
public abstract class FragmentJoinCourse2Binding extends ViewDataBinding {

  @NonNull
  public final TextView rvContent;

  /**
   * Assigns the final field once; the value is whatever view the subclass found for that id.
   */
  protected FragmentJoinCourse2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentJoinCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false keeps it apart and uses root
    // only for layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentJoinCourse2Binding>inflateInternal(inflater, R.layout.fragment_join_course_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoinCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentJoinCourse2Binding>inflateInternal(inflater, R.layout.fragment_join_course_2, null, false, component);
  }

  public static FragmentJoinCourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinCourse2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_join_course_2; the parent's result is cast to this
    // binding.
    return (FragmentJoinCourse2Binding)bind(component, view, R.layout.fragment_join_course_2);
  }
}
