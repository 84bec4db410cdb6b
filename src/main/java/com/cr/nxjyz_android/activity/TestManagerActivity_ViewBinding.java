/*
 * Wires the views of a TestManagerActivity's layout into the activity's fields and sends clicks on
 * six text views to the activity's onViewClicked. The constructor looks up each id under the
 * source view and throws if a required view is missing or has the wrong type. It keeps its own
 * reference to each clickable view so unbind can detach those listeners later. unbind clears the
 * activity's fields and listeners, and it may run only once for each binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings were already cleared, and unbind
   * checks for this.
   */
  private TestManagerActivity target;

  /**
   * This and the five fields below are kept apart from the activity's fields because unbind nulls
   * those first and still needs these views to remove their listeners.
   */
  private View tvNowView;

  private View tvHisView;

  private View tvAllView;

  private View tvTestwaitingView;

  private View tvTestingView;

  private View tvFinishView;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise the
   * required lookups throw.
   */
  public TestManagerActivity_ViewBinding(TestManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestManagerActivity_ViewBinding(final TestManagerActivity target, View source) {
    this.target = target;

    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    View view;
    // The description string is used only in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tv_now' and method 'onViewClicked'");
    target.tv_now = Utils.castView(view, R.id.tv_now, "field 'tv_now'", TextView.class);
    tvNowView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All six listeners
    // call the same onViewClicked, so that method must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_his, "field 'tv_his' and method 'onViewClicked'");
    target.tv_his = Utils.castView(view, R.id.tv_his, "field 'tv_his'", TextView.class);
    tvHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_testwaiting, "field 'tv_testwaiting' and method 'onViewClicked'");
    target.tv_testwaiting = Utils.castView(view, R.id.tv_testwaiting, "field 'tv_testwaiting'", TextView.class);
    tvTestwaitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_testing, "field 'tv_testing' and method 'onViewClicked'");
    target.tv_testing = Utils.castView(view, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    tvTestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without click listeners.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_test = Utils.findRequiredViewAsType(source, R.id.recy_test, "field 'recy_test'", RecyclerView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then nulling the field makes a second unbind call throw
    // instead of clearing views again.
    TestManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_type = null;
    target.ll_state = null;
    target.tv_now = null;
    target.tv_his = null;
    target.tv_all = null;
    target.tv_testwaiting = null;
    target.tv_testing = null;
    target.tv_finish = null;
    target.refresh_layout = null;
    target.recy_test = null;
    target.iv_null = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the old target.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    tvHisView.setOnClickListener(null);
    tvHisView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTestwaitingView.setOnClickListener(null);
    tvTestwaitingView = null;
    tvTestingView.setOnClickListener(null);
    tvTestingView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
