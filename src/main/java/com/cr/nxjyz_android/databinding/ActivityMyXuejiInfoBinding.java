/*
 * Gives typed access to 26 views of the activity_my_xueji_info layout, each kept in a public final
 * field: twelve RelativeLayout rows, one LeoTitleBar and thirteen TextViews. Callers get an
 * instance from the static factories. The inflate overloads end in ViewDataBinding.inflateInternal
 * and the bind overloads end in ViewDataBinding.bind, each with R.layout.activity_my_xueji_info.
 * The library then returns the concrete subclass, which passes the views it has already found to
 * the protected constructor. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The class holds no binding variables, only the view
 * references.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

/**
 * 我的学籍页面
 * */
public abstract class ActivityMyXuejiInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlJifen;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlSuggestion;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlXueHao;

  @NonNull
  public final RelativeLayout rlXueji;

  @NonNull
  public final RelativeLayout rlZhengZhiMianMao;

  /**
   * Despite its tv prefix this field is a LeoTitleBar, not a TextView, so TextView-only calls on
   * it do not compile.
   */
  @NonNull
  public final LeoTitleBar tv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMinZuValue;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvXueHao;

  @NonNull
  public final TextView tvZhengZhiMianMao;

  /**
   * Parameters come in field-name order, not layout order. A subclass must pass each view to its
   * matching slot, because two views of the same type passed in swapped slots would compile and
   * silently land in each other's fields. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityMyXuejiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAddress, RelativeLayout rlBirth, RelativeLayout rlCollection,
      RelativeLayout rlContact, RelativeLayout rlEmail, RelativeLayout rlJifen, RelativeLayout rlQQ,
      RelativeLayout rlSuggestion, RelativeLayout rlWx, RelativeLayout rlXueHao,
      RelativeLayout rlXueji, RelativeLayout rlZhengZhiMianMao, LeoTitleBar tv, TextView tvAddress,
      TextView tvBirth, TextView tvContact, TextView tvEmail, TextView tvID,
      TextView tvMinZuValue, TextView tvNameLabel, TextView tvNameValue, TextView tvQQ,
      TextView tvSexValue, TextView tvWx, TextView tvXueHao, TextView tvZhengZhiMianMao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAddress = rlAddress;
    this.rlBirth = rlBirth;
    this.rlCollection = rlCollection;
    this.rlContact = rlContact;
    this.rlEmail = rlEmail;
    this.rlJifen = rlJifen;
    this.rlQQ = rlQQ;
    this.rlSuggestion = rlSuggestion;
    this.rlWx = rlWx;
    this.rlXueHao = rlXueHao;
    this.rlXueji = rlXueji;
    this.rlZhengZhiMianMao = rlZhengZhiMianMao;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvID = tvID;
    this.tvMinZuValue = tvMinZuValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvQQ = tvQQ;
    this.tvSexValue = tvSexValue;
    this.tvWx = tvWx;
    this.tvXueHao = tvXueHao;
    this.tvZhengZhiMianMao = tvZhengZhiMianMao;
  }

  /**
   * Defers to the deprecated overload with the default component. When attachToRoot is true and
   * root is non-null, the inflated tree becomes a child of root.
   */
  @NonNull
  public static ActivityMyXuejiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyXuejiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed on to the created binding and may be null, which is the default
    // unless one was set through DataBindingUtil.setDefaultComponent.
    return ViewDataBinding.<ActivityMyXuejiInfoBinding>inflateInternal(inflater, R.layout.activity_my_xueji_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyXuejiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it,
    // for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyXuejiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyXuejiInfoBinding>inflateInternal(inflater, R.layout.activity_my_xueji_info, null, false, component);
  }

  public static ActivityMyXuejiInfoBinding bind(@NonNull View view) {
    // For a view already inflated from activity_my_xueji_info, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyXuejiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_xueji_info tree, because the library's result is
    // cast straight to this type.
    return (ActivityMyXuejiInfoBinding)bind(component, view, R.layout.activity_my_xueji_info);
  }
}
