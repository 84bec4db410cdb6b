/*
 * Gives callers typed access to the list in fragment_home_bottom and the static ways to obtain it.
 * Each inflate overload without a component passes the default component to its deprecated twin,
 * which calls inflateInternal with the layout id. bind works the same way on an existing view, and
 * the concrete subclass fills rvContent through the constructor.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the fragment_home_bottom layout: the list of one home tab.
 */
public abstract class FragmentHomeBottomBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The local field count goes to the parent class unchanged; the concrete subclass passes 0.
   */
  protected FragmentHomeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new tree is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBottomBinding>inflateInternal(inflater, R.layout.fragment_home_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHomeBottomBinding>inflateInternal(inflater, R.layout.fragment_home_bottom, null, false, component);
  }

  public static FragmentHomeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_bottom; the result is cast to this binding type.
    return (FragmentHomeBottomBinding)bind(component, view, R.layout.fragment_home_bottom);
  }
}
