/*
 * Declares typed view fields for activity_login and the static factories that create or look up
 * its binding. The inflate overloads pass through to inflateInternal with the layout id. The bind
 * overloads attach to a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component, and a concrete subclass supplies the views through the
 * protected constructor.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

/**
 * Binding for R.layout.activity_login: the views with ids, no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor.
   */
  @NonNull
  public final Button btnOperate;

  @NonNull
  public final Button btnOperate2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LeoTitleBar toolbar;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Parameters come in field-name order. A subclass must pass each cast slot in this same order,
   * so reordering them breaks every caller.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOperate, Button btnOperate2, EditText etPhone, EditText etPwd, LeoTitleBar toolbar,
      TextView tvXieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.btnOperate2 = btnOperate2;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.toolbar = toolbar;
    this.tvXieyi = tvXieyi;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the deprecated overload's path to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned binding's root
    // to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
