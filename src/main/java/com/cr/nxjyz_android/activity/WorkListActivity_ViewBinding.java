/*
 * Binds WorkListActivity's title, tab layout and pager fields from the window's views, and routes
 * back-button clicks to onViewClicked through a debounced listener. The back view is held here
 * only so unbind can clear its listener; unbind nulls the fields and must not be called twice.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  private View viewNavBack;

  public WorkListActivity_ViewBinding(WorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_work = Utils.findRequiredViewAsType(source, R.id.vp_work, "field 'vp_work'", ViewPager.class);
    // No activity field receives the back view. It is looked up only so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tab_layout = null;
    target.vp_work = null;

    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
