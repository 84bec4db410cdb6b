/*
 * Wraps the activity_face layout without exposing any child view or variable, so an instance
 * mainly supplies its root view through the base class. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this single layout id, and bind resolves to the base class
 * bind with the same id; overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

public abstract class ActivityFaceBinding extends ViewDataBinding {
  /**
   * Only the base class state is set up here; no view references are captured.
   */
  protected ActivityFaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) adds the default component and goes to the overload below, which
    // inflates activity_face with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, null, false, component);
  }

  public static ActivityFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_face.
    return (ActivityFaceBinding)bind(component, view, R.layout.activity_face);
  }
}
