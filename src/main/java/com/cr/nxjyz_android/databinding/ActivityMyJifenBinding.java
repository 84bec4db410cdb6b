/*
 * Gives typed access to two views of the activity_my_jifen layout: the RecyclerView rlList and the
 * TextView tvJifenValue. Instances come from the inflate overloads, which build the tree, or from
 * bind, which wraps an existing tree. Both route through ViewDataBinding helpers keyed by
 * R.layout.activity_my_jifen, with the default component unless one is supplied.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;

public abstract class ActivityMyJifenBinding extends ViewDataBinding {
  /**
   * Despite the rl prefix, this field holds a RecyclerView, not a RelativeLayout.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvJifenValue;

  /**
   * Java requires the super call first. Then the two final view fields are each set once.
   */
  protected ActivityMyJifenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlList, TextView tvJifenValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlList = rlList;
    this.tvJifenValue = tvJifenValue;
  }

  @NonNull
  public static ActivityMyJifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root, when non-null,
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyJifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyJifenBinding>inflateInternal(inflater, R.layout.activity_my_jifen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyJifenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyJifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and ready for
    // setContentView or any container.
    return ViewDataBinding.<ActivityMyJifenBinding>inflateInternal(inflater, R.layout.activity_my_jifen, null, false, component);
  }

  public static ActivityMyJifenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyJifenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of an inflated activity_my_jifen layout.
    return (ActivityMyJifenBinding)bind(component, view, R.layout.activity_my_jifen);
  }
}
