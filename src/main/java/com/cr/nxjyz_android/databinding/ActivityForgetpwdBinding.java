/*
 * Binds the activity_forgetpwd layout, exposing a Button, an EditText, a RelativeLayout, a
 * LeoTitleBar, a TextView and a plain View, plus a bindable ForgetPwdViewModel slot. Callers get
 * an instance through inflate or bind, which all resolve to the base class with this layout id,
 * and then supply the model through setViewModel. The setter is abstract here, so writing
 * mViewModel and updating bound views falls to a concrete subclass, and getViewModel only reads
 * the field back.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.ui.forgetpwd.ForgetPwdViewModel;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityForgetpwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOperate;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout rlInputContainer;

  @NonNull
  public final LeoTitleBar titlbar;

  @NonNull
  public final TextView tvChooseArea;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View vLine;

  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * Views are matched to fields by position in this argument list, and each is stored once in a
   * final field.
   */
  protected ActivityForgetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOperate, EditText etPhone, RelativeLayout rlInputContainer, LeoTitleBar titlbar,
      TextView tvChooseArea, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.etPhone = etPhone;
    this.rlInputContainer = rlInputContainer;
    this.titlbar = titlbar;
    this.tvChooseArea = tvChooseArea;
    this.vLine = vLine;
  }

  /**
   * Null is accepted, which leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    // Returns the field as last written, so callers must handle null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetpwdBinding>inflateInternal(inflater, R.layout.activity_forgetpwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Trace: inflate(inflater) reaches here with the default component; root is null and
    // attachToRoot false, so the result is an unattached view tree.
    return ViewDataBinding.<ActivityForgetpwdBinding>inflateInternal(inflater, R.layout.activity_forgetpwd, null, false, component);
  }

  public static ActivityForgetpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetpwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_forgetpwd, the id handed to the base class.
    return (ActivityForgetpwdBinding)bind(component, view, R.layout.activity_forgetpwd);
  }
}
