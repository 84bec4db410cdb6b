/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's type and assigns it to the fragment. Five of these views get a debouncing click
 * listener that forwards to onViewClicked. Utils.findRequiredView throws if an id is absent, and
 * the quoted description names the field or method in that error. References to the clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private HomeFragment target;

  private View tvQianView;

  private View tvXuejiView;

  private View llPhoneView;

  private View flHomeMsgView;

  private View ivSouView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_home = Utils.findRequiredViewAsType(source, R.id.recy_home, "field 'recy_home'", RecyclerView.class);
    target.iv_home_header = Utils.findRequiredViewAsType(source, R.id.iv_home_header, "field 'iv_home_header'", CircleImageView.class);
    View view;
    // tv_qian is both a field and a click source, so it is found once with findRequiredView and
    // then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_qian, "field 'tv_qian' and method 'onViewClicked'");
    target.tv_qian = Utils.castView(view, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    tvQianView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueji, "field 'tv_xueji' and method 'onViewClicked'");
    target.tv_xueji = Utils.castView(view, R.id.tv_xueji, "field 'tv_xueji'", TextView.class);
    tvXuejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_home_msg = Utils.findRequiredViewAsType(source, R.id.tv_home_msg, "field 'tv_home_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", RelativeLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // fl_home_msg and iv_sou have no fields in the fragment; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.fl_home_msg, "method 'onViewClicked'");
    flHomeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sou, "method 'onViewClicked'");
    ivSouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment holds no view references after unbinding; any later
    // use of them throws a NullPointerException.
    target.refresh_layout = null;
    target.recy_home = null;
    target.iv_home_header = null;
    target.tv_qian = null;
    target.tv_xueji = null;
    target.tv_home_msg = null;
    target.ll_phone = null;
    target.t2 = null;
    target.t1 = null;

    // Removing the listeners drops the link from each view back to the fragment.
    tvQianView.setOnClickListener(null);
    tvQianView = null;
    tvXuejiView.setOnClickListener(null);
    tvXuejiView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    flHomeMsgView.setOnClickListener(null);
    flHomeMsgView = null;
    ivSouView.setOnClickListener(null);
    ivSouView = null;
  }
}
