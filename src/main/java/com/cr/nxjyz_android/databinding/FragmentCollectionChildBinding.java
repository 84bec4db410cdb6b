/*
 * Gives typed access to the single list of the fragment_collection_child layout. The overloads
 * without a component delegate with DataBindingUtil's default component. The inflate overloads
 * that take one, and bind, call ViewDataBinding with R.layout.fragment_collection_child to produce
 * the instance.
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

public abstract class FragmentCollectionChildBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Protected; a subclass supplies the list view, and the field is assigned once and never
   * changes.
   */
  protected FragmentCollectionChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentCollectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionChildBinding>inflateInternal(inflater, R.layout.fragment_collection_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no container and no layout
    // parameters from one.
    return ViewDataBinding.<FragmentCollectionChildBinding>inflateInternal(inflater, R.layout.fragment_collection_child, null, false, component);
  }

  public static FragmentCollectionChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the layout id given here must be that view's layout
    // for the cast to hold.
    return (FragmentCollectionChildBinding)bind(component, view, R.layout.fragment_collection_child);
  }
}
