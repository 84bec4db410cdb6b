/*
 * Exposes the views of the activity_my_data layout: an ImageView, four RelativeLayout rows, a
 * LeoTitleBar and four TextViews. Instances come from the inflate overloads, which build the tree
 * from R.layout.activity_my_data, or from bind, which wraps an inflated tree. Both paths use
 * ViewDataBinding helpers and the default component unless a component is passed. The constructor
 * sets all ten view fields once, and they are final, so listeners added to the rows keep pointing
 * at the same widgets.
 */
package com.cr.nxjyz_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public abstract class ActivityMyDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlZhuanYe;

  /**
   * The field is named tv but its type is LeoTitleBar, not TextView, so it offers no TextView
   * methods.
   */
  @NonNull
  public final LeoTitleBar tv;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickValue;

  @NonNull
  public final TextView tvZhuanYeValue;

  /**
   * Takes the ten views in field order. Java makes the super call come first, and then each final
   * field is assigned exactly once.
   */
  protected ActivityMyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, RelativeLayout rlClass, RelativeLayout rlHead, RelativeLayout rlNickName,
      RelativeLayout rlZhuanYe, LeoTitleBar tv, TextView tvID, TextView tvName,
      TextView tvNickValue, TextView tvZhuanYeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rlClass = rlClass;
    this.rlHead = rlHead;
    this.rlNickName = rlNickName;
    this.rlZhuanYe = rlZhuanYe;
    this.tv = tv;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvNickValue = tvNickValue;
    this.tvZhuanYeValue = tvZhuanYeValue;
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree joins root. With
    // false, a non-null root still supplies the layout parameters of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDataBinding>inflateInternal(inflater, R.layout.activity_my_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDataBinding>inflateInternal(inflater, R.layout.activity_my_data, null, false, component);
  }

  public static ActivityMyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_my_data layout for the cast to
    // this type to hold.
    return (ActivityMyDataBinding)bind(component, view, R.layout.activity_my_data);
  }
}
