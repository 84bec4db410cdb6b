/*
 * Binds SearchClassActivity's annotated view fields by resource ID and sends clicks on six views
 * to its onViewClicked. Every lookup uses the required variants, which throw an exception naming
 * the field or method if the view is missing. The click views are kept in private fields only so
 * that unbind can detach their listeners. After unbind, target is null and a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchClassActivity_ViewBinding implements Unbinder {
  private SearchClassActivity target;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewCloseInput;

  private View viewCancel;

  private View viewClearHis;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SearchClassActivity_ViewBinding(SearchClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchClassActivity_ViewBinding(final SearchClassActivity target, View source) {
    this.target = target;

    View view;
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.recy_class = Utils.findRequiredViewAsType(source, R.id.recy_class, "field 'recy_class'", RecyclerView.class);
    target.recy_his = Utils.findRequiredViewAsType(source, R.id.recy_his, "field 'recy_his'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // tv1, tv2 and tv3 are both fields and click targets, so each view is found once, cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // These three views have no field in the activity; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_close_input, "method 'onViewClicked'");
    viewCloseInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "method 'onViewClicked'");
    viewClearHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchClassActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.edit_input = null;
    target.recy_class = null;
    target.recy_his = null;
    target.refresh_layout = null;
    target.recy = null;
    target.rl_empty = null;
    target.ll_hint = null;
    target.ll_search = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_total = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewCloseInput.setOnClickListener(null);
    viewCloseInput = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewClearHis.setOnClickListener(null);
    viewClearHis = null;
  }
}
