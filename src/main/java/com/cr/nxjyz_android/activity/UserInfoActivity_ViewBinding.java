/*
 * Binds iv_header and tv_name of a UserInfoActivity. Clicks on ll_img, ll_name, ll_flag and tv_out
 * go through debouncing listeners to onViewClicked, which picks the action by view id. The four
 * clickable views have no activity fields and are kept only so unbind can detach their listeners.
 * unbind clears both fields and all four listeners, and it may run only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View llImgView;
  private View llNameView;
  private View llFlagView;
  private View tvOutView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_img, "method 'onViewClicked'");
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flag, "method 'onViewClicked'");
    llFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;

    llImgView.setOnClickListener(null);
    llImgView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llFlagView.setOnClickListener(null);
    llFlagView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
