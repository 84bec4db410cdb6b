/*
 * Holds typed references to five views of the activity_identity layout: two EditTexts, two
 * RelativeLayouts and a LeoTitleBar. With no bindable variable, callers work with these views
 * directly through the final fields. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, bind resolves to the base class bind with
 * the same id, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityIdentityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  /**
   * rlAddPhoto1 and rlAddPhoto2 share a type and are assigned by position, so swapping them in the
   * constructor arguments compiles but exchanges the views the two fields reach.
   */
  @NonNull
  public final RelativeLayout rlAddPhoto1;

  @NonNull
  public final RelativeLayout rlAddPhoto2;

  @NonNull
  public final LeoTitleBar toolBar;

  protected ActivityIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdNo, EditText etName, RelativeLayout rlAddPhoto1, RelativeLayout rlAddPhoto2,
      LeoTitleBar toolBar) {
    // Runs before the field writes; _localFieldCount is passed through to size the base class's
    // observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.rlAddPhoto1 = rlAddPhoto1;
    this.rlAddPhoto2 = rlAddPhoto2;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, R.layout.activity_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a view tree without a parent.
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, R.layout.activity_identity, null, false, component);
  }

  public static ActivityIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_identity.
    return (ActivityIdentityBinding)bind(component, view, R.layout.activity_identity);
  }
}
