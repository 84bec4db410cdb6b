/*
 * Binds the activity_code_auth layout, exposing a Button, a VerificationCodeInputView, a TextView
 * and a LeoTitleBar, plus a bindable CodeAuthViewModel slot. Callers get an instance through
 * inflate or bind, each of which resolves to the base class with this layout id, and then pass the
 * model in through setViewModel. That setter is abstract here, so storing the model in mViewModel
 * and updating bound views falls to a concrete subclass; getViewModel only reads the field back.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.ui.codeauth.CodeAuthViewModel;
import com.cr.wlibrary.customview.LeoTitleBar;
import com.cr.wlibrary.customview.code_auth.VerificationCodeInputView;

public abstract class ActivityCodeAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOperate;

  @NonNull
  public final VerificationCodeInputView inputCode;

  @NonNull
  public final TextView ivCodeTips;

  @NonNull
  public final LeoTitleBar titlbar;

  @Bindable
  protected CodeAuthViewModel mViewModel;

  protected ActivityCodeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOperate, VerificationCodeInputView inputCode, TextView ivCodeTips,
      LeoTitleBar titlbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.inputCode = inputCode;
    this.ivCodeTips = ivCodeTips;
    this.titlbar = titlbar;
  }

  /**
   * Accepts null, which clears the model reference that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable CodeAuthViewModel viewModel);

  @Nullable
  public CodeAuthViewModel getViewModel() {
    // Returns the field as last written, so null means no model was set yet or null was passed.
    return mViewModel;
  }

  @NonNull
  public static ActivityCodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated layout is added to root; with false,
    // root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeAuthBinding>inflateInternal(inflater, R.layout.activity_code_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeAuthBinding>inflateInternal(inflater, R.layout.activity_code_auth, null, false, component);
  }

  public static ActivityCodeAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the base class with activity_code_auth, so the view should come from that
    // layout for the cast to this type to hold.
    return (ActivityCodeAuthBinding)bind(component, view, R.layout.activity_code_auth);
  }
}
