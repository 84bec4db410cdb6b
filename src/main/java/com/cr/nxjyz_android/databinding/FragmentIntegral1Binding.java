/*
 * Exposes the three views of fragment_integral1 and the static entry points that produce this
 * binding. The inflate and bind overloads without a component pass the default component to the
 * deprecated forms. Those forms hand the layout id to inflateInternal or to the static bind of the
 * parent class. The concrete subclass supplies the three views through the protected constructor.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Binding for the fragment_integral1 layout: the score entries list in its refresh layout and the empty text.
 */
public abstract class FragmentIntegral1Binding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvNull;

  /**
   * Arguments arrive in the order recy, refresh, tvNull, and the subclass must keep that order
   * when it casts its found views; each field is final and set once here.
   */
  protected FragmentIntegral1Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recy, SmartRefreshLayout refresh, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recy = recy;
    this.refresh = refresh;
    this.tvNull = tvNull;
  }

  @NonNull
  public static FragmentIntegral1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegral1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentIntegral1Binding>inflateInternal(inflater, R.layout.fragment_integral1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegral1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegral1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the returned root has no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<FragmentIntegral1Binding>inflateInternal(inflater, R.layout.fragment_integral1, null, false, component);
  }

  public static FragmentIntegral1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegral1Binding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is the root of fragment_integral1; the result is cast to this binding
    // type.
    return (FragmentIntegral1Binding)bind(component, view, R.layout.fragment_integral1);
  }
}
